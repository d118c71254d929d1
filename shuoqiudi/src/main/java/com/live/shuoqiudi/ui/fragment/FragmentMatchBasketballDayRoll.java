/*
 * Shows two linked lists: category tabs on the left and, on the right, sections made of a title
 * row followed by player rows or a row that opens more. lazyInit builds the views and calls
 * autoRefresh, which leads through onRefresh to getData; setData then flattens the response into
 * rows and fills both adapters. Tapping a tab scrolls the right list to that section's header
 * through smoothMoveToPosition, and scrolling the right list by hand selects the tab whose name
 * matches the first visible row's title. isDown, mShouldScroll and mToPosition keep a programmatic
 * scroll from changing the tabs, and give a target below the visible range a second scroll once
 * the first one stops.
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

public class FragmentMatchBasketballDayRoll extends FragmentBase implements LeftTabAdapter.ClickListener, OnRefreshListener, BasketballPlayerRollAdapter.ClickListener {
    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private SmartRefreshLayout smart_refresh;
    private LeftTabAdapter leftTabAdapter;
    private BasketballPlayerRollAdapter basketballPlayerRollAdapter;
    private MatchEntry mMatchEntry;

    private static final String ARG_ENTRY = "entry";

    //记录目标项位置
    private int mToPosition;
    // 是否正在进行程序触发的滚动
    private boolean isDown;
    /**
     * Set when the target lay below the last visible row; the next idle state starts a second move
     * to mToPosition.
     */
    private boolean mShouldScroll;


    /**
     * The entry goes into the arguments Bundle so it is restored with the fragment; MatchEntry
     * must be Serializable.
     */
    public static FragmentMatchBasketballDayRoll newInstance(MatchEntry mMatchEntry) {
        FragmentMatchBasketballDayRoll fragment = new FragmentMatchBasketballDayRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, mMatchEntry);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Views are set up only on the first visible resume, so the request also waits until then.
     */
    @Override
    void lazyInit() {
        initView();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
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
        // These come from FragmentBase.findViewById and must exist in
        // layout_left_right_recycler_view, or the calls below throw.
        smart_refresh = findViewById(R.id.smart_refresh);
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);


        leftTabAdapter = new LeftTabAdapter();
        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballPlayerRollAdapter = new BasketballPlayerRollAdapter();
        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballPlayerRollAdapter);
        basketballPlayerRollAdapter.setClickListener(this);


        smart_refresh.setOnRefreshListener(this);
        // autoRefresh shows the refresh header and calls onRefresh, which sends the request.
        smart_refresh.autoRefresh();


        recycler_view_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当滑动recyclerview中的item，右侧滚动，左侧滚动
                if (isDown){
                    // smoothMoveToPosition sets isDown for every programmatic move, so the tapped
                    // tab stays selected until the scroll goes idle.
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view_right.getLayoutManager();
                if (linearLayoutManager!= null) {
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    // Matching is by title, since every row of a section carries its section's
                    // name: a first visible player row of section A selects tab A. If two sections
                    // share a name, the first matching tab is chosen.
                    for (int i = 0; i < leftTabAdapter.getList().size(); i++) {
                        if (TextUtils.equals(basketballPlayerRollAdapter.getList().get(first).getTitle(), leftTabAdapter.getList().get(i))) {
                            leftTabAdapter.check(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first scroll toward a far target has stopped; the second call now finds the
                // target on screen and moves it to the top, with isDown kept true.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    isDown =true;
                    smoothMoveToPosition(recyclerView, mToPosition);
                    return;
                }
                // Any other idle state ends programmatic control, so later scrolls by the user
                // update the tabs again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    isDown = false;
                }
            }
        });
    }

    private void getData() {

        // Success and failure both finish the refresh header.
        ApiLoader.getBasketBallRoll(4).subscribe(new Consumer<RespBase>() {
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
        // A code other than "0" shows the server message and leaves both lists as they were.
        if (!TextUtils.equals(respBase.code, "0")) {
            ToastUtils.showShort(respBase.msg);
            return;
        }

        // Converts the payload to JSON and back to get a typed list of BasketBallPlayerRoll.
        List<BasketBallPlayerRoll> li = XQ.jsonToArrayList(XQ.toJson(respBase.data), BasketBallPlayerRoll.class);

        List<BasketballPlayerRollAdapter.Bean> list = new ArrayList<>();
        List<String> leftList = new ArrayList<>();

        for (int i = 0; i < li.size(); i++) {
            BasketBallPlayerRoll item = li.get(i);

            // Each category gives one left tab and one type-1 header row with the same title,
            // which is what the tab and scroll matching rely on.
            leftList.add(item.getName());
            BasketballPlayerRollAdapter.Bean bean0 = new BasketballPlayerRollAdapter.Bean();
            bean0.setTitle(item.getName());
            bean0.setType(1);
            list.add(bean0);

            // An empty category still gets one row, left at the Bean's default type, below its
            // header.
            if (item.getList().size() == 0) {
                BasketballPlayerRollAdapter.Bean bean = new BasketballPlayerRollAdapter.Bean();
                bean.setTitle(item.getName());
                list.add(bean);

            } else {
                for (int j = 0; j < item.getList().size(); j++) {
                    // At most five player rows (type 2, numbered 1 to 5); a sixth entry instead
                    // adds a single type-3 row holding the whole list for onMoreClick. Eight
                    // players give a header, five rows and a more row; exactly five give a header
                    // and five rows.
                    if (j >= 5) {
                        BasketballPlayerRollAdapter.Bean bean = new BasketballPlayerRollAdapter.Bean();
                        bean.setTitle(item.getName());
                        bean.setType(3);
                        bean.setList(item.getList());

                        list.add(bean);
                        break;
                    } else {
                        BasketballPlayerRollAdapter.Bean bean = new BasketballPlayerRollAdapter.Bean();
                        bean.setTitle(item.getName());
                        bean.setType(2);
                        bean.setNumber(j + 1);
                        bean.setBean(item.getList().get(j));
                        // Only the row ranked first gets a color.
                        if (j <= 0) {
                            bean.setColor("#27C5C3");
                        }
                        list.add(bean);
                    }

                }

            }
        }

        leftTabAdapter.refresh(leftList);
        basketballPlayerRollAdapter.refresh(list);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onClick(int position, String item) {

        // The first row with the tab's title is the section header, because setData adds the
        // header before the section's other rows.
        for (int i = 0; i < basketballPlayerRollAdapter.getList().size(); i++) {
            if (TextUtils.equals(item, basketballPlayerRollAdapter.getList().get(i).getTitle())) {
                smoothMoveToPosition(recycler_view_right, i);
                break;
            }
        }
    }


    @Override
    public void onMoreClick(int position, BasketballPlayerRollAdapter.Bean bean) {
        // The type-3 row carries the category's full list, which is passed on with its title.
        PlayerRollMoreActivity.launch(bean.getTitle(), bean.getList());
    }


    /**
     * Brings the target row to the top of the list. The layout positions of the first and last
     * attached children give the visible range.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        isDown =true;
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // For a target above the range, smoothScrollToPosition stops with the target at the top,
        // so no second step is needed.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后

            int movePosition = position - firstItem;
            // Child index is the distance from the first visible row: firstItem 10 and a target of
            // 13 give child 3, and a top of 240 px scrolls 240 px down to bring it to the top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();

                mRecyclerView.smoothScrollBy(0, top);
            }

        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // For a target below the range the first scroll stops with the target at the bottom
            // edge. mShouldScroll makes onScrollStateChanged call this method again at idle, and
            // that call takes the visible branch.
            mToPosition = position;
            mShouldScroll = true;
        }

    }
}
