/*
 * Sets up a basketball history screen with two segment tab bars above a left list of tabs and a
 * right list of rows. The MatchEntry given to newInstance travels in the argument Bundle and is
 * read back in onCreate. After onCreateView inflates the layout, onViewCreated calls initView and
 * then getData. That order matters because getData fills the tab bars that initView looks up, so
 * running it first would hit null fields.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.ui.adapter.BasketballHistoryRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;
import com.live.shuoqiudi.widget.tablayout.SegmentTabLayout;

public class FragmentMatchBasketballHistoryRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Bundle key used by both newInstance and onCreate; the two must stay identical or the entry
     * is never found.
     */
    private static final String ARG_ENTRY = "entry";

    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private SegmentTabLayout tab_layout_left;
    private SegmentTabLayout tab_layout_right;

    private LeftTabAdapter leftTabAdapter;
    private BasketballHistoryRollAdapter basketballHistoryRollAdapter;

    private MatchEntry mMatchEntry;

    /**
     * Stores the entry as a Serializable argument rather than a constructor field, so the
     * framework can re-create the fragment with the same entry.
     */
    public static FragmentMatchBasketballHistoryRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballHistoryRoll fragment = new FragmentMatchBasketballHistoryRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance; mMatchEntry then
        // stays null.
        if (getArguments() != null) {
            mMatchEntry =  (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_history_roll, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * Finds both tab bars and both lists, gives each list a vertical LinearLayoutManager with its
     * own adapter, and registers this fragment for left-list clicks.
     */
    private void initView() {
        tab_layout_left = findViewById(R.id.tab_layout_left);
        tab_layout_right = findViewById(R.id.tab_layout_right);
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);

        leftTabAdapter = new LeftTabAdapter();

        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballHistoryRollAdapter = new BasketballHistoryRollAdapter();

        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballHistoryRollAdapter);

    }

    private void getData() {
        // Fixed titles, two tabs per bar: the left bar offers regular season and playoffs, the
        // right bar per-game averages and totals.
        String[] leftTitles = {"常规赛", "季后赛"};
        String[] rightTitles = {"场均", "总数"};

        tab_layout_left.setTabData(leftTitles);
        tab_layout_right.setTabData(rightTitles);
    }

    @Override
    void lazyInit() {

    }

    @Override
    public void onClick(int position, String title) {

    }
}
