/*
 * Opens the invitation page by starting this MyActivity subclass with the path extra set to
 * "user/invite".
 */
package com.live.shuoqiudi.ui.my;

import android.app.Activity;
import android.content.Intent;

import com.live.shuoqiudi.ui.activity.MyActivity;

/**
 * Invite friends: the site's invitation page, shown as MyActivity shows the user's page.
 */
public class InviteActivity extends MyActivity {

    /**
     * Needs a running activity to start from, and adds no intent flags.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class).putExtra("path", "user/invite"));
    }
}
