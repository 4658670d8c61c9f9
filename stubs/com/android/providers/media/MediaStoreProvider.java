// Stand-in for the device's media store (the provider of authority "media"), which Robolectric
// does not have: an in-memory SQLite table of audio files, with the artists and albums drawn from
// it. The start and the tests register it and fill it through insert.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreProvider extends ContentProvider {

    private static final int MEDIA = 1;
    private static final int MEDIA_ID = 2;
    private static final int ARTISTS = 3;
    private static final int ALBUMS = 4;
    private static final String AUDIO = "audio";
    private static final String[] TABLES = {null, AUDIO, AUDIO,
            "(SELECT MIN(_id) AS _id, artist FROM audio WHERE is_music != 0 GROUP BY artist)",
            "(SELECT MIN(_id) AS _id, album, artist, MAX(album_art) AS album_art FROM audio"
                    + " WHERE is_music != 0 GROUP BY album, artist)"};
    // The authority is matched by "*": RingtoneManager asks with the user id put before it.
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("*", "*/audio/media", MEDIA);
        MATCHER.addURI("*", "*/audio/media/#", MEDIA_ID);
        MATCHER.addURI("*", "*/audio/artists", ARTISTS);
        MATCHER.addURI("*", "*/audio/albums", ALBUMS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives only in memory, so every row is lost with the provider, unlike the
        // device's media store, which keeps its rows on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
                + " album TEXT, _data TEXT, album_art TEXT, mime_type TEXT DEFAULT 'audio/mpeg',"
                + " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0)");
        return true;
    }

    private int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return match;
    }

    private String where(Uri uri, String selection) {
        return match(uri) == MEDIA_ID ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private String[] whereArgs(Uri uri, String[] selectionArgs) {
        return match(uri) == MEDIA_ID ? DatabaseUtils.appendSelectionArgs(selectionArgs,
                new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLES[match(uri)]);
        return builder.query(db, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        if (match(uri) != MEDIA_ID) {
            return "vnd.android.cursor.dir/audio";
        }
        Cursor c = query(uri, new String[]{MediaStore.Audio.Media.MIME_TYPE}, null, null, null);
        String type = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        match(uri);
        // Every URI that matches, even an artists or albums one, inserts into the audio table, and
        // no observer is notified, unlike the device's media store, which notifies observers of
        // the change.
        return ContentUris.withAppendedId(uri, db.insert(AUDIO, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(AUDIO, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(AUDIO, values, where(uri, selection), whereArgs(uri, selectionArgs));
    }
}
