/*
 * Drives a RecyclerView of player leaderboard sections. Each Bean's type goes through
 * getItemViewType to onCreateViewHolder, which picks a title, player, "more" or empty holder, and
 * onBindViewHolder fills that holder from the same Bean. refresh replaces the whole row list;
 * until it gets a non-empty list, one full-size placeholder row stands in. The Context for holders
 * is taken when the adapter attaches to its RecyclerView, which has to happen before holders are
 * created. Player rows show a colored rank number, the player and team names, a data field, a stat
 * line and an avatar; "more" rows report taps to the optional ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballPlayerRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. refresh stores the caller's list object itself rather than copying
     * it.
     */
    private List<Bean> list;
    /**
     * Null until onAttachedToRecyclerView runs; holder creation and background lookups depend on
     * it.
     */
    private Context context;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<Bean> getList() {
        return list;
    }

    public BasketballPlayerRollAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the current rows untouched. Any other list replaces them and
     * triggers a full rebind.
     */
    public void refresh(List<Bean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // -1 is the empty-list placeholder, 1 a section title, 2 a player and 3 a "more" row.
        // Every other code, including the Bean default 0, becomes an EmptyHolder, which in this
        // adapter receives only a background and no text.
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else if (viewType == 1) {
            return new RecyclerViewHolder.BasketballPlayerRollTitleHolder(context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballPlayerRollHolder(context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.MoreHolder(context, parent);
        } else {
            return new RecyclerViewHolder.EmptyHolder(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no Bean behind it, so binding returns before the list is
        // indexed.
        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }
        // Reset to plain white on every bind because holders are reused. Then the first row gets
        // rounded top corners and the last row rounded bottom corners; a lone row counts as first.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == list.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }
        // Title rows show only Bean.title. Player rows color the rank number through
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse;
        // the default "#333333" parses.
        if (holder instanceof RecyclerViewHolder.BasketballPlayerRollTitleHolder) {
            ((RecyclerViewHolder.BasketballPlayerRollTitleHolder) holder).text_title
                    .setText(getList().get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballPlayerRollHolder) {
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_number
                    .setTextColor(Color.parseColor(getList().get(position).getColor()));
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_number
                    .setText(getList().get(position).getNumber());
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_name
                    .setText(getList().get(position).getBean().getPlayer_name());
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_team
                    .setText(getList().get(position).getBean().getTeam_name());
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_data
                    .setText(getList().get(position).getBean().getData());
            String label = getList().get(position).getBean().getFen()
                    + "分　" + getList().get(position).getBean().getBan()
                    + "板　" + getList().get(position).getBean().getZhu() + "助";
            ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).text_label.setText(label);
            XQ.loadImageCircle(context, list.get(position).getBean().getPlayer_logo(),
                    ((RecyclerViewHolder.BasketballPlayerRollHolder) holder).image_avatar, R.mipmap.ic_launcher);
        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            // Only wired when a listener exists at bind time. The lambda passes the position this
            // row had when it was bound.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(view -> clickListener.onMoreClick(position, getList().get(position)));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1: full-size placeholder shown when there is no data
        return list.size() == 0 ? -1 : list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Reports one row when the list is empty, so the placeholder is drawn.
        return list.size() == 0 ? 1 : list.size();
    }

    /**
     * Row model for each row kind. type picks the layout, title fills title rows, and bean, number
     * and color fill player rows.
     */
    public static class Bean {
        private String title;
        private int type;
        private BasketBallPlayerRoll.Bean bean;
        private List<BasketBallPlayerRoll.Bean> list;
        private int number;
        private String color ;

        {
            // An unset type of 0 maps to an EmptyHolder; an unset color gives a dark grey rank
            // number.
            type = 0;
            color = "#333333";
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BasketBallPlayerRoll.Bean getBean() {
            return bean;
        }

        public void setBean(BasketBallPlayerRoll.Bean bean) {
            this.bean = bean;
        }

        public List<BasketBallPlayerRoll.Bean> getList() {
            return list;
        }

        public void setList(List<BasketBallPlayerRoll.Bean> list) {
            this.list = list;
        }

        /**
         * Converted to text so setText does not take the int as a resource ID. For example, rank 3
         * becomes "3".
         */
        public String getNumber() {
            return String.valueOf(number);
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Called when a "more" row is tapped, with the position and the Bean of that row.
     */
    public interface ClickListener {
        void onMoreClick(int position, Bean bean);
    }
}
