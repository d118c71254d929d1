/*
 * Shows the data tab of a basketball match: team comparison bars, a team profile table,
 * head-to-head and recent-form lists with text summaries, and a grid of full-time and half-time
 * results. The match entry arrives through newInstance's arguments and is read in onCreate;
 * initView binds views and adapters, and lazyInit starts getData, whose pull-to-refresh listener
 * asks OkHttpConnect for the data by match id. featureCallbackResult stores the parsed bean and
 * posts message 1 to mHandler, which copies the three result lists, fills the compare and profile
 * sections when their data is present, and calls setVsView, setTextContent and getWinData. onClick
 * later filters the copied lists in place from the stored bean, reruns those summaries, and
 * scrolls to or highlights the section menu entries.
 */
package com.live.shuoqiudi.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatTeam;
import com.live.shuoqiudi.entity.EntryMatchBasketballTeamProfile;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabBasketballDataBean;
import com.live.shuoqiudi.entity.WinBasketballBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.DataBasketballAdapter;
import com.live.shuoqiudi.ui.adapter.DataWinAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 篮球详情-数据
 */

public class FragmentMatchBasketballData extends FragmentBase implements OkHttpConnect.FeatureCallback,View.OnClickListener{

    /**
     * lvData1, lvData2 and lvData3 show the vs, away and home result lists through adapter1 to
     * adapter3, and lvDataWin shows the win/loss grid built by getWinData.
     */
    private MyNoBarListView lvData1, lvData2, lvData3, lvDataWin, lvWin;

    /**
     * layoutCheck1 to layoutCheck4 and layoutCheckBox1 to layoutCheckBox3 are the click targets of
     * the seven filters; each click flips the matching checkbox from code in onClick.
     */
    private LinearLayout layoutCheck1, layoutCheck2, layoutCheck3, layoutCheck4;
    private LinearLayout layoutCheckBox1, layoutCheckBox2, layoutCheckBox3;
    private CheckBox checkbox1, checkbox2, checkbox3, checkbox4;
    /**
     * Left-side image views receive ateam_logo and right-side ones receive hteam_logo in initView.
     */
    private ImageView topTeamLeftLogo, imageHome, imageHome1;
    private ImageView topTeamRightLogo, imageVisiting, imageVisiting1;
    /**
     * Head-to-head header written by setVsView: the right fields carry hteam's wins and average,
     * the left fields those of the other side, plus the game count in tvNum.
     */
    private TextView tvLeftWinNum, tvLeftAverage, tvNum, tvRightAverage, tvRightWinNum;
    /**
     * The tvAll and tvHalf pairs switch each list between adapter modes 0 and 1; tvJf,
     * tvHomeContent and tvVisitingContent hold the HTML summaries written by setTextContent.
     */
    private TextView tvAll1, tvHalf1, tvJf, tvAll2, tvHalf2;
    private TextView tvAll3, tvHalf3, tvHome, tvHomeContent, tvVisiting, tvVisitingContent;
    private TextView tvHome1, tvVisiting1;
    /**
     * Group labels written by getWinData, each showing a per-group row count or a list total in
     * brackets.
     */
    private TextView tvLeftHome, tvLeftVisiting, tvLeftSum, tvRightHome, tvRightVisiting, tvRightSum;
    /**
     * Five section menu entries; each scrolls to one section on click and is also recoloured by
     * the scroll listener.
     */
    private TextView tvMenu1,tvMenu2, tvMenu3, tvMenu4, tvMenu5;
    /**
     * Bars whose maximum is the number of games counted in setVsView and whose progress is each
     * side's win count.
     */
    private ProgressBar pbThreeLeft, pbThreeRight;
    /**
     * imageClose collapses the section menu; layoutOpen, declared below, expands it again.
     */
    private FrameLayout imageClose, imageOpen;
    /**
     * layoutMenu and layoutOpen swap visibility in onClick, while ll_data_team_profile and
     * ll_data_compare are made visible by the handler when their data is present.
     */
    private LinearLayout layoutData, layoutMenu, layoutOpen,ll_data_team_profile,ll_data_compare;
    /**
     * Section titles that the handler makes visible together with the compare and profile
     * sections.
     */
    private RelativeLayout title_for_compare,title_for_profile;
    View emptyView;
    private SmartRefreshLayout smartRefresh;
    /**
     * Built with the list numbers 1, 2 and 3 and later given list1, list2 and list3 in that order,
     * with a mode argument where one is passed.
     */
    private DataBasketballAdapter adapter1, adapter2, adapter3;
    private DataWinAdapter dataWinAdapter;
    /**
     * Working copies of the vs, away and home lists of the last successful response. They stay
     * null until that first response, which is why every filter case in onClick tests list1 first.
     */
    private List<List<String>> list1, list2, list3;

    /**
     * Read from the arguments in onCreate; its team names, logos, id and name feed the header, the
     * request and every filter.
     */
    private MatchEntry mMatchEntry;
    /**
     * Bundle key written by newInstance and read back by onCreate.
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * Created in getData and reused by every later pull-to-refresh request.
     */
    private OkHttpConnect okHttpConnect;
    /**
     * Last response whose code was "0"; the handler copies its lists and every filter restores or
     * rebuilds from it.
     */
    private TabBasketballDataBean bean;
    /**
     * Outer scroll container; the menu entries scroll it, and its scroll listener updates the menu
     * highlight.
     */
    private NestedScrollView scrollView;
    private RecyclerView compareRecyclerView,profileRecyclerView;
    /**
     * Adapters of the compare bars and the profile table, both given new row lists by the handler
     * on each successful response.
     */
    private BaseRecyclerAdapter<EntryMatchBasketballStatTeam> mTeamAdapter;
    private BaseRecyclerAdapter<EntryMatchBasketballTeamProfile> profileAdapter;
    /**
     * layout_team_profile, layout_data_compare and layout1 to layout3 are the scroll targets of
     * menu entries 1 to 5, and the scroll listener tests them in that order.
     */
    private LinearLayout layout_data_compare,layout_team_profile,layout1,layout2,layout3;//各个大布局
    /**
     * check1 to check3 filter by field 3 against the entry's name, while checkbox1 to checkbox4
     * match team names in fields 8 and 10.
     */
    private CheckBox check1,check2,check3; //三个复选框

