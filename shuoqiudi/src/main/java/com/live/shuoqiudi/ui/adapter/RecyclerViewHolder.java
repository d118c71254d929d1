/*
 * Groups the view holders for several basketball list screens as static nested classes, mostly as
 * title-and-row pairs plus three placeholder rows. Each constructor inflates its own layout into
 * the given parent with attachToRoot false, so the parent supplies layout parameters while
 * RecyclerView does the attaching. Holders with fields look up their child views once at
 * construction and keep them in package-private fields, so an adapter in this package can bind
 * data without calling findViewById on each bind. The other holders expose only itemView.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

/**
 * Has no members other than its nested classes and is used only as a namespace for them.
 */
public class RecyclerViewHolder {

    // 篮球荣誉
    public static class BasketballHonorRollTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Title row for the honor list; it keeps no child view references, so any binding has to
         * go through itemView.
         */
        public BasketballHonorRollTitleHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_honor_title, viewGroup, false));
        }
    }

    public static class BasketballHonorRollHolder extends RecyclerView.ViewHolder {
        /**
         * Honor entry row from item_basketball_honor, with no cached child views, like its title.
         */
        public BasketballHonorRollHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_honor, viewGroup, false));
        }
    }

    // 篮球薪资
    public static class BasketballSalaryRollTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Salary list title; like the honor pair, both salary holders store nothing beyond
         * itemView.
         */
        public BasketballSalaryRollTitleHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_salary_title, viewGroup, false));
        }
    }

    public static class BasketballSalaryRollHolder extends RecyclerView.ViewHolder {
        /**
         * Salary entry row; the parent passed in is used only for layout parameters, because
         * attachToRoot is false.
         */
        public BasketballSalaryRollHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_salary, viewGroup, false));
        }
    }

    // 篮球选秀
    public static class BasketballDraftRollTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Draft list title from item_basketball_draft_title, with no cached views.
         */
        public BasketballDraftRollTitleHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_draft_title, viewGroup, false));
        }
    }

    public static class BasketballDraftRollHolder extends RecyclerView.ViewHolder {
        public BasketballDraftRollHolder(Context context, ViewGroup viewGroup) {
            // Draft entry row; adding cached fields here would follow the pattern of the player
            // holders below.
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_draft, viewGroup, false));
        }
    }

    // 篮球历史
    public static class BasketballHistoryRollTitleHolder extends RecyclerView.ViewHolder {
        public BasketballHistoryRollTitleHolder(Context context, ViewGroup viewGroup) {
            // History list title, inflated the same way as the other plain titles.
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_history_title, viewGroup, false));
        }
    }

    public static class BasketballHistoryRollHolder extends RecyclerView.ViewHolder {
        public BasketballHistoryRollHolder(Context context, ViewGroup viewGroup) {
            // History entry row with no view fields, so its layout is reached only through
            // itemView.
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_history, viewGroup, false));
        }
    }

    // 篮球球员
    public static class BasketballPlayerRollTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor; it is null if the layout has no view with this id.
         */
        TextView text_title;

        public BasketballPlayerRollTitleHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_player_title, viewGroup, false));

            // The cast throws ClassCastException at construction if text_title is not a TextView,
            // so a mismatched layout fails when the holder is created rather than at bind time.
            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballPlayerRollHolder extends RecyclerView.ViewHolder {
        /**
         * Five text fields and the avatar cover one player line; adapters in this package set them
         * directly on each bind.
         */
        TextView text_number, text_name, text_label, text_team,text_data;
        ImageView image_avatar;

        public BasketballPlayerRollHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_player, viewGroup, false));

            text_number = (TextView) itemView.findViewById(R.id.text_number);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_label = (TextView) itemView.findViewById(R.id.text_label);
            text_team = (TextView) itemView.findViewById(R.id.text_team);
            text_data = (TextView) itemView.findViewById(R.id.text_data);
            // Each lookup runs once per holder, and recycled holders keep these references for
            // their whole life.
            image_avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    // 篮球积分榜
    public static class BasketballTeamRollRankingTitleOneHolder extends RecyclerView.ViewHolder {
        TextView text_title;

        public BasketballTeamRollRankingTitleOneHolder(Context context, ViewGroup viewGroup) {
            // The first of three ranking title holders; they differ only in the layout inflated,
            // and each caches a single text_title.
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_one, viewGroup, false));

            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballTeamRollRankingTitleTwoHolder extends RecyclerView.ViewHolder {
        TextView text_title;

        public BasketballTeamRollRankingTitleTwoHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_two, viewGroup, false));

            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballTeamRollRankingTitleThreeHolder extends RecyclerView.ViewHolder {
        TextView text_title;

        public BasketballTeamRollRankingTitleThreeHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_three, viewGroup, false));

            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballTeamRollRankingOneHolder extends RecyclerView.ViewHolder {
        /**
         * Number, name and avatar as in the other ranking rows, plus text_victory_defeat,
         * text_winning_probability and text_recent_developments.
         */
        TextView text_number, text_name, text_victory_defeat, text_winning_probability,text_recent_developments;
        ImageView image_avatar;

        public BasketballTeamRollRankingOneHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_one, viewGroup, false));

            text_number = (TextView) itemView.findViewById(R.id.text_number);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_victory_defeat = (TextView) itemView.findViewById(R.id.text_victory_defeat);
            text_winning_probability = (TextView) itemView.findViewById(R.id.text_winning_probability);
            text_recent_developments = (TextView) itemView.findViewById(R.id.text_recent_developments);
            image_avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    public static class BasketballTeamRollRankingTwoHolder extends RecyclerView.ViewHolder {
        /**
         * Differs from the first ranking row by replacing text_recent_developments with
         * text_fen_qu_1 and text_fen_qu_2.
         */
        TextView text_number, text_name, text_victory_defeat, text_winning_probability, text_fen_qu_1, text_fen_qu_2;
        ImageView image_avatar;

        public BasketballTeamRollRankingTwoHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_two, viewGroup, false));

            text_number = (TextView) itemView.findViewById(R.id.text_number);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_victory_defeat = (TextView) itemView.findViewById(R.id.text_victory_defeat);
            text_winning_probability = (TextView) itemView.findViewById(R.id.text_winning_probability);
            text_fen_qu_1 = (TextView) itemView.findViewById(R.id.text_fen_qu_1);
            text_fen_qu_2 = (TextView) itemView.findViewById(R.id.text_fen_qu_2);
            image_avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    public static class BasketballTeamRollRankingThreeHolder extends RecyclerView.ViewHolder {
        /**
         * The smallest ranking row: number, name and a single text_data column next to the avatar.
         */
        TextView text_number, text_name, text_data;
        ImageView image_avatar;

        public BasketballTeamRollRankingThreeHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_three, viewGroup, false));

            text_number = (TextView) itemView.findViewById(R.id.text_number);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_data = (TextView) itemView.findViewById(R.id.text_data);
            image_avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    // 伤病
    public static class BasketballInjuriesRollTitleHolder extends RecyclerView.ViewHolder {
        TextView text_title;

        public BasketballInjuriesRollTitleHolder(Context context, ViewGroup viewGroup) {
            // Injuries title, caching text_title like the player and ranking titles.
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_injuries_title, viewGroup, false));

            text_title = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballInjuriesRollHolder extends RecyclerView.ViewHolder {
        /**
         * Unlike the player row, the injury row has no number or team field; it caches name,
         * label, reason, progress and avatar instead.
         */
        TextView text_name, text_label, text_reason, text_progress;
        ImageView image_avatar;

        public BasketballInjuriesRollHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_injuries, viewGroup, false));

            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_label = (TextView) itemView.findViewById(R.id.text_label);
            text_reason = (TextView) itemView.findViewById(R.id.text_reason);
            text_progress = (TextView) itemView.findViewById(R.id.text_progress);
            image_avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    //---------------------------------------------

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        /**
         * Placeholder row inflated from item_empty, with no cached views.
         */
        public EmptyHolder(Context context, ViewGroup viewGroup) {
            super(LayoutInflater.from(context).inflate(R.layout.item_empty, viewGroup, false));
        }
    }

    public static class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(Context context, ViewGroup viewGroup) {
            // Row inflated from item_more, holding only itemView.
            super(LayoutInflater.from(context).inflate(R.layout.item_more, viewGroup, false));
        }
    }

    public static class EmptyFullHolder extends RecyclerView.ViewHolder {

        public EmptyFullHolder(Context context, ViewGroup viewGroup) {
            // Built like EmptyHolder but from item_empty_full; which placeholder a list shows is
            // left to the adapter using it.
            super(LayoutInflater.from(context).inflate(R.layout.item_empty_full, viewGroup, false));
        }
    }


}
