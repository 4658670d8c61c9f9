/*
 * Exercises playlist create, rename and delete, and adding a track to several playlists, through
 * the exploration screen's dialogs. Each result is checked both on screen and in the playlist
 * database. @Before puts three tracks in the media provider. A test may store playlists first and
 * only then call start(), so the activity reads that state. createPlaylist walks the naming dialog
 * and then the track picker if one appears. trackIds reads the join table directly, so results do
 * not depend on the app's own read code.
 */
package com.altarel.music.songs.player;

import static com.altarel.music.songs.player.AppFixture.chooseFromRowMenu;
import static com.altarel.music.songs.player.AppFixture.click;
import static com.altarel.music.songs.player.AppFixture.dialog;
import static com.altarel.music.songs.player.AppFixture.find;
import static com.altarel.music.songs.player.AppFixture.rows;
import static com.altarel.music.songs.player.AppFixture.showPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.database.TrackQuery;
import com.altarel.music.songs.player.models.Playlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistJobsTest {

    /**
     * Opened on the test application, the same place the activity opens it, so rows inserted here
     * are what the activity reads and what it writes shows up here.
     */
    private final PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
    private long openRoad;
    private long blueMorning;
    private long quietHarbour;
    private ExplorationActivity activity;
    private ViewPager pager;

    @Before
    public void fillMedia() {
        AppFixture.registerMedia();
        openRoad = AppFixture.addMedia("Open Road", "Milo Grant", "Highways", "/music/open_road.mp3");
        blueMorning = AppFixture.addMedia("Blue Morning", "Anna Vale", "First Light", "/music/blue_morning.mp3");
        quietHarbour = AppFixture.addMedia("Quiet Harbour", "Milo Grant", "Coastlines", "/music/quiet.mp3");
    }

    private void start() {
        activity = Robolectric.setupActivity(ExplorationActivity.class);
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    private List<Long> trackIds(int playlistId) {
        List<Long> ids = new ArrayList<Long>();
        // Orders by track_id, so the list is sorted by id whatever the insertion order was. A
        // playlist with no tracks gives an empty list.
        Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT track_id FROM playlist_tracks WHERE playlist_id = ? ORDER BY track_id",
                new String[]{String.valueOf(playlistId)});
        while (c.moveToNext()) {
            ids.add(c.getLong(0));
        }
        c.close();
        return ids;
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<String>();
        for (Playlist p : db.getAllPlaylists()) {
            names.add(p.getName());
        }
        return names;
    }

    /** The add-playlist button, the name, then the track picker where the name is new. */
    private void createPlaylist(String name, int... trackRows) {
        shadowOf(activity).clickMenuItem(R.id.btn_action_add_playlist);
        AppFixture.idle();
        AlertDialog naming = dialog();
        find(naming.getWindow().getDecorView(), EditText.class).setText(name);
        click(naming, DialogInterface.BUTTON_POSITIVE);
        // When the name is already stored, the next dialog holds no list, find returns null, and
        // the picker step is skipped.
        ListView tracks = find(dialog().getWindow().getDecorView(), ListView.class);
        if (tracks != null) {
            for (int row : trackRows) {
                // Rows are picker positions, which follow title order: with these three tracks, 0
                // is Blue Morning, 1 is Open Road and 2 is Quiet Harbour.
                tracks.performItemClick(tracks.getChildAt(row), row, row);
            }
            click(dialog(), DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void createStoresThePlaylistWithItsCheckedTracksAndShowsIt() {
        start();
        createPlaylist("Mix", 0, 2);
        assertEquals(Arrays.asList("Mix"), storedNames());
        // Rows 0 and 2 above give the ids of Blue Morning and Quiet Harbour.
        assertEquals(Arrays.asList(blueMorning, quietHarbour), trackIds(db.getAllPlaylists().get(0).getId()));
        assertEquals(Arrays.asList("Mix"), rows(showPage(pager, 3)));

        createPlaylist("Chill", 1);
        // The page lists Mix before Chill, yet getAllPlaylists().get(0) is expected to be Chill
        // here, whose only track is Open Road from row 1.
        assertEquals(Arrays.asList("Mix", "Chill"), rows(showPage(pager, 3)));
        assertEquals(Arrays.asList(openRoad), trackIds(db.getAllPlaylists().get(0).getId()));
    }

    @Test
    public void aNameAlreadyStoredIsRefused() {
        db.insertPlaylist("Mix");
        start();
        createPlaylist("Mix", 0);
        // The refusal shows the exist_label message, and neither a second Mix nor any track for it
        // is stored.
        assertEquals(activity.getString(R.string.exist_label), shadowOf(dialog()).getMessage());
        assertEquals(Arrays.asList("Mix"), storedNames());
        assertEquals(Collections.emptyList(), trackIds(db.getAllPlaylists().get(0).getId()));
    }

    @Test
    public void renameChangesTheNameInTheDatabaseAndOnScreen() {
        int id = db.insertPlaylist("Mix");
        start();
        ListView list = showPage(pager, 3);
        // Entry 1 of a playlist row's menu must open the rename dialog with the current name
        // filled in.
        chooseFromRowMenu(list, 0, 1);
        EditText name = find(dialog().getWindow().getDecorView(), EditText.class);
        assertEquals("Mix", name.getText().toString());
        name.setText("Party");
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Party"), storedNames());
        assertEquals(Arrays.asList("Party"), rows(list));

        // Renamed while the Playlists page is not built: the page shows the name when built.
        showPage(pager, 0);
        Playlist playlist = db.getAllPlaylists().get(0);
        // Called directly, without the dialog. The unchanged id shows that the stored row is
        // renamed in place.
        activity.renamePlaylist("Road", playlist);
        assertEquals(Arrays.asList("Road"), rows(showPage(pager, 3)));
        assertEquals(id, db.getAllPlaylists().get(0).getId());
    }

    @Test
    public void deleteConfirmedRemovesThePlaylistAndItsTracks() {
        db.insertPlaylist("Chill");
        int id = db.insertPlaylist("Mix");
        TrackQuery tracks = new TrackQuery(RuntimeEnvironment.getApplication());
        tracks.openWritableDatabase();
        // Gives Mix the first track from TrackQuery's list, so the delete must also clear
        // playlist_tracks and not only the name.
        tracks.insertTrack(tracks.getAllTracks().get(0), id);
        tracks.close();
        start();
        ListView list = showPage(pager, 3);
        // Row 1 is Mix, because the page lists playlists in insertion order here; entry 2 of the
        // row menu is delete.
        chooseFromRowMenu(list, 1, 2);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Chill"), storedNames());
        assertEquals(Collections.emptyList(), trackIds(id));
        assertEquals("Mix " + activity.getString(R.string.file_deleted_result_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Chill"), rows(list));
    }

    @Test
    public void addTrackToPlaylistsStoresItInEachCheckedOne() {
        int chill = db.insertPlaylist("Chill");
        int mix = db.insertPlaylist("Mix");
        int party = db.insertPlaylist("Party");
        start();
        // Row 1 of the tracks page is Open Road in title order, and entry 3 of its menu opens the
        // playlist picker. Picker rows 0 and 2 below are Chill and Party, which must get the
        // track, while Mix must not.
        chooseFromRowMenu(showPage(pager, 0), 1, 3);
        ListView playlists = find(dialog().getWindow().getDecorView(), ListView.class);
        playlists.performItemClick(playlists.getChildAt(0), 0, 0);
        playlists.performItemClick(playlists.getChildAt(2), 2, 2);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(openRoad), trackIds(chill));
        assertEquals(Collections.emptyList(), trackIds(mix));
        assertEquals(Arrays.asList(openRoad), trackIds(party));
    }
}
