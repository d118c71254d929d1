/*
 * Shows one category's matches as a paged list grouped by day, with a horizontal strip of dates
 * and their match counts, a floating day header and a button that jumps back to today. Every list
 * request goes through ApiLoader.getMatchListForTime with the category's type, id and ishot plus
 * the shared pickTime and pageNum. Those requests come from pull-to-refresh, load-more, a tap on
 * the date strip, the date dialog and calendar selection, and their rows go into
 * HomeMatchListAdapter. getMatchNumber fills both the date strip and the data list that the date
 * dialog reads. RxBus events change the loaded rows in place while the fragment is visible: live
 * pushes patch fields and finish pushes remove rows. Views and adapters are bound only in
 * lazyInit, and the handlers that use mAdapter, header_view and matchNumAdapter depend on it
 * having run.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.CatEntry;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.MatchListHomeResp;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.event.EventCatMatchListRefresh;
import com.live.shuoqiudi.event.EventFinishHomeMatchList;
import com.live.shuoqiudi.event.EventFreshHomeMatchList;
import com.live.shuoqiudi.event.EventFreshHomeSwitch;
import com.live.shuoqiudi.event.EventGetToken;
import com.live.shuoqiudi.event.EventSwitchMatchList;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.adapter.HomeMatchListAdapter;
import com.live.shuoqiudi.ui.adapter.HomeMatchNumAdapter;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.CenterLayoutManager;
import com.live.shuoqiudi.widget.dialog.DateDialog;
import com.live.shuoqiudi.widget.dialog.DialogLoading;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Registers itself as the refresh and load-more listener of the SmartRefreshLayout. It also
 * implements the CalendarView selection and year callbacks, but of these only onCalendarSelect
 * does any work.
 */
public class FragmentMatchCatListH5 extends FragmentBase implements OnRefreshListener, OnLoadMoreListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener{
    /**
     * Bundle key under which newInstance stores the CatEntry and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";
    SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Horizontal layout manager for the date strip, used to smooth-scroll the selected date into
     * view after list requests and scrolls.
     */
    private CenterLayoutManager centerLayoutManager;
    private RecyclerView recycler_calendar;
    /**
     * Date strip adapter. Its items' getMatchdate strings are compared with the "yyyy-MM-dd" part
     * of a row's matchDay to find which strip item to select.
     */
    private HomeMatchNumAdapter matchNumAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds the loaded match rows; refresh replaces them, loadMore appends, and the push handlers
     * edit them in place through getmList.
     */
    private HomeMatchListAdapter mAdapter;
    private View mEmpty;
    /**
     * Category from the arguments; its id decides how pickTime is set, with id <= 0 handled
     * separately from positive ids.
     */
    private CatEntry mCatEntry;
    private RelativeLayout rlToday;
    private ImageView ivToady;
    private RelativeLayout header_view;
    /**
     * Login user id sent with every list request; it stays 0 when no user was logged in at
     * onCreate.
     */
    private int uid;

