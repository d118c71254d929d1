/*
 * Home screen that builds six fragments once into one container and switches among them by hiding
 * and showing, driven by the bottom RadioGroup. A two-tab SegmentTabLayout above them stores its
 * choice in SharedPreferences and broadcasts it on RxBus as EventSwitchMatchList; its visibility
 * is set through EventFreshHomeSwitch. The activity listens on RxBus from onCreate to onDestroy,
 * and on EventUpdateUserInfo it reloads the logged-in user's details.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.event.EventSwitchMatchList;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.fragment.FragmentInformation;
import com.live.shuoqiudi.ui.fragment.FragmentMatchCatH5;
import com.live.shuoqiudi.ui.fragment.FragmentMatchOtherH5;
import com.live.shuoqiudi.ui.fragment.FragmentVideo;
import com.live.shuoqiudi.ui.fragment.ShopFragment;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import timber.log.Timber;

/**
 * 首页: the football, basketball and other sports' match lists under a bottom bar, and above them the switch
 * between the rows' score and odds cards (kept as "SWITCH_SCORE_INDEX"), shown while a list shows today.
 */
public class ActivityHomeH5 extends ActivityBase {
    /**
     * Fragment tags in bottom-bar order: showTab's index, the RadioGroup's child index and this
     * array must line up.
     */
    private static final String[] TABS = {"football", "basketball", "other", "news", "video", "shop"};

    private SegmentTabLayout mSwitch;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ActivityHomeH5.class);
        // CLEAR_TOP with SINGLE_TOP returns to a running home screen and closes the screens above
        // it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_h5);
        RxBus.get().register(this);

        mSwitch = findViewById(R.id.home_switch);
        mSwitch.setTabData(new String[]{"比分", "指数"});
        // Restores the last chosen card type, or 0 (比分) when nothing is saved.
        mSwitch.setCurrentTab(SharedPreferencesUtil.getInt(this, "SWITCH_SCORE_INDEX", 0));
        mSwitch.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored so the next start opens on the same tab; the event below tells the lists
                // already created.
                SharedPreferencesUtil.putInt(ActivityHomeH5.this, "SWITCH_SCORE_INDEX", position);
                RxBus.get().post(new EventSwitchMatchList(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Only on a fresh start: after recreation the FragmentManager restores the six fragments
        // under their tags and their hidden state, and adding them again would double them.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_container, FragmentMatchCatH5.newInstance(1), TABS[0])
                    .add(R.id.home_container, FragmentMatchCatH5.newInstance(2), TABS[1])
                    .add(R.id.home_container, FragmentMatchOtherH5.newInstance(), TABS[2])
                    .add(R.id.home_container, FragmentInformation.newInstance(1), TABS[3])
                    .add(R.id.home_container, new FragmentVideo(), TABS[4])
                    .add(R.id.home_container, ShopFragment.newInstance(0), TABS[5])
                    .commitNow();
            // commitNow has already added the fragments, so findFragmentByTag in showTab finds all
            // six; with a plain commit they could not be found yet.
            showTab(0);
        }
        // Set on every create, recreation included. The checked button's index among the group's
        // children picks the tab, so the bar's children must be exactly the six buttons in TABS
        // order.
        RadioGroup tabs = findViewById(R.id.home_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    /**
     * Shows one fragment and hides the other five in one transaction, so each keeps its state
     * between tab changes; index must be 0 to 5, e.g. 4 shows "video".
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TABS[i]);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        // the video and shop tabs have no match rows to switch
        if (TABS[index].equals("video") || TABS[index].equals("shop")) {
            // Only hides it; showing it again is left to EventFreshHomeSwitch.
            mSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops calling this finished screen.
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventFreshHomeSwitch(EventFreshHomeSwitch event) {
        // Follows the event alone, whichever tab is showing.
        mSwitch.setVisibility(event.isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The user's details changed elsewhere: reload them, which updates the logged-in user.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventUpdateUserInfo(EventUpdateUserInfo event) {
        // Skipped when nobody is logged in, since id and token come from the stored user.
        if (ServiceXQ.get().isLogin()) {
            UserInfoEntry user = ServiceXQ.get().getLoginUser();
            // Subscribed here with both handlers, which only log. The error handler also keeps a
            // failed request from reaching RxJava's global error handler.
            ApiLoader.getUserInfo(user.id, user.token).subscribe(userInfo -> Timber.d("用户信息已更新 " + userInfo),
                    throwable -> Timber.e(throwable, "更新用户信息失败"));
        }
    }
}
