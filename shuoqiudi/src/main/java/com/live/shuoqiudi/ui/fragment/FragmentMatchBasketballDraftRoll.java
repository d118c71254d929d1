/*
 * Sets up the same two-list layout as the day roll fragment, with category tabs on the left and a
 * draft roll adapter on the right. Unlike that fragment, it builds its views in onViewCreated
 * rather than in lazyInit, so setup runs each time a view is created, whether or not the fragment
 * is visible, and getData is called right after. The entry given to newInstance is read back from
 * the arguments in onCreate.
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
import com.live.shuoqiudi.ui.adapter.BasketballDraftRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

public class FragmentMatchBasketballDraftRoll extends FragmentBase implements LeftTabAdapter.ClickListener{
    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;
    private LeftTabAdapter leftTabAdapter;
    private BasketballDraftRollAdapter basketballDraftRollAdapter;
    private MatchEntry mMatchEntry;

    private static final String ARG_ENTRY = "entry";

    /**
     * The entry is stored in arguments so the framework can restore it when it recreates the
     * fragment.
     */
    public static FragmentMatchBasketballDraftRoll newInstance(MatchEntry mMatchEntry) {
        FragmentMatchBasketballDraftRoll fragment = new FragmentMatchBasketballDraftRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, mMatchEntry);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    void lazyInit() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was not created through newInstance, and
        // then mMatchEntry stays null.
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs first, so both adapters exist before getData is called.
        initView();
        getData();
    }

    /**
     * Only the left tab adapter reports taps, to this fragment's onClick; the right adapter gets
     * no listener.
     */
    private void initView() {
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);
        leftTabAdapter = new LeftTabAdapter();
        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballDraftRollAdapter = new BasketballDraftRollAdapter();
        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballDraftRollAdapter);

    }

    private void getData() {

    }


    @Override
    public void onClick(int position, String item) {

    }
}
