/*
 * Shows one football or basketball match: it loads the match detail, fills the header and toolbar
 * views, builds the chat and data tabs, and plays a replay, a probed live stream or a web
 * animation. The video view lives in PIPManager under a per-match tag, so it can move between this
 * screen and a floating window. The detail response drives setupAll, which builds the views and
 * schedules autoplay two seconds later, and then the live-score WebSocket is opened. Live scores
 * arrive as RxBus events, some posted by that socket's own listener. The layout switches among
 * resetToolbar, playLiveShow and playAmin, tracked by isVideoing and isAniming.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.dkplayer.PIPManager;
import com.live.shuoqiudi.dkplayer.Utils;
import com.live.shuoqiudi.dkplayer.controller.VideoController;
import com.live.shuoqiudi.dkplayer.widget.MyDanmakuView;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventChangeChatRoom;
import com.live.shuoqiudi.event.EventChatMessage;
import com.live.shuoqiudi.event.EventFinishVideoActivity;
import com.live.shuoqiudi.event.EventFreshMatchDetail;
import com.live.shuoqiudi.event.EventMatchDataChange;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.receiver.HomeWatcher;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.fragment.FragmentBase;
import com.live.shuoqiudi.ui.fragment.FragmentMatchChatList;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootBallSimilarDetails;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballLive;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballStat;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLineup;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballLive;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballRoll;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballNumber;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballNumber;
import com.live.shuoqiudi.ui.fragment.FragmentMatchFootballData;
import com.live.shuoqiudi.ui.fragment.FragmentMatchBasketballData;
import com.live.shuoqiudi.utils.AppManagerXQ;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.MyVideoView;
import com.live.shuoqiudi.widget.RushBuyCountDownTimerView;
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

/**
 * Implements FeatureCallback so that okHttpConnect reports the watch-time upload started in
 * onDestroy back to featureCallbackResult.
 */
public class ActivitySimilarVideo extends ActivityBase implements OkHttpConnect.FeatureCallback {
    /**
     * Current match detail; null until the first detail response reaches setupAll, and the RxBus
     * handlers check it before touching match views.
     */
    private MatchEntry mMatchEntry;
    /**
     * Seconds between online-count requests sent over the WebSocket; the first request goes out at
     * once because the interval starts at zero.
     */
    private static final long mDelaySeconds = 15;
    /**
     * Static, so one socket is shared by every instance of this activity; onOpen stores it,
     * closeWs closes and clears it, and onClosing only acts when the closing socket is still this
     * one.
     */
    private static WebSocket mWebSocket;
    /**
     * Subscription of the online-count interval started in onOpen; static like the socket so that
     * closeWs from any instance can dispose it.
     */
    private static Disposable mWebSocketDisposable;
    /**
     * Every non-empty chat message received through EventChatMessage, in arrival order; created in
     * onCreate before any handler can add to it.
     */
    private List<String> message;

    /**
     * Starts the screen from whatever activity AppManagerXQ reports as current, passing match
     * type, match id, requested stream name and replay URL as extras. With CLEAR_TOP, an instance
     * already in the task has the activities above it cleared, so a second launch does not stack
     * another copy on top.
     */
    public static void launch(int type, int id, String liveName, String playback) {
        Activity currActivity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(currActivity, ActivitySimilarVideo.class);
        intent.putExtra("match_type", type);
        intent.putExtra("match_id", id);
        intent.putExtra("match_live_name", liveName);
        intent.putExtra("playback", playback);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Timber.e("launch 比赛类型=" + type + "  比赛id=" + id + "  指定直播流名称=" + liveName);
        currActivity.startActivity(intent);
    }

    /**
     * Emitter of the tab-change stream built in initTabLayout; the page and tab listeners push
     * positions into it, and it is replaced each time initTabLayout runs again.
     */
    private ObservableEmitter<Integer> mEmitter;
    /**
     * True while playLiveShow's video layout is up; resetToolbar clears it, and onFragmentChange
     * keeps the app bar fixed while it is set.
     */
    private boolean isVideoing;
    /**
     * True while the animation layout is shown, and also from onCreate until resetToolbar first
     * runs, so tab changes cannot re-enable app bar scrolling during the initial load.
     */
    private boolean isAniming;
    /**
     * Match id and type from the launch extras, 0 when missing; type 1 selects the football texts
     * in setMatchStatus and type 3 hides the tab bar in initTabLayout.
     */
    int mMatchId, mMatchType;
    View llTop;
    LinearLayout appAnimLoading, animView;
    FrameLayout mPlayerContainer;
    private View mLayoutAnim;
    /**
     * Stream currently played; restored in onCreate from the live_url_item preference written by
     * startFloatWindow, replaced by playLive once a stream passes the probe, and reloaded in
     * onResume from CUR_LIVEURL.
     */
    MatchEntry.LiveUrl curLiveUrl;
    /**
     * Requested stream name; when set, playLive probes only the stream with that name, and a name
     * containing 动画 makes autoplay start the animation instead of video.
     */
    String mPlayLiveUrlName;
    /**
     * Key under which PIPManager keeps this match's video view, e.g. match id 123 gives pip123, so
     * a view left playing for the same match is found again instead of being recreated.
     */
    public String mFloatVideoTag;
    private View mRlContainer;
    private View mLayoutContent;
    private View mRootMatchInfo;
    private AppBarLayout mAppBarLayout;
    TextView mToobarHomeScore;
    TextView mToobarAwayScore;
    private TextView mTopTeamScore;
    View mToolbarInfo;
    /**
     * Cleared while the share sheet or the overlay permission request is open, and set again in
     * onResume after sharing and in both permission callbacks.
     */
    boolean canFloatVideo = true;
    /**
     * Tab fragments in the same order as the tab titles, so one pager position indexes both;
     * cleared and rebuilt on each initTabLayout call.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ImageView appVideoLoading;
    /**
     * Flipped by each tap on the match type icon in initMatchInfo.
     */
    private boolean isHideScore;//是否隐藏比分
    TextView mToolbarTitle;
    View mBtnLinkTv, mBtnPip;
    private Activity mActivity;
    /**
     * Runs mCounter once a second on the main thread between onResume and onPause.
     */
    private Handler mHander = new Handler();  //定时器变量
    /**
     * Seconds spent in the resumed state, counted by mCounter; onDestroy turns it into whole
     * minutes for the watch-time upload.
     */
    private int mCount = 0;  //定时器总次数
    /**
     * Chat room number passed to the WebSocket request; stays 0 unless a room id is fetched for an
     * index-0 stream in setupAll or on a stream switch.
     */
    private String num = "0";  //聊天室号
    /**
     * Its callback is this activity; onDestroy submits the watched minutes through it.
     */
    private OkHttpConnect okHttpConnect; //上传观看时长
    private Handler mHandler = new Handler();
    /**
     * Subscription of the throttled tab stream; disposed before initTabLayout builds a new one and
     * again in onDestroy.
     */
    private Disposable mTabDisposable;

    /**
     * Adds one second and reposts itself one second later, so counting continues until onPause
     * removes the callback; staying resumed for 5 minutes 10 seconds leaves mCount near 310.
     */
    private Runnable mCounter = new Runnable() {
        public void run() {
            ActivitySimilarVideo.this.mCount++;
            mHander.postDelayed(ActivitySimilarVideo.this.mCounter, 1000);
        }
    };

    /**
     * Order matters here: extras are read before initView wires buttons that read videoUrl, and
     * requestMatchDetail runs last because its response calls setupAll, which needs the views
     * found in initView and the player container from initVideoPlayer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mActivity = this;
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        RxBus.get().register(this);

        // 初始化OkHttpConnect对象
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);

        // On a home press the video is handed to a floating window and this screen finishes,
        // unless a floating window for this tag is already showing.
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Timber.e("onHomePressed");
                if (PIPManager.getInstance().isStartFloatWindow(mFloatVideoTag)) {
                    Timber.d("已经有悬浮窗了，不显示");
                } else {
                    Timber.d("没有悬浮窗了，开启");
                    startFloatWindow();
                    finish();
                }
            }

            @Override
            public void onHomeLongPressed() {
                Timber.e("onHomeLongPressed");
            }
        });
        mHomeWatcher.startWatch();

        //初始化聊天集合
        message = new ArrayList<>();

        mMatchType = getIntent().getIntExtra("match_type", 0);
        mMatchId = getIntent().getIntExtra("match_id", 0);
        mPlayLiveUrlName = getIntent().getStringExtra("match_live_name");
        videoUrl = getIntent().getStringExtra("playback");

        Timber.e("比赛类型=" + mMatchType + "  比赛id=" + mMatchId + "  指定直播流名称=" + mPlayLiveUrlName);

        // Restores the stream that startFloatWindow saved as JSON; any parse failure is swallowed
        // and leaves curLiveUrl unset.
        try {
            String liveUrlItemJson = SPUtils.getInstance().getString("live_url_item");
            Timber.e("[来自悬浮播放] liveUrlItemJson=" + liveUrlItemJson);
            curLiveUrl = JSON.parseObject(liveUrlItemJson, MatchEntry.LiveUrl.class);
        } catch (Exception e) {

        }

        initView();
        initAppBar();
        initVideoPlayer();
        requestMatchDetail(mMatchType, mMatchId);
        // Keeps the app bar pinned during loading; onFragmentChange will not re-enable scrolling
        // until resetToolbar clears this flag.
        isAniming = true;
        setAppbarScroll(false);
        mToolbarInfo.setVisibility(View.GONE);
        mToolbarInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the fixed views and wires the toolbar buttons. The danmaku view is created here so
     * playLive can add it to a controller before onResume ever runs, and the danmaku switch
     * defaults to on when no preference exists.
     */
    private void initView() {
        mMyDanmakuView = new MyDanmakuView(this);
        //        获取是否允许弹幕
        isOpenDanmaku = (boolean) SharedPreferencesUtil.getBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", true);

        mAppBarLayout = findViewById(R.id.app_bar);
        mToolbarInfo = findViewById(R.id.ll_toolbar_info);
        mRlContainer = findViewById(R.id.rl_container);
        llTop = findViewById(R.id.layout_title);
        timerView = findViewById(R.id.timerView);
        ll_play_lives = findViewById(R.id.ll_play_lives);
        appVideoLoading = findViewById(R.id.iv_loading);
        mLayoutContent = findViewById(R.id.layout_content);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mRootMatchInfo = findViewById(R.id.root_match_info);
        mLayoutAnim = findViewById(R.id.layout_anim);
        animView = findViewById(R.id.wv_anim);
        appAnimLoading = findViewById(R.id.app_anim_loading);
        findViewById(R.id.iv_back).setOnClickListener(v -> handleBackPress());
        mBtnLinkTv = findViewById(R.id.iv_suppend);
        // Casting uses the replay URL when one is set and is not 暂无; otherwise it needs a stream
        // already chosen by playback and that stream's mirrorUrl, with a toast for each missing
        // piece.
        mBtnLinkTv.setOnClickListener(v -> {
            if (!ExampleUtil.isEmpty(videoUrl)) {
                if (!videoUrl.equals("暂无")) {
                    ActivityLinkTv.launch(videoUrl);
                } else {
                    ToastUtils.showLong("没有投屏链接");
                }
            } else {
                if (curLiveUrl == null) {
                    ToastUtils.showLong("请先用手机播放比赛");
                    return;
                }
                if (TextUtils.isEmpty(curLiveUrl.mirrorUrl)) {
                    ToastUtils.showLong("没有投屏链接");
                    return;
                }
                ActivityLinkTv.launch(curLiveUrl.mirrorUrl);
            }
        });
        findViewById(R.id.iv_more).setOnClickListener(v -> {
            shareSystem();
        });
        mBtnPip = findViewById(R.id.iv_pip);
        // Without the overlay permission a bottom sheet offers the in-app window, the permission
        // request or cancel; with it, the floating window starts at once.
        mBtnPip.setOnClickListener(v -> {
            boolean granted = XXPermissions.isGrantedPermission(XQ.getApplication(), Permission.SYSTEM_ALERT_WINDOW);
            if (!granted) {
                //弹框，引导点击开启按钮
                showSystemFloatDialog();
                return;
            }
            startFloatWindow();
        });
    }

