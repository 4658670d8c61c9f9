/*
 * The activity implements this to receive the checked tracks from TrackSelectDialog, and a track
 * with its checked playlists from TrackDialogFragment.
 */
package com.altarel.music.songs.player.listeners;

import com.altarel.music.songs.player.models.Playlist;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

public interface PlaylistCreateListener {
    void addTracksToPlaylist(ArrayList<Track> tracks);

    void addTrackToPlaylists(Track track, ArrayList<Playlist> playlists);
}
