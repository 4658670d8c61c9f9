/*
 * Checks the search screen against two tracks and one playlist. For each query the four tabs show
 * either matching rows or a NoResultFragment, and a new search intent sent to the running activity
 * replaces the results. Up from this screen leads to exploration. search builds the ACTION_SEARCH
 * intent the activity reads its query from.
 */
package com.altarel.music.songs.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.altarel.music.songs.player.adapters.TitledFragmentStateAdapter;
import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.fragments.NoResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void fillMedia() {
        AppFixture.registerMedia();
        AppFixture.addMedia("Open Road", "Milo Grant", "Highways", "/music/open_road.mp3");
        AppFixture.addMedia("Blue Morning", "Anna Vale", "First Light", "/music/blue_morning.mp3");
        new PlaylistDatabase(RuntimeEnvironment.getApplication()).insertPlaylist("Road trip");
    }

    private static Intent search(String q) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, q)
                .setClass(RuntimeEnvironment.getApplication(), SearchActivity.class);
    }

    @Test
    public void searchShowsTheMatchesOfEachKindAndANewSearchReplacesThem() {
        // LIGHT in capitals matches only the album First Light, so matching ignores case here, and
        // the other three tabs hold NoResultFragment.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, search("LIGHT")).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        TitledFragmentStateAdapter tabs = (TitledFragmentStateAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof NoResultFragment);
        assertTrue(tabs.getItem(1) instanceof NoResultFragment);
        assertEquals(Arrays.asList("First Light | Anna Vale"), AppFixture.rows(AppFixture.showPage(pager, 2)));
        assertTrue(tabs.getItem(3) instanceof NoResultFragment);

        // Delivers the new query to the running activity, so the adapter is fetched again before
        // the new tabs are read. road matches the track Open Road and the playlist Road trip, but
        // no artist or album.
        controller.newIntent(search("road"));
        tabs = (TitledFragmentStateAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertEquals(Arrays.asList("Open Road | Milo Grant"), AppFixture.rows(AppFixture.showPage(pager, 0)));
        assertTrue(tabs.getItem(1) instanceof NoResultFragment);
        assertTrue(tabs.getItem(2) instanceof NoResultFragment);
        assertEquals(Arrays.asList("Road trip"), AppFixture.rows(AppFixture.showPage(pager, 3)));
    }

    @Test
    public void upReturnsToExploration() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search("road")).setup().get();
        // On this host, HostShadows turns navigateUpTo into a start of the target plus finish,
        // which is what is checked here.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExplorationActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
