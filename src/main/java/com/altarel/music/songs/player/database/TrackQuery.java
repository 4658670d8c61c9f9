/*
 * Reads the MediaStore's music tracks, either all of them or those whose title holds q, sorted by
 * title. It also writes tracks into playlists kept in PlaylistDatabase. Writing needs
 * openWritableDatabase first. close then closes that database, and does nothing if it was never
 * opened.
 */
package com.altarel.music.songs.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;

import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

/**
 * The device's music tracks, and the playlist tracks stored in PlaylistDatabase.
 */
public class TrackQuery extends MediaQuery {

    /**
     * This order fixes the indexes read in searchTracks: 0 is the id, 1 the title, 2 the artist, 3
     * the file path.
     */
    private static final String[] PROJECTION = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};

    private PlaylistDatabase playlistDb;
    /**
     * Stays null until openWritableDatabase runs, so calling insertTrack before that throws a
     * NullPointerException.
     */
    private SQLiteDatabase db;

    public TrackQuery(Context context) {
        super(context);
    }

    public ArrayList<Track> getAllTracks() {
        return searchTracks(null);
    }

    public ArrayList<Track> searchTracks(String q) {
        ArrayList<Track> tracks = new ArrayList<Track>();
        Cursor c = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", MediaStore.Audio.Media.TITLE, q);
        while (c.moveToNext()) {
            tracks.add(new Track(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)));
        }
        c.close();
        return tracks;
    }

    public void openWritableDatabase() {
        playlistDb = new PlaylistDatabase(context);
        db = playlistDb.getWritableDatabase();
    }

    /**
     * Stores the track in the playlist. openWritableDatabase must be called first.
     */
    public void insertTrack(Track track, int playlistId) {
        ContentValues values = new ContentValues();
        values.put(PlaylistDatabase.COLUMN_PLAYLIST_ID, playlistId);
        values.put(PlaylistDatabase.COLUMN_TRACK_ID, track.getId());
        // No duplicate check is made: inserting the same track twice into one playlist stores two
        // rows.
        db.insert(PlaylistDatabase.TABLE_PLAYLIST_TRACKS, null, values);
    }

    @Override
    public void close() {
        if (playlistDb != null) {
            playlistDb.close();
        }
    }
}
