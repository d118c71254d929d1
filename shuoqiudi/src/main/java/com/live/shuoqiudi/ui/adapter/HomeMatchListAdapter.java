/*
 * Binds match items into a RecyclerView list, showing one of three cards that share a single item
 * layout. Items with status above 1 (other than type 3) get the finished-match card; every other
 * item gets the status card or the odds card, depending on switchType. Each bind fills the chosen
 * card, rebuilds the dynamic live-link rows and the odds or quarter-score rows, and sets a
 * date-header visibility and a sticky tag on item_view from the previous item's matchDay.
 * handleItemMatchVideoLive2 builds the live-link entries and spreads them over a main row and an
 * overflow row. setFlickerAnimation supplies the blinking time indicator, and isPastDate is a
 * standalone static date check.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.enums.MatchStatus;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.activity.ActivityVideo;
import com.live.shuoqiudi.utils.SharedPreferencesUtil;
import com.live.shuoqiudi.utils.XQ;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * 首页赛事列表数据
 */
public class HomeMatchListAdapter extends BaseRecyclerAdapter<MatchEntry> {
    //首个粘性条目
    public static final int FIRST_STICKY_VIEW = 1;
    //含有粘性条目
    public static final int HAS_STICKY_VIEW = 2;
    //不是粘性条目
    public static final int NONE_STICKY_VIEW = 3;
    /**
     * 0 selects the status card and 1 the 平博 odds card. The initial value comes from the stored
     * "SWITCH_SCORE_INDEX" preference, defaulting to 0.
     */
    private int switchType = SharedPreferencesUtil.getInt(XQ.getApplication().getApplicationContext(), "SWITCH_SCORE_INDEX",0);//默认是状态 0状态 1平博
    /**
     * Held for the whole adapter's life and used for inflating live-link views, loading the rotate
     * animation, creating the dynamic TextViews and LinearLayouts, and resolving colour resources.
     */
    private Context context;

    public HomeMatchListAdapter(Context context) {
        // One item layout contains card_view, index_card_view and before_card_view together. Every
        // bind makes one of them visible and hides the other two.
        super(R.layout.layout_item_cat_list_h5);
        this.context = context;
    }

    /**
     * Changing the mode rebinds every row, since each card type is chosen at bind time.
     */
    public void setSwitchType(int switchType) {
        this.switchType = switchType;
        // Logged so the active mode can be traced when rows are rebound.
        Timber.d("switchType=" + switchType);
        notifyDataSetChanged();
    }
    /** Whether pinned (hot) matches are marked; the search lists don't mark them. */
    private boolean needTop = true;
    /** Whether the day headers show. */
    private boolean showDate = true;

    public void setNeedTop(boolean needTop) {
        // There is no notify call here, so a change shows only on rows bound after it.
        this.needTop = needTop;
    }

