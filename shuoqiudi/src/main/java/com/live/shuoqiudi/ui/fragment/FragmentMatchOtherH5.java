/*
 * Shows a tabbed pager of match categories. lazyInit binds the views and fetches the category
 * list. On success, getCatList builds one FragmentMatchOtherListH5 page per category, plus a
 * leading "全部" tab. On error, it shows a toast and re-enables pull-to-refresh so the user can
 * retry. mCatListDisposable tracks the latest request so onDestroy can cancel it. Reselecting a
 * tab posts an EventCatMatchListRefresh on RxBus.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryOtherSort;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.tablayout.SlidingTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 更多赛事
 */
public class FragmentMatchOtherH5 extends FragmentBase {

    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private SmartRefreshLayout smart_refresh;

    /**
     * Only the most recent subscription is kept, because each getCatList call overwrites this
     * field, so onDestroy can dispose only that one.
     */
    private Disposable mCatListDisposable;

    @Override
    public void onDestroy() {
        // The dialog is dismissed here only while a request is still pending, since both callbacks
        // already dismiss it once they run.
        if (mCatListDisposable != null && !mCatListDisposable.isDisposed()) {
            mCatListDisposable.dispose();
            XQ.dismissLoadingDialog();
        }
        super.onDestroy();
    }

    private static final String ARG_TYPE = "type";


    /**
     * Takes no arguments. ARG_TYPE is never put into a bundle.
     */
    public static FragmentMatchOtherH5 newInstance() {
        FragmentMatchOtherH5 fragment = new FragmentMatchOtherH5();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_h5, container, false);
    }

    @Override
    void lazyInit() {
        // These views are bound in lazyInit rather than onViewCreated, so any use of the three
        // fields must come after lazyInit has run.
        mViewPager = (ViewPager) findViewById(R.id.view_page);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the already selected tab is the only tab action with an effect here: it
                // broadcasts a refresh event to any subscriber of EventCatMatchListRefresh.
                RxBus.get().post(new EventCatMatchListRefresh());
            }
        });

        getCatList();

        // Load-more stays off because the category list is fetched in one piece, so only refresh
        // is used.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCatList();
            }
        });
    }

    /**
     * Each call rebuilds every tab and child fragment. The loading dialog is dismissed on both the
     * success and error paths.
     */
    private void getCatList() {

        XQ.showLoadingDialog();
        mCatListDisposable = ApiLoader.OtherMatch().subscribe(new Consumer<EntryOtherSort>() {
            @Override
            public void accept(EntryOtherSort sort) throws Throwable {
                XQ.dismissLoadingDialog();
                // A synthetic "全部" tab with type 0 is put at index 0 of the server list, so page
                // indices are the server categories shifted by one.
                EntryOtherSort.DataBean bean = new EntryOtherSort.DataBean();
                bean.setName("全部");
                bean.setType(0);
                // The response list is changed in place and must accept add. If the consumer
                // throws here, for example on a null or fixed-size list, RxJava passes the
                // exception to the error consumer below.
                sort.getData().add(0, bean);
                List<String> titles = new ArrayList<>();
                List<Fragment> fragments = new ArrayList<>();
                for (EntryOtherSort.DataBean entry : sort.getData()) {
                    Timber.d("xq getCatList 1 entry=" + entry);
                    titles.add(entry.getName());
                    // Each page receives only its category type. With two server categories, the
                    // pager gets three pages: type 0 first, then the two server types in order.
                    fragments.add(FragmentMatchOtherListH5.newInstance(entry.getType()));
                }
                smart_refresh.finishRefresh();
                // Pull-to-refresh is turned off once the tabs are built and turned back on only
                // after a failure. It exists to retry a failed load, not to reload afterwards.
                smart_refresh.setEnableRefresh(false);
                mTabLayout.setViewPager(mViewPager, getChildFragmentManager(), titles, fragments);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                XQ.dismissLoadingDialog();
                Timber.e(e, "请求分类列表失败");
                ToastUtils.showLong("请求分类列表失败，请重试");
                // Stops the spinner when the request was started by a pull; if the first load from
                // lazyInit fails, this is harmless.
                smart_refresh.finishRefresh();
                smart_refresh.setEnableRefresh(true);
            }
        });


    }

}
