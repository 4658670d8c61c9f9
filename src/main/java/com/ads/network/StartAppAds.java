/*
 * Ties StartApp's ad events to the manager's availability map through one listener shared by all
 * callers. A received ad marks StartApp ready. A failed one runs showAd, which clears the flag and
 * loads the next network.
 */
package com.ads.network;

import android.app.Activity;

import com.ads.core.AdConfig;
import com.ads.core.AdManager;
import com.ads.core.AdManager.AdNetwork;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAds {
    static AdEventListener startAppListener=null;
    /** The activity of the latest request, which the listener acts on. */
    static Activity listenerActivity;

    /**
     * StartApp is third in the default order, so the next entry is MisNat, which getAdNetwork maps
     * to the Appnext provider.
     */
    public static void showAd(final Activity activity) {
        AdManager.availability.put(AdNetwork.StartApp, false);
        AdManager.getAdNetwork(AdManager.getNextNetwork(AdNetwork.StartApp)).loadAds(activity,false);
    }

    static void logDebug(final String text) {
        if (AdConfig.debugMode) {
            AdManager.logDebug(AdNetwork.StartApp.toString() + "  --- " + text);
        }
    }

    public static AdEventListener getAdListener(final Activity activity) {
        listenerActivity = activity;
        // Reused after first creation, acting on the activity passed last.
        if (startAppListener!=null){
            return startAppListener;
        }else {
            startAppListener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad arg0) {
                    AdManager.availability.put(AdManager.AdNetwork.StartApp, true);
                    logDebug("onAdCached");
                }
                // This path sets no flag itself; the false comes from showAd before the next
                // network loads.
                @Override
                public void onFailedToReceiveAd(Ad arg0) {
                    logDebug("Error");
                    showAd(listenerActivity);
                }
            };
            return startAppListener;
        }

    }
}
