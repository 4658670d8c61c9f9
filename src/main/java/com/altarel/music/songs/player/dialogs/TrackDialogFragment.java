/*
 * Lists every playlist from PlaylistDatabase with check boxes through CheckListDialog. On OK it
 * reads the track from its arguments and passes it, with the checked playlists, to the activity's
 * addTrackToPlaylists.
 */
package com.altarel.music.songs.player.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.PlaylistAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.listeners.PlaylistCreateListener;
import com.altarel.music.songs.player.models.Playlist;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

/**
 * Adds the track in ArgKeys.TRACK to the playlists checked here; OK hands them to
 * addTrackToPlaylists.
 */
public class TrackDialogFragment extends CheckListDialog<Playlist> {

    public static TrackDialogFragment newInstance() {
        return new TrackDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PlaylistDatabase db = new PlaylistDatabase(getActivity());
        ArrayList<Playlist> playlists = db.getAllPlaylists();
        // Closed as soon as the list is read; the Playlist objects stay usable without it.
        db.close();
        return createDialog(R.string.select_playlists_label,
                new PlaylistAdapter(getActivity(), R.layout.playlist_select_item_layout, playlists, getFragmentManager()));
    }

    @Override
    protected void onChecked(ArrayList<Playlist> checked) {
        // When the activity is not a PlaylistCreateListener, OK does nothing.
        if (getActivity() instanceof PlaylistCreateListener) {
            // The arguments must hold ArgKeys.TRACK. With no bundle at all, getArguments returns
            // null and this line throws.
            Track track = getArguments().getParcelable(ArgKeys.TRACK);
            ((PlaylistCreateListener) getActivity()).addTrackToPlaylists(track, checked);
        }
    }
}
