/*
 * Common calls for each ad network; most implementations show straight after loading when showNow
 * is true.
 */
package com.ads;

import android.app.Activity;

public interface AdProvider {
    void loadAds(Activity activity, Boolean showNow);

    void showAds(Activity activity, Boolean showNow);
}
