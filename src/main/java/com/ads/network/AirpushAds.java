/*
 * Connects the Airpush SDK's callbacks to the manager's availability map and fallback chain.
 * getAdListener hands out a single shared listener. Its callbacks mark Airpush ready, or mark it
 * failed and pass loading to the next network, or on close call ActivityManagerHelper.finishAll.
 * showAd is that failure step, not a display call.
 */
package com.ads.network;

import android.app.Activity;

import com.ads.core.AdConfig;
import com.ads.core.AdManager;
import com.ads.core.AdManager.AdNetwork;
import com.activity.common.ActivityManagerHelper;
import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.d;

public class AirpushAds {
    /**
     * Created lazily by getAdListener and then kept for the life of the process.
     */
    static d airpushAd = null;
    /** The activity of the latest request, which the listener acts on. */
    static Activity listenerActivity;

    /**
     * Clears the Airpush flag before handing on, so showAvailableAd skips it. Loading then moves
     * to the network after Airpush, which is StartApp in the default order.
     */
    public static void showAd(final Activity activity) {
        AdManager.availability.put(AdNetwork.Airpush, false);
        AdManager.getAdNetwork(AdManager.getNextNetwork(AdNetwork.Airpush)).loadAds(activity, false);
    }

    static void logDebug(final String text) {
        if (AdConfig.debugMode) {
            AdManager.logDebug(AdNetwork.Airpush.toString() + "  --- " + text);
        }
    }

    public static d getAdListener(final Activity activity) {
        listenerActivity = activity;
        // Later calls get this first listener, now acting on the activity passed last.
        if (airpushAd != null) {
            return airpushAd;
        } else {
            airpushAd = new d() {
                // The checks run in this order. An INTEGRATION report whose reason contains the
                // cache phrase marks the ad ready. Any other INTEGRATION report, or a NO_FILL,
                // counts as failure and moves the chain on. All other types are only logged.
                @Override
                public void a(d.a type, String reason) {
                    logDebug("AP LOG :::" + type.toString() + reason);
                    if (reason.toString().contains("smartwall ad available in cache") && type == d.a.INTEGRATION ) {
                        AdManager.availability.put(AdNetwork.Airpush, true);
                    }
                    else if (type == d.a.NO_FILL || type == d.a.INTEGRATION) {
                        AdManager.availability.put(AdNetwork.Airpush, false);
                        logDebug("noAdListener");
                        showAd(listenerActivity);
                    }
                }

                @Override
                public void a() {
                    logDebug("onAdLoading");
                }

                @Override
                public void b() {
                    logDebug("onAdLoaded");
                }

                @Override
                public void c() {
                    logDebug("onAdExpanded");
                }

                // This callback also marks Airpush ready, with no check of any message.
                @Override
                public void a(c.a type) {
                    AdManager.availability.put(AdNetwork.Airpush, true);
                    logDebug("onAdCached");
                }

                @Override
                public void d() {
                    logDebug("onCloseListener");

                    // Uses the activity of the latest request.
                    ActivityManagerHelper.finishAll(listenerActivity);
                }

                @Override
                public void e() {
                }

            };
            return airpushAd;

        }
    }
}
