/*
 * Shows a single match's live stream page with its chat tab, and moves the playing video between
 * this page and a floating window. launch stores the match type and id in SPUtils and passes the
 * match entry in the intent. onCreate reads them back, falling back to JSON that startFloatWindow
 * saved, then builds the views and the player and calls setupAll. After a 2-second delay, playLive
 * probes the entry's lines on an io thread and plays the first one that answers 200. PIPManager
 * owns the player view under the key "pip" plus the match id: onPause and the float button hand it
 * to a floating window, onResume and initVideoPlayer take it back, and the back path deletes it.
 * canFloatVideo, isSharing, curLiveUrl and mPlayLiveUrlName are the state these paths share.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.dkplayer.Utils;
import com.live.shuoqiudi.dkplayer.controller.VideoController;
import com.live.shuoqiudi.dkplayer.controller.VideoLiveBottomControlView;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.fragment.FragmentBase;
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.MyVideoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Every lifecycle callback and the back path look the player up by mFloatVideoTag, so
 * initVideoPlayer must set it in onCreate before any of them run.
 */
public class ActivityOtherVideo extends ActivityBase {

    /**
     * Writes the match type and id synchronously because the new page's onCreate reads them
     * straight back from SPUtils. Dropping "live_url_item" keeps a fresh launch from reusing a
     * stream that an earlier floating window saved, and dropping "match_live_name" from trying
     * only a line name that a football or basketball screen, or an earlier floating window, chose.
     */
    public static void launch(int matchType, int matchId, EntryMatchOther.DataBean.DataListBean entry) {
        SPUtils.getInstance().put("match_type", matchType, true);
        SPUtils.getInstance().put("match_id", matchId, true);
        SPUtils.getInstance().remove("live_url_item", true);
        SPUtils.getInstance().remove("match_live_name", true);

        // The intent is built on whatever activity AppManagerXQ reports as current, so launch can
        // be called from code that holds no activity. FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities that sit above an existing instance of this page.
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, ActivityOtherVideo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // onCreate reads this Serializable extra under the same "OTHER_LIVA" key and prefers it to
        // the saved "live_data" JSON.
        intent.putExtra("OTHER_LIVA", entry);
        Timber.d("launch");
        Timber.d("launch="+ (entry == null ? "null" : entry.toString()));
        activity.startActivity(intent);
    }

    View mBtnPip;
    View mBtnLinkTv;
    /**
     * PIPManager key for this match's player, built in initVideoPlayer. For example, match 42
     * gives "pip42", so a second page for the same match finds the view that a floating window
     * still holds.
     */
    public String mFloatVideoTag;
    TextView mToolbarTitle;

    FrameLayout mPlayerContainer;
    /**
     * When non-empty, playLive tries only the line with exactly this name. It also labels the line
     * button. When empty, the first working line wins.
     */
    String mPlayLiveUrlName;
    private View mRootMatchInfo;

    int mMatchId;
    int mMatchType;

