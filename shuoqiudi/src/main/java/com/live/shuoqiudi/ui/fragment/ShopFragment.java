/*
 * Shows a shop grid inside a pull-to-refresh layout and receives HTTP results through the
 * OkHttpConnect callback interface. onViewCreated builds the grid with ShopAdapter, and lazyInit
 * then starts the refresh animation and creates the connection with this fragment as its callback.
 * featureCallbackResult stops the refresh and passes its outcome to mHandler as a message code.
 */
package com.live.shuoqiudi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.adapter.ShopAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ShopFragment extends FragmentBase implements OkHttpConnect.FeatureCallback,View.OnClickListener{

    private Context context;
    private OkHttpConnect okHttpConnect;
    private SmartRefreshLayout smartRefresh;

    //界面展示类
    private GridView gvShop;

    /**
     * Created with the no-argument constructor, so the handler is bound to the looper of the
     * thread that built the fragment. This lets a result delivered elsewhere raise the toast
     * through it; only what 0 shows a toast.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                Toast.makeText(getContext(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    public static ShopFragment newInstance(int flag) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    void lazyInit() {
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("flag");
        }
        context = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_shop, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Called from onViewCreated, so smartRefresh is already set when lazyInit calls getData;
     * getData would fail on a null smartRefresh otherwise.
     */
    private void initView(View view) {
        smartRefresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);


        gvShop = findViewById(R.id.gv_shop);
        ShopAdapter shopAdapter = new ShopAdapter(context);
        gvShop.setAdapter(shopAdapter);
    }

    private void getData() {
        smartRefresh.autoRefresh();
        okHttpConnect = new OkHttpConnect();
        okHttpConnect.setCallback(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void featureCallbackResult(int responseCode, String jsonRes) {
        // The refresh is finished before the response is inspected, so the indicator stops on
        // success and failure alike.
        smartRefresh.finishRefresh(true);
        if (responseCode == 200){
            TabFootballDataBean tabFootballDataBean = JSONObject.parseObject(jsonRes, TabFootballDataBean.class);
            // The code is compared as the string "0"; a 200 response with any other code sends no
            // message at all.
            if (tabFootballDataBean.getCode().equals("0")){
                Log.e("测试","成功获取到数据="+tabFootballDataBean.getData().getHistory());
                mHandler.sendEmptyMessage(1);
            }
        }else {
            // Any non-200 response code sends what 0, which the handler turns into the failure
            // toast.
            mHandler.sendEmptyMessage(0);
        }
    }


    @Override
    public void onClick(View v) {

    }

}
