/*
 * Opens the shop page by starting this MyActivity subclass with the path extra set to "user/shop".
 */
package com.live.shuoqiudi.ui.my;

import android.app.Activity;
import android.content.Intent;

import com.live.shuoqiudi.ui.activity.MyActivity;

/**
 * The points shop (兑换): the site's shop page, shown as MyActivity shows the user's page.
 */
public class ShopActivity extends MyActivity {

    /**
     * Starts from the given activity and adds no intent flags.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ShopActivity.class).putExtra("path", "user/shop"));
    }
}
