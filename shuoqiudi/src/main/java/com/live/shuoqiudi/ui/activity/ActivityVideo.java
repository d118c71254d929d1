/*
 * Shows one match's detail screen and plays its live stream, replay or animated feed inside it.
 * launch stores the match type, id, preferred stream name and replay address in SPUtils, and
 * onCreate reads them back. requestMatchDetail then hands the returned MatchEntry to setupAll,
 * which builds the header, the tab pages and the info strip, and starts auto-play two seconds
 * later. Video plays in a MyVideoView that PIPManager keeps under the tag "pip" plus the match id,
 * so the same view can move into a float window and be put back by onResume. While the match is in
 * progress, a WebSocket sends a message every 15 seconds, and its replies come back through RxBus
 * as EventPlayerOnline to update the score and clock; a one-second counter measures time on
 * screen, and onDestroy uploads the whole minutes once there are five or more.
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
import com.live.shuoqiudi.dkplayer.controller.VideoLiveBottomControlView;
import com.live.shuoqiudi.dkplayer.widget.MyDanmakuView;
import com.live.shuoqiudi.entity.EntryRoomID;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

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
 * Screen state is spread over fields that several flows change: the isAniming and isVideoing
 * flags, curLiveUrl and mPlayLiveUrlName for the chosen stream, and views found once and reused.
 * Mode switches go through playLiveShow (video), playAmin (web animation) and resetToolbar (plain
 * detail), which set overlapping groups of views, so a view added to one mode has to be handled in
 * all three.
 */
public class ActivityVideo extends ActivityBase implements OkHttpConnect.FeatureCallback {
    /**
     * Stream entry chosen for live playback. onCreate restores it from the "live_url_item" JSON
     * that startFloatWindow writes, playLive replaces it after a probe succeeds, and onResume
     * reloads it from "CUR_LIVEURL". It is null until one of these sets it, and in live mode the
     * TV-cast button refuses to act while it is null.
     */
    MatchEntry.LiveUrl curLiveUrl;
    View llTop;
    private PopupWindow popWindow;
    LinearLayout animView;
    private TextView tvMatchStatus;
    /**
     * Emitter of the tab-position stream built in initTabLayout. It is stored from inside
     * Observable.create when mTabDisposable subscribes, and both the page listener and the tab
     * listener push positions into it.
     */
    private ObservableEmitter<Integer> mEmitter;
    private ImageButton btn_vs;
    FrameLayout mPlayerContainer;
    private View mRlContainer;
    private AppBarLayout mAppBarLayout;
    private View mLayoutContent;
    TextView mToobarHomeScore;
    TextView mToobarAwayScore;
    TextView mToolbarTitle;
    View mToolbarInfo;
    private View mRootMatchInfo;

    /**
     * Pages for the ViewPager, kept in the same order as the title list built beside them;
     * onFragmentChange reads it by the position the pager reports, so titles and fragments must be
     * appended in pairs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Disposable mTabDisposable;

    int mMatchId;
    int mMatchType;
    private MatchEntry mMatchEntry;


    /**
     * True while the web animation (isAniming) or the video player (isVideoing) fills the header.
     * onFragmentChange keeps the app bar locked while either is set; resetToolbar clears both,
     * playLiveShow sets isVideoing and playAmin sets isAniming.
     */
    private boolean isAniming, isVideoing;
    private View mLayoutAnim;
    LinearLayout appAnimLoading;
    private MyDanmakuView mMyDanmakuView;
    ImageView appVideoLoading;
    View mBtnPip, mBtnLinkTv;
    String mPlayLiveUrlName;
    private RushBuyCountDownTimerView timerView;
    private LinearLayout ll_play_lives;

