/*
 * Holds one audio entry's store id, title, artist and file path, plus a checked flag that list
 * widgets can set and flip through the Checkable interface. The id, the three strings and the
 * checked flag cross process or bundle boundaries in a Parcel, and CREATOR rebuilds them.
 */
package com.altarel.music.songs.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

/**
 * A track of the device's MediaStore: its id there, title, artist and file path.
 */
public class Track implements Parcelable, Checkable {

    private long id;
    private String title;
    private String artist;
    private String path;
    private boolean selected;
    private boolean checked;

    public Track(long id, String title, String artist, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.path = path;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the long id, three strings, then the
     * checked int. A change to one side must be mirrored on the other, or values land in the wrong
     * fields.
     */
    private Track(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readString());
        // The four-argument constructor leaves checked false, so the flag is restored only after
        // that call: a stored 1 becomes true and 0 becomes false.
        checked = in.readInt() != 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(path);
        // The flag travels as 1 or 0, which the Parcel constructor turns back into a boolean with
        // != 0.
        dest.writeInt(checked ? 1 : 0);
    }

    /**
     * The Android Parcelable contract looks up this static field to rebuild single Track objects
     * and arrays from a Parcel.
     */
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
