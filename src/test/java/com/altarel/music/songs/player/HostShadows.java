package com.altarel.music.songs.player;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Where Robolectric, the app's host here, acts otherwise than a device: set for every run in
 * robolectric.properties.
 */
public class HostShadows {

    /**
     * Robolectric's own AbsSpinner shadow calls onItemSelected on every setSelection, also where
     * the selection does not change; the adapters' menus reset to entry 0 from that callback and
     * would never return. This leaves AbsSpinner's real code, which calls it only on a change.
     */
    @Implements(AbsSpinner.class)
    public static class RealAbsSpinner extends ShadowAdapterView<SpinnerAdapter> {
    }

    /** Robolectric has no activity stack for up to return through: up starts its target. */
    @Implements(Activity.class)
    public static class UpAsLaunch extends ShadowActivity {
        @RealObject
        Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            activity.startActivity(upIntent);
            activity.finish();
            return true;
        }
    }
}
