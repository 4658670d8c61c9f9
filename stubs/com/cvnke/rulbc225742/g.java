// Stand-in for the Airpush SDK object (not rebuilt here): it has no ads, a load answers the listener with NO_FILL.
package com.cvnke.rulbc225742;

import android.app.Activity;

public class g {
    private d listener;

    public static void a(Activity activity, boolean value) {
    }

    public g(Activity activity, d listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.a(d.a.NO_FILL, "no fill");
        }
    }

    public boolean showAd() {
        return false;
    }
}
