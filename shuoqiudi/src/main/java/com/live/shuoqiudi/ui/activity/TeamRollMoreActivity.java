/*
 * Takes a title and a serialized team list from the intent and shows them in one RecyclerView
 * under a toolbar titled 篮球-<title>榜. BasketballTeamRollAdapter gets one header row of type 5 with
 * the title, then one type 6 row per team numbered from 1, so n teams give n + 1 rows.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallTeamRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballTeamRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A basketball team ranking in full (its "more" row): the title, then every team numbered, the first highlighted.
 */
public class TeamRollMoreActivity extends ActivityBase {

    public static void launch(String title, List<BasketBallTeamRoll.Bean> list) {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, TeamRollMoreActivity.class);
        // The cast happens at run time, so list must be a Serializable implementation, such as an
        // ArrayList.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle("篮球-" + title + "榜");
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        BasketballTeamRollAdapter adapter = new BasketballTeamRollAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        List<BasketBallTeamRoll.Bean> list = (List<BasketBallTeamRoll.Bean>) getIntent().getSerializableExtra("list");
        // Without the extra the screen keeps its toolbar and an empty list.
        if (list == null) return;
        List<BasketballTeamRollAdapter.Bean> beanList = new ArrayList<>();
        BasketballTeamRollAdapter.Bean titleHeader = new BasketballTeamRollAdapter.Bean();
        titleHeader.setType(5);
        titleHeader.setTitle(title);
        beanList.add(titleHeader);
        for (int i = 0; i < list.size(); i++) {
            BasketballTeamRollAdapter.Bean bean = new BasketballTeamRollAdapter.Bean();
            // Only the first team gets this color; the other rows have none set.
            if (i == 0) {
                bean.setColor("#27C5C3");
            }
            bean.setType(6);
            // A 1-based rank: list.get(0) is shown as 1, list.get(9) as 10.
            bean.setNumber(i + 1);
            bean.setTitle(title);
            // Each row also carries the title and its team bean for the adapter to bind.
            bean.setBean(list.get(i));
            beanList.add(bean);
        }
        adapter.refresh(beanList);
    }
}
