/*
 * Creates a g from the activity and AirpushAds' listener, stores it in AdProviderHolder.adsSdk and
 * calls loadAd on it. With showNow true, showAds follows at once. showAds calls showAd on that
 * field and does nothing while it is null.
 */
package com.activity.networks;

import android.app.Activity;

import com.ads.AdProvider;
import com.ads.network.AirpushAds;
import com.cvnke.rulbc225742.g;
import com.syvefen.holder.AdProviderHolder;

public class AirpushAdProvider implements AdProvider {

    @Override
    public void loadAds(Activity activity, Boolean showNow) {
        g ad = new g(activity, AirpushAds.getAdListener(activity));
        AdProviderHolder.adsSdk = ad;
        ad.loadAd();
        if (showNow) {
            showAds(activity, showNow);
        }
    }

    @Override
    public void showAds(Activity activity, Boolean showNow) {
        if (AdProviderHolder.adsSdk != null) {
            AdProviderHolder.adsSdk.showAd();
        }
    }
}
