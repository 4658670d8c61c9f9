/*
 * Loads every music track through TrackQuery and shows them with check boxes through
 * CheckListDialog. On OK it passes the checked tracks to the activity's addTracksToPlaylist. An
 * activity that is not a PlaylistCreateListener receives nothing.
 */
package com.altarel.music.songs.player.fragments;

import android.app.Dialog;
import android.os.Bundle;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.TrackAdapter;
import com.altarel.music.songs.player.database.TrackQuery;
import com.altarel.music.songs.player.dialogs.CheckListDialog;
import com.altarel.music.songs.player.listeners.PlaylistCreateListener;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

/**
 * Picks the tracks of a new playlist from all tracks; OK hands the checked ones to
 * addTracksToPlaylist.
 */
public class TrackSelectDialog extends CheckListDialog<Track> {

    public static TrackSelectDialog newInstance() {
        return new TrackSelectDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TrackQuery query = new TrackQuery(getActivity());
        ArrayList<Track> tracks = query.getAllTracks();
        // close only closes a playlist database, which getAllTracks never opens, so here it does
        // nothing.
        query.close();
        return createDialog(R.string.select_tracks_label,
                new TrackAdapter(getActivity(), R.layout.track_select_item_layout, tracks, getFragmentManager()));
    }

    @Override
    protected void onChecked(ArrayList<Track> checked) {
        if (getActivity() instanceof PlaylistCreateListener) {
            ((PlaylistCreateListener) getActivity()).addTracksToPlaylist(checked);
        }
    }
}
