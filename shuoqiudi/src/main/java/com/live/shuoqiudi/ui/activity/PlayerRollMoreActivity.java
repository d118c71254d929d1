/*
 * Shows a full basketball player ranking for one category handed over by the caller. launch puts
 * the list and the category title into an Intent and starts this screen from whichever activity
 * AppManagerXQ reports as current. onCreate sets the toolbar title from the category, styles it,
 * and builds one header row of type 1 followed by one type 2 row per player, numbered from 1, with
 * only the first row given a colour.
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
import com.live.shuoqiudi.entity.BasketBallPlayerRoll;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.ui.adapter.BasketballPlayerRollAdapter;
import com.live.shuoqiudi.utils.AppManagerXQ;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 球员榜单
 */
public class PlayerRollMoreActivity extends ActivityBase {
    private Toolbar toolbar;
    private RecyclerView recycler_view;

    private BasketballPlayerRollAdapter basketballPlayerRollAdapter;


    /**
     * The list must be Serializable at runtime, or the cast throws ClassCastException. CLEAR_TOP
     * removes any activities stacked above an existing instance of this screen.
     */
    public static void launch(String title, List<BasketBallPlayerRoll.Bean> list) {
        Activity activity = AppManagerXQ.get().currentActivity();
        Intent intent = new Intent(activity, PlayerRollMoreActivity.class);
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

        // Example: a title "X" shows "篮球-X榜". A missing title extra is concatenated as the text
        // "null".
        toolbar.setTitle("篮球-" + title + "榜");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);

        try {
            // Reflection reaches the Toolbar's private title TextView. setTitle must come first,
            // because Toolbar creates that view when a title is set. If the field is absent, the
            // exception is printed and the default style stays.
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
        basketballPlayerRollAdapter = new BasketballPlayerRollAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(basketballPlayerRollAdapter);
        // When the extra is missing, the adapter stays attached but empty.
        List<BasketBallPlayerRoll.Bean> list = (List<BasketBallPlayerRoll.Bean>) getIntent().getSerializableExtra("list");
        if (list == null) return;
        List<BasketballPlayerRollAdapter.Bean> beanList = new ArrayList<>();

        BasketballPlayerRollAdapter.Bean titleHeader = new BasketballPlayerRollAdapter.Bean();
        titleHeader.setType(1);
        titleHeader.setTitle(title);
        beanList.add(titleHeader);
        for (int i = 0; i < list.size(); i++) {
            BasketballPlayerRollAdapter.Bean bean = new BasketballPlayerRollAdapter.Bean();
            // Only the first row gets a colour. Later rows keep the Bean's default colour, whereas
            // the injury screen sets #333333 on them.
            if (i == 0) {
                bean.setColor("#27C5C3");
            }
            // Entry i is shown as number i + 1, so the header row takes no number.
            bean.setNumber(i + 1);
            bean.setType(2);
            bean.setTitle(title);
            bean.setBean(list.get(i));
            beanList.add(bean);
        }

        basketballPlayerRollAdapter.refresh(beanList);
    }
}
