/*
 * Fragment that keeps a match entry and inflates a layout holding a recycler view and a view
 * pager, keeping references to both. newInstance puts the entry in the arguments, onCreate
 * restores it, onViewCreated looks up the two views, and lazyInit calls getData.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;

public class FragmentMatchFootballRoll extends FragmentBase {
    private MatchEntry mMatchEntry;

    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private static final String ARG_ENTRY = "entry";

    /**
     * Use this factory so mMatchEntry can be restored from the arguments when the fragment is
     * recreated.
     */
    public static FragmentMatchFootballRoll newInstance(MatchEntry entry) {
        FragmentMatchFootballRoll fragment = new FragmentMatchFootballRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void lazyInit() {
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was built without arguments.
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_roll, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        // Both lookups run from onViewCreated, after onCreateView has returned the inflated
        // layout.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        viewPager = (ViewPager) findViewById(R.id.view_page);
    }


    private void getData() {

    }
}
