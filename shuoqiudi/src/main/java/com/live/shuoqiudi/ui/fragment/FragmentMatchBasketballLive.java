/*
 * Shows a basketball match's live data: per-period scores, shooting and rebound comparison bars,
 * and a per-period text commentary list under a segment tab bar. Data arrives in two ways.
 * onRefresh fetches a full RespMatchDetailLive over HTTP and redraws everything. While the match
 * is in progress, a WebSocket is opened, and each push comes back through RxBus to
 * eventBasketBallLiveDataChange, which patches mResp and merges new commentary lines. When no
 * socket is open, a Handler polls onRefresh every 15 seconds; socket close or failure drops back
 * to that polling.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.EnumMatchBasketballStat;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventBasketBallLiveData;
import com.live.shuoqiudi.event.EventMatchDataChange;
import com.live.shuoqiudi.event.EventPlayerOnline;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

/**
 * 篮球直播数据
 */
public class FragmentMatchBasketballLive extends FragmentBase implements OnRefreshListener {

    /**
     * Period of the WebSocket request interval, in seconds; the HTTP polling delay in
     * startNextRefresh is a separate literal of the same length.
     */
    private static final long mDelaySeconds = 15;
    View eventRootView;
    /**
     * Posts the delayed polling runnable; onDestroyView sets it to null so startNextRefresh can no
     * longer schedule anything for a destroyed view.
     */
    private Handler mHandler;
    private static final String ARG_ENTRY = "entry";
    MatchEntry mMatchEntry;
    /**
     * Latest full response; each successful onRefresh replaces it, and WebSocket pushes overwrite
     * its score and statMap in place. Null until the first fetch succeeds.
     */
    RespMatchDetailLive mResp;
    FrameLayout chartContainer;
    FrameLayout statContainer;
    FrameLayout eventContainer;
    View mEmptyView;

    // 统计视图
    View mStatView;
    // 事件视图
    SegmentTabLayout mTabLayout;
    View mTextLiveEmptyView;
    BaseRecyclerAdapter mTextLiveAdapter;
    LinearLayoutManager mTextLiveLinearLayoutManager;
    /**
     * Static, so one socket is shared by every instance of this fragment; non-null means a socket
     * is open, which both connectWs and startNextRefresh use to choose between the socket and
     * polling.
     */
    private static WebSocket mWebSocket;
    /**
     * Handle of the interval that sends requests over the socket; closeWs disposes it before
     * closing the socket so no send follows the close.
     */
    private static Disposable mWebSocketDisposable;
    /**
     * Volatile because onOpen reads it on the OkHttp callback thread while onDestroyView writes it
     * on the main thread.
     */
    private volatile boolean mViewDestroyed;

