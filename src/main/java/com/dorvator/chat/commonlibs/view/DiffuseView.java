/*
 * Draws one expanding, fading filled circle centred in the view for each start() call. Each onDraw
 * paints the circle, grows the radius by 0.5dp and schedules the next frame 50ms later. At
 * maxRadius the radius resets to -1; the next onDraw then returns without rescheduling, so the
 * view stays blank until start() runs again.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

public class DiffuseView extends View{

    private Paint paintA;
    private float currentRadius;
    private float minRadius;
    private float maxRadius;

    private int color_2;


    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
        initByAttributes(typedArray);
        typedArray.recycle();
        init();

    }

    private void initByAttributes(TypedArray typedArray){
        // Defaults are 16dp and 24dp when the layout sets no value.
        this.minRadius = typedArray.getDimension(R.styleable.DiffuseView_minRadius, SizeUtils.dp2px(16));
        this.maxRadius = typedArray.getDimension(R.styleable.DiffuseView_maxRadius, SizeUtils.dp2px(24));
        this.color_2 = typedArray.getColor(R.styleable.DiffuseView_diffuseColor, ResUtil.getColor(R.color.c_f42158));
    }

    private void init() {
        paintA = new Paint();
        paintA.setAntiAlias(true);
        paintA.setStyle(Paint.Style.FILL);

        // -1 marks the idle state, since it is below any minRadius.
        currentRadius = -1;
    }


    @Override
    public void onDraw(Canvas canvas) {
        if(currentRadius < minRadius) return;
        paintA.setColor(color_2);
        // Fades as the circle grows: with 16dp and 24dp, a 20dp radius gives 1 - 4/8 = 0.5, or
        // alpha 127. The floor below keeps alpha at 51 or more.
        double ratio = 1.0 - (currentRadius - minRadius) * 1.0 / (maxRadius - minRadius);
        if(ratio < 0.2) ratio = 0.2;
        paintA.setAlpha((int)(255 * ratio));

        canvas.drawCircle(getWidth()>>>1, getHeight()>>>1, currentRadius, paintA);

        currentRadius += SizeUtils.dp2px(0.5f);
        if(currentRadius >= maxRadius){
            currentRadius = -1;
        }
        postInvalidateDelayed(50);
    }

    /**
     * Does nothing while a pulse is running, so repeated calls neither restart nor speed it up.
     */
    public void start(){
        if(currentRadius < minRadius) {
            currentRadius = minRadius;
            postInvalidate();
        }
    }

    public void setColor(int color) {
        this.color_2 = color;
    }

}
