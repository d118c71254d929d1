/*
 * Runs one floating video window in which a tagged video view keeps playing outside its page.
 * Views live in VideoViewManager under string tags; startFloatWindow takes the view for a tag out
 * of its parent, gives it the shared FloatController and adds it to the system-window FloatView
 * when overlay permission is granted, else pauses it. While the float is marked showing, by-tag
 * pause, resume and back-press calls are ignored; stopFloatWindow takes it down and resetVideoView
 * releases the player. attach and detach track, by weak reference, the activity content frame that
 * may host an in-app float view.
 */
package com.live.shuoqiudi.dkplayer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SPUtils;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.hjq.permissions.XXPermissions;
import com.live.shuoqiudi.dkplayer.controller.FloatController;
import com.live.shuoqiudi.dkplayer.widget.AppFloatView;
import com.live.shuoqiudi.dkplayer.widget.FloatView;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MyVideoView;

import java.lang.ref.WeakReference;
import java.util.Stack;

import timber.log.Timber;

/**
 * 画中画/小窗管理器。
 */
public class PIPManager {
    private static PIPManager instance;

    /**
     * Weak so the manager does not keep an activity's content frame alive; read through
     * getContainer, which turns both a null reference and a collected frame into null.
     */
    private WeakReference<FrameLayout> mContainer;
    private AppFloatView mAppFloatView;
    private int mPlayingPosition = -1;
    /**
     * Tag of the view now in the float; getFloatVideoView looks it up and resetVideoView clears it
     * after releasing that view.
     */
    private volatile String mFloatVideoTag;
    private Class mActClass;
    //window 悬浮窗视图
    private FloatView mWindowFloatView;
    //window 控制器
    private FloatController mFloatController;
    /**
     * Set by startFloatWindow and cleared by stopFloatWindow; while true, pauseByTag, resumeByTag
     * and onBackPressByTag do nothing.
     */
    private boolean mIsShowing;
    //播放视频的tag队列
    private Stack<String> mFloatVideoTagStack = new Stack<>();


    /**
     * Checks twice, the second time under the class lock, so concurrent first calls create only
     * one manager.
     */
    public static PIPManager getInstance() {
        if (instance == null) {
            synchronized (PIPManager.class) {
                if (instance == null) {
                    instance = new PIPManager();
                }
            }
        }
        return instance;
    }

    private PIPManager() {
        //控制控件
        mFloatController = new FloatController(XQ.getApplication());
        //悬浮布局
        mWindowFloatView = new FloatView(XQ.getApplication(), 0, 0);
    }


