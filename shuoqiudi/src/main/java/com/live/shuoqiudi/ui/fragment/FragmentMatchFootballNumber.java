/*
 * Shows a match's number tables in four switchable tabs, all filled from one network request per
 * refresh. newInstance stores the match in the arguments, onCreate reads it back, and initView
 * binds the tab buttons, five list views and their adapters. lazyInit then calls getData, which
 * wires pull-to-refresh to OkHttpConnect. The reply comes back through featureCallbackResult,
 * which keeps the parsed bean and posts a message to mHandler; the handler fills the adapters and
 * installs the item-click listeners that open TabNumberDetailActivity. initView must run before
 * lazyInit, because getData uses smartRefresh.
 */
package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.entity.TabNumberBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.activity.TabNumberDetailActivity;
import com.live.shuoqiudi.ui.adapter.NumberAdapter;
import com.live.shuoqiudi.ui.adapter.NumberFootballWinAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘口数据
 */
public class FragmentMatchFootballNumber extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    /**
     * Match whose numbers are shown; its id is sent with every request and passed to the detail
     * screen, and it stays null if the fragment was created without arguments.
     */
    private MatchEntry mMatchEntry;
    private OkHttpConnect okHttpConnect;
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_ENTRY = "entry";
    private NestedScrollView scrollView;
    private TextView btn1;
    private TextView btn2;
    private TextView btn3;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private TextView btn4;
    private LinearLayout layout4;
    private MyNoBarListView lv_1;
    private MyNoBarListView lv_2;
    private MyNoBarListView lv_3;
    private MyNoBarListView lv_4;
    private MyNoBarListView lv_5;
    private SmartRefreshLayout smartRefresh;
    /**
     * Last successfully parsed response; written in featureCallbackResult before message 1 is
     * sent, then read by the handler and by every item-click listener at the moment of the click.
     */
    private TabNumberBean bean;
    /**
     * adapter1, adapter4 and adapter5 take plain lists, while adapter2 and adapter3 share a type
     * whose setData also takes an int flag: 1 for the summary rows, 0 for the full list.
     */
    private NumberAdapter adapter1;
    private NumberFootballWinAdapter adapter2;
    private NumberFootballWinAdapter adapter3;
    private NumberAdapter adapter4;
    private NumberAdapter adapter5;

    /**
     * Use this factory instead of the constructor: the entry travels in the arguments Bundle, so
     * it is restored with the fragment, and onCreate reads it back under ARG_ENTRY.
     */
    public static FragmentMatchFootballNumber newInstance(MatchEntry entry) {
        FragmentMatchFootballNumber fragment = new FragmentMatchFootballNumber();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, entry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Drops pending messages so a late network reply cannot update the adapters and views of a
        // destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    void lazyInit() {
        // Loading starts from this hook rather than from the lifecycle methods below.
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the entry stored by newInstance; onRefresh reads mMatchEntry.id, so the
            // fragment has to be built through newInstance.
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_football_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Each adapter starts empty and only receives rows when message 1 is handled.
     */
    private void initView(View workView) {
        smartRefresh = workView.findViewById(R.id.smart_refresh);
        btn1 = (TextView) findViewById(R.id.btn1);
        btn2 = (TextView) findViewById(R.id.btn2);
        btn3 = (TextView) findViewById(R.id.btn3);
        btn4 = (TextView) findViewById(R.id.btn4);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        lv_1 = (MyNoBarListView) findViewById(R.id.lv_1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        lv_2 = (MyNoBarListView) findViewById(R.id.lv_2);
        lv_3 = (MyNoBarListView) findViewById(R.id.lv_3);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        lv_4 = (MyNoBarListView) findViewById(R.id.lv_4);
        layout4 = (LinearLayout) findViewById(R.id.layout4);
        lv_5 = (MyNoBarListView) findViewById(R.id.lv_5);

        // All four tab buttons go to onClick, which tells them apart by view id.
        btn1.setOnClickListener(FragmentMatchFootballNumber.this);
        btn2.setOnClickListener(FragmentMatchFootballNumber.this);
        btn3.setOnClickListener(FragmentMatchFootballNumber.this);
        btn4.setOnClickListener(FragmentMatchFootballNumber.this);

        adapter1 = new NumberAdapter(getContext());
        adapter2 = new NumberFootballWinAdapter(getContext());
        adapter3 = new NumberFootballWinAdapter(getContext());
        adapter4 = new NumberAdapter(getContext());
        adapter5 = new NumberAdapter(getContext());
        lv_1.setAdapter(adapter1);
        lv_2.setAdapter(adapter2);
        lv_3.setAdapter(adapter3);
        lv_4.setAdapter(adapter4);
        lv_5.setAdapter(adapter5);
    }

    /**
     * Creates the connection and registers this fragment as its callback, then sets the refresh
     * listener; every refresh calls getFootballNumbers for the current match id, so one pull
     * reloads all tables at once.
     */
    private void getData() {
        // Asks the layout to refresh by itself; the network call is made in the refresh listener
        // set below, not here.
        smartRefresh.autoRefresh();
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(FragmentMatchFootballNumber.this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                okHttpConnect.getFootballNumbers(mMatchEntry.id);
            }
        });
    }

    /**
     * Stops the refresh indicator whatever the outcome. A 200 whose body code is "0" stores the
     * parsed bean and posts message 1. A non-200 posts message 0, which shows a toast. A 200 with
     * any other code posts nothing, so the old tables stay on screen.
     */
    @Override
    public void featureCallbackResult(int resultCode, String info) {
        smartRefresh.finishRefresh(true);
        if (resultCode == 200) {
            TabNumberBean entity = JSONObject.parseObject(info, TabNumberBean.class);
            if (entity.getCode().equals("0")) {
                Log.e("测试", "成功获取到数据=" + entity.getData());
                // bean is assigned before the message is sent, so the handler reads this response.
                bean = entity;
                mHandler.sendEmptyMessage(1);
            }
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Runs the UI updates on the Looper of the thread that constructed the fragment; message 0
     * means the request failed, and 1 means bean holds fresh data.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the message once the fragment has no context, since both the toast and the
            // adapters need one.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    Toast.makeText(getContext(), "请求数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    adapter1.setData(bean.getData().getYazhi());
                    // Builds three summary rows for adapter2, labelled maximum, minimum and
                    // average; each copies the initial and realtime values from ouzhi_max,
                    // ouzhi_min or ouzhi_avg.
                    List<TabNumberBean.DataBean.YazhiBean> list_ouzhi = new ArrayList<>();
                    // If any of those three objects is missing, the exception is swallowed and
                    // adapter2 keeps its previous rows, while the adapters below are still filled.
                    try {
                        TabNumberBean.DataBean.YazhiBean bean1 = new TabNumberBean.DataBean.YazhiBean();
                        bean1.setCompany_name("最大值");
                        bean1.setInitial(bean.getData().getOuzhi_max().getInitial());
                        bean1.setRealtime(bean.getData().getOuzhi_max().getRealtime());
                        TabNumberBean.DataBean.YazhiBean bean2 = new TabNumberBean.DataBean.YazhiBean();
                        bean2.setCompany_name("最低值");
                        bean2.setInitial(bean.getData().getOuzhi_min().getInitial());
                        bean2.setRealtime(bean.getData().getOuzhi_min().getRealtime());
                        TabNumberBean.DataBean.YazhiBean bean3 = new TabNumberBean.DataBean.YazhiBean();
                        bean3.setCompany_name("平均值");
                        bean3.setInitial(bean.getData().getOuzhi_avg().getInitial());
                        bean3.setRealtime(bean.getData().getOuzhi_avg().getRealtime());
                        list_ouzhi.add(bean1);
                        list_ouzhi.add(bean2);
                        list_ouzhi.add(bean3);
                        adapter2.setData(list_ouzhi, 1);
                    } catch (Exception e) {
                    }
                    // adapter3 gets the full ouzhi list with flag 0, while adapter2 got the three
                    // summary rows with flag 1.
                    adapter3.setData(bean.getData().getOuzhi(), 0);
                    adapter4.setData(bean.getData().getDaxiao());
                    adapter5.setData(bean.getData().getJiaoqiu());

                    // Listeners are set again on every load, replacing the previous ones; each
                    // reads bean when clicked, so it sees the latest data. lv_2 is given no
                    // listener.
                    lv_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Copies the yazhi references into a new list, clears every checked
                            // flag, marks the tapped row and sends the whole list as JSON. The
                            // entries are the same objects held in bean, so their flags change
                            // there too. Example: tapping position 2 leaves only the third entry
                            // checked and launches with 1 as the last argument.
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(bean.getData().getYazhi());
                            for (TabNumberBean.DataBean.YazhiBean bean : list) {
                                bean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(1, mMatchEntry.id, JSONObject.toJSONString(list), 1);
                        }
                    });

                    // Same pattern over the ouzhi list, with 2 as the last launch argument.
                    lv_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(bean.getData().getOuzhi());
                            for (TabNumberBean.DataBean.YazhiBean bean : list) {
                                bean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(1, mMatchEntry.id, JSONObject.toJSONString(list), 2);
                        }
                    });

                    // Same pattern over daxiao, with 3 as the last launch argument.
                    lv_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(bean.getData().getDaxiao());
                            for (TabNumberBean.DataBean.YazhiBean bean : list) {
                                bean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(1, mMatchEntry.id, JSONObject.toJSONString(list), 3);
                        }
                    });

                    // Same pattern over jiaoqiu, with 4; the first two launch arguments are the
                    // same in all four listeners, so only the last one differs.
                    lv_5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            List<TabNumberBean.DataBean.YazhiBean> list = new ArrayList<>();
                            list.addAll(bean.getData().getJiaoqiu());
                            for (TabNumberBean.DataBean.YazhiBean bean : list) {
                                bean.setChecked(false);
                            }
                            list.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(1, mMatchEntry.id, JSONObject.toJSONString(list), 4);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The tapped button's layout becomes visible and the other three are set GONE. The tapped
     * button gets the tab_number_check background and tab_data_blue text, and the other three go
     * back to a transparent background with font11 text. Adding a tab means updating every case.
     */
    @Override
    public void onClick(View v) {
        // btn1 shows layout1, btn2 shows layout2, btn3 shows layout3 and btn4 shows layout4.
        switch (v.getId()) {
            case R.id.btn1:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                btn1.setBackgroundResource(R.drawable.tab_number_check);
                btn2.setBackgroundResource(R.color.transparent);
                btn3.setBackgroundResource(R.color.transparent);
                btn1.setTextColor(getResources().getColor(R.color.tab_data_blue));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.font11));
                layout4.setVisibility(View.GONE);
                btn4.setTextColor(getResources().getColor(R.color.font11));
                btn4.setBackgroundResource(R.color.transparent);
                break;
            case R.id.btn2:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                btn2.setBackgroundResource(R.drawable.tab_number_check);
                btn1.setBackgroundResource(R.color.transparent);
                btn3.setBackgroundResource(R.color.transparent);
                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.tab_data_blue));
                btn3.setTextColor(getResources().getColor(R.color.font11));
                layout4.setVisibility(View.GONE);
                btn4.setTextColor(getResources().getColor(R.color.font11));
                btn4.setBackgroundResource(R.color.transparent);
                break;
            case R.id.btn3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                btn4.setTextColor(getResources().getColor(R.color.font11));
                btn4.setBackgroundResource(R.color.transparent);
                btn3.setBackgroundResource(R.drawable.tab_number_check);
                btn2.setBackgroundResource(R.color.transparent);
                btn1.setBackgroundResource(R.color.transparent);
                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.tab_data_blue));
                break;
            case R.id.btn4:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.VISIBLE);
                btn4.setBackgroundResource(R.drawable.tab_number_check);
                btn3.setBackgroundResource(R.color.transparent);
                btn2.setBackgroundResource(R.color.transparent);
                btn1.setBackgroundResource(R.color.transparent);
                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.font11));
                btn4.setTextColor(getResources().getColor(R.color.tab_data_blue));
                break;
        }
    }
}
