// Stand-in for the StartApp SDK's setup class (not rebuilt here): takes the settings and does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