    /**
     * Fetches the share text, then opens the system share sheet with the text followed by the URL.
     * isSharing makes the next onResume set canFloatVideo back to true; on failure only a toast is
     * shown and the flags stay as they were.
     */
    private void shareSystem() {
        XQ.showLoadingDialog();
        ApiLoader.getAppShareText()
                .subscribe(respAppShare -> {
                    XQ.dismissLoadingDialog();
                    canFloatVideo = false;
                    isSharing = true;
                    new Share2.Builder(mActivity)
                            .setContentType("text/plain")
                            .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                            .setTitle(respAppShare.share_txt)
                            .build()
                            .shareBySystem();
                }, throwable -> {
                    XQ.dismissLoadingDialog();
                    Timber.e(throwable, "分享异常");
                    ToastUtils.showLong("分享失败！请稍后重试");
                });
    }

    /**
     * Fills the collapsed toolbar from mMatchEntry, so it must run after setupAll stores the
     * entry. matchtime is parsed as yyyy-MM-dd HH:mm:ss; the small label gets the name plus HH:mm
     * and the title the name plus MM-dd HH:mm.
     */
    void initToolbar() {
        mToobarHomeScore = findViewById(R.id.tv_toolbar_home_score);
        mToobarAwayScore = findViewById(R.id.tv_toolbar_away_score);
        TextView tvToolbarTime = findViewById(R.id.tv_toolbar_time);
        ImageView ivHomeTeam = findViewById(R.id.iv_toolbar_home_logo);
        ImageView ivAwayTeam = findViewById(R.id.iv_toolbar_away_logo);
        Date date = TimeUtils.string2Date(mMatchEntry.matchtime, "yyyy-MM-dd HH:mm:ss");
        String scheduleTime = String.format("%s %s", mMatchEntry.name, TimeUtils.date2String(date, "HH:mm"));
        String toolbarTitle = String.format("%s  %s", mMatchEntry.name, TimeUtils.date2String(date, "MM-dd HH:mm"));
        tvToolbarTime.setText(scheduleTime);
        mToolbarTitle.setText(toolbarTitle);
        mToobarHomeScore.setText(mMatchEntry.homeScore);
        mToobarAwayScore.setText(mMatchEntry.awayScore);
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, ivHomeTeam);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, ivAwayTeam);
    }

    /**
     * Builds the expanded header: countdown or status text, team names with 待定 when missing, logos
     * with the launcher icon as fallback, and the live and animation buttons whose visibility
     * depends on what the match offers.
     */
    private void initMatchDetailMiddle() {
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        this.tvMatchStatus = tvTime;
        ImageView homeTeamLogo = (ImageView) findViewById(R.id.iv_home_logo);
        TextView homeTeamName = (TextView) findViewById(R.id.tv_home_name);
        ImageView awayTeamLogo = (ImageView) findViewById(R.id.iv_away_logo);
        TextView awayTeamName = (TextView) findViewById(R.id.tv_away_name);
        this.mTopTeamScore = findViewById(R.id.tv_score);
        // The score text is set only when the home score is non-empty, formatted like 2 - 1.
        if (!ExampleUtil.isEmpty(mMatchEntry.homeScore))
            mTopTeamScore.setText(String.format("%s - %s", mMatchEntry.homeScore, mMatchEntry.awayScore));
        ImageView ivTopBg = findViewById(R.id.top_match_bg_logo);
        if (2 == mMatchEntry.type) {
            ivTopBg.setImageResource(R.mipmap.ic_match_detail_bg_basketball);
        }

        // Status code 1 with a known kick-off time swaps the status text for a countdown timer;
        // any other status shows status_up_name instead.
        if (mMatchEntry.matchStatus.getCode() == 1 && (!ExampleUtil.isEmpty(mMatchEntry.matchtime))) {
//            隐藏时间
            this.tvMatchStatus.setVisibility(View.GONE);
//            显示倒计时
            timerView.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
//            当前时间
            String curTime = TimeUtils.date2String(new Date(), simpleDateFormat);
            String matchTime = mMatchEntry.matchtime;
            Timber.e("diff=" + TimeUtils.getFitTimeSpan(matchTime, curTime, simpleDateFormat, 4));
            try {
                Date nTime = simpleDateFormat.parse(matchTime);
                Date cTime = simpleDateFormat.parse(curTime);

                // Splits the millisecond gap into days, hours, minutes and seconds. Example:
                // 90061000 ms gives 1 day (86400000), then 1 hour from the remaining 3661000, then
                // 1 minute from 61000, leaving 1 second.
                long diffLong = nTime.getTime() - cTime.getTime();
                long ss = 1000;
                long mi = ss * 60;
                long hh = mi * 60;
                long dd = hh * 24;

                long days = diffLong / dd; //天
                long hours = (diffLong - days * dd) / hh; //小时
                long minutes = (diffLong - days * dd - hours * hh) / mi; //分钟
                // Works in whole seconds after subtracting the larger units, so leftover
                // milliseconds are dropped.
                long second = diffLong / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                Timber.e("diffLong=" + diffLong);
                Timber.e("days=" + days);
                Timber.e("hours=" + hours);
                Timber.e("minutes=" + minutes);
                Timber.e("second=" + second);
                timerView.setTime((int) days, (int) hours, (int) minutes, (int) second);
                timerView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(mMatchEntry.status_up_name);
        }

        if (!ExampleUtil.isEmpty(mMatchEntry.hteam_name)) {
            homeTeamName.setText(mMatchEntry.hteam_name);
        } else {
            homeTeamName.setText("待定");
        }
        if (!ExampleUtil.isEmpty(mMatchEntry.ateam_name)) {
            awayTeamName.setText(mMatchEntry.ateam_name);
        } else {
            awayTeamName.setText("待定");
        }
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, homeTeamLogo, R.mipmap.ic_launcher);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, awayTeamLogo, R.mipmap.ic_launcher);


        // The live button shows for a replay URL other than 暂无, relabelled 回放 with a replay icon,
        // or when getCanPlayLives finds at least one playable stream.
        TextView tvLiveUrl = findViewById(R.id.tv_live);
        if (!ExampleUtil.isEmpty(videoUrl)) {
            if (!videoUrl.equals("暂无")) {
                tvLiveUrl.setVisibility(View.VISIBLE);
                tvLiveUrl.setText("回放");
                Drawable d = getResources().getDrawable(R.mipmap.icon_playback);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                tvLiveUrl.setCompoundDrawables(d, null, null, null);
            }
        } else {
            List canPlayLives = getCanPlayLives();
            if (canPlayLives.size() > 0) {
                tvLiveUrl.setVisibility(View.VISIBLE);
            }
        }
        // With nothing to play here, any floating video is paused, its window closed and its view
        // reset.
        if (tvLiveUrl.getVisibility() != View.VISIBLE) {
            //没有直播,不允许用悬浮窗播放
            if (PIPManager.getInstance().getFloatVideoView() != null) {
                Timber.d("有悬浮窗干掉");
                PIPManager.getInstance().pauseAll();
                PIPManager.getInstance().stopFloatWindow();
                PIPManager.getInstance().resetVideoView();
            }
        }


        // Tapping starts playback and sets saveFlag so onDestroy stores the replay URL under
        // sp_url; the layout switches here only if the tagged view is already playing, otherwise
        // playLive switches it once playback is set up.
        tvLiveUrl.setOnClickListener(v -> {
            Timber.e("点击视频直播：" + mMatchEntry.live_urls);
            playLive(false);
            saveFlag = true;
            mBtnLinkTv.setVisibility(View.VISIBLE);
            if (PIPManager.getInstance().isPlayingByTag(mFloatVideoTag)) {
                Timber.d("播放中,显示计分板");
                playLiveShow();
            }
        });

        TextView tvAnim = findViewById(R.id.tv_anim);
        List<String> canPlayAnim = getCanPlayAnim();
        // The animation button needs at least one cartoon entry whose name contains 動画-free
        // matching via getCanPlayAnim, meaning a name containing 动画, and a status code other than
        // 1.
        if (canPlayAnim.size() > 0) {
            if (mMatchEntry.matchStatus.getCode() != 1) {
                tvAnim.setVisibility(View.VISIBLE);
                tvAnim.setOnClickListener(v -> {
                    Timber.e("点击动画直播：" + mMatchEntry.live_cartoon_url);
                    playAmin();
                });
            }
        }
    }

    /**
     * Stores the new entry, then builds the toolbar, header, tabs and match info. The chat tab
     * gets a real room id only when the requested stream name belongs to an index-0 stream; the
     * tabs are then built when the room id request answers, with 0 if its code is not 0 or it
     * fails, while every other path builds them at once with 0.
     */
    private void setupAll(MatchEntry s) {
        mMatchEntry = s;

        initToolbar();
        initMatchDetailMiddle();
        //数据获取OK
        boolean isLive = !(ExampleUtil.isEmpty(mPlayLiveUrlName));
        if (isLive) {
            boolean globalLiveurls = isGlobalLiveurls(mPlayLiveUrlName, mMatchEntry.live_urls);
            if (globalLiveurls) {
                List<MatchEntry.LiveUrl> liveurls = getGlobalLiveurls(mMatchEntry.live_urls);
                if (liveurls.size() > 0) {
                    for (int i = 0; i < liveurls.size(); i++) {
                        if (liveurls.get(i).index == 0) {
                            if (mPlayLiveUrlName.equals(liveurls.get(i).name)) {
                                // Only the first index-0 entry with the requested name is used;
                                // the break stops the loop once its room request is sent.
                                ApiLoader.getRoomId(mMatchEntry.type, mMatchEntry.id, liveurls.get(i).room_num + "").subscribe(entryRoomID -> {
                                    Timber.e("initTabLayout获取主播聊天室成功roomid=" + entryRoomID.getRoomid());
                                    if (entryRoomID.getCode().equals("0")) {
                                        initTabLayout(entryRoomID.getRoomid());
                                        num = entryRoomID.getRoomid();
                                    }else {
                                        initTabLayout("0");
                                    }
                                }, throwable -> {
                                    Timber.e(throwable, "获取指定主播聊天室失败");
                                    initTabLayout("0");
                                });
                                break;
                            }
                        }
                    }
                } else {
                    initTabLayout("0");
                }
            } else {
                Timber.d("不是主播流");
                initTabLayout("0");
            }

        } else {
            initTabLayout("0");
        }
        initMatchInfo();
        //默认启动直播
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Two seconds after setup this picks what to autoplay: a name containing 动画
                    // starts the animation, a replay is not autoplayed, a named live stream plays
                    // when any stream is playable, and with no name autoPlayLive decides.
                    Timber.d("[自动播放] aLong=" + aLong);
                    if (!TextUtils.isEmpty(mPlayLiveUrlName)) {
                        Timber.d("自动播放 mPlayLiveUrlName=" + mPlayLiveUrlName);
                        if (mPlayLiveUrlName.contains("动画")) {
                            playAmin();
                        } else if (!ExampleUtil.isEmpty(videoUrl)) {
                            Timber.d("回放不需要自动播放");
                        } else {
                            List canPlayLives = getCanPlayLives();
                            if (canPlayLives.size() > 0) {
                                playLive(false);
                                Timber.d("自动播放");
                            }
                        }
                    } else {
                        Timber.d("mPlayLiveUrlName为空");
                        autoPlayLive();
                    }
                });
