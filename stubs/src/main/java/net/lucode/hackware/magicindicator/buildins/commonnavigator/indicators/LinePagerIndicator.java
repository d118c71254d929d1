// Stand-in for MagicIndicator's LinePagerIndicator (not served): a line along the bottom under the selected
// title, as wide as the title or, in MODE_WRAP_CONTENT, as its content (the title less its padding).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onTitleSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float left = title.getLeft(), right = title.getRight();
        if (mode == MODE_WRAP_CONTENT) {
            left += title.getPaddingLeft();
            right -= title.getPaddingRight();
        }
        // The line height is fixed at 3 dp here, while the library's indicator starts at 3 dp and
        // lets setLineHeight change it.
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
