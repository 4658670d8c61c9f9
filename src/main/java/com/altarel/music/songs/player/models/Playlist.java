/*
 * A playlist row, id and name, that also carries a check flag so CheckListDialog can tick it.
 * PlaylistDatabase stores only the id and name, so the flag lives only in memory and in parcels.
 */
package com.altarel.music.songs.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

/**
 * A playlist of the app's own database.
 */
public class Playlist implements Parcelable, Checkable {

    /**
     * The row id from PlaylistDatabase; it is 0 on a new object until setId is called.
     */
    private int id;
    private String name;
    private boolean checked;

    /**
     * Fields are filled through the setters, as queryPlaylists and createFromParcel do.
     */
    public Playlist() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeInt(id);
        dest.writeString(name);
        // The boolean is written as an int, 1 or 0, and read back with != 0. The field order is
        // id, name, checked on both sides.
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            Playlist playlist = new Playlist();
            playlist.setId(in.readInt());
            playlist.setName(in.readString());
            playlist.setChecked(in.readInt() != 0);
            return playlist;
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