    View llTop;
    private View mRlContainer;
    private Activity mActivity;
    /**
     * Line now playing, set by playLive or restored from "live_url_item". It stays null until
     * something plays, which the cast button checks before it does anything.
     */
    EntryMatchOther.DataBean.DataListBean.LiveUrlsBean curLiveUrl;
    private EntryMatchOther.DataBean.DataListBean liveData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_video);
        mActivity = this;
        RxBus.get().register(this);
        // Reads back what launch or startFloatWindow wrote. A missing key gives 0 for the numbers.
        mMatchType = SPUtils.getInstance().getInt("match_type", 0);
        mMatchId = SPUtils.getInstance().getInt("match_id", 0);
        mPlayLiveUrlName = SPUtils.getInstance().getString("match_live_name");
        Timber.e("比赛类型="+mMatchType+"  比赛id="+mMatchId+"  指定直播流名称="+mPlayLiveUrlName);

        // Any exception in this block is swallowed, including liveData still being null when it is
        // logged. Later steps must therefore cope with liveData and curLiveUrl both being null.
        try {
            String liveUrlItemJson = SPUtils.getInstance().getString("live_url_item");
            // The intent extra wins. The fallback is the liveData JSON that startFloatWindow
            // saved.
            liveData = (EntryMatchOther.DataBean.DataListBean) getIntent().getSerializableExtra("OTHER_LIVA");
            if (liveData == null) {
                liveData = JSON.parseObject(SPUtils.getInstance().getString("live_data"), EntryMatchOther.DataBean.DataListBean.class);
            }
            Timber.e("[来自悬浮播放] liveUrlItemJson="+liveUrlItemJson);
            Timber.e("liveData="+liveData.toString());
            curLiveUrl = JSON.parseObject(liveUrlItemJson, EntryMatchOther.DataBean.DataListBean.LiveUrlsBean.class);
        } catch (Exception e) {

        }


        // The order matters. initView finds the views the other two steps use, and initVideoPlayer
        // sets mFloatVideoTag before setupAll asks PIPManager about it.
        initView();
        initVideoPlayer();
        requestMatchDetail(mMatchType, mMatchId);
    }





    private ProgressBar progress;
    private ImageView iv_retry;
    ImageView appVideoLoading;

    private void initView() {
        mRlContainer = findViewById(R.id.rl_container);
        llTop = findViewById(R.id.layout_title);
        progress = findViewById(R.id.progress);
        iv_retry = findViewById(R.id.iv_retry);
        appVideoLoading = findViewById(R.id.iv_loading);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mRootMatchInfo = findViewById(R.id.root_match_info);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });

        // The cast button passes the current line's URL to ActivityLinkTv. It stops with a toast
        // when nothing has played yet or when that line has no URL.
        mBtnLinkTv = findViewById(R.id.iv_suppend);

        mBtnLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (curLiveUrl == null) {
                    ToastUtils.showLong("请先用手机播放比赛");
                    return;
                }

                if (TextUtils.isEmpty(curLiveUrl.getUrl())) {
                    ToastUtils.showLong("没有投屏链接");
                    return;
                }

                ActivityLinkTv.launch(curLiveUrl.getUrl());
            }
        });

        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSystem();

            }
        });

        mBtnPip = findViewById(R.id.iv_pip);

        mBtnPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With overlay permission granted, the floating window starts at once. Otherwise a
                // sheet offers to request the permission or to use the in-app window.
                if (XXPermissions.isGrantedPermission(XQ.getApplication(), "android.permission.SYSTEM_ALERT_WINDOW")) {
                    //有悬浮窗权限
                    startFloatWindow();
                } else {
                    //没有悬浮窗权限
                    showSystemFloatDialog();
                }
            }
        });
    }

    /**
     * Fetches the share text from the server, then opens the system share sheet. On success,
     * canFloatVideo is cleared and isSharing is set, so the onPause caused by the share sheet does
     * not push the player into a floating window; onResume restores both. On failure, only the
     * loading dialog closes and a toast is shown.
     */
    private void shareSystem() {
        XQ.showLoadingDialog();
        ApiLoader.getAppShareText()
                .subscribe(new Consumer<RespAppShare>() {
                    @Override
                    public void accept(RespAppShare resp) throws Throwable {
                        XQ.dismissLoadingDialog();
                        canFloatVideo = false;
                        isSharing = true;
                        new Share2.Builder(mActivity)
                                .setContentType("text/plain")
                                .setTextContent(resp.share_txt + "  " + resp.share_url)
                                .setTitle(resp.share_txt)
                                .build()
                                .shareBySystem();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "分享异常");
                        ToastUtils.showLong("分享失败！请稍后重试");
                    }
                });

    }

    /**
     * Shows the league name as the title. The title is left untouched when liveData is null.
     */
    void initToolbar() {

        if (liveData != null) {
            String title = String.format("%s", liveData.getCname());
            mToolbarTitle.setText(title);
        }
    }

    private Disposable mAutoPlayDisposable;
    private Disposable mTabDisposable;

    /**
     * Runs once, from requestMatchDetail. It fills the static parts of the page, then starts
     * autoplay after 2 seconds on the main thread. When a line name is set, autoplay runs only if
     * getCanPlayLives finds at least one status 1 line that is not an animation; otherwise
     * autoPlayLive decides. onDestroy disposes the timer, so it cannot fire on a finished page.
     */
    private void setupAll() {
        initToolbar();
        initTabLayout();
        initMatchInfo();

        mAutoPlayDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Timber.d("[自动播放] aLong=" + aLong);
                        if (!TextUtils.isEmpty(mPlayLiveUrlName)) {
                            Timber.d("自动播放 mPlayLiveUrlName="+mPlayLiveUrlName);
                            if (getCanPlayLives().size() > 0) {
                                playLive(false);
                            }
                        } else {
                            autoPlayLive();
                        }
                    }
                });

        // When initVideoPlayer has already taken back a playing view for this match, the player
        // layout is shown now instead of waiting for the timer.
        if (PIPManager.getInstance().isPlayingByTag(mFloatVideoTag)) {
            Timber.d("在播放种,显示计分板");
            playLiveShow();
        }
    }

    /**
     * 播放直播流
     */
    private void autoPlayLive() {
        if (liveData != null) {
            for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean item : liveData.getLive_urls()) {
                // Status 1 only decides whether to start. playLive makes its own choice, which
                // accepts any non-zero status, and the break keeps this to one call.
                if (1 == item.getStatus()) {
                    //auto play
                    playLive(false);
                    break;
                }
            }
        }
    }

    /**
     * Sets mFloatVideoTag first, since every PIPManager lookup in the class uses it. The
     * controller built here is attached only when PIPManager reports a floating window for this
     * tag. In that case the view is bound to the controller, the window is stopped, the controller
     * is synced to the view's player and play state, and the view is placed in the container.
     * Otherwise the controller is dropped, and playLive or onResume build their own.
     */
    private void initVideoPlayer() {

        mFloatVideoTag = "pip" + mMatchId;
        Timber.e(hashCode() + "=activity 浮动视频tag=" + mFloatVideoTag);
        //创建控制器
        mPlayerContainer = findViewById(R.id.player_container);
        VideoController controller = new VideoController(this);
        controller.addDefaultControlComponent("", true, getDefinitionName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
            @Override
            public void onDefinitionChanged(View v) {
            }
        }, new VideoLiveBottomControlView.switchDanmakuLisen() {
            @Override
            public void onDonnakuChanged(boolean isOpen) {
            }
        });

        //恢复播放进度
        if (PIPManager.getInstance().isStartFloatWindow(mFloatVideoTag)) {
            MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
            videoView.setVideoController(controller);
            PIPManager.getInstance().stopFloatWindow();
            controller.setPlayerState(videoView.getCurrentPlayerState());
            controller.setPlayState(videoView.getCurrentPlayState());
            mPlayerContainer.addView(videoView);
        }
    }

    /**
     * Gates the automatic float in onPause. It is cleared while the share sheet or the permission
     * screen covers the page and set back afterwards.
     */
    boolean canFloatVideo = true;//系统回退到后台的时候不启动float动画

    /**
     * Saves everything onCreate needs to rebuild this page from SPUtils: type, id, current line
     * and liveData as JSON, and the line name. Unlike launch, these writes pass no commit flag. It
     * then hands the view under the tag to PIPManager and switches the page to the non-playing
     * layout, since the view leaves the container.
     */
    public void startFloatWindow() {
        SPUtils.getInstance().put("match_type", mMatchType);
        SPUtils.getInstance().put("match_id", mMatchId);
        //保存直播流
        SPUtils.getInstance().put("live_url_item", JSON.toJSONString(curLiveUrl));
        SPUtils.getInstance().put("live_data", JSON.toJSONString(liveData));
        // Storing the name means a page rebuilt from these values tries only this line. A null
        // curLiveUrl stores null here.
        SPUtils.getInstance().put("match_live_name", curLiveUrl == null ? null : curLiveUrl.getName());

        //在开始悬浮窗之前重新设置背景颜色
        mPlayerContainer.setBackgroundColor(Color.parseColor("#000000"));
        PIPManager.getInstance().setActClass(ActivityOtherVideo.class);
        PIPManager.getInstance().startFloatWindow(mFloatVideoTag);
        resetToolbar();

    }

    /**
     * Ends in setupAll, which builds the page from the liveData that onCreate loaded.
     */
    private void requestMatchDetail(int type, int matchId) {

        if (ServiceXQ.get().getLoginUser() != null) {
            String token = ServiceXQ.get().getLoginUser().token;
            int userId = ServiceXQ.get().getLoginUser().id;
        }


        setupAll();

    }

    /**
     * Shared by reference with the pager adapter. A page position indexes this list directly in
     * onFragmentChange.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Adds a single chat fragment, and only when liveData exists. Page selections are pushed into
     * a stream throttled to 500 ms, so only the last position in each window reaches
     * onFragmentChange. For example, selecting 0 and then 1 within 500 ms delivers only 1.
     */
    private void initTabLayout() {

        if (liveData != null) {
            MatchEntry entry = new MatchEntry();
            entry.type = liveData.getSports_type();
            entry.id = liveData.getId();
            mFragments.add(FragmentMatchChatList.newInstance(entry, "0"));//聊天室
        }

        //初始化fragment listener
        mTabDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Throwable {
                // The emitter is kept so onPageSelected can push positions into the stream.
                // Because of subscribeOn(io), this assignment runs on an io thread.
                mEmitter = emitter;
            }
        }).throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        Timber.e("fragment改变 position=" + integer);
                        onFragmentChange(integer);
                    }
                });


        ViewPager viewPager = (ViewPager) findViewById(R.id.view_page);

        InnerPagerAdapter innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(innerPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mEmitter.onNext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private ObservableEmitter<Integer> mEmitter;

    /**
     * Every FragmentBase page is told it is shown. The chat page makes the title fully opaque, and
     * other pages stop early while isAniming is set.
     */
    private void onFragmentChange(int position) {
        Fragment fragment = mFragments.get(position);
        Timber.d("选中" + position + "  fragment=" + fragment);
        if (fragment instanceof FragmentBase) {
            ((FragmentBase) fragment).onShowXQ();
        }

        if (fragment instanceof FragmentMatchChatList) {

            mToolbarTitle.setAlpha(1.0f);

        } else {
            if (isAniming) {//动画播放中
                return;
            }

            if (isVideoing) {
            }

        }
    }


    @Override
    public void onBackPressed() {
        // handleBackPress returns true on every path, so super.onBackPressed is not reached from
        // here.
        if (handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("[onStart]");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("[onStop]");
    }

    /**
     * The web view is paused before super. If this match is playing when the page goes to the
     * background, the player moves into a floating window, unless sharing or the permission
     * request cleared canFloatVideo.
     */
    @Override
    protected void onPause() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

        boolean isPlay = PIPManager.getInstance().isPlayingByTag(mFloatVideoTag);
        Timber.d("[onPause]  isPlay=" + isPlay);
        if (isPlay && canFloatVideo) {
            startFloatWindow();
        }
    }


    @Override
    protected void onResume() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Ends the share round trip started in shareSystem, so a later onPause may float the
        // player again.
        if (isSharing) {
            Timber.d("分享返回，恢复浮窗");
            isSharing = false;
            canFloatVideo = true;

        }
        // When coming back, the floating window is closed and the video view held under this tag
        // is moved from it into this page. If the container already has a child, the view is
        // taken to be here already and nothing is rebuilt.
        MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
        if (videoView != null) {
            PIPManager.getInstance().stopFloatWindow();
            Timber.d("onResume mPlayerContainer.getChildCount()=" + mPlayerContainer.getChildCount());
            if (mPlayerContainer.getChildCount() > 0) {
                return;
            }

            //之前的videoView添加到了悬浮容器，把他拿回来
            Utils.removeViewFormParent(videoView);
            mPlayerContainer.setBackgroundColor(Color.parseColor("#000000"));
            playLiveShow();
            //创建新的VideoController绑定到之前的VideoView
            VideoController controller = new VideoController(getApplicationContext());
            // The line label is the current line's name, or getDefinitionName when nothing has
            // played. Picking a line in the popup goes through initPopWindow, as it does in
            // playLive.
            controller.addDefaultControlComponent("", false, curLiveUrl == null ? getDefinitionName() : curLiveUrl.getName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                @Override
                public void onDefinitionChanged(View v) {
                    Timber.e("onDefinitionChanged");
                    initPopWindow(v);
                }
            }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                @Override
                public void onDonnakuChanged(boolean isOpen) {

                }
            });

            videoView.setVideoController(controller);
            mPlayerContainer.addView(videoView);
            // Uses the same play state value, 3, that playLive sets on a reused view.
            controller.setPlayState(3);


        }
        Timber.d("[onResume]");

    }

    private AgentWeb mAgentWeb;

    /**
     * True from a successful share until the next onResume.
     */
    boolean isSharing = false;

    /**
     * Disposes the autoplay timer and the tab stream, so neither calls back into a destroyed page,
     * and unregisters from RxBus as registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        Timber.d("销毁视频页="+this + " -> onDestroy");
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        RxBus.get().unregister(this);
        if (mAutoPlayDisposable != null) {
            mAutoPlayDisposable.dispose();
        }
        if (mTabDisposable != null) {
            mTabDisposable.dispose();
        }
        super.onDestroy();
    }


    private long firstTime = 0;
    /**
     * Returns true on every path. PIPManager may consume the back press first. If this match is
     * playing, the stream is paused and its view is reset and deleted from PIPManager, so it
     * cannot float after the page closes. While isAniming is set and a web view exists, back only
     * stops loading and restores the toolbar. Otherwise, including after any exception, it opens
     * the home page and finishes.
     */
    boolean handleBackPress() {
        try {

            if (PIPManager.getInstance().onBackPressByTag(mFloatVideoTag)) {
                return true;
            }

            boolean isPlay = PIPManager.getInstance().isPlayingByTag(mFloatVideoTag);
            MyVideoView vdoview = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
            Timber.d("[onPausePressed]  isPlay=" + isPlay);
            if (isPlay && vdoview != null) {//直接后退时,停止并销毁视频流
                vdoview.pause();
                PIPManager.getInstance().resetVideoView();
                PIPManager.getInstance().deleteVideoViewByTag(mFloatVideoTag);
            }


            if (isAniming && mAgentWeb != null) {//动画播放中,后退时重置并停止播放动画
                mAgentWeb.getUrlLoader().stopLoading();
                resetToolbar();
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("主动退出页面");
        ActivityHomeH5.launch(this);//主动退到主页
        ActivityOtherVideo.this.finish();
        return true;
    }

    private boolean isAniming;
    private boolean isVideoing;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //播放中点击手机返回键
        Timber.d("onkeydown keyCode=" + keyCode + "  event=" + event);
        // The hardware back key takes the same route as onBackPressed and is consumed here.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fixed browser-like headers sent with each stream URL. checkVideoUrlStatus sends the same
     * values, so the probe and the playback request look alike; change both together.
     */
    private Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0";
        headers.put("User-Agent", userAgent);
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        String url = "https://player.example/player/2/1/0/3574660";
        headers.put("Referer", url);
        return headers;
    }

    /**
     * Blocking probe used from playLive's io thread, so it must never be called on the main
     * thread. It returns true only for a final 200. HttpURLConnection follows same-protocol
     * redirects by default, so a redirect that ends in 200 passes, while a 403 or 404 returns
     * false. A null or malformed URL makes new URL throw; that is not caught here, so in playLive
     * it ends the whole search in its error handler.
     */
    private boolean checkVideoUrlStatus(String urlStr) throws Exception {
        String url = urlStr;
        URL urlClient = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) urlClient.openConnection();
        String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0";
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        String https = "https://player.example/player/2/1/0/3574660";
        connection.setRequestProperty("Referer", https);

        int responseCode;
        try {
            // Failures to connect or read the status line are logged and count as unusable.
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            Timber.e(e, "#检测直播流连接的状态# 直播连接=%s", urlStr);
            return false;
        }
        Timber.e("#检测直播流连接的状态# 直播连接=%s 状态码=%s", urlStr, responseCode);
        if (responseCode == 200) {
            return true;
        } else {
            // getErrorStream is null when the server sends no body, and then there is nothing
            // to read.
            if (connection.getErrorStream() == null) {
                Timber.e("#检测直播流连接的状态# 直播流不可用！状态码:%s", responseCode);
                return false;
            }
            // The error body is read only for the log, and the result is still false.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            Timber.e("#检测直播流连接的状态# " + String.format("直播流不可用！状态码:%s 错误信息:%s", responseCode, builder));


            return false;
        }
    }

    /**
     * Non-playing layout: clears both flags, shows the content and top bar, and hides the player,
     * match info, cast and float buttons. startFloatWindow and the back path during animation call
     * it.
     */
    void resetToolbar() {
        isAniming = false;
        isVideoing = false;
        mRlContainer.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.GONE);
        mPlayerContainer.setVisibility(View.GONE);
        mRootMatchInfo.setVisibility(View.GONE);
        mBtnLinkTv.setVisibility(View.GONE);
        mBtnPip.setVisibility(View.GONE);//悬浮窗
    }

    /**
     * Fills league name and title. Both stay as laid out when liveData is null.
     */
    private void initMatchInfo() {
        TextView tvLevelName = findViewById(R.id.tv_cnname);
        TextView tvContent = findViewById(R.id.tv_title);
        if (liveData != null){
            tvLevelName.setText(liveData.getCname());
            tvContent.setText(liveData.getTitle());

        }



    }

    /**
     * Playing layout, the inverse of resetToolbar, except that the top bar's visibility is left as
     * it is.
     */
    private void playLiveShow() {
        isVideoing = true;
        mRlContainer.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.GONE);
        mPlayerContainer.setVisibility(View.VISIBLE);
        mRootMatchInfo.setVisibility(View.VISIBLE);
        mBtnLinkTv.setVisibility(View.VISIBLE);
        mBtnPip.setVisibility(View.VISIBLE);//悬浮窗
    }

    /**
     * The choice runs on the io scheduler because checkVideoUrlStatus makes a blocking HTTP
     * request per candidate. Streams are tried in list order, and the first one that answers 200
     * wins. Status 0 streams are skipped, and when mPlayLiveUrlName is set only the stream with
     * that exact name is tried. isChange is true for a line picked in the popup: an existing
     * player then takes its URL and restarts.
     */
    private void playLive(boolean isChange) {

        // Each shown caller reaches this only with liveData non-null, since autoPlayLive and
        // getCanPlayLives return nothing for null. Flowable.just would reject a null list.
        Flowable.just(liveData.getLive_urls())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>, EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>() {
                    @Override
                    public EntryMatchOther.DataBean.DataListBean.LiveUrlsBean apply(List<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean> urls) throws Throwable {

                        // Example with no line name set: A has status 0, B has status 1 and
                        // answers 404, C has status 2 and answers 200. A is skipped, B is probed
                        // and rejected, and C is chosen.
                        for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean : urls) {
                            if (liveUrlsBean.getStatus() == 0) { //status=0 没有直播
                                continue;
                            }

                            if (TextUtils.isEmpty(mPlayLiveUrlName)) {//没制定默认清晰度
                                // A stream whose host cannot be reached counts as unusable, and
                                // the later streams are still tried.
                                if (checkVideoUrlStatus(liveUrlsBean.getUrl())) {
                                    return liveUrlsBean;
                                }
                            } else {//指定清晰度的
                                Timber.d("指定清晰度播放");
                                if (mPlayLiveUrlName.equals(liveUrlsBean.getName())) {
                                    if (checkVideoUrlStatus(liveUrlsBean.getUrl())) {
                                        return liveUrlsBean;
                                    }
                                }
                            }

                        }
                        // RxJava 3 turns a null from map into a NullPointerException. When no line
                        // passes, the chain therefore ends in the error handler below, which shows
                        // the unavailable toast.
                        return null;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EntryMatchOther.DataBean.DataListBean.LiveUrlsBean>() {
                    @Override
                    public void accept(EntryMatchOther.DataBean.DataListBean.LiveUrlsBean item) throws Throwable {
                        Timber.d("可播放 item=" + item);

                        if (item == null) {
                            Timber.d("直播流item 为空");
                        } else {
                            mPlayerContainer.setBackgroundColor(Color.parseColor("#000000"));
                            playLiveShow();
                            // curLiveUrl is updated before the view work, so the cast button and
                            // startFloatWindow see the new line.
                            curLiveUrl = item;

                            MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
                            // With no view under this tag yet, a new one is created and given the
                            // URL. An existing view is moved into this container with a fresh
                            // controller, and gets the URL only when the line changed (isChange).
                            if (videoView == null) {//浮窗为空的第一次播放
                                videoView = PIPManager.getInstance().createVideoView(mFloatVideoTag);

                                //创建控制器
                                VideoController controller = new VideoController(mActivity);
                                controller.addDefaultControlComponent("", true, item.getName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                                    @Override
                                    public void onDefinitionChanged(View v) {
                                        initPopWindow(v);
                                        Timber.e("onDefinitionChanged");
                                    }
                                }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                                    @Override
                                    public void onDonnakuChanged(boolean isOpen) {
                                    }
                                });
                                videoView.setVideoController(controller);
                                mPlayerContainer.addView(videoView);

                                String ext = MimeTypeMap.getFileExtensionFromUrl(curLiveUrl.getUrl());
                                Timber.d("ext="+ext);
                                if (ext.equals("flv")) {
                                    videoView.setUrl(curLiveUrl.getUrl(), getHeader());
                                } else {
                                    videoView.setUrl(curLiveUrl.getUrl(), getHeader());
                                }


                            } else {
                                Timber.d("不为空，直接添加 mFloatVideoTag=" + mFloatVideoTag);
                                if (isChange) {
                                    videoView.setUrl(curLiveUrl.getUrl(), getHeader());
                                }
                                //移除之前的videoView
                                Utils.removeViewFormParent(videoView);

                                //创建控制器
                                VideoController controller = new VideoController(mActivity);
                                controller.addDefaultControlComponent("", true, item.getName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                                    @Override
                                    public void onDefinitionChanged(View v) {
                                        Timber.e("onDefinitionChanged");
                                        initPopWindow(v);
                                    }
                                }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                                    @Override
                                    public void onDonnakuChanged(boolean isOpen) {
                                    }
                                });

                                controller.setPlayState(3);
                                videoView.setVideoController(controller);
                                mPlayerContainer.addView(videoView);
                            }

                            // A view that is already playing keeps going unless the line changed.
                            // A stopped view is started.
                            boolean playing = videoView.isPlaying();
                            if (playing) {
                                Timber.d("还原");
                                if (isChange) {
                                    // A running player is restarted, so the new line plays.
                                    videoView.replay(true);
                                }
                            } else {
                                Timber.d("开始播放视频");
                                videoView.start();

                                // If a floating window holds a different view, that window is
                                // stopped and its view reset, so only this page's player remains.
                                // If it holds this same view, nothing more is done.
                                if (PIPManager.getInstance().getFloatVideoView() != null) {
                                    if (videoView == PIPManager.getInstance().getFloatVideoView()) {//判断是否是同一个VideoView
                                        return;
                                    }
                                    Timber.d("已经有悬浮窗");
                                    PIPManager.getInstance().stopFloatWindow();
                                    PIPManager.getInstance().resetVideoView();
                                } else {
                                    Timber.d("没有悬浮窗");
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "播放直播流异常:");
                        // Shown near the top, 250 px down, so the player area does not hide it.
                        Toast toast = Toast.makeText(getApplicationContext(), "当前直播不可用,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 250);
                        toast.show();

                        progress.setVisibility(View.GONE);
                    }
                });

    }


    private BottomSheetDialog mSystemFloatDialog;

    /**
     * 无悬浮窗权限的弹窗提示
     */
    private void showSystemFloatDialog() {
        mSystemFloatDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialog);
        View root = LayoutInflater.from(mActivity).inflate(R.layout.layout_system_float_perm, null);
        //底部弹窗透明
        FrameLayout bgLayout = (FrameLayout) mSystemFloatDialog.findViewById(R.id.design_bottom_sheet);
        if (bgLayout != null) {
            bgLayout.setBackgroundResource(android.R.color.transparent);
        }

        // Denying still floats the player, using the in-app window that needs no permission.
        root.findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSystemFloatDialog.dismiss();
                //取消则启动应用内的悬浮窗
                Timber.d("应用内悬浮窗");
                startFloatWindow();
            }
        });

        root.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSystemFloatDialog.dismiss();
                Timber.d("系统悬浮窗");
                // Cleared while the system permission screen covers the page, so onPause does not
                // float the player. Both callbacks set it back.
                canFloatVideo = false;
                XXPermissions.with(mActivity).permission(
                                "android.permission.SYSTEM_ALERT_WINDOW")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Starts the floating window only when every requested permission
                                // was granted. A partial grant gets the same toast as a denial.
                                if (all) {
                                    startFloatWindow();
                                } else {
                                    ToastUtils.showLong("请勾选[允许显示在其他应用的上层]");
                                }
                                canFloatVideo = true;
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils.showLong("请勾选[允许显示在其他应用的上层]");
                                canFloatVideo = true;
                            }
                        });
            }
        });
        root.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSystemFloatDialog.dismiss();
            }
        });

        mSystemFloatDialog.setContentView(root);

        mSystemFloatDialog.show();
    }

    /**
     * Label for the controller's line button: the set line name if there is one. Otherwise it is
     * the last line in list order with a non-zero status and a non-empty name; for example, HD and
     * SD both with status 1 gives "SD". It is an empty string when no line qualifies or liveData
     * is null.
     */
    private String getDefinitionName() {
        String name = "";
        if (!ExampleUtil.isEmpty(mPlayLiveUrlName)) {
            name = mPlayLiveUrlName;
        } else {
            if (liveData != null) {
                for (EntryMatchOther.DataBean.DataListBean.LiveUrlsBean o : liveData.getLive_urls()) {
                    if (o.getStatus() == 0) {//status=0 没有直播
                        continue;
                    }
                    if (ExampleUtil.isEmpty(o.getName())) {
                        continue;
                    }
                    name = o.getName();
                }
            }
        }
        return name;
    }

    /**
     * Builds one row per playable line and returns without showing anything when there are fewer
     * than two. Tapping a row sets mPlayLiveUrlName, switches via playLive(true), writes the name
     * onto the anchor button and closes the popup. The name stays set for this page, so later
     * autoplay and labels follow it.
     */
    private void initPopWindow(View v) {
        List<String> files = getCanPlayLives();
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_popview, null, false);
        if (files.size() <= 1) {
            //如果只有一种清晰度 没有必要弹popwindow
            return;
        }
        //创建弹出视图
        PopupWindow popWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout ll_pop_content = inflate.findViewById(R.id.ll_pop_content);
        for (int i = 0; i < files.size(); i++) {
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 10;
            tv.setLayoutParams(lp);
            tv.setText(files.get(i));
            tv.setTextColor(Color.WHITE);
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.e("开始切换清晰度");
                    mPlayLiveUrlName = files.get(finalI);
                    playLive(true);
                    ((TextView) v).setText(files.get(finalI));
                    popWindow.dismiss();
                }
            });
            ll_pop_content.addView(tv);
        }
        //设置各个参数
        popWindow.setAnimationStyle(R.style.FragmentDialogAnimation);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦intercept住后 父布局的touch事件收不到ACTION_OUTSIDE事件
                return false;
            }
        });
        // 设置好参数之后再show
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Appears 200 px above the anchor's lower edge, over the control bar.
        popWindow.showAsDropDown(v, 0, -200);
    }

    /**
     * Names of lines with status exactly 1 whose name does not contain "动画", in list order; null
     * entries are skipped. For example, [HD status 1, 动画 status 1, SD status 2] gives [HD].
     */
    private List<String> getCanPlayLives() {
        List<String> urls = new ArrayList<>();
        if (liveData != null) {
            for (int i = 0; i < liveData.getLive_urls().size(); i++) {
                EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean = liveData.getLive_urls().get(i);
                if (liveUrlsBean == null) {
                    continue;
                }

                if (liveUrlsBean.getName().contains("动画")) {
                    continue;
                }

                if (1 != liveUrlsBean.getStatus()) {
                    continue;
                }

                urls.add(liveUrlsBean.getName());
            }

        }
        return urls;
    }

    /**
     * Names containing "动画", whatever their status, with null entries skipped.
     */
    private List<String> getCanPlayAnim() {
        List<String> urls = new ArrayList<>();
        if (liveData != null) {
            for (int i = 0; i < liveData.getLive_urls().size(); i++) {
                EntryMatchOther.DataBean.DataListBean.LiveUrlsBean liveUrlsBean = liveData.getLive_urls().get(i);
                if (liveUrlsBean == null) {
                    continue;
                }

                if (!liveUrlsBean.getName().contains("动画")) {
                    continue;
                }

                urls.add(liveUrlsBean.getName());
            }
        }
        return urls;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged rebuild all pages. The empty destroyItem
     * keeps fragments attached when they leave the screen. getCount follows the shared list, so
     * fragments added to mFragments appear after a refresh.
     */
    class InnerPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles;

        public InnerPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
