/*
 * Keeps playlists in an SQLite file of its own. One table holds the id and name of each playlist.
 * The other holds rows that pair a playlist id with a MediaStore track id. Each read opens the
 * readable database and closes its cursor; each write opens the writable one. Lists come back
 * sorted by name.
 */
package com.altarel.music.songs.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.altarel.music.songs.player.models.Playlist;

import java.util.ArrayList;

/**
 * The app's own database: the playlists, and the MediaStore tracks that each one holds.
 */
public class PlaylistDatabase extends SQLiteOpenHelper {

    static final String TABLE_PLAYLISTS = "playlists";
    static final String TABLE_PLAYLIST_TRACKS = "playlist_tracks";
    /**
     * Both tables use _id as their primary key column.
     */
    static final String COLUMN_ID = "_id";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_PLAYLIST_ID = "playlist_id";
    /**
     * Holds a MediaStore audio _id, not a key of this database.
     */
    static final String COLUMN_TRACK_ID = "track_id";

    public PlaylistDatabase(Context context) {
        // This is version 1 of playlists.db. Raising the number runs onUpgrade, which is empty, so
        // the existing tables would stay unchanged.
        super(context, "playlists.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted playlist, so an id kept
        // elsewhere can never come to mean another playlist.
        db.execSQL("CREATE TABLE " + TABLE_PLAYLISTS + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT NOT NULL)");
        // The schema sets no uniqueness rule, so a track may be in many playlists, and the same
        // pair may appear more than once.
        db.execSQL("CREATE TABLE " + TABLE_PLAYLIST_TRACKS + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_PLAYLIST_ID + " INTEGER NOT NULL, " + COLUMN_TRACK_ID + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Playlist> getAllPlaylists() {
        // A null selection and null args select every row.
        return queryPlaylists(null, null);
    }

    /**
     * Playlists whose name holds q, case-insensitive as SQLite's LIKE is.
     */
    public ArrayList<Playlist> searchPlaylists(String q) {
        // The % on each side matches q anywhere in the name: "ro" finds both "Rock" and "Groove".
        // Any % or _ inside q still acts as a wildcard. A null q becomes the pattern "%null%".
        return queryPlaylists(COLUMN_NAME + " LIKE ?", new String[]{"%" + q + "%"});
    }

    private ArrayList<Playlist> queryPlaylists(String selection, String[] selectionArgs) {
        ArrayList<Playlist> playlists = new ArrayList<Playlist>();
        // Sorted by name; columns 0 and 1 are the id and the name, read in that order below.
        Cursor c = getReadableDatabase().query(TABLE_PLAYLISTS, new String[]{COLUMN_ID, COLUMN_NAME},
                selection, selectionArgs, null, null, COLUMN_NAME);
        while (c.moveToNext()) {
            Playlist p = new Playlist();
            p.setId(c.getInt(0));
            p.setName(c.getString(1));
            playlists.add(p);
        }
        c.close();
        return playlists;
    }

    /**
     * Returns the new playlist's id.
     */
    public int insertPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        // insert returns the new row id as a long, or -1 on failure; the cast keeps it as an int.
        return (int) getWritableDatabase().insert(TABLE_PLAYLISTS, null, values);
    }

    public boolean hasPlaylist(String name) {
        // This is an exact, case-sensitive match on the name, unlike the LIKE used in
        // searchPlaylists.
        Cursor c = getReadableDatabase().query(TABLE_PLAYLISTS, new String[]{COLUMN_ID},
                COLUMN_NAME + " = ?", new String[]{name}, null, null, null);
        // moveToFirst is true when at least one row matched.
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    public void renamePlaylist(String name, int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        // An id that does not exist updates no row, and nothing reports it.
        getWritableDatabase().update(TABLE_PLAYLISTS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the playlist and its tracks; returns the number of playlists deleted.
     */
    public int deletePlaylist(int id) {
        String[] args = {String.valueOf(id)};
        SQLiteDatabase db = getWritableDatabase();
        // The track rows are removed first, so none is left pointing at the playlist. This happens
        // even when the playlist row itself is not found.
        db.delete(TABLE_PLAYLIST_TRACKS, COLUMN_PLAYLIST_ID + " = ?", args);
        // Returns 0 for an unknown id and 1 otherwise, since ids are unique.
        return db.delete(TABLE_PLAYLISTS, COLUMN_ID + " = ?", args);
    }
}
