/*
 * Holds the ad settings read by the manager and the network classes, and fills the manager's
 * shared network order and availability map.
 */
package com.ads.core;

import com.ads.core.AdManager.AdNetwork;

public class AdConfig {

    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static int airpushId = 350702;

    public static String amazonAppKey = "YOUR_AMAZON_APP_KEY";
    /**
     * Gates every logDebug call in the manager and the network classes; while false, nothing is
     * logged.
     */
    public static Boolean debugMode = false;
    public static int retryCount = 3;
    public static int reloadIntervalSeconds = 45;
    public static int timeoutSeconds = 30;
    public static String airpushKey = "YOUR_AIRPUSH_API_KEY";


    /**
     * The order of the adds sets the fallback order. Since add appends, callers run this only
     * while the list is empty. The map also gets entries for InMobi and ChartBoost, which are not
     * in the order.
     */
    static void setupNetworks() {
        AdManager.adNetworks.add(AdNetwork.Amazon);
        AdManager.adNetworks.add(AdNetwork.Airpush);
        AdManager.adNetworks.add(AdNetwork.StartApp);
        AdManager.adNetworks.add(AdNetwork.MisNat);
        AdManager.availability.put(AdNetwork.MisNat, false);
        AdManager.availability.put(AdNetwork.Airpush, false);
        AdManager.availability.put(AdNetwork.InMobi, false);
        AdManager.availability.put(AdNetwork.StartApp, false);
        AdManager.availability.put(AdNetwork.Amazon, false);
        AdManager.availability.put(AdNetwork.ChartBoost, false);

    }

}
