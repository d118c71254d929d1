/*
 * Shows a football match's lineup tab: a pitch with both starting elevens placed by coordinates,
 * followed by lists for substitutions, bench players and injuries. lazyInit binds the views,
 * builds the list adapters and fills the team headers from the MatchEntry passed in the arguments,
 * then starts a pull-to-refresh whose handler loads a RespMatchDetailLineUp through ApiLoader.
 * Each successful load is stored in mResp, and four setup methods read it to place player views on
 * the pitch and to build header-plus-row lists for the adapters. Shirt numbers and ratings in
 * every section go through the shared setShirtNumber and setScoreTv helpers. A failed load keeps
 * any lineup already on screen and shows the empty view only when nothing has loaded yet.
 */
package com.live.shuoqiudi.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespMatchDetailLineUp;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpBackup;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpChange;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpInjured;
import com.live.shuoqiudi.entity.RespMatchDetailLineUpPlayer;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.FootballRulesAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.ViewTool;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 阵容
 */
public class FragmentMatchFootballLineup extends FragmentBase implements OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the match entry and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";

    /**
     * Match taken from the arguments; its id drives the request and its team names and logos fill
     * the headers, so the init and setup methods expect it to be non-null.
     */
    private MatchEntry mMatchEntry;
    private View mEmptyView;

    /**
     * Latest successful lineup response, null until the first load succeeds; the setup methods
     * read it, and the error handler checks whether it is null to decide on the empty view.
     */
    private RespMatchDetailLineUp mResp;

    /**
     * Pitch container; each starter is added here as a child and placed by translation, and it is
     * cleared before every rebuild.
     */
    private FrameLayout mLineupMainRoot;
    /**
     * Created in onCreate from the activity and used to inflate every player view on the pitch.
     */
    private LayoutInflater mLayoutInflater = null;

    //换人
    private View mChangeRootView;
    /**
     * Flat list of header and substitution rows, rebuilt on each load; the adapter's
     * getItemViewType reads from it, so it has to be the list last handed to mChangeAdapter.
     */
    private List<RespMatchDetailLineUpChange> mChangeList;
    private BaseRecyclerAdapter<RespMatchDetailLineUpChange> mChangeAdapter;

    //替补
    private View mBackupRootView;
    /**
     * Home bench adapter; it and the away one are built by initBackupRecyclerView with the side
     * fixed at creation.
     */
    private BaseRecyclerAdapter mHomeBackupAdapter;
    private BaseRecyclerAdapter mAwayBackupAdapter;

    //伤停
    private View mInjuredRootView;
    /**
     * Same header-plus-row shape as mChangeList, read by the injury adapter's getItemViewType.
     */
    private List<RespMatchDetailLineUpInjured> mInjuredList;
    private BaseRecyclerAdapter mInjuredAdapter;


    /**
     * The entry is stored as a Serializable argument so it is restored with the fragment; onCreate
     * copies it into mMatchEntry.
     */
    public static FragmentMatchFootballLineup newInstance(MatchEntry matchID) {
        FragmentMatchFootballLineup fragment = new FragmentMatchFootballLineup();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, matchID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMatchEntry stays null, and initLineUpPlayer and initBackupView read
        // its fields, so the fragment is meant to be built through newInstance.
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
            Timber.e("足球阵容tab=" + XQ.toJson(mMatchEntry));
        }
        mLayoutInflater = LayoutInflater.from(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_lineup, container, false);
        return rootView;
    }

    /**
     * Order matters: initView assigns mEmptyView and mLineupMainRoot, the middle calls create the
     * headers and adapters, and initRefresh runs last because the refresh it starts ends in
     * onRefresh, whose callbacks use all of those fields.
     */
    @Override
    void lazyInit() {
        initView();

        initLineUpPlayer();
        initChangeView();
        initBackupView();
        initInjuredView();

        initRefresh();
    }

    private void initRefresh() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        // If the layout has no refresh view, no load is ever started and the sections keep their
        // initial state.
        if (refreshLayout != null) {
            // autoRefresh starts the refresh, and the listener set next is what runs the request
            // in onRefresh.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Fills the pitch header straight from the entry, so team names and logos show before any
     * lineup data arrives.
     */
    private void initLineUpPlayer() {
        TextView homeNameTv = (TextView) findViewById(R.id.tv_home_name);
        ImageView lineupHomeIv = (ImageView) findViewById(R.id.riv_home_icon);
        XQ.loadImage(getActivity(), mMatchEntry.hteam_logo, lineupHomeIv);
        homeNameTv.setText(mMatchEntry.hteam_name);

        TextView awayNameTv = (TextView) findViewById(R.id.tv_away_name);
        ImageView lineupAwayIv = (ImageView) findViewById(R.id.riv_away_icon);
        XQ.loadImage(getActivity(), mMatchEntry.ateam_logo, lineupAwayIv);
        awayNameTv.setText(mMatchEntry.ateam_name);
    }

    private void showEmptyView() {
        ViewTool.visible(mEmptyView);
    }

    /**
     * Rebuilds the pitch from mResp: home x and y are scaled into the top half of the background
     * image, away y is mapped into the bottom half, and each pixel position is written back into
     * the item before addPlayerItemView centres a view on it.
     */
    public void setupLineUpPlayer() {
        // Clearing first keeps a refresh from stacking a second set of player views over the old
        // ones.
        if (mResp != null) {
            mLineupMainRoot.removeAllViews();
        }

        List<RespMatchDetailLineUpPlayer> lineupHomeList = mResp.home_zhengxing;
        // Only players with x above 0 are placed; the rest are logged and skipped, and an
        // exception while placing one item drops just that player.
        for (int index = 0; index < lineupHomeList.size(); index++) {
            RespMatchDetailLineUpPlayer item = lineupHomeList.get(index);
            try {
                if(item.x > 0){
                    Timber.d(index + " -> 主队item.x=" + item.x);
                    // Pixel size comes from the background image's measured size, so this relies
                    // on the pitch having been laid out; with a width of 1080 and a height of
                    // 1600, a home item at x 50, y 30 lands at 540, 240.
                    float rootWidth = getView().findViewById(R.id.image_lineup_bg).getMeasuredWidth();
                    float rootHeight = getView().findViewById(R.id.image_lineup_bg).getMeasuredHeight();
                    // A home y of exactly 66 is moved to 70 before scaling; with a height of 1600
                    // it ends at 70 × 8 = 560 instead of 528.
                    if (item.y.floatValue() == 66f) {
                        item.y = 70f;
                    }
                    // x and y are overwritten with pixel values, so the conversion expects items
                    // fresh from a response; running it twice on the same objects would scale them
                    // a second time.
                    item.x = item.x * (rootWidth / 100f);
                    item.y = item.y * ((rootHeight / 2f) / 100f);
                    Timber.d(index + " -> 主队球员阵形 item=" + item);
                    addPlayerItemView(true, item);
                }else{
                    Timber.d(index + " -> 主队item.x=" + item.x);
                }
            } catch (Exception ignored) {
            }
        }

        List<RespMatchDetailLineUpPlayer> lineupAwayList = mResp.away_zhengxing;
        for (int index = 0; index < lineupAwayList.size(); index++) {
            RespMatchDetailLineUpPlayer item = lineupAwayList.get(index);
            try {
                if(item.x > 0){
                    Timber.d(index + " -> 客队item.y=" + item.y);
                    float rootWidth = getView().findViewById(R.id.image_lineup_bg).getMeasuredWidth();
                    float rootHeight = getView().findViewById(R.id.image_lineup_bg).getMeasuredHeight();
                    // Away x uses the same width scale as home, so both sides share horizontal
                    // placement.
                    item.x = item.x * (rootWidth / 100f);
                    // 客队放在背景下半部分
                    if (10 <= item.y && item.y < 15) {
                        item.y = (rootHeight / 2f) / 100f * 90f + (rootHeight / 2f);
                    } else if (30 <= item.y && item.y < 40) {
                        item.y = (rootHeight / 2f) / 100f * 70f + (rootHeight / 2f);
                    } else if (56 <= item.y && item.y <= 70) {
                        item.y = (rootHeight / 2f) / 100f * 32f + (rootHeight / 2f);
                    } else if (80 <= item.y) {
                        item.y = (rootHeight / 2f) / 100f * 12f + (rootHeight / 2f);
                    } else {
                        // Values outside every band are mirrored into the bottom half: y 20
                        // becomes (100 − 20) × 8 + 800 = 1440, so smaller response values sit
                        // further from the halfway line.
                        item.y =  (100f - item.y) * ((rootHeight / 2f) / 100f) + (rootHeight / 2f);
                    }
                    Timber.d(index + " -> 客队球员阵形 item=" + item);
                    addPlayerItemView(false, item);
                }
            } catch (Exception ignored) {
            }
        }

        // Coach and formation labels are rewritten from mResp on every load, each with its fixed
        // prefix.
        TextView managerHomeTv = (TextView) findViewById(R.id.tv_home_manager);
        TextView formationHomeTv = (TextView) findViewById(R.id.tv_home_formation);
        managerHomeTv.setText("教练：" + mResp.home_manager);
        formationHomeTv.setText("阵型：" + mResp.home_formation);

        TextView managerAwayTv = (TextView) findViewById(R.id.tv_away_manager);
        TextView formationAwayTv = (TextView) findViewById(R.id.tv_away_formation);
        managerAwayTv.setText("教练：" + mResp.away_manager);
        formationAwayTv.setText("阵型：" + mResp.away_formation);

    }

    /**
     * 主客队球员阵形
     */
    public void addPlayerItemView(boolean isHome, RespMatchDetailLineUpPlayer item) {
        // The view keeps WRAP_CONTENT at the container's origin; its position comes only from the
        // translation set after layout, not from margins or gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Inflated against mLineupMainRoot without attaching, so it gets that parent's layout
        // context; it is added explicitly once bound.
        View playerItemView = mLayoutInflater.inflate(R.layout.view_match_lineup_player, mLineupMainRoot, false);
        playerItemView.setLayoutParams(layoutParams);

        ImageView ivIcon = (ImageView) playerItemView.findViewById(R.id.riv_player_icon);
        TextView tvNo = (TextView) playerItemView.findViewById(R.id.tv_no);
        TextView tvName = (TextView) playerItemView.findViewById(R.id.tv_name);
        TextView tvScore = (TextView) playerItemView.findViewById(R.id.tv_score);
        RecyclerView recyclerView = (RecyclerView) playerItemView.findViewById(R.id.recycler_view);

        // The player's shijian events are shown as a two-column grid inside the player view.
        FootballRulesAdapter mRulesAdapter = new FootballRulesAdapter(item.shijian);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mRulesAdapter);

        XQ.loadImageCircle(getActivity(), item.logo, ivIcon, R.mipmap.ic_match_lineup_player_default);
        tvName.setText(item.name);
        // The side picks the number badge style, and the rating picks the badge colour.
        setShirtNumber(tvNo, item.shirt_number, isHome);
        setScoreTv(tvScore, item.rating);

        mLineupMainRoot.addView(playerItemView);

        // Side code passed to the player dialog: 1 for home, 2 for away.
        final int side = isHome ? 1 : 2;
        playerItemView.setOnClickListener(v -> FragmentMatchLineupPlayer.show(getFragmentManager(), mMatchEntry.id, item.id, side, item.logo));

        // Measured width and height exist only after layout, so centring waits for a global layout
        // pass.
        ViewTreeObserver viewTreeObserver = playerItemView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so centring runs one time per view and later
                // layout passes leave the translation alone.
                playerItemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With x at 540 and a measured width of 121, translationX is 540 − 60 = 480,
                // because the int halving drops the remainder.
                playerItemView.setTranslationX(item.x - playerItemView.getMeasuredWidth() / 2);
                playerItemView.setTranslationY(item.y - playerItemView.getMeasuredHeight() / 2);
            }
        });

    }

    /**
     * 设置球员号码
     */
    private void setShirtNumber(TextView tv, String num, boolean isHome) {
        // An empty or null number hides the view with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (TextUtils.isEmpty(num)) {
            tv.setVisibility(View.INVISIBLE);
            return;
        }
        try {
            // BigDecimal accepts forms such as "10.0" or "7.9"; intValue drops the fraction, so
            // they show as 10 and 7. Text that is not a number throws and goes to the catch below,
            // which hides the view.
            BigDecimal decimalNum = new BigDecimal(num);
            Integer intNum = decimalNum.intValue();
            tv.setVisibility(View.VISIBLE);
            tv.setText(intNum + "");

            // Home and away numbers differ in text colour and badge drawable so the two sides can
            // be told apart in mixed lists.
            if (isHome) {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackgroundResource(R.drawable.bg_lineup_no_black);

            } else {
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundResource(R.drawable.bg_lineup_no_white);
            }

        } catch (Exception ex) {
            Timber.e(ex, "设置球员号码异常");
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置球员评分显示颜色
     */
    private void setScoreTv(TextView scoreTv, String value) {
        // Starts at the lowest band's colour, so a value that fails to parse still gets a colour.
        String colorHex = "#9CE560";
        try {
            // Bands are below 7, from 7 up to but not including 8, and 8 or more; 7.5 picks the
            // middle colour. "NaN" parses but fails every comparison and keeps the starting
            // colour.
            float score = Float.parseFloat(value);
            if (score < 7f) {
                colorHex = "#9CE560";
            } else if (7f <= score && score < 8f) {
                colorHex = "#F08745";
            } else if (8f <= score) {
                colorHex = "#E4644D";
            }
        } catch (Exception ex) {
            // Null or non-numeric text throws here, and the text shown becomes "0.0" instead of
            // the raw value.
            Timber.e(ex, "球员比分颜色异常");
            value = "0.0";
        }

        // This assumes the score view's background is a GradientDrawable, and it tints this
        // view's own mutated copy of that drawable.
        GradientDrawable scoreDrawable = (GradientDrawable) scoreTv.getBackground().mutate();
        scoreDrawable.setColor(Color.parseColor(colorHex));

        // Otherwise the raw string is shown as received, so "7.50" stays "7.50".
        scoreTv.setText(value);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests the lineup for the entry's id; the success consumer replaces mResp and rebuilds
        // every section, and the error consumer mostly ends the refresh.
        ApiLoader.getMatchDetailFootballLineUp(mMatchEntry.id).subscribe(new Consumer<RespMatchDetailLineUp>() {
            @Override
            public void accept(RespMatchDetailLineUp resp) throws Throwable {
                // Set before the setup calls, since each of them reads mResp instead of taking the
                // response as a parameter.
                mResp = resp;
                // Each success hides the empty view again, undoing a showEmptyView from an earlier
                // failure.
                mEmptyView.setVisibility(View.GONE);
                // The change, bench and injury setups that follow each hide their own section when
                // their lists are empty.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                //球员首发
                setupLineUpPlayer();

                //换人
                setupLineUpChange();

                //替补
                setupLineUpBackup();

                //伤停
                setupLineUpInjured();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "请求数据异常");
                if (refreshLayout != null) {
                    // On failure the refresh header ends in its no-more-data state instead of a
                    // plain finish.
                    refreshLayout.finishRefreshWithNoMoreData();
                }
                // Data from an earlier load stays on screen after a failed refresh; the empty view
                // appears only when nothing has loaded yet.
                if (mResp == null) {
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Has to run before anything that reads mEmptyView or mLineupMainRoot, which is why lazyInit
     * calls it first.
     */
    private void initView() {
        mEmptyView = findViewById(R.id.ll_empty);
        mLineupMainRoot = (FrameLayout) findViewById(R.id.cl_lineup_main);

        View ibExplain = findViewById(R.id.ib_explain);
        // The explain button opens the rules dialog through FragmentMatchFootballRules.show.
        ibExplain.setOnClickListener(v -> FragmentMatchFootballRules.show(getFragmentManager()));
    }


    /**------------------------------------ 换人 start----------------------------------------------*/
    private void initChangeView() {
        mChangeRootView = findViewById(R.id.rl_substitution);

        // One adapter serves two row kinds chosen by each model's itemViewType: 1 for a team
        // header and 2 for a substitution; any other value falls back to the base layout.
        mChangeAdapter = new BaseRecyclerAdapter<RespMatchDetailLineUpChange>(R.layout.item_match_lineup_change_head) {
            @Override
            public int getItemViewType(int position) {
                // Reads mChangeList by position, so it relies on mChangeList being the same list
                // last passed to refresh.
                return mChangeList.get(position).itemViewType;
            }

            @Override
            public int getItemViewmLayoutId(int itemViewType) {
                switch (itemViewType) {
                    case 1:
                        return R.layout.item_match_lineup_change_head;
                    case 2:
                        return R.layout.item_match_lineup_change_content;
                    default:
                        return super.getItemViewmLayoutId(itemViewType);
                }
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RespMatchDetailLineUpChange model, int position) {
                // Header rows reuse in_name and in_logo to carry the team name and logo that
                // setupLineUpChange put there.
                if (1 == model.itemViewType) {
                    holder.imageUrl(R.id.riv_icon, model.in_logo);
                    holder.text(R.id.riv_name, model.in_name);
                } else {
                    holder.imageCircle(R.id.iv_in_avatar, model.in_logo, R.mipmap.ic_match_lineup_player_default);
                    holder.text(R.id.tv_in_player, model.in_name);

                    TextView inScoreTv = (TextView) holder.getView(R.id.tv_in_score);
                    TextView inNoTv = (TextView) holder.getView(R.id.tv_in_no);
                    // Incoming and outgoing players go through setScoreTv and setShirtNumber, so
                    // they look the same as on the pitch; the row's isHome picks the number badge.
                    setScoreTv(inScoreTv, model.in_rating);
                    setShirtNumber(inNoTv, model.in_shirt_number, model.isHome);

                    holder.imageCircle(R.id.iv_out_avatar, model.out_logo, R.mipmap.ic_match_lineup_player_default);
                    holder.text(R.id.tv_out_player, model.out_name);
                    // setShirtNumber below sets this text again from the same value and may hide
                    // the view.
                    holder.text(R.id.tv_out_no, model.out_shirt_number + "");

                    TextView outNoTv = (TextView) holder.getView(R.id.tv_out_no);
                    TextView outScoreTv = (TextView) holder.getView(R.id.tv_out_score);
                    setScoreTv(outScoreTv, model.out_rating);
                    setShirtNumber(outNoTv, model.out_shirt_number + "", model.isHome);

                    //事件
                    RecyclerView recyclerViewLeft = (RecyclerView) holder.getView(R.id.recycler_view_left);
                    // Both event grids are two columns wide, and their layout managers and
                    // adapters are created anew on every bind from the row's shijian list.
                    RecyclerView recyclerViewRight = (RecyclerView) holder.getView(R.id.recycler_view_right);
                    GridLayoutManager gridLayoutManagerLeft = new GridLayoutManager(getContext(), 2);
                    GridLayoutManager gridLayoutManagerRight = new GridLayoutManager(getContext(), 2);
                    recyclerViewLeft.setLayoutManager(gridLayoutManagerLeft);
                    recyclerViewRight.setLayoutManager(gridLayoutManagerRight);

                    FootballRulesAdapter mRulesLeftAdapter = new FootballRulesAdapter(model.shijian, false);
                    FootballRulesAdapter mRulesRightAdapter = new FootballRulesAdapter(model.shijian, false);
                    recyclerViewLeft.setAdapter(mRulesLeftAdapter);
                    recyclerViewRight.setAdapter(mRulesRightAdapter);

                }
            }
        };

        // Laid out vertically, with nested scrolling turned off and item animation disabled on the
        // adapter.
        RecyclerView recyclerViewMatch = (RecyclerView) findViewById(R.id.rv_lineup_substitution);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewMatch.setLayoutManager(manager);
        recyclerViewMatch.setNestedScrollingEnabled(false);
        mChangeAdapter.setOpenAnimationEnable(false);
        recyclerViewMatch.setAdapter(mChangeAdapter);
    }

    /**
     * Builds a fresh flat list on each load: a header for a side only when that side has
     * substitutions, then its rows. With two home changes and none away, the list is [home header,
     * change, change], size 3.
     */
    private void setupLineUpChange() {
        mChangeList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(mResp.home_huanren)) {
            RespMatchDetailLineUpChange headTitle = new RespMatchDetailLineUpChange();
            headTitle.in_name = mMatchEntry.hteam_name;
            headTitle.in_logo = mMatchEntry.hteam_logo;
            headTitle.itemViewType = 1;
            mChangeList.add(headTitle);

            List<RespMatchDetailLineUpChange> changeHome = mResp.home_huanren;
            for (int i = 0; i < changeHome.size(); i++) {
                RespMatchDetailLineUpChange in = changeHome.get(i);
                // The response objects are tagged with side and row type, which the adapter's
                // view-type lookup and binding read.
                in.isHome = true;
                in.itemViewType = 2;
                mChangeList.add(in);
            }
        }

        if (CollectionUtils.isNotEmpty(mResp.away_huanren)) {
            RespMatchDetailLineUpChange headTitle = new RespMatchDetailLineUpChange();
            headTitle.in_name = mMatchEntry.ateam_name;
            headTitle.in_logo = mMatchEntry.ateam_logo;
            headTitle.itemViewType = 1;
            mChangeList.add(headTitle);

            List<RespMatchDetailLineUpChange> changeAway = mResp.away_huanren;
            for (int i = 0; i < changeAway.size(); i++) {
                RespMatchDetailLineUpChange in = changeAway.get(i);
                in.isHome = false;
                in.itemViewType = 2;
                mChangeList.add(in);
            }
        }

        // When neither side has rows, the section is hidden and the adapter is not refreshed, so
        // it keeps its earlier rows out of view.
        if (mChangeList.size() > 0) {
            mChangeAdapter.refresh(mChangeList);
            mChangeRootView.setVisibility(View.VISIBLE);

        } else {
            mChangeRootView.setVisibility(View.GONE);
        }
    }
    /**------------------------------------ 换人 end ----------------------------------------------*/


    /**------------------------------------ 替补 start---------------------------------------------*/
    private void initBackupView() {
        // Bench headers use the entry's team data and are set once at init, not on each load.
        mBackupRootView = findViewById(R.id.rl_back_up);

        ImageView lineupHomeIv = (ImageView) findViewById(R.id.backup_home_icon);
        TextView homeNameTv = (TextView) findViewById(R.id.backup_home_name);
        XQ.loadImage(getActivity(), mMatchEntry.hteam_logo, lineupHomeIv);
        homeNameTv.setText(mMatchEntry.hteam_name);

        ImageView lineupAwayIv = (ImageView) findViewById(R.id.backup_away_icon);
        TextView awayNameTv = (TextView) findViewById(R.id.backup_away_name);
        XQ.loadImage(getActivity(), mMatchEntry.ateam_logo, lineupAwayIv);
        awayNameTv.setText(mMatchEntry.ateam_name);

        mHomeBackupAdapter = initBackupRecyclerView(R.id.rv_home_back_up, true);
        mAwayBackupAdapter = initBackupRecyclerView(R.id.rv_away_back_up, false);
    }

    /**
     * Builds a single-layout adapter attached to the given RecyclerView; isHome is captured, so
     * every row in that list uses that side's number style.
     */
    private BaseRecyclerAdapter initBackupRecyclerView(int mRecyclerViewID, boolean isHome) {
        BaseRecyclerAdapter<RespMatchDetailLineUpBackup> adapter = new BaseRecyclerAdapter<RespMatchDetailLineUpBackup>(R.layout.item_match_lineup_backup) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RespMatchDetailLineUpBackup model, int position) {
                holder.imageCircle(R.id.iv_in_avatar, model.logo, R.mipmap.ic_match_lineup_player_default);
                holder.text(R.id.tv_in_player, model.name);

                TextView inNoTv = (TextView) holder.getView(R.id.tv_in_no);
                TextView inScoreTv = (TextView) holder.getView(R.id.tv_in_score);
                setScoreTv(inScoreTv, model.rating);
                setShirtNumber(inNoTv, model.shirt_number, isHome);
            }
        };
        RecyclerView recyclerViewMatch = (RecyclerView) findViewById(mRecyclerViewID);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewMatch.setLayoutManager(manager);
        recyclerViewMatch.setNestedScrollingEnabled(false);
        adapter.setOpenAnimationEnable(false);
        recyclerViewMatch.setAdapter(adapter);
        return adapter;
    }

    private void setupLineUpBackup() {
        // The section hides only when both sides are empty; a side with no bench is not refreshed,
        // so its list keeps whatever it showed before.
        boolean homeBackupEmpty = CollectionUtils.isEmpty(mResp.home_tibu);
        boolean awayBackupEmpty = CollectionUtils.isEmpty(mResp.away_tibu);
        if (homeBackupEmpty && awayBackupEmpty) {
            mBackupRootView.setVisibility(View.GONE);

        } else {
            mBackupRootView.setVisibility(View.VISIBLE);
            if (!homeBackupEmpty) {
                mHomeBackupAdapter.refresh(mResp.home_tibu);
            }

            if (!awayBackupEmpty) {
                mAwayBackupAdapter.refresh(mResp.away_tibu);
            }
        }
    }
    /**------------------------------------ 替补 end-----------------------------------------------*/


    /**------------------------------------ 伤停 start---------------------------------------------*/
    private void initInjuredView() {
        mInjuredRootView = findViewById(R.id.rl_injured);

        // Same two-type scheme as the substitutions: 1 for a team header and 2 for an injured
        // player, read from mInjuredList.
        mInjuredAdapter = new BaseRecyclerAdapter<RespMatchDetailLineUpInjured>(R.layout.item_match_lineup_injured_head) {
            @Override
            public int getItemViewType(int position) {
                return mInjuredList.get(position).itemViewType;
            }

            @Override
            public int getItemViewmLayoutId(int itemViewType) {
                switch (itemViewType) {
                    case 1:
                        return R.layout.item_match_lineup_injured_head;
                    case 2:
                        return R.layout.item_match_lineup_injured_content;
                    default:
                        return super.getItemViewmLayoutId(itemViewType);
                }
            }

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RespMatchDetailLineUpInjured model, int position) {
                Timber.d("onBindViewHolder position=" + position + "  model=" + model);
                if (1 == model.itemViewType) {
                    holder.imageUrl(R.id.riv_icon, model.logo);
                    holder.text(R.id.riv_name, model.name);

                } else {
                    holder.imageCircle(R.id.iv_avatar, model.logo, R.mipmap.ic_match_lineup_player_default);
                    holder.text(R.id.tv_player, model.name);
                    holder.text(R.id.tv_reason, model.reason);

                    TextView noTv = (TextView) holder.getView(R.id.tv_no);
                    setShirtNumber(noTv, model.shirt_number, model.isHome);

                    // Position codes F, M, D and G map to forward, midfielder, defender and
                    // goalkeeper labels; any other code, null included, keeps the unknown label.
                    String position_ch = "未知";
                    if ("F".equals(model.position)) {
                        position_ch = "前锋";
                    }
                    if ("M".equals(model.position)) {
                        position_ch = "中场";
                    }
                    if ("D".equals(model.position)) {
                        position_ch = "后卫";
                    }
                    if ("G".equals(model.position)) {
                        position_ch = "守门员";
                    }
                    holder.text(R.id.tv_position, position_ch);
                }
            }
        };
        RecyclerView recyclerViewMatch = (RecyclerView) findViewById(R.id.rv_lineup_injured);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewMatch.setLayoutManager(manager);
        recyclerViewMatch.setNestedScrollingEnabled(false);
        mInjuredAdapter.setOpenAnimationEnable(false);
        recyclerViewMatch.setAdapter(mInjuredAdapter);
    }

    private void setupLineUpInjured() {
        // Same build as setupLineUpChange, with team name and logo stored in the header's name and
        // logo fields; when both injury lists are empty, the section hides and the adapter keeps
        // its old rows.
        mInjuredList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(mResp.home_injury)) {
            RespMatchDetailLineUpInjured headTitle = new RespMatchDetailLineUpInjured();
            headTitle.name = mMatchEntry.hteam_name;
            headTitle.logo = mMatchEntry.hteam_logo;
            headTitle.itemViewType = 1;
            mInjuredList.add(headTitle);

            List<RespMatchDetailLineUpInjured> changeHome = mResp.home_injury;
            for (int i = 0; i < changeHome.size(); i++) {
                RespMatchDetailLineUpInjured in = changeHome.get(i);
                in.isHome = true;
                in.itemViewType = 2;
                mInjuredList.add(in);
            }
        }

        if (CollectionUtils.isNotEmpty(mResp.away_injury)) {
            RespMatchDetailLineUpInjured headTitle = new RespMatchDetailLineUpInjured();
            headTitle.name = mMatchEntry.ateam_name;
            headTitle.logo = mMatchEntry.ateam_logo;
            headTitle.itemViewType = 1;
            mInjuredList.add(headTitle);

            List<RespMatchDetailLineUpInjured> changeAway = mResp.away_injury;
            for (int i = 0; i < changeAway.size(); i++) {
                RespMatchDetailLineUpInjured in = changeAway.get(i);
                in.isHome = false;
                in.itemViewType = 2;
                mInjuredList.add(in);
            }
        }

        if (mInjuredList.size() > 0) {
            mInjuredRootView.setVisibility(View.VISIBLE);

            mInjuredAdapter.refresh(mInjuredList);
        } else {
            mInjuredRootView.setVisibility(View.GONE);
        }

    }

    /**------------------------------------ 伤停 end ----------------------------------------------*/

}
