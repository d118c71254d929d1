/*
 * Sets up a two-column salary ranking screen, with a LeftTabAdapter list on the left and a
 * BasketballSalaryRollAdapter list on the right, inside a layout shared with the team ranking.
 * Setup runs from onViewCreated, because lazyInit is empty. getData and onClick have no body, so
 * this class never feeds data to either adapter and never reacts to a tab tap.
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
import com.live.shuoqiudi.ui.adapter.BasketballSalaryRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

/**
 * 薪水榜
 */
public class FragmentMatchBasketballSalaryRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Bundle key for the MatchEntry; onCreate reads it back with the same key.
     */
    private static final String ARG_ENTRY = "entry";

    private MatchEntry mMatchEntry;
    private LeftTabAdapter leftTabAdapter;
    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private BasketballSalaryRollAdapter basketballSalaryRollAdapter;


    /**
     * Stores the entry in the arguments so that it survives fragment recreation.
     */
    public static FragmentMatchBasketballSalaryRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballSalaryRoll fragment = new FragmentMatchBasketballSalaryRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Intentionally empty here; all view setup happens in onViewCreated.
     */
    @Override
    void lazyInit() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mMatchEntry remains null when no arguments were supplied.
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same layout is used by the team ranking; it must provide recycler_view_left and
        // recycler_view_right.
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because it creates the adapters that getData would fill.
        initView();
        getData();
    }

    private void initView() {
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        // Taps on left tabs are delivered to onClick below.
        leftTabAdapter.setClickListener(this);

        // The right list gets its own vertical LinearLayoutManager and is independent of the left
        // list.
        basketballSalaryRollAdapter = new BasketballSalaryRollAdapter();
        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballSalaryRollAdapter);
    }

    private void getData() {

    }


    /**
     * The body is empty, so selecting a left tab does not move or change the right list.
     */
    @Override
    public void onClick(int position, String title) {
    }
}
