/*
 * Draws an image span centred vertically on its text line instead of on the baseline: getSize
 * makes the line's font metrics as tall as the drawable, and draw shifts the canvas so the
 * drawable sits midway between the line's top and bottom.
 */
package com.live.shuoqiudi.dkplayer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            // Splits the drawable height around its middle by a quarter font height each way; for
            // a 40px drawable and a 20px font, ascent becomes -25 and descent 15, a 40px line.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        int ch = bottom - top;
        int drawableHeight = drawable.getBounds().bottom;
        int drawableTop = ch - drawableHeight;
        int transY = drawableTop / 2 + top;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
