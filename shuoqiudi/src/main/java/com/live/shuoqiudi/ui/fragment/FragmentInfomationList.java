/*
 * Shows a paged list of information items for the single category passed in as a serialized
 * CatEntry argument. onCreate reads that entry and the logged-in user's token and id, and
 * registers on RxBus. lazyInit builds the RecyclerView and refresh layout, then posts the
 * first-page request 50 ms later. Pull-to-refresh, autoRefresh and the bus event all reach
 * request, which resets to page 1 and replaces the adapter contents. onLoadMore raises the page
 * number and appends to the adapter, and a page shorter than pageSize ends paging.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.activity.ActivityInformationDetail;
import com.live.shuoqiudi.ui.adapter.HomeInfomationListAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.widget.dialog.DialogLoading;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class FragmentInfomationList extends FragmentBase implements OnRefreshListener,
    OnLoadMoreListener {

  private static final String ARG_ENTRY = "entry";

  private CatEntry mCatEntry;

  private HomeInfomationListAdapter mAdapter;
  LinearLayoutManager mLinearLayoutManager;
  /**
   * One-based page index shared by request and onLoadMore. request resets it to 1, so the next
   * load-more asks for page 2.
   */
  private int pageNum = 1;
  /**
   * Not sent to the server; it is only the threshold for the last page. For example, a response of
   * 12 items is shorter than 20, so the footer is marked as having no more data.
   */
  private int pageSize = 20;
  private String pickTime = "";
  private DialogLoading loading = null;
  private RecyclerView recyclerView;
  private View mEmpty;
  /**
   * Stays 0, and token stays "", when there is no login user in onCreate.
   */
  private int uid;
  private String token = "";
  SmartRefreshLayout mRefreshLayout;


  public FragmentInfomationList() {
  }

  public static FragmentInfomationList newInstance(CatEntry entry) {
    FragmentInfomationList fragment = new FragmentInfomationList();

    Bundle args = new Bundle();
    args.putSerializable(ARG_ENTRY, entry);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy, so eventCatRefresh receives bus events for the
    // fragment's whole life.
    RxBus.get().register(this);
    try {
      if (getArguments() != null) {
        // If this cast or read fails, the exception is only printed and mCatEntry stays null.
        // lazyInit then returns early and nothing is built.
        mCatEntry = (CatEntry) getArguments().getSerializable(ARG_ENTRY);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if(ServiceXQ.get().getLoginUser()!=null) {
      token = ServiceXQ.get().getLoginUser().token;
      uid = ServiceXQ.get().getLoginUser().id;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
    if (loading != null) {
      if (loading.isShowing()) {
        loading.dismiss();
      }
      loading = null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_infomation_list, container, false);
  }
  @Subscribe(thread = EventThread.MAIN_THREAD)
  public void eventCatRefresh(EventCatMatchListRefresh event) {
    // Every category page in the pager receives the same event, so only the visible one reloads
    // and the hidden pages ignore it.
    Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser=" + isVisibleToUser +" fragment="+this);
    if (isVisibleToUser) {
      refreshList();
    }
  }

  @Override
  void lazyInit() {
    // Without a category there is no id to pass to getInfomationList, and request would
    // dereference null.
    if (mCatEntry == null) {
      return;
    }
    mEmpty = findViewById(R.id.recycler_view_empty);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    recyclerView.getItemAnimator().setChangeDuration(0L);
    mLinearLayoutManager = new LinearLayoutManager(getContext());
    mAdapter = new HomeInfomationListAdapter(getActivity());
    if (recyclerView != null) {
      recyclerView.setLayoutManager(mLinearLayoutManager);
      recyclerView.setNestedScrollingEnabled(false);
      DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
          DividerItemDecoration.VERTICAL);
      Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_line);
      if (drawable != null) {
        decoration.setDrawable(drawable);
      }
      recyclerView.addItemDecoration(decoration);
      recyclerView.setAdapter(mAdapter);
    }

    mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
    if (mRefreshLayout != null) {
      // The first load runs 50 ms later through a Handler on the current thread's looper. It
      // passes mRefreshLayout as the layout whose refresh state the callbacks finish.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          request(mRefreshLayout);
        }
      }, 50);
      // Load-more stays off while the items do not fill the view, so a short first page never
      // triggers a page-2 request.
      mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
      mRefreshLayout.setOnRefreshListener(this);
      mRefreshLayout.setOnLoadMoreListener(this);
    }

    mAdapter.setOnClickListener(new HomeInfomationListAdapter.OnClickLister() {
      @Override
      public void onClick(View v, int pos) {
        // Only the tapped position is passed to the detail screen, not the item itself.
        ActivityInformationDetail.launch(getActivity(),pos);
      }
    });
  }

  public void refreshList() {
    if (mLinearLayoutManager != null) {
      // Jumps to the top first. autoRefresh then starts a refresh that calls onRefresh, and so
      // request.
      mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }
    if (mRefreshLayout != null) {
      mRefreshLayout.autoRefresh();
    }

  }

  public void request(RefreshLayout refreshLayout) {
    Timber.d("下拉刷新");
    pageNum = 1;
    ApiLoader.getInfomationList(mCatEntry.id, pageNum)
        .subscribe(new Consumer<EntryInformationList>() {
          @Override
          public void accept(EntryInformationList data) throws Throwable {
            mAdapter.refresh(data.getData().getDataList());
            // A full page of 20 items keeps load-more available. A page of 19 marks the end, so
            // onLoadMore is not offered again until the next refresh.
            if (data.getData().getDataList().size() < pageSize) {
              refreshLayout.finishRefreshWithNoMoreData();
            } else {
              refreshLayout.finishRefresh();
            }
            if(CollectionUtils.isEmpty(data.getData().getDataList())){
              mEmpty.setVisibility(View.VISIBLE);
            }else{
              mEmpty.setVisibility(View.GONE);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Throwable {
            Timber.e(throwable, "下拉刷新异常");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // On failure the empty view is shown even if the adapter still holds items from an
            // earlier load. Both refresh and load-more states are finished, whichever one was
            // running.
            mEmpty.setVisibility(View.VISIBLE);
          }
        });
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    request(refreshLayout);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The page number is raised before the request and lowered again on failure, so the next
    // load-more asks for the failed page again.
    pageNum = pageNum + 1;
    // Captured so the error handler can tell whether pageNum has changed since this call. If a
    // refresh reset it to 1 in between, the rollback is skipped and page 1 is not lowered to 0.
    final int requestedPage = pageNum;
    ApiLoader.getInfomationList(mCatEntry.id, pageNum)
        .subscribe(new Consumer<EntryInformationList>() {
          @Override
          public void accept(EntryInformationList data) throws Throwable {
            // Appends to the existing rows rather than replacing them, unlike request.
            mAdapter.loadMore(data.getData().getDataList());
            if (data.getData().getDataList().size() < pageSize) {
              refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
              refreshLayout.finishLoadMore();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Throwable {
            Timber.e(throwable, "加载更多异常");
            if (pageNum == requestedPage) {
              pageNum = requestedPage - 1;
            }
            refreshLayout.finishLoadMore();
          }
        });
  }

  /**
   * Creates the dialog once and then reuses it. onDestroy dismisses it and drops the reference.
   */
  private void showLoadingDialog() {
    if (loading == null) {
      loading = new DialogLoading(getActivity());
      loading.show();
    } else if (!loading.isShowing()) {
      loading.show();
    }
  }

  private void dissMissLoadingDialog() {
    if (loading != null && loading.isShowing()) {
      loading.dismiss();
    }
  }
}
