/*
 * Shows a list fixed at creation: the caller puts the tracks in the arguments, and
 * onActivityCreated wraps them in a TrackAdapter with track_item_layout and the activity's
 * fragment manager.
 */
package com.altarel.music.songs.player.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.TrackAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

/**
 * Lists the tracks found in its arguments under ArgKeys.TRACKS.
 */
public class TrackListFragment extends ListFragment {

    /**
     * Returns a fragment without arguments. setArguments with ArgKeys.TRACKS must follow before it
     * is shown, since onActivityCreated reads them without a null check.
     */
    public static TrackListFragment newInstance() {
        return new TrackListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Track> tracks = getArguments().getParcelableArrayList(ArgKeys.TRACKS);
        setListAdapter(new TrackAdapter(getActivity(), R.layout.track_item_layout, tracks,
                getActivity().getSupportFragmentManager()));
    }
}
