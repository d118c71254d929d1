/*
 * Feeds a RecyclerView with a sectioned list of injured players. Each Bean row carries a type
 * code: getItemViewType passes it to onCreateViewHolder, which picks a title, player, "more" or
 * empty holder, and onBindViewHolder then fills that holder from the same Bean. Rows arrive
 * through refresh, which swaps in the caller's list and redraws every row. While the list is
 * empty, one full-size placeholder row is shown instead. The Context used to build holders is
 * captured when the adapter attaches to its RecyclerView, so attachment has to happen before any
 * holder is created; taps on "more" rows go out through the optional ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballInjuriesRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. refresh stores the caller's list object itself, so later binds read
     * whatever that list holds at the time.
     */
    private List<BasketballInjuriesRollAdapter.Bean> list;
    /**
     * Set in onAttachedToRecyclerView and null before that; every holder constructor and
     * background lookup here reads it.
     */
    private Context context;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<BasketballInjuriesRollAdapter.Bean> getList() {
        return list;
    }

    public BasketballInjuriesRollAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the current rows stay. Because the list starts empty and
     * refresh never installs an empty list, refresh never brings the placeholder back once real
     * rows are shown. Otherwise the whole list is replaced and every row is rebound.
     */
    public void refresh(List<BasketballInjuriesRollAdapter.Bean> data) {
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
        // Type codes come from Bean.type: -1 is the empty-list placeholder, 1 a section title, 2
        // an injured player and 3 a "more" row. Any other code, including the Bean default 0, gets
        // an EmptyHolder.
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else if (viewType == 1) {
            return new RecyclerViewHolder.BasketballInjuriesRollTitleHolder(context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballInjuriesRollHolder(context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.MoreHolder(context, parent);
        } else {
            return new RecyclerViewHolder.EmptyHolder(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no backing Bean, so binding stops before any list.get could run
        // on the empty list.
        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }
        // Holders are recycled, so the plain background is set first; without it a reused holder
        // would keep a rounded background from an earlier top or bottom position. Position 0 then
        // gets the top-rounded variant and the last position the bottom-rounded one. With a single
        // row only the top variant applies, because the first branch wins.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == list.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }
        if (holder instanceof RecyclerViewHolder.BasketballInjuriesRollTitleHolder) {
            ((RecyclerViewHolder.BasketballInjuriesRollTitleHolder) holder).text_title
                    .setText(getList().get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballInjuriesRollHolder) {
            ((RecyclerViewHolder.BasketballInjuriesRollHolder) holder).text_name
                    .setText(getList().get(position).getBean().getName_zh());
            ((RecyclerViewHolder.BasketballInjuriesRollHolder) holder).text_label
                    .setText(getList().get(position).getBean().getTeam_name());
            ((RecyclerViewHolder.BasketballInjuriesRollHolder) holder).text_reason
                    .setText(getList().get(position).getBean().getReason());
            // Maps the numeric status to a label: 1 cannot play, 2 out for the season, 3
            // day-to-day, and any other value unknown. For example, status 2 shows 赛季报销.
            String status;
            switch (getList().get(position).getBean().getStatus()) {
                case 1:
                    status = "无法出场";
                    break;
                case 2:
                    status = "赛季报销";
                    break;
                case 3:
                    status = "每日观察";
                    break;
                default:
                    status = "未知情况";
                    break;
            }
            ((RecyclerViewHolder.BasketballInjuriesRollHolder) holder).text_progress.setText(status);
            XQ.loadImageCircle(context, list.get(position).getBean().getLogo(),
                    ((RecyclerViewHolder.BasketballInjuriesRollHolder) holder).image_avatar, R.mipmap.ic_launcher);
        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            // The click handler is attached only if a listener was set before this row was bound.
            // It reports the position captured at bind time, together with that row's Bean.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(view -> clickListener.onMoreClick(position, getList().get(position)));
            }
        } else if (holder instanceof RecyclerViewHolder.EmptyHolder) {
            ((TextView) holder.itemView).setText("没有受伤球员");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1: full-size placeholder shown when there is no data
        return list.size() == 0 ? -1 : list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one row, so the full-size placeholder chosen by
        // getItemViewType gets drawn.
        return list.size() == 0 ? 1 : list.size();
    }

    /**
     * Row model for every row kind. Title rows read title, player rows read the nested bean, and
     * type selects the layout.
     */
    public static class Bean {
        private String title;
        private int type;
        private BasketBallInjuresRoll.Bean bean;
        private List<BasketBallInjuresRoll.Bean> list;
        private int number;
        private String color ;

        {
            // Defaults apply before any setter. An unset type of 0 lands in the EmptyHolder branch
            // of onCreateViewHolder, and color starts as "#333333".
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

        public BasketBallInjuresRoll.Bean getBean() {
            return bean;
        }

        public void setBean(BasketBallInjuresRoll.Bean bean) {
            this.bean = bean;
        }

        public List<BasketBallInjuresRoll.Bean> getList() {
            return list;
        }

        public void setList(List<BasketBallInjuresRoll.Bean> list) {
            this.list = list;
        }

        /**
         * Returned as text so it can go straight to TextView.setText, whose int overload would
         * treat the number as a string resource ID. For example, 7 becomes "7".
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
     * Receives taps on "more" rows, with the tapped position and that row's Bean.
     */
    public interface ClickListener {
        void onMoreClick(int position, BasketballInjuriesRollAdapter.Bean bean);
    }
}
