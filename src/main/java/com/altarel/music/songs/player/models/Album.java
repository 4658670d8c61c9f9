/*
 * Carries an album's name, artist and artwork path between screens through a Parcel. All three
 * fields are set once, in the constructor, and only read afterwards.
 */
package com.altarel.music.songs.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An album of the MediaStore. albumArt is the artwork's path, or null where the store has none.
 */
public class Album implements Parcelable {

    private String name;
    private String artist;
    private String albumArt;

    public Album(String name, String artist, String albumArt) {
        this.name = name;
        this.artist = artist;
        this.albumArt = albumArt;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in createFromParcel: name, artist, art. Swapping
        // either side swaps the fields.
        dest.writeString(name);
        dest.writeString(artist);
        dest.writeString(albumArt);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in name, artist, art
            // order.
            return new Album(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
