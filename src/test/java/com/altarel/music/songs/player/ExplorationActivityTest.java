/*
 * Drives the splash and exploration screens under Robolectric against a media provider holding two
 * tracks. It covers the splash's timed hand-off and its back exit, the rows of the four tabs,
 * where the add-playlist action shows, the storage permission request and the privacy dialog.
 * Tests advance the main looper themselves, so delayed work runs only when a test idles it. Row
 * text comes from AppFixture, which joins the texts of one row with " | ".
 */
package com.altarel.music.songs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.altarel.music.songs.player.database.PlaylistDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExplorationActivityTest {

    @Before
    public void fillMedia() {
        // The provider is registered before the inserts, and this runs before each test starts its
        // activity, so every screen reads these two entries.
        AppFixture.registerMedia();
        AppFixture.addMedia("Open Road", "Milo Grant", "Highways", "/music/open_road.mp3");
        AppFixture.addMedia("Blue Morning", "Anna Vale", "First Light", "/music/blue_morning.mp3");
    }

    @Test
    public void splashOpensExplorationAfterItsTimeOut() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms nothing has started yet. The next 100 ms brings the total to 2000 ms and the
        // exploration activity must start, so the splash delay is more than 1900 ms and at most
        // 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ExplorationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backFromTheSplashLeavesWithTheExitTransition() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back must finish the splash with the slide-out-right exit animation and also cancel the
        // pending hand-off: a full 2000 ms idle afterwards starts nothing.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        assertEquals(android.R.anim.slide_out_right, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsListTracksArtistsAlbumsAndPlaylists() {
        // The playlist is stored before the activity starts, so the Playlists tab has one row to
        // list.
        new PlaylistDatabase(RuntimeEnvironment.getApplication()).insertPlaylist("Road trip");
        ViewPager pager = (ViewPager) Robolectric.setupActivity(ExplorationActivity.class).findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Playlists", pager.getAdapter().getPageTitle(3));
        // Rows come out sorted by name, not by insertion: Blue Morning was added second but is
        // listed first. Artists (Anna before Milo) and albums (First Light before Highways) sort
        // the same way.
        assertEquals(Arrays.asList("Blue Morning | Anna Vale", "Open Road | Milo Grant"),
                AppFixture.rows(AppFixture.showPage(pager, 0)));
        assertEquals(Arrays.asList("Anna Vale", "Milo Grant"), AppFixture.rows(AppFixture.showPage(pager, 1)));
        assertEquals(Arrays.asList("First Light | Anna Vale", "Highways | Milo Grant"),
                AppFixture.rows(AppFixture.showPage(pager, 2)));
        assertEquals(Arrays.asList("Road trip"), AppFixture.rows(AppFixture.showPage(pager, 3)));
    }

    @Test
    public void addPlaylistButtonShowsOnThePlaylistsTabOnly() {
        ExplorationActivity activity = Robolectric.setupActivity(ExplorationActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        Toolbar bar = (Toolbar) activity.findViewById(R.id.action_bar);
        // Idling lets the toolbar menu be built and the first page settle before the item's
        // visibility is read.
        AppFixture.idle();
        assertFalse(bar.getMenu().findItem(R.id.btn_action_add_playlist).isVisible());
        // Visibility follows the current page, and it is checked both ways: on at page 3, then off
        // again on page 1.
        AppFixture.showPage(pager, 3);
        assertTrue(bar.getMenu().findItem(R.id.btn_action_add_playlist).isVisible());
        AppFixture.showPage(pager, 1);
        assertFalse(bar.getMenu().findItem(R.id.btn_action_add_playlist).isVisible());
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        ShadowActivity.PermissionsRequest request =
                shadowOf(Robolectric.setupActivity(ExplorationActivity.class)).getLastRequestedPermission();
        // The activity is expected to use request code 101 and to ask for read and write storage
        // together in one request.
        assertEquals(101, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // Granting only the read permission is enough for a new activity to skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertNull(shadowOf(Robolectric.setupActivity(ExplorationActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void privacyPolicyOpensInTheBrowserOnYesOnly() {
        ExplorationActivity activity = Robolectric.setupActivity(ExplorationActivity.class);
        // Drops any starts left over from setup, so only a start caused by the dialog can be seen.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).clickMenuItem(R.id.pp);
        // The negative button must start nothing. The menu is then used again, and the positive
        // button must start an ACTION_VIEW intent for the policy address.
        AppFixture.click(AppFixture.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.pp);
        AppFixture.click(AppFixture.dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://policy.example/", browser.getDataString());
    }
}
