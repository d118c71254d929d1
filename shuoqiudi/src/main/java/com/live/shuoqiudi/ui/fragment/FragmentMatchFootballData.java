/*
 * Shows a football match's data tab as stacked lists inside a SmartRefreshLayout. onViewCreated
 * builds one adapter per list and fills the team names from the MatchEntry given to newInstance.
 * lazyInit, which needs smartRefresh and so must run after onViewCreated, wires pull-to-refresh to
 * OkHttpConnect.getFootballDatas and starts the first load. Each answer reaches
 * featureCallbackResult, is posted to the main thread, parsed into TabFootballDataBean and spread
 * over the adapters. The standings list gets an adapter but no data here.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.DataFootballAdapter;
import com.live.shuoqiudi.ui.adapter.DataHurtAdapter;
import com.live.shuoqiudi.ui.adapter.DataIntegralAdapter;
import com.live.shuoqiudi.ui.adapter.DataScheduleAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 足球详情-数据: past meetings, both teams' recent games, the standings rows, injuries and coming games
 * (match/detail/tabs?type=1&tabtype=3).
 */
public class FragmentMatchFootballData extends FragmentBase implements OkHttpConnect.FeatureCallback {
    private static final String ARG_ENTRY = "entry";
    /** Recent-game lists show at most this many rows. */
    private static final int ROWS = 10;
    private MatchEntry mMatchEntry;
    private SmartRefreshLayout smartRefresh;
    private DataFootballAdapter vsAdapter, homeAdapter, awayAdapter;
    private DataHurtAdapter homeHurtAdapter, awayHurtAdapter;
    private DataScheduleAdapter homeFutureAdapter, awayFutureAdapter;
    /**
     * The request callback may arrive off the main thread, so views are touched only through posts
     * to this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static FragmentMatchFootballData newInstance(MatchEntry d) {
        FragmentMatchFootballData f = new FragmentMatchFootballData();
        Bundle args = new Bundle();
        // The entry is stored as Serializable and read back in onCreate.
        args.putSerializable(ARG_ENTRY, d);
        f.setArguments(args);
        return f;
    }

    @Override
    void lazyInit() {
        // A new client for each lazyInit; the refresh listener captures it, so every pull reuses
        // this one.
        OkHttpConnect okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);
        smartRefresh.setOnRefreshListener(refreshLayout -> okHttpConnect.getFootballDatas(mMatchEntry.id));
        // autoRefresh shows the spinner and fires the listener, so the first load takes the same
        // path as a pull.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mMatchEntry stays null, yet onViewCreated and the refresh listener
        // both read it, so create the fragment through newInstance.
        if (getArguments() != null) mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartRefresh = view.findViewById(R.id.smart_refresh);
        vsAdapter = new DataFootballAdapter(getContext());
        homeAdapter = new DataFootballAdapter(getContext());
        awayAdapter = new DataFootballAdapter(getContext());
        homeHurtAdapter = new DataHurtAdapter(getContext());
        awayHurtAdapter = new DataHurtAdapter(getContext());
        homeFutureAdapter = new DataScheduleAdapter(getContext());
        awayFutureAdapter = new DataScheduleAdapter(getContext());
        ((MyNoBarListView) view.findViewById(R.id.lv_vs)).setAdapter(vsAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_home)).setAdapter(homeAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_away)).setAdapter(awayAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_integral)).setAdapter(new DataIntegralAdapter(getContext()));
        ((MyNoBarListView) view.findViewById(R.id.lv_hurt_home)).setAdapter(homeHurtAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_hurt_away)).setAdapter(awayHurtAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_future_home)).setAdapter(homeFutureAdapter);
        ((MyNoBarListView) view.findViewById(R.id.lv_future_away)).setAdapter(awayFutureAdapter);
        // The home team's name heads its recent-games, injury and coming-games blocks; the next
        // loop does the same for the away team.
        for (int id : new int[]{R.id.tv_home_name, R.id.tv_hurt_home_name, R.id.tv_future_home_name}) {
            ((TextView) view.findViewById(id)).setText(mMatchEntry.hteam_name);
        }
        for (int id : new int[]{R.id.tv_away_name, R.id.tv_hurt_away_name, R.id.tv_future_away_name}) {
            ((TextView) view.findViewById(id)).setText(mMatchEntry.ateam_name);
        }
    }

    @Override
    public void featureCallbackResult(int status, String result) {
        mHandler.post(() -> {
            // The view may be gone by the time the answer arrives, and then nothing is touched.
            if (getView() == null) return;
            // Ends the spinner in either case, marked as failed unless the status is 200.
            smartRefresh.finishRefresh(status == 200);
            if (status != 200) {
                Toast.makeText(getContext(), "请求数据失败", Toast.LENGTH_SHORT).show();
                return;
            }
            TabFootballDataBean bean = JSONObject.parseObject(result, TabFootballDataBean.class);
            // Any code but "0" ends here quietly and keeps the old rows.
            if (!"0".equals(bean.getCode())) return;
            TabFootballDataBean.DataBeanX data = bean.getData();
            // ROWS caps each recent-game list, so a list of 25 past meetings shows no more than
            // 10.
            vsAdapter.setData(data.getHistory().getVs(), ROWS);
            homeAdapter.setData(data.getHistory().getHome(), ROWS);
            awayAdapter.setData(data.getHistory().getAway(), ROWS);
            // Injury and coming-game lists are passed whole, with no cap.
            homeHurtAdapter.setData(data.getInjury().getHome());
            awayHurtAdapter.setData(data.getInjury().getAway());
            homeFutureAdapter.setData(data.getFuture().getHome());
            awayFutureAdapter.setData(data.getFuture().getAway());
        });
    }
}
