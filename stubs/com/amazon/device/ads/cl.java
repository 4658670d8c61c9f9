// Stand-in for the Amazon ads SDK's interstitial (not rebuilt here): it has no ads, a load answers the listener's error callback.
package com.amazon.device.ads;

import android.content.Context;

public class cl implements e {
    private p listener;

    public cl(Context context) {
    }

    public void setListener(p listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.a(this, new m());
        }
    }

    public boolean showAd() {
        return false;
    }
}