    public void setShowDate(boolean showDate) {
        // Like setNeedTop, this does not rebind; showDate is read at the end of each
        // onBindViewHolder.
        this.showDate = showDate;
    }
    private ArrayList<Integer> ids;
    /**
     * The ids list is stored and all rows are rebound. The list itself is not read during binding.
     */
    public void wsNotify(ArrayList<Integer> ids) {
        // The list reference is kept as given, and the full rebind redraws every visible row from
        // its current model fields.
        this.ids = ids;
        notifyDataSetChanged();
    }
    int clo = 0;
    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, final MatchEntry model, final int position) {
        // Past-dated matches use the before_card_view layout unless type is 3, so Olympic
        // sub-events always use the live/upcoming layouts.
        if (model.status > 1 && model.type!=3) {//早于今日且不是奥运小项的赛事
            // This branch fills only the before_card_view widgets (ids ending in 3); the other two
            // cards are hidden so that a recycled row never shows two cards.
            Timber.d("该日期早于今日");
            // These are hidden on every pass through this branch because the view may be recycled
            // from a row that showed one of them.
            holder.gone(R.id.card_view);
            holder.gone(R.id.index_card_view);
            holder.visible(R.id.before_card_view);
            holder.text(R.id.team_left3, model.hteam_name);
            holder.text(R.id.team_right3, model.ateam_name);
            // A null logo falls back to the Olympic icon for type 3 and to the launcher icon
            // otherwise. An empty logo always uses the launcher icon.
            if (model.hteam_logo != null) {
                // A non-empty logo string is loaded as an image URL through imageUrl; the local
                // resource fallbacks apply only when it is null or empty.
                if (!ExampleUtil.isEmpty(model.hteam_logo)) {
                    holder.imageUrl(R.id.team_left_logo3, model.hteam_logo);
                } else{
                    holder.image(R.id.team_left_logo3, R.mipmap.ic_launcher);
                }
            }else{
                if(model.type==3){
                    holder.image(R.id.team_left_logo3, R.mipmap.icon_olympic);
                }else {
                    holder.image(R.id.team_left_logo3, R.mipmap.ic_launcher);
                }
            }
            if (model.ateam_logo != null) {
                if (!ExampleUtil.isEmpty(model.ateam_logo)) {
                    holder.imageUrl(R.id.team_right_logo3, model.ateam_logo);
                } else {
                    holder.image(R.id.team_right_logo3, R.mipmap.ic_launcher);
                }
            }else{
                if(model.type==3){
                    holder.image(R.id.team_right_logo3, R.mipmap.icon_olympic);
                }else {
                    holder.image(R.id.team_right_logo3, R.mipmap.ic_launcher);
                }
            }
            // matchHour and matchDay are shown as given, with no formatting in this adapter.
            holder.text(R.id.match_hour3, model.matchHour);
            holder.text(R.id.match_day, model.matchDay);
            if (model.title != null) {//第三方联赛可能无title为null，过滤数据
                // A non-empty title is added in parentheses after the league name; with name "A"
                // and title "B" the status line reads "A(B)".
                if (!ExampleUtil.isEmpty(model.title)) {
                    holder.text(R.id.match_status3, model.name + "(" + model.title + ")");
                } else {
                    holder.text(R.id.match_status3, model.name);
                }
            } else {
                holder.text(R.id.match_status3, model.name);
            }

            if (!TextUtils.isEmpty(model.score)) {
                // The score is expected as "home-away", for example "2-1". Both halves must parse
                // as integers. A draw such as "1-1" takes the else branch, which marks the lower
                // row.
                String[] split = model.score.split("-");
                holder.text(R.id.match_score3_top, split[0]);
                holder.text(R.id.match_score3_bot, split[1]);
                if (Integer.parseInt(split[0]) > Integer.parseInt(split[1])) {
                    holder.visible(R.id.view_top_indicator);
                    // INVISIBLE rather than GONE keeps the hidden indicator's space in the layout.
                    // Both indicators are set on every scored bind, so a recycled view never shows
                    // both at once.
                    holder.getView(R.id.view_down_indicator).setVisibility(View.INVISIBLE);
                    holder.textColorId(R.id.match_score3_top, R.color.tv_indicator_deep);
                    holder.textColorId(R.id.match_score3_bot, R.color.tv_indicator_shallow);
                } else {
                    holder.visible(R.id.view_down_indicator);
                    holder.getView(R.id.view_top_indicator).setVisibility(View.INVISIBLE);
                    holder.textColorId(R.id.match_score3_top, R.color.tv_indicator_shallow);
                    holder.textColorId(R.id.match_score3_bot, R.color.tv_indicator_deep);
                }
            }


            // The label is chosen by the same video_url test that the click handler below repeats.
            if (!ExampleUtil.isEmpty(model.video_url)) {
                holder.text(R.id.iv_paly_back, "回放");
            } else {
                holder.text(R.id.iv_paly_back, "暂无");
            }


            // setOnClickListener replaces any listener left on a recycled view, so only the newest
            // bind's handler is active.
            holder.getView(R.id.before_card_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again by the position captured at bind time rather
                    // than the bound model. The click opens whatever item sits at that index when
                    // clicked.
                    MatchEntry model = getItem(position);
                    if (!ExampleUtil.isEmpty(model.video_url)) {
                        Timber.e("video_url=======================" + model.video_url);
                        // The third argument is null here; the live-link entries pass their link
                        // name in that position.
                        ActivityVideo.launch(model.type, model.id, null, model.video_url);
                    } else {
                        // With no replay URL, the "暂无" text is passed as the fourth argument.
                        ActivityVideo.launch(model.type, model.id, null, "暂无");
                    }
                }
            });

        } else {

            if (switchType == 0) {
                // Status mode shows card_view and hides the other two cards for the same recycling
                // reason as above.
                holder.visible(R.id.card_view);
                holder.gone(R.id.index_card_view);
                holder.gone(R.id.before_card_view);
                holder.text(R.id.team_left, model.hteam_name);
                holder.text(R.id.team_right, model.ateam_name);
                // Same null and empty logo fallbacks as the finished-match card, applied to the
                // status-card ids.
                if (model.hteam_logo != null) {
                    if (!ExampleUtil.isEmpty(model.hteam_logo)) {
                        holder.imageUrl(R.id.team_left_logo, model.hteam_logo);
                    } else{
                        holder.image(R.id.team_left_logo, R.mipmap.ic_launcher);
                    }
                }else{
                    if(model.type==3){
                        holder.image(R.id.team_left_logo, R.mipmap.icon_olympic);
                    }else {
                        holder.image(R.id.team_left_logo, R.mipmap.ic_launcher);
                    }
                }
                if (model.ateam_logo != null) {
                    if (!ExampleUtil.isEmpty(model.ateam_logo)) {
                        holder.imageUrl(R.id.team_right_logo, model.ateam_logo);
                    } else {
                        holder.image(R.id.team_right_logo, R.mipmap.ic_launcher);
                    }
                }else{
                    if(model.type==3){
                        holder.image(R.id.team_right_logo, R.mipmap.icon_olympic);
                    }else {
                        holder.image(R.id.team_right_logo, R.mipmap.ic_launcher);
                    }
                }


                // status_up_name is displayed as the match status text.
                holder.text(R.id.match_status, model.status_up_name);
                // Not-started matches and matches with a null score both show "VS". Otherwise a
                // non-empty score string is shown unchanged, such as "2-1".
                if (MatchStatus.UN_START == model.matchStatus) {
                    holder.text(R.id.match_score, "VS");
                } else if (model.score != null) {//比分可能为null，过滤数据
                    if (!ExampleUtil.isEmpty(model.score)) {
                        holder.text(R.id.match_score, model.score);
                    }
                } else {
                    holder.text(R.id.match_score, "VS");
                }
                // The time text is written as given.
                holder.text(R.id.time, model.time);
                holder.text(R.id.match_day, model.matchDay);
                if (model.title != null) {//第三方联赛可能无title为null，过滤数据
                    if (!ExampleUtil.isEmpty(model.title)) {
                        // The hour line combines matchHour, a space, the league name and the
                        // optional title in parentheses, such as "<hour> A(B)".
                        holder.text(R.id.match_hour, model.matchHour + " " + model.name + "(" + model.title + ")");
                    } else {
                        holder.text(R.id.match_hour, model.matchHour + " " + model.name);
                    }
                } else {
                    holder.text(R.id.match_hour, model.matchHour + " " + model.name);
                }


                //可滚动直播、动画Ui
                LinearLayout root_live_video = (LinearLayout) holder.getView(R.id.root_live_video);
                // supplement is the overflow row for live links beyond the fifth; see
                // handleItemMatchVideoLive2.
                LinearLayout supplement = (LinearLayout) holder.getView(R.id.supplement);
                // The views are recycled, so dynamically added live-link views are cleared before
                // each bind to avoid duplicating entries from an earlier match.
                root_live_video.removeAllViews();
                supplement.removeAllViews();
                // Each link is passed with its list index k, which decides whether it lands in the
                // main row or in supplement.
                if (model.showLiveVideo || model.showLiveAnim) {
                    // When a flag is set but the list is null, no entry is added at all, not even
                    // the placeholder.
                    if (model.allLiveUrlList != null) {
                        for (int k = 0; k < model.allLiveUrlList.size(); k++) {
                            MatchEntry.LiveUrl liveUrl = model.allLiveUrlList.get(k);
                            handleItemMatchVideoLive2(model, liveUrl, root_live_video, supplement, k);
                        }
                    }
                } else {
                    // When neither video nor animation is offered, one placeholder entry with a
                    // null link is added. It shows "暂无更多信号" with the icon hidden.
                    handleItemMatchVideoLive2(model, null, root_live_video, supplement, 0);
                }

                View match_top_cel = holder.getView(R.id.rl_match_top);
                TextView match_hour = (TextView) holder.getView(R.id.match_hour);
                // A hot match gets a blue rounded header background and the animated hot icon in
                // place of the divider line; other matches get the white background and the
                // divider.
                if (needTop && model.showHot) {
                    holder.visible(R.id.match_hot);
                    holder.invisible(R.id.match_line);
                    match_top_cel.setBackgroundResource(R.drawable.bg_common_blue_corner_top);

                    ImageView match_hot = (ImageView) holder.getView(R.id.match_hot);
                    // The hot-match icon's drawable must be an AnimationDrawable, or this cast
                    // fails.
                    AnimationDrawable hot_match_anim = (AnimationDrawable) match_hot.getDrawable();
                    // The icon animation is started on every bind that shows a hot match.
                    hot_match_anim.start();
                } else {
                    holder.gone(R.id.match_hot);
                    holder.visible(R.id.match_line);
                    match_top_cel.setBackgroundResource(R.drawable.bg_common_white_corner_top);
                }

                // Football (type 1) shows the corner and half-time texts only once the match has
                // started; status_up 1 hides both.
                if (1 == model.type) {//足球
                    holder.image(R.id.match_type_logo, R.mipmap.ic_default_football);//默认设为类型为1（足球）的图片
                    if (model.status_up == 1) {//未开赛
                        holder.gone(R.id.tv_half_score);
                        holder.gone(R.id.tv_corner_score);
                    } else {
                        holder.visible(R.id.tv_half_score);
                        holder.visible(R.id.tv_corner_score);
                        // Each text is set only when its field is non-empty, with the prefixes
                        // "角:" and "半:", so a corner value of "5" reads "角:5".
                        if (!TextUtils.isEmpty(model.jiaoqiu)) {
                            holder.text(R.id.tv_corner_score, "角:" + model.jiaoqiu);
                        }
                        if (!TextUtils.isEmpty(model.banchan)) {
                            holder.text(R.id.tv_half_score, "半:" + model.banchan);
                        }
                    }

                } else if (2 == model.type) {//篮球
                    // Basketball hides the football-only texts and uses the basketball type icon.
                    holder.gone(R.id.tv_half_score);
                    holder.gone(R.id.tv_corner_score);
                    holder.image(R.id.match_type_logo, R.mipmap.ic_default_basketball);//默认设为类型为2（篮球）的图片
                } else if (3 == model.type) {//奥运小项
                    holder.gone(R.id.tv_half_score);
                    holder.gone(R.id.tv_corner_score);
                    holder.image(R.id.match_type_logo, R.mipmap.icon_olympic);//默认设为类型为3（奥运小项）的图片
                }

                // The type icon doubles as a spinner for matches in progress.
                ImageView iv_match_type_logo = (ImageView) holder.getView(R.id.match_type_logo);
                //进行中则转转
                if (MatchStatus.MATCHING == model.matchStatus) {
                    // The rotation runs only for matches in progress. A recycled view that earlier
                    // rotated is cleared in the else branch.
                    iv_match_type_logo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate));
                    // The timeline marker is shown and set blinking only while the match is in
                    // progress.
                    holder.visible(R.id.img_time_line);
                    setFlickerAnimation(holder.getView(R.id.img_time_line));

                } else {
                    // Both animations are cleared so that a view recycled from an in-progress
                    // match stops rotating and blinking.
                    iv_match_type_logo.clearAnimation();
                    holder.getView(R.id.img_time_line).clearAnimation();
                    holder.gone(R.id.img_time_line);
                    // For types 2 and 3 the type icon and hidden score texts are set again here.
                    // Type 1 keeps what the block above set.
                    if (2 == model.type) {//篮球
                        holder.gone(R.id.tv_half_score);
                        holder.gone(R.id.tv_corner_score);
                        holder.image(R.id.match_type_logo, R.mipmap.ic_default_basketball);//默认设为类型为2（篮球）的图片
                    } else if (3 == model.type) {//奥运小项
                        holder.gone(R.id.tv_half_score);
                        holder.gone(R.id.tv_corner_score);
                        holder.image(R.id.match_type_logo, R.mipmap.icon_olympic);//默认设为类型为3（奥运小项）的图片
                    }

                }

            } else if (switchType == 1) {//平博模式
                // Odds mode shows index_card_view and fills the ids ending in 2.
                holder.visible(R.id.index_card_view);
                holder.gone(R.id.card_view);
                holder.gone(R.id.before_card_view);

                holder.text(R.id.team_left2, model.hteam_name);//主队
                holder.text(R.id.team_right2, model.ateam_name);//客队

                // Logos are passed straight to imageUrl, without the null and empty fallbacks the
                // other two cards apply.
                holder.imageUrl(R.id.team_left_logo2, model.hteam_logo);//主队logo
                holder.imageUrl(R.id.team_right_logo2, model.ateam_logo);//客队logo

                holder.text(R.id.match_hour2, model.matchHour);//未开赛比赛比赛时间
                // A marked hot match hides the league name in this card and shows the hot icon
                // below instead.
                if (needTop && model.showHot) {
                    holder.gone(R.id.match_status2);//热门赛事设置
                } else {
                    holder.text(R.id.match_status2, model.name);
                }
                holder.text(R.id.match_day, model.matchDay);//比赛时间
                holder.text(R.id.match_hour, model.matchHour + " " + model.name);//进行中

                // This is the same "home-away" score format as the finished-match card.
                if (!TextUtils.isEmpty(model.score)) {
                    // Same "home-away" format as the finished-match card, but only the text is set
                    // here; no comparison is made.
                    String[] split = model.score.split("-");
                    holder.text(R.id.match_score2_top, split[0]);
                    holder.text(R.id.match_score2_bot, split[1]);
                }


                // As in the status card, the hot icon's drawable is cast to AnimationDrawable and
                // started.
                if (needTop && model.showHot) {
                    holder.visible(R.id.match_hot2);
                    ImageView match_hot2 = (ImageView) holder.getView(R.id.match_hot2);
                    AnimationDrawable hot_match_anim2 = (AnimationDrawable) match_hot2.getDrawable();
                    hot_match_anim2.start();
                } else {
                    holder.gone(R.id.match_hot2);
                }
                //可滚动直播、动画Ui
                LinearLayout root_live_video2 = (LinearLayout) holder.getView(R.id.root_live_video2);
                LinearLayout supplement2 = (LinearLayout) holder.getView(R.id.supplement2);
                root_live_video2.removeAllViews();
                supplement2.removeAllViews();

                // The placeholder rule is the same: one disabled "暂无更多信号" entry when neither video
                // nor animation is offered.
                if (model.showLiveVideo || model.showLiveAnim) {
                    if (model.allLiveUrlList != null) {
                        for (int k = 0; k < model.allLiveUrlList.size(); k++) {
                            MatchEntry.LiveUrl liveUrl = model.allLiveUrlList.get(k);
                            handleItemMatchVideoLive2(model, liveUrl, root_live_video2, supplement2, k);
                        }
                    }
                } else {
                    handleItemMatchVideoLive2(model, null, root_live_video2, supplement2, 0);
                }


                LinearLayout ll_parent_content = (LinearLayout) holder.getView(R.id.ll_parent_content);
                // Odds or quarter-score rows are rebuilt from scratch on each bind, for the same
                // recycling reason as the live-link rows.
                ll_parent_content.removeAllViews();
                ll_parent_content.setGravity(Gravity.CENTER);
                // Football builds a 3×3 grid of odds. Every other type builds two rows of a line
                // cell plus four quarter scores.
                if (model.type == 1) {
                    holder.visible(R.id.view_space);
                    // Before kick-off the half-time, time and corner titles are hidden.
                    if (model.status_up == 1) {//未开赛
                        holder.gone(R.id.tv_title1);
                        holder.gone(R.id.color_title);
                        holder.gone(R.id.tv_title2);
                    } else {
                        holder.visible(R.id.tv_title1);
                        holder.visible(R.id.color_title);
                        holder.visible(R.id.tv_title2);
                        // The blinking timeline marker follows whether model.time has text; an
                        // empty time clears and hides it.
                        if (!ExampleUtil.isEmpty(model.time)) {
                            holder.visible(R.id.img_time_line2);
                            setFlickerAnimation(holder.getView(R.id.img_time_line2));
                            Timber.d("model.time=" + model.time);
                        } else {
                            holder.getView(R.id.img_time_line2).clearAnimation();
                            holder.gone(R.id.img_time_line2);
                            Timber.d("model.time为空");
                        }
                        // A missing half-time score is shown as "半:0-0"; the time and corner texts
                        // are written either way.
                        if (!TextUtils.isEmpty(model.banchan)) {
                            holder.text(R.id.tv_title1, "半:" + model.banchan);
                            holder.text(R.id.color_title, model.time);
                            holder.text(R.id.tv_title2, "角:" + model.jiaoqiu);
                        } else {
                            holder.text(R.id.tv_title1, "半:" + "0" + "-" + "0");
                            holder.text(R.id.color_title, model.time);
                            holder.text(R.id.tv_title2, "角:" + model.jiaoqiu);
                        }
                    }


                    // Empty arrays mean a missing odds string leaves that row's three cells blank
                    // instead of failing.
                    String[] guanDouele = new String[0];
                    String[] guanDouth = new String[0];
                    String[] guanBigSmll = new String[0];

                    // Each odds string is split on commas into up to three columns. For example
                    // "0.85,0.5,1.02" fills the three cells of its row in that order.
                    if (!TextUtils.isEmpty(model.yazhi_jishi)) {
                        guanDouele = model.yazhi_jishi.split(",");
                    }
                    if (!TextUtils.isEmpty(model.ouzhi_jishi)) {
                        guanDouth = model.ouzhi_jishi.split(",");
                    }
                    if (!TextUtils.isEmpty(model.daxiao_jishi)) {
                        guanBigSmll = model.daxiao_jishi.split(",");
                    }

                    // The rows are j = 0 Asian handicap, j = 1 European odds and j = 2 over/under,
                    // each with three cells k = 0..2.
                    for (int j = 0; j < 3; j++) {
                        LinearLayout lin = new LinearLayout(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lin.setLayoutParams(params);
                        lin.setOrientation(LinearLayout.HORIZONTAL);
                        lin.setGravity(Gravity.CENTER);
                        for (int k = 0; k < 3; k++) {
                            TextView textView = new TextView(context);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Layout margins are in pixels, so this 28 is not scaled by screen
                            // density.
                            params2.leftMargin = 28;
                            textView.setLayoutParams(params2);
                            textView.setTextColor(context.getResources().getColor(R.color.black));
                            textView.setTextSize(12);
                            if (j == 0) {//亚盘
                                if (guanDouele.length > k) {
                                    // Column k of the split string is read for each cell; a cell
                                    // stays blank when the string has fewer than k + 1
                                    // comma-separated parts. Each part must parse as a
                                    // BigDecimal.
                                    String yazhiShow = new BigDecimal(guanDouele[k]).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                                    // The part is rounded half-up to two places, then turned into
                                    // a double and a string, and then formatted with %.2f, which
                                    // restores trailing zeros. For example "0.9" gives 0.90, then
                                    // 0.9, then "0.90". Exact BigDecimal rounding turns "1.005"
                                    // into "1.01". String.format uses the default locale's decimal
                                    // separator.
                                    textView.setText(String.format("%.2f", Double.valueOf(yazhiShow)));
                                }
                            } else if (j == 1) {//欧盘
                                if (guanDouth.length > k) {
                                    // European odds go through the same round-then-format chain as
                                    // the handicap row.
                                    String ouzhiShow = new BigDecimal(guanDouth[k]).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";

                                    textView.setText(String.format("%.2f", Double.valueOf(ouzhiShow)));
                                }
                            } else {//大小
                                if (guanBigSmll.length > k) {

                                    // Over/under values use the same chain; each part must be
                                    // numeric.
                                    String daxiao = new BigDecimal(guanBigSmll[k]).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                                    textView.setText(String.format("%.2f", Double.valueOf(daxiao)));
                                }
                            }
                            lin.addView(textView);
                        }
                        ll_parent_content.addView(lin);
                    }

                } else {

                    // Non-football cards drop the spacer and the half-time title, and put the
                    // league name and status into tv_title2.
                    holder.gone(R.id.view_space);
                    holder.gone(R.id.tv_title1);
                    holder.text(R.id.tv_title2, model.name + "  " + model.status_up_name);
                    // Not-started matches hide both the time text and its blinking marker.
                    if (model.status_up == 1) {//未开赛
                        holder.gone(R.id.color_title);
                        holder.gone(R.id.img_time_line2);
                    } else {
                        if (!ExampleUtil.isEmpty(model.time)) {
                            holder.text(R.id.color_title, model.time);
                            holder.visible(R.id.color_title);
                        }
                        // Visibility is read from the recycled view, not derived from model.time.
                        // An empty time keeps whatever state color_title had from its previous
                        // bind.
                        if (holder.getView(R.id.color_title).getVisibility() == View.VISIBLE) {
                            holder.visible(R.id.img_time_line2);
                            setFlickerAnimation(holder.getView(R.id.img_time_line2));
                            Timber.d("model.time=" + model.time);
                        } else {
                            holder.getView(R.id.img_time_line2).clearAnimation();
                            holder.gone(R.id.img_time_line2);
                            Timber.d("model.time为空");
                        }
                    }

                    // Only the live handicap string is used here, as a single value with no comma
                    // split.
                    String guanDouele = ExampleUtil.isEmpty(model.yazhi_jishi) ? "" : model.yazhi_jishi;
                    // Sentinels: 100 means no line, 0 means closed, 1 means positive and -1 means
                    // zero or negative.
                    int up_down = 100;
                    if (!TextUtils.isEmpty(guanDouele)) {
                        if (guanDouele.contains("封")) {
                            up_down = 0;
                        } else {
                            // The whole string must parse as a BigDecimal, for example "2.5",
                            // which compares above zero and gives up_down 1.
                            BigDecimal bigDecimal = new BigDecimal(guanDouele);
                            int result = bigDecimal.compareTo(BigDecimal.ZERO);
                            // BigDecimal.compareTo returns -1, 0 or 1. A zero line therefore falls
                            // to -1 like a negative one. The value must be numeric unless it
                            // contains "封", which means a closed market (封盘).
                            if (result == 1) {
                                up_down = 1;
                            } else {
                                up_down = -1;
                            }
                        }
                    }

                    // The basketball-style score block is drawn only when both quarter lists exist
                    // and are non-empty; otherwise the container stays empty.
                    if (model.home_score_xiaojie != null && model.away_score_xiaojie != null) {
                        if (model.home_score_xiaojie.size() > 0 && model.away_score_xiaojie.size() > 0) {
                            // Row j = 0 is the home side and row j = 1 is the away side. Each has
                            // five cells: the handicap cell at k = 0 and quarter scores at k =
                            // 1..4.
                            for (int j = 0; j < 2; j++) {
                                LinearLayout lin = new LinearLayout(context);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lin.setLayoutParams(params);
                                lin.setOrientation(LinearLayout.HORIZONTAL);
                                lin.setGravity(Gravity.CENTER);
                                for (int k = 0; k < 5; k++) {
                                    TextView textView = new TextView(context);
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // A 20-pixel left margin is used here, narrower than the 28 in
                                    // the football grid, since each row holds five cells.
                                    params2.leftMargin = 20;
                                    textView.setLayoutParams(params2);
                                    textView.setTextColor(context.getResources().getColor(R.color.black));
                                    textView.setTextSize(12);
                                    if (j == 0) {
                                        if (k == 0) {
                                            if (!TextUtils.isEmpty(guanDouele)) {
                                                // In the home row the cell is orange when up_down is
                                                // 1 and hidden but kept in layout when it is -1. The
                                                // away row below does the reverse, so only one side
                                                // shows the line.
                                                if (up_down == 0) {
                                                    textView.setText("封盘");
                                                } else if (up_down == 1) {
                                                    textView.setText(guanDouele);
                                                    textView.setTextColor(Color.parseColor("#F97522"));
                                                } else if (up_down == -1) {
                                                    textView.setText(guanDouele);
                                                    textView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    textView.setText("");
                                                }
                                            } else {
                                                textView.setText("");
                                            }
                                        } else {
                                            // Cells k = 1..4 read quarter scores at index 0..3.
                                            // Both home_score_xiaojie and away_score_xiaojie need
                                            // at least four entries once the outer size check
                                            // passes.
                                            textView.setText("" + String.valueOf(model.home_score_xiaojie.get(k - 1)));//比分小节分
                                        }
                                    } else {
                                        // The away row's line cell mirrors the home row: the
                                        // orange line when up_down is -1, and an invisible cell
                                        // when it is 1.
                                        if (k == 0) {
                                            if (!TextUtils.isEmpty(guanDouele)) {
                                                if (up_down == 0) {
                                                    textView.setText("封盘");
                                                } else if (up_down == -1) {
                                                    textView.setText(guanDouele);
                                                    textView.setTextColor(Color.parseColor("#F97522"));
                                                } else if (up_down == 1) {
                                                    textView.setText(guanDouele);
                                                    textView.setVisibility(View.INVISIBLE);
                                                } else {
                                                    textView.setText("");
                                                }
                                            } else {
                                                textView.setText("");
                                            }
                                        } else {
                                            // Away quarter scores are read by the same k - 1 index
                                            // as the home row.
                                            textView.setText("" + String.valueOf(model.away_score_xiaojie.get(k - 1)));//比分小节分
                                        }
                                    }

                                    lin.addView(textView);
                                }
                                ll_parent_content.addView(lin);
                            }
                        }
                    }


                }


            }
        }

        // The first position always shows its date header and is tagged as the first sticky view.
        if (position == 0) {//首个粘性条目
            holder.getView(R.id.time_container).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_view).setTag(FIRST_STICKY_VIEW);
        } else {
            String matchDay = model.matchDay;
            // Stickiness depends on the previous item's matchDay. An item shows its date header
            // when its day differs from the one above it, and the first item always shows one. The
            // tag is read back as FIRST_STICKY_VIEW, HAS_STICKY_VIEW or NONE_STICKY_VIEW.
            String lastMatchDay = getItem(position - 1).matchDay;
            // TextUtils.equals treats two null days as equal, so consecutive items with no
            // matchDay share one header.
            if (!TextUtils.equals(matchDay, lastMatchDay)) {//含有粘性条目
                holder.getView(R.id.time_container).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_view).setTag(HAS_STICKY_VIEW);
            } else {//普通条目
                holder.getView(R.id.time_container).setVisibility(View.GONE);
                holder.getView(R.id.item_view).setTag(NONE_STICKY_VIEW);
            }
        }
        // Turning dates off hides the header after the tag is set, so item_view's tag still
        // reflects day changes.
        if (!showDate) {
            holder.getView(R.id.time_container).setVisibility(View.GONE);
        }
        // The day string is also stored as content description, so it can be read from the view
        // without the model.
        holder.getView(R.id.item_view).setContentDescription(model.matchDay);


        // Both card listeners are set on every bind, even for a card that is hidden. Each reopens
        // the item at the bound position with a null link name and an empty fourth argument.
        holder.getView(R.id.card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchEntry model = getItem(position);
                Timber.e("点击了model=" + model);
                ActivityVideo.launch(model.type, model.id, null, "");
            }
        });
        holder.getView(R.id.index_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchEntry model = getItem(position);
                Timber.e("点击了model=" + model);
                ActivityVideo.launch(model.type, model.id, null, "");
            }
        });


    }

    /**
     * This builds one live-link entry twice, once for the main row and once for the overflow row.
     * Only one of the two is attached, chosen by k. A null liveUrl produces the disabled
     * placeholder.
     */
    void handleItemMatchVideoLive2(MatchEntry model, MatchEntry.LiveUrl liveUrl, LinearLayout root_live_video, LinearLayout supplement, int k) {
        // Both views are inflated with attachToRoot false, so each gets its parent's layout params
        // without being attached. Only one is added at the end.
        View live_TV = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_cat_list_h5_live, root_live_video, false);
        View supplementTV = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_cat_list_h5_live, supplement, false);
        // The main-row and overflow-row views come from the same layout, so they share view ids
        // and are filled in parallel.
        TextView tv_live_video = live_TV.findViewById(R.id.tv_live_video);
        ImageView iv_live_video = live_TV.findViewById(R.id.iv_live_video);

        TextView tv_live_video1 = supplementTV.findViewById(R.id.tv_live_video);
        ImageView iv_live_video1 = supplementTV.findViewById(R.id.iv_live_video);

        if (liveUrl != null) {
            String name = liveUrl.name;
            tv_live_video.setText(name);
            tv_live_video1.setText(name);
            // Any exception while picking icons is caught and logged. A null name, for example,
            // fails at contains; the entry still keeps its text and goes on to the click setup
            // below.
            try {
                // Names containing "动画" are treated as animation feeds. Other names pick an icon
                // by index: 0 standard, 1 Chinese, 2 HD, anything else smooth.
                if (name.contains("动画")) {
                    // Status 1 marks an active feed. Other values get the disabled icon and the
                    // hint text colour on both copies.
                    if (1 == liveUrl.status) {
                        iv_live_video.setImageResource(R.mipmap.ic_live_anim);
                        iv_live_video1.setImageResource(R.mipmap.ic_live_anim);
                    } else {
                        iv_live_video.setImageResource(R.mipmap.ic_live_anim_disable);
                        tv_live_video.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                        iv_live_video1.setImageResource(R.mipmap.ic_live_anim_disable);
                        tv_live_video1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                    }

                } else {
                    // The index selects the icon set for non-animation feeds; an inactive standard
                    // feed keeps the normal icon and only greys its text.
                    switch (liveUrl.index) {
                        case 0://普通
                            if (1 == liveUrl.status) {
                                iv_live_video.setImageResource(R.mipmap.ic_live_streamer);
                                iv_live_video1.setImageResource(R.mipmap.ic_live_streamer);
                            } else {
                                iv_live_video.setImageResource(R.mipmap.ic_live_streamer);
                                tv_live_video.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                iv_live_video1.setImageResource(R.mipmap.ic_live_streamer);
                                tv_live_video1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        case 1://中文
                            if (1 == liveUrl.status) {

                                iv_live_video.setImageResource(R.mipmap.ic_live_video_hd_zh);
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video_hd_zh);
                            } else {

                                iv_live_video.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tv_live_video.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tv_live_video1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        case 2://HD
                            if (1 == liveUrl.status) {

                                iv_live_video.setImageResource(R.mipmap.ic_live_video_hd);
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video_hd);
                            } else {


                                iv_live_video.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tv_live_video.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video_hd_zh_disable);
                                tv_live_video1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                            break;
                        default://流畅模式
                            if (1 == liveUrl.status) {

                                iv_live_video.setImageResource(R.mipmap.ic_live_video);
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video);
                            } else {

                                iv_live_video.setImageResource(R.mipmap.ic_live_video_disable);
                                tv_live_video.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                                iv_live_video1.setImageResource(R.mipmap.ic_live_video_disable);
                                tv_live_video1.setTextColor(context.getResources().getColor(R.color.input_text_hint));
                            }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("加载直播流图片失败");
            }

            // Click handlers are attached only to active links (status 1). Inactive ones get
            // disabled icons and no listener.
            if (1 == liveUrl.status) {
                iv_live_video.setEnabled(true);
                iv_live_video1.setEnabled(true);
                live_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link's name is passed as the third argument, and the captured model
                        // supplies type and id.
                        ActivityVideo.launch(model.type, model.id, name, "");
                    }
                });

                supplementTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityVideo.launch(model.type, model.id, name, "");
                    }
                });

            } else {
                iv_live_video.setEnabled(false);
                iv_live_video1.setEnabled(false);
            }


        } else {
            // The placeholder copies hide their icons and are disabled, and no click listener is
            // attached.
            iv_live_video.setEnabled(false);
            tv_live_video.setText("暂无更多信号");
            iv_live_video.setVisibility(View.GONE);

            iv_live_video1.setEnabled(false);
            tv_live_video1.setText("暂无更多信号");
            iv_live_video1.setVisibility(View.GONE);


        }
        // Live-link items with index 0 to 4 go into the main row; from the sixth item (k = 5) on,
        // they go into the supplement row, which is made visible only once it receives a view.
        // With eight links, indices 5, 6 and 7 land in supplement.
        if (k > 4) {
            supplement.setVisibility(View.VISIBLE);
            supplement.addView(supplementTV);
        } else {
            root_live_video.addView(live_TV);
        }


    }

    /**
     * The alpha runs from 1 to 0 over 1.5 s and then reverses indefinitely, giving a 3 s blink
     * cycle.
     */
    private void setFlickerAnimation(View img_time) {
        // The animation is built new on every call, so each view gets its own instance.
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1500);//闪烁时间间隔
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);//动画的反复次数
        animation.setRepeatMode(Animation.REVERSE);
        // setAnimation attaches the animation to start when the view is next drawn, unlike the
        // startAnimation call used for the rotating type icon.
        img_time.setAnimation(animation);
    }

    /**
     * The input must be "yyyy-MM-dd" with numeric parts, for example "2020-03-05". Comparison is
     * by year, then month, then day against today's date in the device time zone; today itself is
     * not past.
     */
    public static boolean isPastDate(String strDate) {
        // The string is split on "-" into three numeric parts; "2020-03-05" gives 2020, 3 and 5.
        String[] dates = strDate.split("-");
        int yearDate = Integer.parseInt(dates[0]);
        int monthDate = Integer.parseInt(dates[1]);
        int dayDate = Integer.parseInt(dates[2]);

        // Today's date is formatted with the same "yyyy-MM-dd" pattern so both dates split
        // identically.
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String nowDate = TimeUtils.date2String(new Date(), simpleDateFormats);
        String[] datesNow = nowDate.split("-");
        int yearNow = Integer.parseInt(datesNow[0]);
        int monthNow = Integer.parseInt(datesNow[1]);
        int dayNow = Integer.parseInt(datesNow[2]);
        // For example, with today 2020-03-05, "2019-12-31" is past by year and "2020-02-28" by
        // month, while "2020-03-05" and "2020-03-06" return false.
        if (yearDate < yearNow) {
            return true;
        } else if (yearDate == yearNow) {
            if (monthDate < monthNow) {
                return true;
            } else if (monthDate == monthNow) {
                if (dayDate < dayNow) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {

            return false;
        }
    }


}
