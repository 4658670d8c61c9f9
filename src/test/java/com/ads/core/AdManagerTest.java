/*
 * Checks the ad module under Robolectric. It covers the order in which the module lists networks,
 * what gets shown when an ad is ready and when none is, what the next-network lookup returns, and
 * that the activity finishes after a listener call. The module and AmazonAds keep state in static
 * fields, so the @Before step resets them and builds a fresh activity each time. recordShows swaps
 * the holder's ad objects for subclasses whose showAd only records a name, so a test can see which
 * network, if any, was asked to show.
 */
package com.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ads.core.AdManager.AdNetwork;
import com.ads.network.AirpushAds;
import com.ads.network.AmazonAds;
import com.altarel.music.songs.player.AppFixture;
import com.altarel.music.songs.player.ExplorationActivity;
import com.amazon.device.ads.cl;
import com.cvnke.rulbc225742.d;
import com.cvnke.rulbc225742.g;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.syvefen.holder.AdProviderHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Names added by the recording subclasses in the order their showAd runs. An empty list means
     * nothing was shown.
     */
    private final List<String> shown = new ArrayList<String>();
    private Activity activity;

    /** The module keeps its state in statics, which outlive a test: each test starts it anew. */
    @Before
    public void startAnew() throws Exception {
        AdManager.initialized = false;
        AdManager.adNetworks.clear();
        AdManager.availability.clear();
        // The static amazonAd field is not reachable from here, so reflection clears it. Without
        // this, a listener from an earlier test would carry into the next one.
        java.lang.reflect.Field listener = AmazonAds.class.getDeclaredField("amazonAd");
        listener.setAccessible(true);
        listener.set(null, null);
        // The media provider is registered before setupActivity, so the activity's creation finds
        // a provider to query.
        AppFixture.registerMedia();
        activity = Robolectric.setupActivity(ExplorationActivity.class);
    }

    /** Puts ads that tell when they are shown in place of the networks' ads. */
    private void recordShows() {
        // Each subclass returns the result of ArrayList.add, which is true, so the module sees
        // every recorded show as a success.
        AdProviderHolder.amazonAds = new cl(activity) {
            @Override
            public boolean showAd() {
                return shown.add("Amazon");
            }
        };
        AdProviderHolder.adsSdk = new g(activity, null) {
            @Override
            public boolean showAd() {
                return shown.add("Airpush");
            }
        };
        AdProviderHolder.startAppAd = new StartAppAd(activity) {
            @Override
            public boolean showAd() {
                return shown.add("StartApp");
            }
        };
    }

    @Test
    public void theStartRunsTheWaterfallToItsEndWithNoAd() {
        // Setting up the activity alone is expected to list the four networks in this order and to
        // create all three holder objects, while no ad is ready yet.
        assertEquals(Arrays.asList(AdNetwork.Amazon, AdNetwork.Airpush, AdNetwork.StartApp, AdNetwork.MisNat),
                AdManager.adNetworks);
        assertNotNull(AdProviderHolder.amazonAds);
        assertNotNull(AdProviderHolder.adsSdk);
        assertNotNull(AdProviderHolder.startAppAd);
        assertFalse(AdManager.hasAvailableAd());
        recordShows();
        // With no ad ready, showing must pass through the whole list and still call none of the
        // recording showAd methods.
        AdManager.showAvailableAd(activity, true);
        assertTrue(shown.isEmpty());
    }

    @Test
    public void aCachedAdIsTheOneShown() {
        // After this listener call the module must report an ad ready, and the show must go only
        // to that network, not to the first one in the list.
        AirpushAds.getAdListener(activity).a(d.a.INTEGRATION, "smartwall ad available in cache");
        assertTrue(AdManager.hasAvailableAd());
        recordShows();
        AdManager.showAvailableAd(activity, true);
        assertEquals(Arrays.asList("Airpush"), shown);
    }

    @Test
    public void aClosedAdFinishesTheActivities() {
        AmazonAds.getAdListener(activity).c(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showAdBeforeInitializeListsEachNetworkOnce() {
        // Clears the same statics again after the activity has started, so showAd has to build the
        // list itself. The expected list has no repeats.
        AdManager.initialized = false;
        AdManager.adNetworks.clear();
        AdManager.showAd(activity, false);
        assertEquals(Arrays.asList(AdNetwork.Amazon, AdNetwork.Airpush, AdNetwork.StartApp, AdNetwork.MisNat),
                AdManager.adNetworks);
    }

    @Test
    public void nextNetworkFollowsTheListOrder() {
        // The last network maps to UnKNown, and InMobi, which is not in the list, wraps around to
        // the first.
        assertEquals(AdNetwork.Airpush, AdManager.getNextNetwork(AdNetwork.Amazon));
        assertEquals(AdNetwork.MisNat, AdManager.getNextNetwork(AdNetwork.StartApp));
        assertEquals(AdNetwork.UnKNown, AdManager.getNextNetwork(AdNetwork.MisNat));
        assertEquals(AdNetwork.Amazon, AdManager.getNextNetwork(AdNetwork.InMobi));
    }
}
