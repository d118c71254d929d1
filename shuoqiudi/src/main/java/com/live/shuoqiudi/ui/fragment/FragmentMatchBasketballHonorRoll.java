/*
 * Sets up a basketball honor screen as a left list of tabs beside a right list of rows, using the
 * shared left/right list layout. The MatchEntry given to newInstance is carried in the argument
 * Bundle and read back in onCreate. Once the view exists, onViewCreated wires both lists through
 * initView and then runs getData.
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
import com.live.shuoqiudi.ui.adapter.BasketballHonorRollAdapter;
import com.live.shuoqiudi.ui.adapter.LeftTabAdapter;

public class FragmentMatchBasketballHonorRoll extends FragmentBase implements LeftTabAdapter.ClickListener {

    /**
     * Key shared by newInstance and onCreate; both must use the same string.
     */
    private static final String ARG_ENTRY = "entry";

    private LeftTabAdapter leftTabAdapter;
    private BasketballHonorRollAdapter basketballHonorRollAdapter;

    private RecyclerView recycler_view_left;
    private RecyclerView recycler_view_right;

    private MatchEntry mMatchEntry;

    /**
     * Puts the entry into the arguments as a Serializable so it survives the framework re-creating
     * the fragment.
     */
    public static FragmentMatchBasketballHonorRoll newInstance(MatchEntry entry) {
        FragmentMatchBasketballHonorRoll fragment = new FragmentMatchBasketballHonorRoll();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMatchEntry stays null.
        if (getArguments() != null) {
            mMatchEntry =  (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The injuries and new-show fragments inflate this same layout, so it must keep the ids
        // recycler_view_left and recycler_view_right that initView looks up.
        return inflater.inflate(R.layout.layout_left_right_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * Each list gets a vertical LinearLayoutManager and its adapter; this fragment receives
     * left-list clicks through LeftTabAdapter.ClickListener.
     */
    private void initView() {
        recycler_view_left = findViewById(R.id.recycler_view_left);
        recycler_view_right = findViewById(R.id.recycler_view_right);

        leftTabAdapter = new LeftTabAdapter();

        recycler_view_left.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_left.setAdapter(leftTabAdapter);
        leftTabAdapter.setClickListener(this);

        basketballHonorRollAdapter = new BasketballHonorRollAdapter();

        recycler_view_right.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view_right.setAdapter(basketballHonorRollAdapter);

    }

    private void getData() {

    }

    @Override
    void lazyInit() {

    }

    @Override
    public void onClick(int position, String title) {

    }
}
