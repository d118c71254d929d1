/*
 * Shows the live tab of a football match: a stats panel with paired bars and per-team figures, and
 * an event panel that switches between a text-live list and an important-events list. onRefresh
 * loads the whole match detail over HTTP into mResp and redraws both panels. While the match is in
 * progress it then either opens a WebSocket with the response token or, if no socket is open,
 * schedules another HTTP load on mHandler every 15 seconds. Socket replies are parsed and posted
 * on RxBus; eventFootBallLiveDataChange receives them on the main thread, merges them into mResp
 * and redraws. lazyInit must build the views before initRefresh starts the first load, because
 * every redraw method reads the views it creates.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.enums.EnumMatchFootballStat;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.event.EventFootBallLiveData;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

/**
 * 足球比赛-直播详情-直播tab列表
 */
@SuppressLint("NonConstantResourceId")
public class FragmentMatchFootballLive extends FragmentBase implements OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the match and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * The entry travels as a Serializable argument. Later code dereferences mMatchEntry without
     * null checks (id, matchStatus, team names), so callers must pass a non-null entry.
     */
    public static FragmentMatchFootballLive newInstance(MatchEntry entry) {
        FragmentMatchFootballLive fragment = new FragmentMatchFootballLive();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set once in onCreate. Its id keys both the HTTP request and the socket messages, and its
     * matchStatus decides whether the socket or HTTP polling is used at all.
     */
    MatchEntry mMatchEntry;
    BaseRecyclerAdapter<EntryMatchDetailLiveStats> mStatAdapter;
    /**
     * True lets the stats adapter report every row; false caps the count at 4. The adapter's
     * refresh recomputes it from the list size, and the "more" tap forces it back to true.
     */
    private boolean isChartContainerFull = true;
    /**
     * Null until the first successful HTTP load. After that, pushed text-live and incident items
     * are merged into its lists, and pushed stats and score replace its fields.
     */
    RespMatchDetailLive mResp;
    FrameLayout chartContainer;
    FrameLayout statContainer;
    FrameLayout eventContainer;
    View eventRootView;
    /**
     * Handle of the interval timer started in onOpen. closeWs disposes it so ticks stop before the
     * socket is dropped.
     */
    private static Disposable mWebSocketDisposable;
    /**
     * Assigned only in onOpen and cleared only in closeWs. Non-null means an open connection,
     * which both connectWs and startNextRefresh check before starting anything new.
     */
    private static WebSocket mWebSocket;
    /**
     * Used as the socket send period. The HTTP polling delay is written separately as 15000 ms in
     * startNextRefresh, so changing one does not change the other.
     */
    private static final long mDelaySeconds = 15;
    View mStatRootView;
    View mRootEventImportant;
    View mEmptyView;
    BaseRecyclerAdapter<EntryMatchDetailLiveEvent> mImportantAdapter;
    View mImportantEventEmptyView, mTextLiveEmptyView;
    View mRootTextLive, mRootImportantEvent;
    BaseRecyclerAdapter mTextLiveAdapter;
    LinearLayoutManager mTextLiveLinearLayoutManager;

    /**
     * Drives the HTTP polling fallback. onDestroyView clears its queue and nulls it, which turns
     * later startNextRefresh calls into no-ops until onCreateView creates a new one.
     */
    private Handler mHandler;
    /**
     * Counts successful HTTP loads for the current view; only the load that finds it at 0 switches
     * to the text-live list.
     */
    private int mRefreshNum = 0;//刷新次数
    /**
     * Remembers that the user expanded the stats list, so pushed redraws keep it expanded. Each
     * successful HTTP load sets it back to false.
     */
    private boolean isClickMore;

    /**
     * The socket and its timer are static, so they are shared by every instance of this
     * fragment. connectWs opens a new connection only while mWebSocket is null.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        // Reached once the handshake succeeds. If the fragment's view is already gone the socket
        // is closed without being stored, so mWebSocket stays null.
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // getView() is null after onDestroyView, which has already run closeWs; keeping this
            // socket would leave a connection that no view ever reads.
            if (getView() == null) {
                webSocket.close(1000, "Goodbye !");
                return;
            }

            //这里注意，实例化的webSocket一定要保存起来，后面发消息都通过它发
            mWebSocket = webSocket;
            //建立连接后立即发送，之后每15秒发送一次
            Observable.interval(0, mDelaySeconds, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                // Storing the disposable is what lets closeWs cancel the timer later; without it
                // the ticks would keep firing after the socket is closed.
                @Override
                public void onSubscribe(Disposable disposable) {
                    Timber.d("onSubscribe Disposable=" + disposable);
                    mWebSocketDisposable = disposable;
                }

                // With an initial delay of 0 and a period of 15, ticks arrive at 0 s, 15 s, 30 s
                // and so on. Each tick sends two requests: the online count and the live data.
                // Observable.interval emits on an RxJava scheduler thread, not the UI thread.
                @Override
                public void onNext(Long aLong) {
                    //获取在线人数
                    String msg1 = "1-" + mMatchEntry.id;
                    // For a match id of 123 the first message is "1-123".
                    Timber.d("获取在线人数 msg1=" + msg1);
                    // The mWebSocket check skips sending if closeWs has already cleared the shared
                    // socket while this tick was running.
                    if (!ExampleUtil.isEmpty(msg1) && mWebSocket != null) {
                        mWebSocket.send(msg1);
                    }
                    // Counts fall back to 0 when mResp or its lists are still null, because the
                    // exceptions are swallowed. This lets the timer run before the first HTTP
                    // response arrives.
                    int tliveSize = 0;
                    try {
                        tliveSize = mResp.tlive.size();
                    }catch (Exception ignored){}
                    int incidentSize = 0;
                    try {
                        incidentSize = mResp.incidents.size();
                    }catch (Exception ignored){}
                    //比赛id	-文字直播长度	- 重要事件长度
                    String msg2 = String.format("2-%s-%s-%s", mMatchEntry.id, tliveSize, incidentSize);
                    // With id 123, 10 text-live rows and 2 incidents the message is "2-123-10-2".
                    // The sizes come from the merged lists, so they grow as pushes are merged and
                    // drop back when an HTTP load replaces mResp.
                    Timber.d("获取足球文字直播消息 msg2=" + msg2);
                    if (!ExampleUtil.isEmpty(msg2) && mWebSocket != null) {
                        mWebSocket.send(msg2);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Only logs. The timer is not restarted here, and the socket is not closed.
                    Timber.e(throwable, "--直播长连接异常--");
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String s) {
            // Every text frame from the server arrives here and is parsed as one JSON object.
            Timber.d("onMessage  text=" + s);

            // Routes by "msgtype": 1 is the online count and 2 is football live data. Both are
            // handed to subscribers through RxBus, not applied here.
            JSONObject object = JSON.parseObject(s);
            // Each frame must carry an integer "msgtype"; the value is read again for the second
            // check, so one frame can match only one of the two branches.
            if (TYPE_1 == object.getInteger(TYPE).intValue()) {
                //在线人数
                EventPlayerOnline dataResponse = JSON.toJavaObject(object, EventPlayerOnline.class);
                //更新在线人数通知
                RxBus.get().post(dataResponse);
            }
            // The posted object reaches eventFootBallLiveDataChange through RxBus, which applies
            // it on the main thread.
            if (TYPE_2 == object.getInteger(TYPE).intValue()) {
                //足球
                EventFootBallLiveData dataResponse = JSON.toJavaObject(object, EventFootBallLiveData.class);
                Timber.d("足球data=" + dataResponse.toString());
                RxBus.get().post(dataResponse);
            }
        }

        // The server has started closing. closeWs clears the timer and the shared socket, so the
        // following startNextRefresh sees mWebSocket null and falls back to HTTP polling while the
        // match is still in progress.
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            closeWs();
            startNextRefresh();
        }

        // Also reached when the connection attempt itself fails. Clearing the state first lets
        // polling resume, and a later successful load calls connectWs to try again.
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            closeWs();
            startNextRefresh();
        }
    };

    /**
     * Subscribes this instance to RxBus, restores the match from its arguments and creates the
     * polling Handler.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive between
        // onDestroyView and onDestroy.
        RxBus.get().register(this);
        // Without arguments mMatchEntry stays null, and the first load or socket tick would then
        // fail on mMatchEntry.id.
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
            Timber.e("足球直播tab=" + XQ.toJson(mMatchEntry));
        }
        // Bound to the looper of the thread creating the fragment, which is the main thread.
        // Polling callbacks therefore run on the UI thread.
        mHandler = new Handler();
    }

    /**
     * Runs for every new view. The handler is rebuilt here because onDestroyView nulls it when the
     * fragment's view is torn down.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting the counter makes the next successful load show the text-live list again for
        // this new view.
        mRefreshNum = 0;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return inflater.inflate(R.layout.fragment_match_football_live, container, false);
    }

    /**
     * Order matters: initView finds the containers that initContaner fills, and initContaner
     * inflates eventRootView and mStatRootView, which the next three methods search. initRefresh
     * runs last so no load can arrive before the adapters exist.
     */
    @Override
    void lazyInit() {
        initView();
        initContaner();
        initExplainFloatView();//定义按钮
        initTextLiveView();//文字直播列表
        initImportantEventView();//重要事件列表
        initStatView();//统计信息列表
        initRefresh();
    }

    /**
     * autoRefresh starts the layout's refresh, and the listener then routes it to onRefresh. If
     * the layout is missing, nothing starts the first load.
     */
    private void initRefresh() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.smart_refresh);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Shown only when a load fails and no earlier response exists; once mResp is set, failures
     * leave the last data on screen.
     */
    void showEmptyView() {
        ViewTool.gone(chartContainer);
        ViewTool.gone(statContainer);
        ViewTool.gone(eventContainer);
        ViewTool.visible(mEmptyView);
    }

    /**
     * 足球比赛信息发生变化 thread = EventThread.MAIN_THREAD
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFootBallLiveDataChange(EventFootBallLiveData dataResponse) {
        //足球
        Timber.d("收到足球直播事件 msgtype=2");
        // Called for every EventFootBallLiveData posted on the bus, including those built by
        // onMessage. Frames without data are dropped.
        if (dataResponse.getData() == null)
            return;

        // The size check guarantees that entries 2 and 3 exist. Each must be a JSONArray, and its
        // first element is forwarded as a string; for example entries [2,…] and [1,…] post
        // homeScore "2" and awayScore "1".
        if (dataResponse.getData().getScore() != null && dataResponse.getData().getScore().size() > 3) {
            JSONArray homeScore = (JSONArray) dataResponse.getData().getScore().get(2);
            JSONArray awayScore = (JSONArray) dataResponse.getData().getScore().get(3);

            EventMatchDataChange dataChange = new EventMatchDataChange();
            dataChange.homeScore = "" + homeScore.get(0);
            dataChange.awayScore = "" + awayScore.get(0);
            RxBus.get().post(dataChange);
            Timber.d("Score=" + homeScore.get(0)+"-"+awayScore.get(0));
        }


        // Before the first HTTP response mResp is null, so only the score is forwarded.
        if (mResp != null) {

            //文字直播数据刷新
            if (mResp.tlive != null &&
                    dataResponse.getData().getTlive() != null && dataResponse.getData().getTlive().size() > 0) {
                // Pushed text-live items go in front of the existing ones, while pushed incidents
                // below are appended at the end.
                mResp.tlive.addAll(0, dataResponse.getData().getTlive());
                Timber.d("足球文字直播数据刷新");
                Timber.d("mResp.tlive=" + mResp.tlive.toString());
                // setupEventView redraws both lists and both empty states, so a push that carries
                // both kinds redraws twice.
                setupEventView();
            }
            //重要事件刷新
            if (mResp.incidents != null &&
                    dataResponse.getData().getIncidents() != null && dataResponse.getData().getIncidents().size() > 0) {
                mResp.incidents.addAll(dataResponse.getData().getIncidents());
                Timber.d("足球重要事件刷新");
                setupEventView();
            }
            // Stats and score are replaced only when the push carries them. Otherwise the last
            // values stay and are drawn again.
            if (dataResponse.getData().getStats() != null && dataResponse.getData().getStats().size()>0){
                // Replaces the whole stats list rather than merging, so a push must carry every
                // stat row to keep them all on screen.
                mResp.stats  = dataResponse.getData().getStats();
            }
            // Uses the same size check as the score forward above, so setupStatView can always
            // read entries 2 and 3.
            if (dataResponse.getData().getScore() != null && dataResponse.getData().getScore().size()>3){
                mResp.score = dataResponse.getData().getScore();
            }
            // Passing false keeps the stats list expanded if the user already tapped "more".
            setupStatView(mResp.stats, mResp.score, false);
        }
    }

    /**
     * Needs mResp, so it is only called after a successful refresh.
     */
    void connectWs() {
        //检查 是否连接Ws
        if (TextUtils.isEmpty(mResp.token)) {
            // Without a token no socket can be opened, so this load keeps relying on HTTP polling.
            Timber.d("检查连接 直播token为空，跳过ws");
            return;
        }
        // Because mWebSocket is static, an open socket held by any instance blocks a new
        // connection from this one.
        Timber.d("检查连接websocket mWebSocket=" + mWebSocket + "  mWebSocketDisposable="+mWebSocketDisposable);
        //比赛状态为比赛中 并且 没有建立过websocket连接
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus&& mWebSocket == null) {
            //连接长连接
            ApiLoader.getMatchDetailWebSocket("zuqiu", mResp.token, mMatchEntry.id, mWebSocketListener,
                     "0");
        }
    }

    /**
     * Stops the timer before closing the socket so no tick sends on a connection that is going
     * away. Nulling both fields lets connectWs and startNextRefresh start again later.
     */
    void closeWs(){
        //关闭ws
        Timber.d("关闭ws");
        if (mWebSocketDisposable != null) {
            mWebSocketDisposable.dispose();
            mWebSocketDisposable = null;
        }
        if (mWebSocket!=null){
            // 1000 is the WebSocket normal-closure code.
            mWebSocket.close(1000, "Goodbye !");
            mWebSocket = null;
        }
    }

    /**
     * Polls over HTTP only as a fallback while the match is live and no socket is open. Once a
     * socket exists the chain stops rescheduling.
     */
    void startNextRefresh() {
        //15秒后 刷新
        if (MatchStatus.MATCHING == mMatchEntry.matchStatus && mWebSocket == null) {//比赛中 并且mWebSocket为空
            // Does nothing once the match is no longer in progress, or when mHandler was nulled by
            // onDestroyView.
            Timber.d("15秒后 刷新直播数据");
            if (mHandler != null) {
                // Clearing the queue first keeps at most one refresh pending, even when both
                // onRefresh and the runnable call this.
                mHandler.removeCallbacksAndMessages(null);
                // The delay counts from the latest call: a successful load calls this again and
                // resets the 15 seconds from the response time.
                mHandler.postDelayed(mRunnableRefresh, 15000L);
            }
        }
    }

    /**
     * onRefresh is given null here; it checks refreshLayout for null before finishing it, so
     * polled loads never touch the pull-to-refresh UI. A worked case: if the socket opens within
     * 15 s, the next run skips rescheduling but still loads once, and connectWs then skips because
     * mWebSocket is set.
     */
    private Runnable mRunnableRefresh = new Runnable() {
        // Reschedules itself first, then requests the data, whose success tries the socket. When
        // connectWs succeeds, the next startNextRefresh sees mWebSocket set and stops.
        public void run() {
            //15秒后 刷新
            startNextRefresh();
            //刷新数据并检查 是否连接Ws
            onRefresh(null);
        }
    };

    @Override
    public void onDestroyView() {
        //取消实时刷新直播数据
        Timber.d("取消实时刷新直播数据");
        // The socket is static, so this also closes a connection another instance is using.
        closeWs();
        // Removing the pending runnable and dropping the handler stops the polling chain even if a
        // late socket callback calls startNextRefresh.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate; after this no bus events reach this instance.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads the full match detail. The same path serves pull-to-refresh and polling, which passes
     * a null layout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ApiLoader.getMatchDetailLiveFootBall(mMatchEntry.id).subscribe(resp -> {
            // A response that arrives after the view is destroyed is dropped before any view field
            // is touched.
            if (getView() == null) {
                return;
            }
            // Every refresh replaces mResp completely. That drops items merged from pushes, and
            // the socket's list sizes then follow the new data.
            mResp = resp;
            // Hides the empty view that a failed first load may have shown.
            mEmptyView.setVisibility(View.GONE);
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            // A manual refresh collapses the stats list back to four rows.
            isClickMore = false;
            setupStatView(mResp.stats, mResp.score, true);
            setupEventView();
            // onCreateView resets mRefreshNum, so the first refresh of each view switches to the
            // text-live tab.
            if (mRefreshNum == 0) {//首次刷新后默认显示文字直播
                showTextLive();
            }

            // Counts only successful loads, so a failed first load still leaves the text-live
            // switch pending.
            mRefreshNum++;
            // Reschedules before connecting. While the socket is still opening a poll stays
            // queued; it becomes a no-op chain once onOpen has set mWebSocket.
            startNextRefresh();
            //检查 是否连接Ws
            connectWs();

        }, throwable -> {
            // No reschedule happens on this path. During polling, the runnable has already
            // rescheduled before calling this method, so a failed poll does not end the chain; a
            // failed manual refresh schedules nothing.
            Timber.e(throwable, "请求数据异常");
            if (refreshLayout != null)
                refreshLayout.finishRefreshWithNoMoreData();
            if (mResp == null) {
                showEmptyView();
            }
        });
    }

    /**
     * Looks up the three panel containers and the page-level empty view used by showEmptyView and
     * onRefresh.
     */
    private void initView() {
        chartContainer = findViewById(R.id.chart_container);
        statContainer = findViewById(R.id.stat_container);
        eventContainer = findViewById(R.id.event_container);
        mEmptyView = findViewById(R.id.ll_empty);
    }

    /**
     * Wires the explain button to open the football rules screen through the fragment manager.
     */
    private void initExplainFloatView() {
        View mIbExplain = findViewById(R.id.ib_explain);
        mIbExplain.setOnClickListener(view -> {
            //显示规则说明
            FragmentMatchFootballRules.show(getFragmentManager());
        });
    }


    /**
     * 初始化统计数据
     */
    private void initStatView() {
        // Shows at most 4 rows until expanded. For example, 6 stats show 4 rows and the "more"
        // bar. Tapping it sets isChartContainerFull so all 6 show.
        mStatAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveStats>(R.layout.item_match_common_live_stat) {
            // Recomputed on every refresh: 3 rows gives true (all shown), 6 rows gives false
            // (capped at 4) until "more" sets it back.
            public BaseRecyclerAdapter<EntryMatchDetailLiveStats> refresh(Collection<EntryMatchDetailLiveStats> collection) {
                isChartContainerFull = collection.size() <= 4;
                return super.refresh(collection);
            }


            // Returning 4 is only reached when the list has more than 4 rows, since refresh sets
            // the flag to true for 4 or fewer.
            public int getItemCount() {
                return isChartContainerFull ? super.getItemCount() : 4;
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchDetailLiveStats model, int position) {
                // The two bars split one shared maximum. Home 3, away 1 gives total 4, so the left
                // bar is 3/4 and the right bar is (4-1)/4.
                int homeScore = NumberXQ.toInt(model.home);
                int awayScore = NumberXQ.toInt(model.away);
                int total = homeScore + awayScore;
                // When both sides are 0 the max becomes 2 instead of 0. The left bar is then empty
                // and the right bar full.
                if (total <= 0) {
                    total = 2;
                }
                ProgressBar pbWin = holder.getView(R.id.pb_stat_win);
                pbWin.setMax(total);
                pbWin.setProgress(homeScore);

                ProgressBar pbLose = holder.getView(R.id.pb_stat_lose);
                pbLose.setMax(total);
                pbLose.setProgress(total - awayScore);

                // getByCode must return a non-null value for every type the server sends.
                holder.text(R.id.tv_stat_title, EnumMatchFootballStat.getByCode(model.type).getInfo());
                // The side labels show the raw home and away values as integers, while the bars
                // above use the same values as parsed ints.
                holder.text(R.id.tv_stat_win, NumberXQ.toIntToStr(model.home));
                holder.text(R.id.tv_stat_lose, NumberXQ.toIntToStr(model.away));

            }

        };

        // The stats list sits inside the inflated stat layout, so mStatRootView must already exist
        // here.
        RecyclerView mRvStat = mStatRootView.findViewById(R.id.recycler_view_stat);
        mRvStat.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvStat.setNestedScrollingEnabled(false);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // Draws a divider between stat rows using the white divider drawable.
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_recyclerview_white));
        mRvStat.addItemDecoration(divider);
        mStatAdapter.setOpenAnimationEnable(false);
        mRvStat.setAdapter(mStatAdapter);
    }

    /**
     * 设置统计数据
     */
    private void setupStatView(List<EntryMatchDetailLiveStats> statsList, List<Object> score, boolean isRefresh) {

        // A null or empty list becomes a new empty list so the sort and adapter refresh below
        // still run; the replacement is not written back into mResp.
        if (CollectionUtils.isEmpty(statsList)) {
            statsList = new ArrayList<>();
        }

        // Precondition: score has at least four entries, and entries 2 and 3 are lists with at
        // least five elements each, because indices up to 4 are read below. The HTTP path does not
        // check this.
        List<Object> hscore_int_list = (List<Object>) score.get(2);
        List<Object> ascore_int_list = (List<Object>) score.get(3);

        TextView mTvTime = mStatRootView.findViewById(R.id.team_name_win);
        TextView mTvWinFlag1 = mStatRootView.findViewById(R.id.event_flag1_win);
        TextView mTvWinFlag2 = mStatRootView.findViewById(R.id.event_flag2_win);
        TextView mTvWinFlag3 = mStatRootView.findViewById(R.id.event_flag3_win);
        TextView mTvWinFlag4 = mStatRootView.findViewById(R.id.event_flag4_win);

        TextView mTvTime2 = mStatRootView.findViewById(R.id.team_name_lose);
        TextView mTvLoseFlag1 = mStatRootView.findViewById(R.id.event_flag1_lose);
        TextView mTvLoseFlag2 = mStatRootView.findViewById(R.id.event_flag2_lose);
        TextView mTvLoseFlag3 = mStatRootView.findViewById(R.id.event_flag3_lose);
        TextView mTvLoseFlag4 = mStatRootView.findViewById(R.id.event_flag4_lose);

        // Both sides fill flags 1 to 4 from list elements 4, 2, 3 and 1 in that order; element 0
        // is not shown here.
        String hteam_name =  mMatchEntry.hteam_name;
        mTvTime.setText(hteam_name);
        mTvWinFlag1.setText(NumberXQ.formatStatValue(hscore_int_list.get(4)));
        mTvWinFlag2.setText(NumberXQ.formatStatValue(hscore_int_list.get(2)));
        mTvWinFlag3.setText(NumberXQ.formatStatValue(hscore_int_list.get(3)));
        mTvWinFlag4.setText(NumberXQ.formatStatValue(hscore_int_list.get(1)));

        String ateam_name =  mMatchEntry.ateam_name;
        mTvTime2.setText(ateam_name);
        mTvLoseFlag1.setText(NumberXQ.formatStatValue(ascore_int_list.get(4)));
        mTvLoseFlag2.setText(NumberXQ.formatStatValue(ascore_int_list.get(2)));
        mTvLoseFlag3.setText(NumberXQ.formatStatValue(ascore_int_list.get(3)));
        mTvLoseFlag4.setText(NumberXQ.formatStatValue(ascore_int_list.get(1)));

        //数据按type升序
       Collections.sort(statsList, new Comparator<EntryMatchDetailLiveStats>(){
           public int compare(EntryMatchDetailLiveStats o1, EntryMatchDetailLiveStats o2) {
               if(o1.type > o2.type){
                   return 1;
               }
               if(o1.type == o2.type){
                   return 0;
               }
               return -1;
           }
       });

        // Must run before the visibility checks below, because the adapter's refresh overwrites
        // isChartContainerFull and the list read by getmList.
        mStatAdapter.refresh(statsList);
        Timber.d("statsList="+statsList.toString());

        Timber.d("显示统计容器");
        ViewTool.visible(statContainer);

        // A full refresh decides whether "more" is shown from the size alone. A push keeps the
        // expanded state once the user has tapped "more".
        if(isRefresh){
            // With 4 or fewer rows everything fits, so the "more" bar is hidden.
            if(mStatAdapter.getmList().size() <= 4){
                mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
            }else{
                mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
            }
        }else {
            // When the user has expanded the list, the bar stays hidden even if the new list has
            // more than 4 rows.
            if(isClickMore){
                //点击更多按钮
                mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                // Reset here because the adapter's refresh just recomputed it from the size.
                isChartContainerFull = true;
                mStatAdapter.notifyDataSetChanged();
            }else{
                if(mStatAdapter.getmList().size() <= 4){
                    mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
                }else{
                    mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 直播
     */
    private void showTextLive() {
        // Both switches check for null because they can be reached before initContaner has found
        // the roots.
        if (mRootTextLive != null) mRootTextLive.setVisibility(View.VISIBLE);
        if (mRootImportantEvent != null) mRootImportantEvent.setVisibility(View.GONE);
    }

    /**
     * 重要事件
     */
    private void showImportantEvent() {
        if (mRootTextLive != null) mRootTextLive.setVisibility(View.GONE);
        if (mRootImportantEvent != null) mRootImportantEvent.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化容器 事件列表、文字直播、重要事件、统计
     */
    private void initContaner() {
        // Both inflated roots fill their FrameLayout containers.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //统计
        mStatRootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_stat, null);
        // Inflated with a null parent, so the layout params come only from this addView call.
        statContainer.addView(mStatRootView, params);

        //容器
        eventRootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_football_live_event, null);
        eventContainer.addView(eventRootView, params);

        // The two roots share eventContainer; showTextLive and showImportantEvent keep exactly one
        // of them visible.
        mRootTextLive = eventRootView.findViewById(R.id.root_text_live);//文字直播
        mRootImportantEvent = eventRootView.findViewById(R.id.root_important_live);//重要事件

        //文字直播、重要事件切换按钮
        final String[] titles = {"文字直播", "重要事件"};
        // Tab index 0 shows text live and any other index shows important events, matching the
        // order of titles.
        SegmentTabLayout mTabLayoutFootBallLivePush = eventRootView.findViewById(R.id.tab_layout);
        //设置数据
        mTabLayoutFootBallLivePush.setTabData(titles);
        mTabLayoutFootBallLivePush.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Timber.d("onTabSelect position=" + position);
                if (position == 0) {
                    showTextLive();
                } else {
                    showImportantEvent();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Expands the stats list in place. isClickMore lets later pushed updates keep it expanded.
        mStatRootView.findViewById(R.id.text_more).setOnClickListener(view -> {
            // The same three steps are repeated in setupStatView for pushed redraws, so the
            // expanded state survives new data.
            mStatRootView.findViewById(R.id.linearLayout_more).setVisibility(View.INVISIBLE);
            isChartContainerFull = true;
            isClickMore = true;
            mStatAdapter.notifyDataSetChanged();
        });


    }

    /**
     * 初始化文字直播
     */
    private void initTextLiveView() {
        // The empty views are found once here and toggled by setupEventView.
        mTextLiveEmptyView = eventRootView.findViewById(R.id.empty_event_text_live);
        TextView mTvEmpty = mTextLiveEmptyView.findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无文字直播");

        // Binds one text-live row: time, content, a flag icon chosen by type, and a side colour
        // bar. Only types 0 to 4 and 8 to 11 set an icon.
        mTextLiveAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveTextLive>(R.layout.item_match_football_text_live_new) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchDetailLiveTextLive model, int position) {

                holder.text(R.id.tv_time, model.time);
                holder.text(R.id.iv_event_content, model.data);
                ImageView flagView = holder.getView(R.id.iv_event_flag);

                //根据type显示左边旗子
                switch (model.type) {
                    case 8:
                        flagView.setImageResource(R.mipmap.event_flag8);
                        break;
                    case 9:
                        flagView.setImageResource(R.mipmap.event_flag9);
                        break;
                    case 10:
                        flagView.setImageResource(R.mipmap.event_flag10);
                        break;
                    case 11:
                        flagView.setImageResource(R.mipmap.event_flag11);
                        break;
                    case 0:
                        flagView.setImageResource(R.mipmap.event_flag0);
                        break;
                    case 1:
                        flagView.setImageResource(R.mipmap.event_flag1);
                        break;
                    case 2:
                        flagView.setImageResource(R.mipmap.event_flag2);
                        break;
                    case 3:
                        flagView.setImageResource(R.mipmap.event_flag3);
                        break;
                    case 4:
                        flagView.setImageResource(R.mipmap.event_flag4);
                        break;
                }


                //根据position给左边item加亮显示不同颜色
                View colorBarView = holder.getView(R.id.iv_event_color_bar);
                // Position 1 and 2 get the two side colours. Any other value clears the bar so a
                // recycled row loses its old colour.
                if (model.position == 1) {
                    colorBarView.setBackgroundColor(Color.parseColor("#27C5C3"));
                } else if (model.position == 2) {
                    colorBarView.setBackgroundColor(Color.parseColor("#F6BD35"));
                } else {
                    colorBarView.setBackground(null);
                }

            }
        };

        //加载文字列表
        RecyclerView eventTextLiveList = eventRootView.findViewById(R.id.rv_text_live);
        // The layout manager is kept in a field so it can be reached outside this method.
        mTextLiveLinearLayoutManager = new LinearLayoutManager(getContext());
        // Rows stack from the bottom of the list.
        mTextLiveLinearLayoutManager.setStackFromEnd(true);
        eventTextLiveList.setLayoutManager(mTextLiveLinearLayoutManager);
        eventTextLiveList.setNestedScrollingEnabled(false);
        mTextLiveAdapter.setOpenAnimationEnable(false);
        eventTextLiveList.setAdapter(mTextLiveAdapter);
    }

    /**
     * 事件
     */
    private void setupEventView() {
        // Called both after HTTP refresh and after each push, so it fully reapplies the empty and
        // list states every time.
        boolean hiddenTextLive = CollectionUtils.isEmpty(mResp.tlive);
        boolean hiddenIncident = CollectionUtils.isEmpty(mResp.incidents);

        Timber.d("显示事件容器 hiddenTextLive=" + hiddenTextLive + "  hiddenIncident=" + hiddenIncident);
        ViewTool.visible(eventContainer);

        // An empty text-live list only shows its empty view; the adapter is not refreshed here, so
        // it keeps its previous rows.
        if (hiddenTextLive) {//显示空界面
            mTextLiveEmptyView.setVisibility(View.VISIBLE);
        } else {//显示有事件界面
            mTextLiveEmptyView.setVisibility(View.GONE);
            mTextLiveAdapter.refresh(mResp.tlive);
        }

        // Important events also hide the list root when empty, so only the empty label remains.
        if (hiddenIncident) {
            mImportantEventEmptyView.setVisibility(View.VISIBLE);
            mRootEventImportant.setVisibility(View.GONE);
        } else {
            mImportantEventEmptyView.setVisibility(View.GONE);
            mRootEventImportant.setVisibility(View.VISIBLE);
            mImportantAdapter.refresh(mResp.incidents);
        }
    }

    /**
     * Hides every side-specific view so a recycled row starts blank before the event type fills it
     * in.
     */
    void resetHolderView(SmartViewHolder holder){
        // tv_event_time is not reset here; onBindViewHolder handles it only when it has a value.
        holder.gone(R.id.rl_home);
        holder.gone(R.id.tv_home_score);
        holder.gone(R.id.tv_home_event_1);
        holder.gone(R.id.iv_home_1);
        holder.gone(R.id.tv_home_event_2);
        holder.gone(R.id.iv_home_2);

        holder.gone(R.id.rl_away);
        holder.gone(R.id.tv_away_score);
        holder.gone(R.id.iv_away_1);
        holder.gone(R.id.tv_away_event_1);
        holder.gone(R.id.iv_away_2);
        holder.gone(R.id.tv_away_event_2);
    }

    /**
     * Binds important events: each row places its content on the home side (position 1) or the
     * away side (position 2) and fills it by event type.
     */
    private void initImportantEventView() {
        mRootEventImportant = eventRootView.findViewById(R.id.root_event_important);
        mImportantEventEmptyView = eventRootView.findViewById(R.id.ll_empty_event);
        TextView mTvEmpty = mImportantEventEmptyView.findViewById(R.id.tv_empty);
        mTvEmpty.setText("暂无重要事件");


        mImportantAdapter = new BaseRecyclerAdapter<EntryMatchDetailLiveEvent>(R.layout.item_match_football_live_important) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchDetailLiveEvent model, int position) {

                // The result is used for the log line and for types 11 and 12, so getByCode must
                // return a value for every type that arrives.
                EnumMatchFootballStat stat = EnumMatchFootballStat.getByCode(model.type);

                Timber.d("重要事件= "+stat.getInfo()+" -> model="+model );

                // Resets first so no view a recycled row showed for another side or type stays
                // visible.
                resetHolderView(holder);

                //明确左右布局对应的具体控件，主队在左，客队在右
                int event_icon_1 = View.NO_ID, event_1 = View.NO_ID, score_id = View.NO_ID, event_icon_2 = View.NO_ID, event_2 = View.NO_ID;
                // Any position other than 1 or 2 leaves every id at View.NO_ID (-1). All the "> 0"
                // checks below then fail, so only the centre time text can appear.
                if (model.position == 1) {
                    holder.visible(R.id.rl_home);
                    event_1 = R.id.tv_home_event_1;
                    event_2 = R.id.tv_home_event_2;
                    event_icon_2 = R.id.iv_home_2;
                    event_icon_1 = R.id.iv_home_1;
                    score_id = R.id.tv_home_score;

                }

                if (model.position == 2) {
                    holder.visible(R.id.rl_away);
                    score_id = R.id.tv_away_score;
                    event_1 = R.id.tv_away_event_1;
                    event_icon_1 = R.id.iv_away_1;
                    event_2 = R.id.tv_away_event_2;
                    event_icon_2 = R.id.iv_away_2;
                }

                // When time is not positive, tv_event_time is never touched in this method, so it
                // can keep what a recycled row set earlier.
                if (model.time > 0) {
                    holder.text(R.id.tv_event_time, model.time + "");
                    holder.visible(R.id.tv_event_time);
                }

                // Worked case: type 1 at position 2 with score 2 and 1 shows the flag1 icon, "2-1"
                // in tv_away_score and the player name in tv_away_event_1.
                switch (model.type) {
                    case 0:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag0);
                            holder.visible(event_icon_1);
                        }
                        break;
                    case 1:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag1);
                            holder.visible(event_icon_1);
                        }
                        if (score_id > 0) {
                            holder.text(score_id,model.home_score+"-"+model.away_score);
                            holder.visible(score_id);
                        }
                        if (event_1 > 0) {
                            holder.text(event_1, model.player_name);
                            holder.visible(event_1);
                        }
                        break;
                    case 2:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag2);
                            holder.visible(event_icon_1);
                        }
                        if (event_1 > 0) {
                            holder.text(event_1, model.player_name);
                            holder.visible(event_1);
                        }
                        break;
                    case 3:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag3);
                            holder.visible(event_icon_1);
                        }
                        if (event_1 > 0) {
                            holder.text(event_1, model.player_name);
                            holder.visible(event_1);
                        }
                        break;
                    case 4:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag4);
                            holder.visible(event_icon_1);
                        }
                        if (event_1 > 0) {
                            holder.text(event_1, model.player_name);
                            holder.visible(event_1);
                        }
                        break;
                    // Type 8 shows the same three parts as type 1, with its own icon.
                    case 8:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag8);
                            holder.visible(event_icon_1);
                        }
                        if (score_id > 0) {
                            holder.text(score_id,model.home_score+"-"+model.away_score);
                            holder.visible(score_id);
                        }
                        if (event_1 > 0) {
                            holder.text(event_1, model.player_name);
                            holder.visible(event_1);
                        }
                        break;
                    // Only type 9 fills the second text and icon pair; for the other types they
                    // stay hidden by the reset.
                    case 9://换下、换上球员
                        if (event_1 > 0) {
                            // Here event_1 and icon_1 hold the player going off, and event_2 and
                            // icon_2 the player coming on.
                            holder.text(event_1, model.out_player_name);
                            holder.visible(event_1);
                        }
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag9_up);
                            holder.visible(event_icon_1);
                        }
                        if (event_2 > 0) {
                            holder.text(event_2, model.in_player_name);
                            holder.visible(event_2);
                        }
                        if (event_icon_2 > 0) {
                            holder.image(event_icon_2, R.mipmap.event_flag9_down);
                            holder.visible(event_icon_2);
                        }
                        break;
                    case 10:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag10);
                            holder.visible(event_icon_1);
                        }
                        break;
                    case 11:
                        if (event_icon_1 > 0) {
                            holder.image(event_icon_1, R.mipmap.event_flag11);
                            holder.visible(event_icon_1);
                        }
                        // Types 11 and 12 reuse the time slot to show the stat label and score,
                        // replacing any minute set above.
                        holder.text(R.id.tv_event_time,String.format("%s %s-%s",stat.getInfo(),model.home_score,model.away_score));
                        holder.visible(R.id.tv_event_time);
                        break;
                    // Type 12 sets no icon, so it shows only the centre label and score.
                    case 12:
                        holder.text(R.id.tv_event_time,String.format("%s %s-%s",stat.getInfo(),model.home_score,model.away_score));
                        holder.visible(R.id.tv_event_time);
                        break;
                    default:
                        // Unknown types show no side content.
                        resetHolderView(holder);
                        break;
                }


            }
        };

        // The incident list is separate from the text-live list and uses the default top-down
        // layout.
        RecyclerView recyclerView = eventRootView.findViewById(R.id.rv_event_live);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        mImportantAdapter.setOpenAnimationEnable(false);
        recyclerView.setAdapter(mImportantAdapter);
    }


    /**
     * JSON key whose integer value onMessage compares with TYPE_1 and TYPE_2.
     */
    private static final String TYPE = "msgtype";
    /**
     * msgtype value for an online-count frame, decoded as EventPlayerOnline.
     */
    private static final int TYPE_1 = 1;
    /**
     * msgtype value for a live-data frame, decoded as EventFootBallLiveData.
     */
    private static final int TYPE_2 = 2;
}
