package com.altarel.music.songs.player.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device's MediaStore. A search keeps the rows whose column holds q, case-insensitive
 * as SQLite's LIKE is; without q all rows come back. Rows are sorted by that column.
 */
abstract class MediaQuery {

    protected Context context;

    MediaQuery(Context context) {
        this.context = context;
    }

    Cursor query(Uri uri, String[] projection, String selection, String column, String q) {
        String[] args = null;
        if (q != null) {
            selection = (selection == null ? "" : selection + " AND ") + column + " LIKE ?";
            args = new String[]{"%" + q + "%"};
        }
        return context.getContentResolver().query(uri, projection, selection, args, column);
    }

    public void close() {
    }
}
