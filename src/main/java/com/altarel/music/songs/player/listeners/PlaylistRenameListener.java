/*
 * Receives the new name and the playlist being renamed from PlaylistDialogFragment.
 */
package com.altarel.music.songs.player.listeners;

import com.altarel.music.songs.player.models.Playlist;

public interface PlaylistRenameListener {
    void renamePlaylist(String name, Playlist p);
}
