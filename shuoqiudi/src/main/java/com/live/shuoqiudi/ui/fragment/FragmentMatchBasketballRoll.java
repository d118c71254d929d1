/*
 * Builds a horizontal tab strip and a ViewPager of nine ranking fragments, and hands each fragment
 * the same MatchEntry read from the arguments. lazyInit runs initView before getData because
 * getData fills the adapter and pager that initView creates. The strip and the pager stay in step
 * both ways: a tab click reaches onClick and moves the pager, and a page change reaches
 * onPageSelected and calls check on the tab adapter.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.adapter.TabCenterAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentMatchBasketballRoll extends FragmentBase implements TabCenterAdapter.ClickListener, ViewPager.OnPageChangeListener {
    /**
     * Bundle key for the MatchEntry; newInstance writes it and onCreate reads it back with the
     * same key.
     */
    private static final String ARG_ENTRY = "entry";

    /**
     * Stays null if the fragment was created without arguments; it is passed on unchanged to every
     * child fragment.
     */
    private MatchEntry mMatchEntry;


    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private TabCenterAdapter tabCenterAdapter;

    /**
     * Keeps the entry in the arguments Bundle rather than a field so that it comes back when the
     * system recreates the fragment.
     */
    public static FragmentMatchBasketballRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballRoll fragment = new FragmentMatchBasketballRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void lazyInit() {
        // Order matters: getData dereferences tabCenterAdapter and viewPager, which are only
        // assigned in initView.
        initView();
        getData();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-instantiate them;
     * state comes only from the arguments.
     */
    public FragmentMatchBasketballRoll() {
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
        return inflater.inflate(R.layout.fragment_match_basketball_roll, container, false);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        viewPager = findViewById(R.id.view_page);
        // Registering here routes swipes to onPageSelected, which keeps the tab highlight in step
        // with the visible page.
        viewPager.addOnPageChangeListener(this);
        tabCenterAdapter = new TabCenterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(tabCenterAdapter);
        tabCenterAdapter.setClickListener(this);

    }

    private void getData() {
        // titles and fragments are parallel lists: tab i shows titles[i] and selects fragments[i],
        // so both lists must be edited together and in the same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("球队榜");
        titles.add("球员榜");
        titles.add("日榜");
        titles.add("新秀榜");
        titles.add("伤病");
        titles.add("荣誉榜");
        titles.add("薪资榜");
        titles.add("选秀");
        titles.add("历史榜");
        //球队榜、球员榜、日榜、新秀榜、伤病、荣誉榜、薪资榜、选秀、历史榜
        fragments.add(FragmentMatchBasketballTeamRoll.newInstance(mMatchEntry)); //球队榜
        fragments.add(FragmentMatchBasketballPlayerRoll.newInstance(mMatchEntry));//球员榜
        fragments.add(FragmentMatchBasketballDayRoll.newInstance(mMatchEntry));//日榜
        fragments.add(FragmentMatchBasketballNewShowRoll.newInstance(mMatchEntry));//新秀榜
        fragments.add(FragmentMatchBasketballInjuriesRoll.newInstance(mMatchEntry));//伤病
        fragments.add(FragmentMatchBasketballHonorRoll.newInstance(mMatchEntry));//荣誉榜
        fragments.add(FragmentMatchBasketballSalaryRoll.newInstance(mMatchEntry));//薪资榜
        fragments.add(FragmentMatchBasketballDraftRoll.newInstance(mMatchEntry));//选秀
        fragments.add(FragmentMatchBasketballHistoryRoll.newInstance(mMatchEntry));//历史榜


        // The strip gets its titles before the pager gets its adapter, which means both hold nine
        // entries by the time any page is selected.
        tabCenterAdapter.refresh(titles);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. getItem
        // returns the prebuilt instance from the list and does not create a new one.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

    }

    @Override
    public void onClick(int position, String title) {
        // The tab position is used directly as the page index; this relies on the two lists
        // sharing one order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the selected page index to the tab adapter so the strip follows swipes as well as
        // clicks.
        tabCenterAdapter.check(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
