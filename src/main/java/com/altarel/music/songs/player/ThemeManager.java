/*
 * Static calls an activity makes on itself; the two transition calls take effect only right after
 * startActivity or finish.
 */
package com.altarel.music.songs.player;

import android.app.Activity;

/**
 * The app's theme and the framework's animations between its screens.
 */
public class ThemeManager {

    public static void applyTheme(Activity activity) {
        // Uses the application-wide theme; like any setTheme, it must come before setContentView.
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void applyExitTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
