/*
 * Shows a list of LikeMatch entries as a transparent, bottom-anchored dialog that holds a
 * three-column grid. The static show method builds the fragment and puts the list in its arguments
 * under "list". onActivityCreated reads the list back and passes it to the inner Adapter. The
 * adapter turns an empty list into one full-width empty-state cell, and each match into a cell
 * with two team logos, two names and a split score. Tapping a match cell opens a video screen
 * chosen by the host activity's type, then dismisses the dialog and finishes the host; tapping
 * rl_to_click only dismisses.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LikeMatch;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Window setup happens in two steps: animation and dim in onCreateDialog, then background, gravity
 * and size in onStart.
 */
public class FragmentMatchFootBallSimilarDetails extends DialogFragment {

    public static void show(FragmentManager fragmentManager, List<LikeMatch> list) {
        FragmentMatchFootBallSimilarDetails fragment = new FragmentMatchFootBallSimilarDetails();
        Bundle bundle = new Bundle();
        // The list object must itself implement Serializable, as ArrayList does; if it doesn't,
        // this cast throws ClassCastException before the dialog is built.
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        // The tag labels the fragment in the manager. Nothing here checks for an existing tag, so
        // calling show twice adds two dialogs.
        fragment.show(fragmentManager, "FragmentMatchFootBallSimilarDetails");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // windowAnimations is set on the attributes object before the window is shown, so the
        // dialog uses the FragmentDialogAnimation style. Dimming is turned off here, at dialog
        // creation.
        window.getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        dialog.getWindow().setDimAmount(0.0F);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain both recycler_view and rl_to_click, because
        // onActivityCreated looks both up and casts rl_to_click to RelativeLayout.
        return inflater.inflate(R.layout.layout_recycler_view, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView is non-null here because onCreateView always returns the inflated layout.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setBackgroundResource(R.drawable.bg_top_transparent);
        // 5-unit spacing between grid cells; setNoShowSpace(1,1) is passed as given to
        // GridSpaceItemDecoration.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(5, true).setNoShowSpace(1,1));

        // The three spans set here are read by the adapter's SpanSizeLookup. That lookup is only
        // installed if this manager is already in place when setAdapter runs below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Bundle bundle = getArguments();
        // With no arguments the list defaults to empty, and the adapter shows its single
        // empty-state row.
        List<LikeMatch> list = new ArrayList<>();
        if (bundle != null) {
            list = (List<LikeMatch>) bundle.getSerializable("list");
        }
        // setAdapter triggers onAttachedToRecyclerView, which stores the context and installs the
        // span lookup. This is why the layout manager has to be set first.
        recyclerView.setAdapter(new Adapter(list));
        ((RelativeLayout) getView().findViewById(R.id.rl_to_click)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; no match is opened and the host activity stays.
                dismiss();
            }
        });
        Timber.e("list="+list.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        @Nullable
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A transparent window background lets the recycler's bg_top_transparent drawable show
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            // setLayout after setAttributes forces full width and content height. It is applied in
            // onStart, once the window exists.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Used for the empty-state view (type -1) and the white filler view (other types). It has no
     * fields, because binding reads itemView directly.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the children of item_football_similar_details once per holder so that binding
     * doesn't repeat findViewById. The _1 views hold the home team and the _2 views the away team.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        private ImageView image_avatar_1;
        private ImageView image_avatar_2;

        private TextView text_name_1;
        private TextView text_name_2;

        private TextView home_text_score;
        private TextView away_text_score;
        private LinearLayout similar_view;

        public Holder(View itemView) {
            super(itemView);
            image_avatar_1 = itemView.findViewById(R.id.image_avatar_1);
            image_avatar_2 = itemView.findViewById(R.id.image_avatar_2);
            text_name_1 = itemView.findViewById(R.id.text_name_1);
            text_name_2 = itemView.findViewById(R.id.text_name_2);
            home_text_score = itemView.findViewById(R.id.home_text_score);
            away_text_score = itemView.findViewById(R.id.away_text_score);
            similar_view = itemView.findViewById(R.id.similar_view);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until onAttachedToRecyclerView runs. It is then used for every inflation and image
         * load.
         */
        private Context context;

        /**
         * The same list object read from the arguments; the adapter keeps the reference and every
         * bind and click indexes into it.
         */
        private final List<LikeMatch> list;


        private Adapter(List<LikeMatch> list) {
            this.list = list;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.context = recyclerView.getContext();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                Timber.d("gridManager.getSpanCount()="+gridManager.getSpanCount());
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The empty-state row spans the full grid width. With a non-empty list,
                        // getItemCount equals the list size, so type 1 fillers never appear here.
                        return getItemViewType(position) == -1 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types match getItemViewType: -1 is the empty state, 0 is a match cell, and
            // any other value gets a plain white View built in code.
            if (viewType == -1) {
                return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
            } else if (viewType == 0) {
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_football_similar_details, parent, false));
            } else {
                View view = new View(context);
                view.setBackgroundColor(Color.WHITE);
                return new EmptyHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            if (holder.getItemViewType() == -1) {
                // The root view of item_empty must be a TextView, or this cast throws
                // ClassCastException.
                TextView itemView = ((TextView) holder.itemView);
                // Fixed empty-state text, set with a white background to match the filler cells.
                itemView.setText("没有同类型比赛");
                itemView.setBackgroundColor(Color.WHITE);
            } else if (holder instanceof Holder) {
                Holder mHolder = (Holder) holder;
                XQ.loadImageCircle(context, list.get(position).getHteam_logo(), mHolder.image_avatar_1, R.mipmap.ic_launcher);
                XQ.loadImageCircle(context, list.get(position).getAteam_logo(), mHolder.image_avatar_2, R.mipmap.ic_launcher);

                mHolder.text_name_1.setText(list.get(position).getHteam_name());
                mHolder.text_name_2.setText(list.get(position).getAteam_name());

                // The score is split on "-": "3-0" shows 3 and 0. Other formats leave the score
                // views untouched. A null score throws.
                String []ss = list.get(position).getScore().split("-");
                Timber.d("score="+list.get(position).getScore());
                // For example, "2-1" gives ["2","1"] and fills both views. "2-" gives just ["2"],
                // because split drops trailing empty strings, and "1-1-0" gives three parts; both
                // are skipped, so a recycled holder keeps its earlier score text.
                if(ss.length==2){
                    mHolder.home_text_score.setText(ss[0]);
                    mHolder.away_text_score.setText(ss[1]);
                }
                // position is captured final at bind time. If the list changed without rebinding,
                // the click could open the wrong match.
                mHolder.similar_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            Timber.e("onClick getId="+list.get(position).getId());
                            // When hosted in ActivityVideo, the tapped match is opened in
                            // ActivitySimilarVideo; otherwise it opens in ActivityVideo. The
                            // current activity is then finished, so it is not left on the back
                            // stack.
                            if(getActivity() instanceof  ActivityVideo)
                                ActivitySimilarVideo.launch(list.get(position).getType(),list.get(position).getId(),"","");
                            else
                                ActivityVideo.launch(list.get(position).getType(),list.get(position).getId(),"","");
                            // The dialog is dismissed before the host is finished, so it closes
                            // while its activity is still running.
                            dismiss();
                            // getActivity() is dereferenced directly. If the fragment is already
                            // detached when the click runs, this throws.
                            getActivity().finish();
                    }
                });

            }
        }

        @Override
        public int getItemViewType(int position) {
            // For a list of 4, positions 0 to 3 all return 0. getItemCount never goes past
            // list.size for a non-empty list, so the branch that returns 1 isn't reached.
            if (list.size() == 0) {
                return -1;
            } else if (position <= list.size() - 1) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // The details list shows every match. An empty list still yields one full-width
            // empty-state row.
            if (list.size() == 0) {
                // The one position, 0, gets type -1, so the span lookup gives it the full grid
                // width.
                return 1;
            } else {
                return list.size();
            }
        }
    }


}
