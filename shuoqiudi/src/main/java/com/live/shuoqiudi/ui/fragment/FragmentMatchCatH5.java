/*
 * Shows match-list categories as tabs: it fetches the categories via ApiLoader.getCatList,
 * prepends an "all" entry with id 0, and puts one FragmentMatchCatListH5 per category into the
 * SlidingTabLayout and ViewPager. The refresh layout serves only as a retry: it is disabled after
 * a successful load and re-enabled after a failure. Re-tapping the selected tab posts
 * EventCatMatchListRefresh on RxBus. The request's Disposable is kept so that onDestroy can cancel
 * it.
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
import com.live.shuoqiudi.entity.CatEntry;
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

public class FragmentMatchCatH5 extends FragmentBase {
    /**
     * Bundle key for the integer category type.
     */
    private static final String ARG_TYPE = "type";

    /**
     * This is 0 when no arguments are given, both as the field default and as the default of
     * getInt.
     */
    private int mType;

    private ViewPager mViewPager;

    private SlidingTabLayout mTabLayout;
    private SmartRefreshLayout smart_refresh;

    private Disposable mCatListDisposable;

    @Override
    public void onDestroy() {
        // This runs only while a request is still pending. The loading dialog is closed here
        // because, once the request is disposed, neither callback will run to close it.
        if (mCatListDisposable != null && !mCatListDisposable.isDisposed()) {
            mCatListDisposable.dispose();
            XQ.dismissLoadingDialog();
        }
        super.onDestroy();
    }

    /**
     * The type is kept in the arguments so it survives recreation.
     */
    public static FragmentMatchCatH5 newInstance(int type) {
        FragmentMatchCatH5 fragment = new FragmentMatchCatH5();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Required public no-argument constructor; all state comes from the arguments.
     */
    public FragmentMatchCatH5() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_h5, container, false);
    }

    @Override
    void lazyInit() {
        mViewPager = findViewById(R.id.view_page);
        mTabLayout = findViewById(R.id.tab_layout);
        smart_refresh = findViewById(R.id.smart_refresh);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Only a reselect posts the refresh event; onTabSelect above is left empty.
                RxBus.get().post(new EventCatMatchListRefresh());
            }
        });

        // Initial load; later loads happen only through pull-to-refresh, and only while it is
        // enabled.
        getCatList();

        // Only pull-down refresh is used here; load-more is disabled.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCatList();
            }
        });

    }


    private void getCatList() {
        // Each call shows the dialog, and both callbacks dismiss it.
        XQ.showLoadingDialog();

        // Type 3 is requested as 0, and other types are sent unchanged. For example, mType 3 sends
        // 0, yet the "all" entry still carries 3.
        int type = mType == 3 ? 0 : mType;

        // Each call overwrites the field, so onDestroy can dispose only the most recent request.
        mCatListDisposable = ApiLoader.getCatList(type, 1, 1)
                .subscribe(new Consumer<List<CatEntry>>() {
                    @Override
                    public void accept(List<CatEntry> catEntries) throws Throwable {
                        XQ.dismissLoadingDialog();
                        // The synthetic "all" entry with id 0 becomes the first tab.
                        CatEntry catEntry = new CatEntry();
                        catEntry.name = "全部";
                        catEntry.type = mType;
                        catEntry.id = 0;
                        // ishot is 1 for type 0 and -1 otherwise. The loop applies the same rule
                        // again to every entry, so server entries match the synthetic one.
                        if (mType == 0) {
                            catEntry.ishot = 1;
                        } else {
                            catEntry.ishot = -1;
                        }
                        // Inserting at index 0 changes the received list in place, so that list
                        // must be mutable.
                        catEntries.add(0, catEntry);
                        List<String> titles = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        // titles and fragments are filled together, so tab i maps to fragment i.
                        for (CatEntry entry : catEntries) {
                            Timber.d("xq getCatList 1 entry=" + entry);
                            titles.add(entry.name);
                            if (mType == 0) {
                                entry.ishot = 1;
                            } else {
                                entry.ishot = -1;
                            }
                            fragments.add(FragmentMatchCatListH5.newInstance(entry));
                        }
                        smart_refresh.finishRefresh();
                        // Refresh is disabled after success, so pulling no longer reloads the
                        // tabs.
                        smart_refresh.setEnableRefresh(false);
                        // Tabs, pages and the child fragment manager are all bound in this single
                        // call.
                        mTabLayout.setViewPager(mViewPager, getChildFragmentManager(), titles, fragments);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XQ.dismissLoadingDialog();
                        Timber.e(throwable, "请求分类列表失败");
                        ToastUtils.showLong("请求分类列表失败，请重试");
                        smart_refresh.finishRefresh();
                        // Refresh is re-enabled on failure, so the user can pull to retry.
                        smart_refresh.setEnableRefresh(true);
                    }
                });
    }


}
