/*
 * Builds an AlertDialog around a single EditText, filled with the playlist's current name when
 * renaming. On OK the text goes to the hosting activity: renamePlaylist with the playlist when
 * renaming, createPlaylist for a new one. The text is passed as typed, even when empty. An
 * activity that lacks the matching listener receives nothing.
 */
package com.altarel.music.songs.player.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.listeners.PlaylistNameListener;
import com.altarel.music.songs.player.listeners.PlaylistRenameListener;
import com.altarel.music.songs.player.models.Playlist;

/**
 * Asks for a playlist's name. Without arguments OK creates a playlist of that name; with
 * ArgKeys.PLAYLIST it renames that playlist. The activity is told where it is the listener.
 */
public class PlaylistDialogFragment extends DialogFragment {

    /**
     * Returns a fragment with no arguments, which opens in create mode. Rename mode needs a bundle
     * holding ArgKeys.PLAYLIST, set through setArguments.
     */
    public static PlaylistDialogFragment newInstance() {
        return new PlaylistDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing bundle and a bundle without the key both leave playlist null, which selects
        // create mode.
        final Playlist playlist = getArguments() == null ? null
                : (Playlist) getArguments().getParcelable(ArgKeys.PLAYLIST);
        final EditText name = new EditText(getActivity());
        if (playlist != null) {
            name.setText(playlist.getName());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.playlist_name_label)
                .setView(name)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Looked up on the click rather than when the dialog is built, so the
                        // activity attached at that moment is the one that gets the call.
                        Activity activity = getActivity();
                        String text = name.getText().toString();
                        if (playlist != null && activity instanceof PlaylistRenameListener) {
                            ((PlaylistRenameListener) activity).renamePlaylist(text, playlist);
                        } else if (playlist == null && activity instanceof PlaylistNameListener) {
                            ((PlaylistNameListener) activity).createPlaylist(text);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel_label, null)
                .create();
    }
}
