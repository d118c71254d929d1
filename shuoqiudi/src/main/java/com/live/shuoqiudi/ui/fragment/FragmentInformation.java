/*
 * Builds a tabbed pager of information categories. lazyInit hides the date row, sets up the tab
 * strip and calls getCatList. getCatList fetches the categories, puts a synthetic 全部 entry with id
 * 0 in front, and creates one FragmentInfomationList per entry. Pull-to-refresh only retries the
 * category fetch: it is turned off after a success and turned back on after a failure.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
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

public class FragmentInformation extends FragmentBase {
  private static final String ARG_TYPE = "type";

  private int mType;//0热门分类，1 全部分类
  private ViewPager mViewPager;
  private SlidingTabLayout mTabLayout;
  private SmartRefreshLayout smart_refresh;
  private LinearLayout llDateSelect;

  /**
   * Kept so onDestroy can cancel a category request that is still running.
   */
  private Disposable mCatListDisposable;

  @Override
  public void onDestroy() {
    // The dialog is dismissed here only while the request is pending, because the success and
    // error callbacks dismiss it themselves once they run.
    if (mCatListDisposable != null && !mCatListDisposable.isDisposed()) {
      mCatListDisposable.dispose();
      XQ.dismissLoadingDialog();
    }
    super.onDestroy();
  }

  public FragmentInformation() {
  }

  public static FragmentInformation newInstance(int type) {
    FragmentInformation fragment = new FragmentInformation();
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mType = getArguments().getInt(ARG_TYPE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_match_cat_h5, container, false);
  }

  @Override
  void lazyInit() {
    // Posts EventFreshHomeSwitch(false) on the bus each time lazyInit runs.
    RxBus.get().post(new EventFreshHomeSwitch(false));
    llDateSelect = (LinearLayout) findViewById(R.id.ll_date_select);
    llDateSelect.setVisibility(View.GONE);
    mViewPager = (ViewPager) findViewById(R.id.view_page);
    mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
    mTabLayout.setTabSpaceEqual(true);//平分tab
    RelativeLayout.LayoutParams lp;
    // The cast assumes the tab layout's parent is a RelativeLayout; any other parent throws
    // ClassCastException here.
    lp = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
    lp.setMargins(0, 0, 0, 0);
    mTabLayout.setLayoutParams(lp);
    smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
      }

      @Override
      public void onTabReselect(int position) {
        // Tapping the current tab again posts EventCatMatchListRefresh. The visible
        // FragmentInfomationList handles it by scrolling to the top and auto-refreshing.
        RxBus.get().post(new EventCatMatchListRefresh());
      }
    });
    getCatList();
    // The outer refresh layout never loads more; it exists only for retrying getCatList.
    smart_refresh.setEnableLoadMore(false);
    smart_refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCatList();
      }
    });
  }

  private void getCatList() {
    XQ.showLoadingDialog();
    mCatListDisposable = ApiLoader.getInfomationCategory()
        .subscribe(new Consumer<List<CatEntry>>() {
          @Override
          public void accept(List<CatEntry> list) throws Throwable {
            XQ.dismissLoadingDialog();
            // This entry becomes the first tab, ahead of the server categories. Its id of 0 is
            // what its list page sends to getInfomationList.
            CatEntry entry0 = new CatEntry();
            entry0.name = "全部";
            entry0.type = mType;// 0热门 1 全部
            entry0.id = 0;//0 分类id
            if (mType == 0) {
              entry0.ishot = 1;//1热门 -1所有
            } else {
              entry0.ishot = -1;//1热门 -1所有
            }
            // Inserting at index 0 requires the list returned by getInfomationCategory to be
            // mutable.
            list.add(0, entry0);
            List<String> tabTitle = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            for (CatEntry entry : list) {
              Timber.d("xq getCatList 1 entry=" + entry);
              tabTitle.add(entry.name);
              // The server's ishot value is overwritten on every entry, including entry0, so all
              // tabs share the flag chosen by mType: 1 for type 0, -1 otherwise.
              if (mType == 0) {
                entry.ishot = 1;//1热门 -1所有
              } else {
                entry.ishot = -1;//1热门 -1所有
              }
              fragments.add(FragmentInfomationList.newInstance(entry));
            }
            smart_refresh.finishRefresh();
            // Refresh is turned off after success so the pager is not rebuilt by another pull. The
            // error path turns it back on so the user can retry.
            smart_refresh.setEnableRefresh(false);
            // Uses the child fragment manager, so the list pages are nested under this fragment
            // and follow its lifecycle.
            mTabLayout.setViewPager(mViewPager, getChildFragmentManager(), tabTitle, fragments);

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Throwable {
            XQ.dismissLoadingDialog();
            Timber.e(throwable, "请求分类列表失败");
            ToastUtils.showLong("请求分类列表失败，请重试");
            smart_refresh.finishRefresh();
            smart_refresh.setEnableRefresh(true);
          }
        });
  }

}
