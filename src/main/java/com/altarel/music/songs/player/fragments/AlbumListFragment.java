/*
 * Shows a list fixed at creation: the caller puts the albums in the arguments, and
 * onActivityCreated wraps them in an AlbumAdapter using album_item_layout.
 */
package com.altarel.music.songs.player.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.AlbumAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.models.Album;

import java.util.ArrayList;

/**
 * Lists the albums found in its arguments under ArgKeys.ALBUMS.
 */
public class AlbumListFragment extends ListFragment {

    /**
     * Returns a fragment without arguments. setArguments with ArgKeys.ALBUMS must follow before it
     * is shown, since onActivityCreated reads them without a null check.
     */
    public static AlbumListFragment newInstance() {
        return new AlbumListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Album> albums = getArguments().getParcelableArrayList(ArgKeys.ALBUMS);
        setListAdapter(new AlbumAdapter(getActivity(), R.layout.album_item_layout, albums));
    }
}
