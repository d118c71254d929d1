/*
 * Shows one sport's matches as a two-column grid with a horizontal strip above it, loaded a page
 * at a time through a pull-to-refresh layout. lazyInit builds both lists and starts an automatic
 * refresh. onRefresh then sends two independent requests for the same sport type: the one with
 * second argument 1 fills the grid, and the one with 2 fills the strip. Each answer then decides
 * whether the shared empty view shows, and onLoadMore appends further grid pages using the shared
 * pageNum counter. The fragment joins the RxBus in onCreate and leaves it in onDestroy, so
 * category-refresh events reach it only between those calls.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.HomeOtherMatchListAdapter;
import com.live.shuoqiudi.ui.adapter.HomeOtherTopMatchListAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.widget.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class FragmentMatchOtherListH5 extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the sport type and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "sporttype";
    private int sporttype;
    /**
     * Stays empty, and uid stays 0, when no user is logged in at onCreate time.
     */
    private String token = "";
    private int uid;
    private View mEmpty;
    SmartRefreshLayout mRefreshLayout;
    private HomeOtherMatchListAdapter mAdapter;
    private RecyclerView recyclerView;
    private HomeOtherTopMatchListAdapter topAdapter;
    private RecyclerView top_recycler_view;
    GridLayoutManager mLinearLayoutManager;
    /**
     * One-based page of the grid: onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this ends paging; for example, 13 items mean no more data, while a full
     * 20 leaves load-more enabled.
     */
    private int pageSize = 20;


    public FragmentMatchOtherListH5() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment FragmentMatchOtherListH5.
     */
    public static FragmentMatchOtherListH5 newInstance(int sporttype) {
        FragmentMatchOtherListH5 fragment = new FragmentMatchOtherListH5();
        Bundle args = new Bundle();
        args.putInt(ARG_ENTRY, sporttype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        RxBus.get().register(this);
        if (getArguments() != null) {
            sporttype = getArguments().getInt(ARG_ENTRY);
        }
        if (ServiceXQ.get().getLoginUser() != null)
        {
            token = ServiceXQ.get().getLoginUser().token;
            uid = ServiceXQ.get().getLoginUser().id;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_other_list_h5, container, false);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCatRefresh(EventCatMatchListRefresh event) {
        Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser=" + isVisibleToUser + " fragment=" + this);
        // Only a fragment currently visible to the user reloads, so a category tap refreshes just
        // the list on screen.
        if (isVisibleToUser) refreshList();
    }


    @Override
    void lazyInit() {
        RxBus.get().post(new EventFreshHomeSwitch(false));
        mEmpty = (View) findViewById(R.id.recycler_view_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        top_recycler_view = (RecyclerView) findViewById(R.id.top_recycler_view);
        // Every view lookup is null-checked, so a layout without one of these views still
        // initialises the others.
        if (recyclerView != null) {
            // 设置recyclerview的布局管理器
            mLinearLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            // With nested scrolling off, the grid does not take part in nested scrolling with its
            // parent.
            recyclerView.setNestedScrollingEnabled(false);
            int spacing = 30;
            boolean includeEdge = true;
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(spacing, includeEdge));

            mAdapter = new HomeOtherMatchListAdapter(getActivity());
            recyclerView.setAdapter(mAdapter);
        }
        if (top_recycler_view != null) {
            // 设置recyclerview的布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            top_recycler_view.setLayoutManager(linearLayoutManager);
            top_recycler_view.setNestedScrollingEnabled(false);
            topAdapter = new HomeOtherTopMatchListAdapter(getActivity());
            top_recycler_view.setAdapter(topAdapter);
        }



        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        if (mRefreshLayout != null) {
            // autoRefresh starts the first load, which arrives through onRefresh once the listener
            // is set.
            mRefreshLayout.autoRefresh();
            // Load-more stays off while the items do not fill the screen.
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);
        }



    }

    /**
     * Scrolls the grid back to its first item and then triggers a fresh load of page 1 through
     * onRefresh.
     */
    public void refreshList() {
        if (mLinearLayoutManager != null)
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("下拉刷新");
        // Resetting to 1 makes the next load-more ask for page 2.
        pageNum = 1;
        ApiLoader.getOtherMatchList(sporttype, 1, pageNum, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        // Sport type 0 is the only one for which the grid adapter is told to show
                        // its tag.
                        if (sporttype ==0)
                            mAdapter.isNeedTag(true);
                        else
                            mAdapter.isNeedTag(false);

                        mAdapter.refresh(resp.getData().getDataList());
                        Timber.e("onRefresh resp=" + resp.toString());
                        // A short first page finishes with no more data, which stops further
                        // load-more calls until the next refresh.
                        if (resp.getData().getDataList().size() < pageSize)
                            refreshLayout.finishRefreshWithNoMoreData();
                        else
                            refreshLayout.finishRefresh();
                        showEmptyWhenNothingListed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "下拉刷新异常");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // On failure the empty view shows even if the strip already holds items.
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                });

        // This request runs alongside the grid request and may answer first. Its failure is only
        // logged, and the refresh indicator is finished only by the grid request.
        ApiLoader.getOtherMatchList(sporttype, 2, pageNum, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        topAdapter.refresh(resp.getData().getDataList());
                        Timber.e("onRefresh resp=" + resp.toString());
                        showEmptyWhenNothingListed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "获取未来比赛列表异常");
                    }
                });

    }

    /**
     * Both answers of a refresh end here, in either order: the empty view shows only when the
     * grid and the strip are both empty.
     */
    private void showEmptyWhenNothingListed() {
        if (mAdapter.getItemCount() == 0 && topAdapter.getItemCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request and rolled back when it fails, so a
        // retry after an error asks for the same page again.
        pageNum ++;
        // Keeps the page this request asked for, so the rollback below only applies if nothing
        // else moved pageNum meanwhile. For example, page 3 fails and pageNum goes back to 2. If a
        // refresh had already reset it to 1, 1 differs from 3 and is left alone.
        final int requestedPage = pageNum;
        ApiLoader.getOtherMatchList(sporttype, 1, pageNum, pageSize)
                .subscribe(new Consumer<EntryMatchOther>() {
                    @Override
                    public void accept(EntryMatchOther resp) throws Throwable {
                        // Appends to the grid; unlike onRefresh, this does not update the strip or
                        // the empty view.
                        mAdapter.loadMore(resp.getData().getDataList());
                        if (resp.getData().getDataList().size() < pageSize)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            refreshLayout.finishLoadMore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "加载更多异常");
                        if (pageNum == requestedPage)
                            pageNum = requestedPage - 1;
                        refreshLayout.finishLoadMore();

                    }
                });
    }
}
