package com.dorvator.chat.imentertainment.doodle;

import com.dorvator.chat.imentertainment.doodle.action.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the stroke classes by type value; strokes are built with their
 * (float startX, float startY, int color, int size) constructor.
 */
public class SupportActionType {
	private static final SupportActionType INSTANCE = new SupportActionType();
	/**
	 * Registering a type again replaces its class.
	 */
	private final Map<Integer, Class<? extends Action>> types = new HashMap<>();

	public static SupportActionType getInstance() {
		return INSTANCE;
	}

	public void addSupportActionType(int type, Class<? extends Action> clazz) {
		types.put(type, clazz);
	}

	/**
	 * A new stroke of the type, or null if the type is not registered.
	 */
	Action newAction(int type, float x, float y, int color, int size) {
		Class<? extends Action> clazz = types.get(type);
		if (clazz == null) {
			return null;
		}
		try {
			// The class needs a public (float, float, int, int) constructor. If it is missing or
			// throws, this raises IllegalStateException rather than returning null.
			return clazz.getConstructor(float.class, float.class, int.class, int.class).newInstance(x, y, color, size);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