//        显示直播比分
        if (PIPManager.getInstance().isPlayingByTag(mFloatVideoTag)) {
            // When the tagged view is already playing, such as one kept alive by PIPManager, the
            // video layout is shown straight away.
            Timber.d("播放中,显示计分板");
            playLiveShow();
        }
    }


    /**
     * Plays only with no replay URL, a non-empty live_urls and no view held by PIPManager for this
     * tag, since onResume reattaches an existing view. One entry with status 1 is enough to call
     * playLive, which then picks and probes the stream itself.
     */
    private void autoPlayLive() {
        if (!ExampleUtil.isEmpty(videoUrl)) {
//                    回放不需要自动播放
            Timber.d("回放不需要自动播放");
        } else {
            if (mMatchEntry.live_urls.isEmpty()) {
                return;
            }
            //有悬浮的不需要自动播放,在onResume后会播放
            MyVideoView videoViewByTag = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
            if (videoViewByTag == null) {
                for (MatchEntry.LiveUrl liveUrl : mMatchEntry.live_urls) {
                    if (1 == liveUrl.status) {
                        playLive(false);
                        break;
                    }
                }
                Timber.d("开始自动播放");
            } else {
                Timber.d("播放器不为空，走onResume逻辑");
            }
        }
    }

    /**
     * Sets the PIPManager tag from the match id; it must run before anything asks PIPManager for
     * this match's view, which is why onCreate calls it before the detail request.
     */
    private void initVideoPlayer() {
        mFloatVideoTag = "pip" + mMatchId;
        Timber.e("%s=activity 浮动视频tag=%s", this.hashCode(), mFloatVideoTag);
        mPlayerContainer = findViewById(R.id.player_container);
    }

    /**
     * Saves match type, id and the current stream as JSON in SPUtils, the stream under
     * live_url_item which onCreate reads back, then hands the tagged view to PIPManager's floating
     * window and returns this screen to the plain detail layout. ActivityVideo, not this class, is
     * registered as PIPManager's target activity.
     */
    public void startFloatWindow() {
        SPUtils.getInstance().put("match_type", mMatchType);
        SPUtils.getInstance().put("match_id", mMatchId);
        String curLiveUrlJson = JSON.toJSONString(curLiveUrl);
        SPUtils.getInstance().put("live_url_item", curLiveUrlJson);
        setPlayLiveBg();
        //需要跳转到的页面
        PIPManager.getInstance().setActClass(ActivityVideo.class);
        PIPManager.getInstance().startFloatWindow(mFloatVideoTag);
        resetToolbar();

    }

    //加载详情数据
    private void requestMatchDetail(int matchType, int matchId) {
        // Sends the login token and user id when a user is logged in, else an empty token and 0.
        // On success setupAll runs first and only then is the old socket closed and a new one
        // opened, so the connection uses the new entry's token and status.
        XQ.showLoadingDialog();
        String token = "";
        int userId = 0;
        if (ServiceXQ.get().getLoginUser() != null) {
            token = ServiceXQ.get().getLoginUser().token;
            userId = ServiceXQ.get().getLoginUser().id;
        }
        ApiLoader.getMatchDetail(matchType, matchId, token, userId)
                .subscribe(s -> {
                    setupAll(s);
                    closeWs();
                    connectWs();   //连接上websocket
                    XQ.dismissLoadingDialog();
                }, throwable -> {
                    XQ.dismissLoadingDialog();
                    Timber.e(throwable, "请求比赛详情数据失败");
                    ToastUtils.showLong("获取比赛详情失败");
                });
    }

    /**
     * Tab order: chat, statistics when hascount is 1, data, lineup for football with haslineup 1,
     * live, index, and ranking for basketball. Example: basketball with hascount 1 yields six
     * tabs, chat at 0, statistics at 1 and data at 2.
     */
    private void initTabLayout(String roomNum) {
        Timber.d("initTabLayout");
        //设置tablayout数据
        List<String> titleList = new ArrayList<>();
        // 1. 初始化TabFragment集合
//        添加文字聊天的Fragment
        titleList.add("聊天");
        mFragments.clear();
        mFragments.add(FragmentMatchChatList.newInstance(mMatchEntry, roomNum));

        if (1 == mMatchEntry.hascount) {
            titleList.add("统计");
            mFragments.add(FragmentMatchBasketballStat.newInstance(mMatchEntry));
        }
        if (mMatchEntry.type == 2) {
            titleList.add("数据");
            mFragments.add(FragmentMatchBasketballData.newInstance(mMatchEntry));
        } else {
            titleList.add("数据");
            mFragments.add(FragmentMatchFootballData.newInstance(mMatchEntry));
            if (1 == mMatchEntry.haslineup) {
                titleList.add("阵容");
                mFragments.add(FragmentMatchFootballLineup.newInstance(mMatchEntry));
            }
        }
//      添加视频直播的Fragment
        titleList.add("直播");
        if (mMatchEntry.type == 2) {
            mFragments.add(FragmentMatchBasketballLive.newInstance(mMatchEntry));
        } else {
            mFragments.add(FragmentMatchFootballLive.newInstance(mMatchEntry));
        }
//        Rxjava限流
        if (mTabDisposable != null) mTabDisposable.dispose();
        // Tab taps and page swipes feed one stream: throttleLast keeps only the last position in
        // each 500 ms window and delivers it on the main thread, so tapping positions 1, 2 and 3
        // within 200 ms calls onFragmentChange once, with 3.
        mTabDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Throwable {
                // The emitter is captured when the subscription runs on the io scheduler; the
                // listeners below use it to push positions.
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

        titleList.add("指数");
        if (mMatchEntry.type == 2) {
            mFragments.add(FragmentMatchBasketballNumber.newInstance(mMatchEntry));
        } else {
            mFragments.add(FragmentMatchFootballNumber.newInstance(mMatchEntry));
        }

        if (mMatchEntry.type == 2) {
            titleList.add("榜单");
            mFragments.add(FragmentMatchBasketballRoll.newInstance(mMatchEntry));
        }

        // 2. 绑定数据
        ViewPager viewPager = findViewById(R.id.view_page);
        SlidingTabLayout tabLayout = findViewById(R.id.video_tab_layout);
        Timber.d("titleList=" + titleList);
        tabLayout.setViewPager(viewPager, getSupportFragmentManager(), titleList, mFragments);
        // Type 3 hides the tab bar while the pager is still bound to the fragments.
        if (mMatchType == 3) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // 3. 联动设置 意味着要在关联之后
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

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mEmitter.onNext(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Tells a FragmentBase it is shown, then adjusts the header: the chat tab hides the toolbar
     * info, pins the app bar and hides the related-match button; other tabs show that button when
     * related matches exist and allow app bar scrolling only when neither video nor animation is
     * showing.
     */
    private void onFragmentChange(int position) {
//        取出选中及先前选中的
        Fragment curFragment = mFragments.get(position);
        Timber.d("选中" + position + "  fragment=" + curFragment);
        if (curFragment instanceof FragmentBase) {
            ((FragmentBase) curFragment).onShowXQ();
        }

        // 聊天Fragment,不需要隐藏Toolbar跟Appbar
        if (curFragment instanceof FragmentMatchChatList) {
            mLayoutContent.setAlpha(1);
            mToolbarTitle.setAlpha(1);
            mToolbarInfo.setAlpha(0);
            setAppbarScroll(false);
            btn_vs.setVisibility(View.GONE);
        } else {
            if (mMatchEntry.likeMatchList.size() > 0) {
                btn_vs.setVisibility(View.VISIBLE);
            }
            // 恢复Toolbar跟Appbar
            if (isAniming) return;
            if (isVideoing) return;
            setAppbarScroll(true);
        }

    }

    private void showAnimLoading() {
        Timber.d("显示加载中");
        if (appAnimLoading != null) {
            appAnimLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideAnimLoading() {
        if (appAnimLoading != null) {
            appAnimLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Stops and resets any PIPManager video, then switches to the animation layout and pins the
     * app bar. Cartoon URLs are probed off the main thread and the first one answering 200 is
     * loaded in AgentWeb; when AgentWeb already exists it reloads its current page rather than
     * loading the URL just found.
     */
    private void playAmin() {
        PIPManager.getInstance().pauseAll();
        PIPManager.getInstance().stopFloatWindow();
        PIPManager.getInstance().resetVideoView();
        resetToolbar();
        isAniming = true;
        setAppbarScroll(false);
        mRlContainer.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mToolbarInfo.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mLayoutAnim.setVisibility(View.VISIBLE);
//        从本地获取动画直播
        showAnimLoading();
        Flowable.just(mMatchEntry.live_cartoon_url)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<MatchEntry.LiveUrl>, String>() {
                    @Override
                    public String apply(List<MatchEntry.LiveUrl> live_cartoon_url) throws Throwable {
                        // Returning null, when no URL passes the probe, makes RxJava signal an
                        // error, so the user sees the toast from the error consumer; a malformed
                        // URL ends the same way.
                        for (MatchEntry.LiveUrl url : live_cartoon_url) {
                            boolean check = checkVideoUrlStatus(url.url);
                            if (check) {
                                return url.url;
                            }
                        }
                        return null;
                    }
                }).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    if (mAgentWeb != null) {
                        mAgentWeb.getUrlLoader().reload();
                    } else {
                        mAgentWeb = AgentWeb.with(mActivity)
                                .setAgentWebParent(animView, new LinearLayout.LayoutParams(-1, -1))
                                .useDefaultIndicator()
                                .additionalHttpHeader(url, getHeader())
                                .setWebChromeClient(mWebChromeClient)
                                .setWebViewClient(mWebViewClient)
                                .createAgentWeb()
                                .ready()
                                .go(url);
                    }
                }, throwable -> {
                    Timber.e(throwable, "动画直播异常:");
                    Toast toast = Toast.makeText(getApplicationContext(), "当前直播不可用,请稍后再试", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 250);
                    toast.show();
                });


    }

    private AgentWeb mAgentWeb;
    private WebViewClient mWebViewClient = new com.just.agentweb.WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted url=" + url);
        }
    };
    /**
     * Hides the loading overlay once progress reaches 100; this is the only place the overlay
     * shown by showAnimLoading is hidden.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Timber.d("web加载进度调 newProgress=" + newProgress);
            if (newProgress >= 100) {
                hideAnimLoading();
            }
        }
    };

    /**
     * handleBackPress returns true on every path, so the default back handling below is not
     * reached.
     */
    @Override
    public void onBackPressed() {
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
     * Pauses the web view and stops the watch counter, so time spent in the background is not
     * counted.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        mHander.removeCallbacks(mCounter);
        super.onPause();
    }

    /**
     * Restarts the watch counter and, when PIPManager still holds a view for this tag, pulls it
     * out of the floating window. If the container already holds a view, resuming playback is
     * enough; otherwise the view is detached from its old parent, given a new controller built
     * from the saved stream name and danmaku switch, placed in the container and restarted.
     */
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        mHander.postDelayed(mCounter, 1000);
        MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
        if (videoView != null) {
            PIPManager.getInstance().stopFloatWindow();
            Timber.d("onResume mPlayerContainer.getChildCount()=" + mPlayerContainer.getChildCount());
            // A child already in the container means the view stayed on this screen, so only
            // playback is resumed.
            if (mPlayerContainer.getChildCount() > 0) {
                videoView.resume();
                return;
            }
            Utils.removeViewFormParent(videoView);
            setPlayLiveBg();
            playLiveShow();
            setAppbarScroll(false);
            VideoController controller = new VideoController(this);
            boolean isLiveUrl = ExampleUtil.isEmpty(videoUrl);

            Timber.d("onResume getDefinitionName=" + getDefinitionName());
            // Reloads the stream playLive saved as JSON, so casting and later switches refer to
            // the stream that was playing in the floating window.
            String curLiveUrl = SharedPreferencesUtil.getString(XQ.getApplication(), "CUR_LIVEURL", "");
            MatchEntry.LiveUrl liveUrl = JSON.parseObject(curLiveUrl, MatchEntry.LiveUrl.class);
            this.curLiveUrl = liveUrl;
            controller.addDefaultControlComponent("", isLiveUrl
                    , SharedPreferencesUtil.getString(XQ.getApplication(), "LIVE_NAME", "")
                    , onDefinitionChanged -> {
                        Timber.e("onDefinitionChanged");
                        initPopWindow(onDefinitionChanged);
                    }, isDanmau -> {
                        isOpenDanmaku = isDanmau;
                        SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isOpenDanmaku);
                        if (isOpenDanmaku) {
                            showDanMu();
                        } else {
                            hideDanMu();
                        }
                    });
            videoView.setVideoController(controller);

            // The danmaku view may still sit in an earlier controller; it is removed from its
            // parent first because a view can have only one parent, then added to the new
            // controller for live streams only.
            if (mMyDanmakuView != null) {
                if (mMyDanmakuView.getParent() != null) {
                    if (mMyDanmakuView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mMyDanmakuView.getParent()).removeView(mMyDanmakuView);
                    }
                }
                controller.removeView(mMyDanmakuView);
                Timber.d("[onResume] mMyDanmakuView不为空，移除");
            } else {
                Timber.d("[onResume] mMyDanmakuView为空，新建");
                mMyDanmakuView = new MyDanmakuView(this);
            }
            Timber.d("[onResume] mMyDanmakuView=" + mMyDanmakuView.toString());
            controller.setPlayState(VideoView.STATE_PLAYING);
            if (isLiveUrl) {
                controller.addControlComponent(mMyDanmakuView);
            }

            mPlayerContainer.addView(videoView);
            // The switch is re-read from preferences, where every controller's danmaku toggle also
            // writes it.
            isOpenDanmaku = (boolean) SharedPreferencesUtil.getBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", true);
            boolean isPlay = videoView.isPlaying();
            if (!isPlay) videoView.resume();
            if (isOpenDanmaku) {
                showDanMu();
                try {
                    // Both branches restart the view with replay(false); only the danmaku
                    // visibility differs.
                    videoView.replay(false);
                    Timber.d("[onResume] isPlay=" + isPlay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("[onResume] 弹幕打开状态");
            } else {
                hideDanMu();
                try {
                    videoView.replay(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.d("[onResume] 弹幕关闭状态");
            }
        }

        Timber.d("[onResume]");
        // Coming back from the share sheet re-enables floating video.
        if (isSharing) {
            Timber.d("分享返回，恢复浮窗");
            isSharing = false;
            canFloatVideo = true;
        }
    }

    /**
     * Uploads watch time in whole minutes, only from five minutes on: 299 seconds gives 4 and is
     * skipped, 300 gives 5 and is sent. Then it unregisters from RxBus, stops the home watcher,
     * tab stream, countdown and socket, and releases the danmaku view when a tagged video view
     * still exists.
     */
    @Override
    protected void onDestroy() {
        int sum = this.mCount / 60;
        if (sum >= 5) {
            Log.e("测试", "大于五分钟上传");
            okHttpConnect.submitWatch(sum);
        } else {
            Log.e("测试", "时间不够不上传sum=" + sum);
        }
        Timber.d("销毁视频页=" + this + " -> onDestroy");
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        RxBus.get().unregister(this);
        mHomeWatcher.stopWatch();
        if (mTabDisposable != null) mTabDisposable.dispose();
        timerView.stop();


        //退出页面时保存url
        if (saveFlag) {
            // saveFlag is set only by tapping the live button; playLive seeks within a replay
            // whose URL matches this saved value.
            SPUtils.getInstance().put("sp_url", videoUrl);
        }


        //停止并关闭 websocket
        closeWs();

        //避免内存泄漏清理内部对象引用
        MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
        //释放弹幕控件
        if (videoView != null) {
            // The danmaku view is released and nulled only when a tagged video view still exists;
            // otherwise it is left as it is.
            if (mMyDanmakuView != null) {
                videoView.removeView(mMyDanmakuView);
                mMyDanmakuView.release();
                mMyDanmakuView = null;
            }
        } else {
            Log.e("测试", "哈哈");
        }
        super.onDestroy();
    }

    /**
     * First lets PIPManager consume the press for this tag. Otherwise a playing tagged view is
     * paused and dropped from PIPManager, and an animation with AgentWeb stops loading and returns
     * to the detail layout without finishing; any other case, including an exception, finishes the
     * activity. Every path returns true.
     */
    boolean handleBackPress() {
        try {
            Timber.d("handleBackPress");
            if (PIPManager.getInstance().onBackPressByTag(mFloatVideoTag)) {
                return true;
            }
            boolean isPlay = PIPManager.getInstance().isPlayingByTag(mFloatVideoTag);
            MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
            Timber.d("[onPausePressed]  isPlay=" + isPlay);
            if (isPlay && videoView != null) {
                videoView.pause();
                PIPManager.getInstance().resetVideoView();
                PIPManager.getInstance().deleteVideoViewByTag(mFloatVideoTag);
            }
            if (isAniming && mAgentWeb != null) {
                mAgentWeb.getUrlLoader().stopLoading();
                resetToolbar();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timber.d("主动退出页面");
        finish();
        return true;
    }

    /**
     * Back key presses go through handleBackPress, which always consumes them; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onkeydown keyCode=" + keyCode + "  event=" + event);
//        按下返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Timber.d("按了返回键");
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Request headers for replay, live playback and the animation page; they carry the same values
     * the probe in checkVideoUrlStatus sends, so a stream is fetched the way it was checked.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        header.put("Accept", "*/*");
        header.put("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        header.put("Referer", "https://live-player.example/player/2/1/0/3574660");
        return header;
    }

    /**
     * Runs on the io scheduler in both callers because the connection blocks on the network. Only
     * status 200 counts as usable; any other status is logged, with its error body when there is
     * one.
     */
    private boolean checkVideoUrlStatus(String url) throws Exception {

        // A malformed url throws here and ends the whole search in the caller; a failure to
        // connect counts as an unusable stream, so the caller moves on to the next one.
        HttpURLConnection connect = (HttpURLConnection) new URL(url).openConnection();
        connect.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        connect.setRequestProperty("Accept", "*/*");
        connect.setRequestProperty("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        connect.setRequestProperty("Referer", "https://live-player.example/player/2/1/0/3574660");
        int code;
        try {
            code = connect.getResponseCode();
        } catch (Exception e) {
            Timber.e(e, "#检测直播流连接的状态# 直播连接=%s", url);
            return false;
        }
        Timber.e("#检测直播流连接的状态# 直播连接=%s 状态码=%s", url, code);
        if (code == 200) {
            return true;
        }
        // getErrorStream can be null when there is no error body, and then there is nothing to
        // read.
        if (connect.getErrorStream() == null) {
            Timber.e("#检测直播流连接的状态# 直播流不可用！状态码:%s", code);
            return false;
        }
        // The error body only feeds the log; a failure while reading it propagates to the caller
        // like a malformed URL.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connect.getErrorStream()));

        StringBuilder text = new StringBuilder();
        String lineStr;
        while ((lineStr = reader.readLine()) != null) {
            text.append(lineStr);
        }
        Timber.e("#检测直播流连接的状态# " + String.format("直播流不可用！状态码:%s 错误信息:%s", code, text));
        return false;
    }

    /**
     * Changes the scroll flags of the app bar's first child: SCROLL with EXIT_UNTIL_COLLAPSED lets
     * the header collapse as content scrolls, while ENTER_ALWAYS without SCROLL leaves it fixed,
     * because the other flags only take effect together with SCROLL. Setting the params back is
     * what applies the change.
     */
    void setAppbarScroll(boolean isEnableScroll) {
        //拿到ToolBar对应的层
        View view = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
        if (isEnableScroll) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        //然后设置回去
        view.setLayoutParams(params);
    }

    /**
     * Returns to the plain detail layout: clears both playback flags, allows scrolling, shows
     * header content, and hides the player, animation area, match-info strip and the cast and
     * float buttons.
     */
    void resetToolbar() {
        isAniming = false;
        isVideoing = false;
//        设置appToobar可以滚动
        setAppbarScroll(true);
        mRlContainer.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.VISIBLE);
        mToolbarInfo.setVisibility(View.VISIBLE);
        llTop.setVisibility(View.VISIBLE);
        mPlayerContainer.setVisibility(View.GONE);
        mLayoutAnim.setVisibility(View.GONE);
        mRootMatchInfo.setVisibility(View.GONE);
        mBtnLinkTv.setVisibility(View.GONE);
        mBtnPip.setVisibility(View.GONE);
    }

    /**
     * Time of the last accepted tap on the related-match button; starting at 0 lets the first tap
     * through.
     */
    private long firstTime = 0; //避免手抖,重复点击会多次跳转bug

    /**
     * Fills the match-info strip and wires its controls; it also assigns btn_vs, matchStatus, time
     * and img_time_line, which onFragmentChange and the event handlers use later.
     */
    private void initMatchInfo() {
        btn_vs = findViewById(R.id.btn_vs);
        TextView homeName = findViewById(R.id.team_left);
        ImageView homeLogo = findViewById(R.id.team_left_logo);

        TextView awayName = findViewById(R.id.team_right);
        ImageView awayLogo = findViewById(R.id.team_right_logo);

        matchStatus = findViewById(R.id.match_status);
        time = findViewById(R.id.time);
        img_time_line = findViewById(R.id.img_time_line);

        TextView matchScore = findViewById(R.id.match_score);
        ImageView ivType = findViewById(R.id.match_type_logo);

        homeName.setText(mMatchEntry.hteam_name);
        awayName.setText(mMatchEntry.ateam_name);
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, homeLogo);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, awayLogo);
        // The clock text is set only while the status view is visible; otherwise the blinking time
        // marker is hidden and its animation cleared.
        matchStatus.setText(mMatchEntry.status_up_name);
        //判断是否显示时间
        if (matchStatus.getVisibility() == View.VISIBLE) {
            time.setText(mMatchEntry.time);
        } else {
            //未开赛闪烁时间停止闪烁
            img_time_line.setVisibility(View.INVISIBLE);
            img_time_line.clearAnimation();
        }
        if (MatchStatus.UN_START == mMatchEntry.matchStatus) {
            matchScore.setText("VS");
        } else {
            matchScore.setText(mMatchEntry.score);
        }

        if (1 == mMatchEntry.type) {
            ivType.setImageResource(R.mipmap.ic_default_football);
        } else {
            ivType.setImageResource(R.mipmap.ic_default_basketball);
        }
        // The text is picked from the flag before it flips: from the start the first tap keeps the
        // score, the second shows VS, the third the score again, and a match that has not started
        // always shows VS.
        ivType.setOnClickListener(v -> {
            if (isHideScore) {
                matchScore.setText("VS");
            } else if (MatchStatus.UN_START == mMatchEntry.matchStatus) {
                matchScore.setText("VS");
            } else {
                matchScore.setText(mMatchEntry.score);
            }
            isHideScore = !isHideScore;
        });
        // The type icon rotates only while the match is in progress.
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
            ivType.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));

        } else {
            ivType.clearAnimation();
        }
        // 相关比赛
        if (mMatchEntry.likeMatchList.size() > 0) {
            btn_vs.setVisibility(View.VISIBLE);
            btn_vs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long curTime = System.currentTimeMillis();
                    // Taps count only when more than 2000 ms after the last accepted one: with
                    // taps at 0, 1500 and 2500 ms, the dialog opens at 0 and 2500.
                    if (curTime - firstTime > 2000) {
                        FragmentMatchFootBallSimilarDetails.show(
                                getSupportFragmentManager(), mMatchEntry.likeMatchList);
                        firstTime = curTime;
                    } else {
                        Timber.e("点击太快");
                    }
                }
            });
        }

        // 篮球赛按比赛状态选择默认页
        if (2 == mMatchEntry.type) {
            // Basketball opens on a page chosen by status_up: 1 selects index 2 and 2 selects
            // index 1. Which tab that is depends on hascount: with statistics, index 2 is data and
            // 1 statistics; without, index 2 is live and 1 data.
            ViewPager viewPager = findViewById(R.id.view_page);
            if (mMatchEntry.status_up == 1) {
                viewPager.setCurrentItem(2);
            } else if (mMatchEntry.status_up == 2) {
                viewPager.setCurrentItem(1);
            }
        }
    }


    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeVedio(EventFreshMatchDetail t) {
        Timber.d("加载另外的比赛t=" + t);
        // Refreshing reloads the same match id and type. setupAll then rebuilds its tab fragments
        // in mFragments.
        requestMatchDetail(mMatchType, mMatchId);
    }

    /**
     * Updates the header and toolbar scores from the event; the info strip score changes only
     * while the match is in progress, and each view is skipped while still null.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventMatchDataChange(EventMatchDataChange event) {
        Timber.d("收到比赛数据变动事件event=" + event);
        TextView match_score = findViewById(R.id.match_score);
        if (mMatchEntry != null &&
                mMatchEntry.matchStatus != null &&
                MatchStatus.MATCHING == mMatchEntry.matchStatus && match_score != null) {
            match_score.setText(event.homeScore + "-" + event.awayScore);
        }
        if (mToobarHomeScore != null) {
            mToobarHomeScore.setText(event.homeScore);
        }
        if (mToobarAwayScore != null) {
            mToobarAwayScore.setText(event.awayScore);
        }
        if (mTopTeamScore != null) {
            mTopTeamScore.setText(String.format("%s - %s", event.homeScore, event.awayScore));
        }
    }

    /**
     * Handles the online events the socket listener posts, ignoring those for other matches, and
     * updates scores, status texts and the match clock.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallOnline(EventPlayerOnline event) {
        Timber.d("收到足球直播事件 msgtype=1 event=" + event.toString());
        if (mMatchEntry != null) {
            if (mMatchEntry.id == event.getMid()) {
                // The score arrives as home-away text: 2-1 splits into 2 and 1, and text without a
                // dash leaves every score view unchanged.
                String[] score = event.getScore().split("-");
                TextView match_score = findViewById(R.id.match_score);
                if (score.length > 1) {
                    if (MatchStatus.MATCHING == mMatchEntry.matchStatus && match_score != null) {
                        match_score.setText(score[0] + "-" + score[1]);
                    }
                    if (mToobarHomeScore != null) {
                        mToobarHomeScore.setText(score[0]);
                    }
                    if (mToobarAwayScore != null) {
                        mToobarAwayScore.setText(score[1]);
                    }
                    if (mTopTeamScore != null) {
                        mTopTeamScore.setText(String.format("%s - %s", score[0], score[1]));
                    }
                }
                //表头区域比赛状态和时间的修改
                if (tvMatchStatus.getVisibility() == View.VISIBLE) {
                    setMatchStatus(event, tvMatchStatus);
                }
                //基本信息比赛状态和时间的修改
                if (matchStatus.getVisibility() == View.VISIBLE) {
                    setMatchStatus(event, matchStatus);
                    //时间的修改
                    Timber.d("event.getTime()===================" + event.getTime());
                    time.setText(event.getTime());
                    // A clock of 00:00 hides and stops the blinking marker; any other time shows
                    // it and sets the blink animation.
                    if (!event.getTime().equals("00:00")) {
                        img_time_line.setVisibility(View.VISIBLE);
                        setFlickerAnimation(img_time_line);
                    } else {
                        img_time_line.setVisibility(View.INVISIBLE);
                        img_time_line.clearAnimation();
                    }
                } else {
                    img_time_line.setVisibility(View.INVISIBLE);
                    img_time_line.clearAnimation();
                }

            }
        }
    }

    /**
     * Maps the event's status code to text: type 1 gets football phases and any other type the
     * basketball quarter sequence. Code 12 gives the same text for both, codes 14 and 15 change
     * the view only for type 2, and unknown codes leave the text as it was. Example: code 4 shows
     * 下半场 for type 1 and 第二节 otherwise.
     */
    private void setMatchStatus(EventPlayerOnline event, TextView status) {
        switch (event.getStatus()) {
            case 1://未开始
                status.setText("未开赛");
                break;
            case 2://上半场
                if (mMatchType == 1) {
                    status.setText("上半场");
                } else {
                    status.setText("第一节");
                }
                break;
            case 3://中场
                if (mMatchType == 1) {
                    status.setText("中场");
                } else {
                    status.setText("第一节完");
                }
                break;
            case 4://下半场
                if (mMatchType == 1) {
                    status.setText("下半场");
                } else {
                    status.setText("第二节");
                }
                break;
            case 5://加时赛
                if (mMatchType == 1) {
                    status.setText("加时赛");
                } else {
                    status.setText("第二节完");
                }
                break;
            case 6://加时赛
                if (mMatchType == 1) {
                    status.setText("加时赛");
                } else {
                    status.setText("第三节");
                }
                break;
            case 7://点球决战
                if (mMatchType == 1) {
                    status.setText("点球决战");
                } else {
                    status.setText("第三节完");
                }
                break;
            case 8://完场
                if (mMatchType == 1) {
                    status.setText("完场");
                } else {
                    status.setText("第四节");
                }
                break;
            case 9://推迟
                if (mMatchType == 1) {
                    status.setText("推迟");
                } else {
                    status.setText("加时");
                }
                break;
            case 10://中断
                if (mMatchType == 1) {
                    status.setText("中断");
                } else {
                    status.setText("完场");
                }
                break;
            case 11://腰斩
                if (mMatchType == 1) {
                    status.setText("腰斩");
                } else {
                    status.setText("中断");
                }
                break;
            case 12://取消
                status.setText("取消");
                break;
            case 13://待定
                if (mMatchType == 1) {
                    status.setText("待定");
                } else {
                    status.setText("延期");
                }
                break;
            case 14://腰斩
                if (mMatchType == 2) {
                    status.setText("腰斩");
                }
                break;
            case 15://待定
                if (mMatchType == 2) {
                    status.setText("待定");
                }
                break;
        }
    }


    /**
     * Replay URL from the launch extra; empty selects live play, and the literal 暂无 makes playLive
     * start nothing.
     */
    String videoUrl;
    private boolean saveFlag = false;//点击视频直播后退出页面保存的链接
    boolean isSharing = false;// 是否分享
    private TextView matchStatus, time;//插入事件变更后的状态，时间
    private TextView tvMatchStatus;
    private TextView img_time_line;

    private RushBuyCountDownTimerView timerView;//计时器

    private ImageButton btn_vs;


    //    显示
    private void playLiveShow() {
        // Video layout: hides header content, shows the player, info strip, cast and float
        // buttons, and sets isVideoing so tab changes keep the app bar fixed; isAniming is left as
        // it is.
        isVideoing = true;
        mRlContainer.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
        mToolbarInfo.setVisibility(View.GONE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mPlayerContainer.setVisibility(View.VISIBLE);
        mRootMatchInfo.setVisibility(View.VISIBLE);
        mBtnLinkTv.setVisibility(View.VISIBLE);
        mBtnPip.setVisibility(View.VISIBLE);
    }

    //    1.查询直播流，设置背景（足球，篮球）
//    2.创建视频,设置url
//    3.VideoController控制
    private void playLive(boolean isSwitchLive) {
//        回放
        if (!ExampleUtil.isEmpty(videoUrl)) {
            // playLive has two modes: replay reuses or creates the tagged video view and plays
            // videoUrl directly, while live probes live_urls off the main thread and plays the
            // first reachable entry. isSwitchLive marks a user-chosen stream, forcing a new URL
            // onto an existing view and a restart. The stream row is rebuilt at the end of each
            // call, before the probe has finished.
            if (!videoUrl.equals("暂无")) {
//                先查询视频是否创建
                MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
                // The view is looked up first so one already kept for this tag, for example in a
                // floating window, is moved here instead of being recreated.
                if (videoView == null) {
                    videoView = PIPManager.getInstance().createVideoView(mFloatVideoTag);
                    VideoController controller = new VideoController(this);
                    controller.addDefaultControlComponent("", false
                            , getDefinitionName()
                            , onDefinitionChanged -> {
                                Timber.e("onDefinitionChanged");
                                initPopWindow(onDefinitionChanged);
                            }, isDanmu -> {
                                isOpenDanmaku = isDanmu;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isOpenDanmaku);
                                if (isOpenDanmaku) {
                                    showDanMu();
                                } else {
                                    hideDanMu();
                                }
                            });
                    videoView.setVideoController(controller);
                    if (isOpenDanmaku) {
                        showDanMu();
                        Timber.d("[playLive] 弹幕打开状态");
                    } else {
                        hideDanMu();
                        Timber.d("[playLive] 弹幕关闭状态");
                    }
                    mPlayerContainer.addView(videoView);
                } else {
                    Timber.d("不为空，直接添加 mFloatVideoTag=" + mFloatVideoTag);
                    // Detaching first is required because the view may still belong to the
                    // floating window or the container.
                    Utils.removeViewFormParent(videoView);
                    VideoController controller = new VideoController(this);
                    controller.addDefaultControlComponent("", false
                            , getDefinitionName()
                            , onDefinitionChanged -> {
                                Timber.e("onDefinitionChanged");
                                initPopWindow(onDefinitionChanged);
                            }, isDanmu -> {
                                isOpenDanmaku = isDanmu;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isOpenDanmaku);
                                if (isOpenDanmaku) {
                                    showDanMu();
                                } else {
                                    hideDanMu();
                                }
                            });
                    videoView.setVideoController(controller);

                    controller.setPlayState(VideoView.STATE_PLAYING);
                    mPlayerContainer.addView(videoView);

                    if (isOpenDanmaku) {
                        showDanMu();
                        Timber.d("[playLive] 弹幕打开状态");
                    } else {
                        hideDanMu();
                        Timber.d("[playLive] 弹幕关闭状态");
                    }
                }
                // Both branches set the same URL and headers; the extension is only logged.
                String ext = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                Timber.d("ext=" + ext);
                if (ext.equals("flv")) {
                    videoView.setUrl(videoUrl, getHeader());
                } else {
                    videoView.setUrl(videoUrl, getHeader());
                }
                if (videoView.isPlaying()) {
                    Timber.d("还原");
                } else {
                    videoView.start();
                    Timber.e("这里运行了1 videoUrl=" + videoUrl + "    url=" + SPUtils.getInstance().getString("sp_url"));
                    // A replay whose URL matches the one saved in sp_url on an earlier exit jumps
                    // to the position stored under sp_num.
                    if (videoUrl.equals(SPUtils.getInstance().getString("sp_url"))) {  //和保存的一样
                        videoView.seekTo(SPUtils.getInstance().getLong("sp_num"));  //跳转播放
                        Timber.e("这里运行了2" + SPUtils.getInstance().getLong("sp_num"));
                    }

                    // Another view in the floating window is stopped so only this one plays; if
                    // the floating view is this one, the method returns at once, skipping
                    // playLiveShow and the stream row.
                    if (PIPManager.getInstance().getFloatVideoView() != null) {
                        if (videoView == PIPManager.getInstance().getFloatVideoView()) {
                            return;
                        }
//               有就停止
//            检察是否正在播放直播(如果播放,停止悬浮窗播放)
                        Timber.d("已经有悬浮窗了");
                        PIPManager.getInstance().pauseAll();
                        PIPManager.getInstance().stopFloatWindow();
                        PIPManager.getInstance().resetVideoView();
                    } else {
                        Timber.d("没有悬浮窗");
                    }
                }
                playLiveShow();
            }
        } else {
            // Status 0 entries are skipped, and with a requested name only that name is probed.
            // Returning null when nothing passes makes RxJava report an error, so the user gets
            // the toast from the error consumer below.
            Flowable.just(mMatchEntry.live_urls).subscribeOn(Schedulers.io())
                    .map(new Function<List<MatchEntry.LiveUrl>, MatchEntry.LiveUrl>() {
                        @Override
                        public MatchEntry.LiveUrl apply(List<MatchEntry.LiveUrl> live_urls) throws Throwable {
                            for (MatchEntry.LiveUrl url : live_urls) {
                                //1=可播放,列表中将置灰0=不可播放的直播流
                                if (url.status == 0) continue;

                                if (!TextUtils.isEmpty(mPlayLiveUrlName)) {
                                    Timber.d("指定清晰度播放");
                                    if (mPlayLiveUrlName.equals(url.name)) {
                                        boolean check = checkVideoUrlStatus(url.url);
                                        if (check) {
                                            return url;
                                        }
                                    }
                                } else {
                                    boolean check = checkVideoUrlStatus(url.url);
                                    if (check) {
                                        return url;
                                    }
                                }
                            }
                            return null;
                        }
                    })
//                验证流是否可用
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MatchEntry.LiveUrl>() {
                        @Override
                        public void accept(MatchEntry.LiveUrl item) throws Throwable {
                            Timber.d("可播放 item=" + item);
                            if (item == null) {
                                Timber.d("直播流item 为空");
                                return;
                            }
                            setPlayLiveBg();
                            playLiveShow();

//            禁止appbar滚动
                            setAppbarScroll(false);

//                赋值当前的item
                            curLiveUrl = item;
//                            保存json格式的当前播放的直播流信息
                            String curLiveUrlJson = JSON.toJSONString(curLiveUrl);
                            // onResume parses this value back to restore curLiveUrl.
                            SharedPreferencesUtil.putString(XQ.getApplication(), "CUR_LIVEURL", curLiveUrlJson);

//                直接从悬浮窗获取
                            MyVideoView videoView = PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
                            // No tagged view yet: create one, record the stream name in
                            // mPlayLiveUrlName and LIVE_NAME, attach a controller with the danmaku
                            // view and set the URL; playback starts further below.
                            if (videoView == null) {
                                videoView = PIPManager.getInstance().createVideoView(mFloatVideoTag);
                                VideoController controller = new VideoController(mActivity);
                                boolean isLiveUrl = ExampleUtil.isEmpty(videoUrl);
                                mPlayLiveUrlName = curLiveUrl.name;
                                Timber.d("videoView ==null mPlayLiveUrlName=" + mPlayLiveUrlName);
                                SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", item.name);
                                controller.addDefaultControlComponent("", isLiveUrl
                                        , item.name
                                        , onDefinitionChanged -> {
                                            initPopWindow(onDefinitionChanged);
                                            Timber.e("onDefinitionChanged");
                                        }, isDanmu -> {
                                            isOpenDanmaku = isDanmu;
                                            SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isOpenDanmaku);
                                            if (isOpenDanmaku) {
                                                showDanMu();
                                            } else {
                                                hideDanMu();
                                            }
                                        });
                                videoView.setVideoController(controller);
                                controller.addControlComponent(mMyDanmakuView);
                                mPlayerContainer.addView(videoView);

                                //设置视频地址
                                String ext = MimeTypeMap.getFileExtensionFromUrl(curLiveUrl.url);
                                Timber.d("ext=" + ext);
                                if (ext.equals("flv")) {
                                    videoView.setUrl(curLiveUrl.url, getHeader());
                                } else {
                                    videoView.setUrl(curLiveUrl.url, getHeader());
                                }

                                if (isOpenDanmaku) {
                                    showDanMu();
                                    Timber.d("[playLive] 弹幕打开状态");
                                } else {
                                    hideDanMu();
                                    Timber.d("[playLive] 弹幕关闭状态");
                                }

                                videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                                    @Override
                                    public void onPlayStateChanged(int playState) {
                                        Timber.d("onPlayStateChanged=" + playState);
                                    }
                                });
                            } else {

                                // A switch sets the new URL; for an index-0 stream it also fetches
                                // the room id, tells the chat through EventChangeChatRoom and
                                // reconnects the socket with the new room number.
                                if (isSwitchLive) {//切换直播流需要切换url
//                        设置视频地址
                                    String ext = MimeTypeMap.getFileExtensionFromUrl(curLiveUrl.url);
                                    Timber.d("ext=" + ext);
                                    if (ext.equals("flv")) {
                                        videoView.setUrl(curLiveUrl.url, getHeader());
                                    } else {
                                        videoView.setUrl(curLiveUrl.url, getHeader());
                                    }
//                        切换直播流观察指定主播
                                    if (curLiveUrl.index == 0) {
                                        ApiLoader.getRoomId(mMatchEntry.type, mMatchEntry.id,curLiveUrl.room_num+"").subscribe(entryRoomID -> {
                                            Timber.e("获取主播聊天室成功resp=" + entryRoomID);
                                            RxBus.get().post(new EventChangeChatRoom(entryRoomID.getRoomid()));
                                            num = entryRoomID.getRoomid();
                                            closeWs();
                                            connectWs();
                                        }, throwable -> {
                                            Timber.e(throwable, "获取主播聊天室失败");
                                        });
                                    }
                                }
                                Timber.d("不为空，直接添加 mFloatVideoTag=" + mFloatVideoTag);
                                Utils.removeViewFormParent(videoView);
                                VideoController controller = new VideoController(mActivity);
                                boolean isLiveUrl = ExampleUtil.isEmpty(videoUrl);

//                        获取指定清晰度
                                String definitionShow = "";
                                Timber.d("mPlayLiveUrlName=" + mPlayLiveUrlName);
                                // The quality label is the requested name, else the last saved
                                // LIVE_NAME, else the first playable stream found by
                                // getDefinitionName.
                                if (ExampleUtil.isEmpty(mPlayLiveUrlName)) {
                                    //从本地获取最后播放的清晰度
                                    String liveName = SharedPreferencesUtil.getString(XQ.getApplication(), "LIVE_NAME", "");
                                    if (ExampleUtil.isEmpty(liveName)) {
                                        liveName = getDefinitionName();
                                    }
                                    definitionShow = liveName;
                                } else {
                                    definitionShow = mPlayLiveUrlName;
                                }
                                controller.addDefaultControlComponent("", isLiveUrl
                                        , definitionShow
                                        , onDefinitionChanged -> {
                                            Timber.e("onDefinitionChanged");
                                            initPopWindow(onDefinitionChanged);
                                        }, isDanmu -> {
                                            isOpenDanmaku = isDanmu;
                                            SharedPreferencesUtil.putBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", isOpenDanmaku);
                                            if (isOpenDanmaku) {
                                                showDanMu();
                                            } else {
                                                hideDanMu();
                                            }
                                        });
                                videoView.setVideoController(controller);

                                // The shared danmaku view is taken out of its old parent before
                                // joining the new controller, since a view can have only one
                                // parent.
                                if (mMyDanmakuView != null) {
                                    if (mMyDanmakuView.getParent() != null) {
                                        if (mMyDanmakuView.getParent() instanceof ViewGroup) {
                                            ((ViewGroup) mMyDanmakuView.getParent()).removeView(mMyDanmakuView);
                                        }
                                    }
                                    controller.removeView(mMyDanmakuView);
                                    Timber.d("[onResume] mMyDanmakuView不为空，移除");
                                } else {
                                    Timber.d("[onResume] mMyDanmakuView为空，新建");
                                    mMyDanmakuView = new MyDanmakuView(ActivitySimilarVideo.this);
                                }
                                controller.addControlComponent(mMyDanmakuView);
                                if (isOpenDanmaku) {
                                    showDanMu();
                                    Timber.d("[playLive] 弹幕打开状态");
                                } else {
                                    hideDanMu();
                                    Timber.d("[playLive] 弹幕关闭状态");
                                }
                                controller.setPlayState(VideoView.STATE_PLAYING);
                                mPlayerContainer.addView(videoView);
                            }
                            // An already playing view restarts only on a switch, through
                            // replay(true); a stopped view starts, and any other view in the
                            // floating window is stopped as in replay mode.
                            if (videoView.isPlaying()) {
                                Timber.d("还原");
                                if (isSwitchLive) {//切换直播流需要重新播放
                                    videoView.replay(true);
                                }
                            } else {
                                Timber.d("开始播放视频");
                                videoView.start();
                                if (PIPManager.getInstance().getFloatVideoView() != null) {
                                    if (videoView == PIPManager.getInstance().getFloatVideoView()) {
                                        return;
                                    }
//               有就停止
//            检察是否正在播放直播(如果播放,停止悬浮窗播放)
                                    Timber.d("已经有悬浮窗了");
                                    PIPManager.getInstance().pauseAll();
                                    PIPManager.getInstance().stopFloatWindow();
                                    PIPManager.getInstance().resetVideoView();
                                } else {
                                    Timber.d("没有悬浮窗");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Timber.e(throwable, "播放直播流异常:");
                            Toast toast = Toast.makeText(getApplicationContext(), "当前直播不可用,请稍后再试", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 0, 250);
                            toast.show();
                        }
                    });
        }
        // Runs right after the probe is scheduled, so the row reflects mPlayLiveUrlName as it
        // stands at this moment.
        initPlayLivesName();
    }

    /**
     * With no replay or the 暂无 value, builds one label per live_urls entry, outlining the one
     * named mPlayLiveUrlName or, with no name, the first. Tapping a label outlines it, clears the
     * others, stores its name in mPlayLiveUrlName, match_live_name and LIVE_NAME, and switches
     * with playLive(true) when the name is non-empty. A real replay URL hides the row.
     */
    private void initPlayLivesName() {
        if (ExampleUtil.isEmpty(videoUrl) || videoUrl.equals("暂无")) {
            if (mMatchEntry != null &&
                    mMatchEntry.live_urls != null &&
                    mMatchEntry.live_urls.size() > 0) {
                ll_play_lives.setVisibility(View.VISIBLE);
                // Clearing first keeps labels from piling up, since every playLive call rebuilds
                // the row.
                if (ll_play_lives.getChildCount() > 0) {
                    ll_play_lives.removeAllViews();
                }
                Timber.d("mMatchEntry.live_urls.size()=" + mMatchEntry.live_urls.size());
                for (int i = 0; i < mMatchEntry.live_urls.size(); i++) {

                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    textView.setText(mMatchEntry.live_urls.get(i).name);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setLayoutParams(params);
                    textView.setPadding(15, 5, 15, 5);
                    if (mPlayLiveUrlName != null && mPlayLiveUrlName.equals(mMatchEntry.live_urls.get(i).name)) {
                        textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                    } else {
                        if (i == 0 && ExampleUtil.isEmpty(mPlayLiveUrlName)) {
                            textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                        }
                    }
                    ll_play_lives.addView(textView);
                }
                for (int i = 0; i < ll_play_lives.getChildCount(); i++) {
                    int finalJ = i;
                    ll_play_lives.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int k = 0; k < ll_play_lives.getChildCount(); k++) {
                                if (finalJ == k) {
                                    ll_play_lives.getChildAt(k).setBackgroundResource(R.drawable.shape_line_white_5dp);
                                    if (mMatchEntry.live_urls.size() >= k) {
                                        mPlayLiveUrlName = mMatchEntry.live_urls.get(k).name;
                                    }
                                    SPUtils.getInstance().put("match_live_name", mMatchEntry.live_urls.get(k).name, true);
                                    SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", mMatchEntry.live_urls.get(k).name);
                                    Timber.e("开始切换 mPlayLiveUrlName=" + mPlayLiveUrlName);
                                    if (!ExampleUtil.isEmpty(mMatchEntry.live_urls.get(k).name)) {
                                        playLive(true);
                                    }
                                } else {
                                    ll_play_lives.getChildAt(k).setBackground(null);
                                }
                            }
                        }
                    });
                }
            }
        } else {
            ll_play_lives.setVisibility(View.GONE);
        }
    }

    private HomeWatcher mHomeWatcher;
    private LinearLayout ll_play_lives;

    /**
     * Both toggles act on mMyDanmakuView directly; onDestroy releases and nulls it.
     */
    public void showDanMu() {
        mMyDanmakuView.show();
    }

    public void hideDanMu() {
        mMyDanmakuView.hide();
    }

    //    添加图文
    public void addDanmakuWithDrawable(View view) {
        mMyDanmakuView.addDanmakuWithDrawable();
    }

    //    添加文字
    public void addDanmaku(View view) {
        mMyDanmakuView.addDanmaku("这是一条文字弹幕~", true);
    }

    /**
     * Shared danmaku overlay, moved between controllers by playLive and onResume and released in
     * onDestroy.
     */
    private MyDanmakuView mMyDanmakuView;//弹幕
    private BottomSheetDialog mSystemFloatDialog;

    /**
     * Danmaku switch, mirrored in the IS_OPEN_DANMAKU preference by every controller toggle and
     * re-read in initView and onResume.
     */
    private boolean isOpenDanmaku = true;

    //    接收消息
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventChatMessage event) {
        // Keeps every non-empty chat message and shows it as danmaku when the danmaku view exists.
        if (!ExampleUtil.isEmpty(event.message)) {
            //全部聊天记录
            message.add(event.message);
            if (mMyDanmakuView != null)
                mMyDanmakuView.addDanmaku(event.message, false);
        }
    }

    /**
     * Lets other screens close this one by posting EventFinishVideoActivity.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD)
    public void finishVideoActivity(EventFinishVideoActivity event) {
        Timber.d("finishVideoActivity");
        finish();
    }

    //    创建或连接websocket
    void connectWs() {
        // Opens the socket only with a non-empty match token and only while the match is in
        // progress; type 1 requests the zuqiu channel, any other type lanqiu, and num carries the
        // chat room number. The listener below receives the socket once it opens.
        String token = "";
        if (mMatchEntry != null && !ExampleUtil.isEmpty(mMatchEntry.token)) {
            token = mMatchEntry.token;
        }
        if (TextUtils.isEmpty(token)) {
            Timber.d("检查连接 直播token为空，跳过ws");
            return;
        }

        Timber.d("检查连接websocket mWebSocket=" + mWebSocket + "  mWebSocketDisposable=" + mWebSocketDisposable);
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
            if (mMatchEntry.type == 1) {//足球
                ApiLoader.getMatchDetailWebSocket("zuqiu", token, mMatchEntry.id, mWebSocketListener, num);
            } else {//篮球
                ApiLoader.getMatchDetailWebSocket("lanqiu", token, mMatchEntry.id, mWebSocketListener, num);
            }
        }
    }

    //断开websocket
    void closeWs() {
        // Disposes the ping interval before closing the socket, then nulls both, so a second call
        // does nothing; 1000 is the normal closure code. Both fields are static, so this also ends
        // a socket opened by another instance.
        Timber.d("关闭ws");
        if (mWebSocketDisposable != null) {
            mWebSocketDisposable.dispose();
            mWebSocketDisposable = null;
        }
        if (mWebSocket != null) {
            mWebSocket.close(1000, "Goodbye !");
            mWebSocket = null;
        }
    }

    /**
     * WebSocket 监听器
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Stores the socket and sends 1- followed by the match id every 15 seconds starting at
            // once, e.g. 1-123 for match 123; the replies reach onMessage.
            mWebSocket = webSocket;
            Observable.interval(0, mDelaySeconds, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Timber.d("onSubscribe Disposable=" + d);
                            // Kept so closeWs can stop the interval.
                            mWebSocketDisposable = d;
                        }

                        @Override
//                      获取在线人数
                        public void onNext(Long aLong) {
                            String msg = "1-" + mMatchEntry.id;
                            Timber.d("获取在线人数 msg1=" + msg);
                            if (!ExampleUtil.isEmpty(msg)) {
                                if (mWebSocket != null)
                                    mWebSocket.send(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "--直播长连接异常--");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("onMessage  text=" + text);
            // Only msgtype 1 is handled: it becomes an EventPlayerOnline posted on RxBus, which
            // eventFootBallOnline receives on the main thread; other types are ignored.
            JSONObject jsonObject = JSON.parseObject(text);
            int msgtype = jsonObject.getInteger("msgtype");
            switch (msgtype) {
                case 1:
//                    存储在线人数事件
                    EventPlayerOnline eventPlayerOnline = JSON.toJavaObject(jsonObject,EventPlayerOnline.class);
                    RxBus.get().post(eventPlayerOnline);
                    break;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            if (webSocket != mWebSocket) {
                // A socket that closeWs already let go of must not take down its successor.
                return;
            }
            // The current socket closing disposes the interval and clears both fields.
            closeWs();
        }
    };


    /**
     * Logs every callback the same way, whatever status and msg are.
     */
    @Override
    public void featureCallbackResult(int status, String msg) {
        Log.e("测试","上传成功");
    }

    /**
     * Keeps entries with index 0 and a non-empty URL, in list order.
     */
    private List<MatchEntry.LiveUrl> getGlobalLiveurls(List<MatchEntry.LiveUrl> live_urls) {
        List<MatchEntry.LiveUrl> liveUrls = new ArrayList<>();
        for (int i = 0; i<live_urls.size();i++){
            if (live_urls.get(i).index==0 && !ExampleUtil.isEmpty(live_urls.get(i).url)){
                liveUrls.add(live_urls.get(i));
            }
        }
        return liveUrls;
    }

    /**
     * True when an index-0 entry carries the requested name; the caller has already checked that
     * the name is non-empty, so equals runs on a real string.
     */
    private boolean isGlobalLiveurls( String mPlayLiveUrlName,List<MatchEntry.LiveUrl> live_urls) {
        List<MatchEntry.LiveUrl> liveUrls = new ArrayList<>();
        for (int i = 0; i<live_urls.size();i++){
            if (live_urls.get(i).index==0 && mPlayLiveUrlName.equals(live_urls.get(i).name) ){
                return true;
            }
        }

        return false;
    }

    /**
     * Background behind the player: football art for type 1, basketball art otherwise, and black
     * before the detail has loaded.
     */
    private void setPlayLiveBg() {
        if (mMatchEntry != null) {
            if (mMatchEntry.type == 1) {//足球
                mPlayerContainer.setBackgroundResource(R.mipmap.bg_football_default);
            } else {
                mPlayerContainer.setBackgroundResource(R.mipmap.bg_basketball_default);
            }
        } else {
            mPlayerContainer.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    /**
     * btn_deny starts the in-app floating window without the permission, btn_allow requests the
     * overlay permission and starts the window once fully granted, and btn_cancel only closes.
     * canFloatVideo stays false while the request is open and is set back in both callbacks. The
     * sheet container may not exist before setContentView, hence the null check.
     */
    private void showSystemFloatDialog() {
        View contentView;
        FrameLayout bottomSheet;
        mSystemFloatDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialog);
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_system_float_perm, null);
        bottomSheet = mSystemFloatDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        contentView.findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
                Timber.d("应用内悬浮窗");
                startFloatWindow();
            }
        });
        contentView.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
                Timber.d("系统悬浮窗");
                canFloatVideo = false;
                //跳转到设置界面
                XXPermissions.with(mActivity)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //用户已经授权了
                                    startFloatWindow();
                                } else {
                                    ToastUtils.showLong("请勾选[允许显示在其他应用的上层]");
                                }
                                canFloatVideo = true;
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
//                            当never为true时表示永久拒绝
                                ToastUtils.showLong("请勾选[允许显示在其他应用的上层]");
                                canFloatVideo = true;
                            }
                        });
            }
        });
        contentView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
            }
        });
        mSystemFloatDialog.setContentView(contentView);
        mSystemFloatDialog.show();
    }

    /**
     * Returns the requested name if set, else the first live_urls entry with non-zero status and a
     * non-empty name, else an empty string.
     */
    private String getDefinitionName() {
        Timber.d("getDefinitionName mPlayLiveUrlName="+mPlayLiveUrlName);
        String definitionName = "";
        if (!ExampleUtil.isEmpty(mPlayLiveUrlName)) {
            definitionName = mPlayLiveUrlName;
            Timber.d("getDefinitionName1="+mPlayLiveUrlName);

        } else if (mMatchEntry != null) {
            for (int i = 0; i < mMatchEntry.live_urls.size(); i++) {
                MatchEntry.LiveUrl liveUrl = mMatchEntry.live_urls.get(i);
                if (liveUrl.status == 0) continue;
                if (!ExampleUtil.isEmpty(liveUrl.name)) {
                    definitionName = liveUrl.name;
                    Timber.d("getDefinitionName2="+liveUrl.name);

                    break;
                }
            }
        }
        return definitionName;
    }
    private PopupWindow popWindow;
    /**
     * Builds a popup of playable stream names anchored to the controller's view v and shifted 200
     * px up. Choosing one stores the name in mPlayLiveUrlName, match_live_name and LIVE_NAME, sets
     * it as the anchor's text, switches with playLive(true) and closes the popup.
     */
    private void initPopWindow(View v) {
        List<String> canPlayLives = getCanPlayLives();
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popview, null, false);
        // The layout is inflated before this check; with zero or one playable stream there is
        // nothing to switch to and no popup is shown.
        if (canPlayLives.size() <= 1) {
            return;
        }
        popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout lineLayout = contentView.findViewById(R.id.ll_pop_content);

        for (int i = 0; i < canPlayLives.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 10;
            textView.setLayoutParams(params);
            textView.setText(canPlayLives.get(i));
            textView.setTextColor(Color.WHITE);
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayLiveUrlName = canPlayLives.get(finalI);
                    SPUtils.getInstance().put("match_live_name", canPlayLives.get(finalI), true);
                    SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", canPlayLives.get(finalI));
                    Timber.e("开始切换清晰度 mPlayLiveUrlName=" + mPlayLiveUrlName);
                    if (!ExampleUtil.isEmpty(canPlayLives.get(finalI))) {
                        TextView textV = (TextView) v;
                        textV.setText(canPlayLives.get(finalI));
                        playLive(true);
                    }
                    popWindow.dismiss();
                }
            });
            lineLayout.addView(textView);
        }
        popWindow.setAnimationStyle(R.style.FragmentDialogAnimation);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.showAsDropDown(v, 0, -200);
    }

    /**
     * Names from allLiveUrlList with status 1, skipping null entries and names containing 动画; a
     * null list or entry gives an empty result.
     */
    private List<String> getCanPlayLives() {
        List<String> canPlayLives = new ArrayList<>();
        if (mMatchEntry != null &&
                mMatchEntry.allLiveUrlList != null
        ) {
            for (int i = 0; i < mMatchEntry.allLiveUrlList.size(); i++) {
                MatchEntry.LiveUrl liveUrl = mMatchEntry.allLiveUrlList.get(i);
                if (liveUrl == null) continue;
                if (liveUrl.name.contains("动画")) continue;
                if (1 == liveUrl.status) {
                    canPlayLives.add(liveUrl.name);
                }
            }
        }
        Timber.d("getCanPlayLives=" + canPlayLives.size());
        return canPlayLives;
    }

    /**
     * Names from live_cartoon_url that contain 动画, skipping null entries; it reads mMatchEntry
     * directly, so it must run after setupAll has stored the entry.
     */
    private List<String> getCanPlayAnim() {
        List<String> canPlayAnim = new ArrayList<>();
        for (int i = 0; i < mMatchEntry.live_cartoon_url.size(); i++) {
            MatchEntry.LiveUrl liveUrl = mMatchEntry.live_cartoon_url.get(i);
            if (liveUrl == null) continue;
            if (liveUrl.name.contains("动画")) {
                canPlayAnim.add(liveUrl.name);
            }
        }
        return canPlayAnim;
    }

    /**
     * Fades from fully visible to invisible over 1500 ms and back again, repeating without end, so
     * one linear blink cycle takes 3000 ms.
     */
    private void setFlickerAnimation(View tv) {
//        设置一个time闪烁的操作
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        tv.setAnimation(alphaAnimation);
    }

    /**
     * Fades header content against the toolbar as the app bar collapses. Example: offset -150 with
     * a 300 px scroll range gives ratio 0.5, so toolbar info, header content and title all sit at
     * 0.5 alpha. The early return skips the division when offset and range are both 0.
     */
    void initAppBar() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int mCurrentOffset = Math.abs(verticalOffset);
                int mScrollRange = appBarLayout.getTotalScrollRange();
                if (mCurrentOffset == 0 && mScrollRange == 0)
                    return;
                float ratio = (float) mCurrentOffset / mScrollRange;
                float reversedRatio = 1 - ratio;
                mToolbarInfo.setAlpha(ratio);
                mLayoutContent.setAlpha(reversedRatio);
                mToolbarTitle.setAlpha(reversedRatio);
            }
        });
    }
}
