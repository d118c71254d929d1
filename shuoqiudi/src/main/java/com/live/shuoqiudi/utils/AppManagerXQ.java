/*
 * Keeps one shared list of activities that callers add and remove, and treats the last one added
 * as the current one.
 */
package com.live.shuoqiudi.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, newest last, so that the static launch helpers can start a screen from the
 * current one.
 */
public class AppManagerXQ {
    private static final AppManagerXQ INSTANCE = new AppManagerXQ();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerXQ get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, so an activity added twice stays in the list
        // once.
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // An empty list gives null, so callers must check the result.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