    /**
     * 开启画中画，并用新的videoView启动，切换videoView
     *
     * @param tag videoView tag
     */
    public void startFloatWindow(String tag) {
        // The tag must not be null, since the StringBuffer constructor throws on null; the copy
        // becomes the key used to fetch the view.
        mFloatVideoTag = new StringBuffer(tag).toString();
        Timber.d("新悬浮视频tag" + " mFloatVideoTag=" + mFloatVideoTag + "  tag=" + tag);
        MyVideoView videoView = getFloatVideoView();

        // The view must leave its old parent before it is added to the float frame, because an
        // Android view can have only one parent.
        Utils.removeViewFormParent(videoView);

        if (videoView != null) {
            // Swapping in the float controller and then pushing the view's current states keeps
            // the controller's display in step with playback already under way.
            videoView.setVideoController(mFloatController);
            mFloatController.setPlayState(videoView.getCurrentPlayState());
            mFloatController.setPlayerState(videoView.getCurrentPlayerState());
        }

        // Without overlay permission the view is paused and left detached, since there is no
        // window to show it in.
        if (XXPermissions.isGrantedPermission(XQ.getApplication(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (videoView != null && mWindowFloatView.getFrameLayout() != null) {
                mWindowFloatView.getFrameLayout().addView(videoView);
                //添加成功
                if (mWindowFloatView.addToWindow()) {
                    Timber.e("--------有悬浮窗权限 添加成功");
                    videoView.resume();
                    Timber.e("--------有悬浮窗权限 videoView.isVisible()=" + videoView.isVisible());
                } else {
                    Timber.e("--------有悬浮窗权限 添加失败");

                }
            }
        } else {
            // 无悬浮窗权限
            if (videoView != null)
                videoView.pause();
            Timber.e("--------无悬浮窗权限");
        }

        // Set whether or not the view reached the window, so by-tag calls stay suppressed until
        // stopFloatWindow runs.
        mIsShowing = true;

    }

    public void stopFloatWindow() {
        if (!mIsShowing) {
            return;
        }
        if (mAppFloatView != null && mAppFloatView.getParent() != null) {
            ((ViewGroup) mAppFloatView.getParent()).removeView(mAppFloatView);
            mAppFloatView = null;
        }
        mWindowFloatView.removeFromWindow();
        // The video view is only taken off screen here; it stays registered under its tag, and
        // resetVideoView is what releases it.
        Utils.removeViewFormParent(getFloatVideoView());
        mIsShowing = false;
    }

    //-----------------------VideoView--------------------------------

    public boolean isPlayingByTag(String tag) {
        MyVideoView videoView = getVideoViewByTag(tag);
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }


    /**
     * Keeps each tag once, most recently requested last: with [a, b], adding a gives [b, a].
     */
    public boolean addFloatVideoTag(String tag) {
        if (mFloatVideoTagStack.indexOf(tag) >= 0) {
            //移除队列中已存在的tag
            mFloatVideoTagStack.remove(tag);
        }
        return mFloatVideoTagStack.add(tag);
    }

    public void pauseAll() {

        // Covers every tag recorded by getVideoViewByTag, not views made by createVideoView that
        // were never looked up.
        for (String tag : mFloatVideoTagStack) {
            MyVideoView videoView = (MyVideoView) VideoViewManager.instance().get(tag);
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    public void resumeAll() {
        // Only the floating view is resumed, unlike pauseAll which pauses every recorded view.
        MyVideoView videoView = (MyVideoView) VideoViewManager.instance().get(mFloatVideoTag);
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void pauseByTag(String tag) {
        if (mIsShowing) {
            return;
        }
        MyVideoView videoView = getVideoViewByTag(tag);
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resumeByTag(String tag) {
        if (mIsShowing) {
            return;
        }
        MyVideoView videoView = getVideoViewByTag(tag);
        if (videoView != null) {
            videoView.resume();
        }
    }

    //释放并重置悬浮视频
    public void resetVideoView() {
        MyVideoView videoView = getFloatVideoView();

        Timber.e("释放并重置浮动VideoView mFloatVideoTag=" + mFloatVideoTag + "  videoView=" + videoView);

        // If no view is found under the tag, none of the state below is cleared.
        if (videoView != null) {
            //保存进度
            SPUtils.getInstance().put("sp_num", videoView.getCurrentPosition());

            Utils.removeViewFormParent(videoView);
            VideoViewManager.instance().releaseByTag(mFloatVideoTag);
            videoView.setVideoController(null);
            mPlayingPosition = -1;
            mActClass = null;
            mFloatVideoTag = null;
        }
    }


    /**
     * 悬浮窗显示时不处理返回键，否则交给对应的VideoView处理
     */
    public boolean onBackPressByTag(String tag) {
        if (mIsShowing) {
            Timber.d("onBackPressByTag mIsShowing");
            return false;
        }
        MyVideoView videoView = getVideoViewByTag(tag);
        if (videoView != null) {
            Timber.d("onBackPressByT agvideoView!=null");
            return videoView.onBackPressed();
        }
        return false;
    }

    public boolean isStartFloatWindow(String tag) {
        if (tag == null) {
            return false;
        }

        if (mFloatVideoTag != null && mIsShowing) {
            return mFloatVideoTag.equals(tag);
        }

        return false;
    }


    /**
     * 悬浮窗显示时，恢复播放并设置悬浮窗为可见状态
     */
    public void setFloatViewVisible() {
        if (mIsShowing) {
            MyVideoView videoView = getFloatVideoView();
            if (videoView != null) {
                videoView.resume();
            }
            mWindowFloatView.setVisibility(View.VISIBLE);
        }
    }

    //--------------------------OthersMethod------------------------------------

    public void setActClass(Class actClass) {
        this.mActClass = actClass;
    }

    public Class getActClass() {
        return mActClass;
    }


    public MyVideoView createVideoView(String tag) {
        MyVideoView videoView = new MyVideoView(XQ.getApplication());
        VideoViewManager.instance().add(videoView, tag);
        return videoView;
    }

    /**
     * Looking a view up also moves its tag to the end of the tag stack, so pauseAll will reach it.
     */
    public MyVideoView getVideoViewByTag(String tag) {
        addFloatVideoTag(tag);
        return (MyVideoView) VideoViewManager.instance().get(tag);
    }

    public MyVideoView getFloatVideoView() {
        return (MyVideoView) VideoViewManager.instance().get(mFloatVideoTag);
    }

    public void deleteVideoViewByTag(String tag) {
        MyVideoView videoView = (MyVideoView) VideoViewManager.instance().get(tag);
        if (videoView != null) {
            // Drops the registration only, without the releaseByTag call that resetVideoView
            // makes.
            VideoViewManager.instance().remove(tag);
        }
    }

    private void showAppFloatView(MyVideoView videoView) {
        mAppFloatView = new AppFloatView(XQ.getApplication());
        mAppFloatView.setLayoutParams(getParams());
        mAppFloatView.getFrameLayout().addView(videoView);
        if (getContainer() != null) {
            getContainer().addView(mAppFloatView, getParams2());
        }
    }

    private FrameLayout.LayoutParams getParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private FrameLayout.LayoutParams getParams2() {
        FrameLayout.LayoutParams config = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        config.gravity = Gravity.TOP | Gravity.START;
        config.width = PlayerUtils.dp2px(XQ.getApplication(), 360);
        // Width is 360dp and height 9/16 of 300dp; at density 2 that is 720 by 600*9/16 = 337 px
        // after integer division.
        config.height = PlayerUtils.dp2px(XQ.getApplication(), 300) * 9 / 16;
        return config;
    }

    public void attach(Activity activity) {
        attach(getActivityRoot(activity));
    }

    public void attach(FrameLayout container) {
        if (container == null) {
            // A null container is still stored, which leaves getContainer returning null.
            mContainer = new WeakReference<>(container);
            return;
        }
        // With no in-app float view yet, the frame is only remembered for later.
        if (mAppFloatView == null) {
            mContainer = new WeakReference<>(container);
            return;
        }

        if (mAppFloatView.getParent() == container) {
            return;
        }
        // The float view leaves its previous parent before joining the new frame, since a view can
        // have only one parent.
        if (mAppFloatView.getParent() != null) {
            ((ViewGroup) mAppFloatView.getParent()).removeView(mAppFloatView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mAppFloatView);
    }

    public void detach(Activity activity) {
        detach(getActivityRoot(activity));
    }

    public void detach(FrameLayout container) {
        // The float view is removed only while attached to a window, and the stored frame is
        // forgotten only when it is the one being detached, so detaching an older activity keeps a
        // newer one.
        if (mAppFloatView != null && container != null
                && ViewCompat.isAttachedToWindow(mAppFloatView)) {
            container.removeView(mAppFloatView);
        }
        if (getContainer() == container) {
            mContainer = null;
        }
    }

    private FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        }
        return mContainer.get();
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        FrameLayout contentParent = null;
        // A failed lookup or cast is caught and printed, leaving null.
        try {
            contentParent = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentParent;
    }
}
