/*
 * Shows player rows grouped into sections, with a left column of group titles kept in step with
 * the right list. lazyInit builds both lists and starts a refresh whose listener fetches data
 * through ApiLoader. setData flattens each group into header, player and more rows and gives the
 * titles to the left adapter. Tapping a title scrolls the right list to that group's header, and
 * scrolling the right list checks the title of its first visible row. isDown, mShouldScroll and
 * mToPosition coordinate the programmatic scrolling so title syncing pauses until it settles.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.PlayerRollMoreActivity;
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.utils.XQ;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球情报的球员滚球数据
 */
public class FragmentMatchBasketballPlayerRoll extends FragmentBase implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballPlayerRollAdapter.ClickListener {
    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";
    private MatchEntry mMatchEntry;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view_left, recycler_view_right;
    private LeftTabAdapter leftTabAdapter;
    private BasketballPlayerRollAdapter basketballPlayerRollAdapter;

    public FragmentMatchBasketballPlayerRoll() {
    }

    public static FragmentMatchBasketballPlayerRoll newInstance(MatchEntry mMatchEntry) {
        FragmentMatchBasketballPlayerRoll fragment = new FragmentMatchBasketballPlayerRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, mMatchEntry);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * All view setup and the first request happen here rather than in onViewCreated, so nothing
     * loads until lazyInit runs.
     */
    @Override
    void lazyInit() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Gives both lists vertical layout managers and registers this fragment for tab clicks, more
     * clicks and refresh; the refresh listener is set before autoRefresh so the triggered refresh
     * reaches onRefresh.
     */
    private void initView() {
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recycler_view_left = (RecyclerView) findViewById(R.id.recycler_view_left);
        recycler_view_right = (RecyclerView) findViewById(R.id.recycler_view_right);


        leftTabAdapter = new LeftTabAdapter();
        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballPlayerRollAdapter = new BasketballPlayerRollAdapter();
        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballPlayerRollAdapter);
        basketballPlayerRollAdapter.setClickListener(this);

        smart_refresh.setOnRefreshListener(this);
        smart_refresh.autoRefresh();

