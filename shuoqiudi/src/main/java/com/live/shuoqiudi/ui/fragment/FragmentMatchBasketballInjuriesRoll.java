/*
 * Shows each basketball team's injured players as a left list of team names and a right list of
 * grouped rows, kept in step with each other. The views are built in lazyInit, not onViewCreated,
 * and initView starts an automatic refresh whose onRefresh runs getData. setData then flattens the
 * response into a tab list and a row list. Clicking a tab smooth-scrolls the right list to that
 * team, and scrolling the right list by hand highlights the matching tab. The flags isDown,
 * mShouldScroll and mToPosition link smoothMoveToPosition with the scroll listener, so
 * programmatic scrolls leave the highlight alone and far targets are reached in two passes.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.InjuriesRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballInjuriesRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FragmentMatchBasketballInjuriesRoll extends FragmentBase implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballInjuriesRollAdapter.ClickListener {

    private static final String ARG_ENTRY = "entry";

    private LeftTabAdapter leftTabAdapter;
    private BasketballInjuriesRollAdapter basketballInjuriesRollAdapter;

    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private SmartRefreshLayout smart_refresh;

    private MatchEntry mMatchEntry;

    /**
     * Set when the target row lay below the visible area. The next idle scroll state then finishes
     * the move to mToPosition.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * While this is true, onScrolled skips tab syncing. smoothMoveToPosition sets it, and it is
     * cleared when scrolling goes idle with no second pass pending.
     */
    private boolean isDown;// 判断当前点击左边还是滑动右边触发的滑动

    public static FragmentMatchBasketballInjuriesRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballInjuriesRoll fragment = new FragmentMatchBasketballInjuriesRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All view setup, and through autoRefresh the first request, happens here rather than in
     * onViewCreated.
     */
    @Override
    void lazyInit() {
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMatchEntry =  (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        smart_refresh = findViewById(R.id.smart_refresh);
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);

        leftTabAdapter = new LeftTabAdapter();

        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballInjuriesRollAdapter = new BasketballInjuriesRollAdapter();

        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballInjuriesRollAdapter);

        basketballInjuriesRollAdapter.setClickListener(this);

        smart_refresh.setOnRefreshListener(this);
        // Starts a refresh right away, which calls onRefresh and so getData; this is how the first
        // load is made.
        smart_refresh.autoRefresh();


        recycler_view_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isDown) return;//点击左列表触发的滑动 不需要处理
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler_view_right.getLayoutManager();
                if (mLayoutManager != null) {
                    // Maps the top visible row back to a tab by title, since every row of a team
                    // carries the team name. For example, if the first team has five injuries,
                    // rows 0-5 are its header and rows, so when row 6 (the second team's header)
                    // becomes first visible, tab 1 is checked.
                    int firstPosition = mLayoutManager.findFirstVisibleItemPosition();

                    for (int i = 0; i < leftTabAdapter.getList().size(); i++) {
                        if (TextUtils.equals(basketballInjuriesRollAdapter.getList().get(firstPosition).getTitle(), leftTabAdapter.getList().get(i))) {
                            leftTabAdapter.check(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A far target first scrolls only until it becomes visible. When that scroll
                // stops, a second call aligns it, and isDown stays true so the tab highlight is
                // not moved partway.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    isDown = true;
                    smoothMoveToPosition(recyclerView, mToPosition);
                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isDown = false;
                }
            }
        });
    }

    private void getData() {
        // Both callbacks end the refresh, so the spinner stops whether the request succeeds,
        // returns an error code, or fails.
        ApiLoader.getBasketBallRoll(3)
                .subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase respBase) throws Throwable {
                        setData(respBase);
                        smart_refresh.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastUtils.showShort("请求失败");
                        Log.i("throwable", String.valueOf(throwable.getMessage()));
                        smart_refresh.finishRefresh();
                    }
                });
    }

    private void setData(RespBase respBase) {

        // Only code "0" counts as success; otherwise the server message is shown and both lists
        // keep their old contents.
        if (!TextUtils.equals(respBase.code, "0")) {
            ToastUtils.showShort(respBase.msg);
            return;
        }

        List<BasketBallInjuresRoll> basketBallInjuresRollList = XQ.jsonToArrayList(XQ.toJson(respBase.data), BasketBallInjuresRoll.class);

        List<BasketballInjuriesRollAdapter.Bean> mInjuriesRollList = new ArrayList<>();
        List<String> mLeftTabList = new ArrayList<>();

        // Builds one tab per team and, in the same order, a run of rows per team. Each run starts
        // with a type 1 header. A team with no injuries then gets one type 4 row; otherwise it
        // gets up to five numbered type 2 rows, plus a type 3 row holding the full list when there
        // are six or more. Seven injuries give a header, rows numbered 1 to 5, and one type 3 row.
        for (BasketBallInjuresRoll bean : basketBallInjuresRollList) {

            mLeftTabList.add(bean.getTeam_name());

            BasketballInjuriesRollAdapter.Bean bean1 = new BasketballInjuriesRollAdapter.Bean();
            // Every row carries the team name as its title; onClick and the scroll listener match
            // rows to tabs by this title.
            bean1.setTitle(bean.getTeam_name());
            bean1.setType(1);
            mInjuriesRollList.add(bean1);

            if (bean.getInjuryList().size() == 0) {
                BasketballInjuriesRollAdapter.Bean bean2 = new BasketballInjuriesRollAdapter.Bean();
                bean2.setType(4);
                bean2.setTitle(bean.getTeam_name());
                mInjuriesRollList.add(bean2);
            } else {
                for (int mNumber = 0; mNumber < bean.getInjuryList().size(); mNumber++) {
                    if (mNumber >= 5) {
                        BasketballInjuriesRollAdapter.Bean bean3 = new BasketballInjuriesRollAdapter.Bean();
                        bean3.setTitle(bean.getTeam_name());
                        bean3.setType(3);
                        bean3.setList(bean.getInjuryList());
                        mInjuriesRollList.add(bean3);
                        break;
                    } else {

                        BasketballInjuriesRollAdapter.Bean bean4 = new BasketballInjuriesRollAdapter.Bean();
                        bean4.setTitle(bean.getTeam_name());
                        bean4.setType(2);
                        bean4.setNumber(mNumber + 1);
                        bean4.setBean(bean.getInjuryList().get(mNumber));
                        // Only the first numbered row of each team gets this color.
                        if (mNumber <= 0) bean4.setColor("#27C5C3");
                        mInjuriesRollList.add(bean4);
                    }
                }
            }
        }

        leftTabAdapter.refresh(mLeftTabList);
        basketballInjuriesRollAdapter.refresh(mInjuriesRollList);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Scrolls to the first row whose title equals the tab title. That is the team's type 1 header,
     * because setData adds it before the team's other rows. If two teams share a name, the first
     * match wins.
     */
    @Override
    public void onClick(int itemPosition, String title) {
        for (int i = 0; i < basketballInjuriesRollAdapter.getList().size(); i++) {
            if (TextUtils.equals(title, basketballInjuriesRollAdapter.getList().get(i).getTitle())) {
                smoothMoveToPosition(recycler_view_right, i);
                break;
            }
        }
    }

    @Override
    public void onMoreClick(int position, BasketballInjuriesRollAdapter.Bean bean) {

        // The type 3 row carries the team's whole injury list, so the activity receives every
        // entry, not only the five shown.
        InjuriesRollMoreActivity.launch(bean.getTitle(), bean.getList());

    }

    private void smoothMoveToPosition(RecyclerView recycler, final int position) {
        // Set first so onScrolled ignores the scroll this call starts.
        isDown = true;
        // 第一个可见位置
        int firstItem = recycler.getChildLayoutPosition(recycler.getChildAt(0));
        // 最后一个可见的位置
        int lastItem = recycler.getChildLayoutPosition(recycler.getChildAt(recycler.getChildCount() - 1));
        // Picks one of three cases by comparing the target with the visible range. With rows 4 to
        // 10 visible: target 2 uses smoothScrollToPosition. Target 7 gives movePosition 3, and
        // scrolling by child 3's top brings row 7 to the top. Target 15 is scrolled into view, and
        // the scroll listener finishes the move.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recycler.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recycler.getChildCount()) {
                int top = recycler.getChildAt(movePosition).getTop();
                recycler.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后 先让recyclerView滑动到最后一个可见项，此时moveToPosition==lastItem
            // 再通过mShouldScroll来控制再次调用smoothMoveToPosition使recyclerView再进行一次移动
            recycler.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

}
