/*
 * Loads basketball team rankings from ApiLoader.getBasketBallRoll(1) and flattens each named group
 * into one typed row list for the right RecyclerView, while the group names become the left tabs.
 * A left-tab click scrolls the right list to the first row carrying that group's title, and
 * scrolling the right list checks the matching tab. isDown blocks that reverse sync while a scroll
 * started by the code is running. Pull-to-refresh reloads the data, and initView triggers the
 * first load through autoRefresh. smoothMoveToPosition can need two passes, with mToPosition and
 * mShouldScroll carrying the target into onScrollStateChanged.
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
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.TeamRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballTeamRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队榜
 */
public class FragmentMatchBasketballTeamRoll extends FragmentBase implements LeftTabAdapter.ClickListener, BasketballTeamRollAdapter.ClickListener, OnRefreshListener {
    /**
     * Bundle key for the MatchEntry argument.
     */
    private static final String ARG_ENTRY = "entry";

    private MatchEntry mMatchEntry;
    private LeftTabAdapter leftTabAdapter;
    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private BasketballTeamRollAdapter basketballTeamAdapter;
    private SmartRefreshLayout smart_refresh;
    /**
     * Set to true when a programmatic scroll starts, and cleared only when the list goes idle with
     * no second pass pending; while it is true, onScrolled leaves the left selection alone.
     */
    private boolean isDown;

    public static FragmentMatchBasketballTeamRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballTeamRoll fragment = new FragmentMatchBasketballTeamRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void lazyInit() {
        // Only views are built here; the data arrives through the autoRefresh call inside
        // initView.
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // No setup is done here; the views are looked up later in initView, which is reached
        // through lazyInit.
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

        basketballTeamAdapter = new BasketballTeamRollAdapter();
        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballTeamAdapter);
        // The listener must be registered before autoRefresh, so that the triggered refresh
        // reaches onRefresh and then getData.
        smart_refresh.setOnRefreshListener(this);
        // Clicks on the "more" rows (type 7) arrive at onMoreClick.
        basketballTeamAdapter.setClickListener(this);
        smart_refresh.autoRefresh();
        recycler_view_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped during code-driven scrolls, so intermediate rows passing by do not
                // flicker the tab highlight.
                if (isDown) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view_right.getLayoutManager();
                if (layoutManager != null) {
                    // findFirstVisibleItemPosition returns -1 on an empty list; the loop then
                    // exits at i = 0, because 0 > -1.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    // Every group adds at least one row, so tab i's first row sits at index i or
                    // later, and tabs past position cannot match. For example, if the first
                    // visible row is 12 and it carries tab 2's title, i = 0 and i = 1 fail, and
                    // check(2) runs.
                    for (int i = 0; i < leftTabAdapter.getList().size(); i++) {
                        if (i > position) {
                            return;
                        }
                        // The row read is always the first visible one; only the tab index i
                        // changes between iterations.
                        BasketballTeamRollAdapter.Bean bean = basketballTeamAdapter.getList().get(position);
                        if (TextUtils.equals(bean.getTitle(), leftTabAdapter.getList().get(i))) {
                            leftTabAdapter.check(i);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When idle with a pending second pass, the flag is cleared but isDown stays true,
                // and the target, now on screen, is aligned to the top. Any other idle state
                // re-enables tab syncing.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    isDown = true;
                    smoothMoveToPosition(recyclerView, mToPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDown = false;
                }
            }
        });


    }

    private void getData() {
        // This callback does the first load and every pull-to-refresh.
        ApiLoader.getBasketBallRoll(1)
                .subscribe(new Consumer<RespBase>() {
                    @Override
                    public void accept(RespBase respBase) throws Throwable {
                        setData(respBase);
                        // finishRefresh runs on success and on error alike, so the refresh
                        // indicator always stops.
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
        // Any code other than "0" shows the server message and returns, leaving both lists as they
        // were.
        if (!TextUtils.equals(respBase.code, "0")) {
            ToastUtils.showShort(respBase.msg);
            return;
        }
        // data is serialized back to JSON through XQ and then parsed as a list of
        // BasketBallTeamRoll.
        List<BasketBallTeamRoll> respList = XQ.jsonToArrayList(XQ.toJson(respBase.data), BasketBallTeamRoll.class);

        List<String> leftTitles = new ArrayList<>();

        List<BasketballTeamRollAdapter.Bean> rightBeanS = new ArrayList<>();

        // Each group adds exactly one left title, in response order, so tab i corresponds to group
        // i.
        for (BasketBallTeamRoll basketRoll : respList) {
            leftTitles.add(basketRoll.getName());
            // An empty group still gets one title-only row, so onClick has a target for its tab.
            if (basketRoll.getList().size() == 0) {
                BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                bean.setTitle(basketRoll.getName());
                rightBeanS.add(bean);
            } else {
                //分区时头部特殊处理
                if (TextUtils.equals(basketRoll.getName(), "东部排行") || TextUtils.equals(basketRoll.getName(), "西部排行")) {
                    // The two conference groups get a type 1 header. 分区排行 gets no group header,
                    // but its type 3 partition rows carry the group title, so it stays reachable.
                    // All other groups get a type 5 header.
                    BasketballTeamRollAdapter.Bean titleBean1 = new BasketballTeamRollAdapter.Bean();
                    titleBean1.setType(1);
                    titleBean1.setTitle(basketRoll.getName());
                    rightBeanS.add(titleBean1);
                } else if (TextUtils.equals(basketRoll.getName(), "分区排行")) {
                    //do nothing
                } else {
                    BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                    bean.setType(5);
                    bean.setTitle(basketRoll.getName());
                    rightBeanS.add(bean);
                }
                // partitionName tracks the current partition inside 分区排行. finalPaiMing is the rank
                // number: it starts at 1 per group and is reset to 1 at each new partition.
                String partitionName = "";
                int finalPaiMing = 1;
                for (BasketBallTeamRoll.Bean item : basketRoll.getList()) {
                    BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
                    if (TextUtils.equals(basketRoll.getName(), "东部排行") || TextUtils.equals(basketRoll.getName(), "西部排行")) {
                        bean.setType(2);
                        // Ranks 1–5 get one color and ranks 6–9 another, while rank 10 and above
                        // get none; for example, rank 7 gets "#F97522".
                        if (finalPaiMing <= 5) {
                            bean.setColor("#27C5C3");
                        } else if (finalPaiMing <= 9) {
                            bean.setColor("#F97522");
                        }
                    } else if (TextUtils.equals(basketRoll.getName(), "分区排行")) {
                        // A partition row is added whenever the item name differs from the
                        // previous one. Teams of one partition must therefore be adjacent, or a
                        // repeated name would produce a second header.
                        if (!TextUtils.equals(partitionName, item.getName())) {
                            BasketballTeamRollAdapter.Bean partitionBean = new BasketballTeamRollAdapter.Bean();
                            partitionBean.setType(3);
                            partitionBean.setTitle_(item.getName());
                            partitionBean.setTitle(basketRoll.getName());
                            partitionName = item.getName();
                            rightBeanS.add(partitionBean);
                            finalPaiMing = 1;
                        }
                        // Because of the reset, only the first team of each partition is colored.
                        if (finalPaiMing <= 1) {
                            bean.setColor("#27C5C3");
                        }
                        bean.setType(4);
                    } else {
                        // Rank 1 is colored. On the sixth item, finalPaiMing is 6, so a type 7
                        // "more" row is added and the loop stops: at most five teams are shown,
                        // and the sixth itself is not added.
                        bean.setType(6);
                        if (finalPaiMing <= 1) {
                            bean.setColor("#27C5C3");
                        } else if (finalPaiMing > 5) {
                            //超过五条时加入“更多”项
                            BasketballTeamRollAdapter.Bean partitionBean = new BasketballTeamRollAdapter.Bean();
                            partitionBean.setType(7);
                            partitionBean.setTitle(basketRoll.getName());
                            // The full group list goes onto the "more" row so onMoreClick can open
                            // all of it.
                            partitionBean.setList(basketRoll.getList());
                            rightBeanS.add(partitionBean);
                            break;
                        }
                    }
                    // The rank is stored before the increment, so the first team gets 1.
                    bean.setBean(item);
                    bean.setNumber(finalPaiMing);
                    finalPaiMing++;
                    rightBeanS.add(bean);
                }
            }
        }
        // The tab adapter receives a copy of the title list rather than the local list itself.
        leftTabAdapter.refresh(new ArrayList<>(leftTitles));
        basketballTeamAdapter.refresh(rightBeanS);
    }


    @Override
    public void onClick(int position, String title) {
        // Linear search for the first row whose title equals the tab title, which is the group's
        // header or its first row. If nothing matches, the right list does not move.
        for (int i = 0; i < basketballTeamAdapter.getList().size(); i++) {
            BasketballTeamRollAdapter.Bean bean = basketballTeamAdapter.getList().get(i);
            if (TextUtils.equals(title, bean.getTitle())) {
                smoothMoveToPosition(recycler_view_right, i);
                return;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onMoreClick(int position, BasketballTeamRollAdapter.Bean bean) {
        // Opens TeamRollMoreActivity with the group title and the full list stored on the type 7
        // row.
        TeamRollMoreActivity.launch(bean.getTitle(), bean.getList());
    }


    /**
     * The pending target of a two-pass scroll; onScrollStateChanged reads both fields when the
     * first pass goes idle.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // isDown is set before any scroll starts, so onScrolled is already suppressed on the first
        // frame.
        isDown = true;
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // firstItem and lastItem are the adapter positions of the first and last attached
        // children, which bound the three cases below.
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Take visible rows 4–10: a target of 2 scrolls directly; a target of 7 gives movePosition
        // 3 and scrolls by child 3's top, so row 7 lands at the top; a target of 20 is first
        // scrolled into view and then finished by a second call from onScrollStateChanged.
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Guards getChildAt, which needs an index within the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrollStateChanged控制再次调用当前方法，从而执行上面的代码块
            mRecyclerView.smoothScrollToPosition(position);
            // The target is kept so the second pass, run once scrolling goes idle, can align it to
            // the top.
            mToPosition = position;
            mShouldScroll = true;
        }
    }


}
