/*
 * The indicator library calls onSelected and onDeselected as the selection changes, and the view
 * switches between two stored text colours.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A video tag's title in the video tab's indicator: the normal colour, or the selected one while its tag shows.
 */
public class VideoPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colours stay 0 until they are set, and 0 is what onSelected or onDeselected would
     * apply.
     */
    private int normalColor;
    private int selectedColor;

    public VideoPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal colour is applied at once; the selected colour takes effect only at the next
        // onSelected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
