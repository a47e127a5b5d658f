/*
 * Draws a full ring in the track colour and, over it, an arc in the progress colour whose sweep is
 * progress/max of 360 degrees, starting at the top. Each setter stores its value and calls
 * invalidate, so the next onDraw uses it.
 */
package com.galtalio.module_travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by progress over max.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        // Inset by half the stroke, so the thick line stays inside the view bounds.
        RectF ring = new RectF(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#FFE2CC"));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF8A3D"));
        // A start of -90 is twelve o'clock. For example, progress 25 of max 100 sweeps 90 degrees,
        // ending at three o'clock.
        canvas.drawArc(ring, -90, 360f * progress / max, false, paint);
    }
}
