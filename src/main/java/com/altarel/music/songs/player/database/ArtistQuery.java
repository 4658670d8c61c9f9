/*
 * Reads the artist names from the MediaStore, either all of them or those holding q, sorted by
 * name, and wraps each one in an Artist.
 */
package com.altarel.music.songs.player.database;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.altarel.music.songs.player.models.Artist;

import java.util.ArrayList;

public class ArtistQuery extends MediaQuery {

    public ArtistQuery(Context context) {
        super(context);
    }

    public ArrayList<Artist> getAllArtists() {
        // A null q adds no filter, so every artist row is returned.
        return searchArtists(null);
    }

    public ArrayList<Artist> searchArtists(String q) {
        ArrayList<Artist> artists = new ArrayList<Artist>();
        Cursor c = query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists.ARTIST}, null, MediaStore.Audio.Artists.ARTIST, q);
        while (c.moveToNext()) {
            // Index 0 is ARTIST, the only projected column.
            artists.add(new Artist(c.getString(0)));
        }
        c.close();
        return artists;
    }
}
