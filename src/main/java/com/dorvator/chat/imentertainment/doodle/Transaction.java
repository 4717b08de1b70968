package com.dorvator.chat.imentertainment.doodle;

/**
 * One step of a doodle stroke or a board command, as sent between the boards. Coordinates are
 * fractions of the board's width and height, so boards of any size agree.
 */
public class Transaction {
	interface Step {
		int START = 1;
		int MOVE = 2;
		int END = 3;
		/** The sender wiped its own strokes. */
		int CLEAR_SELF = 4;
		/** The sender asks for the strokes drawn so far. */
		int SYNC_REQUEST = 5;
	}

	int step;
	float x, y;
	int color, size, type;

	public Transaction() {
	}

	Transaction(int step, float x, float y, int color, int size, int type) {
		this.step = step;
		this.x = x;
		this.y = y;
		this.color = color;
		this.size = size;
		this.type = type;
	}

	public Transaction makeClearSelfTransaction() {
		// Changes this instance and returns it. Coordinates, color, size and type stay 0.
		step = Step.CLEAR_SELF;
		return this;
	}

	public Transaction makeSyncRequestTransaction() {
		step = Step.SYNC_REQUEST;
		return this;
	}

	String pack() {
		// ';' ends each transaction so several can be joined. Example: START at (0.5, 0.25),
		// Color.BLACK, size 3, type 1 packs to "1:0.5,0.25,-16777216,3,1;".
		return step + ":" + x + "," + y + "," + color + "," + size + "," + type + ";";
	}

	/**
	 * The transaction of one packed text, or null if the text is not one.
	 */
	static Transaction unpack(String text) {
		try {
			// Expects the text without its ';', as onReceive splits it off. A missing part or a
			// bad number throws and gives null.
			String[] head = text.split(":");
			String[] v = head[1].split(",");
			return new Transaction(Integer.parseInt(head[0]), Float.parseFloat(v[0]), Float.parseFloat(v[1]),
					Integer.parseInt(v[2]), Integer.parseInt(v[3]), Integer.parseInt(v[4]));
		} catch (RuntimeException e) {
			return null;
		}
	}
}
