/*
 * Finishes the activity: from Jelly Bean on, together with every activity below it in the same
 * affinity; before that, only this one.
 */
package com.activity.common;

import android.app.Activity;
import android.os.Build;

public class ActivityManagerHelper {

    public static void finishAll(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
