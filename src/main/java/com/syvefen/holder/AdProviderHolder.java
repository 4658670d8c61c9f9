/*
 * Public static slots that hold ad SDK instances, so any code can reach them without passing
 * references around.
 */
package com.syvefen.holder;

import com.amazon.device.ads.cl;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdProviderHolder {

    public static com.cvnke.rulbc225742.g adsSdk;
    public static StartAppAd startAppAd;
    public static cl amazonAds;

    public AdProviderHolder() {

    }

}
