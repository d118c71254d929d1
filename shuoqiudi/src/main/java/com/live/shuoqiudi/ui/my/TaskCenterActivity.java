/*
 * Opens the missions page by starting this MyActivity subclass with the path extra set to
 * "user/mission".
 */
package com.live.shuoqiudi.ui.my;

import android.app.Activity;
import android.content.Intent;

import com.live.shuoqiudi.ui.activity.MyActivity;

/**
 * The task centre: the site's missions page, which FragmentBet also opens as MyActivity's "user/mission", shown as MyActivity shows the user's page.
 */
public class TaskCenterActivity extends MyActivity {

    /**
     * Each call starts a new instance, since no intent flags are added.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TaskCenterActivity.class).putExtra("path", "user/mission"));
    }
}
