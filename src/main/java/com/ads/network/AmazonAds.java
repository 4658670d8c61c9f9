/*
 * Bridges the Amazon SDK's callbacks to the manager through one listener shared by all callers.
 * The listener marks Amazon ready or failed in availability, and on failure showAd passes loading
 * to the next network in the order. One more callback calls ActivityManagerHelper.finishAll with
 * the latest activity.
 */
package com.ads.network;

import android.app.Activity;

import com.ads.core.AdConfig;
import com.ads.core.AdManager;
import com.ads.core.AdManager.AdNetwork;
import com.activity.common.ActivityManagerHelper;
import com.amazon.device.ads.e;
import com.amazon.device.ads.m;
import com.amazon.device.ads.p;
import com.amazon.device.ads.w;

public class AmazonAds {
    /**
     * Built on the first getAdListener call and reused afterwards.
     */
    static p amazonAd;
    /** The activity of the latest request, which the listener acts on. */
    static Activity listenerActivity;

    /**
     * Amazon is first in the default order, so this failure step moves loading to Airpush.
     */
    public static void showAd(final Activity activity) {
        AdManager.availability.put(AdNetwork.Amazon,false);
        AdManager.getAdNetwork(AdManager.getNextNetwork(AdNetwork.Amazon)).loadAds(activity,false);
    }

    static void logDebug(final String text) {
        if (AdConfig.debugMode) {
            AdManager.logDebug(AdNetwork.Amazon.toString() + "  --- " + text);
        }
    }
    public static p getAdListener(final Activity activity) {
        listenerActivity = activity;
        // Created once. Later callers share the listener, which acts on the latest activity.
        if (amazonAd!=null){
            return amazonAd;
        }else {
            amazonAd = new p() {

                @Override
                public void b(e arg0) {
                }
                @Override
                public void c(e arg0) {
                    logDebug("finished");
                    ActivityManagerHelper.finishAll(listenerActivity);
                }
                // Clears the flag before handing on, so showAvailableAd skips Amazon until a later
                // callback sets it again.
                @Override
                public void a(e arg0, m error) {
                    AdManager.availability.put(AdNetwork.Amazon, false);
                    logDebug("noAdListener");
                    showAd(listenerActivity);
                }
                @Override
                public void a(e arg0) {
                }
                // The second argument is only used for its toString in the log.
                @Override
                public void a(e arg0, w arg1) {
                    AdManager.availability.put(AdNetwork.Amazon, true);
                    logDebug("onAdCached" + arg1.toString());
                }
            };
        }
        return amazonAd;
    }
}
