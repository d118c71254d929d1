/*
 * Lays out a left list of tabs beside a right list fed by BasketballPlayerRollAdapter, in the
 * shared two-list layout. The MatchEntry from newInstance is stored in the argument Bundle and
 * restored in onCreate. Once the view exists, onViewCreated runs initView and then getData.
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
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

public class FragmentMatchBasketballNewShowRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Argument key that newInstance writes and onCreate reads, so the two must match.
     */
    private static final String ARG_ENTRY = "entry";

    private LeftTabAdapter leftTabAdapter;
    private BasketballPlayerRollAdapter basketballPlayerRollAdapter;

    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;

    private MatchEntry mMatchEntry;

    /**
     * Keeps the entry in the arguments as a Serializable, so a fragment re-created by the
     * framework gets the same entry.
     */
    public static FragmentMatchBasketballNewShowRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballNewShowRoll fragment = new FragmentMatchBasketballNewShowRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Left null when no arguments were set.
        if (getArguments() != null) {
            mMatchEntry =  (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same layout as the honor and injuries screens; initView depends on its
        // recycler_view_left and recycler_view_right ids.
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * Both lists use a vertical LinearLayoutManager, and the left adapter reports tab clicks to
     * this fragment through onClick.
     */
    private void initView() {
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);

        leftTabAdapter = new LeftTabAdapter();

        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballPlayerRollAdapter = new BasketballPlayerRollAdapter();

        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballPlayerRollAdapter);

    }

    private void getData() {

    }

    @Override
    void lazyInit() {

    }

    @Override
    public void onClick(int itemPosition, String title) {

    }
}
