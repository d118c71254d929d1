/*
 * Shows a full basketball injury ranking handed over by the caller. launch puts the list and a
 * title into an Intent and starts this screen from whichever activity AppManagerXQ reports as
 * current. onCreate styles the toolbar and then turns the list into adapter rows: one header row
 * of type 1, followed by one type 2 row per entry, numbered from 1, with the first entry in a
 * different colour.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.BasketBallInjuresRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballInjuriesRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 伤病
 */
public class InjuriesRollMoreActivity extends ActivityBase {
    private Toolbar toolbar;
    private RecyclerView recycler_view;

    private BasketballInjuriesRollAdapter basketballInjuriesRollAdapter;


    /**
     * The list must be Serializable at runtime, or the cast throws ClassCastException. CLEAR_TOP
     * removes any activities stacked above an existing instance of this screen.
     */
    public static void launch(String title, List<BasketBallInjuresRoll.Bean> list) {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, InjuriesRollMoreActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        recycler_view = findViewById(R.id.recycler_view);

        String title = getIntent().getStringExtra("title");

        // The toolbar text is fixed here, and the passed title is used only in the rows built
        // below.
        toolbar.setTitle("篮球-" + "伤病榜");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        try {
            // Reflection reaches the Toolbar's private title TextView to set its colour and size.
            // setTitle must run first, because Toolbar creates that view when a title is set. If
            // the field is not found, the exception is printed and the default style stays.
            Field mTitleTextView = Toolbar.class.getDeclaredField("mTitleTextView");
            mTitleTextView.setAccessible(true);
            TextView mTitle = (TextView) mTitleTextView.get(toolbar);
            mTitle.setTextColor(Color.parseColor("#333333"));
            mTitle.setTextSize(18);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        if (getIntent() == null) return;
        basketballInjuriesRollAdapter = new BasketballInjuriesRollAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(basketballInjuriesRollAdapter);
        // When the extra is missing, the adapter stays attached but empty.
        List<BasketBallInjuresRoll.Bean> list = (List<BasketBallInjuresRoll.Bean>) getIntent().getSerializableExtra("list");
        if (list == null) return;
        List<BasketballInjuriesRollAdapter.Bean> beanList = new ArrayList<>();

        BasketballInjuriesRollAdapter.Bean titleHeader = new BasketballInjuriesRollAdapter.Bean();
        titleHeader.setType(1);
        titleHeader.setTitle(title);
        beanList.add(titleHeader);
        for (int i = 0; i < list.size(); i++) {
            BasketballInjuriesRollAdapter.Bean bean = new BasketballInjuriesRollAdapter.Bean();
            // Example: a three-entry list gives a header and then rows numbered 1, 2 and 3, with
            // row 1 in #27C5C3 and rows 2 and 3 in #333333.
            if (i == 0) {
                bean.setColor("#27C5C3");
            } else {
                bean.setColor("#333333");
            }
            bean.setNumber(i + 1);
            bean.setType(2);
            bean.setTitle(title);
            bean.setBean(list.get(i));
            beanList.add(bean);
        }

        // One refresh call hands the whole row list, header included, to the adapter.
        basketballInjuriesRollAdapter.refresh(beanList);
    }
}
