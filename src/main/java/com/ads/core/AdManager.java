/*
 * Runs a fixed-order fallback chain over several ad networks, all through static shared state.
 * initialize keeps the activity as context, sets up each network's SDK once and starts loading
 * from the first network in adNetworks. The per-network listener classes flip entries in
 * availability. On failure they hand loading to the successor that getNextNetwork picks.
 * showAvailableAd then shows from the first network in order that is marked available.
 * showAdWithDelay adds a reload from the front of the chain twelve seconds later.
 */
package com.ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.ads.AdProvider;
import com.activity.networks.AirpushAdProvider;
import com.activity.networks.AmazonAdProvider;
import com.activity.networks.AppnextAdProvider;
import com.activity.networks.StartAppAdProvider;
import com.amazon.device.ads.x;
import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.g;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdManager {
    /**
     * Index 0 is loaded first, and getNextNetwork walks the list forward from a given entry.
     */
    public static List<AdNetwork> adNetworks = new ArrayList<AdNetwork>();
    /**
     * A network's flag is set true when its listener reports a ready ad and false on failure.
     * hasAvailableAd and showAvailableAd read it in list order.
     */
    public static HashMap<AdNetwork, Boolean> availability = new HashMap<AdManager.AdNetwork, Boolean>();
    /**
     * Makes the SDK setup in initialize run once per process.
     */
    static Boolean initialized = false;
    public static Boolean enabled = true;
    public static Context context;

    public static void logDebug(String msg) {
        if (AdConfig.debugMode) {
            Log.i("Bundle Logs", msg);
        }
    }

    /**
     * Returns at the first listed network whose flag is true. With the default order, Amazon is
     * reported before Airpush when both are ready.
     */
    public static Boolean hasAvailableAd() {
        for (final AdNetwork ad : adNetworks) {
            if (availability.get(ad).booleanValue()) {
                logDebug(ad + " Available now !");
                return true;
            }
        }
        return false;
    }

    /**
     * context is replaced on every call, even after setup has run, so it holds the last activity
     * passed in.
     */
    public static void initialize(final Activity activity) {
        context = activity;
        if (initialized) {
            logDebug("Alread ini ");
            return;
        } else {
            initialized = true;
            logDebug(" INI Call");

            // Airpush SDK setup
            c.a(AdConfig.airpushId);
            c.a(AdConfig.airpushKey);
            c.a(true);
            c.b(0);
            g.a(activity, true);

            StartAppSDK.init(activity, AdConfig.startAppId, false);
            StartAppAd.disableSplash();

            x.a(AdConfig.amazonAppKey);

            if (AdConfig.debugMode) {
            }

            // showAd, when it comes first, has set up the networks already and loads the first
            // one itself.
            if (adNetworks.size() == 0) {
                // On a first call: the list is empty, so setupNetworks fills it. showAd then calls
                // initialize again, which returns early because initialized is already true, and
                // loads Amazon, the first entry.
                AdConfig.setupNetworks();
                showAd(activity, false);
            }
        }
    }


    /**
     * Loads rather than shows the first network in order, passing showNow to that provider. The
     * call to initialize lets showAd be the first call made.
     */
    public static void showAd(Activity activity, Boolean showNow) {
        if (adNetworks == null || adNetworks.size() == 0) {
            AdConfig.setupNetworks();
        }

        initialize(activity);
        getAdNetwork(adNetworks.get(0)).loadAds(activity, showNow);

    }

    /**
     * Shows from only the first network marked available, then stops. If none is marked, nothing
     * is shown.
     */
    public static void showAvailableAd(Activity activity, Boolean showNow) {
        logDebug("Avaiable is Container : " + hasAvailableAd());

        for (final AdNetwork ad : adNetworks) {
            if (availability.get(ad).booleanValue()) {
                getAdNetwork(ad).showAds(activity, showNow);
                break;
            }
        }
    }

    public static void showAdWithDelay(final Activity activity, Boolean showNow) {
        showAvailableAd(activity, showNow);
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one. After 12000 ms the chain restarts at the first network, loading without showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logDebug("Loading after XXX time");
                showAd(activity, false);
            }
        }, 12 * 1000);

    }


    public static AdNetwork getNextNetwork(AdNetwork current) {
        // indexOf gives -1 for a network not in the list, so the first entry is returned then.
        // Example: with four networks, MisNat at index 3 gives 4, which is not below size 4, so
        // UnKNown is returned.
        int nextIndex = adNetworks.indexOf(current) + 1;
        if (nextIndex < adNetworks.size())
            return adNetworks.get(nextIndex);
        else
            return AdNetwork.UnKNown;
    }

    /**
     * A new provider is built on every call. Every value not matched, including MisNat and
     * UnKNown, gets the same provider as AppNext. So after the last network, loading continues
     * with that provider.
     */
    public static AdProvider getAdNetwork(AdNetwork findWhat) {
        if (findWhat == AdNetwork.Airpush) {
            return new AirpushAdProvider();
        } else if (findWhat == AdNetwork.Amazon) {
            return new AmazonAdProvider();
        } else if (findWhat == AdNetwork.StartApp) {
            return new StartAppAdProvider();
        } else if (findWhat == AdNetwork.AppNext) {
            return new AppnextAdProvider();
        } else {
            return new AppnextAdProvider();
        }
    }

    public enum AdNetwork {
        Airpush, StartApp, Amazon,AppNext,ChartBoost, InMobi,MisNat, UnKNown
    }
}
