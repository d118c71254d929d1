/*
 * Draws a rounded bar with a gray track and a colored fill whose length follows a progress
 * percentage. The fill grows left to right in HORIZONTAL mode or bottom to top in VERTICAL mode,
 * which is the default. Setters store the value and call postInvalidate, so onDraw repaints from
 * the stored fields.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBar extends View {

    private String colorBackground = "#D8D8D8";// 进度条背景色
    private String colorProgressBar = "#39CAC8";// 进度条颜色
    /**
     * Read as a percentage: 0 draws no fill and 100 fills the whole bar. Values outside that range
     * are not clamped.
     */
    private float progress;
    private Paint paintBackground = new Paint();
    private Paint paintProgressBar;
    public final static int HORIZONTAL = 0;// 水平放置，从左到右
    public final static int VERTICAL = 1;// 垂直放置，从下到上
    private int orientation = VERTICAL;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }



    /**
     * The four-argument View constructor it delegates to needs API 21 or later.
     */
    public ProgressBar(Context context, AttributeSet attrs, int defStyle,
                       int style) {
        super(context, attrs, defStyle, style);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paintBackground.setColor(Color.parseColor(colorBackground));
        paintBackground.setAntiAlias(true);
        paintBackground.setStrokeCap(Paint.Cap.ROUND);

        paintProgressBar = new Paint();
        paintProgressBar.setColor(Color.parseColor(colorProgressBar));
        paintProgressBar.setAntiAlias(true);
        paintProgressBar.setStrokeCap(Paint.Cap.ROUND);

    }

    public float getProgress() {
        return progress;
    }

    /**
     * postInvalidate rather than invalidate, so progress can be updated from a non-UI thread.
     */
    public void setProgress(float progresss) {
        this.progress = progresss;
        this.postInvalidate();
    }

    /**
     * Only HORIZONTAL and VERTICAL are drawn; any other value leaves only what super.onDraw
     * paints.
     */
    public void setOrientation(int orientations) {
        this.orientation = orientations;
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (orientation == VERTICAL) {
            // A corner radius equal to the full width gives the vertical bar round ends.
            int radius = getMeasuredWidth();
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            canvas.drawRoundRect(0, 0, w, h, radius, radius, paintBackground);
            // The fill's top edge is measured from the bottom: with h=200 and progress 25, top =
            // 200 - 2 * 25 = 150, so the bottom 50px are filled.
            float top = h - (h / 100f) * progress;
            canvas.drawRoundRect(0, top, w, h, radius, radius,
                    paintProgressBar);

        } else if (orientation == HORIZONTAL) {
            int r = getMeasuredHeight();
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            canvas.drawRoundRect(0, 0, w, h, r, r, paintBackground);
            // The fill's right edge scales with width: w=300 and progress 40 gives 120.
            canvas.drawRoundRect(0, 0, (w / 100f) * progress, h, r, r,
                    paintProgressBar);
        }
    }
}