        recycler_view_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a programmatic scroll runs, syncing is skipped so intermediate positions
                // do not overwrite the tab the user tapped.
                if (isDown) {
                    return;
                }
                LinearLayoutManager mManager = (LinearLayoutManager) recycler_view_right.getLayoutManager();
                if (mManager != null) {
                    // Every right-hand row carries its group's title, so the first visible row's
                    // title selects the left tab to check; the first matching tab wins.
                    int position = mManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < leftTabAdapter.getList().size(); i++) {
                        if (basketballPlayerRollAdapter.getList().get(position) != null && leftTabAdapter.getList().get(i) != null
                                && TextUtils.equals(basketballPlayerRollAdapter.getList().get(position).getTitle(), leftTabAdapter.getList().get(i))) {
                            leftTabAdapter.check(i);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动到置顶位置
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Second stage of a long jump: once the first scroll stops the target is on
                    // screen, so calling smoothMoveToPosition again aligns it with the top while
                    // isDown stays true.
                    mShouldScroll = false;
                    isDown = true;
                    smoothMoveToPosition(recyclerView, mToPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any other settle ends the programmatic scroll and re-enables tab syncing.
                    isDown = false;
                }
            }
        });

    }


    /**
     * Requests with argument 2 and hands the result to setData; both the success and the error
     * path end the refresh indicator.
     */
    private void getData() {
        ApiLoader.getBasketBallRoll(2).subscribe(new Consumer<RespBase>() {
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

    private void setData(RespBase resp) {
        // A code other than "0" shows the server message and leaves both lists unchanged.
        if (!TextUtils.equals(resp.code, "0")) {
            ToastUtils.showShort(resp.msg);
        } else {
            // resp.data is turned into JSON text and parsed back as a list of groups.
            List<BasketBallPlayerRoll> basketBallPlayerDatas = XQ.jsonToArrayList(XQ.toJson(resp.data), BasketBallPlayerRoll.class);
            List<BasketballPlayerRollAdapter.Bean> list = new ArrayList<>();
            List<String> tabTitles = new ArrayList<>();
            // Each group adds one tab title and a type 1 header row, then its rows; a group of 7
            // players gives the header, five type 2 rows numbered 1 to 5 and one type 3 row, while
            // a group of 3 gives the header and three numbered rows.
            for (BasketBallPlayerRoll basketBallPlayerData : basketBallPlayerDatas) {
                tabTitles.add(basketBallPlayerData.getName());
                BasketballPlayerRollAdapter.Bean bean1 = new BasketballPlayerRollAdapter.Bean();
                bean1.setTitle(basketBallPlayerData.getName());
                bean1.setType(1);
                list.add(bean1);
                // An empty group still gets a second row carrying only the title, with its type
                // left at the Bean default.
                if (basketBallPlayerData.getList().size() == 0) {
                    BasketballPlayerRollAdapter.Bean bean2 = new BasketballPlayerRollAdapter.Bean();
                    bean2.setTitle(basketBallPlayerData.getName());
                    list.add(bean2);
                } else {
                    for (int i = 0; i < basketBallPlayerData.getList().size(); i++) {
                        // From the sixth player on, a single type 3 row holding the whole player
                        // list replaces the rest and the loop stops; onMoreClick later passes that
                        // list on.
                        if (i >= 5) {
                            BasketballPlayerRollAdapter.Bean bean2 = new BasketballPlayerRollAdapter.Bean();
                            bean2.setTitle(basketBallPlayerData.getName());
                            bean2.setType(3);
                            bean2.setList(basketBallPlayerData.getList());
                            list.add(bean2);
                            break;
                        }
                        BasketballPlayerRollAdapter.Bean bean2 = new BasketballPlayerRollAdapter.Bean();
                        bean2.setTitle(basketBallPlayerData.getName());
                        bean2.setType(2);
                        bean2.setNumber(i + 1);
                        bean2.setBean(basketBallPlayerData.getList().get(i));
                        // Only the first player row of each group gets this colour.
                        if (i <= 0) {
                            bean2.setColor("#27C5C3");
                        }
                        list.add(bean2);
                    }

                }
            }
            // Tabs and rows are replaced together so the titles in both lists match.
            leftTabAdapter.refresh(tabTitles);
            basketballPlayerRollAdapter.refresh(list);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Scrolls to the first row with the tapped title, which is the group's header because it is
     * added before that group's other rows; a title with no row does nothing.
     */
    @Override
    public void onClick(int position, String title) {
        for (int i = 0; i < basketballPlayerRollAdapter.getList().size(); i++) {
            if (TextUtils.equals(title, basketballPlayerRollAdapter.getList().get(i).getTitle())) {
                smoothMoveToPosition(recycler_view_right, i);
                return;
            }
        }
    }

    /**
     * True while a programmatic scroll is in progress; set by smoothMoveToPosition and cleared
     * when the list goes idle with no second stage pending.
     */
    private boolean isDown;

    /**
     * Brings position to the top of the list in one of three ways, depending on where it lies
     * relative to the visible children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        isDown = true;
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Target above the first visible row: a plain smooth scroll brings it into view.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);

        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition is the target's child index; with firstItem 4 and position 6 it is 2,
            // and scrolling by that child's top moves it to the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Target below the last visible row: this scroll only brings it into view, so the
            // target is remembered and onScrollStateChanged finishes the move once scrolling
            // stops.
            mToPosition = position;
            mShouldScroll = true;
        }

    }

    /**
     * Opens the more screen with the group title and its full player list, which only type 3 rows
     * carry.
     */
    @Override
    public void onMoreClick(int position, BasketballPlayerRollAdapter.Bean bean) {
        PlayerRollMoreActivity.launch(bean.getTitle(), bean.getList());
    }

    /**
     * Pending target and flag for the second stage of a long jump, read and cleared in
     * onScrollStateChanged.
     */
    private int mToPosition;
    private boolean mShouldScroll;

}
