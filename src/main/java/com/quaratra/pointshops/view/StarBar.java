/*
 * A rating view where a touch's x position divided by the view height gives the mark; setStarMark
 * clamps it, optionally rounds it, tells the listener and redraws. Each mark is a circle in a cell
 * one height wide, filled amber while its index is below the mark.
 */
package com.quaratra.pointshops.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five marks in a row; a touch sets the mark, rounded up to whole marks in integer mode.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        float clamped = Math.max(0, Math.min(COUNT, mark));
        // Clamp then round: in integer mode 2.3 becomes 3, 7 becomes 5 and -1 becomes 0.
        starMark = integerMark ? (float) Math.ceil(clamped) : clamped;
        // Fires on every call, including programmatic ones and repeated ACTION_MOVE events that
        // give the same value.
        if (onStarChangeListener != null) onStarChangeListener.onStarChange(starMark);
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 28 dp per mark, so 140 dp by 28 dp unless the parent's measure spec
        // limits it.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        for (int i = 0; i < COUNT; i++) {
            // A mark of 2.5 fills indices 0, 1 and 2, because 2 < 2.5, so a fractional mark shows
            // as whole circles.
            paint.setColor(i < starMark ? Color.parseColor("#FFB300") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(size * i + size / 2, size / 2, size * 0.4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setStarMark(event.getX() / getHeight());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
