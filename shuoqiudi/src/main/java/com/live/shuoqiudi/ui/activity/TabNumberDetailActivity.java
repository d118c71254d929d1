/*
 * Receives the company list as JSON in the intent, shows it in the left ListView and requests the
 * checked company's odds changes through OkHttpConnect. OkHttpConnect calls featureCallbackResult
 * with the HTTP status and body. The answer is moved to the UI thread and, when its code is "0",
 * fed to the right ListView as rows of strings. show() is the single path for choosing a company:
 * it keeps exactly one row checked and starts one request each time.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;
import com.live.shuoqiudi.httpServer.OkHttpConnect;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.NumberCompanyAdapter;
import com.live.shuoqiudi.ui.adapter.NumberDetailAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.util.List;

/**
 * An odds kind's changes over time (match/detail/exponent/change): the companies on the left, the checked one's
 * changes on the right. type 1 football, 2 basketball; etype 1 handicap, 2 win/draw/loss, 3 total, 4 corners.
 */
public class TabNumberDetailActivity extends ActivityBase implements OkHttpConnect.FeatureCallback {
    /**
     * Indexed by etype - 1, so etype must be 1 to 4; e.g. etype 3 gives 大小球.
     */
    private static final String[] TITLES = {"亚指", "欧指", "大小球", "角球"};
    private int type, mid, etype;
    private List<TabNumberBean.DataBean.YazhiBean> companies;
    private NumberCompanyAdapter companyAdapter;
    private NumberDetailAdapter detailAdapter;
    /**
     * One client for the whole screen; onCreate sets this activity as its callback before any
     * request is made.
     */
    private final OkHttpConnect okHttpConnect = new OkHttpConnect();

    /**
     * companiesJson is the company list as a JSON array; its checked flag picks the company shown
     * first.
     */
    public static void launch(int type, int mid, String companiesJson, int etype) {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, TabNumberDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mid", mid);
        intent.putExtra("list", companiesJson);
        intent.putExtra("etype", etype);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_number_detail);
        type = getIntent().getIntExtra("type", 1);
        mid = getIntent().getIntExtra("mid", 0);
        etype = getIntent().getIntExtra("etype", 1);
        // The extra is a string, so these are new objects owned by this screen, and flipping
        // checked leaves the odds tab's rows alone.
        companies = JSON.parseArray(getIntent().getStringExtra("list"), TabNumberBean.DataBean.YazhiBean.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(TITLES[etype - 1]);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        companyAdapter = new NumberCompanyAdapter(this);
        detailAdapter = new NumberDetailAdapter(this, etype, type);
        ListView lvCompany = findViewById(R.id.lv_company);
        ListView lvDetail = findViewById(R.id.lv_detail);
        lvCompany.setAdapter(companyAdapter);
        lvDetail.setAdapter(detailAdapter);
        companyAdapter.setData(companies);
        okHttpConnect.setCallback(this);
        // A tap checks and loads the company through show(), the same path as the first pick.
        lvCompany.setOnItemClickListener((parent, view, position, id) -> show(position));
        // show() runs once per checked row. With one checked row it loads once; with none, the
        // right side stays empty until a tap. If rows 0 and 2 both arrive checked, show(0) then
        // show(2) run, two requests go out and row 2 ends up the only checked one.
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isChecked()) {
                show(i);
            }
        }
    }

    /** Checks the company at position and loads its changes. */
    private void show(int position) {
        for (TabNumberBean.DataBean.YazhiBean company : companies) {
            company.setChecked(false);
        }
        companies.get(position).setChecked(true);
        companyAdapter.notifyDataSetChanged();
        // The newly checked row's company_id, together with the screen's type, mid and etype,
        // picks the changes to load.
        okHttpConnect.getNumbersDetail(type, mid, companies.get(position).getCompany_id(), etype);
    }

    @Override
    public void featureCallbackResult(int code, String result) {
        // The toast and the adapter update both need the UI thread; runOnUiThread posts the work
        // there, or runs it at once if already on it.
        runOnUiThread(() -> {
            // Here code is the HTTP status: only 200 goes on, anything else shows a toast.
            if (code != 200) {
                Toast.makeText(this, "请求数据失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject answer = JSON.parseObject(result);
            // The body's own code is a string. Any value but "0" leaves the current rows as they
            // are, with no message.
            if ("0".equals(answer.getString("code"))) {
                // data is read as text and parsed again as a list of string rows, the shape
                // NumberDetailAdapter.setData takes.
                detailAdapter.setData(JSON.parseObject(answer.getString("data"), new TypeReference<List<List<String>>>() {}));
            }
        });
    }
}