    /**
     * Factory that passes the category through the arguments Bundle, so the entry is restored with
     * the fragment's arguments rather than set through a constructor.
     */
    public static FragmentMatchCatListH5 newInstance(CatEntry xunBieEntry) {
        @SuppressLint("RestrictedApi") Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, xunBieEntry);
        FragmentMatchCatListH5 fragment = new FragmentMatchCatListH5();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1-based page index. Each new day, tap or refresh resets it to 1 before requesting, and
     * onLoadMore advances it.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server. A response with fewer rows than this is taken as the last
     * page.
     */
    private int pageSize = 20;
    /**
     * Day sent with each list request. It is empty for categories with id <= 0 on refresh and when
     * today is tapped in the strip; otherwise it is a date string.
     */
    private String pickTime="";
    /**
     * Created lazily by showLoadingDialog and released in onDestroy.
     */
    private DialogLoading loading = null;
    /**
     * Login token sent with list requests, or an empty string when no user is logged in at
     * onCreate.
     */
    private String token="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the bus stops delivering events to this fragment
        // once it is destroyed.
        RxBus.get().register(this);
        try {
            // Without arguments mCatEntry stays null, and lazyInit then returns before binding any
            // views.
            if (getArguments() != null) {
                mCatEntry = (CatEntry) getArguments().getSerializable(ARG_ENTRY);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Token and uid are read only once here, so a login that happens later is not seen by this
        // instance.
        if (ServiceXQ.get().getLoginUser() != null) {
            token = ServiceXQ.get().getLoginUser().token;
            uid = ServiceXQ.get().getLoginUser().id;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Dismisses a dialog that is still showing and drops the reference, so the dialog does not
        // outlive the fragment.
        if(loading != null) {
            if(loading.isShowing())
                loading.dismiss();
            loading=null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_cat_list_h5, container, false);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventCatRefresh(EventCatMatchListRefresh eventRefresh) {
        Timber.d("点击分类按钮触发比赛列表刷新 isVisibleToUser="+isVisibleToUser+" fragment="+this);
        if (isVisibleToUser) {
            refreshList();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsRefreshFinish(EventFinishHomeMatchList eventRefresh) {
        if (isVisibleToUser) {
        // An empty batch returns before the adapter is touched.
        if(eventRefresh.finishData.size()<1) {
            Timber.d("没有更新，跳过");
            return;
        }
        List<String> finishData = eventRefresh.finishData;
        if(mAdapter.getmList().size()>0) {
            for(int i=0;i<finishData.size();i++) {
                for(int j=0;j<mAdapter.getmList().size();j++){
                    // The entry is split again for every row it is compared with, and resp[1] is
                    // the id field.
                    String[] resp = finishData.get(i).split("~");
                    String id = resp[1];
                    // The row id is turned into a string so it can be compared with the pushed id
                    // text.
                    if(id.equals(""+mAdapter.getmList().get(j).id)){
                        mAdapter.getmList().remove(j);
                    }
                }
            }
            // Removing rows shifts positions, so the whole list is redrawn instead of single
            // items.
            mAdapter.notifyDataSetChanged();
        }
        }
    }



    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventWsRefresh(EventFreshHomeMatchList eventRefresh) {
        if (isVisibleToUser) {
            if(eventRefresh.liveData.size()<1) {
                Timber.d("没有更新，跳过");
                return;
            }
            List<String> liveData = eventRefresh.liveData;
            // Collects the id of every row that matched an entry; it is the list handed to
            // wsNotify.
            ArrayList<Integer> idList=new ArrayList();
            ArrayList<Integer> positionList=new ArrayList();
            // The adapter is null until lazyInit has run, so an early push is ignored.
            if(mAdapter==null){
            return;
        }
        if(mAdapter.getmList()==null) {
                return;
            }
            if (mAdapter.getmList().size() > 0) {
                try {
                    for (int i = 0; i < liveData.size(); i++) {
                        for (int j = 0; j < mAdapter.getmList().size(); j++) {
                            String[] resp = liveData.get(i).split("~");
                            String id = resp[1];
                            if (id.equals("" + mAdapter.getmList().get(j).id)) {
                                idList.add(mAdapter.getmList().get(j).id);
                                positionList.add(j);
                                // Layout "1" carries a fixed set of fields at indexes 2 to 10, as
                                // in the sample below. For example, resp[4] is written to score
                                // and resp[7] to time.
                                if(resp[0].equals("1")) {
                                    //[1, 1168321, "no", "no", no, "no", 0, "15:37", 18, 20, 0]
                                    if (resp.length <= 2) {
                                        // This returns from the whole handler rather than skipping
                                        // one entry, so wsNotify is not called for this batch.
                                        return;
                                    }
                                    if (isNeedNotify(resp[2])) {
                                        // status_up is parsed as an int. Text that is not a number
                                        // throws, and the catch below stops the rest of the batch.
                                        mAdapter.getmList().get(j).status_up = Integer.parseInt(resp[2]);
                                    }
                                    if (isNeedNotify(resp[3])) {
                                        mAdapter.getmList().get(j).status_up_name = resp[3];
                                    }
                                    if (isNeedNotify(resp[4])) {
                                        mAdapter.getmList().get(j).score = resp[4];
                                    }
                                    if (isNeedNotify(resp[5])) {
                                        mAdapter.getmList().get(j).banchan = resp[5];
                                    }
                                    if (isNeedNotify(resp[6])) {
                                        mAdapter.getmList().get(j).jiaoqiu = resp[6];
                                    }
                                    if (isNeedNotify(resp[7])) {
                                        mAdapter.getmList().get(j).time = resp[7];
                                    }
                                    if (isNeedNotify(resp[8])) {
                                        mAdapter.getmList().get(j).yazhi_jishi = resp[8];
                                    }
                                    if (isNeedNotify(resp[9])) {
                                        mAdapter.getmList().get(j).ouzhi_jishi = resp[9];
                                    }
                                    if (isNeedNotify(resp[10])) {
                                        mAdapter.getmList().get(j).daxiao_jishi = resp[10];
                                    }
                                }else {
                                    // Other layouts have a variable length, so each index is read
                                    // only if the array reaches it. Index 2 goes to status_up, 3
                                    // to status_up_name, 4 to score, 5 to time and 6 to
                                    // yazhi_jishi. Index 7 is not read, and 8 and 9 hold comma
                                    // lists.
                                    if(resp.length >= 3){
                                        if(isNeedNotify(resp[2])){
                                            mAdapter.getmList().get(j).status_up=Integer.parseInt(resp[2]);
                                        }
                                    }
                                    if(resp.length >= 4) {
                                        if(isNeedNotify(resp[3])) {
                                            mAdapter.getmList().get(j).status_up_name = resp[3];
                                        }
                                    }
                                    if(resp.length >= 5) {
                                        if(isNeedNotify(resp[4])) {
                                            mAdapter.getmList().get(j).score = resp[4];
                                        }
                                    }
                                    if(resp.length >= 6) {
                                        if(isNeedNotify(resp[5])) {
                                            mAdapter.getmList().get(j).time = resp[5];
                                        }
                                    }
                                    if(resp.length >= 7) {
                                        if(isNeedNotify(resp[6])) {
                                            mAdapter.getmList().get(j).yazhi_jishi = resp[6];
                                        }
                                    }
                                    // 小节比分
                                    if(resp.length>=9){
                                        if(isNeedNotify(resp[8])){
                                        List<Integer> ls = new ArrayList<>();
                                        String[] splits = resp[8].split(",");
                                        for (int k = 0; k < splits.length; k++) {
                                            ls.add(Integer.parseInt(splits[k]));
                                        }
                                        mAdapter.getmList().get(j).home_score_xiaojie=ls;
                                    }
                                    }
                                    // Index 9 is parsed the same way into away_score_xiaojie.
                                    if(resp.length>=10){
                                        if(isNeedNotify(resp[9])){
                                            List<Integer> ls = new ArrayList<>();
                                            String[] splits = resp[9].split(",");
                                            for (int k = 0; k < splits.length; k++) {
                                                ls.add(Integer.parseInt(splits[k]));
                                            }
                                            mAdapter.getmList().get(j).away_score_xiaojie=ls;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e) {
                    // Any parse or index error ends the loops for this batch. wsNotify still runs
                    // below with the ids collected up to that point.
                    e.printStackTrace();
                }
                // Receives ids rather than positions, so the adapter locates the rows itself.
                mAdapter.wsNotify(idList);
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void eventSwitchMatchList(EventSwitchMatchList eventRefresh) {
        Timber.d("点击切换指数比分 isVisibleToUser="+isVisibleToUser+" fragment="+this);
        if (isVisibleToUser) {
            // Only the visible fragment changes its adapter's display mode to the position carried
            // by the event.
            mAdapter.setSwitchType(eventRefresh.selectPosition);
        }
    }

    /**
     * 懒加载
     */
    @Override
    void lazyInit() {
        // With no category, no views, adapters or listeners are set up at all.
        if(mCatEntry==null){
            return ;
        }
        mEmpty = findViewById(R.id.recycler_view_empty);
        recyclerView = findViewById(R.id.recycler_view);
        recycler_calendar = findViewById(R.id.recycler_calendar);

        centerLayoutManager = new CenterLayoutManager(getActivity());
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_calendar.setLayoutManager(centerLayoutManager);

        // The strip adapter is given the category id at construction.
        matchNumAdapter = new HomeMatchNumAdapter(getActivity(),mCatEntry.id);
        recycler_calendar.setAdapter(matchNumAdapter);
        header_view = (RelativeLayout) findViewById(R.id.header_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new HomeMatchListAdapter(getActivity());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLinearLayoutManager);
            // Nested scrolling is turned off for the match list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mAdapter);
        }

        if (matchNumAdapter != null){
            // Tapping a date resets to page 1, selects and centres that strip item, and loads the
            // first page for that day.
            matchNumAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For categories with id <= 0, tapping today's date sends an empty pickTime,
                    // the same value onRefresh uses for them. Any other date, or any date in a
                    // positive-id category, is sent as the item's own string.
                    if(mCatEntry.id<=0) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String strTime = TimeUtils.date2String(new Date(), format);
                         if (matchNumAdapter.getmList().get(position).getMatchdate().equals(strTime)){
                             pickTime="";
                        }else {
                             pickTime=matchNumAdapter.getmList().get(position).getMatchdate();
                        }
                    }else {
                        pickTime=matchNumAdapter.getmList().get(position).getMatchdate();
                    }
                    Timber.e("matchNumAdapter刷新数据 onDateItemClick matchDay="+pickTime);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String strTime = TimeUtils.date2String(new Date(), format);
                    // A new day always starts from the first page.
                    pageNum =1;
                    matchNumAdapter.setSelectPosition(position);
                    centerLayoutManager.smoothScrollToPosition(recycler_calendar,new RecyclerView.State(),position);
                    XQ.showLoadingDialog();
                    ApiLoader.getMatchListForTime(mCatEntry.type, mCatEntry.id, mCatEntry.ishot, pageNum, pageSize,pickTime, null, token,uid)
                            .subscribe(new Consumer<MatchListHomeResp>() {
                                @Override
                                public void accept(MatchListHomeResp resp) throws Throwable {
                                    XQ.dismissLoadingDialog();
                                    // Posts the token from the response on the bus for other
                                    // subscribers.
                                    RxBus.get().post(new EventGetToken(resp.token));
                                    // An empty day clears the list and shows the empty view,
                                    // leaving the header as it was.
                                    if (CollectionUtils.isEmpty(resp.dadaList)) {
                                        mAdapter.refresh(resp.dadaList);
                                        mEmpty.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    TextView match_day = (TextView) header_view.findViewById(R.id.match_day);
                                    // get(0) runs only after the empty check above, so an empty
                                    // day clears the list and shows the empty view instead.
                                    match_day.setText(resp.dadaList.get(0).matchDay);
                                    header_view.setVisibility(View.VISIBLE);
                                    // Takes the date part before the first space of matchDay and
                                    // splits it on "-" into year, month and day for isShowToday.
                                    String matchDay = String.valueOf(resp.dadaList.get(0).matchDay).split(" ")[0];
                                    String[] split01 = matchDay.split("-");
                                    // The today button state is only updated when the day has more
                                    // than five rows.
                                    if (resp.dadaList.size()>5){
                                        isShowToday(Integer.parseInt(split01[0]),Integer.parseInt(split01[1]),Integer.parseInt(split01[2]));
                                    }
                                    Timber.e("matchDay="+resp.dadaList.get(0).matchDay);
                                    mAdapter.refresh(resp.dadaList);
                                    if (CollectionUtils.isEmpty(resp.dadaList)) {
                                        mEmpty.setVisibility(View.VISIBLE);
                                    } else {
                                        mEmpty.setVisibility(View.GONE);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Throwable {
                                    XQ.dismissLoadingDialog();
                                    Timber.e(e, "下拉刷新异常");
                                    mEmpty.setVisibility(View.VISIBLE);
                                }
                            });
                }
            });
        }
        // autoRefresh starts a refresh that reaches onRefresh, which loads both the date strip
        // counts and the first page.
        mRefreshLayout = findViewById(R.id.smart_refresh);
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
            // Load-more is disabled while the rows do not fill the screen.
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);
        }

        rlToday = findViewById(R.id.rl_today);
        ivToady = findViewById(R.id.iv_toady);
        // The date dialog is built from data, which getMatchNumber fills. Until that request
        // succeeds, tapping does nothing except log.
        findViewById(R.id.iv_date_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    if (data.size() > 0) {
                        new DateDialog(getActivity(), data, new DateDialog.IClick() {
                            @Override
                            public void onDateItemClick(String matchDay) {
                                Timber.e("刷新数据 onDateItemClick matchDay=" + matchDay);
                                pageNum = 1;
                                Timber.e("mCatEntry.id=" + matchDay);
                                // Unlike a tap on the strip, the dialog's date is used as it is,
                                // even when it is today.
                                pickTime = matchDay;
                                Timber.e("刷新数据 pickTime=" + pickTime);
                                XQ.showLoadingDialog();
                                ApiLoader.getMatchListForTime(mCatEntry.type, mCatEntry.id, mCatEntry.ishot, pageNum, pageSize,pickTime, null, token,uid)
                                        .subscribe(new Consumer<MatchListHomeResp>() {
                                            @Override
                                            public void accept(MatchListHomeResp resp) throws Throwable {
                                                XQ.dismissLoadingDialog();
                                                RxBus.get().post(new EventGetToken(resp.token));
                                                if (CollectionUtils.isEmpty(resp.dadaList)) {
                                                    mAdapter.refresh(resp.dadaList);
                                                    mEmpty.setVisibility(View.VISIBLE);
                                                    return;
                                                }
                                                TextView match_day = (TextView) header_view.findViewById(R.id.match_day);
                                                match_day.setText(resp.dadaList.get(0).matchDay);
                                                header_view.setVisibility(View.VISIBLE);
                                                // Reads the date part back from the header text and
                                                // selects the matching strip item. The loop does not
                                                // stop at the first match, so a repeated date
                                                // selects its last occurrence.
                                                String[] split = match_day.getText().toString().split(" ");
                                                String[] split01 = split[0].split("-");
                                                int curYear=Integer.parseInt(split01[0]),curMonth=Integer.parseInt(split01[1]),curDay=Integer.parseInt(split01[2]);
                                                for(int i=0;i<matchNumAdapter.getmList().size();i++) {
                                                    if(matchNumAdapter.getmList().get(i).getMatchdate().equals(split[0])){
                                                        centerLayoutManager.smoothScrollToPosition(recycler_calendar,new RecyclerView.State(),i);
                                                        matchNumAdapter.setSelectPosition(i);
                                                    }
                                                }
                                                Timber.e("matchDay=" + resp.dadaList.get(0).matchDay);
                                                mAdapter.refresh(resp.dadaList);
                                                Timber.e("onRefresh token=" + resp.token);
                                                if (CollectionUtils.isEmpty(resp.dadaList)) {
                                                    mEmpty.setVisibility(View.VISIBLE);
                                                } else {
                                                    mEmpty.setVisibility(View.GONE);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable e) throws Throwable {
                                                XQ.dismissLoadingDialog();
                                                Timber.e(e, "下拉刷新异常");
                                                mEmpty.setVisibility(View.VISIBLE);
                                            }
                                        });

                            }
                        }).show();
                    } else {
                        Timber.d("data.size()为0");
                    }
                } else {
                    Timber.d("data为空");
                }
            }
        });
        // The today button reloads from the top. Through onRefresh this also resets pickTime to
        // today or to empty, depending on the category id.
        rlToday.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             refreshList();
         }
        });
        // Keeps the floating header in step with the list. The header is hidden on each scroll and
        // gets the day text of the top row when that row carries one. A day change also moves the
        // strip selection, and otherwise the header is offset as the next row approaches.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 不显示浮动头部
                header_view.setVisibility(View.INVISIBLE);
                //获取可视的第一个view
                View topView = recyclerView.findChildViewUnder(header_view.getMeasuredWidth() / 2, 5);
                // topView is the row under the horizontal centre, 5 pixels below the list top.
                // Rows with a contentDescription carry their day text, such as "yyyy-MM-dd ...".
                View lookView=topView;
                if(topView != null && topView.getContentDescription()!=null) {
                    TextView match_day=(TextView)header_view.findViewById(R.id.match_day);
                    match_day.setText(String.valueOf(topView.getContentDescription()));
                    String[] split = String.valueOf(topView.getContentDescription()).split(" ");
                    String[] split01 = split[0].split("-");
                    int curYear=Integer.parseInt(split01[0]),curMonth=Integer.parseInt(split01[1]),curDay=Integer.parseInt(split01[2]);
                    // isShowToday is called only when the strip has more than five dates.
                    if (matchNumAdapter.getmList().size()>5){
                        isShowToday(curYear,curMonth,curDay);
                    }
                    for(int i=0;i<matchNumAdapter.getmList().size();i++) {
                        if(matchNumAdapter.getmList().get(i).getMatchdate().equals(split[0])){
                            centerLayoutManager.smoothScrollToPosition(recycler_calendar,new RecyclerView.State(),i);
                            matchNumAdapter.setSelectPosition(i);
                            // Returning once the strip item is found skips the header offset step
                            // below. If no strip date matches, execution falls through to that
                            // step.
                            return;
                        }
                    }
                }
                // 定位item的位置,浮动头部高度
                lookView = recyclerView.findChildViewUnder(
                        header_view.getMeasuredWidth() / 2,
                        header_view.getMeasuredHeight() + 1
                );
                // lookView is the row just below the header's bottom edge. Its tag must hold an
                // int view type, and rows without a tag leave the offset unchanged.
                if (lookView == null || lookView.getTag() == null) {
                    return;
                }
                int adapterType = (int) lookView.getTag();
                // For example, with a 40px header and a type 2 row whose top is at 25, moveY is
                // -15. The header is then shifted up 15px so the incoming row pushes it out, and
                // it resets to 0 once the row reaches the top.
                int moveY = lookView.getTop() - header_view.getMeasuredHeight();
                if (adapterType == 2) {
                    if (lookView.getTop() > 0) {
                        header_view.setTranslationY(moveY);
                    } else {
                        header_view.setTranslationY(0);
                    }
                } else if (adapterType == 3) {
                    header_view.setTranslationY(0);
                }
            }
        });
    }
    /**
     * Compares the given day with today, checking year, then month, then day. Only an exact match
     * hides the today button and posts EventFreshHomeSwitch(true). Otherwise the button is shown,
     * EventFreshHomeSwitch(false) is posted, and the arrow points down when today is later. For
     * example, day 10 against today's 12 in the same month shows the down arrow, and day 14 shows
     * the up arrow.
     */
    private void isShowToday(int year,int month,int day) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // Today is formatted as "yyyy-MM-dd" and split on "-", so the three parts
                    // parse as year, month and day numbers.
                    String[] split01 = TimeUtils.date2String(new Date(), format).split("-");
                    int curYear=Integer.parseInt(split01[0]),curMonth=Integer.parseInt(split01[1]),curDay=Integer.parseInt(split01[2]);
                    Timber.d( "curYear=" +curYear);
                    Timber.d( "curMonth=" +curMonth);
                    Timber.d( "curDay=" +curDay);
                    if(curYear == year){
                        if(curMonth == month) {
                            if(curDay == day) {
                                rlToday.setVisibility(View.GONE);
                                RxBus.get().post(new EventFreshHomeSwitch(true));
                            }else {
                                RxBus.get().post(new EventFreshHomeSwitch(false));
                                rlToday.setVisibility(View.VISIBLE);
                                if(curDay>day){
                                    ivToady.setImageResource(R.mipmap.icon_down_arrow);
                                }else{
                                    ivToady.setImageResource(R.mipmap.icon_up_arrow);
                                }
                            }
                        }else {
                            rlToday.setVisibility(View.VISIBLE);
                            RxBus.get().post(new EventFreshHomeSwitch(false));
                            if(curMonth>month){
                                ivToady.setImageResource(R.mipmap.icon_down_arrow);
                            }else{
                                ivToady.setImageResource(R.mipmap.icon_up_arrow);
                            }
                        }
                    }else {
                        RxBus.get().post(new EventFreshHomeSwitch(false));
                        rlToday.setVisibility(View.VISIBLE);
                        if(curYear>year){
                            ivToady.setImageResource(R.mipmap.icon_down_arrow);
                        }else{
                            ivToady.setImageResource(R.mipmap.icon_up_arrow);
                        }
                    }
    }
    /**
     * Fetches the per-date match counts for this category. On success it stores them in data for
     * the date dialog and refills the strip; on failure both keep their earlier contents.
     */
    private void getMatchNumber(){
        ApiLoader.getMatchesNumber(mCatEntry.type,mCatEntry.id)
                .subscribe(new Consumer<MatchsNumber>() {
                @Override
                public void accept(MatchsNumber resp) throws Throwable {
                Timber.e("刷新数据 onDateItemClick resp="+resp.toString());
                data=resp.getData();
                matchNumAdapter.refresh(resp.getData());
                }
                }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Throwable {
                Timber.e(e, "[请求服务器地址] 失败");
                }
                });
                }

