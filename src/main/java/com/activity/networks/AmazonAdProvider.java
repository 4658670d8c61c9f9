/*
 * Creates a cl for the activity, sets AmazonAds' listener on it and keeps it in
 * AdProviderHolder.amazonAds before calling loadAd. With showNow true, showAds follows at once.
 * showAds does nothing while that field is null.
 */
package com.activity.networks;

import android.app.Activity;

import com.ads.AdProvider;
import com.ads.network.AmazonAds;
import com.amazon.device.ads.cl;
import com.syvefen.holder.AdProviderHolder;

public class AmazonAdProvider implements AdProvider {

    @Override
    public void loadAds(Activity activity, Boolean showNow) {
        cl ad = new cl(activity);
        ad.setListener(AmazonAds.getAdListener(activity));
        AdProviderHolder.amazonAds = ad;
        ad.loadAd();
        if (showNow) {
            showAds(activity, showNow);
        }
    }

    @Override
    public void showAds(Activity activity, Boolean showNow) {
        if (AdProviderHolder.amazonAds != null) {
            AdProviderHolder.amazonAds.showAd();
        }
    }
}
