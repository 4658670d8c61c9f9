/*
 * Builds a PlaylistAdapter with the activity's fragment manager over the playlists in the
 * arguments. addPlaylist and updatePlaylist change that list, then refresh asks the adapter to
 * redraw. updatePlaylist copies only the name, matched by id.
 */
package com.altarel.music.songs.player.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.adapters.PlaylistAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.models.Playlist;

import java.util.ArrayList;

/**
 * Lists the playlists found in its arguments under ArgKeys.PLAYLISTS. addPlaylist and
 * updatePlaylist change that list, so they work also before the view is built.
 */
public class PlaylistListFragment extends ListFragment {

    public static PlaylistListFragment newInstance() {
        return new PlaylistListFragment();
    }

    private ArrayList<Playlist> getPlaylists() {
        return getArguments().getParcelableArrayList(ArgKeys.PLAYLISTS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new PlaylistAdapter(getActivity(), R.layout.playlist_item_layout, getPlaylists(),
                getActivity().getSupportFragmentManager()));
    }

    public void addPlaylist(Playlist playlist) {
        // Appended at the end, so the new playlist sits after the name-sorted ones until the list
        // is loaded again.
        getPlaylists().add(playlist);
        refresh();
    }

    public void updatePlaylist(Playlist playlist) {
        for (Playlist p : getPlaylists()) {
            // Matches by id, so a renamed playlist is found whatever its old name was; every entry
            // with that id is updated.
            if (p.getId() == playlist.getId()) {
                p.setName(playlist.getName());
            }
        }
        refresh();
    }

    private void refresh() {
        // The adapter is null before onActivityCreated. In that case only the list changes, and
        // the adapter is built from it later.
        if (getListAdapter() != null) {
            ((PlaylistAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }
}
