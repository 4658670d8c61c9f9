/*
 * Reads the MediaStore's album rows through MediaQuery.query, either all of them or those whose
 * album name holds q, sorted by album name. Each row becomes an Album.
 */
package com.altarel.music.songs.player.database;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.altarel.music.songs.player.models.Album;

import java.util.ArrayList;

public class AlbumQuery extends MediaQuery {

    private static final String[] PROJECTION = {MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.ALBUM_ART};

    public AlbumQuery(Context context) {
        super(context);
    }

    public ArrayList<Album> getAllAlbums() {
        // A null q adds no filter, so every album row is returned.
        return searchAlbums(null);
    }

    public ArrayList<Album> searchAlbums(String q) {
        ArrayList<Album> albums = new ArrayList<Album>();
        Cursor c = query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, PROJECTION, null,
                MediaStore.Audio.Albums.ALBUM, q);
        while (c.moveToNext()) {
            // The indexes follow PROJECTION: 0 is the album name, 1 the artist, 2 the artwork
            // path, which may be null.
            albums.add(new Album(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return albums;
    }
}
