/*
 * Error overlay for a video player controller: it starts hidden, appears on top when the play
 * state becomes an error, and hides again when the state returns to idle. The controller hands it
 * a ControlWrapper through attach, and its status button uses that wrapper to replay. attach must
 * therefore run before the button can be pressed, or the click reaches a null wrapper. Touch
 * dispatch keeps taps inside the overlay but gives drags back to the parent layout once they pass
 * the system touch slop.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.live.shuoqiudi.R;

public class MyErrorView extends LinearLayout implements IControlComponent {

    /**
     * Set only by attach; the replay buttons built by both constructors dereference it.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Press position from ACTION_DOWN; each later ACTION_MOVE measures its distance from this
     * point.
     */
    private float mDownX;
    private float mDownY;

    public MyErrorView(Context context) {
        this(context, null);
    }

    public MyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding first means the overlay is gone while the replay starts, rather than
                // waiting for the next state change.
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });

        //防止触摸穿透
        setClickable(true);
    }

    public MyErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Repeats the two-argument constructor's setup, so any change to the setup has to be made
        // in both places.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });

        //防止触摸穿透
        setClickable(true);
    }


    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Controller show and hide animations are ignored; visibility follows only the play state.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * On STATE_ERROR the view shows itself over the player (its button replays); STATE_IDLE hides it.
     * Other states leave visibility unchanged.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
                bringToFront();
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
                this.setVisibility(GONE);
                break;
        }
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


    /**
     * * 将触摸事件返回给Manager，处理Manager的点击事件冲突问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are relative to this view, and the move check compares against the
                // same frame.
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 按下的时候禁止父布局拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag counts once either axis alone passes the slop; a 10px slop with a move of
                // 6px across and 11px down hands the gesture to the parent.
                float deltaX = Math.abs(ev.getX() - mDownX);
                float deltaY = Math.abs(ev.getY() - mDownY);
                if (deltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 当手指拖动值大于mTouchSlop值时，允许父布局拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        // Parent interception is only adjusted, never consumed here, so children such as the
        // status button still get normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
