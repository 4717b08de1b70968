package com.dorvator.chat.imentertainment.doodle;

/**
 * The kinds of strokes a doodle board draws; the value travels in the transactions.
 */
public enum ActionTypeEnum {
	/**
	 * The value is the type carried in Transaction.type and looked up in SupportActionType.
	 */
	Path(1);

	private final int value;

	ActionTypeEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
