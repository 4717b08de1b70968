/*
 * Base for a drawing action on a Canvas, holding its start and end point, stroke size and color;
 * subclasses draw it and extend it as the pointer moves.
 */
package com.dorvator.chat.imentertainment.doodle.action;

import android.graphics.Canvas;
import android.graphics.Color;

public abstract class Action {

	protected float startX, startY, stopX, stopY; // The start and end
													// position of an action

	protected int size;

	protected int color = Color.BLACK; // The color of an action

	Action(float startX, float startY, int color, int size) {
		super();
		this.startX = startX;
		this.startY = startY;
		// The end starts at the start point, so a new action has zero extent.
		this.stopX = startX;
		this.stopY = startY;
		this.color = color;
		this.size = size;
	}

	public void onStart(Canvas canvas) {
	}

	public boolean isSequentialAction() {
		return false;
	}

	public abstract void onDraw(Canvas canvas);

	public abstract void onMove(float x, float y);

}
