/*
 * Checks, on Robolectric's application context, that hasPlaylist matches a playlist name only as a
 * whole, that searchPlaylists finds it by the upper-case term "TRIP", and that a rename swaps the
 * old name for the new one. It then links a track to the playlist and expects deletePlaylist to
 * remove the playlist together with its track rows. The media fixture is registered and filled
 * first so that TrackQuery has a track to hand out, and its database is opened before insertTrack
 * and closed before the delete.
 */
package com.altarel.music.songs.player.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.altarel.music.songs.player.AppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDatabaseTest {

    @Test
    public void namesAreFoundRenamedAndDeletedWithTheirTracks() {
        AppFixture.registerMedia();
        AppFixture.addMedia("Open Road", "Milo Grant", "Highways", "/music/open_road.mp3");
        PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
        int id = db.insertPlaylist("Road Trip");
        assertTrue(db.hasPlaylist("Road Trip"));
        assertFalse(db.hasPlaylist("Road"));
        assertEquals(1, db.searchPlaylists("TRIP").size());
        // A quote in the term must give an empty result, not an error.
        assertEquals(0, db.searchPlaylists("trip's").size());

        db.renamePlaylist("Party", id);
        assertFalse(db.hasPlaylist("Road Trip"));
        assertTrue(db.hasPlaylist("Party"));

        TrackQuery tracks = new TrackQuery(RuntimeEnvironment.getApplication());
        tracks.openWritableDatabase();
        // get(0) needs at least one track in the media store, which the addMedia call above
        // supplies.
        tracks.insertTrack(tracks.getAllTracks().get(0), id);
        tracks.close();
        assertEquals(1, db.deletePlaylist(id));
        // A second delete of the same id must report zero rows, so the count is of playlist rows
        // that were actually removed.
        assertEquals(0, db.deletePlaylist(id));
        // The count covers the whole link table, so the track row inserted above must be gone as
        // well.
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), PlaylistDatabase.TABLE_PLAYLIST_TRACKS));
    }
}
