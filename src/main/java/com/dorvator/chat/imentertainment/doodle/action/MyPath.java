/*
 * A free-hand stroke drawn with a round-capped, anti-aliased stroke paint. The paint takes the
 * stroke's color and size. Each point given to onMove extends a quadratic-curve path. A stroke
 * whose stop point still equals its start is drawn as a single dot.
 */
package com.dorvator.chat.imentertainment.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A free-hand stroke: a smoothed path through the points it is given.
 */
public class MyPath extends Action {
	private final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyPath(float x, float y, int color, int size) {
		super(x, y, color, size);
		path.moveTo(x, y);
		paint.setColor(color);
		paint.setStrokeWidth(size);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (startX == stopX && startY == stopY) {
			canvas.drawPoint(startX, startY, paint);
		} else {
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public void onMove(float x, float y) {
		// The previous point serves as the control point and the curve ends halfway to the new
		// point, which smooths corners; from stop (0,0), moving to (10,4) ends the curve at (5,2).
		path.quadTo(stopX, stopY, (x + stopX) / 2, (y + stopY) / 2);
		stopX = x;
		stopY = y;
	}
}
