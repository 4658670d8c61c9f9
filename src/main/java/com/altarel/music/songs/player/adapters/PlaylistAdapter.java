/*
 * Lists playlists with a name, a fixed music icon, an optional check box and an optional overflow
 * spinner whose menu comes from the playlist_menu array. getView tags each spinner with its row
 * index and registers this adapter as its listener. onItemSelected reads that tag back to find the
 * playlist, then either opens a PlaylistDialogFragment for it or asks for confirmation and deletes
 * it from PlaylistDatabase. The playlists field is the same list handed to the ArrayAdapter
 * superclass, so removing from it and calling notifyDataSetChanged is what drops the row.
 */
package com.altarel.music.songs.player.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.altarel.music.songs.player.ThemeColors;
import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.dialogs.PlaylistDialogFragment;
import com.altarel.music.songs.player.models.Playlist;

import java.util.ArrayList;

public class PlaylistAdapter extends ArrayAdapter<Playlist> implements AdapterView.OnItemSelectedListener{

    private Context context;
    private FragmentManager fragmentManager;
    private int layoutResource;
    private ArrayList<Playlist> playlists;
    private Spinner menuSpinner;
    public PlaylistAdapter(Context context, int resource, ArrayList<Playlist> objects, FragmentManager fragmentManager) {
        super(context, resource, objects);
        this.layoutResource = resource;
        this.context = context;
        this.playlists = objects;
        this.fragmentManager = fragmentManager;
    }

    public View getView (final int position, View convertView, ViewGroup parent){
        View v = convertView;
        if (v == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutResource, null);
        }
        final Playlist pl = getItem(position);

        TextView pName = v.findViewById(R.id.name);
        pName.setText(pl.getName());
        pName.setTextColor(ThemeColors.textColor);

        ImageView imageView = v.findViewById(R.id.albumArt);
        // The image, spinner and check box are each null-checked so the same adapter can drive
        // layouts that omit any of them.
        if (imageView != null) {
            imageView.setBackgroundColor(ThemeColors.backgroundColor);
            imageView.setImageResource(R.drawable.ic_music);
        }
        menuSpinner = v.findViewById(R.id.menu_spinner);
        if (menuSpinner != null) {
            // The tag is the only link from a spinner back to its row; recycled views are
            // re-tagged on each bind, so the tag matches the row currently shown.
            menuSpinner.setTag(position);

            String[] menuItems = context.getResources().getStringArray(R.array.playlist_menu);
            MenuAdapter adp = new MenuAdapter(context, android.R.layout.simple_list_item_1, menuItems);

            adp.setDropDownViewResource(R.layout.dropdown_menu_item_layout);
            menuSpinner.setAdapter(adp);
            menuSpinner.setOnItemSelectedListener(this);
        }
        CheckBox box = v.findViewById(R.id.cbox);
        if (box != null) {
            // Both states are set explicitly because a recycled row would otherwise keep the
            // previous playlist's check mark.
            if (pl.isChecked()) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }
        }
        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The tag was stored as an Integer, so toString and parseInt recover the row index; pos is
        // the chosen menu entry, and 0 is the hidden placeholder that needs no action.
        final int position = Integer.parseInt(adapterView.getTag().toString());
        Bundle args;
        PlaylistDialogFragment dialogFragment;
        switch (pos){

            // Entry 1 passes the playlist as a Parcelable under ArgKeys.PLAYLIST and shows
            // PlaylistDialogFragment through the fragment manager given at construction.
            case 1:
                args = new Bundle();
                args.putParcelable(ArgKeys.PLAYLIST,playlists.get(position));
                dialogFragment = new PlaylistDialogFragment();
                dialogFragment.setArguments(args);
                dialogFragment.show(fragmentManager,"dialog");
                break;
            case 2: // delete
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(R.string.confirm_delete_playlist_msg));
                builder.setPositiveButton(context.getResources().getString(R.string.ok_label), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        PlaylistDatabase db = new PlaylistDatabase(context);
                        Playlist pl = playlists.get(position);
                        // deletePlaylist's result is treated as a count of rows removed: only a
                        // nonzero count updates the in-memory list, so on zero the row stays
                        // visible, and the database is closed in either case.
                        int effectedRow = db.deletePlaylist(pl.getId());
                        if (effectedRow != 0){
                            // The toast length is read from a string resource and parsed as an
                            // int, so that resource must hold a numeric value or parseInt throws.
                            Toast.makeText(context, pl.getName()+" "+context.getResources().getString(R.string.file_deleted_result_msg), Integer.parseInt(context.getResources().getString(R.string.toast_time_out))).show();
                            playlists.remove(position);
                            notifyDataSetChanged();
                        }
                        db.close();
                    }
                });
                builder.setNegativeButton(context.getResources().getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do
                    }
                });
                // Create the AlertDialog
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            default:
                break;
        }
        // Resetting to the hidden entry 0 lets the same action be picked again, since a spinner
        // reports a selection only when it changes; the callback for pos 0 falls to default and
        // does nothing.
        adapterView.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
