/*
 * An artist known only by its name, passed between screens as a Parcelable. The name, possibly
 * null, is the only field in the parcel.
 */
package com.altarel.music.songs.player.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Artist implements Parcelable {

    private String name;

    public Artist(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is read back in createFromParcel.
        dest.writeString(name);
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in.readString());
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