    /**
     * Scrolls to the top before auto-refreshing, so the reloaded first page starts in view.
     */
    public void refreshList() {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }

    }
    /**
     * Date counts from the last successful getMatchNumber; null until then.
     */
    List<MatchsNumber.DataBean> data;

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Timber.d("下拉刷新");
        pageNum = 1;
        getMatchNumber();
        Timber.d("pickTime="+pickTime);
        // Categories with id <= 0 request with an empty pickTime. Others request today's date,
        // formatted "yyyy-MM-dd".
        if(mCatEntry.id<=0) {
            pickTime="";
        }else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String strTime = TimeUtils.date2String(new Date(), format);
            pickTime=strTime;
        }
        ApiLoader.getMatchListForTime(mCatEntry.type, mCatEntry.id, mCatEntry.ishot, pageNum, pageSize,pickTime, null, token,uid)
                .subscribe(new Consumer<MatchListHomeResp>() {
                    @Override
                    public void accept(MatchListHomeResp resp) throws Throwable {
                        RxBus.get().post(new EventGetToken(resp.token));
                        mAdapter.refresh(resp.dadaList);
                        Timber.e("onRefresh token=" + resp.token);
                        // A short first page ends loading. For example, 12 rows against a pageSize
                        // of 20 calls finishRefreshWithNoMoreData, so load-more is not offered.
                        if (resp.dadaList.size() < pageSize) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        if (CollectionUtils.isEmpty(resp.dadaList)) {
                            mEmpty.setVisibility(View.VISIBLE);
                        } else {
                            TextView match_day = (TextView) header_view.findViewById(R.id.match_day);
                            match_day.setText(resp.dadaList.get(0).matchDay);
                            String[] split = String.valueOf(resp.dadaList.get(0).matchDay).split(" ");
                            String matchDay = split[0];
                            String[] split01 = matchDay.split("-");
                            // Selects the first strip item whose date equals the first row's day,
                            // then stops looking.
                            for(int i=0;i<matchNumAdapter.getmList().size();i++) {
                                if(matchNumAdapter.getmList().get(i).getMatchdate().equals(matchDay)){
                                    centerLayoutManager.setTargetStartPos(i-1,i+1);
                                    matchNumAdapter.setSelectPosition(i);
                                    break;
                                }
                            }
                            header_view.setVisibility(View.VISIBLE);
                            mEmpty.setVisibility(View.GONE);
                        }
                        // Only logs for ids 0 and -1; no scrolling happens here.
                        if (mCatEntry.id==0||mCatEntry.id==-1){
                            Timber.d("全部类型不需要滚动到锚点");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Timber.e(e, "下拉刷新异常");
                        // Both refresh and load-more are finished, so whichever indicator is
                        // running stops after a failed request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The page number is raised before the request and rolled back on failure unless a refresh
        // reset it meanwhile, so a failed page is requested again on the next attempt.
        pageNum++;
        final int requestedPage = pageNum;
        ApiLoader.getMatchListForTime(mCatEntry.type, mCatEntry.id, mCatEntry.ishot, pageNum, pageSize,pickTime, null, token,uid)
                .subscribe(new Consumer<MatchListHomeResp>() {
                    @Override
                    public void accept(MatchListHomeResp resp) throws Throwable {
                        // Appends the page to the loaded rows; pickTime still holds the day used
                        // by the last refresh or selection.
                        mAdapter.loadMore(resp.dadaList);
                        // A page shorter than pageSize marks the end, and further load-more
                        // attempts are not offered.
                        if (resp.dadaList.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        Timber.e(e, "加载更多异常");
                        if (pageNum == requestedPage) {
                            pageNum = requestedPage - 1;
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 判断推送字段是否需要更新，为空或为 "no" 时不需要更新
     * @param resp 推送内容
     * @return 是否需要更新
     */
    private boolean isNeedNotify(String resp){
        if(ExampleUtil.isEmpty(resp)){
            return false;
        }
        // The comparison is case-sensitive, so only the exact lowercase "no" is skipped.
        return !resp.equals("no");
    }

    /**
     * Marks each listed date on the calendar with its match count and limits the selectable range
     * to the first through last dates in the list. An empty list changes nothing.
     */
    private void initCalendView(List<MatchsNumber.DataBean> s,CalendarView mCalendarView) {
        if(s.size()>0) {
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                for (int i=0;i<s.size();i++) {
                    String date = s.get(i).getMatchdate();
                    String holiday = s.get(i).getTotalmatch() + "";
                    String[] split = date.split("-");
                    int year = Integer.parseInt(split[0]);
                    int month = Integer.parseInt(split[1]);
                    int days = Integer.parseInt(split[2]);
                    // Two equal Calendar objects are built for each date, one whose toString is
                    // the map key and one stored as the value. A repeated date overwrites the
                    // earlier entry.
                    map.put(getSchemeCalendar(year, month, days, Color.parseColor("#27C5C3"), holiday).toString(),
                            getSchemeCalendar(year, month, days, Color.parseColor("#27C5C3"), holiday));
                }
                mCalendarView.setSchemeDate(map);
                // The first and last list entries are used as the range ends, so the list is
                // expected in date order.
                String startTime=s.get(0).getMatchdate();
                String endTime=s.get(s.size()-1).getMatchdate();
                String[] split = startTime.split("-");
                String[] split2 = endTime.split("-");
                mCalendarView.setRange(Integer.parseInt(split[0]),Integer.parseInt(split[1]),Integer.parseInt(split[2]),Integer.parseInt(split2[0]),Integer.parseInt(split2[1]),Integer.parseInt(split2[2]));
        }
    }

    /**
     * Builds a calendar day whose scheme text is the given label (the match count in
     * initCalendView), with a default scheme followed by two fixed labelled schemes.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(@NonNull com.haibin.calendarview.Calendar calendar) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCalendarSelect(@NonNull com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only user clicks load data; selections made by code are ignored.
        if (isClick) {
            // Month and day are joined without zero padding. Month 3 and day 5 give "...-3-5",
            // unlike the "yyyy-MM-dd" strings used for the strip and today.
            pickTime = String.valueOf(calendar.getYear()) + "-" + calendar.getMonth() + "-" + calendar.getDay();
            Timber.e("刷新数据 onDateItemClick matchDay=" + pickTime);
            pageNum = 1;
            XQ.showLoadingDialog();
            ApiLoader.getMatchListForTime(mCatEntry.type, mCatEntry.id, mCatEntry.ishot, pageNum, pageSize, pickTime, null, token, uid)
                    .subscribe(new Consumer<MatchListHomeResp>() {
                        @Override
                        public void accept(MatchListHomeResp resp) throws Throwable {
                            XQ.dismissLoadingDialog();
                            RxBus.get().post(new EventGetToken(resp.token));
                            TextView match_day = (TextView) header_view.findViewById(R.id.match_day);
                            match_day.setText(resp.dadaList.get(0).matchDay);
                            header_view.setVisibility(View.VISIBLE);
                            Timber.e("matchDay=" + resp.dadaList.get(0).matchDay);
                            mAdapter.refresh(resp.dadaList);
                            if (CollectionUtils.isEmpty(resp.dadaList)) {
                                mEmpty.setVisibility(View.VISIBLE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Throwable {
                            XQ.dismissLoadingDialog();
                            Timber.e(e, "下拉刷新异常");
                            mEmpty.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void onYearChange(int year) {

    }
    /**
     * Creates the dialog only on the first call and reuses the same instance later.
     */
    private void showLoadingDialog() {
        if (loading == null) {
            loading = new DialogLoading(getActivity());
            loading.show();
        } else if (!loading.isShowing()) {
            loading.show();
        }
    }

    /**
     * Hides the dialog but keeps the instance for reuse; onDestroy releases it.
     */
    private void dissMissLoadingDialog() {
        if(loading != null) {
            if(loading.isShowing())
                loading.dismiss();
        }
    }
}
