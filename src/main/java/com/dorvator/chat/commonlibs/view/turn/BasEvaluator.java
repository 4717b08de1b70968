/*
 * Computes points on a cubic Bezier curve for an Android property animation. The animator supplies
 * the start point, end point and a fraction, while the two control points fixed at construction
 * bend the path between them. Each call returns a new PointF.
 */
package com.dorvator.chat.commonlibs.view.turn;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BasEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    /**
     * @param controlPoint1 第一个控制点
     * @param controlPoint2 第二个控制点
     */
    public BasEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        // Bernstein weights: at fraction 0.5 each endpoint weighs 0.125 and each control point
        // 0.375, which sum to 1.
        pointF.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + controlPoint1.x * 3 * fraction * (1 - fraction) * (1 - fraction)
                + controlPoint2.x * 3 * fraction * fraction * (1 - fraction)
                + endValue.x * fraction * fraction * fraction;
        pointF.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction)
                + controlPoint1.y * 3 * fraction * (1 - fraction) * (1 - fraction)
                + controlPoint2.y * 3 * fraction * fraction * (1 - fraction)
                + endValue.y * fraction * fraction * fraction;
        return pointF;
    }
}
