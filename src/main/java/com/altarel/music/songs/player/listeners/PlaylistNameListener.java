/*
 * Receives the name typed in PlaylistDialogFragment, possibly empty, for a new playlist.
 */
package com.altarel.music.songs.player.listeners;

public interface PlaylistNameListener {
    void createPlaylist(String text);
}
