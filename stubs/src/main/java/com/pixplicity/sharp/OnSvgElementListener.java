// Stand-in for pixplicity Sharp (not served): hooks around the drawing of an SVG and of each of its shapes.
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface OnSvgElementListener {
    void onSvgStart(Canvas canvas, RectF bounds);

    void onSvgEnd(Canvas canvas, RectF bounds);

    /** Before a shape (a Path) is drawn with paint, which may be changed; the element returned is drawn. */
    <T> T onSvgElement(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint);

    <T> void onSvgElementDrawn(String id, T element, Canvas canvas, Paint paint);
}