    /**
     * PIPManager key for this match's video view: "pip" followed by the match id, set in
     * initVideoPlayer. Because it depends only on the id, reopening the same match finds the view
     * left by an earlier instance or held by the float window.
     */
    public String mFloatVideoTag;
    /**
     * Replay address passed to launch under "playback". Empty means live mode. The literal "暂无"
     * marks a replay that has no address, so the replay button and casting are withheld. Any other
     * value is played directly by playLive.
     */
    String videoUrl;
    /**
     * Passes the match through SPUtils instead of Intent extras; the true argument makes SPUtils
     * commit synchronously, so onCreate of the new instance reads the fresh values. The current
     * activity from AppManagerXQ serves as the context, and FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing ActivityVideo in the task.
     */
    public static void launch(int matchType, int matchId, String matchLiveName, String playback) {
        SPUtils.getInstance().put("match_type", matchType, true);
        SPUtils.getInstance().put("match_id", matchId, true);
        SPUtils.getInstance().put("match_live_name", matchLiveName, true);
        SPUtils.getInstance().put("playback", playback, true);
        // Removing the saved stream keeps a normal launch from restoring one that startFloatWindow
        // stored for an earlier visit.
        SPUtils.getInstance().remove("live_url_item", true);

        Activity act = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(act, ActivityVideo.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    /**
     * Cleared while the system share sheet or the overlay-permission request is in front; onResume
     * and the permission callbacks set it back to true.
     */
    boolean canFloatVideo = true;
    /**
     * Marks that shareSystem opened the system share sheet, so the next onResume treats it as a
     * return from sharing and restores canFloatVideo.
     */
    boolean isSharing = false;
    private Activity mActivity;
    private AgentWeb mAgentWeb;
    private BottomSheetDialog mSystemFloatDialog;

    /**
     * Time in milliseconds of the last accepted tap on the similar-matches button; taps within
     * 2000 ms of it are dropped.
     */
    private long firstTime = 0L;
    private boolean isOpenDanmaku = true;
    /**
     * Flipped by each tap on the match type logo in initMatchInfo; decides whether that tap shows
     * the score or "VS".
     */
    private boolean isHideScore = false;
    private Handler mHander = new Handler();
    /**
     * Ticks counted by mCounter since onCreate, about one per second; onDestroy turns them into
     * whole minutes.
     */
    private int mCount = 0;
    /**
     * Room id from the last successful getRoomId reply, "0" until then; connectWs sends it with
     * the WebSocket request.
     */
    private String num = "0";
    /**
     * Set once the user taps the live or replay button. onDestroy then stores videoUrl under
     * "sp_url", and playLive compares a replay address with that key to decide whether to seek to
     * "sp_num".
     */
    private boolean saveFlag = false;
    /**
     * Each run adds one to mCount and reposts itself 1000 ms later on mHander. mCount therefore
     * grows about once a second on the main looper, including while the screen is in the
     * background, until onDestroy removes the callback.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            mCount++;
            mHander.postDelayed(this, 1000);
        }
    };
    private OkHttpConnect okHttpConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mActivity = ActivityVideo.this;
        // Registered before the detail request, so score, chat and finish events posted meanwhile
        // already reach the @Subscribe methods; onDestroy unregisters.
        RxBus.get().register(this);

        // Starts the one-second tick that counts viewing time; it reposts itself on mHander until
        // onDestroy removes it.
        mCounter.run();


        // The callback receives the result of submitWatch, the viewing-time upload made in
        // onDestroy.
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);


        // Pressing Home moves this match's video into a float window unless PIPManager already
        // shows one for the tag, so playback continues in that window; stopWatch in onDestroy ends
        // the listening.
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
                }
            }

            @Override
            public void onHomeLongPressed() {
                Timber.e("onHomeLongPressed");
            }
        });
        mHomeWatcher.startWatch();

        // Must exist before the first EventChatMessage arrives, since onEventMainThread appends to
        // it without a null check.
        message = new ArrayList<>();
        // These keys were written by launch or startFloatWindow. A missing type or id reads as 0
        // and a missing name as an empty string, which later means no preferred stream.
        mMatchType = SPUtils.getInstance().getInt("match_type", 0);
        mMatchId = SPUtils.getInstance().getInt("match_id", 0);
        mPlayLiveUrlName = SPUtils.getInstance().getString("match_live_name");
        videoUrl = SPUtils.getInstance().getString("playback");
        Timber.e("比赛类型=" + mMatchType + "  比赛id=" + mMatchId+"  指定直播流名称="+mPlayLiveUrlName);

        // A parse failure is swallowed here and leaves curLiveUrl null, as it is when launch
        // removed the key.
        try {
            String liveUrlItemJson = SPUtils.getInstance().getString("live_url_item");
            Timber.e("[来自悬浮播放] liveUrlItemJson=" + liveUrlItemJson);
            curLiveUrl = JSON.parseObject(liveUrlItemJson, MatchEntry.LiveUrl.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: initView finds the mAppBarLayout that initAppBar uses, and
        // initVideoPlayer sets mFloatVideoTag and mPlayerContainer before requestMatchDetail can
        // lead to setupAll and playLive.
        initView();

        initAppBar();

        initVideoPlayer();

        requestMatchDetail(mMatchType, mMatchId);

        // 默认动画页面

        isAniming = true;
        // The screen starts in the animation state with the app bar locked, so onFragmentChange
        // keeps it from scrolling until resetToolbar clears isAniming.
        setAppbarScroll(false);
        mToolbarInfo.setVisibility(View.GONE);
        mToolbarInfo.setVisibility(View.VISIBLE);

        //监听在别处登录事件
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new com.netease.nimlib.sdk.Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                Timber.d("WANGYI desc=" + status.getDesc());
                status.wontAutoLogin();
            }
        }, true);

    }

    /**
     * Called once from onCreate. The danmaku view is created here, before any playback, so
     * showDanMu and hideDanMu have a target. The saved on/off choice defaults to on.
     */
    private void initView() {
        mMyDanmakuView = new MyDanmakuView(this);
        isOpenDanmaku =SharedPreferencesUtil.getBoolean(XQ.getApplication(), "IS_OPEN_DANMAKU", true);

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
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        mBtnLinkTv = findViewById(R.id.iv_suppend);
        mBtnLinkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In replay mode the cast target is the replay address, and the "暂无" marker gets a
                // toast instead. In live mode a stream must have been played first so that
                // curLiveUrl exists; its mirrorUrl is cast when present.
                if (!ExampleUtil.isEmpty(videoUrl)){
                    if (!videoUrl.equals("暂无")){
                        ActivityLinkTv.launch(videoUrl);
                    }else {
                        ToastUtils.showLong("没有投屏链接");
                    }
                }else {
                    if (curLiveUrl==null){
                        ToastUtils.showLong("请先用手机播放比赛");
                        return;
                    }
                    if (TextUtils.isEmpty(curLiveUrl.mirrorUrl)) {
                        ToastUtils.showLong("没有投屏链接");
                    } else {

                        ActivityLinkTv.launch(curLiveUrl.mirrorUrl);
                    }
                }

            }
        });
        // Opens the system share flow through shareSystem.
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSystem();
            }
        });
        // With the overlay permission already granted, the float window starts at once. Otherwise
        // showSystemFloatDialog lets the user choose between the in-app window and asking for the
        // permission.
        mBtnPip = findViewById(R.id.iv_pip);
        mBtnPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGrantedPermission(XQ.getApplication(), Permission.SYSTEM_ALERT_WINDOW)) {
                    startFloatWindow();
                } else {
                    showSystemFloatDialog();
                }
            }
        });
    }

    /**
     * Fetches share text from the server and hands the text plus link to the system share sheet.
     * The two flags change only on success, just before the sheet opens, so the onResume that
     * follows its closing can restore them. On failure a toast is shown and the error logged.
     */
    private void shareSystem() {
        XQ.showLoadingDialog();
        ApiLoader.getAppShareText()
                .subscribe(new Consumer<RespAppShare>() {
                    @Override
                    public void accept(RespAppShare appShare) throws Throwable {
                        XQ.dismissLoadingDialog();
                        canFloatVideo = false;
                        isSharing = true;
                        new Share2.Builder(mActivity)
                                .setContentType("text/plain")
                                .setTextContent(appShare.share_txt + "  " + appShare.share_url)
                                .setTitle(appShare.share_txt).build().shareBySystem();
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
     * Needs mMatchEntry, so setupAll calls it. The match time is parsed as "yyyy-MM-dd HH:mm:ss";
     * the collapsed toolbar shows the name with "HH:mm" and the title shows the name with "MM-dd
     * HH:mm". The score views are kept in fields so score events can update them later.
     */
    void initToolbar() {
        mToobarHomeScore = findViewById(R.id.tv_toolbar_home_score);
        mToobarAwayScore = findViewById(R.id.tv_toolbar_away_score);
        TextView mToobarTime = findViewById(R.id.tv_toolbar_time);
        ImageView mToobarHomeLogo = findViewById(R.id.iv_toolbar_home_logo);
        ImageView mToobarAwayLogo = findViewById(R.id.iv_toolbar_away_logo);

        Date matchDate = TimeUtils.string2Date(mMatchEntry.matchtime, "yyyy-MM-dd HH:mm:ss");
        String str1 = String.format("%s %s", mMatchEntry.name, TimeUtils.date2String(matchDate, "HH:mm"));
        String str2 = String.format("%s  %s", mMatchEntry.name, TimeUtils.date2String(matchDate, "MM-dd HH:mm"));
        mToobarTime.setText(str1);
        mToolbarTitle.setText(str2);
        mToobarHomeScore.setText(mMatchEntry.homeScore);
        mToobarAwayScore.setText(mMatchEntry.awayScore);
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, mToobarHomeLogo);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, mToobarAwayLogo);
    }

    /**
     * Filled by initMatchDetailMiddle and initMatchInfo once the detail arrives; the event
     * handlers null-check some of them because events can come earlier.
     */
    private TextView mTopTeamScore;
    private TextView matchStatus;
    private TextView time;
    private TextView img_time_line;

    /**
     * Fills the expanded header from mMatchEntry and decides which play buttons appear. Status
     * code 1 with a known start time shows a countdown instead of the status text. The live button
     * appears for playable streams and the replay button for a usable replay address. The
     * animation button appears when cartoon feeds exist and the status code is not 1.
     */
    private void initMatchDetailMiddle() {
        tvMatchStatus = findViewById(R.id.tv_time);
        ImageView homeLogo = findViewById(R.id.iv_home_logo);
        TextView homeName = findViewById(R.id.tv_home_name);
        ImageView awayLogo = findViewById(R.id.iv_away_logo);
        TextView awayName = findViewById(R.id.tv_away_name);
        mTopTeamScore = findViewById(R.id.tv_score);
        if (!ExampleUtil.isEmpty(mMatchEntry.homeScore)) {
            mTopTeamScore.setText(String.format("%s - %s", mMatchEntry.homeScore, mMatchEntry.awayScore));
        }
        ImageView iv_bg = findViewById(R.id.top_match_bg_logo);
        // Type 2 swaps in the basketball background; other types keep the layout's image.
        if (2 == mMatchEntry.type) {
            iv_bg.setImageResource(R.mipmap.ic_match_detail_bg_basketball);
        }
        if (mMatchEntry.matchStatus.getCode() == 1 && !ExampleUtil.isEmpty(mMatchEntry.matchtime)) {
            tvMatchStatus.setVisibility(View.GONE);
            timerView.setVisibility(View.VISIBLE);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String nowString = TimeUtils.date2String(new Date(), dateFormat);
            // fitTimeSpan is only logged; the countdown is built from the manual split below.
            String fitTimeSpan = TimeUtils.getFitTimeSpan(mMatchEntry.matchtime, nowString, dateFormat, 4);
            Timber.e("diff=" + fitTimeSpan);
            try {
                Date now = dateFormat.parse(nowString);
                Date matchDate = dateFormat.parse(mMatchEntry.matchtime);
                // Splits the millisecond gap into parts. For example, diff = 90,061,000 gives days
                // 1 (86,400,000), hours 1 (3,600,000), minutes 1 (60,000) and second 1. A start
                // time already past gives a negative diff, and Java's integer division then yields
                // zero or negative parts.
                long diff = matchDate.getTime() - now.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                long second = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
                Timber.e("diffLong=" + diff);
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
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(mMatchEntry.status_up_name);
        }
        if (!ExampleUtil.isEmpty(mMatchEntry.hteam_name)) {
            homeName.setText(mMatchEntry.hteam_name);
        } else {
            homeName.setText("待定");

        }
        if (!ExampleUtil.isEmpty(mMatchEntry.ateam_name)) {
            awayName.setText(mMatchEntry.ateam_name);
        } else {
            awayName.setText("待定");
        }
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, homeLogo, R.mipmap.ic_launcher);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, awayLogo, R.mipmap.ic_launcher);
        TextView tvLive = findViewById(R.id.tv_live);

        // In replay mode the live button is relabelled and given the replay icon, unless the
        // address is "暂无", in which case it stays as the layout left it. In live mode it appears
        // when getCanPlayLives finds at least one stream.
        if (!ExampleUtil.isEmpty(videoUrl)) {
            if (!videoUrl.equals("暂无")) {
                tvLive.setVisibility(View.VISIBLE);
                tvLive.setText("回放");
                Drawable drawabletop = getResources().getDrawable(R.mipmap.icon_playback);
                drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                tvLive.setCompoundDrawables(drawabletop, null, null, null);
            }

        } else {
            if (getCanPlayLives().size() > 0) {
                tvLive.setVisibility(View.VISIBLE);
            }
        }
        // With no play button on screen, any video that PIPManager holds in a float window is
        // paused, its window closed and the view reset.
        if (tvLive.getVisibility() != View.VISIBLE) {
            if (PIPManager.getInstance().getFloatVideoView()!=null){
                Timber.d("有悬浮窗干掉");
                PIPManager.getInstance().pauseAll();
                PIPManager.getInstance().stopFloatWindow();
                PIPManager.getInstance().resetVideoView();
            }
        }
        // playLive probes streams on a background thread and shows the player itself. The
        // playLiveShow call here covers the case where this match's video is already playing, so
        // the layout switches at once.
        tvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Timber.e("点击视频直播：" + mMatchEntry.live_urls);
                playLive(false);
                saveFlag = true;
                mBtnLinkTv.setVisibility(View.VISIBLE);
                if (PIPManager.getInstance().isPlayingByTag(mFloatVideoTag)) {
                    Timber.d("播放中,显示计分板");
                    playLiveShow();
                }
            }
        });
        TextView tvAmin = findViewById(R.id.tv_anim);
        // Feeds are counted from the live_cartoon_url names that contain "动画". The listener is
        // attached only in this branch, so a hidden button has no click action.
        if (getCanPlayAnim().size() > 0 && mMatchEntry.matchStatus.getCode() != 1) {
            tvAmin.setVisibility(View.VISIBLE);
            tvAmin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.e("点击动画直播：" + mMatchEntry.live_cartoon_url);
                    playAmin();
                }
            });
        }
    }

    /**
     * Entry point after every successful detail request. mMatchEntry is set first because each
     * init method reads it. The chat tab gets the room of the preferred stream when that stream is
     * an index-0 entry, otherwise room "0"; the tab layout is built either directly or from the
     * getRoomId callback.
     */
    private void setupAll(MatchEntry entry) {
        mMatchEntry = entry;
        initToolbar();
        initMatchDetailMiddle();
        // Example: a preferred name "A" that matches an index-0 entry with a non-empty url
        // triggers one getRoomId request for that entry's room_num, and the loop stops at the
        // first match. Reply code "0" uses the returned room; any other code, or an error, falls
        // back to "0".
        if (!ExampleUtil.isEmpty(mPlayLiveUrlName)) {
            if (isGlobalLiveurls(mPlayLiveUrlName, mMatchEntry.live_urls)){
                List<MatchEntry.LiveUrl> liveUrlList=getGlobalLiveurls(mMatchEntry.live_urls);
                // getGlobalLiveurls also drops index-0 entries that have no url, so this list can
                // be empty even though isGlobalLiveurls matched; room "0" is then used.
                if (liveUrlList.size()>0){
                    for (int j=0;j<liveUrlList.size();j++){
                        if (liveUrlList.get(j).index==0&&mPlayLiveUrlName.equals(liveUrlList.get(j).name)){
                            ApiLoader.getRoomId(mMatchEntry.type,mMatchEntry.id,""+liveUrlList.get(j).room_num)
                                    .subscribe(new Consumer<EntryRoomID>() {
                                        @Override
                                        public void accept(EntryRoomID entryRoomID) throws Throwable {
                                            Timber.e("initTabLayout获取主播聊天室成功roomid=" + entryRoomID.getRoomid());
                                            if (entryRoomID.getCode().equals("0")) {
                                                initTabLayout(entryRoomID.getRoomid());
                                                num = entryRoomID.getRoomid();
                                            } else {
                                                initTabLayout("0");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Throwable {
                                            Timber.e(throwable, "获取指定主播聊天室失败");
                                            initTabLayout("0");
                                        }
                                    });
                            break;
                        }
                    }
                }else {
                    initTabLayout("0");
                }

            }else {
                Timber.d("不是主播流");
                initTabLayout("0");
            }
        }else {
            initTabLayout("0");
        }
        initMatchInfo();
        // Auto-play waits two seconds after the detail is shown. A preferred name containing "动画"
        // starts the animation feed. Otherwise replay mode does nothing, and live mode plays when
        // a playable stream exists. With no preferred name, autoPlayLive decides.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Timber.d("[自动播放] aLong=" + aLong);
                        if (!TextUtils.isEmpty(mPlayLiveUrlName)) {
                            Timber.d("自动播放 mPlayLiveUrlName=" + mPlayLiveUrlName);
                            if (mPlayLiveUrlName.contains("动画")){
                                playAmin();
                            }else {
                                if (!ExampleUtil.isEmpty(videoUrl)) {
                                    Timber.d("回放不需要自动播放");
                                } else {
                                    if (getCanPlayLives().size() > 0) {
                                        playLive(false);
                                        Timber.d("自动播放");
                                    }
                                }
                            }

                        } else {
                            Timber.d("mPlayLiveUrlName为空");
                            autoPlayLive();
                        }
                    }
                });
        // When this match's video is already playing under the tag, for example after coming back
        // from the float window, the player layout is shown without waiting for the timer.
        if (PIPManager.getInstance().isPlayingByTag(mFloatVideoTag)) {
            Timber.d("播放中,显示计分板");
            playLiveShow();
        }
    }

    /**
     * Skips replay mode and matches without streams. When no video view exists for the tag, it
     * plays if any stream has status 1; an existing view is left to onResume, which reattaches it.
     */
    private void autoPlayLive() {
        if (!ExampleUtil.isEmpty(videoUrl)) {
            Timber.d("回放不需要自动播放");
        } else {
            if (mMatchEntry.live_urls.isEmpty()) {
                return;
            }
            if (PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag) == null) {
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
     * Example: match id 1234 gives the tag "pip1234". The container is looked up here because
     * playLive and onResume add the video view to it.
     */
    private void initVideoPlayer() {
        mFloatVideoTag = "pip" + mMatchId;
        Timber.e(this.hashCode() + "=activity 浮动视频tag=" + mFloatVideoTag);
        mPlayerContainer = findViewById(R.id.player_container);
    }

    /**
     * Saves the type, id and current stream as JSON so onCreate can restore curLiveUrl when this
     * screen is created again, then hands the tag's video to PIPManager. resetToolbar hides the
     * now empty player area and returns the header to detail mode. Unlike launch, these writes use
     * SPUtils's asynchronous apply.
     */
    public void startFloatWindow() {
        SPUtils.getInstance().put("match_type", mMatchType);
        SPUtils.getInstance().put("match_id", mMatchId);
        SPUtils.getInstance().put("live_url_item", JSON.toJSONString(curLiveUrl));
        setPlayLiveBg();
        PIPManager.getInstance().setActClass(ActivityVideo.class);
        PIPManager.getInstance().startFloatWindow(mFloatVideoTag);
        resetToolbar();
    }

    // region [数据请求]

    private void requestMatchDetail(int matchType, int id) {
        // Guests send an empty token and uid 0. On success the WebSocket is closed before
        // connecting again, so a repeated request, such as one from EventFreshMatchDetail, leaves
        // a single socket. On failure only a toast is shown and the screen stays in its initial
        // state.
        XQ.showLoadingDialog();
        String token = "";
        int uid = 0;
        if (ServiceXQ.get().getLoginUser() != null) {
            token = ServiceXQ.get().getLoginUser().token;
            uid = ServiceXQ.get().getLoginUser().id;
        }
        ApiLoader.getMatchDetail(matchType, id, token, uid)
                .subscribe(new Consumer<MatchEntry>() {
                    @Override
                    public void accept(MatchEntry matchEntry) throws Throwable {
                        setupAll(matchEntry);
                        closeWs();
                        connectWs();
                        XQ.dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "请求比赛详情数据失败");
                        ToastUtils.showLong("获取比赛详情失败");
                    }
                });
    }

    // endregion

    // region [tab]

    private void initTabLayout(String roomId) {
        // Runs on every detail load, so it first clears the old pages and disposes the previous
        // tab stream. Football with hascount 1 and haslineup 1 gives 聊天, 统计, 数据, 阵容, 直播, 指数 (six
        // pages). Basketball with hascount 0 gives 聊天, 数据, 直播, 指数, 榜单. Each title is added
        // together with its fragment, so the positions line up.
        Timber.d("initTabLayout");
        List<String> titleList = new ArrayList<>();
        mFragments.clear();
        if (mTabDisposable != null) {
            mTabDisposable.dispose();
        }
        titleList.add("聊天");
        mFragments.add(FragmentMatchChatList.newInstance(mMatchEntry, roomId));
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
        titleList.add("直播");
        if (mMatchEntry.type == 2) {
            mFragments.add(FragmentMatchBasketballLive.newInstance(mMatchEntry));
        } else {
            mFragments.add(FragmentMatchFootballLive.newInstance(mMatchEntry));
        }
        // Observable.create runs its callback when mTabDisposable subscribes, and that is what
        // stores mEmitter. The stream is created here, between the live and index pages, but it is
        // only used by the listeners at the end.
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Integer> emitter) throws Throwable {
                mEmitter = emitter;
            }
        });
        // throttleLast(500 ms) passes on the last position in each 500 ms window: tapping tabs 1,
        // 2 and 3 within one window calls onFragmentChange once, with 3. Results are delivered on
        // the main thread because onFragmentChange touches views.
        mTabDisposable = observable.throttleLast(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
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
        ViewPager viewPager = findViewById(R.id.view_page);
        SlidingTabLayout tabLayout = findViewById(R.id.video_tab_layout);
        Timber.d("titleList=" + titleList);
        tabLayout.setViewPager(viewPager, getSupportFragmentManager(), titleList, mFragments);
        // Match type 3 hides the tab strip, while the pager keeps its pages.
        if (mMatchType != 3) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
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
     * Called with the throttled position. The chat page keeps the expanded header fully shown,
     * locks the app bar and hides the similar-matches button. Other pages show that button when
     * similar matches exist and let the app bar collapse unless video or animation is on screen.
     */
    private void onFragmentChange(int position) {
        Fragment fragment = mFragments.get(position);
        Timber.d("选中" + position + "  fragment=" + fragment);
        if (fragment instanceof FragmentBase) {
            ((FragmentBase) fragment).onShowXQ();
        }
        if (fragment instanceof FragmentMatchChatList) {
            mLayoutContent.setAlpha(1f);
            mToolbarTitle.setAlpha(1f);
            mToolbarInfo.setAlpha(0f);

            setAppbarScroll(false);
            btn_vs.setVisibility(View.GONE);
        } else {
            if (mMatchEntry.likeMatchList.size() > 0) {
                btn_vs.setVisibility(View.VISIBLE);
            }

            if (isAniming) {
                return;
            }
            if (isVideoing) {
                return;
            }
            setAppbarScroll(true);
        }
    }

    // endregion

    // region [加载动画,直播的进度图标]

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
    // endregion

    // region [播放动画,直播]

    private void playAmin() {
        // Switches to the animation feed. Any PIPManager video is paused and reset and the header
        // returns to detail mode; then the player area is hidden and the web area shown with a
        // loading indicator, which mWebChromeClient hides at 100 percent progress.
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
        showAnimLoading();
        // Each cartoon URL is probed on an io thread, and the first one answering 200 wins. When
        // none does, map returns null, which RxJava 3 turns into a NullPointerException, so the
        // error consumer shows the unavailable toast. A probe that throws from new URL or
        // openConnection ends up there as well.
        Flowable.just(mMatchEntry.live_cartoon_url).subscribeOn(Schedulers.io())
                .map(new Function<List<MatchEntry.LiveUrl>, String>() {
                    @Override
                    public String apply(List<MatchEntry.LiveUrl> liveUrls) throws Throwable {
                        for (MatchEntry.LiveUrl entry : liveUrls) {

                            if (checkVideoUrlStatus(entry.url)) {
                                return entry.url;
                            }
                        }
                        return null;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Throwable {
                            // The AgentWeb is built once, with the shared request headers, inside
                            // animView; later calls reuse it and reload its current page.
                            if (mAgentWeb != null) {
                                mAgentWeb.getUrlLoader().reload();
                            } else {
                                mAgentWeb = AgentWeb.with(mActivity).setAgentWebParent(animView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                                        .useDefaultIndicator()
                                        .additionalHttpHeader(url, getHeader())
                                        .setWebChromeClient(mWebChromeClient)
                                        .setWebViewClient(mWebViewClient)
                                        .createAgentWeb()
                                        .ready()
                                        .go(url);
                            }
                        }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "动画直播异常:");
                        Toast toast = Toast.makeText(getApplicationContext(),"当前直播不可用,请稍后再试", Toast.LENGTH_SHORT);toast.setGravity(Gravity.TOP,0,250);toast.show();
                    }
                });
    }
    // endregion

    // region [back]

    @Override
    public void onBackPressed() {
        // handleBackPress returns true on every path in this class, so super.onBackPressed is not
        // reached while that holds.
        if (handleBackPress())
            return;
        super.onBackPressed();
    }

    // endregion

    // region [life]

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

    @Override
    protected void onPause() {

        // Forwarding pause and resume lets AgentWeb pause and resume its WebView together with the
        // screen.
        if (null != mAgentWeb)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (null != mAgentWeb)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        MyVideoView videoView=PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
        if (videoView!=null){
            PIPManager.getInstance().stopFloatWindow();
            Timber.d("onResume mPlayerContainer.getChildCount()="+mPlayerContainer.getChildCount());
            if (mPlayerContainer.getChildCount()>0){
                videoView.resume();
                return;
            }else {
                // A View can have only one parent, so it is removed from its current one before
                // mPlayerContainer.addView; adding it while it is still attached elsewhere throws
                // IllegalStateException.
                Utils.removeViewFormParent(videoView);

                setPlayLiveBg();
                playLiveShow();
                setAppbarScroll(false);
                VideoController controller=new VideoController(this);
                boolean isLive = ExampleUtil.isEmpty(videoUrl);
                Timber.d("onResume getDefinitionName="+getDefinitionName());
                curLiveUrl=JSON.parseObject(SharedPreferencesUtil.getString(XQ.getApplication(), "CUR_LIVEURL", ""), MatchEntry.LiveUrl.class);
                controller.addDefaultControlComponent("", isLive, SharedPreferencesUtil.getString(XQ.getApplication(), "LIVE_NAME", ""),
                        new VideoLiveBottomControlView.changeDefinitionLisen() {
                            @Override
                            public void onDefinitionChanged(View v) {
                                Timber.e("onDefinitionChanged");
                                initPopWindow(v);
                            }
                        }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                            @Override
                            public void onDonnakuChanged(boolean isOn) {
                                isOpenDanmaku = isOn;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",isOpenDanmaku);
                                if (isOn) {
                                    showDanMu();
                                } else {
                                    hideDanMu();
                                }
                            }
                        });

                videoView.setVideoController(controller);
                // The danmaku view is likewise detached from its old tree before it can join the
                // new controller; if the field is null, a new one is made.
                if (mMyDanmakuView!=null){
                    if (mMyDanmakuView.getParent()!=null&&mMyDanmakuView.getParent() instanceof ViewGroup){
                        ((ViewGroup) mMyDanmakuView.getParent()).removeView(mMyDanmakuView);
                    }
                    controller.removeView(mMyDanmakuView);
                    Timber.d("[onResume] mMyDanmakuView不为空，移除");
                }else {
                    Timber.d("[onResume] mMyDanmakuView为空，新建");
                    mMyDanmakuView = new MyDanmakuView(this);
                }
                Timber.d("[onResume] mMyDanmakuView="+mMyDanmakuView.toString());
                controller.setPlayState(VideoView.STATE_PLAYING);
                // Danmaku joins only live playback; a replay keeps the controller without it.
                if (isLive) {
                    controller.addControlComponent(mMyDanmakuView);
                }
                mPlayerContainer.addView(videoView);
                // The choice is reread from preferences, where every danmaku toggle stores it.
                isOpenDanmaku=SharedPreferencesUtil.getBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",true);
                boolean isPlay=videoView.isPlaying();
                if (!isPlay){
                    videoView.resume();
                }
                if (isOpenDanmaku) {
                    showDanMu();
                    try {
                        // Both branches call replay(false) after resuming, asking the player to
                        // restart without resetting its position. An exception here is logged, and
                        // the view stays as resume left it.
                        videoView.replay(false);
                        Timber.d("[onResume] isPlay="+isPlay);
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
        }
        Timber.d("[onResume]");
        // Coming back from the share sheet restores the float flag that shareSystem cleared.
        if (isSharing) {
            Timber.d("分享返回，恢复浮窗");
            isSharing = false;
            canFloatVideo = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Whole minutes from the tick count: 299 ticks give 4 and nothing is sent, while 300 ticks
        // give 5 and submitWatch(5) is called.
        int sum=mCount/60 ;
       if (sum >=5){
           Log.e("测试","大于五分钟上传");
          okHttpConnect.submitWatch(sum);
       }else {
           Log.e("测试","时间不够不上传sum="+sum);
       }

        Timber.d("销毁视频页=" + this + " -> onDestroy");
        // Clean-up covers the web view, the event bus, the Home watcher and the countdown, then
        // the WebSocket, the tick callback and the tab stream, so later callbacks do not reach
        // this finished screen.
        if (null != mAgentWeb)
            mAgentWeb.getWebLifeCycle().onDestroy();
        RxBus.get().unregister(this);
        mHomeWatcher.stopWatch();
        timerView.stop();
        // Stores the replay address as "sp_url" for playLive's seek check when the user started
        // playback here.
        if (saveFlag){
            SPUtils.getInstance().put("sp_url",videoUrl);
        }
        closeWs();
        mHander.removeCallbacks(mCounter);
        if (mTabDisposable != null) {
            mTabDisposable.dispose();
            mTabDisposable = null;
        }
        // The danmaku view is released only when a video view still exists for the tag;
        // super.onDestroy runs last.
        MyVideoView videoView=PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
        if (videoView!=null) {
            if (mMyDanmakuView!=null){
                videoView.removeView(mMyDanmakuView);
                mMyDanmakuView.release();
                mMyDanmakuView=null;
            }
        }else {
            Log.e("测试","哈哈");
        }
        super.onDestroy();

    }

    /**
     * Returns true on every path, so callers treat back as consumed. PIPManager gets the first
     * chance. Then a playing video for the tag is paused and dropped from PIPManager, so it does
     * not keep playing after leaving. In animation mode the page stops loading and the screen
     * returns to detail mode instead of closing. Any exception falls through to finish.
     */
    boolean handleBackPress() {
        try{
            Timber.d("handleBackPress");
            // 处理浮动窗检测
            if (PIPManager.getInstance().onBackPressByTag(mFloatVideoTag))
                return true;
            boolean isPlay = PIPManager.getInstance().isPlayingByTag(mFloatVideoTag);
            MyVideoView videoView=PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
            Timber.d("[onPausePressed]  isPlay="+isPlay);
            if (isPlay){
                if (videoView!=null){
                    videoView.pause();
                    PIPManager.getInstance().resetVideoView();
                    PIPManager.getInstance().deleteVideoViewByTag(mFloatVideoTag);
                }
            }
            // 如果正在播放动画,返回到普通状态
            if (isAniming && mAgentWeb != null) {

                mAgentWeb.getUrlLoader().stopLoading();
                resetToolbar();
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 正式退出
        Timber.d("主动退出页面");
        finish();
        return true;
    }

    /**
     * Consuming the back key here means the framework does not also run onBackPressed for the same
     * key, so handleBackPress runs once per press on this key path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.d("onkeydown keyCode=" + keyCode + "  event=" + event);
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Timber.d("按了返回键");
            if (handleBackPress())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // endregion

    // region [webView]

    private WebViewClient mWebViewClient = new WebViewClient() {
        // Page starts are only logged; loading progress is tracked by mWebChromeClient.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted url=" + url);
        }
    };

    /**
     * A progress of 100 or more hides the loading indicator that playAmin showed.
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
     * checkVideoUrlStatus sends the same four headers, so the probe and the real request from the
     * player or the web view look alike to the stream server.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        header.put("Accept", "*/*");
        header.put("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        header.put("Referer", "https://video-site.example/player/2/1/0/3574660");
        return header;
    }

    /**
     * Any status other than 200 marks the stream unusable. A connection error also marks it
     * unusable, so the caller can try the next stream.
     */
    private boolean checkVideoUrlStatus(String liveUrl) throws Exception {
        // Errors from new URL or openConnection are not caught here. They propagate out of the Rx
        // map and end the whole probe with the error toast instead of moving on to the next
        // stream.
        URL url = new URL(liveUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:85.0) Gecko/20100101 Firefox/85.0");
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Accept-Language", "zh,zh-TW;q=0.8,en-US;q=0.5,en;q=0.3");
        connection.setRequestProperty("Referer", "https://video-site.example/player/2/1/0/3574660");

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) {
            Timber.e(e, "#检测直播流连接的状态# 直播连接=%s", liveUrl);
            return false;
        }
        Timber.e("#检测直播流连接的状态# 直播连接=%s 状态码=%s", liveUrl, responseCode);
        if (responseCode == 200) {
            return true;
        } else {
            // getErrorStream can be null when the server sends no body, and then there is
            // nothing to read.
            if (connection.getErrorStream() == null) {
                Timber.e("#检测直播流连接的状态# 直播流不可用！状态码:%s", responseCode);
                return false;
            }
            // The error body is read only to log it; the result is false either way.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

            StringBuilder error = new StringBuilder();

            String line;

            while ((line = reader.readLine()) != null) {
                error.append(line);
            }
            Timber.e("#检测直播流连接的状态# " + String.format("直播流不可用！状态码:%s 错误信息:%s", responseCode, error));
            return false;
        }
    }
    // endregion

    // region [fix]

    void setAppbarScroll(boolean enable) {
        // The flags go on the app bar's first child. Enabled: SCROLL plus EXIT_UNTIL_COLLAPSED
        // lets the header collapse with the content, down to its minimum height. Disabled:
        // ENTER_ALWAYS has no effect without SCROLL, so the header stays fixed. setLayoutParams
        // applies the change.
        AppBarLayout.LayoutParams params;
        View view = mAppBarLayout.getChildAt(0);
        params = (AppBarLayout.LayoutParams) view.getLayoutParams();
        if (enable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        view.setLayoutParams(params);
    }

    /**
     * Returns the header to plain detail mode, the reverse of playLiveShow and playAmin: both mode
     * flags are cleared, the app bar can collapse, the player and animation areas are hidden, and
     * the cast and float buttons are hidden. It does not stop any playback itself.
     */
    void resetToolbar() {
        isAniming = false;
        isVideoing = false;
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

    // endregion

    // 比赛信息
    private void initMatchInfo() {
        // Fills the info strip above the player. It also wires the score toggle and the
        // similar-matches button, starts the spinning logo for a match in progress and, for
        // basketball, picks the opening page.
        btn_vs = findViewById(R.id.btn_vs);
        TextView teamLeft = findViewById(R.id.team_left);
        ImageView teamLeftLogo = findViewById(R.id.team_left_logo);
        TextView teamRight = findViewById(R.id.team_right);
        ImageView teamRightLogo = findViewById(R.id.team_right_logo);
        matchStatus = findViewById(R.id.match_status);
        time = findViewById(R.id.time);
        img_time_line = findViewById(R.id.img_time_line);
        TextView matchScore = findViewById(R.id.match_score);
        ImageView match_type_logo = findViewById(R.id.match_type_logo);
        teamLeft.setText(mMatchEntry.hteam_name);
        teamRight.setText(mMatchEntry.ateam_name);
        XQ.loadImageCircle(this, mMatchEntry.hteam_logo, teamLeftLogo);
        XQ.loadImageCircle(this, mMatchEntry.ateam_logo, teamRightLogo);
        matchStatus.setText(mMatchEntry.status_up_name);
        // When the status label is visible the clock text is shown; otherwise the blinking time
        // marker is hidden.
        if (matchStatus.getVisibility()== View.VISIBLE){
            time.setText(mMatchEntry.time);
        }else {
            img_time_line.setVisibility(View.INVISIBLE);
            img_time_line.clearAnimation();
        }
        if (MatchStatus.UN_START == mMatchEntry.matchStatus) {
            matchScore.setText("VS");
        } else {
            matchScore.setText(mMatchEntry.score);
        }
        if (1 == mMatchEntry.type) {
            match_type_logo.setImageResource(R.mipmap.ic_default_football);
        } else {
            match_type_logo.setImageResource(R.mipmap.ic_default_basketball);
        }
        // The tap shows what isHideScore says, then flips it. Starting from false, the first tap
        // shows the score (or "VS" before kickoff), the second shows "VS", and the third shows the
        // score again.
        match_type_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHideScore) {
                    matchScore.setText("VS");
                } else {
                    if (MatchStatus.UN_START == mMatchEntry.matchStatus) {
                        matchScore.setText("VS");
                    } else {
                        matchScore.setText(mMatchEntry.score);
                    }
                }
                isHideScore = !isHideScore;
            }
        });

        // --进行中添加动画
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
            Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            match_type_logo.startAnimation(mAnimation);
        } else {
            match_type_logo.clearAnimation();
        }
        if (mMatchEntry.likeMatchList.size() > 0) {
            btn_vs.setVisibility(View.VISIBLE);
            btn_vs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // firstTime starts at 0, so the first tap passes. A tap 1500 ms after an
                    // accepted one is dropped; one 2500 ms after is accepted.
                    Long secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime > 2000) {
                        FragmentMatchFootBallSimilarDetails.show(getSupportFragmentManager(), mMatchEntry.likeMatchList);
                        firstTime = secondTime;
                    } else {
                        Timber.e("点击太快");
                    }

                }
            });
        }

        // Basketball only: status_up 1 opens page 2 and status_up 2 opens page 1, while other
        // values leave the pager where it is.
        if (2 == mMatchEntry.type) {
            ViewPager viewPager = findViewById(R.id.view_page);
            if (mMatchEntry.status_up == 1) {
                viewPager.setCurrentItem(2);
            } else if (mMatchEntry.status_up == 2) {
                viewPager.setCurrentItem(1);
            }
        }

    }

    /**
     * Reloads the same match with the stored type and id; the event's contents are only logged.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void changeVedio(EventFreshMatchDetail t) {
        Timber.d("加载另外的比赛t=" + t);
        requestMatchDetail(mMatchType, mMatchId);
    }

    /**
     * Score events update the info strip only while a match is in progress, whereas the toolbar
     * and header scores update whenever their views exist. The null checks cover events that
     * arrive before the first detail load.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventMatchDataChange(EventMatchDataChange event) {
        Timber.d("收到比赛数据变动事件event=" + event);
        TextView matchScore = findViewById(R.id.match_score);
        if (mMatchEntry != null) {
            if (mMatchEntry.matchStatus != null) {
                if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
                    if (matchScore != null) {
                        matchScore.setText(event.homeScore + "-" + event.awayScore);
                    }

                }
            }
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
     * Maps the numeric status to a label. mMatchType 1 uses football labels and any other type
     * uses basketball ones; for example, code 3 gives "中场" for type 1 and "第一节完" otherwise. Codes
     * 14 and 15 set text only for type 2, and unknown codes leave the label unchanged.
     */
    private void setMatchStatus(EventPlayerOnline event, TextView tv) {
        switch (event.getStatus()) {
            case 1:
                tv.setText("未开赛");
                break;
            case 2:
                if (mMatchType == 1) {
                    tv.setText("上半场");
                } else {
                    tv.setText("第一节");
                }
                break;
            case 3:
                if (mMatchType == 1) {
                    tv.setText("中场");
                } else {
                    tv.setText("第一节完");
                }

                break;
            case 4:
                if (mMatchType == 1) {
                    tv.setText("下半场");
                } else {
                    tv.setText("第二节");
                }

                break;
            case 5:
                if (mMatchType == 1) {
                    tv.setText("加时赛");
                } else {
                    tv.setText("第二节完");
                }

                break;
            case 6:
                if (mMatchType == 1) {
                    tv.setText("加时赛");
                } else {
                    tv.setText("第三节");
                }

                break;
            case 7:
                if (mMatchType == 1) {
                    tv.setText("点球决战");
                } else {
                    tv.setText("第三节完");
                }

                break;
            case 8:
                if (mMatchType == 1) {
                    tv.setText("完场");
                } else {
                    tv.setText("第四节");
                }

                break;
            case 9:
                if (mMatchType == 1) {
                    tv.setText("推迟");
                } else {
                    tv.setText("加时");
                }

                break;
            case 10:
                if (mMatchType == 1) {
                    tv.setText("中断");
                } else {
                    tv.setText("完场");
                }

                break;
            case 11:
                if (mMatchType == 1) {
                    tv.setText("腰斩");
                } else {
                    tv.setText("中断");
                }

                break;
            case 12:
                tv.setText("取消");
                break;
            case 13:
                if (mMatchType == 1) {
                    tv.setText("待定");
                } else {
                    tv.setText("延期");
                }

                break;
            case 14:
                if (mMatchType == 2) {
                    tv.setText("腰斩");
                }

                break;
            case 15:
                if (mMatchType == 2) {
                    tv.setText("待定");
                }
                break;
        }
    }

    /**
     * Handles status and score pushed over the WebSocket, ignoring events for other match ids. A
     * score like "2-1" splits into "2" and "1" and updates the strip, toolbar and header. A score
     * without '-' yields one part and leaves the scores unchanged.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallOnline(EventPlayerOnline event) {
        Timber.d("收到足球直播事件 msgtype=1 event=" + event.toString());
        if (mMatchEntry != null) {
            if (mMatchEntry.id == event.getMid()) {
                String[] stringArr = event.getScore().split("-");
                TextView matchScore = findViewById(R.id.match_score);
                if (stringArr.length > 1) {
                    if (mMatchEntry != null) {
                        if (mMatchEntry.matchStatus != null) {
                            if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
                                if (matchScore != null) {
                                    matchScore.setText(stringArr[0] + "-" + stringArr[1]);
                                }
                            }

                        }
                    }
                    if (mToobarHomeScore != null) {
                        mToobarHomeScore.setText(stringArr[0]);
                    }
                    if (mToobarAwayScore != null) {
                        mToobarAwayScore.setText(stringArr[1]);
                    }
                    if (mTopTeamScore != null) {
                        mTopTeamScore.setText(String.format("%s - %s", stringArr[0], stringArr[1]));
                    }
                }
                // Labels are updated only where they are visible. A clock of "00:00" stops the
                // blinking time marker; any other value shows the marker and restarts the flicker.
                if (tvMatchStatus.getVisibility() == View.VISIBLE) {
                    setMatchStatus(event, tvMatchStatus);
                }
                if (matchStatus.getVisibility() == View.VISIBLE) {
                    setMatchStatus(event, matchStatus);
                    Timber.d("event.getTime()===================" + event.getTime());
                    time.setText(event.getTime());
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
     * Enters video mode: the player and info strip are shown, the expanded header is hidden, and
     * the cast and float buttons are shown. resetToolbar reverses it.
     */
    private void playLiveShow() {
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

    // <editor-fold defaultstate="collapsed" desc="直播播放">
    private void playLive(boolean isChange) {
        // isChange is true when the user picks another stream and false for the first play. Replay
        // mode plays videoUrl directly; live mode probes the stream list on an io thread and plays
        // the first reachable stream. The stream buttons are rebuilt at the end, synchronously,
        // before the probe finishes.
        if (!ExampleUtil.isEmpty(videoUrl)) {
            if (!videoUrl.equals("暂无")) {
                // A view left under the tag is reused: it is detached from its old parent and
                // given a new controller. Otherwise PIPManager creates one. Either way it ends up
                // in mPlayerContainer.
                MyVideoView videoView=PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
                    if (videoView == null) {
                        videoView = PIPManager.getInstance().createVideoView(mFloatVideoTag);
                        VideoController controller = new VideoController(mActivity);
                        // Passing false for the live flag builds the controller for replay; this
                        // branch adds no danmaku component.
                        controller.addDefaultControlComponent("", false, getDefinitionName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                            @Override
                            public void onDefinitionChanged(View v) {
                                Timber.e("onDefinitionChanged");
                                initPopWindow(v);
                            }
                        }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                            @Override
                            public void onDonnakuChanged(boolean isOn) {
                                isOpenDanmaku = isOn;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",isOpenDanmaku);
                                if (isOn) {
                                    showDanMu();
                                } else {
                                    hideDanMu();
                                }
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
                        Utils.removeViewFormParent(videoView);

                        VideoController controller=new VideoController(mActivity);
                        controller.addDefaultControlComponent("", false,getDefinitionName(), new VideoLiveBottomControlView.changeDefinitionLisen() {
                            @Override
                            public void onDefinitionChanged(View v) {
                                Timber.e("onDefinitionChanged");
                                initPopWindow(v);
                            }
                        }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                            @Override
                            public void onDonnakuChanged(boolean isOn) {
                                isOpenDanmaku = isOn;
                                SharedPreferencesUtil.putBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",isOpenDanmaku);
                                if (isOn) {
                                    showDanMu();
                                } else {
                                    hideDanMu();
                                }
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


                String liveVideoType= MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                Timber.d("ext="+ liveVideoType);
                if (liveVideoType.equals("flv")){
                    // setUrl sends the shared headers with the request.
                    videoView.setUrl(videoUrl,getHeader());
                }else {
                    videoView.setUrl(videoUrl,getHeader());
                }
                // A view that is already playing is left alone. Otherwise playback starts and,
                // when this address equals the saved "sp_url", seeks to the position saved under
                // "sp_num".
                if (videoView.isPlaying()) {
                    Timber.d("还原");
                } else {
                    videoView.start();
                    Timber.e("这里运行了1"+" videoUrl="+videoUrl+"    url="+SPUtils.getInstance().getString("sp_url"));
                    if (videoUrl.equals(SPUtils.getInstance().getString("sp_url"))){
                        videoView.seekTo(SPUtils.getInstance().getLong("sp_num"));
                        Timber.e("这里运行了2"+SPUtils.getInstance().getLong("sp_num"));
                    }
                    // If PIPManager's float view is this same view, the method returns before
                    // playLiveShow. A different float video is paused and its window closed.
                    if (PIPManager.getInstance().getFloatVideoView()!=null){
                        if (videoView==PIPManager.getInstance().getFloatVideoView()){
                            return;
                        }
                        Timber.d("已经有悬浮窗了");
                        PIPManager.getInstance().pauseAll();
                        PIPManager.getInstance().stopFloatWindow();
                        PIPManager.getInstance().resetVideoView();
                    }else {
                        Timber.d("没有悬浮窗");
                    }

                }
                playLiveShow();
            }
        } else {
            // Entries with status 0 are skipped. With a preferred name, only entries of that name
            // are probed: for example, preferred "HD" with the "HD" entry answering 404 ends with
            // no match even if others work. Without a name, the first entry answering 200 is
            // taken. No match turns into the error toast, because map may not return null.
            Flowable.just(mMatchEntry.live_urls).subscribeOn(Schedulers.io()).map(new Function<List<MatchEntry.LiveUrl>, MatchEntry.LiveUrl>() {
                @Override
                public MatchEntry.LiveUrl apply(List<MatchEntry.LiveUrl> liveUrlList) throws Throwable {
                    for (MatchEntry.LiveUrl liveUrl : liveUrlList) {
                        if (liveUrl.status == 0) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(mPlayLiveUrlName)) {
                            Timber.d("指定清晰度播放");
                            if (mPlayLiveUrlName.equals(liveUrl.name)) {
                                if (checkVideoUrlStatus(liveUrl.url)) {
                                    return liveUrl;
                                }
                            }
                        } else {
                            if (checkVideoUrlStatus(liveUrl.url)) {
                                return liveUrl;
                            }
                        }

                    }
                    return null;
                }
            }).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MatchEntry.LiveUrl>() {
                @Override
                public void accept(MatchEntry.LiveUrl liveUrl) throws Throwable {
                    Timber.d("可播放 item=" + liveUrl);
                    if (liveUrl == null) {
                        Timber.d("直播流item 为空");
                    } else {
                        setPlayLiveBg();
                        playLiveShow();
                        setAppbarScroll(false);
                        // The chosen stream is kept in curLiveUrl and in "CUR_LIVEURL" so onResume
                        // can restore it.
                        curLiveUrl = liveUrl;
                        SharedPreferencesUtil.putString(XQ.getApplication(), "CUR_LIVEURL",  JSON.toJSONString(curLiveUrl));
                        MyVideoView videoView=PIPManager.getInstance().getVideoViewByTag(mFloatVideoTag);
                        if (videoView == null) {
                            videoView=PIPManager.getInstance().createVideoView(mFloatVideoTag);

                            VideoController controller=new VideoController(mActivity);
                            boolean isLive = ExampleUtil.isEmpty(videoUrl);
                            // On first creation, the chosen stream name becomes the preferred one
                            // and is stored in "LIVE_NAME", which onResume and later controllers
                            // show as the current definition.
                            mPlayLiveUrlName = curLiveUrl.name;
                            Timber.d("videoView ==null mPlayLiveUrlName="+mPlayLiveUrlName);
                            SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", curLiveUrl.name);
                            controller.addDefaultControlComponent("", isLive, curLiveUrl.name, new VideoLiveBottomControlView.changeDefinitionLisen() {
                                @Override
                                public void onDefinitionChanged(View v) {
                                    initPopWindow(v);
                                    Timber.e("onDefinitionChanged");
                                }
                            }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                                @Override
                                public void onDonnakuChanged(boolean isOn) {
                                    isOpenDanmaku = isOn;
                                    SharedPreferencesUtil.putBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",isOpenDanmaku);
                                    if (isOn) {
                                        showDanMu();
                                    } else {
                                        hideDanMu();
                                    }
                                }
                            });

                            videoView.setVideoController(controller);
                            controller.addControlComponent(mMyDanmakuView);
                            mPlayerContainer.addView(videoView);
                            String liveVideoType= MimeTypeMap.getFileExtensionFromUrl(curLiveUrl.url);
                            Timber.d("ext="+ liveVideoType);
                            if (liveVideoType.equals("flv")){
                                videoView.setUrl(curLiveUrl.url,getHeader());
                            }else {
                                videoView.setUrl(curLiveUrl.url,getHeader());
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
                                    Timber.d("onPlayStateChanged="+playState);
                                }
                            });
                        } else {
                            // Switching streams on an existing view: the new address is set. For
                            // an index-0 entry, that stream's room is fetched, announced with
                            // EventChangeChatRoom and used to reconnect the WebSocket.
                            if (isChange){
                                String liveVideoType= MimeTypeMap.getFileExtensionFromUrl(curLiveUrl.url);
                                Timber.d("ext="+ liveVideoType);
                                if (liveVideoType.equals("flv")){
                                    videoView.setUrl(curLiveUrl.url,getHeader());
                                }else {
                                    videoView.setUrl(curLiveUrl.url,getHeader());
                                }
                                if (curLiveUrl.index==0){
                                    ApiLoader.getRoomId(mMatchEntry.type,mMatchEntry.id,""+curLiveUrl.room_num)
                                            .subscribe(new Consumer<EntryRoomID>() {
                                                @Override
                                                public void accept(EntryRoomID entryRoomID) throws Throwable {
                                                    Timber.e("获取主播聊天室成功resp=" + entryRoomID);
                                                    RxBus.get().post(new EventChangeChatRoom(entryRoomID.getRoomid()));
                                                    num = entryRoomID.getRoomid();
                                                    closeWs();
                                                    connectWs();
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Throwable {
                                                    Timber.e(throwable, "获取主播聊天室失败");
                                                }
                                            });
                                }
                            }

                            Timber.d("不为空，直接添加 mFloatVideoTag="+mFloatVideoTag);
                            Utils.removeViewFormParent(videoView);

                            VideoController controller=new VideoController(mActivity);
                            boolean isLive = ExampleUtil.isEmpty(videoUrl);
                            Timber.d("mPlayLiveUrlName="+mPlayLiveUrlName);
                            // Label fallback: the preferred name, else the saved "LIVE_NAME", else
                            // getDefinitionName.
                            String liveName;
                            if (ExampleUtil.isEmpty(mPlayLiveUrlName)){
                                liveName=SharedPreferencesUtil.getString(XQ.getApplication(),"LIVE_NAME","");
                                if (ExampleUtil.isEmpty(liveName)){
                                    liveName=getDefinitionName();
                                }
                            }else {
                                liveName=mPlayLiveUrlName;
                            }
                            controller.addDefaultControlComponent("", isLive, liveName, new VideoLiveBottomControlView.changeDefinitionLisen() {
                                @Override
                                public void onDefinitionChanged(View v) {
                                    Timber.e("onDefinitionChanged");
                                    initPopWindow(v);
                                }
                            }, new VideoLiveBottomControlView.switchDanmakuLisen() {
                                @Override
                                public void onDonnakuChanged(boolean isOn) {
                                    isOpenDanmaku = isOn;
                                    SharedPreferencesUtil.putBoolean(XQ.getApplication(),"IS_OPEN_DANMAKU",isOpenDanmaku);
                                    if (isOn) {
                                        showDanMu();
                                    } else {
                                        hideDanMu();
                                    }
                                }
                            });
                            videoView.setVideoController(controller);
                            // Same detach-or-create step as in onResume, so the danmaku view can
                            // be added to the new controller.
                            if (mMyDanmakuView!=null){
                                if (mMyDanmakuView.getParent()!=null&&mMyDanmakuView.getParent() instanceof ViewGroup){
                                    ((ViewGroup) mMyDanmakuView.getParent()).removeView(mMyDanmakuView);
                                }
                                controller.removeView(mMyDanmakuView);
                                Timber.d("[onResume] mMyDanmakuView不为空，移除");
                            }else {
                                Timber.d("[onResume] mMyDanmakuView为空，新建");
                                mMyDanmakuView = new MyDanmakuView(ActivityVideo.this);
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
                        // A view that is already playing keeps playing, and after a stream switch
                        // replay(true) restarts it on the new address. Otherwise playback starts,
                        // and a different float video is stopped as in the replay branch.
                        if (videoView.isPlaying()) {
                            Timber.d("还原");
                            if (isChange){
                                videoView.replay(true);
                            }
                        } else {
                            Timber.d("开始播放视频");
                            videoView.start();
                            if (PIPManager.getInstance().getFloatVideoView()!=null){
                                if (videoView==PIPManager.getInstance().getFloatVideoView()){
                                    return;
                                }
                                Timber.d("已经有悬浮窗");
                                PIPManager.getInstance().pauseAll();
                                PIPManager.getInstance().stopFloatWindow();
                                PIPManager.getInstance().resetVideoView();
                            }else {
                                Timber.d("没有悬浮窗");
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    Timber.e(throwable, "播放直播流异常:");
                    Toast toast = Toast.makeText(getApplicationContext(),"当前直播不可用,请稍后再试", Toast.LENGTH_SHORT);toast.setGravity(Gravity.TOP,0,250);toast.show();
                }
            });
        }
        // Runs right after the probe is scheduled, so the buttons reflect mPlayLiveUrlName as it
        // is now, not the stream the probe settles on.
        initPlayLivesName();
    }
    // </editor-fold>

    void initAppBar() {
        // Fades between the expanded and collapsed header; ratio is the offset over the range.
        // With range 300, offset -150 gives 0.5 for all three views. Fully collapsed at -300 gives
        // toolbar info 1 and header content and title 0. When both are zero it returns early,
        // avoiding 0/0.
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

    private HomeWatcher mHomeWatcher;

    /**
     * Offers three choices: use the in-app float window without permission, request the overlay
     * permission and start the window once it is granted, or cancel. canFloatVideo is cleared
     * while the system permission screen is up and set back in either callback.
     */
    private void showSystemFloatDialog() {

        mSystemFloatDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialog);
        View completeView = LayoutInflater.from(mActivity).inflate(R.layout.layout_system_float_perm, null);

        FrameLayout bottomSheet = mSystemFloatDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        completeView.findViewById(R.id.btn_deny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
                Timber.d("应用内悬浮窗");
                startFloatWindow();
            }
        });
        completeView.findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
                Timber.d("系统悬浮窗");
                canFloatVideo = false;
                XXPermissions.with(mActivity)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true when every requested permission was granted; with
                                // only part of them granted, a toast asks for the overlay setting.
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
        completeView.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSystemFloatDialog.dismiss();
            }
        });
        mSystemFloatDialog.setContentView(completeView);
        mSystemFloatDialog.show();

    }

  /**
   * Name shown as the current definition: the preferred stream name, else the first stream with
   * nonzero status and a non-empty name, else an empty string.
   */
  private String getDefinitionName(){
      Timber.d("getDefinitionName mPlayLiveUrlName="+mPlayLiveUrlName);
      String name = "";
      if (!ExampleUtil.isEmpty(mPlayLiveUrlName)){
          name=mPlayLiveUrlName;
          Timber.d("getDefinitionName1="+mPlayLiveUrlName);
      }else {
          if (mMatchEntry!=null){
              for (MatchEntry.LiveUrl liveUrl:mMatchEntry.live_urls){
                  if (liveUrl.status==0){
                      continue;
                  }else{
                      if (!ExampleUtil.isEmpty(liveUrl.name)){
                          name=liveUrl.name;
                          Timber.d("getDefinitionName2="+liveUrl.name);
                          break;
                      }
                  }
              }
          }
      }

       return name;

  }

    /**
     * The picker opens when getCanPlayLives returns more than one name; with one or none, the tap
     * does nothing. Choosing a name stores it as the preferred name in the field, in SPUtils
     * "match_live_name" and in "LIVE_NAME", updates the tapped label and calls playLive(true).
     */
    private void initPopWindow(View v) {
        List<String> definitionNames = getCanPlayLives();
        View view = LayoutInflater.from(this).inflate(R.layout.item_popview,null,false);
        LinearLayout ll_pop_content = view.findViewById(R.id.ll_pop_content);
        if (definitionNames.size() > 1) {
            popWindow = new PopupWindow(view,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            for (int i = 0; i < definitionNames.size(); i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = 10;
                textView.setLayoutParams(layoutParams);
                textView.setText(definitionNames.get(i));
                textView.setTextColor(Color.WHITE);
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        mPlayLiveUrlName = definitionNames.get(finalI);
                        SPUtils.getInstance().put("match_live_name", definitionNames.get(finalI), true);
                        SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", definitionNames.get(finalI));
                        Timber.e("开始切换清晰度 mPlayLiveUrlName=" + mPlayLiveUrlName);
                        if (!ExampleUtil.isEmpty(definitionNames.get(finalI))) {
                            ((TextView) v).setText(definitionNames.get(finalI));
                            playLive(true);
                        }
                        popWindow.dismiss();
                    }
                });
                ll_pop_content.addView(textView);
            }
            popWindow.setAnimationStyle(R.style.FragmentDialogAnimation);
            popWindow.setTouchable(true);
            popWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false; // 这里如果返回true的话，touch事件将被拦截。按返回键popWindow才会消失。
                }
            });
            popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 要为popWindow设置一个背景才有效
            // Shown under the tapped label, moved up by 200 pixels.
            popWindow.showAsDropDown(v,0,-200);
        }
    }

    /**
     * Built from allLiveUrlList, not live_urls, taking entries with status 1 whose names lack
     * "动画". Returns an empty list before the detail arrives.
     */
    private List<String> getCanPlayLives() {
        List<String> canPlayLives = new ArrayList<>();
        if (mMatchEntry!=null){
            if (mMatchEntry.allLiveUrlList!=null){
                for (int i = 0; i < mMatchEntry.allLiveUrlList.size(); i++) {
                    MatchEntry.LiveUrl item = mMatchEntry.allLiveUrlList.get(i);
                    if (item != null && !item.name.contains("动画")&&1== item.status) {
                        canPlayLives.add(item.name);
                    }
                }
            }
        }
        Timber.d("getCanPlayLives="+canPlayLives.size());
        return canPlayLives;
    }

    /**
     * Collects the live_cartoon_url names containing "动画"; expects mMatchEntry to be set.
     */
    private List<String> getCanPlayAnim() {
        List<String> canPlayAnim = new ArrayList<>();
        for (int i = 0; i < mMatchEntry.live_cartoon_url.size(); i++) {
            MatchEntry.LiveUrl item = mMatchEntry.live_cartoon_url.get(i);
            if (item != null && item.name.contains("动画")) {
                canPlayAnim.add(item.name);
            }
        }
        return canPlayAnim;
    }

    /**
     * Alpha runs from 1 to 0 in 1500 ms and back, repeating without end, so one full blink takes
     * 3000 ms; clearAnimation stops it.
     */
    private void setFlickerAnimation(View view) {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1500);// 设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(animation);
    }

    /**
     * Both expect mMyDanmakuView to be set, which holds from initView until onDestroy clears it.
     */
    public void showDanMu() {
        mMyDanmakuView.show();
    }

    public void hideDanMu() {
        mMyDanmakuView.hide();
    }

    public void addDanmakuWithDrawable(View view) {
        mMyDanmakuView.addDanmakuWithDrawable();
    }

    public void addDanmaku(View view) {
        mMyDanmakuView.addDanmaku("这是一条文字弹幕~", true);
    }

    /**
     * Every non-empty chat message received on this screen, in order of arrival.
     */
    private List<String> message;

    /**
     * Chat events are stored and, while the danmaku view exists, also drawn as danmaku.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onEventMainThread(EventChatMessage event) {
        if (!ExampleUtil.isEmpty(event.message)) {
            message.add(event.message);
            if (mMyDanmakuView!=null){
                mMyDanmakuView.addDanmaku(event.message, false);
            }
        }

    }
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void finishVideoActivity(EventFinishVideoActivity event) {
       Timber.d("finishVideoActivity");
        finish();
    }
    /**
     * Static, so the socket and its heartbeat are shared by every ActivityVideo in the process,
     * and closeWs from any instance closes them.
     */
    private static WebSocket mWebSocket;
    /**
     * Seconds between two heartbeat messages.
     */
    private static final long mDelaySeconds=15;
    private static Disposable mWebSocketDisposable;
    /**
     * Needs the token from the match detail and connects only while the match is in progress. Type
     * 1 uses the "zuqiu" channel and other types "lanqiu", and the room id in num goes with the
     * request. The open socket arrives later in onOpen.
     */
    void connectWs() {
        String token="";
        if (mMatchEntry != null) {
            if (!ExampleUtil.isEmpty(mMatchEntry.token)) {
                token =mMatchEntry.token;
            }
        }
        if (TextUtils.isEmpty(token)) {
            Timber.d("检查连接 直播token为空，跳过ws");
            return;
        }

        Timber.d("检查连接websocket mWebSocket=" + mWebSocket + "  mWebSocketDisposable=" + mWebSocketDisposable);
            if (MatchStatus.MATCHING == mMatchEntry.matchStatus) {
                if (mMatchEntry.type == 1) {
                    ApiLoader.getMatchDetailWebSocket("zuqiu", token, mMatchEntry.id, mWebSocketListener,num);
                } else {
                    ApiLoader.getMatchDetailWebSocket("lanqiu", token, mMatchEntry.id, mWebSocketListener,num);
                }

            }

    }

    private Handler mHandler=new Handler();
    /**
     * The heartbeat is disposed before the socket closes, so nothing is sent on a closing socket.
     * Close code 1000 is the normal WebSocket closure, and clearing the field lets onClosing
     * ignore this socket.
     */
    void closeWs() {
        Timber.d("关闭ws");
        if (null != mWebSocketDisposable) {
            mWebSocketDisposable.dispose();
            mWebSocketDisposable = null;
        }
        if (null != mWebSocket) {
            mWebSocket.close(1000, "Goodbye !");
            mWebSocket=null;

        }
    }
    /**
     * Called by OkHttpConnect when submitWatch finishes; the result is only logged.
     */
    @Override
    public void featureCallbackResult(int networkCode, String data) {
        Log.e("测试","上传成功");
    }
    /**
     * The callbacks run on OkHttp's threads; results reach the UI through RxBus posts to
     * MAIN_THREAD subscribers.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mWebSocket = webSocket;

            // The interval emits first at 0 s and then every 15 seconds on RxJava's computation
            // scheduler, and its disposable is kept so closeWs can stop it. For match 1234, each
            // tick sends "1-1234".
            Observable.interval(0, mDelaySeconds, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Timber.d("onSubscribe Disposable=" + d);
                    mWebSocketDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    String msg = "1-" + mMatchEntry.id;
                    Timber.d("获取在线人数 msg1=" + msg);
                    if (!ExampleUtil.isEmpty(msg)) {
                        if (null != mWebSocket)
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
            JSONObject textObj = JSON.parseObject(text);
            // Only messages with msgtype 1 are used: they are mapped to EventPlayerOnline and
            // posted, and eventFootBallOnline handles them on the main thread.
            long msgType = textObj.getInteger("msgtype");
            if (1 == msgType) {
                EventPlayerOnline event = JSON.toJavaObject(textObj, EventPlayerOnline.class);
                RxBus.get().post(event);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            if (webSocket != mWebSocket) {
                // A socket that closeWs already let go of must not take down its successor.
                return;
            }
            closeWs();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Failures are only logged.
            Timber.e(t, "Error : " + t.getMessage());
        }
    };


    /**
     * Keeps the index-0 entries that have a url, in list order.
     */
    private List<MatchEntry.LiveUrl> getGlobalLiveurls(List<MatchEntry.LiveUrl> liveurls){
        List<MatchEntry.LiveUrl> liveUrlList=new ArrayList<>();
        for (int i=0;i<liveurls.size();i++){
            if (liveurls.get(i).index==0&&!ExampleUtil.isEmpty(liveurls.get(i).url)){
                liveUrlList.add(liveurls.get(i));
            }
        }
        return liveUrlList;
    }
    /**
     * True when an index-0 entry carries the given name; the url is not checked here, unlike in
     * getGlobalLiveurls.
     */
    private boolean isGlobalLiveurls(String name,List<MatchEntry.LiveUrl> liveurls){
        List<MatchEntry.LiveUrl> liveUrlList=new ArrayList<>();
        for (int i=0;i<liveurls.size();i++){
            if (liveurls.get(i).index==0&&name.equals(liveurls.get(i).name)){
                return true;

            }
        }
        return false;
    }

    /**
     * Sets the placeholder behind the player: football art for type 1, basketball art for other
     * types, and black before the detail arrives.
     */
    private void setPlayLiveBg(){
        if (mMatchEntry!=null){
            if (mMatchEntry.type==1){
                mPlayerContainer.setBackgroundResource(R.mipmap.bg_football_default);
            }else {
                mPlayerContainer.setBackgroundResource(R.mipmap.bg_basketball_default);
            }
        }else {
            mPlayerContainer.setBackgroundColor(Color.parseColor("#000000"));
        }

    }

    /**
     * Hidden for a replay that has an address. Otherwise one label per live_urls entry is rebuilt
     * on each call, with the preferred stream outlined, or the first one when no name is
     * preferred.
     */
    private void initPlayLivesName(){
        if (!ExampleUtil.isEmpty(videoUrl)&&!videoUrl.equals("暂无")){
            ll_play_lives.setVisibility(View.GONE);
        }else {
            if (mMatchEntry!=null&&mMatchEntry.live_urls!=null&&mMatchEntry.live_urls.size()>0){
                ll_play_lives.setVisibility(View.VISIBLE);
                if (ll_play_lives.getChildCount()>0){
                    ll_play_lives.removeAllViews();
                }
                Timber.d("mMatchEntry.live_urls.size()="+mMatchEntry.live_urls.size());
                for (int i = 0; i <mMatchEntry.live_urls.size(); i++) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity=Gravity.CENTER;
                    layoutParams.leftMargin=10;
                    layoutParams.rightMargin=10;
                    textView.setText(mMatchEntry.live_urls.get(i).name);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setLayoutParams(layoutParams);
                    textView.setPadding(15,5,15,5);
                    if (mPlayLiveUrlName.equals(mMatchEntry.live_urls.get(i).name)){
                        textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                    }else {
                        if (i==0&&ExampleUtil.isEmpty(mPlayLiveUrlName)){
                            textView.setBackgroundResource(R.drawable.shape_line_white_5dp);
                        }

                    }

                    ll_play_lives.addView(textView);
                }
                // Tapping a label outlines it and clears the others, makes its stream the
                // preferred one in the field and in both stores, and calls playLive(true) when the
                // name is non-empty.
                for (int j=0;j<ll_play_lives.getChildCount();j++){
                    final  int finalJ=j;
                    ll_play_lives.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int k=0;k<ll_play_lives.getChildCount();k++){
                                if (finalJ==k){
                                    ((TextView) ll_play_lives.getChildAt(k)).setBackgroundResource(R.drawable.shape_line_white_5dp);
                                    if (mMatchEntry.live_urls.size()>=k){
                                        mPlayLiveUrlName=mMatchEntry.live_urls.get(k).name;
                                    }

                                    SPUtils.getInstance().put("match_live_name", mMatchEntry.live_urls.get(k).name, true);
                                    SharedPreferencesUtil.putString(XQ.getApplication(), "LIVE_NAME", mMatchEntry.live_urls.get(k).name);
                                    Timber.e("开始切换 mPlayLiveUrlName=" + mPlayLiveUrlName);
                                    if (!ExampleUtil.isEmpty(mMatchEntry.live_urls.get(k).name)) {
                                        playLive(true);
                                    }
                                }else {
                                    ((TextView) ll_play_lives.getChildAt(k)).setBackground(null);
                                }
                            }
                        }
                    });
                }


            }
        }
    }
}
