/*
 * Shows a paged list of information items for one match, passed in as a serialized MatchEntry, and
 * loads it lazily once the tab is initialised. lazyInit wires the RecyclerView, adapter and
 * SmartRefreshLayout, then calls onRefresh directly for the first load. Later reloads come from
 * pull-to-refresh, or from the RxBus category event through refreshList and autoRefresh. onRefresh
 * replaces the adapter contents and toggles the empty view, and onLoadMore appends the next page.
 * Both compare the returned size with pageSize to tell the layout whether paging is finished, and
 * the fragment stays registered on RxBus from onCreate to onDestroy.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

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
import com.live.shuoqiudi.entity.EntryInformationList;
import com.live.shuoqiudi.entity.MatchEntry;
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

import java.util.Objects;

import timber.log.Timber;

public class FragmentTabInfomation extends FragmentBase implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";

    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Threshold for the no-more-data decision: a response shorter than this ends paging, e.g. 12
     * items with pageSize 20.
     */
    private int pageSize = 20;
    SmartRefreshLayout mRefreshLayout;

    LinearLayoutManager mLinearLayoutManager;
    private View mEmpty;
    private RecyclerView recyclerView;
    private HomeInfomationListAdapter mAdapter;
    private MatchEntry mMatchEntry;
    private String pickTime = "";
    /**
     * Created lazily by showLoadingDialog and then reused; dissMissLoadingDialog only hides it,
     * while onDestroy dismisses it and drops the reference.
     */
    private DialogLoading loading = null;
    /**
     * Built on the first showDetail call and reused for every later show.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    /**
     * Snapshot of the logged-in user's token and id taken in onCreate; both keep their initial
     * values when no user is logged in, and they are not re-read later.
     */
    private String token = "";
    private int uid;

    /**
     * The entry travels in the arguments Bundle rather than through a constructor, so it is still
     * available when the framework recreates the fragment.
     */
    public static FragmentTabInfomation newInstance(MatchEntry matchEntry) {
        FragmentTabInfomation fragment = new FragmentTabInfomation();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTRY, matchEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so eventCatRefresh receives events only
        // while the fragment exists.
        RxBus.get().register(this);
        // A failed read or cast is only logged and leaves mMatchEntry null, in which case lazyInit
        // sets nothing up.
        try {
            if (getArguments() != null) {
                mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ServiceXQ.get().getLoginUser() != null) {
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

    /**
     * Delivered on the main thread because refreshList touches the layout manager and the refresh
     * layout.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCatRefresh(EventCatMatchListRefresh event) {
        Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser=" + isVisibleToUser + " fragment=" + FragmentTabInfomation.this);
        // Only the tab currently visible to the user reloads; hidden tabs ignore the event.
        if (isVisibleToUser) {
            refreshList();
        }
    }

    @Override
    void lazyInit() {
        // Without an entry there is nothing to request, so views, adapter and listeners stay unset
        // and refreshList does nothing through its null checks.
        if (mMatchEntry == null) return;
        mEmpty = findViewById(R.id.recycler_view_empty);
        recyclerView = findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new HomeInfomationListAdapter(getActivity());

        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);
            // requireNonNull throws if the fragment is no longer attached to an activity.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider_line);
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable);
            }
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        mRefreshLayout = findViewById(R.id.smart_refresh);
        if (mRefreshLayout != null) {
            // The first load calls onRefresh directly instead of autoRefresh, so the request
            // starts before the listeners below are attached.
            onRefresh(mRefreshLayout);
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
            mRefreshLayout.setOnRefreshListener(this);
            // Load-more is switched off here, so pulling up does not reach onLoadMore unless it is
            // enabled again.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnLoadMoreListener(this);
        }

        mAdapter.setOnClickListener(new HomeInfomationListAdapter.OnClickLister() {
            @Override
            public void onClick(View view, int postion) {
                // The detail screen receives the adapter position, not an item id.
                ActivityInformationDetail.launch(FragmentTabInfomation.this.getActivity(), postion);
            }
        });
    }

    public void refreshList() {
        // Jumps to the top first; autoRefresh then plays the header animation and calls back into
        // onRefresh through the registered listener.
        if (mLinearLayoutManager != null)
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("下拉刷新");
        // Reset so that a later load-more continues from page 2 of the fresh list.
        pageNum = 1;
        // This request loads the information of mMatchEntry's match, while onLoadMore pages by
        // mMatchEntry.id.
        ApiLoader.getTabInfomation(mMatchEntry.type, mMatchEntry.id)
                .subscribe(new Consumer<EntryInformationList>() {
                    @Override
                    public void accept(EntryInformationList result) throws Throwable {
                        // Replaces rather than appends. The list size then decides the footer
                        // state: 20 items keep paging open, while 19 mark the end.
                        mAdapter.refresh(result.getData().getDataList());
                        if (result.getData().getDataList().size() < pageSize) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }

                        if (CollectionUtils.isEmpty(result.getData().getDataList())) {
                            mEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Timber.e(throwable, "下拉刷新异常");
                        // On failure both refresh and load-more states are closed so the layout
                        // does not stay busy, and the empty view is shown even if earlier items
                        // remain in the adapter.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, e.g. from 1 to 2 on the first load-more after a refresh.
        pageNum = pageNum + 1;
        ApiLoader.getInfomationList(mMatchEntry.id, pageNum).subscribe(new Consumer<EntryInformationList>() {
            @Override
            public void accept(EntryInformationList result) throws Throwable {
                // Appends to the current list; a page shorter than pageSize closes paging with the
                // no-more-data footer.
                mAdapter.loadMore(result.getData().getDataList());
                //不足一页时,提示没有更多内容
                if (result.getData().getDataList().size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Timber.e(throwable, "加载更多异常");
                // Only the load-more state is closed; the list and the empty view stay as they
                // were.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showLoadingDialog() {
        // One dialog instance is reused and shown only when it is not already showing, so repeated
        // calls do not stack dialogs.
        if (loading == null) {
            loading = new DialogLoading(getActivity());
            loading.show();
        } else {
            if (!loading.isShowing()) {
                loading.show();
            }
        }
    }

    private void dissMissLoadingDialog() {
        // Hides without releasing, so the next showLoadingDialog reuses the same instance.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Builds a full-screen popup from item_pop_infomation_detail once, slides its content up from
     * the bottom over 200 ms, and restores window brightness through lighton whenever it is
     * dismissed.
     */
    private void showDetail() {
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.item_pop_infomation_detail, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // A background drawable is set together with focusable and outside-touchable so that
            // outside touches and the back key can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // 动画效果 从底部移动到控件所在位置
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation
                    .RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.
                    RELATIVE_TO_PARENT, 0.0f);
            //动画效果的设定
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            // The space_view area acts as a backdrop, and tapping it closes the popup.
            popupView.findViewById(R.id.space_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//背景点击关闭
                    popupWindow.dismiss();
                    lighton();
                }
            });
        }

        // Closing a visible popup first makes showAtLocation start a fresh show, so the slide
        // animation replays.
        if (popupWindow.isShowing()) {//如果已经显示则先隐藏
            popupWindow.dismiss();
            lighton();
        }
        //显示弹窗
        popupWindow.showAtLocation(recyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Started on the content view after showing; it moves from 100% of the parent height down
        // to 0, i.e. from the bottom edge into place.
        popupView.startAnimation(animation);
    }

    /**
     * 调暗背景
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // An alpha of 0.3 dims the whole activity window behind the popup, and lighton sets it
        // back to 1.
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 恢复背景亮度
     */
    private void lighton() {
        // getActivity() is used without a check, so this must run while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
}
