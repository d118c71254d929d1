/*
 * Shows initial and realtime figures, listed per company, for one basketball match in three
 * switchable tabs, all filled from a single network response. The match arrives through the
 * fragment arguments and initView binds four lists to empty adapters. lazyInit then starts a
 * pull-to-refresh whose listener asks OkHttpConnect for the match's numbers. The answer comes back
 * through featureCallbackResult, which keeps the parsed response in the bean field and posts a
 * message so mHandler fills the adapters and installs item clicks that open the detail screen. The
 * three buttons toggle which of layout1, layout2 and layout3 is visible.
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
import com.live.shuoqiudi.ui.adapter.NumberBasketballWinAdapter;
import com.live.shuoqiudi.widget.MyNoBarListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentMatchBasketballNumber extends FragmentBase implements OkHttpConnect.FeatureCallback, View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the MatchEntry and onCreate reads it back.
     */
    private static final String ARG_ENTRY = "entry";
    /**
     * Must be non-null whenever a refresh runs or an item is clicked, because mMatchEntry.id is
     * read in both places.
     */
    private MatchEntry mMatchEntry;
    private MyNoBarListView lv1, lv2, lv3, lv4;
    /**
     * Holds the last response whose code was "0" and is replaced only on success, so a failed
     * refresh leaves the handler and the click listeners working on the previous data.
     */
    private TabNumberBean bean;
    private TextView btn1, btn2, btn3;
    private LinearLayout layout1, layout2, layout3;
    /**
     * adapter1 backs lv1 and adapter4 backs lv4; both take a plain list with no mode argument.
     */
    private NumberAdapter adapter1, adapter4;
    /**
     * adapter2 backs lv2 with three summary rows and adapter3 backs lv3 with the full ouzhi list;
     * their setData mode is 1 for the summary and 0 for the full list.
     */
    private NumberBasketballWinAdapter adapter2, adapter3;
    private SmartRefreshLayout smartRefresh;
    private NestedScrollView scrollView;
    /**
     * Created fresh in getData with this fragment as its callback, so every response reaches
     * featureCallbackResult.
     */
    private OkHttpConnect okHttpConnect;
    View emptyView;


    /**
     * Puts the match in the arguments instead of a field, so the framework keeps it when it
     * recreates the fragment through the empty constructor.
     */
    public static FragmentMatchBasketballNumber newInstance(MatchEntry matchEntry) {
        FragmentMatchBasketballNumber fragment = new FragmentMatchBasketballNumber();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTRY, matchEntry);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty public constructor needed for recreation; the match comes from the arguments.
     */
    public FragmentMatchBasketballNumber() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Loading starts only here, not in onViewCreated, and it relies on initView having already run
     * because getData uses smartRefresh.
     */
    @Override
    void lazyInit() {
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, which happens when newInstance was bypassed, mMatchEntry stays null.
        if (getArguments() != null) {
            mMatchEntry = (MatchEntry) getArguments().getSerializable(ARG_ENTRY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_basketball_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds views and adapters only; no request is made until lazyInit.
        initView(view);

    }


    /**
     * Binds the tab buttons, layouts and four lists, routes the buttons to onClick, and attaches
     * an empty adapter to each list so later updates only need setData.
     */
    private void initView(View view) {
        smartRefresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        btn1 = (TextView) findViewById(R.id.btn1);
        btn2 = (TextView) findViewById(R.id.btn2);
        btn3 = (TextView) findViewById(R.id.btn3);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        lv1 = (MyNoBarListView) findViewById(R.id.lv_1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        lv2 = (MyNoBarListView) findViewById(R.id.lv_2);
        lv3 = (MyNoBarListView) findViewById(R.id.lv_3);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        lv4 = (MyNoBarListView) findViewById(R.id.lv_4);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        adapter1 = new NumberAdapter(getContext());
        adapter2 = new NumberBasketballWinAdapter(getContext());
        adapter3 = new NumberBasketballWinAdapter(getContext());
        adapter4 = new NumberAdapter(getContext());
        lv1.setAdapter(adapter1);
        lv2.setAdapter(adapter2);
        lv3.setAdapter(adapter3);
        lv4.setAdapter(adapter4);


    }


    /**
     * Starts the refresh animation, creates the connection, then installs the listener that
     * performs the real request with the match id; every pull or auto refresh calls
     * getBasketballNumbers again and the answer returns to featureCallbackResult.
     */
    private void getData() {

        smartRefresh.autoRefresh();
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);


        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                okHttpConnect.getBasketballNumbers(mMatchEntry.id);
            }
        });
    }

    /**
     * Ends the refresh indicator on every call. Only a requestCode of 200 is parsed: with code "0"
     * the response is stored and message 1 posted, while any other code posts nothing, so the
     * lists keep their old contents. Any other requestCode posts message 0 for the failure toast.
     */
    @Override
    public void featureCallbackResult(int requestCode, String result) {
        smartRefresh.finishRefresh(true);
        if (requestCode == 200) {
            TabNumberBean bean = JSONObject.parseObject(result, TabNumberBean.class);
            if (bean.getCode().equals("0")) {
                Log.e("测试", "成功获取到数据=" + bean.getData());
                this.bean = bean;
                mHandler.sendEmptyMessage(1);
            }
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment; message 0 shows a toast and message 1 pushes bean into the adapters.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The fragment may be detached when the message runs, so the toast needs the
                    // activity check.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    adapter1.setData(bean.getData().getYazhi());
                    // Any exception while building the summary rows is discarded, so adapter2
                    // keeps its previous data while adapter3 and adapter4 are still filled.
                    try {
                        // Three synthetic rows labelled through company_name: the first takes
                        // ouzhi_max's initial and realtime values, the second ouzhi_min's and the
                        // third ouzhi_avg's.
                        List<TabNumberBean.DataBean.YazhiBean> yazhiBean = new ArrayList<>();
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
                        yazhiBean.add(bean1);
                        yazhiBean.add(bean2);
                        yazhiBean.add(bean3);
                        adapter2.setData(yazhiBean, 1);
                    } catch (Exception e) {
                    }

                    adapter3.setData(bean.getData().getOuzhi(), 0);
                    adapter4.setData(bean.getData().getDaxiao());

                    //点击切换
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // These listeners are set again on each message 1, replacing the old ones,
                        // and they read bean at click time, so they always use the latest stored
                        // response.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //将其他所有的点击都改为false
                            List<TabNumberBean.DataBean.YazhiBean> bean5 = new ArrayList<>();
                            // The copy is a new list but holds the same item objects, so the
                            // checked flags set below also change on the items the adapter shows.
                            bean5.addAll(bean.getData().getYazhi());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : bean5) {
                                yazhiBean.setChecked(false);
                            }
                            bean5.get(position).setChecked(true);
                            // Opens the detail screen with the match id, the list as JSON with
                            // only the tapped item checked, and a last argument of 1 for lv1; lv3
                            // passes 2 and lv4 passes 3.
                            TabNumberDetailActivity.launch(2, mMatchEntry.id, JSONObject.toJSONString(bean5), 1);
                        }
                    });
                    lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //将其他所有的点击都改为false
                            List<TabNumberBean.DataBean.YazhiBean> bean5 = new ArrayList<>();
                            // Same pattern over the ouzhi list; lv2's summary rows get no click
                            // listener.
                            bean5.addAll(bean.getData().getOuzhi());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : bean5) {
                                yazhiBean.setChecked(false);
                            }
                            bean5.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(2, mMatchEntry.id, JSONObject.toJSONString(bean5), 2);
                        }
                    });
                    lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //将其他所有的点击都改为false
                            List<TabNumberBean.DataBean.YazhiBean> bean5 = new ArrayList<>();
                            // Same pattern over the daxiao list.
                            bean5.addAll(bean.getData().getDaxiao());
                            for (TabNumberBean.DataBean.YazhiBean yazhiBean : bean5) {
                                yazhiBean.setChecked(false);
                            }
                            bean5.get(position).setChecked(true);
                            TabNumberDetailActivity.launch(2, mMatchEntry.id, JSONObject.toJSONString(bean5), 3);
                        }
                    });

                    break;
            }
        }
    };




    /**
     * Shows exactly one of the three layouts and gives its button the checked background and blue
     * text while resetting the other two; for example btn2 shows layout2 and hides layout1 and
     * layout3.
     */
    @Override
    public void onClick(View v) {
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
                break;
            case R.id.btn3:
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                btn3.setBackgroundResource(R.drawable.tab_number_check);
                btn2.setBackgroundResource(R.color.transparent);
                btn1.setBackgroundResource(R.color.transparent);
                btn1.setTextColor(getResources().getColor(R.color.font11));
                btn2.setTextColor(getResources().getColor(R.color.font11));
                btn3.setTextColor(getResources().getColor(R.color.tab_data_blue));
                break;
        }


    }


}