    /**
     * Stores the match as a serializable argument so onCreate can read it back, including after
     * the fragment is recreated.
     */
    public static FragmentMatchBasketballLive newInstance(MatchEntry entry) {
        FragmentMatchBasketballLive fragment = new FragmentMatchBasketballLive();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers on RxBus here and unregisters in onDestroy, so pushed events reach this instance
     * for its whole life, not only while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
            Timber.e("直播tab=" + XQ.toJson(mMatchEntry));
        }
        // The no-argument Handler binds to the calling thread's looper, the main thread in
        // onCreate, so the refresh runnable later runs on the UI thread.
        mHandler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated view starts live again: the flag lets new sockets open, and a zero counter
        // makes the next refresh select the last tab and do a full reload.
        mViewDestroyed = false;
        mRefreshNum = 0;
        // onDestroyView sets the handler to null, so a view created again needs a new one.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return inflater.inflate(R.layout.fragment_match_basketball_live, container, false);

    }

    @Override
    void lazyInit() {
        // Order matters: initView looks up the containers that initStatView and initTextLiveView
        // add their children to, and initRefresh goes last because it starts the first load, which
        // draws into those views.
        initView();
        initStatView();
        initTextLiveView();
        initRefresh();
    }

    /**
     * Used only when a fetch fails before any data has arrived, so a failure never hides data that
     * is already shown.
     */
    void showEmptyView() {
        ViewTool.gone(chartContainer);
        ViewTool.gone(statContainer);
        ViewTool.gone(eventContainer);
        ViewTool.visible(mEmptyView);
    }

    //region websocket

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventBasketBallLiveDataChange(EventBasketBallLiveData event) {
        // Runs on the main thread because of the subscription's thread mode, although the event is
        // posted from the socket thread. It sums the period scores for the header, rebuilds the
        // stat map and the commentary lists, patches mResp, then redraws.
        Timber.d("收到篮球直播事件 msgtype=2");
        if (event.getData() == null) {
            return;
        }
        // At least five entries are needed because indices 3 and 4 are read; index 4 is summed as
        // home and index 3 as away, the same split setupStatView uses.
        if (event.getData().getScore() != null && event.getData().getScore().size() > 4) {
            JSONArray data1 = (JSONArray) event.getData().getScore().get(4);
            JSONArray data2 = (JSONArray) event.getData().getScore().get(3);
            EventMatchDataChange dataChange = new EventMatchDataChange();
            int old_home = 0;
            // Example: a home row of [25, 30, 22, 28, 0] sums to 105, so the header event carries
            // homeScore "105".
            for (int i = 0; i < data1.size(); i++) {
                try {
                    old_home += ((Integer) data1.get(i)).intValue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            int old_away = 0;
            for (int i = 0; i < data2.size(); i++) {
                try {
                    old_away += ((Integer) data2.get(i)).intValue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            dataChange.homeScore = old_home + "";
            dataChange.awayScore = old_away + "";
            Timber.d("Score=" + old_home + "-" + old_away);
            RxBus.get().post(dataChange);
        }

        // Keyed by stat type; if a type appears twice, the later row wins.
        Map<Integer, EntryMatchDetailLiveStats> mStatMap = new HashMap<>();
        List<List<Integer>> statlist = event.getData().getStats();
        if (statlist != null) {
            for (Object o : statlist) {
                if (o instanceof List) {
                    List stat = (List) o;
                    EntryMatchDetailLiveStats pureStats = new EntryMatchDetailLiveStats();
                    // Each stat row is [type, home, away].
                    pureStats.type = NumberXQ.toInt(stat.get(0));
                    if (1 == pureStats.type) {
                        // Counts for types 1 and 2 are turned into points by multiplying by 3 and
                        // 2; for example, a type 1 row [1, 4, 6] becomes home "12", away "18".
                        // Other types pass through as text.
                        pureStats.home = (NumberXQ.toInt(stat.get(1)) * 3) + "";
                        pureStats.away = (NumberXQ.toInt(stat.get(2)) * 3) + "";
                    } else if (2 == pureStats.type) {
                        pureStats.home = (NumberXQ.toInt(stat.get(1)) * 2) + "";
                        pureStats.away = (NumberXQ.toInt(stat.get(2)) * 2) + "";
                    } else {
                        pureStats.home = stat.get(1) + "";
                        pureStats.away = stat.get(2) + "";
                    }
                    mStatMap.put(pureStats.type, pureStats);
                }
            }
        }

        List<List<EntryMatchDetailLiveTextLive>> eventList = new ArrayList<>();
        List pliveList = event.getData().getTlive();
        Timber.e("篮球总节数=" + pliveList);
        // A new list is started for each period and reversed once, so after the loop this holds
        // the last period's lines. Each row of eventList refers to its own period's list.
        List<EntryMatchDetailLiveTextLive> eventList2 = new ArrayList<>();
        // Each element of the tlive list is one period, in order; the outer index i selects the
        // period label.
        if (pliveList != null) {
            Timber.d("篮球总节数：" + pliveList.size());
            if (pliveList.size() > 0) {
                for (int i = 0; i < pliveList.size(); i++) {
                    Object o = pliveList.get(i);
                    eventList2 = new ArrayList<>();
                    if (o instanceof List) {
                        List plive = (List) o;
                        for (int i1 = 0; i1 < plive.size(); i1++) {
                            // The regex escape is needed because a bare caret would anchor the
                            // pattern instead of matching the separator. Each line must split into
                            // at least seven fields, since indices 0 through 6 are read.
                            String[] data = plive.get(i1).toString().split("\\^");
                            EntryMatchDetailLiveTextLive e = new EntryMatchDetailLiveTextLive();
                            // Field 0 is the line index, which switchTextLiveList uses as the
                            // deduplication key; field 1 and field 4 are not read.
                            e.index = NumberXQ.toInt(data[0]);
                            e.time = data[2];
                            // Only periods 0 to 5 get a label prefix (four quarters and two
                            // overtimes); any later period keeps the bare time.
                            if (i == 0) {
                                e.time = "第一节" + e.time;
                            }
                            if (i == 1) {
                                e.time = "第二节" + e.time;
                            }
                            if (i == 2) {
                                e.time = "第三节" + e.time;
                            }
                            if (i == 3) {
                                e.time = "第四节" + e.time;
                            }
                            if (i == 4) {
                                e.time = "加时一" + e.time;
                            }
                            if (i == 5) {
                                e.time = "加时二" + e.time;
                            }
                            e.score = data[5];
                            e.data = data[6];
                            e.position = NumberXQ.toInt(data[3]);
                            eventList2.add(e);
                        }
                    }
                    // Reversed so each period's lines reach the adapter in the opposite of their
                    // wire order.
                    Collections.reverse(eventList2);
                    eventList.add(eventList2);
                }
            }
        }
        // mResp is patched only if it and the targeted field are already non-null, so a push that
        // arrives before the first successful fetch changes nothing here.
        if (event.getData() != null && event.getData().getScore() != null) {
            if (mResp != null) {
                if (mResp.score != null) {
                    mResp.score = event.getData().getScore();
                }
                if (mResp.statMap != null) {
                    mResp.statMap = mStatMap;
                }
            }
        }
        // Redraws from mResp, so the patched score and statMap appear even when the commentary
        // below is skipped.
        setupStatView();

        // Commentary from a push is merged only while the user is viewing the last tab, the only
        // period that can still grow.
        if (mTabLayout != null && mTabLayout.getTabCount() > 0) {
            int max = mTabLayout.getTabCount() - 1;
            if (curPosition == max) {
                Timber.d("最后一节，可以加载更多");
                if (eventList2.size() > 0) {
                    // The list is replaced before the merge, so the pushed lines are compared
                    // against those already shown. This set also assumes mResp and its
                    // textLiveEventList are present.
                    mResp.textLiveEventList.set(curPosition, eventList2);
                    switchTextLiveList(false);
                    mTextLiveAdapter.notifyListDataSetChanged();
                    Timber.d("eventList size=" + eventList.size());
                    Timber.d("eventList=" + eventList.toString());
                }
            }
        }
        Timber.d("篮球文字直播数据刷新");
    }

    /**
     * Called after every successful refresh; the checks make repeated calls harmless once a socket
     * is open. mResp must be non-null here.
     */
    void connectWs() {
        // 当前有直播数据且比赛进行中才打开ws
        if (TextUtils.isEmpty(mResp.token)) {
            Timber.d("检查连接 直播token为空，跳过ws");
            return;
        }
        Timber.d("检查连接websocket mWebSocket" + "=" + mWebSocket + "  mWebSocketDisposable=" + mWebSocketDisposable);
        // Opens only for an in-progress match and only if no socket exists yet; the socket is
        // stored later, in onOpen.
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus && mWebSocket == null) {
            ApiLoader.getMatchDetailWebSocket("lanqiu", mResp.token, mMatchEntry.id, mWebSocketListener, "0");
        }
    }

    /**
     * Safe to call repeatedly: each field is checked and then set to null, so a second call does
     * nothing.
     */
    void closeWs() {
        Timber.d("关闭ws");
        if (mWebSocketDisposable != null) {
            mWebSocketDisposable.dispose();
            mWebSocketDisposable = null;
        }
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code.
            mWebSocket.close(1000, "Goodbye !");
            mWebSocket = null;
        }
    }

    private WebSocketListener mWebSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // The socket can finish opening after the view is gone; it is closed at once so no
            // interval starts for a dead view.
            if (mViewDestroyed) {
                webSocket.close(1000, "Goodbye !");
                return;
            }
            // Setting the socket here, before the interval starts, makes startNextRefresh stop
            // scheduling HTTP polls.
            mWebSocket = webSocket;
            // Emits at once and then every 15 seconds, so the first requests go out as soon as the
            // socket opens.
            Observable.interval(0, mDelaySeconds, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {

                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                            Timber.d("onSubscribe " + "Disposable=" + d);
                            // Kept in a static field so closeWs, from any instance, can stop the
                            // interval.
                            mWebSocketDisposable = d;
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                            // Message "1-<id>" asks for the online count, answered with msgtype 1.
                            String msg1 = "1-" + mMatchEntry.id;
                            Timber.d("获取在线人数 msg1=" + msg1);
                            if (!ExampleUtil.isEmpty(msg1) && mWebSocket != null) {
                                mWebSocket.send(msg1);
                            }

                            // Counts of lines already held; a null list leaves the count at 0
                            // because the exception is swallowed.
                            int textlive_id = 0;
                            try {
                                textlive_id = mResp.tlive.size();
                            } catch (Exception e) {
                            }
                            int plive_id = 0;
                            try {
                                plive_id = mResp.incidents.size();
                            } catch (Exception e) {
                            }
                            // Example: match id 123 with 3 tlive entries and null incidents sends
                            // "2-123-3-0".
                            String msg2 = String.format("2-%s-%s-%s", mMatchEntry.id, textlive_id, plive_id);
                            Timber.d("获取篮球文字直播消息 msg2=" + msg2);
                            if (mWebSocket != null && !ExampleUtil.isEmpty(msg2)) {
                                mWebSocket.send(msg2);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                            Timber.e(throwable, "--直播长连接异常--");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("onMessage " + " text=" + text);
            // Runs on the OkHttp thread; parsing and posting to RxBus move the work to main-thread
            // subscribers.
            JSONObject jsonObject = JSON.parseObject(text);
            // msgtype=1 表示在线人数
            if (1 == jsonObject.getInteger("msgtype")) {
                // Online counts go to whichever subscriber handles EventPlayerOnline; this class
                // only forwards them.
                EventPlayerOnline event = JSON.toJavaObject(jsonObject, EventPlayerOnline.class);
                RxBus.get().post(event);
            }
            // msgtype=2 表示篮球文字直播数据
            if (2 == jsonObject.getInteger("msgtype")) {
                // Handled by eventBasketBallLiveDataChange in this class through its RxBus
                // subscription.
                EventBasketBallLiveData event = JSON.toJavaObject(jsonObject, EventBasketBallLiveData.class);
                Timber.d("篮球data=" + event.toString());
                RxBus.get().post(event);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            // Closing the socket clears it, which lets startNextRefresh resume HTTP polling.
            closeWs();
            startNextRefresh();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            // Same fallback as onClosing: drop the socket and go back to 15-second polling.
            closeWs();
            startNextRefresh();
        }
    };
    //endregion

    private Runnable mRunnableRefresh = new Runnable() {
        // Passes null because a timed refresh has no pull-to-refresh gesture to finish.
        @Override
        public void run() {
            onRefresh(null);
            startNextRefresh();
        }
    };
    /**
     * This counter belongs to each view; onCreateView resets it. Only the first refresh of a view
     * selects the last tab and does a full list load.
     */
    private int mRefreshNum = 0;

    /**
     * removeCallbacksAndMessages clears any pending run first, so the calls from both onRefresh
     * and the runnable leave a single pending refresh.
     */
    void startNextRefresh() {
        // Polling runs only for an in-progress match with no open socket; if the socket is open,
        // pushes replace polling.
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus && mWebSocket == null) {
            Timber.d("15秒后 请求直播数据");
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(mRunnableRefresh, 15 * 1000);
            }
        }
    }

    @Override
    public void onDestroyView() {
        Timber.d("取消实时刷新直播数据");
        // Set first, so a socket whose onOpen arrives later closes itself instead of starting an
        // interval.
        mViewDestroyed = true;
        closeWs();
        // Removing callbacks stops a pending refresh from touching destroyed views; the null then
        // blocks new schedules.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroyView();
    }


    /**
     * Paired with the register in onCreate.
     */
    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Passing a null layout (from the runnable) skips finishing the pull-to-refresh indicator.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        ApiLoader.getMatchDetailLiveBasketBall(mMatchEntry.id)
                .subscribe(new Consumer<RespMatchDetailLive>() {
                    @Override
                    public void accept(final RespMatchDetailLive resp) throws Throwable {
                        // Hides an empty view left by an earlier failed fetch.
                        mEmptyView.setVisibility(View.GONE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Tabs must be rebuilt before switchTextLiveList, which indexes
                        // textLiveEventList by the selected tab.
                        mResp = resp;
                        updateTextLiveRootView();
                        setupStatView();
                        // With 4 periods, tab count 4 gives curPosition 3, so the newest period is
                        // shown. With no tabs it becomes -1, and the tab is not set.
                        if (mRefreshNum == 0) {
                            curPosition = mTabLayout.getTabCount() - 1;
                            if (curPosition >= 0) {
                                mTabLayout.setCurrentTab(curPosition);
                            }
                            switchTextLiveList(true);
                        } else {
                            // Later refreshes merge only new lines, and only when the last tab is
                            // on screen; an older period is left as the user sees it.
                            int max = mTabLayout.getTabCount() - 1;
                            if (curPosition == max) {
                                Timber.d("最后一节，可以加载更多");
                                switchTextLiveList(false);
                            }
                        }
                        mRefreshNum++;
                        // Each success schedules the next poll (skipped once a socket exists) and
                        // then tries to open the socket.
                        startNextRefresh();
                        connectWs();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Timber.e(e, "请求数据异常");
                        if (refreshLayout != null) {
                            // On failure, data from an earlier success stays on screen; the empty
                            // view appears only if nothing was ever loaded.
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                        if (mResp == null) {
                            showEmptyView();
                        }
                    }
                });
    }

    private void initRefresh() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        if (smartRefreshLayout != null) {
            // autoRefresh starts the first load through the pull-to-refresh animation.
            smartRefreshLayout.autoRefresh();
            smartRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * These containers must be looked up before the stat and event views are added to them.
     */
    private void initView() {
        chartContainer = (FrameLayout) findViewById(R.id.chart_container);
        statContainer = (FrameLayout) findViewById(R.id.stat_container);
        eventContainer = (FrameLayout) findViewById(R.id.event_container);
        mEmptyView = findViewById(R.id.ll_empty);
    }

    //region 技术统计条
    void initStatView() {
        // Inflated once per view and kept in mStatView; setupStatView looks up its children on
        // every redraw.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mStatView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_live_stat, null);
        statContainer.addView(mStatView, lp);
    }

    /**
     * Does nothing while the fragment is not visible or before data arrives. Every exception from
     * missing or short data is caught at the end, so a bad payload leaves the previous values on
     * screen.
     */
    private void setupStatView() {
        Timber.d("篮球直播是否可见=" + isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (mResp == null) {
            return;
        }
        try {
            List scoreList = mResp.score;
            Timber.d("篮球scoreList=" + scoreList);
            // An empty score list hides the whole stat block instead of showing blank cells.
            if (CollectionUtils.isEmpty(scoreList)) {
                statContainer.setVisibility(View.GONE);
                return;
            } else {
                statContainer.setVisibility(View.VISIBLE);
            }
            // Each row needs at least five period values (four quarters and one more) for the
            // cells, plus a total from sumStatValue.
            List scorehome = (List) scoreList.get(4);
            List scoreaway = (List) scoreList.get(3);
            TextView tv_name1 = mStatView.findViewById(R.id.tv_name1);
            TextView tv_1_1 = mStatView.findViewById(R.id.tv_1_1);
            TextView tv_1_2 = mStatView.findViewById(R.id.tv_1_2);
            TextView tv_1_3 = mStatView.findViewById(R.id.tv_1_3);
            TextView tv_1_4 = mStatView.findViewById(R.id.tv_1_4);
            TextView tv_1_5 = mStatView.findViewById(R.id.tv_1_5);
            TextView tv_1_6 = mStatView.findViewById(R.id.tv_1_6);
            TextView tv_name2 = mStatView.findViewById(R.id.tv_name2);
            TextView tv_2_1 = mStatView.findViewById(R.id.tv_2_1);
            TextView tv_2_2 = mStatView.findViewById(R.id.tv_2_2);
            TextView tv_2_3 = mStatView.findViewById(R.id.tv_2_3);
            TextView tv_2_4 = mStatView.findViewById(R.id.tv_2_4);
            TextView tv_2_5 = mStatView.findViewById(R.id.tv_2_5);
            TextView tv_2_6 = mStatView.findViewById(R.id.tv_2_6);

            // The name-1 row is the home team, filled from score index 4; row 2 is away, from
            // index 3.
            tv_name1.setText(mMatchEntry.hteam_name);
            tv_1_1.setText(NumberXQ.formatStatValue(scorehome.get(0)));
            tv_1_2.setText(NumberXQ.formatStatValue(scorehome.get(1)));
            tv_1_3.setText(NumberXQ.formatStatValue(scorehome.get(2)));
            tv_1_4.setText(NumberXQ.formatStatValue(scorehome.get(3)));
            tv_1_5.setText(NumberXQ.formatStatValue(scorehome.get(4)));
            tv_1_6.setText(NumberXQ.sumStatValue(scorehome));

            tv_name2.setText(mMatchEntry.ateam_name);
            tv_2_1.setText(NumberXQ.formatStatValue(scoreaway.get(0)));
            tv_2_2.setText(NumberXQ.formatStatValue(scoreaway.get(1)));
            tv_2_3.setText(NumberXQ.formatStatValue(scoreaway.get(2)));
            tv_2_4.setText(NumberXQ.formatStatValue(scoreaway.get(3)));
            tv_2_5.setText(NumberXQ.formatStatValue(scoreaway.get(4)));
            tv_2_6.setText(NumberXQ.sumStatValue(scoreaway));

            // The bars below come from the stat map, either from the HTTP response or rebuilt by
            // the last push.
            Map<Integer, EntryMatchDetailLiveStats> statMap = mResp.statMap;
            if (statMap == null) {
                ToastUtils.showLong("进度条统计不能为空");
                return;
            }
            // In every bar row the left text shows the away value and the right shows the home
            // value.
            TextView tv_left_1 = mStatView.findViewById(R.id.tv_left_1);
            TextView tv_right_1 = mStatView.findViewById(R.id.tv_right_1);
            // Keys 5 and 4 are text-only rows; keys 1, 2, 3 and 6 get progress bars. A missing key
            // throws, the exception is caught, and the rows after it are skipped.
            EntryMatchDetailLiveStats statPoint = statMap.get(5);
            String val1 = NumberXQ.toIntToStr(statPoint.away);
            String val2 = NumberXQ.toIntToStr(statPoint.home);
            tv_left_1.setText(val1);
            tv_right_1.setText(val2);

            TextView tv_left_2 = mStatView.findViewById(R.id.tv_left_2);
            TextView tv_right_2 = mStatView.findViewById(R.id.tv_right_2);
            EntryMatchDetailLiveStats statRebounds = statMap.get(4);
            String val3 = NumberXQ.toIntToStr(statRebounds.away);
            String val4 = NumberXQ.toIntToStr(statRebounds.home);
            tv_left_2.setText(val3);
            tv_right_2.setText(val4);

            setupCenterView(statMap.get(1), mStatView, R.id.tv_three_left, R.id.tv_three_right, R.id.pb_three_left, R.id.pb_three_right);
            setupCenterView(statMap.get(2), mStatView, R.id.tv_two_left, R.id.tv_two_right, R.id.pb_two_left, R.id.pb_two_right);
            setupCenterView(statMap.get(3), mStatView, R.id.tv_free_throw_left, R.id.tv_free_throw_right, R.id.pb_free_throw_left, R.id.pb_free_throw_right);
            setupCenterView(statMap.get(6), mStatView, R.id.tv_free_throw_per_left, R.id.tv_free_throw_per_right, R.id.pb_free_throw_per_left, R.id.pb_free_throw_per_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one comparison row: two value texts and two progress bars scaled against the combined
     * total.
     */
    void setupCenterView(EntryMatchDetailLiveStats pliveStats, View mStatView, int textId1, int textId2, int processId1, int processId2) {

        // Both sides go through an integer conversion before display, so a fractional text is
        // shown in the form toIntToStr returns.
        String val1 = NumberXQ.toIntToStr(pliveStats.away);
        String val2 = NumberXQ.toIntToStr(pliveStats.home);

        // The looked-up enum only picks a branch; both branches set the same texts.
        EnumMatchBasketballStat anEnum = EnumMatchBasketballStat.getByCode(pliveStats.type);

        TextView tv_type_left = mStatView.findViewById(textId1);
        TextView tv_type_right = mStatView.findViewById(textId2);
        ProgressBar pb_left = mStatView.findViewById(processId1);
        ProgressBar pb_right = mStatView.findViewById(processId2);
        if (EnumMatchBasketballStat.STAT6 == anEnum) {
            tv_type_left.setText(val1);
            tv_type_right.setText(val2);
        } else {
            tv_type_left.setText(val1);
            tv_type_right.setText(val2);
        }
        // Example: away 30 and home 20 give total 50; the left bar shows 30 of 50 and the right
        // bar 30 of 50, since it is set to total minus home.
        int porcessVal1 = NumberXQ.toInt(val1);
        int porcessVal2 = NumberXQ.toInt(val2);
        int total = porcessVal1 + porcessVal2;
        // A zero total becomes 2 to keep the bar maximum positive; with both values 0, the left
        // bar is empty and the right bar is full at 2 of 2.
        total = total <= 0 ? 2 : total;
        pb_left.setMax(total);
        pb_left.setProgress(porcessVal1);

        pb_right.setMax(total);
        pb_right.setProgress(total - porcessVal2);
    }

    //endregion

    //region 事件-文字直播

    /**
     * @param refreshOrLoadMore true 刷新 false 加载更多
     */
    void switchTextLiveList(boolean refreshOrLoadMore) {
        // Precondition: mResp is non-null and curPosition is a valid index into textLiveEventList
        // whenever that list is non-empty.
        Timber.d("switchTextLiveList refreshOrLoadMore=" + refreshOrLoadMore);
        Timber.d("switchTextLiveList curPosition=" + curPosition);
        Timber.d("switchTextLiveList mResp.textLiveEventList=" + mResp.textLiveEventList);
        // The empty view is only shown here; it is hidden again further down once data exists.
        if (CollectionUtils.isEmpty(mResp.textLiveEventList)) {
            mTextLiveEmptyView.setVisibility(View.VISIBLE);
            Timber.d("空数据显示暂无数据");
            return;
        }
        List<EntryMatchDetailLiveTextLive> textLiveList = mResp.textLiveEventList.get(curPosition);
        if (CollectionUtils.isEmpty(textLiveList)) {
            mTextLiveEmptyView.setVisibility(View.VISIBLE);
            Timber.d("switchTextLiveList textLiveList=" + textLiveList);
            Timber.d("当前小节无数据显示暂无数据");
            return;
        }
        Timber.d("更新文字直播内容");
        mTextLiveEmptyView.setVisibility(View.GONE);
        if (mTextLiveAdapter != null) {
            // A full refresh rebuilds the index map from scratch, so the next merge compares
            // against exactly what the adapter shows.
            if (refreshOrLoadMore) {
                mCurTextLiveMap = new HashMap<>();
                for (EntryMatchDetailLiveTextLive text : textLiveList) {
                    mCurTextLiveMap.put(text.index, text);
                }

                mTextLiveAdapter.refresh(textLiveList);
                Timber.d("文字直播-刷新" + textLiveList.size());
            } else {
                // A merge keeps only lines whose index is not yet in the map; adding them to the
                // map stops a later push from inserting them twice.
                List<EntryMatchDetailLiveTextLive> addList = new ArrayList<>();
                for (EntryMatchDetailLiveTextLive net : textLiveList) {
                    if (mCurTextLiveMap.get(net.index) == null) {
                        addList.add(net);
                        mCurTextLiveMap.put(net.index, net);
                    }
                }
                // Nothing new means no adapter call, so a repeated push causes no redraw.
                if (addList.isEmpty()) {
                    return;
                }
                mTextLiveAdapter.insert(addList);
                Timber.d("文字直播-加载更多" + addList.size());
            }
        }
    }

    /**
     * 当前选中的小节
     */
    private int curPosition = 0;
    /**
     * Maps line index to line for the list on screen; cleared only by a full refresh, so it can
     * hold lines from another tab until then.
     */
    private Map<Integer, EntryMatchDetailLiveTextLive> mCurTextLiveMap = new HashMap<>();

    /**
     * Rebuilds the tab bar only when the period count changes, so a periodic refresh keeps the
     * user's tab selection.
     */
    private void updateTextLiveRootView() {
        Timber.d("篮球直播是否可见=" + isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        Timber.d("更新文字直播的tablayout");
        eventContainer.setVisibility(View.VISIBLE);
        // The event container is made visible even when there is no commentary, so the tab area
        // and its empty view still show.
        if (CollectionUtils.isEmpty(mResp.textLiveEventList)) {
            return;
        }

        int total = mResp.textLiveEventList.size();
        int tabCount = mTabLayout.getTabCount();
        Timber.d("篮球直播 size=" + total + "  tabCount=" + tabCount);
        if (total == tabCount) {
            return;
        }
        // The list supports at most six periods; the titles are taken in order, so 5 periods give
        // four quarters plus the first overtime.
        String[] t = {"第一节", "第二节", "第三节", "第四节", "加时一", "加时二",};
        String[] titles = new String[total];
        for (int i = 0; i < total; i++) {
            titles[i] = t[i];
        }
        mTabLayout.setTabData(titles);
    }

    /**
     * Builds the commentary area once per view: empty view, period tabs and the list with its
     * adapter.
     */
    private void initTextLiveView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        eventRootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_live_event, null);
        eventContainer.addView(eventRootView, lp);

        mTextLiveEmptyView = eventRootView.findViewById(R.id.empty_event_text_live);
        ((TextView) mTextLiveEmptyView.findViewById(R.id.tv_empty)).setText("暂无文字直播");
        mTabLayout = (SegmentTabLayout) eventRootView.findViewById(R.id.tab_layout);
        // Choosing a tab always does a full reload of that period, which also resets the map used
        // by later merges.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Timber.d("onTabSelect position=" + position);
                curPosition = position;
                switchTextLiveList(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Binds time, score and text, and hides the divider under the last row.
        mTextLiveAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveTextLive>(R.layout.item_match_basketball_live_text) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchDetailLiveTextLive model, int position) {
                holder.text(R.id.tv_time, model.time);
                holder.text(R.id.tv_score, model.score);
                holder.text(R.id.tv_content, model.data);
                // Inserted rows change the item count, so earlier rows keep the divider state from
                // when they were bound until they are bound again.
                if (position == getItemCount() - 1) {
                    holder.invisible(R.id.v_line);
                } else {
                    holder.visible(R.id.v_line);
                }
            }
        };
        RecyclerView rv = (RecyclerView) eventRootView.findViewById(R.id.rv_text_live);
        mTextLiveLinearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the list anchored at its bottom.
        mTextLiveLinearLayoutManager.setStackFromEnd(true);
        rv.setLayoutManager(mTextLiveLinearLayoutManager);
        // Nested scrolling is turned off so the list does not pass its scroll to the enclosing
        // layout.
        rv.setNestedScrollingEnabled(false);
        mTextLiveAdapter.setOpenAnimationEnable(false);
        rv.setAdapter(mTextLiveAdapter);
    }
    //endregion
}
