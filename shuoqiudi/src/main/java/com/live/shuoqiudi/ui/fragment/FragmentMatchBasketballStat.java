/*
 * Shows a basketball match's statistics in three stacked sections: the leading player per stat
 * category for each side, a per-player stat table that switches between home and away, and
 * side-by-side team totals. Lazy initialisation inflates each section into its container and
 * builds its adapter, then triggers a refresh. Every refresh (pull, automatic or onShowXQ) fetches
 * one response, keeps it in mResp and pushes its lists into the adapters, with mCurPosition
 * choosing which team's player list the table shows. Tapping a leader's avatar fetches that
 * player's detail and shows it in a bottom popup that dims the window and offers share actions.
 * The player table keeps its column header and every row at one horizontal offset held in the
 * player adapter.
 */
package com.live.shuoqiudi.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatTeam;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespAppShare;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.RespMatchDetailBasketballStat;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.RecyclerAdapterStatPlayer;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.utils.share2.Share2;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Registered as the refresh listener in initRefresh, so pulls on the layout and the automatic
 * first refresh both arrive in onRefresh with a non-null layout.
 */
public class FragmentMatchBasketballStat extends FragmentBase implements OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the match and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * Leader rows, one per stat category, each binding a home and an away player; filled from
     * mResp.bestPlayerList on refresh.
     */
    BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer> mBestPlayerAdapter;

    /**
     * Team total rows filled from mResp.teamList; each row draws two progress bars on a shared
     * maximum.
     */
    BaseRecyclerAdapter<EntryMatchBasketballStatTeam> mTeamAdapter;

    /**
     * Per-player table adapter; it also holds the shared horizontal offset and the list of live
     * row holders used for scroll sync.
     */
    RecyclerAdapterStatPlayer mStatPlayerAdapter;


    /**
     * Latest response, kept so a tab switch can re-read either team's list without a new request;
     * it stays null until the first success, which is how the error path decides whether to show
     * the empty view.
     */
    RespMatchDetailBasketballStat mResp;
    //当前选中int ，主 0, 客 1
    int mCurPosition = -1;

    /**
     * Match read from the arguments; null when absent or unreadable, in which case onRefresh
     * requests nothing and the tab and team headers are left unset.
     */
    MatchEntry mMatchEntry;

    /**
     * Hosts for the three sections; each init method inflates one layout into its container, and
     * onRefresh makes all three visible on its first success.
     */
    FrameLayout chartContainer;
    FrameLayout statContainer;
    FrameLayout eventContainer;
    /**
     * Made visible only when a request fails before any response has been stored.
     */
    View emptyView;


    RecyclerView mStatPlayerRv;
    /**
     * Header strip of column titles; its scroll position is the source that every row's horizontal
     * view follows.
     */
    PlayerHorizontalScrollView mStatPlayerTitleHorScrollview;


    public FragmentMatchBasketballStat() {
        // Required empty public constructor
    }


    /**
     * Stores the match as a Serializable argument so it is restored with the fragment, not held in
     * a constructor field.
     */
    public static FragmentMatchBasketballStat newInstance(MatchEntry entry) {
        FragmentMatchBasketballStat fragment = new FragmentMatchBasketballStat();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading the argument is printed and swallowed, leaving mMatchEntry
        // null.
        if (getArguments() != null) {
            try {
                mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
                Timber.d("统计tab mMatchEntry=" + XQ.toJson(mMatchEntry));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_stat, container, false);
    }

    @Override
    void lazyInit() {
        // initView must run first because the next three steps add views to the containers it
        // looks up; initRefresh runs last because its refresh callback pushes data into adapters
        // created by those steps.
        initView();
        initStatBestPlayerView();
        initStatPlayerRootView();
        initStatEventView();
        initRefresh();
    }

    /**
     * Starts one automatic refresh and registers this fragment as its listener; a layout without
     * the smart_refresh view skips both, and data then arrives only through onShowXQ.
     */
    private void initRefresh() {
        SmartRefreshLayout smart_refresh = findViewById(R.id.smart_refresh);
        if (smart_refresh != null) {
            //自动刷新
            smart_refresh.autoRefresh();
            smart_refresh.setOnRefreshListener(this);
        }
    }

    void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the containers and empty view in the fragment's own layout.
     */
    private void initView() {
        chartContainer = findViewById(R.id.chart_container);
        statContainer = findViewById(R.id.stat_container);
        eventContainer = findViewById(R.id.event_container);
        emptyView = findViewById(R.id.ll_empty);
    }

    /**
     * Positions a progress bar by giving it a top margin equal to the unfilled share of its
     * measured height. The height is only known after layout, so the work runs in a global-layout
     * callback that removes itself on its first call. The view must sit in a ConstraintLayout, or
     * the layout params cast fails.
     */
    void setTvProgress(TextView tvProgress, EntryMatchBasketballStatBestPlayer.BestPlayerData data) {
        tvProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取到宽度和测量高度后,移除监听，防止重复回调
                tvProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Timber.d("获取宽度=" + tvProgress.getWidth() + " 获取高度=" + tvProgress.getHeight() + " 进度条百分比=" + data.progressPercent);
                double newProgressPercent = 1 - data.progressPercent;
                // For example, height 200 and progressPercent 0.75 give 1 - 0.75 = 0.25 and a
                // margin of 50; the int cast truncates, so 200 * 0.333 = 66.6 becomes 66.
                int newMarginTop = (int) ((tvProgress.getHeight()) * newProgressPercent);
                Timber.d(" 球员名称=" + data.name_zh + " 进度百分比=" + data.progressPercent + " 新进度百分比=" + newProgressPercent + " --> 新marginTop=" + newMarginTop);
                //修改进度条位置(动态margin)
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
                layoutParams.setMargins(0, newMarginTop, 0, 0);
                tvProgress.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Inflates the leader section into chartContainer and binds both sides of each category row
     * the same way: value, shirt number after a #, name, round avatar with a basketball
     * placeholder, and a height-scaled progress bar.
     */
    void initStatBestPlayerView() {
        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View statBest = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_chart, null);
        chartContainer.addView(statBest, param1);
        mBestPlayerAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer>(R.layout.item_match_stat_best_player) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchBasketballStatBestPlayer model, int i) {
                Timber.d(i + " -> model=" + model);
                holder.text(R.id.tv_content, model.key);
                holder.text(R.id.tv_home_value, NumberXQ.toIntToStr(model.homeData.value));
                holder.text(R.id.tv_player_no, "#" + model.homeData.qiuyi);
                holder.text(R.id.tv_home_label, model.homeData.name_zh);
                XQ.loadImageCircle(getContext(), model.homeData.logo, holder.getView(R.id.tv_player_avatar), R.mipmap.ic_placeholder_basketball);
                // A tap requests that player's detail for this match and, on success, opens the
                // popup over this avatar; failures are only logged. The home and away handlers
                // differ only in which side's fields they read and in the last argument, 1 here
                // and 2 for the away side. Each bind replaces the previous listener.
                holder.getView(R.id.tv_player_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiLoader.getFootBallLineupPlayer(2, mMatchEntry.id, model.homeData.playerid, 1)
                                .subscribe(new Consumer<RespBase>() {
                                    @Override
                                    public void accept(RespBase respBase) throws Throwable {
                                        Timber.e("请求成功 bean=" + respBase.toString());
                                        changeIcon(holder.getView(R.id.tv_player_avatar), respBase, model.homeData.qiuyi, model.homeData.name_zh, model.homeData.logo);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Timber.e(throwable, "请求失败");
                                    }
                                });
                    }
                });
                TextView tvHomeProgress = holder.getView(R.id.tv_home_progress);
                // Each bind registers a fresh one-shot layout listener, so a recycled row is
                // measured again with its new percentage.
                setTvProgress(tvHomeProgress, model.homeData);

                holder.text(R.id.tv_away_value, NumberXQ.toIntToStr(model.awayData.value));
                holder.text(R.id.tv_away_player_no, "#" + model.awayData.qiuyi);
                holder.text(R.id.tv_away_label, model.awayData.name_zh);
                XQ.loadImageCircle(getContext(), model.awayData.logo, holder.getView(R.id.tv_away_player_avatar), R.mipmap.ic_placeholder_basketball);

                TextView tvAwayProgress = holder.getView(R.id.tv_away_progress);
                setTvProgress(tvAwayProgress, model.awayData);


                holder.getView(R.id.tv_away_player_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiLoader.getFootBallLineupPlayer(2, mMatchEntry.id, model.awayData.playerid, 2)
                                .subscribe(new Consumer<RespBase>() {
                                    @Override
                                    public void accept(RespBase respBase) throws Throwable {
                                        Timber.e("请求成功 bean=" + respBase.toString());
                                        changeIcon(holder.getView(R.id.tv_away_player_avatar), respBase, model.awayData.qiuyi, model.awayData.name_zh, model.awayData.logo);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Throwable {
                                        Timber.e(throwable, "请求失败");
                                    }
                                });

                    }
                });
            }
        };
        RecyclerView recyclerViewStat = statBest.findViewById(R.id.recycler_view_stat);
        //新建并设置布局管理器
        recyclerViewStat.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off, as in the team list, so this list does not take nested
        // scroll gestures itself.
        recyclerViewStat.setNestedScrollingEnabled(false);
        mBestPlayerAdapter.setOpenAnimationEnable(false);
        recyclerViewStat.setAdapter(mBestPlayerAdapter);
    }

    /**
     * Pushes the selected team's players from mResp into the table: position 0 reads
     * homePlayerList, 1 reads awayPlayerList, and any other value picks nothing. A missing
     * response, a missing adapter or an empty list returns without touching the adapter, which
     * keeps the rows it showed before.
     */
    void switchTeamData() {
        if (mResp == null) {
            return;
        }
        List<EntryMatchBasketballStatPlayer> data = null;
        if (mCurPosition == 0) {
            //主队数据
            data = mResp.homePlayerList;
        }
        if (1 == mCurPosition) {
            //客队数据
            data = mResp.awayPlayerList;
        }
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        if (mStatPlayerAdapter != null) {
            mStatPlayerAdapter.refresh(data);
        }
    }

    /**
     * Builds the player table section: the home/away tabs, the vertical row list, and the scroll
     * wiring that keeps the column header and every row at one horizontal offset.
     */
    private void initStatPlayerRootView() {
        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View statPlayerRootV = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_stat, null);
        statContainer.addView(statPlayerRootV, param1);

        //tab主客队切换
        if (mMatchEntry != null && mMatchEntry.ateam_name != null && !ExampleUtil.isEmpty(mMatchEntry.ateam_name)) {
            String[] tabs = {mMatchEntry.hteam_name, mMatchEntry.ateam_name};
            SegmentTabLayout tabLayout = statPlayerRootV.findViewById(R.id.tab_layout);
            tabLayout.setTabData(tabs);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    //0主队数据，1是客队数据
                    Timber.d("onTabSelect position=" + position);
                    // Selecting a tab re-reads the stored mResp, so switching teams needs no
                    // network request.
                    mCurPosition = position;
                    switchTeamData();

                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }

        //球员技术统计 begin
        mStatPlayerTitleHorScrollview = statPlayerRootV.findViewById(R.id.hor_scrollview);
        mStatPlayerRv = statPlayerRootV.findViewById(R.id.recycler_content);
        mStatPlayerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter the list's own size.
        mStatPlayerRv.setHasFixedSize(true);


        mStatPlayerAdapter = new RecyclerAdapterStatPlayer(getContext());
        mStatPlayerRv.setAdapter(mStatPlayerAdapter);
        // Horizontal drags inside a row are forwarded as touch events to the header strip; the
        // header scrolls, and its listener below moves all rows, so rows never sync each other
        // directly.
        mStatPlayerAdapter.setOnContentScrollListener(new RecyclerAdapterStatPlayer.OnContentScrollListener() {
            @Override
            public void onScroll(MotionEvent event) {
                if (mStatPlayerTitleHorScrollview != null) {
                    mStatPlayerTitleHorScrollview.onTouchEvent(event);
                }
            }
        });
        //如果要所有item的index位置能够一起滑动，则需要对外提供左右滑动监听，并且通知到外部监听，然后把各个item中的hor view的scrollx设置成一样的值
        mStatPlayerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<RecyclerAdapterStatPlayer.ItemViewHolder> list = mStatPlayerAdapter.getViewHolderCacheList();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        //同步到当前的横向滚动位置
                        list.get(i).horItemScrollview.scrollTo(mStatPlayerAdapter.getOffestX(), 0);
                    }
                }

            }
        });

        //顶部标题横向滚动时同步各item的滚动位置
        mStatPlayerTitleHorScrollview.setOnCustomScrollChangeListener(new PlayerHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(PlayerHorizontalScrollView horizontalScrollView, int scrollX, int oldX, int oldY, int scrollRange) {
                // The offset is stored before the rows move, so rows bound later through
                // onScrolled take the same value; the vertical values and scroll range are
                // ignored.
                mStatPlayerAdapter.offestX = scrollX;
                List<RecyclerAdapterStatPlayer.ItemViewHolder> list = mStatPlayerAdapter.getViewHolderCacheList();
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        list.get(i).horItemScrollview.scrollTo(scrollX, 0);
                    }
                }
            }
        });
        //球员技术统计end
    }

    /**
     * Inflates the team comparison section into eventContainer, fills its header with each side's
     * round logo and name, and sets up the team total adapter.
     */
    void initStatEventView() {
        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View statEvent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_match_basketball_stat_event, null);
        eventContainer.addView(statEvent, param1);

        ImageView ivHomeLogo = statEvent.findViewById(R.id.iv_left);
        TextView tvHomeName = statEvent.findViewById(R.id.home_name);
        // Each logo and name is set only when non-empty; otherwise the layout's default stays.
        if (mMatchEntry != null) {
            if (!ExampleUtil.isEmpty(mMatchEntry.hteam_logo)) {
                XQ.loadImageCircle(getContext(), mMatchEntry.hteam_logo, ivHomeLogo);
            }
            if (!ExampleUtil.isEmpty(mMatchEntry.hteam_name)) {
                tvHomeName.setText(mMatchEntry.hteam_name);
            }
        }

        ImageView ivAwayLogo = statEvent.findViewById(R.id.iv_right);
        TextView tvAwayName = statEvent.findViewById(R.id.away_name);
        if (mMatchEntry != null) {
            if (!ExampleUtil.isEmpty(mMatchEntry.ateam_logo)) {
                XQ.loadImageCircle(getContext(), mMatchEntry.ateam_logo, ivAwayLogo);
            }
            if (!ExampleUtil.isEmpty(mMatchEntry.ateam_name)) {
                tvAwayName.setText(mMatchEntry.ateam_name);
            }
        }
        mTeamAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatTeam>(R.layout.item_match_stat_team_data) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchBasketballStatTeam model, int i) {
                Timber.d(i + " -> model=" + model);
                holder.text(R.id.tv_score, model.typeName);
                holder.text(R.id.tv_score_home, model.homeValue + "");
                ProgressBar pbHome = holder.getView(R.id.pb_home);
                // Both bars use model.progressTotal as their maximum, so their lengths compare on
                // one scale: with a total of 100, a homeValue of 45 fills 45% of the home bar and
                // an awayValue of 38 fills 38% of the away bar.
                pbHome.setMax(model.progressTotal);
                pbHome.setProgress(model.homeValue);

                holder.text(R.id.tv_score_away, model.awayValue + "");
                ProgressBar pb_away = holder.getView(R.id.pb_away);
                pb_away.setMax(model.progressTotal);
                pb_away.setProgress(model.awayValue);
            }
        };
        RecyclerView recyclerViewStat = statEvent.findViewById(R.id.recycler_view_stat);
        //新建并设置布局管理器
        recyclerViewStat.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewStat.setNestedScrollingEnabled(false);
        mTeamAdapter.setOpenAnimationEnable(false);
        recyclerViewStat.setAdapter(mTeamAdapter);

    }

    @Override
    public void onShowXQ() {
        // Refreshes each time the page is shown; passing null skips both refresh-finish calls, as
        // no pull is in progress.
        Timber.d("onShowXQ显示了，刷新数据");
        onRefresh(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Does nothing without a match. On success it closes the pull indicator, refreshes the
        // leader and team lists when present, then refreshes the player table for the current tab.
        if (mMatchEntry != null) {
            //请求数据
            ApiLoader.getMatchStatBasketBall(mMatchEntry.id)
                    .subscribe(new Consumer<RespMatchDetailBasketballStat>() {
                        @Override
                        public void accept(RespMatchDetailBasketballStat bean) throws Throwable {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            // mResp is replaced even with a null bean; switchTeamData then returns
                            // early and every list keeps its previous rows.
                            mResp = bean;
                            if (mResp != null) {
                                if (mResp.bestPlayerList != null) {
                                    mBestPlayerAdapter.refresh(mResp.bestPlayerList);
                                }
                                if (mResp.teamList != null) {
                                    mTeamAdapter.refresh(mResp.teamList);
                                }
                            }
                            // Only the first success enters here: it selects the home team and
                            // reveals the three sections, which then stay visible on later
                            // refreshes.
                            if (-1 == mCurPosition) {
                                mCurPosition = 0;
                                //加载三种view start
                                chartContainer.setVisibility(View.VISIBLE);
                                statContainer.setVisibility(View.VISIBLE);
                                eventContainer.setVisibility(View.VISIBLE);
                                //加载三种view end
                            }
                            // Runs on every success so the table reflects the new response for
                            // whichever tab is current.
                            switchTeamData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            Timber.e(throwable, "请求数据异常");
                            if (refreshLayout != null) {
                                // A failed pull ends in the no-more-data state; the empty view
                                // appears only if nothing was ever loaded, so earlier data stays
                                // on screen after a later failure.
                                refreshLayout.finishRefreshWithNoMoreData();
                            }
                            if (mResp == null) {
                                showEmptyView();
                            }
                        }
                    });
        }
    }

    /**
     * Builds and shows a bottom popup with one player's details from respBase.data, a Map holding
     * a period number under changci and a player row under player. Row entries 1, 4 and 5 set
     * name, photo and shirt number, falling back to name_zh, url and qiuyi when blank; entry 6 is
     * a caret-separated stat string. If player is not a List, the method returns and no popup is
     * shown.
     */
    private void changeIcon(View iconView, RespBase respBase, String qiuyi, String name_zh, String url) {
        View contentView = View.inflate(getActivity(), R.layout.item_basketball_player_info, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismissal by any path, including an outside touch, restores full window brightness.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        // A background drawable is set so that outside touches can dismiss the focusable popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOutsideTouchable(true);
        TextView tvPlayerName = contentView.findViewById(R.id.tv_player_name);
        ImageView ivPlayerHead = contentView.findViewById(R.id.iv_play_head);
        TextView tvPlayerId = contentView.findViewById(R.id.tv_player_id);
        TextView tvPart1 = contentView.findViewById(R.id.tv_part1);
        TextView tvPart2 = contentView.findViewById(R.id.tv_part2);
        TextView tvPart3 = contentView.findViewById(R.id.tv_part3);
        TextView tvPart4 = contentView.findViewById(R.id.tv_part4);
        TextView tvPartEnd = contentView.findViewById(R.id.tv_part_end);
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvScore = contentView.findViewById(R.id.tv_score);
        TextView tvBackboard = contentView.findViewById(R.id.tv_backboard);
        TextView tvAssists = contentView.findViewById(R.id.tv_assists);
        TextView tvSnatch = contentView.findViewById(R.id.tv_snatch);
        TextView tvBlockShot = contentView.findViewById(R.id.tv_block_shot);
        TextView tvShoot = contentView.findViewById(R.id.tv_shoot);
        TextView tvHitRate = contentView.findViewById(R.id.tv_hit_rate);
        TextView tvTwoPoints = contentView.findViewById(R.id.tv_two_points);
        TextView tvThreePoints = contentView.findViewById(R.id.tv_three_points);
        TextView tvFreeThrow = contentView.findViewById(R.id.tv_free_throw);

        // Only JSON, number-format and index errors are caught; after one, the popup is still
        // wired up and shown with whatever fields were already filled.
        try {
            Map map = (Map) respBase.data;
            int changci = NumberXQ.toInt(map.get("changci"));
            // Gson reads the player row as a List: the same values as a JSONArray.
            Object player = map.get("player");
            JSONArray jsonArray = player instanceof List ? new JSONArray((List) player) : null;
            if (jsonArray == null) return;
            // The window is dimmed only once a row exists; the dismiss listener undoes it.
            lightoff();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object data = jsonArray.get(i);
                // Entries 0, 2 and 3 are read but not shown.
                if (i == 0) continue;
                if (i == 1) {
                    if (data instanceof String) {
                        if (!ExampleUtil.isEmpty((String) data)) {
                            tvPlayerName.setText((String) data);
                        } else {
                            tvPlayerName.setText(name_zh);
                        }
                    }
                } else if (i == 2) {
                } else if (i == 3) {
                } else if (i == 4) {
                    if (data instanceof String) {
                        if (!ExampleUtil.isEmpty((String) data)) {
                            // A non-empty entry is appended as a path to a fixed image host;
                            // otherwise the avatar address from the leader row is reused.
                            XQ.loadImageCircle(getContext(), "https://cdn.sportnanoapi.com/basketball/player/" + (String) data, ivPlayerHead, R.mipmap.ic_placeholder_basketball);
                        } else {
                            XQ.loadImageCircle(getContext(), url, ivPlayerHead, R.mipmap.ic_placeholder_basketball);
                        }
                    }
                } else if (i == 5) {
                    if (data instanceof String) {
                        if (!ExampleUtil.isEmpty((String) data)) {
                            // The shirt number is shown followed by 号.
                            tvPlayerId.setText((String) data + "号");
                        } else {
                            tvPlayerId.setText(qiuyi + "号");
                        }
                    }
                } else if (i == 6) {
                    if (data instanceof String) {
                        if (!ExampleUtil.isEmpty((String) data)) {
                            String str = (String) data;
                            // The caret is escaped because in a regex it is an anchor; a string
                            // with fewer parts ends the loop early, since j runs only to
                            // arr.length.
                            String[] arr = str.split("\\^");
                            for (int j = 0; j < arr.length; j++) {
                                switch (j) {
                                    case 0:
                                        tvTime.setText(arr[0]);
                                        break;
                                    case 1:
                                        tvShoot.setText(arr[1]);
                                        String[] field = arr[1].split("-");
                                        // arr[1] is read as "made-attempted". For example, "12-20"
                                        // gives 12 / 20 = 0.6000 at four decimal places, shown as
                                        // "60.0%". Any part that is not a plain number makes
                                        // BigDecimal throw NumberFormatException, which the
                                        // handler below catches.
                                        BigDecimal directSales = new BigDecimal(field[0]);
                                        BigDecimal directSalesIncome = new BigDecimal(field[1]);
                                        double rate = 0;
                                        //无出手时命中率为0，结果保留有限小数位
                                        if (directSalesIncome.signum() != 0) {
                                            BigDecimal imageDivide = directSales.divide(directSalesIncome, 4, RoundingMode.HALF_UP);
                                            rate = imageDivide.doubleValue() * 100;
                                        }
                                        tvHitRate.setText(rate + "%");
                                        break;
                                    case 2:
                                        tvThreePoints.setText(arr[2]);
                                        // Two-point figures are the overall made and attempted
                                        // counts minus the three-point ones: arr[1] "12-20" and
                                        // arr[2] "3-8" give 12 - 3 = 9 made and 20 - 8 = 12
                                        // attempted, shown as "9/12". Both entries must be
                                        // dash-separated integers, or parsing throws and the
                                        // handler catches it.
                                        String shoot = arr[1].split("-")[1];
                                        String threePoints = arr[2].split("-")[1];
                                        int two = Integer.parseInt(shoot) - Integer.parseInt(threePoints);
                                        tvTwoPoints.setText((Integer.parseInt(arr[1].split("-")[0]) - Integer.parseInt(arr[2].split("-")[0])) + "/" + two);
                                        break;
                                    case 3:
                                        tvFreeThrow.setText(arr[3]);
                                        break;
                                    // Entries 4, 5, 10, 11, 12 and 14 are skipped.
                                    case 4:
                                        break;
                                    case 5:
                                        break;
                                    case 6:
                                        tvBackboard.setText(arr[6]);
                                        break;
                                    case 7:
                                        tvAssists.setText(arr[7]);
                                        break;
                                    case 8:
                                        tvSnatch.setText(arr[8]);
                                        break;
                                    case 9:
                                        tvBlockShot.setText(arr[9]);
                                        break;
                                    case 10:
                                        break;
                                    case 11:
                                        break;
                                    case 12:
                                        break;
                                    case 13:
                                        tvScore.setText(arr[13]);
                                        break;
                                    case 14:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            // changci values 1 to 5 highlight one of the five period labels with the scheme color
            // and blue background; any other value highlights none.
            switch (changci) {
                case 1:
                    tvPart1.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tvPart1.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 2:
                    tvPart2.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tvPart2.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 3:
                    tvPart3.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tvPart3.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 4:
                    tvPart4.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tvPart4.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
                case 5:
                    tvPartEnd.setTextColor(getActivity().getResources().getColor(R.color.calendar_scheme));
                    tvPartEnd.setBackgroundResource(R.mipmap.icon_bg_blue);
                    break;
            }
        } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Each share button passes its own type to shareSystem, then closes the popup and restores
        // brightness.
        contentView.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSystem(0);
                popupWindow.dismiss();
                lighton();
            }
        });
        contentView.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSystem(1);
                popupWindow.dismiss();
                lighton();
            }
        });
        contentView.findViewById(R.id.share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSystem(2);
                popupWindow.dismiss();
                lighton();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // Shown at the bottom center of the window that holds the tapped avatar.
        popupWindow.showAtLocation(iconView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //设置屏幕背景透明效果
    private void lightoff() {
        // Dims the whole activity window to 30% opacity while the popup is up; the fragment must
        // be attached, since getActivity() is dereferenced.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void lighton() {
        // Restores full opacity; it runs both from the dismiss listener and from each share
        // button, and setting alpha to 1 twice has no further effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Fetches share text and URL from the server and sends them as plain text. Types 0 and 1 name
     * a fixed package and activity, so the share opens that app directly; type 2, or any other
     * value, leaves both empty and opens the system chooser. A loading dialog covers the request,
     * and both callbacks dismiss it.
     */
    private void shareSystem(int type) {
        XQ.showLoadingDialog();
        String temp1 = "";
        String temp2 = "";
        switch (type) {
            case 0:
                temp1 = "com.tencent.mobileqq";
                temp2 = "com.tencent.mobileqq.activity.JumpActivity";
                break;
            case 1:
                temp1 = "com.tencent.mm";
                temp2 = "com.tencent.mm.ui.tools.ShareImgUI";
                break;
            case 2:
                break;
        }
        // Copied into effectively final locals because the callback below captures them.
        String finalComponentPackageName = temp1;
        String finalComponentClassName = temp2;
        ApiLoader.getAppShareText().subscribe(new Consumer<RespAppShare>() {
            @Override
            public void accept(RespAppShare respAppShare) throws Throwable {
                XQ.dismissLoadingDialog();
                // The message body is the share text, two spaces, then the share URL; the title is
                // the share text alone.
                if (!ExampleUtil.isEmpty(finalComponentPackageName)) {
                    //指定具体应用分享，固定平台分享
                    new Share2.Builder(getActivity())
                            .setContentType("text/plain")
                            .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                            .setTitle(respAppShare.share_txt)
                            .setShareToComponent(finalComponentPackageName, finalComponentClassName)
                            .build()
                            .shareBySystem();
                } else {
                    //系统分享弹窗
                    new Share2.Builder(getActivity())
                            .setContentType("text/plain")
                            .setTextContent(respAppShare.share_txt + "  " + respAppShare.share_url)
                            .setTitle(respAppShare.share_txt)
                            .build()
                            .shareBySystem();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On failure the dialog is closed and a long toast asks the user to retry later.
                XQ.dismissLoadingDialog();
                Timber.e(throwable, "分享异常");
                ToastUtils.showLong("分享失败！请稍后重试");
            }
        });
    }

}
