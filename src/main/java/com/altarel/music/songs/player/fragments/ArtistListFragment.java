/*
 * Shows a list fixed at creation: the caller puts the artists in the arguments, and
 * onActivityCreated wraps them in an ArtistAdapter using artist_item_layout.
 */
package com.altarel.music.songs.player.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.ArtistAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.models.Artist;

import java.util.ArrayList;

/**
 * Lists the artists found in its arguments under ArgKeys.ARTISTS.
 */
public class ArtistListFragment extends ListFragment {

    /**
     * Returns a fragment without arguments. setArguments with ArgKeys.ARTISTS must follow before
     * it is shown, since onActivityCreated reads them without a null check.
     */
    public static ArtistListFragment newInstance() {
        return new ArtistListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Artist> artists = getArguments().getParcelableArrayList(ArgKeys.ARTISTS);
        setListAdapter(new ArtistAdapter(getActivity(), R.layout.artist_item_layout, artists));
    }
}
