/*
 * Feeds a RecyclerView with team rankings in three table styles, each with its own title holder
 * and row holder, plus "more" rows and placeholders. Every Bean carries a type that
 * getItemViewType returns and onCreateViewHolder turns into a holder. onBindViewHolder then copies
 * that Bean's title, or fields of its nested team record, into the holder's views. refresh
 * replaces the row list, and while the list is empty one full-size placeholder row is shown. The
 * Context used for holders is captured on attachment, which must come before holder creation, and
 * taps on "more" rows go to the optional ClickListener.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.utils.XQ;

import java.util.ArrayList;
import java.util.List;

public class BasketballTeamRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, mixing title, team and "more" rows for all three tables. refresh
     * stores the caller's list object itself.
     */
    private List<Bean> list;
    /**
     * Assigned in onAttachedToRecyclerView and null before then; holder constructors and
     * background lookups need it.
     */
    private Context context;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<Bean> getList() {
        return list;
    }

    public BasketballTeamRollAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Null or empty data is ignored, so the current rows stay. A non-empty list replaces them and
     * every row is rebound.
     */
    public void refresh(List<BasketballTeamRollAdapter.Bean> data) {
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
        // -1 is the empty-list placeholder. 1 and 2 are the title and row of the first table, 3
        // and 4 of the second, and 5 and 6 of the third; 7 is a "more" row, and any other code
        // gets an EmptyHolder. Bean starts at type 1, so a Bean whose type is never set shows up
        // as a first-table title.
        if (viewType == -1) {
            return new RecyclerViewHolder.EmptyFullHolder(context, parent);
        } else if (viewType == 1) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder(context, parent);
        } else if (viewType == 2) {
            return new RecyclerViewHolder.BasketballTeamRollRankingOneHolder(context, parent);
        } else if (viewType == 3) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder(context, parent);
        } else if (viewType == 4) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTwoHolder(context, parent);
        } else if (viewType == 5) {
            return new RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder(context, parent);
        } else if (viewType == 6) {
            return new RecyclerViewHolder.BasketballTeamRollRankingThreeHolder(context, parent);
        } else if (viewType == 7) {
            return new RecyclerViewHolder.MoreHolder(context, parent);
        } else {
            return new RecyclerViewHolder.EmptyHolder(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No Bean backs the placeholder, so binding ends before list.get could fail on the empty
        // list.
        if (holder instanceof RecyclerViewHolder.EmptyFullHolder) {
            return;
        }
        // Holders are recycled, so the white background is restored first; otherwise a rounded
        // corner from a previous top or bottom position would stay. Position 0 gets rounded top
        // corners and the last position rounded bottom corners, and a single row counts as the
        // top.
        holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white));
        if (position == 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_top_white));
        } else if (position == list.size() - 1) {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_right_bottom_white));
        }
        // The first- and third-table titles read Bean.title, but the second-table title reads
        // Bean.title_, so second-table title rows need title_ set. All three row kinds color the
        // rank number with Color.parseColor, which throws IllegalArgumentException on an
        // unparseable color, then show the team name. First-table rows add win_lose, win_rate and
        // jinkuang. Second-table rows put win_lose and win_cha (in text_winning_probability),
        // conference and division. Third-table rows add only data.
        if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingTitleOneHolder) holder).text_title
                    .setText(list.get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingOneHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_number
                    .setTextColor(Color.parseColor(list.get(position).getColor()));
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_number
                    .setText(list.get(position).getNumber());
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_name
                    .setText(list.get(position).getBean().getTeam_name());
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_victory_defeat
                    .setText(list.get(position).getBean().getWin_lose());
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_winning_probability
                    .setText(list.get(position).getBean().getWin_rate());
            ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).text_recent_developments
                    .setText(list.get(position).getBean().getJinkuang());
            XQ.loadImageCircle(context, list.get(position).getBean().getTeam_logo(),
                    ((RecyclerViewHolder.BasketballTeamRollRankingOneHolder) holder).image_avatar,
                    R.mipmap.ic_launcher);
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingTitleTwoHolder) holder).text_title
                    .setText(list.get(position).getTitle_());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_number
                    .setTextColor(Color.parseColor(list.get(position).getColor()));
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_number
                    .setText(list.get(position).getNumber());
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_name
                    .setText(list.get(position).getBean().getTeam_name());
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_victory_defeat
                    .setText(list.get(position).getBean().getWin_lose());
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_winning_probability
                    .setText(list.get(position).getBean().getWin_cha());
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_fen_qu_1
                    .setText(list.get(position).getBean().getConference());
            ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).text_fen_qu_2
                    .setText(list.get(position).getBean().getDivision());
            XQ.loadImageCircle(context, list.get(position).getBean().getTeam_logo(),
                    ((RecyclerViewHolder.BasketballTeamRollRankingTwoHolder) holder).image_avatar,
                    R.mipmap.ic_launcher);
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingTitleThreeHolder) holder).text_title
                    .setText(list.get(position).getTitle());
        } else if (holder instanceof RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) {
            ((RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder).text_number
                    .setTextColor(Color.parseColor(list.get(position).getColor()));
            ((RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder).text_number
                    .setText(list.get(position).getNumber());
            ((RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder).text_name
                    .setText(list.get(position).getBean().getTeam_name());
            ((RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder).text_data
                    .setText(list.get(position).getBean().getData());
            XQ.loadImageCircle(context, list.get(position).getBean().getTeam_logo(),
                    ((RecyclerViewHolder.BasketballTeamRollRankingThreeHolder) holder).image_avatar,
                    R.mipmap.ic_launcher);
        } else if (holder instanceof RecyclerViewHolder.MoreHolder) {
            // The click handler is set only when a listener exists at bind time. It reports the
            // position captured at that bind and the matching Bean.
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
        // An empty list still yields one row so the placeholder gets bound.
        return list.size() == 0 ? 1 : list.size();
    }

    /**
     * Row model for all three tables. type picks the holder; title or title_ fills title rows
     * depending on the table; bean, number and color fill team rows.
     */
    public static class Bean {
        private String title;
        private String title_;
        private int type;
        private BasketBallTeamRoll.Bean bean;
        private List<BasketBallTeamRoll.Bean> list;
        private int number;
        private String color ;

        {
            // A fresh Bean defaults to type 1, a first-table title, and to the color "#333333" for
            // its rank number.
            type = 1;
            color = "#333333";
        }

        /**
         * Title text read only by second-table title rows (type 3).
         */
        public String getTitle_() {
            return title_;
        }

        public void setTitle_(String title_) {
            this.title_ = title_;
        }

        /**
         * Given as a String so TextView.setText shows the digits rather than looking up a resource
         * ID. For example, rank 12 becomes "12".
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

        public List<BasketBallTeamRoll.Bean> getList() {
            return list;
        }

        public void setList(List<BasketBallTeamRoll.Bean> list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BasketBallTeamRoll.Bean getBean() {
            return bean;
        }

        public void setBean(BasketBallTeamRoll.Bean bean) {
            this.bean = bean;
        }
    }


    /**
     * Notified when a "more" row is tapped, with the row's position and its Bean.
     */
    public interface ClickListener {
        void onMoreClick(int position, Bean bean);
    }


}
