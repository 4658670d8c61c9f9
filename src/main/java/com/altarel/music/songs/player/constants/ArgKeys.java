package com.altarel.music.songs.player.constants;

/**
 * Keys of the lists and items handed to fragments and dialogs in their argument bundles.
 */
public class ArgKeys {
    public static final String TRACKS = "tracks";
    public static final String ARTISTS = "artists";
    public static final String ALBUMS = "albums";
    public static final String PLAYLISTS = "playlists";
    public static final String PLAYLIST = "playlist";
    public static final String TRACK = "track";
}