    /**
     * A Handler created without a Looper binds to the thread that constructs the fragment. Any
     * view work triggered from the network callback therefore runs here through a message, never
     * directly in the callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what 0 means the request failed and 1 means this.bean holds a fresh response;
            // any other value is ignored.
            switch (msg.what) {
                //请求数据失败
                case 0:
                    // Only a log line is written; the lists, adapters and views keep whatever they
                    // showed before.
                    Timber.d("请求数据失败");
                    break;
                //请求数据成功
                case 1:
                    // The lists are new copies of the response lists. The checkbox filters clear
                    // and refill them in place, while bean keeps the unfiltered source used to
                    // restore them.
                    list1 = new ArrayList<>();
                    list2 = new ArrayList<>();
                    list3 = new ArrayList<>();
                    // getVs fills list1, getAway list2 and getHome list3, and every filter in
                    // onClick relies on this pairing.
                    list1.addAll(bean.getData().getResult().getVs());
                    list2.addAll(bean.getData().getResult().getAway());
                    list3.addAll(bean.getData().getResult().getHome());

                    // The compare section is only made visible when the home free-throw value is
                    // present.
                    if (bean.getData().getHome_compare() != null && !ExampleUtil.isEmpty(bean.getData().getHome_compare().getFaqiu())) {
                        // The title, both containers and menu entry 1 become visible together. No
                        // code here hides them again, so a later response without compare data
                        // leaves the section showing its earlier rows.
                        title_for_compare.setVisibility(View.VISIBLE);
                        layout_data_compare.setVisibility(View.VISIBLE);
                        ll_data_compare.setVisibility(View.VISIBLE);
                        tvMenu1.setVisibility(View.VISIBLE);
                        // An exception anywhere in this block is caught and printed only. The
                        // section stays visible with whatever fields were already set, and the
                        // rest of case 1 still runs.
                        try {
                            ImageView iv_home_icon = findViewById(R.id.iv_home_icon);
                            TextView profile_home_name = findViewById(R.id.profile_home_name);
                            TextView home_outcome = findViewById(R.id.home_outcome);
                            // The home header uses ateam_name and ateam_logo from the entry paired
                            // with getHome_rank, while the away header uses the hteam fields
                            // paired with getAway_rank.
                            XQ.loadImageCircle(getContext(), mMatchEntry.ateam_logo, iv_home_icon);
                            profile_home_name.setText(mMatchEntry.ateam_name);
                            if (!ExampleUtil.isEmpty(bean.getData().getHome_rank().getWin())) {
                                // Example: a win value of "30" and a lost value of "12" show
                                // 30胜12负. An empty win value leaves the view's earlier text in
                                // place.
                                home_outcome.setText(bean.getData().getHome_rank().getWin() + "胜" + bean.getData().getHome_rank().getLost() + "负");
                            }

                            ImageView iv_away_icon = findViewById(R.id.iv_away_icon);
                            TextView profile_away_name = findViewById(R.id.profile_away_name);
                            TextView away_outcome = findViewById(R.id.away_outcome);
                            XQ.loadImageCircle(getContext(), mMatchEntry.hteam_logo, iv_away_icon);
                            profile_away_name.setText(mMatchEntry.hteam_name);
                            if (!ExampleUtil.isEmpty(bean.getData().getAway_rank().getWin())) {
                                away_outcome.setText(bean.getData().getAway_rank().getWin() + "胜" + bean.getData().getAway_rank().getLost() + "负");
                            }

                            // The rows are rebuilt on each response and handed to
                            // mTeamAdapter.refresh in a fixed order: five count stats first, then
                            // the three rates.
                            List<EntryMatchBasketballStatTeam> list = new ArrayList<>();
                            // progressTotal is fixed at 100. The bars show raw values against 100,
                            // so a score above 100 fills the bar.
                            list.add(new EntryMatchBasketballStatTeam("得分", 100, NumberXQ.toInt(bean.getData().getHome_compare().getDefen()), NumberXQ.toInt(bean.getData().getAway_compare().getDefen())));
                            list.add(new EntryMatchBasketballStatTeam("篮板", 100, NumberXQ.toInt(bean.getData().getHome_compare().getLanban()), NumberXQ.toInt(bean.getData().getAway_compare().getLanban())));
                            list.add(new EntryMatchBasketballStatTeam("助攻", 100, NumberXQ.toInt(bean.getData().getHome_compare().getZhugong()), NumberXQ.toInt(bean.getData().getAway_compare().getZhugong())));
                            list.add(new EntryMatchBasketballStatTeam("盖帽", 100, NumberXQ.toInt(bean.getData().getHome_compare().getGaimao()), NumberXQ.toInt(bean.getData().getAway_compare().getGaimao())));
                            list.add(new EntryMatchBasketballStatTeam("抢断", 100, NumberXQ.toInt(bean.getData().getHome_compare().getQiangduan()), NumberXQ.toInt(bean.getData().getAway_compare().getQiangduan())));
                            // The rate fields carry a trailing "%" that must be removed before the
                            // value can parse. For example, "45.6%" becomes "45.6" before
                            // NumberXQ.toInt.
                            list.add(new EntryMatchBasketballStatTeam("投篮命中率", 100, NumberXQ.toInt(bean.getData().getHome_compare().getToulan().replace("%", "")), NumberXQ.toInt(bean.getData().getAway_compare().getToulan().replace("%", ""))));
                            list.add(new EntryMatchBasketballStatTeam("3分命中率", 100, NumberXQ.toInt(bean.getData().getHome_compare().getSanfen().replace("%", "")), NumberXQ.toInt(bean.getData().getAway_compare().getSanfen().replace("%", ""))));
                            list.add(new EntryMatchBasketballStatTeam("罚球命中率", 100, NumberXQ.toInt(bean.getData().getHome_compare().getFaqiu().replace("%", "")), NumberXQ.toInt(bean.getData().getAway_compare().getFaqiu().replace("%", ""))));
                            mTeamAdapter.refresh(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The profile section is only made visible when the home away-record value is
                    // present.
                    if (bean.getData().getHome_rank() != null && !ExampleUtil.isEmpty(bean.getData().getHome_rank().getKechang_zhanji())) {
                        // As with the compare block, these views stay visible once shown; here
                        // menu entry 2 is the one made visible.
                        layout_team_profile.setVisibility(View.VISIBLE);
                        title_for_profile.setVisibility(View.VISIBLE);
                        ll_data_team_profile.setVisibility(View.VISIBLE);
                        tvMenu2.setVisibility(View.VISIBLE);
                        // This block has no try around it, so the text views are null-checked
                        // before setText, while the image views go to XQ.loadImageCircle as they
                        // are.
                        ImageView iv_left = findViewById(R.id.iv_left);
                        TextView home_name = findViewById(R.id.home_name);
                        // The shared VS label is hidden in the profile header.
                        TextView tv_vs = findViewById(R.id.tv_vs); if(tv_vs!=null)tv_vs.setVisibility(View.GONE);
                        XQ.loadImageCircle(getContext(),mMatchEntry.ateam_logo,iv_left);
                        if(home_name!=null)home_name.setText(mMatchEntry.ateam_name);
                        ImageView iv_right = findViewById(R.id.iv_right);
                        TextView away_name = findViewById(R.id.away_name);
                        XQ.loadImageCircle(getContext(),mMatchEntry.hteam_logo,iv_right);
                        if(away_name!=null)away_name.setText(mMatchEntry.hteam_name);

                        // Six rows in a fixed order: rank, win rate, streak, last ten, home record
                        // and away record, each pairing the home-rank value with the away-rank
                        // value.
                        List<EntryMatchBasketballTeamProfile> list = new ArrayList<>();
                        // The + "" turns the rank into a string, so a null rank shows as the text
                        // "null".
                        list.add(new EntryMatchBasketballTeamProfile("排名", bean.getData().getHome_rank().getPaiming() + "", bean.getData().getAway_rank().getPaiming() + ""));
                        // These five values are passed as they are; the profile binder prefixes
                        // them with "" so a null also prints as "null" there.
                        list.add(new EntryMatchBasketballTeamProfile("胜率", bean.getData().getHome_rank().getShenglv(), bean.getData().getAway_rank().getShenglv()));
                        list.add(new EntryMatchBasketballTeamProfile("连续战绩", bean.getData().getHome_rank().getJinqi_zhanji(), bean.getData().getAway_rank().getJinqi_zhanji()));
                        list.add(new EntryMatchBasketballTeamProfile("近十场战绩", bean.getData().getHome_rank().getJin10_zhanji(), bean.getData().getAway_rank().getJin10_zhanji()));
                        list.add(new EntryMatchBasketballTeamProfile("主场战绩", bean.getData().getHome_rank().getZhuchang_zhanji(), bean.getData().getAway_rank().getZhuchang_zhanji()));
                        list.add(new EntryMatchBasketballTeamProfile("客场战绩", bean.getData().getHome_rank().getKechang_zhanji(), bean.getData().getAway_rank().getKechang_zhanji()));
                        profileAdapter.refresh(list);
                    }

                    // Mode 0 is the same value that the "all" buttons pass, so the lists start in
                    // that mode.
                    adapter1.setData(list1, 0);
                    adapter2.setData(list2, 0);
                    adapter3.setData(list3, 0);
                    // setVsView and setTextContent read list1 to list3 and mMatchEntry, so they
                    // must run after the lists are assigned above.
                    setVsView();//对战情况的视图
                    setTextContent();//对战双方的近期战绩信息
                    // Both groups of the win/loss grid are built from the raw home and away lists
                    // of the response, not from list2 and list3, so the grid ignores any filter a
                    // checkbox has applied to those lists.
                    List<WinBasketballBean> data = getWinData(bean.getData().getResult().getHome(), bean.getData().getResult().getAway());
                    dataWinAdapter.setData(data);
                    break;
            }
        }
    };

    //创建一个FragmentMatchBasketballData的对象，将参数d的值传给此对象
    public static FragmentMatchBasketballData newInstance(MatchEntry d) {
        // putSerializable only accepts a Serializable, so MatchEntry must implement it for this to
        // compile.
        FragmentMatchBasketballData f = new FragmentMatchBasketballData();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, d);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    void lazyInit() {
        // getData uses smartRefresh, which initView binds, so this must run only after
        // onViewCreated.
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry may stay null when no arguments were given. initView checks for this, but the
        // data code dereferences mMatchEntry directly.
        if (getArguments() != null) mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_match_basketball_data, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads mMatchEntry, which onCreate has already set by the time onViewCreated
        // runs.
        initView(view);
    }

    /**
     * Binds every view field, wires the click targets, creates all adapters, shows team names and
     * logos from the entry and installs the scroll listener; nothing here needs the response.
     */
    private void initView(View view) {
        lvData1 = view.findViewById(R.id.lv_data1);
        lvData2 = view.findViewById(R.id.lv_data2);
        lvData3 = view.findViewById(R.id.lv_data3);
        lvDataWin = view.findViewById(R.id.lv_win);
        // smartRefresh must be bound here before lazyInit calls getData.
        smartRefresh = view.findViewById(R.id.smart_refresh);

        layoutData = (LinearLayout) view.findViewById(R.id.layout_data);
        topTeamLeftLogo = (ImageView) view.findViewById(R.id.top_team_left_logo);


        tvLeftWinNum = (TextView) view.findViewById(R.id.tv_left_win_num);
        tvRightWinNum = (TextView) view.findViewById(R.id.tv_right_win_num);
        pbThreeLeft = (ProgressBar) view.findViewById(R.id.pb_three_left);
        pbThreeRight = (ProgressBar) view.findViewById(R.id.pb_three_right);
        tvLeftAverage = (TextView) view.findViewById(R.id.tv_left_average);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvRightAverage = (TextView) view.findViewById(R.id.tv_right_average);
        topTeamRightLogo = (ImageView) view.findViewById(R.id.top_team_right_logo);


        layoutCheck1 = (LinearLayout) view.findViewById(R.id.layout_check1);
        checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
        tvAll1 = (TextView) view.findViewById(R.id.tv_all1);
        tvHalf1 = (TextView) view.findViewById(R.id.tv_half1);
        tvJf = (TextView) view.findViewById(R.id.tv_jf);
        imageHome = (ImageView) view.findViewById(R.id.image_home);
        tvHome = (TextView) view.findViewById(R.id.tv_home);

        layoutCheck2 = (LinearLayout) view.findViewById(R.id.layout_check2);
        checkbox2 = (CheckBox) view.findViewById(R.id.checkbox2);
        tvAll2 = (TextView) view.findViewById(R.id.tv_all2);
        tvHalf2 = (TextView) view.findViewById(R.id.tv_half2);
        tvHomeContent = (TextView) view.findViewById(R.id.tv_home_content);
        imageVisiting = (ImageView) view.findViewById(R.id.image_visiting);
        tvVisiting = (TextView) view.findViewById(R.id.tv_visiting);

        layoutCheck3 = (LinearLayout) view.findViewById(R.id.layout_check3);
        checkbox3 = (CheckBox) view.findViewById(R.id.checkbox3);
        tvAll3 = (TextView) view.findViewById(R.id.tv_all3);
        tvHalf3 = (TextView) view.findViewById(R.id.tv_half3);
        tvVisitingContent = (TextView) view.findViewById(R.id.tv_visiting_content);

        layoutCheck4 = (LinearLayout) view.findViewById(R.id.layout_check4);
        checkbox4 = (CheckBox) view.findViewById(R.id.checkbox4);

        imageHome1 = (ImageView) view.findViewById(R.id.image_home1);
        tvHome1 = (TextView) view.findViewById(R.id.tv_home1);
        tvVisiting1 = (TextView) view.findViewById(R.id.tv_visiting1);
        imageVisiting1 = (ImageView) view.findViewById(R.id.image_visiting1);

        tvLeftHome = (TextView) view.findViewById(R.id.tv_left_home);
        tvLeftVisiting = (TextView) view.findViewById(R.id.tv_left_visiting);
        tvLeftSum = (TextView) view.findViewById(R.id.tv_left_sum);
        tvRightHome = (TextView) view.findViewById(R.id.tv_right_home);
        tvRightVisiting = (TextView) view.findViewById(R.id.tv_right_visiting);
        tvRightSum = (TextView) view.findViewById(R.id.tv_right_sum);

        // lvWin is looked up with the same id as lvDataWin, so both fields refer to the same view;
        // only lvDataWin is given an adapter.
        lvWin = (MyNoBarListView) view.findViewById(R.id.lv_win);

        imageClose = (FrameLayout) view.findViewById(R.id.image_close);
        tvMenu1 = (TextView) view.findViewById(R.id.tv_menu1);
        tvMenu2 = (TextView) view.findViewById(R.id.tv_menu2);
        tvMenu3 = (TextView) view.findViewById(R.id.tv_menu3);
        tvMenu4 = (TextView) view.findViewById(R.id.tv_menu4);
        tvMenu5 = (TextView) view.findViewById(R.id.tv_menu5);
        // These lookups call the fragment's findViewById rather than view.findViewById, so they
        // depend on that method finding views of the layout inflated in onCreateView.
        layoutMenu = findViewById(R.id.layout_menu);
        layoutOpen = findViewById(R.id.layout_open);
        imageOpen = findViewById(R.id.image_open);
        scrollView = view.findViewById(R.id.scrollView);
        ll_data_compare = findViewById(R.id.ll_data_compare);
        compareRecyclerView = findViewById(R.id.recycler_view_stat);
        profileRecyclerView = findViewById(R.id.recycler_profile);

        layout_data_compare = findViewById(R.id.layout_data_compare);
        layout_team_profile = findViewById(R.id.layout_team_profile);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        // The ids with underscores, layout_check_1 to layout_check_3, form a second filter set
        // that onClick tells apart from layout_check1 to layout_check4 only by id.
        layoutCheckBox1 = view.findViewById(R.id.layout_check_1);
        layoutCheckBox2 = view.findViewById(R.id.layout_check_2);
        layoutCheckBox3 = view.findViewById(R.id.layout_check_3);
        check1 =  view.findViewById(R.id.checkbox_1);
        check2 = view.findViewById(R.id.checkbox_2);
        check3 = view.findViewById(R.id.checkbox_3);
        title_for_compare = findViewById(R.id.title_for_compare);
        title_for_profile = findViewById(R.id.title_for_profile);
        ll_data_compare = findViewById(R.id.ll_data_compare);
        ll_data_team_profile = findViewById(R.id.ll_data_team_profile);

        // Every click target routes to onClick, which dispatches on the view id. The checkboxes
        // themselves get no listener here; their parent layouts do.
        tvMenu1.setOnClickListener(this);
        tvMenu2.setOnClickListener(this);
        tvMenu3.setOnClickListener(this);
        tvMenu4.setOnClickListener(this);
        tvMenu5.setOnClickListener(this);
        imageClose.setOnClickListener(this);
        layoutOpen.setOnClickListener(this);
        layoutCheck1.setOnClickListener(this);
        layoutCheck2.setOnClickListener(this);
        layoutCheck3.setOnClickListener(this);
        layoutCheck4.setOnClickListener(this);
        layoutCheckBox1.setOnClickListener(this);
        layoutCheckBox2.setOnClickListener(this);
        layoutCheckBox3.setOnClickListener(this);
        tvHalf1.setOnClickListener(this);
        tvHalf2.setOnClickListener(this);
        tvHalf3.setOnClickListener(this);
        tvAll1.setOnClickListener(this);
        tvAll2.setOnClickListener(this);
        tvAll3.setOnClickListener(this);

        // The third argument distinguishes the three lists: 1 for the vs list, 2 for the away list
        // and 3 for the home list, matching what the handler later passes to each adapter.
        adapter1 = new DataBasketballAdapter(getContext(),mMatchEntry,1);
        adapter2 = new DataBasketballAdapter(getContext(),mMatchEntry,2);
        adapter3 = new DataBasketballAdapter(getContext(),mMatchEntry,3);
        dataWinAdapter = new DataWinAdapter(getContext());

        lvData1.setAdapter(adapter1);
        lvData2.setAdapter(adapter2);
        lvData3.setAdapter(adapter3);
        lvDataWin.setAdapter(dataWinAdapter);

        // The team names and logos come from the entry, not from the response, so they show before
        // any data arrives.
        if (mMatchEntry != null) {
            if (mMatchEntry.ateam_name != null) {
                tvHome.setText(mMatchEntry.ateam_name);
                tvHome1.setText(mMatchEntry.ateam_name);
            }
            if (mMatchEntry.hteam_name != null) {
                tvVisiting.setText(mMatchEntry.hteam_name);
                tvVisiting1.setText(mMatchEntry.hteam_name);
            }
            if (mMatchEntry.ateam_logo != null) {
                // Each logo is loaded once per image view, so the same URL is requested three
                // times for each team.
                Glide.with(this).load(mMatchEntry.ateam_logo).into(topTeamLeftLogo);
                Glide.with(this).load(mMatchEntry.ateam_logo).into(imageHome);
                Glide.with(this).load(mMatchEntry.ateam_logo).into(imageHome1);
            }
            if (mMatchEntry.hteam_logo != null) {
                Glide.with(this).load(mMatchEntry.hteam_logo).into(topTeamRightLogo);
                Glide.with(this).load(mMatchEntry.hteam_logo).into(imageVisiting);
                Glide.with(this).load(mMatchEntry.hteam_logo).into(imageVisiting1);
            }
        }

        // Binds one compare row: the stat name, both values, and for count rows two bars scaled to
        // progressTotal.
        mTeamAdapter = new BaseRecyclerAdapter<EntryMatchBasketballStatTeam>(R.layout.item_match_stat_team_data) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchBasketballStatTeam model, int position) {
                Timber.d(position + " -> model=" + model);
                TextView tvContent = holder.getView(R.id.tv_score);
                tvContent.setTextColor(Color.parseColor("#999999"));
                tvContent.setText(model.typeName);
                ProgressBar pbHome = holder.getView(R.id.pb_home);
                // The three rate rows show a "%" value and hide their bar. Other rows show a plain
                // number against the 100 scale.
                if (model.typeName.equals("投篮命中率") || model.typeName.equals("3分命中率") || model.typeName.equals("罚球命中率")) {
                    holder.text(R.id.tv_score_home, model.homeValue + "%");
                    pbHome.setVisibility(View.GONE);
                } else {
                    // Count rows print the bare number; for example a homeValue of 23 shows "23"
                    // with the bar at 23 of 100.
                    holder.text(R.id.tv_score_home, model.homeValue + "");
                    pbHome.setMax(model.progressTotal);
                    // The drawable and visibility are set on every bind, because rows are recycled
                    // between rate and count types.
                    pbHome.setProgressDrawable(getResources().getDrawable(R.drawable.progress_match_stat_home_left));
                    pbHome.setProgress(model.homeValue);
                }

                ProgressBar pbAway = holder.getView(R.id.pb_away);
                if (model.typeName.equals("投篮命中率") || model.typeName.equals("3分命中率") || model.typeName.equals("罚球命中率")) {
                    holder.text(R.id.tv_score_away, model.awayValue + "%");
                    pbAway.setVisibility(View.GONE);
                } else {
                    holder.text(R.id.tv_score_away, model.awayValue + "");
                    pbAway.setMax(model.progressTotal);
                    pbAway.setProgressDrawable(getResources().getDrawable(R.drawable.progress_match_stat_away_right));
                    pbAway.setProgress(model.awayValue);
                }
                // The divider line shows only above the first rate row, between the count stats
                // and the rate stats.
                if(model.typeName.equals("投篮命中率")) {
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.line).setVisibility(View.GONE);
                }
            }
        };
        compareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that the outer NestedScrollView scrolls these lists as
        // part of the page.
        compareRecyclerView.setNestedScrollingEnabled(false);
        mTeamAdapter.setOpenAnimationEnable(false);
        compareRecyclerView.setAdapter(mTeamAdapter);

        profileAdapter = new BaseRecyclerAdapter<EntryMatchBasketballTeamProfile>(R.layout.item_match_basketball_team_profile) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EntryMatchBasketballTeamProfile model, int position) {
                Timber.d(position + " -> model=" + model);
                holder.text(R.id.type_name,""+model.typeName);
                holder.text(R.id.home_name,""+model.homeValue);
                holder.text(R.id.away_name,""+model.awayValue);
            }
        };
        profileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        profileRecyclerView.setNestedScrollingEnabled(false);
        profileAdapter.setOpenAnimationEnable(false);
        profileRecyclerView.setAdapter(profileAdapter);

        // View.OnScrollChangeListener exists only from API 23. On older devices the menu highlight
        // does not follow scrolling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Runs on every scroll step; each call rebuilds the rect and recolours all five menu
            // entries.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public
                void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    Rect scrollBounds = new Rect();
                    // getLocalVisibleRect writes the section's visible part into the rect it is
                    // given and returns whether any part of that section is on screen.
                    scrollView.getHitRect(scrollBounds);
                    // The checks run in this order and the first visible section wins. When
                    // several sections are partly on screen, the earlier one is highlighted.
                    if(layout_team_profile.getLocalVisibleRect(scrollBounds)){
                        // The matching entry gets the blue text and rounded background, and the
                        // other four turn transparent with font11 text; every branch and every
                        // menu case in onClick repeats this pattern.
                        tvMenu1.setTextColor(getResources().getColor(R.color.tab_data_blue));
                        tvMenu1.setBackgroundResource(R.drawable.bg_data_green_orner);
                        tvMenu2.setBackgroundResource(R.color.transparent);
                        tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu3.setBackgroundResource(R.color.transparent);
                        tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu4.setBackgroundResource(R.color.transparent);
                        tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu5.setBackgroundResource(R.color.transparent);
                        tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                    } else if(layout_data_compare.getLocalVisibleRect(scrollBounds)){
                        tvMenu2.setTextColor(getResources().getColor(R.color.tab_data_blue));
                        tvMenu2.setBackgroundResource(R.drawable.bg_data_green_orner);
                        tvMenu1.setBackgroundResource(R.color.transparent);
                        tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu3.setBackgroundResource(R.color.transparent);
                        tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu4.setBackgroundResource(R.color.transparent);
                        tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu5.setBackgroundResource(R.color.transparent);
                        tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                    } else if(layout1.getLocalVisibleRect(scrollBounds)){
                        tvMenu3.setTextColor(getResources().getColor(R.color.tab_data_blue));
                        tvMenu3.setBackgroundResource(R.drawable.bg_data_green_orner);
                        tvMenu1.setBackgroundResource(R.color.transparent);
                        tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu2.setBackgroundResource(R.color.transparent);
                        tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu4.setBackgroundResource(R.color.transparent);
                        tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu5.setBackgroundResource(R.color.transparent);
                        tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                    } else if(layout2.getLocalVisibleRect(scrollBounds)){
                        tvMenu4.setTextColor(getResources().getColor(R.color.tab_data_blue));
                        tvMenu4.setBackgroundResource(R.drawable.bg_data_green_orner);
                        tvMenu1.setBackgroundResource(R.color.transparent);
                        tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu2.setBackgroundResource(R.color.transparent);
                        tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu3.setBackgroundResource(R.color.transparent);
                        tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu5.setBackgroundResource(R.color.transparent);
                        tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                    } else if(layout3.getLocalVisibleRect(scrollBounds)){
                        // layout3 is tested last, so menu entry 5 lights up only when none of the
                        // other four sections is visible. When no section is visible no branch
                        // runs and the previous highlight stays.
                        tvMenu5.setTextColor(getResources().getColor(R.color.tab_data_blue));
                        tvMenu5.setBackgroundResource(R.drawable.bg_data_green_orner);
                        tvMenu1.setBackgroundResource(R.color.transparent);
                        tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu2.setBackgroundResource(R.color.transparent);
                        tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu4.setBackgroundResource(R.color.transparent);
                        tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                        tvMenu3.setBackgroundResource(R.color.transparent);
                        tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                    }
                }
            });
        }

    }

    /**
     * The OkHttpConnect instance is created once per load. Its results come back through
     * featureCallbackResult.
     */
    private void getData() {
        // autoRefresh drives the refresh listener set below. Every pull, including this first one,
        // loads by mMatchEntry.id, and nothing is requested when the entry is null.
        smartRefresh.autoRefresh();
        // Each call replaces okHttpConnect with a new instance, and its callback is set before the
        // refresh listener can send a request.
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mMatchEntry != null) {
                    // Each pull sends one request for the match id, and the answer arrives in
                    // featureCallbackResult.
                    okHttpConnect.getBasketballDatas(mMatchEntry.id);
                }
            }
        });
    }

    /**
     * Receives the HTTP status and body from OkHttpConnect; only status 200 is parsed, and any
     * other status posts message 0.
     */
    @Override
    public void featureCallbackResult(int status, String result) {
        // The refresh spinner is stopped on every result, whether it succeeded or failed.
        smartRefresh.finishRefresh(true);
        if (status == 200) {
            // fastjson parses the body into the bean here. A body that is not valid JSON throws
            // before the status check inside.
            TabBasketballDataBean bean = JSONObject.parseObject(result, TabBasketballDataBean.class);
            // Only code "0" stores the bean and posts message 1. Any other code posts nothing, so
            // the screen keeps its earlier data.
            if (bean.getCode().equals("0")) {
                Log.e("测试", "成功获取到数据=" + bean.getData().getResult());
                // The field must be set before the message is sent, because the handler reads
                // this.bean when it runs.
                this.bean = bean;
                mHandler.sendEmptyMessage(1);
            }
        } else {
            // A status other than 200 reaches the handler as message 0, which only logs.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Writes the three HTML summary lines from the first ten rows of list1, list2 and list3. Each
     * line counts odd and even totals, wins for the named team, and rows marked 赢 and 大, then
     * shows the last three as percentages. It reruns after every filter change.
     */
    private void setTextContent() {
        int count1 = 0; //交锋总场次
        int count2 = 0; //客队总场次
        int count3 = 0; //渲染主场内容总场次
        // Only the first 10 rows of each list are summarised. count1, count2 and count3 are
        // min(size, 10), and 0 means the matching summary line is hidden below.
        if (list1.size() > 10) {
            count1 = 10;
        } else {
            count1 = list1.size();
        }
        if (list2.size() > 10) {
            count2 = 10;
        } else {
            count2 = list2.size();
        }
        if (list3.size() > 10) {
            count3 = 10;
        } else {
            count3 = list3.size();
        }

        // Counters for the vs summary: parity counts, 赢 rows, wins for ateam and 大 rows.
        int oddNum = 0;
        int evenNum = 0;
        int winTwo = 0;
        int winNum = 0;
        int bigNum = 0;
        // All three loops read fields 8, 11, 16 and 18 of each row, so a row with fewer than 19
        // entries throws IndexOutOfBoundsException out of this method.
        for (int i = 0; i < count1; i++) {
            // Field 11 holds a score as "a-b". Splitting on '-' gives the two sides, and a value
            // that does not parse throws NumberFormatException out of this method.
            int num1 = Integer.valueOf(list1.get(i).get(11).split("-")[0]);
            int num2 = Integer.valueOf(list1.get(i).get(11).split("-")[1]);
            // The parity of the combined score drives the 单/双 counts. For example, 101-98 = 199 is
            // odd and 100-98 = 198 is even.
            if ((num1 + num2) % 2 == 0) {
                evenNum += 1;
            } else {
                oddNum += 1;
            }
            // Field 16 equal to "赢" and field 18 equal to "大" are counted as they are. Any other
            // value, including an empty one, simply does not count.
            if (list1.get(i).get(16).equals("赢")) {
                winTwo += 1;
            }
            if (list1.get(i).get(18).equals("大")) {
                bigNum += 1;
            }
            // Field 8 names the side whose score comes first in field 11. It decides which of num1
            // and num2 belongs to the team being summarised.
            if (list1.get(i).get(8).equals(mMatchEntry.hteam_name)) {
                // Wins are counted for ateam: when field 8 is hteam_name, ateam's score is num2,
                // so 98-101 counts; otherwise ateam comes first and 101-98 counts. A level score
                // counts for neither side.
                if (num1 < num2) {
                    winNum += 1;
                }
            } else {
                if (num1 > num2) {
                    winNum += 1;
                }
            }
        }
        // The percentages use integer division and are truncated. For example, 2 wins of 3 games
        // gives 200 / 3 = 66%, and 7 of 10 gives 70%.
        if (count1 != 0) {
            // The string is rendered through Html.fromHtml, so only the font tags style the
            // counts. A team name containing '<' or '&' would be read as markup.
            String jf = "近" + count1 + "场交锋 <font color='#da4155'>" + oddNum + "</font>单<font color='#27c5c3'>" + evenNum + "</font>双  " + mMatchEntry.ateam_name
                    + "，胜率<font color='#da4155'>" + (winNum * 100 / count1) + "%</font> 赢率<font color='#da4155'>" + (winTwo * 100 / count1) + "%</font> 大率<font color='#da4155'>" + (bigNum * 100 / count1) + "%</font>";
            // The line names mMatchEntry.ateam_name, the side whose wins were counted above.
            tvJf.setText(Html.fromHtml(jf));
            tvJf.setVisibility(View.VISIBLE);
        } else {
            // An empty list1 hides the line, so the divisions by count1 above are never reached
            // with zero.
            tvJf.setVisibility(View.GONE);
        }

        // count5 is the win counter for this section; the other counters follow the pattern above
        // with a 2 suffix.
        int count5 = 0;
        int oddNum2 = 0;
        int evenNum2 = 0;
        int winTwo2 = 0;
        int bigNum2 = 0;
        // Same counting over list2. count5 counts wins, and losses are shown as count2 - count5,
        // so a draw counts as a loss.
        for (int i = 0; i < count2; i++) {
            int num1 = Integer.valueOf(list2.get(i).get(11).split("-")[0]);
            int num2 = Integer.valueOf(list2.get(i).get(11).split("-")[1]);
            if ((num1 + num2) % 2 == 0) {
                evenNum2 += 1;
            } else {
                oddNum2 += 1;
            }
            if (list2.get(i).get(16).equals("赢")) {
                winTwo2 += 1;
            }
            if (list2.get(i).get(18).equals("大")) {
                bigNum2 += 1;
            }
            // Here field 8 equal to ateam_name means ateam scored first, so a win is num1 > num2.
            // Example: with field 8 naming another team, a 90-104 score counts as a win.
            if (list2.get(i).get(8).equals(mMatchEntry.ateam_name)) {
                if (num1 > num2) {
                    count5 += 1;
                }
            } else {
                if (num1 < num2) {
                    count5 += 1;
                }
            }
        }
        if (count2 != 0) {
            // Example: 6 wins in 10 games shows 6胜4负 and 胜率60%.
            String jf = "近" + count2 + "场交锋 <font color='#da4155'>" + count5 + "</font>胜<font color='#27c5c3'>" + (count2 - count5) + "</font>负   <font color='#da4155'>" + oddNum2 + "</font>单<font color='#27c5c3'>" + evenNum2 + "</font>双  "
                    + mMatchEntry.ateam_name + "，胜率<font color='#da4155'>" + (count5 * 100 / count2) + "%</font> 赢率<font color='#da4155'>" + (winTwo2 * 100 / count2) + "%</font> 大率<font color='#da4155'>" + (bigNum2 * 100 / count2) + "%</font>";
            tvHomeContent.setText(Html.fromHtml(jf));
            tvHomeContent.setVisibility(View.VISIBLE);
        } else {
            tvHomeContent.setVisibility(View.GONE);
        }


        // num3 counts hteam wins over list3; it has nothing to do with the num3 local in
        // getWinData.
        int num3 = 0;
        int oddNum3 = 0;
        int evenNum3 = 0;
        int winTwo3 = 0;
        int bigNum3 = 0;
        // Same counting over list3, with the win test keyed on hteam_name in field 8.
        for (int i = 0; i < count3; i++) {
            int num1 = Integer.valueOf(list3.get(i).get(11).split("-")[0]);
            int num2 = Integer.valueOf(list3.get(i).get(11).split("-")[1]);

            if ((num1 + num2) % 2 == 0) {
                evenNum3 += 1;
            } else {
                oddNum3 += 1;
            }
            if (list3.get(i).get(16).equals("赢")) {
                winTwo3 += 1;
            }
            if (list3.get(i).get(18).equals("大")) {
                bigNum3 += 1;
            }
            if (list3.get(i).get(8).equals(mMatchEntry.hteam_name)) {
                if (num1 > num2) {
                    num3 += 1;
                }
            } else {
                if (num1 < num2) {
                    num3 += 1;
                }
            }

        }
        if (count3 != 0) {
            // The home-list line names hteam_name and goes into tvVisitingContent, the view that
            // tv_all3 and tv_half3 show and hide together with list3.
            String jf = "近" + count3 + "场交锋 <font color='#da4155'>" + num3 + "</font>胜<font color='#27c5c3'>" + (count3 - num3) + "</font>负   <font color='#da4155'>" + oddNum3 + "</font>单<font color='#27c5c3'>" + evenNum3 + "</font>双  "
                    + mMatchEntry.hteam_name + "，胜率<font color='#da4155'>" + (num3 * 100 / count3) + "%</font> 赢率<font color='#da4155'>" + (winTwo3 * 100 / count3) + "%</font> 大率<font color='#da4155'>" + (bigNum3 * 100 / count3) + "%</font>";
            tvVisitingContent.setText(Html.fromHtml(jf));
            tvVisitingContent.setVisibility(View.VISIBLE);
        } else {
            tvVisitingContent.setVisibility(View.GONE);
        }
    }

    /**
     * Summarises up to ten rows of list1 into win counts, average points and two bars, with hteam
     * on the right and the other side on the left.
     */
    private void setVsView() {
        int scrA1 = 0;  //主队得分总和
        int scrB1 = 0;  //客队的得分总和
        int winNum = 0; //主队赢的场数
        int winNum2 = 0;//客队赢的场数
        int allNum = 0; //主客队比赛的场次
        // allNum is capped at 10, matching the i < 10 guard in the loop below. When list1 is
        // empty, allNum stays 0 and the averages below are a float division by zero.
        if (list1.size() >= 10) {
            allNum = 10;
        } else {
            allNum = list1.size();
        }

        // The loop walks the whole list, but only the first 10 rows contribute.
        for (int i = 0; i < list1.size(); i++) {
            if (i < 10) {
                int num1 = Integer.valueOf(list1.get(i).get(11).split("-")[0]);
                int num2 = Integer.valueOf(list1.get(i).get(11).split("-")[1]);
                // When field 8 is hteam_name, the first score is credited to scrA1; otherwise the
                // sides are swapped. A full-time tie counts as a win for the second bucket in each
                // branch.
                if (mMatchEntry.hteam_name.equals(list1.get(i).get(8))) {
                    scrA1 += num1;
                    scrB1 += num2;
                    // Example: field 8 is hteam_name and the score is 101-98, so scrA1 gains 101,
                    // scrB1 gains 98 and winNum rises by 1.
                    if (num1 > num2) {
                        winNum += 1;
                    } else {
                        winNum2 += 1;
                    }
                } else {
                    // Example: field 8 names another team and the score is 101-98, so scrA1 gains
                    // 98, scrB1 gains 101 and winNum2 rises by 1.
                    scrA1 += num2;
                    scrB1 += num1;
                    if (num1 > num2) {
                        winNum2 += 1;
                    } else {
                        winNum += 1;
                    }
                }
            }
        }

        // The right-hand views carry winNum and scrA1, matching hteam_logo on the right in
        // initView, while the left ones carry winNum2 and scrB1.
        tvRightWinNum.setText(winNum + "胜");
        // Float division keeps the decimals. For example, 1035 points over 10 games shows 103.5.
        tvRightAverage.setText("场均" + ((float) scrA1 / allNum) + "分");
        // Both bars share the maximum allNum, and since each counted row adds to exactly one win
        // counter, winNum + winNum2 always equals allNum. Example: 10 games with winNum 6 fill the
        // right bar to 6 of 10 and the left bar to 4 of 10.
        pbThreeLeft.setMax(allNum);
        pbThreeLeft.setProgress(winNum2);
        pbThreeRight.setMax(allNum);
        pbThreeRight.setProgress(winNum);
        tvLeftWinNum.setText(winNum2 + "胜");
        // Whole averages still print a decimal; for example 1000 points over 10 games shows
        // 场均100.0分.
        tvLeftAverage.setText("场均" + ((float) scrB1 / allNum) + "分");
        tvNum.setText("共" + allNum + "场");
    }

    //计算对战双方近期战绩的胜平负次数，存入List中返回，并更新场次统计
    private List<WinBasketballBean> getWinData(List<List<String>> vsList,List<List<String>> awayList) {
        // Each array has six buckets in the order of the names at the bottom: full-time win, draw
        // or loss crossed with half-time win or not. Right arrays count vsList and left arrays
        // count awayList; index 1 is the second group of each.
        Integer[] list_right_1 = {0, 0, 0, 0, 0, 0};
        Integer[] list_right_2 = {0, 0, 0, 0, 0, 0};
        Integer[] list_left_1 = {0, 0, 0, 0, 0, 0};
        Integer[] list_left_2 = {0, 0, 0, 0, 0, 0};
        int count1 = 0;//第一组中主队是hteam的场次
        int count11 = 0;//第二组中主队是ateam的场次
        int count2 = 0;//第一组中其余场次
        int count22 = 0;//第二组中其余场次
        int size = 0;  //用来取数据的size
        // size and size2 cap each input at its first ten rows, the same limit as the other
        // summaries.
        if (vsList.size() > 10) {
            size = 10;
        } else {
            size = vsList.size();
        }
        int size2 = 0;  //用来取数据的size
        if (awayList.size() > 10) {
            size2 = 10;
        } else {
            size2 = awayList.size();
        }

        // First pass over vsList: rows whose field 8 is hteam_name raise count1 and fill
        // list_right_1, and the others raise count2 and fill list_right_2.
        for (int i = 0; i < size; i++) {
            List<String> strings = vsList.get(i);
            // Field 13 holds the full-time score and field 11 the half-time score, both as
            // "home-away", for example "102-98". A score without a '-' or with a non-numeric part
            // throws here and aborts the whole method.
            int num1 = Integer.valueOf(strings.get(13).split("-")[0]); //全场主队的得分
            int num2 = Integer.valueOf(strings.get(13).split("-")[1]); //全场客队的得分
            int num3 = Integer.valueOf(strings.get(11).split("-")[0]); //半场主队的得分
            int num4 = Integer.valueOf(strings.get(11).split("-")[1]); //半场客队的得分
            if (strings.get(8).equals(mMatchEntry.hteam_name)) {
                count1 += 1;
                // A half-time score that is level counts as "not won", so it lands in the odd
                // buckets 1, 3 and 5 together with half-time losses.
                if (num1 > num2) {
                    // Example: full time 102-98 and half time 50-52 with field 8 equal to
                    // hteam_name is a full-time win without a half-time lead, so list_right_1[1]
                    // (胜负) rises.
                    if (num3 > num4) {
                        list_right_1[0] = list_right_1[0] + 1;
                    } else {
                        list_right_1[1] = list_right_1[1] + 1;
                    }
                } else if (num1 == num2) {
                    if (num3 > num4) {
                        list_right_1[2] = list_right_1[2] + 1;
                    } else {
                        list_right_1[3] = list_right_1[3] + 1;
                    }
                } else {
                    if (num3 > num4) {
                        list_right_1[4] = list_right_1[4] + 1;
                    } else {
                        list_right_1[5] = list_right_1[5] + 1;
                    }
                }
            } else {
                // count2 adds up the rows in which field 8 is not hteam_name, so count1 + count2
                // always equals size.
                count2 += 1;
                // When field 8 names another team, the result is read from the other side, so the
                // bucket index is mirrored to 5 - i. Example: full time 100-90 and half time 50-45
                // lands in list_right_2[5] (负负).
                if (num1 > num2) {
                    if (num3 > num4) {
                        list_right_2[5] = list_right_2[5] + 1;
                    } else {
                        // Because the mirror also flips the half-time test, a level half-time
                        // score here lands in the even buckets 0, 2 and 4, the reverse of the
                        // first group.
                        list_right_2[4] = list_right_2[4] + 1;
                    }
                } else if (num1 == num2) {
                    if (num3 > num4) {
                        list_right_2[3] = list_right_2[3] + 1;
                    } else {
                        list_right_2[2] = list_right_2[2] + 1;
                    }
                } else {
                    if (num3 > num4) {
                        list_right_2[1] = list_right_2[1] + 1;
                    } else {
                        list_right_2[0] = list_right_2[0] + 1;
                    }
                }
            }
        }

        // Second pass over awayList, keyed on ateam_name: count11 and list_left_1 take the ateam
        // rows, and count22 and list_left_2 take the rest with the same mirrored indexes.
        for (int i = 0; i < size2; i++) {
            List<String> strings = awayList.get(i);
            int num1 = Integer.valueOf(strings.get(13).split("-")[0]); //全场主队的得分
            int num2 = Integer.valueOf(strings.get(13).split("-")[1]); //全场客队的得分
            int num3 = Integer.valueOf(strings.get(11).split("-")[0]); //半场主队的得分
            int num4 = Integer.valueOf(strings.get(11).split("-")[1]); //半场客队的得分

            if (strings.get(8).equals(mMatchEntry.ateam_name)) {
                count11 += 1;
                if (num1 > num2) {
                    if (num3 > num4) {
                        list_left_1[0] = list_left_1[0] + 1;
                    } else {
                        list_left_1[1] = list_left_1[1] + 1;
                    }
                } else if (num1 == num2) {
                    if (num3 > num4) {
                        list_left_1[2] = list_left_1[2] + 1;
                    } else {
                        list_left_1[3] = list_left_1[3] + 1;
                    }
                } else {
                    if (num3 > num4) {
                        list_left_1[4] = list_left_1[4] + 1;
                    } else {
                        list_left_1[5] = list_left_1[5] + 1;
                    }
                }
            } else {
                count22 += 1;
                if (num1 > num2) {
                    if (num3 > num4) {
                        list_left_2[5] = list_left_2[5] + 1;
                    } else {
                        list_left_2[4] = list_left_2[4] + 1;
                    }
                } else if (num1 == num2) {
                    if (num3 > num4) {
                        list_left_2[3] = list_left_2[3] + 1;
                    } else {
                        list_left_2[2] = list_left_2[2] + 1;
                    }
                } else {
                    if (num3 > num4) {
                        list_left_2[1] = list_left_2[1] + 1;
                    } else {
                        list_left_2[0] = list_left_2[0] + 1;
                    }
                }
            }
        }

        // Builds exactly six rows in the order of array, each pairing the left and right counts of
        // one bucket.
        List<WinBasketballBean> list = new ArrayList<>();
        String[] array = new String[]{"胜胜", "胜负", "平胜", "平负", "负胜", "负负"};
        for (int i = 0; i < 6; i++) {
            WinBasketballBean winBean = new WinBasketballBean();
            winBean.setName(array[i]);
            winBean.setLeft1(list_left_1[i]);
            winBean.setLeft2(list_left_2[i]);
            // The third column of every row is the sum of the two groups. For example, 3 in group
            // one and 1 in group two shows 4.
            winBean.setLeft3(list_left_1[i] + list_left_2[i]);
            winBean.setRight1(list_right_1[i]);
            winBean.setRight2(list_right_2[i]);
            winBean.setRight3(list_right_1[i] + list_right_2[i]);
            list.add(winBean);
        }

        // The labels pair count1 and count2 (from vsList) and count11 and count22 (from awayList)
        // with the totals size and size2. Each total is at most 10.
        tvLeftHome.setText("主(" + count1 + ")");
        tvLeftVisiting.setText("客(" + count2 + ")");
        tvLeftSum.setText("总(" + size + ")");
        tvRightHome.setText("主(" + count11 + ")");
        tvRightVisiting.setText("客(" + count22 + ")");
        tvRightSum.setText("总(" + size2 + ")");
        // Every caller passes the returned rows straight to dataWinAdapter.setData.
        return list;
    }

    /**
     * Dispatches every click wired in initView: the list mode buttons, the five menu entries, menu
     * open and close, and the seven filter toggles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The "all" and "half" buttons switch adapter mode between 0 and 1. The summary text
            // applies only to the "all" view, so it is hidden in half mode.
            case R.id.tv_all1:
                // The chosen button gets the white background and blue text, its partner turns
                // transparent with white text, and the other two lists are not touched.
                tvAll1.setBackgroundResource(R.mipmap.bg_data_white);
                tvAll1.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));

                tvHalf1.setBackgroundResource(R.color.transparent);
                tvHalf1.setTextColor(getContext().getResources().getColor(R.color.white));
                // Mode 0 reuses the current list1, so any filter set by checkbox1 stays applied.
                adapter1.setData(list1, 0);
                tvJf.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all2:
                tvAll2.setBackgroundResource(R.mipmap.bg_data_white);
                tvAll2.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));

                tvHalf2.setBackgroundResource(R.color.transparent);
                tvHalf2.setTextColor(getContext().getResources().getColor(R.color.white));
                adapter2.setData(list2, 0);
                tvHomeContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_all3:
                tvAll3.setBackgroundResource(R.mipmap.bg_data_white);
                tvAll3.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));

                tvHalf3.setBackgroundResource(R.color.transparent);
                tvHalf3.setTextColor(getContext().getResources().getColor(R.color.white));
                adapter3.setData(list3, 0);
                tvVisitingContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_half1:
                tvAll1.setBackgroundResource(R.color.transparent);
                tvAll1.setTextColor(getContext().getResources().getColor(R.color.white));

                tvHalf1.setBackgroundResource(R.mipmap.bg_data_white);
                tvHalf1.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
                // Mode 1 passes the same list1, so switching between the two modes keeps the
                // filtered rows and changes only the mode.
                adapter1.setData(list1, 1);
                tvJf.setVisibility(View.GONE);
                break;
            case R.id.tv_half2:
                tvAll2.setBackgroundResource(R.color.transparent);
                tvAll2.setTextColor(getContext().getResources().getColor(R.color.white));

                tvHalf2.setBackgroundResource(R.mipmap.bg_data_white);
                tvHalf2.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
                adapter2.setData(list2, 1);
                tvHomeContent.setVisibility(View.GONE);
                break;
            case R.id.tv_half3:
                tvAll3.setBackgroundResource(R.color.transparent);
                tvAll3.setTextColor(getContext().getResources().getColor(R.color.white));

                tvHalf3.setBackgroundResource(R.mipmap.bg_data_white);
                tvHalf3.setTextColor(getContext().getResources().getColor(R.color.tab_data_blue));
                adapter3.setData(list3, 1);
                tvVisitingContent.setVisibility(View.GONE);
                break;
            case R.id.tv_menu1:
                tvMenu1.setTextColor(getResources().getColor(R.color.tab_data_blue));
                tvMenu1.setBackgroundResource(R.drawable.bg_data_green_orner);
                tvMenu2.setBackgroundResource(R.color.transparent);
                tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                tvMenu3.setBackgroundResource(R.color.transparent);
                tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                tvMenu4.setBackgroundResource(R.color.transparent);
                tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                tvMenu5.setBackgroundResource(R.color.transparent);
                tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                // scrollTo uses getTop, which is the section's offset within its direct parent.
                // This matches the scroll position only when that parent is the scroll content.
                scrollView.scrollTo(0, layout_team_profile.getTop());
                break;
            case R.id.tv_menu2:
                tvMenu2.setTextColor(getResources().getColor(R.color.tab_data_blue));
                tvMenu2.setBackgroundResource(R.drawable.bg_data_green_orner);
                tvMenu1.setBackgroundResource(R.color.transparent);
                tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                tvMenu3.setBackgroundResource(R.color.transparent);
                tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                tvMenu4.setBackgroundResource(R.color.transparent);
                tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                tvMenu5.setBackgroundResource(R.color.transparent);
                tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                // Each menu entry scrolls to its own section, after which the scroll listener
                // recolours the menu again from what is visible.
                scrollView.scrollTo(0, layout_data_compare.getTop());
                break;
            case R.id.tv_menu3:
                tvMenu3.setTextColor(getResources().getColor(R.color.tab_data_blue));
                tvMenu3.setBackgroundResource(R.drawable.bg_data_green_orner);
                tvMenu2.setBackgroundResource(R.color.transparent);
                tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                tvMenu1.setBackgroundResource(R.color.transparent);
                tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                tvMenu4.setBackgroundResource(R.color.transparent);
                tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                tvMenu5.setBackgroundResource(R.color.transparent);
                tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                scrollView.scrollTo(0, layout1.getTop());
                break;
            case R.id.tv_menu4:
                tvMenu4.setTextColor(getResources().getColor(R.color.tab_data_blue));
                tvMenu4.setBackgroundResource(R.drawable.bg_data_green_orner);
                tvMenu1.setBackgroundResource(R.color.transparent);
                tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                tvMenu3.setBackgroundResource(R.color.transparent);
                tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                tvMenu2.setBackgroundResource(R.color.transparent);
                tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                tvMenu5.setBackgroundResource(R.color.transparent);
                tvMenu5.setTextColor(getResources().getColor(R.color.font11));
                scrollView.scrollTo(0, layout2.getTop());
                break;
            case R.id.tv_menu5:
                tvMenu5.setTextColor(getResources().getColor(R.color.tab_data_blue));
                tvMenu5.setBackgroundResource(R.drawable.bg_data_green_orner);
                tvMenu1.setBackgroundResource(R.color.transparent);
                tvMenu1.setTextColor(getResources().getColor(R.color.font11));
                tvMenu2.setBackgroundResource(R.color.transparent);
                tvMenu2.setTextColor(getResources().getColor(R.color.font11));
                tvMenu4.setBackgroundResource(R.color.transparent);
                tvMenu4.setTextColor(getResources().getColor(R.color.font11));
                tvMenu3.setBackgroundResource(R.color.transparent);
                tvMenu3.setTextColor(getResources().getColor(R.color.font11));
                scrollView.scrollTo(0, layout3.getTop());
                break;
            case R.id.layout_open:
                // The compact opener and the full menu swap visibility; the image_close case below
                // reverses it.
                layoutOpen.setVisibility(View.GONE);
                layoutMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.image_close:
                layoutMenu.setVisibility(View.GONE);
                layoutOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_check1:
                // list2 and list3 are assigned together with list1, so this single test covers all
                // three lists; before the first response every filter case does nothing.
                if (list1 == null) break;
                // The layout click toggles the checkbox itself, so the checkbox state is the
                // single record of the filter.
                checkbox1.setChecked(!checkbox1.isChecked());
                if (checkbox1.isChecked()) {
                    // Filtering keeps the rows whose field 10 equals the home entry name.
                    // Unchecking refills from the response, so repeated toggles never lose rows.
                    list1.clear();
                    for (List<String> item : bean.getData().getResult().getVs()) {
                        if (mMatchEntry.ateam_name.equals(item.get(10))) {
                            list1.add(item);
                        }
                    }
                    // This case also reruns setVsView, because the head-to-head header reads
                    // list1; the other filters change only list2 or list3.
                    adapter1.setData(list1);
                    setVsView();
                    setTextContent();
                } else {
                    list1.clear();
                    list1.addAll(bean.getData().getResult().getVs());
                    adapter1.setData(list1);
                    setVsView();
                    setTextContent();
                }
                break;
            case R.id.layout_check2:
                if (list1 == null) break;
                // Filters the away list by field 10 equal to ateam_name, the same test checkbox1
                // applies to the vs list; the win/loss grid keeps its earlier content.
                checkbox2.setChecked(!checkbox2.isChecked());
                if (checkbox2.isChecked()) {
                    list2.clear();
                    for (List<String> item : bean.getData().getResult().getAway()) {
                        if (mMatchEntry.ateam_name.equals(item.get(10))) {
                            list2.add(item);
                        }
                    }
                    adapter2.setData(list2);
                    setTextContent();
                } else {
                    list2.clear();
                    list2.addAll(bean.getData().getResult().getAway());
                    adapter2.setData(list2);
                    setTextContent();
                }
                break;
            case R.id.layout_check3:
                if (list1 == null) break;
                // Filters the home list by field 8 equal to hteam_name, a different column from
                // the checkbox1 and checkbox2 filters.
                checkbox3.setChecked(!checkbox3.isChecked());
                if (checkbox3.isChecked()) {
                    list3.clear();
                    for (List<String> item : bean.getData().getResult().getHome()) {
                        if(mMatchEntry.hteam_name.equals(item.get(8))){
                            list3.add(item);
                        }
                    }
                    adapter3.setData(list3);
                    setTextContent();
                } else {
                    list3.clear();
                    list3.addAll(bean.getData().getResult().getHome());
                    adapter3.setData(list3);
                    setTextContent();
                }
                break;
            case R.id.layout_check4:
                if (list1 == null) break;
                // Applies the checkbox3 and checkbox2 filters together, but those two boxes keep
                // their own checked states, so whichever toggle ran last decides what list2 and
                // list3 hold.
                checkbox4.setChecked(!checkbox4.isChecked());
                if (checkbox4.isChecked()) {
                    list3.clear();
                    for (List<String> item : bean.getData().getResult().getHome()) {
                        if(mMatchEntry.hteam_name.equals(item.get(8))){
                            list3.add(item);
                        }
                    }
                    list2.clear();
                    for (List<String> item : bean.getData().getResult().getAway()) {
                        if(mMatchEntry.ateam_name.equals(item.get(10))){
                            list2.add(item);
                        }
                    }
                } else {
                    list3.clear();
                    list3.addAll(bean.getData().getResult().getHome());
                    list2.clear();
                    list2.addAll(bean.getData().getResult().getAway());
                }
                // Here the grid is built from the filtered list3 and list2. The adapters for those
                // lists are given the refilled lists as well.
                adapter2.setData(list2);
                // Both adapters get the refilled lists before setTextContent recounts list2 and
                // list3.
                adapter3.setData(list3);
                setTextContent();
                // The home list goes first and the away list second, the same order the handler
                // uses.
                List<WinBasketballBean> data = getWinData(list3, list2);
                dataWinAdapter.setData(data);
                break;
            case R.id.layout_check_1:
                if (list1 == null) break;
                check1.setChecked(!check1.isChecked());
                if (check1.isChecked()) {
                    list2.clear();
                    for (List<String> item : bean.getData().getResult().getAway()) {
                        // These filters match field 3 against the entry's name field instead of a
                        // team name.
                        if (mMatchEntry.name.equals(item.get(3))) {
                            list2.add(item);
                        }
                    }
                    adapter2.setData(list2);
                    setTextContent();
                } else {
                    list2.clear();
                    list2.addAll(bean.getData().getResult().getAway());
                    adapter2.setData(list2);
                    setTextContent();
                }
                break;
            case R.id.layout_check_2:
                if (list1 == null) break;
                // Filters the home list by field 3 equal to mMatchEntry.name, the same test check1
                // applies to the away list.
                check2.setChecked(!check2.isChecked());
                if (check2.isChecked()) {
                    list3.clear();
                    for (List<String> item : bean.getData().getResult().getHome()) {
                        if(mMatchEntry.name.equals(item.get(3))){
                            list3.add(item);
                        }
                    }
                    adapter3.setData(list3);
                    setTextContent();
                } else {
                    list3.clear();
                    list3.addAll(bean.getData().getResult().getHome());
                    adapter3.setData(list3);
                    setTextContent();
                }
                break;
            case R.id.layout_check_3:
                if (list1 == null) break;
                // Combines the check1 and check2 filters and rebuilds the grid, mirroring
                // layout_check4 with field 3 in place of the team-name columns; check1 and check2
                // keep their own states.
                check3.setChecked(!check3.isChecked());
                if (check3.isChecked()) {
                    list3.clear();
                    for (List<String> item : bean.getData().getResult().getHome()) {
                        if(mMatchEntry.name.equals(item.get(3))){
                            list3.add(item);
                        }
                    }
                    list2.clear();
                    for (List<String> item : bean.getData().getResult().getAway()) {
                        if(mMatchEntry.name.equals(item.get(3))) {
                            list2.add(item);
                        }
                    }
                } else {
                    list3.clear();
                    list3.addAll(bean.getData().getResult().getHome());
                    list2.clear();
                    list2.addAll(bean.getData().getResult().getAway());
                }
                adapter2.setData(list2);
                adapter3.setData(list3);
                setTextContent();
                List<WinBasketballBean> data1 = getWinData(list3, list2);
                dataWinAdapter.setData(data1);
                break;
        }
    }

    /**
     * Sets tvProgress's top margin from bean.progressPercent once the view has been laid out; the
     * call itself only registers a listener.
     */
    void setTvProgress(TextView tvProgress, EntryMatchBasketballStatBestPlayer.BestPlayerData bean){
        // The height is only known after layout. The listener removes itself first so that the
        // margin is applied once and layout is not triggered again in a loop.
        tvProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvProgress.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Timber.d("获取宽度="+tvProgress.getWidth()+" 获取高度="+tvProgress.getHeight()+" 进度条百分比="+bean.progressPercent);
                // The top margin pushes the view down by the unfilled share. For example, with
                // height 200 and progressPercent 0.3, marginTop = 200 × 0.7 = 140.
                double d = 1.0 - bean.progressPercent;
                // The cast truncates toward zero; for example height 199 and d 0.5 give 99.5, so
                // marginTop is 99. A progressPercent above 1 makes d negative and gives a negative
                // margin.
                int marginTop = (int) (tvProgress.getHeight() * d);
                Timber.d(" 球员名称="+bean.name_zh+" 进度百分比="+bean.progressPercent +" 新进度百分比="+d+" --> 新marginTop="+marginTop);
                // The cast requires the view to sit directly in a ConstraintLayout.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
                // Left, right and bottom margins are set to 0, replacing any margins the layout
                // declared.
                params.setMargins(0, marginTop, 0, 0);
                tvProgress.setLayoutParams(params);

            }
        });
    }
}
