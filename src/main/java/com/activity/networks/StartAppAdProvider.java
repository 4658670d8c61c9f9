/*
 * Creates a StartAppAd and keeps it in AdProviderHolder.startAppAd, then loads it with
 * StartAppAds' listener. With showNow true, showAds follows straight after. showAds shows whatever
 * ad the holder keeps and does nothing while it is null.
 */
package com.activity.networks;

import android.app.Activity;

import com.ads.AdProvider;
import com.ads.network.StartAppAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.syvefen.holder.AdProviderHolder;

public class StartAppAdProvider implements AdProvider {

    @Override
    public void loadAds(Activity activity, Boolean showNow) {
        StartAppAd ad = new StartAppAd(activity);
        AdProviderHolder.startAppAd = ad;
        ad.loadAd(StartAppAds.getAdListener(activity));
        if (showNow) {
            showAds(activity, showNow);
        }
    }

    @Override
    public void showAds(Activity activity, Boolean showNow) {
        if (AdProviderHolder.startAppAd != null) {
            AdProviderHolder.startAppAd.showAd();
        }
    }
}
