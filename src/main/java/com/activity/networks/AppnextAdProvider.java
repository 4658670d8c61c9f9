package com.activity.networks;

import android.app.Activity;

import com.ads.AdProvider;

// Fallback for networks with no SDK here: it ends the waterfall, loading and showing nothing.
public class AppnextAdProvider implements AdProvider {

    @Override
    public void loadAds(Activity activity, Boolean showNow) {
    }

    @Override
    public void showAds(Activity activity, Boolean showNow) {
    }
}
