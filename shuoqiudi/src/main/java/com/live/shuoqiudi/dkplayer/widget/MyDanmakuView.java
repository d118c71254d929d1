/*
 * Adds each message as a new TextView child, places it in one of four rows chosen round-robin, and
 * slides it across with an eight-second linear animation that removes the view when it ends. The
 * IControlComponent callbacks are empty, so player state never affects the messages; the view only
 * offers itself through getView. show and hide switch visibility without touching running
 * animations, and release drops every message still on screen.
 */
package com.live.shuoqiudi.dkplayer.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** Danmaku over the player: each message runs from right to left across one of a few rows. */
public class MyDanmakuView extends FrameLayout implements IControlComponent {
    /**
     * Number of rows the messages cycle through; mRow counts the messages added so far and picks
     * the row.
     */
    private static final int ROWS = 4;
    private int mRow;

    public MyDanmakuView(Context context) {
        super(context);
    }

    /** Adds a message; one's own (isSelf) is framed. */
    public void addDanmaku(String text, boolean isSelf) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        if (isSelf) {
            item.setBackgroundResource(R.drawable.shape_line_white_5dp);
        }
        run(item);
    }

    public void addDanmakuWithDrawable() {
        TextView item = new TextView(getContext());
        // Fixed sample text with the launcher icon on its left.
        item.setText("这是一条带图片的弹幕~");
        item.setTextColor(Color.WHITE);
        item.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_launcher, 0, 0, 0);
        run(item);
    }

    private void run(TextView item) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Row is the count mod ROWS, and rows are 1.6 text heights apart; e.g. with 42px text the
        // fifth message (mRow 4) lands in row 0 at margin 0, and the sixth at 1 * (int) 67.2 =
        // 67px.
        params.topMargin = (mRow++ % ROWS) * (int) (item.getTextSize() * 1.6f);
        addView(item, params);
        // Before the first layout getWidth() is 0, so the screen width is used as the travel
        // distance instead.
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Starts one full width to the right and ends one full width to the left, so a message no
        // wider than the view both enters and leaves entirely off-screen.
        ObjectAnimator anim = ObjectAnimator.ofFloat(item, "translationX", width, -width);
        anim.setDuration(8000);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Removing each finished message keeps the child count limited to the messages
                // still moving.
                removeView(item);
            }
        });
        anim.start();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void release() {
        // Clears every message at once; mRow is not reset, so the row cycle continues where it
        // stopped.
        removeAllViews();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
