/*
 * Binds tracks to rows showing title and artist in the theme text color, plus an optional album
 * icon, check box and overflow spinner, each null-checked so a layout may omit it. The spinner
 * menu comes from the track_menu array, and each spinner is tagged with its row index.
 * onItemSelected reads the tag, then confirms and deletes the track via TrackActions, sets it as
 * ringtone, or opens a TrackDialogFragment with it. Deletions remove from the same list that backs
 * the ArrayAdapter, so notifyDataSetChanged drops the row.
 */
package com.altarel.music.songs.player.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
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
import com.altarel.music.songs.player.actions.TrackActions;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.dialogs.TrackDialogFragment;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

public class TrackAdapter extends ArrayAdapter<Track> implements AdapterView.OnItemSelectedListener{

    private Context context;
    FragmentManager fragmentManager;
    private int layoutResource;
    private ArrayList<Track> tracks;
    String[] menuItems;
    /**
     * Reassigned on every bind, so it refers to the last row drawn; the listener identifies rows
     * through the AdapterView it receives instead.
     */
    Spinner menuSpinner;
    public TrackAdapter(Context context, int resource, ArrayList<Track> objects, FragmentManager fragmentManager) {
        super(context, resource, objects);
        this.layoutResource = resource;
        this.context = context;
        this.tracks = objects;
        this.fragmentManager = fragmentManager;
    }

    public View getView (int position, View convertView, ViewGroup parent){
        View v = convertView;
        if (v == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutResource, null);
        }

        Track track = getItem(position);

        TextView title = v.findViewById(R.id.title);
        title.setText(track.getTitle());
        title.setTextColor(ThemeColors.textColor);
        TextView artist = v.findViewById(R.id.artist);
        artist.setText(track.getArtist());
        artist.setTextColor(ThemeColors.textColor);
        menuSpinner = v.findViewById(R.id.menu_spinner);
        if (menuSpinner != null) {
            // The tag is how onItemSelected learns which track the menu belongs to; re-tagging on
            // each bind keeps recycled rows correct.
            menuSpinner.setTag(position);

            menuItems = context.getResources().getStringArray(R.array.track_menu);
            MenuAdapter adp = new MenuAdapter(context, android.R.layout.simple_list_item_1, menuItems);

            adp.setDropDownViewResource(R.layout.dropdown_menu_item_layout);
            menuSpinner.setAdapter(adp);
            menuSpinner.setOnItemSelectedListener(this);
        }

        CheckBox box = v.findViewById(R.id.cbox);
        if (box != null) {
            // Both states are set explicitly so a recycled row does not keep another track's check
            // mark.
            if (track.isChecked()) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }
        }

        ImageView imageView = v.findViewById(R.id.albumArt);
         if (imageView != null) {
             imageView.setBackgroundColor(ThemeColors.backgroundColor);
             imageView.setImageResource(R.drawable.ic_music);
         }

        return  v;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int posn, long l) {
        // The Integer tag goes through toString and parseInt into a final row index that the
        // delete callback captures.
        final int position = Integer.parseInt(adapterView.getTag().toString());
        Log.i("POS", position+"");
        Bundle args;
        TrackDialogFragment dialog;
        switch (posn){
            // Entry 0 is the placeholder MenuAdapter hides; selecting it, including through the
            // reset below, does nothing.
            case 0:
                break;
            case 1:
                String deleteMessage = context.getResources().getString(R.string.confirm_delete_audio_msg);
                final String okBtnLabel = context.getResources().getString(R.string.ok_label);
                final String cancelBtnLabel = context.getResources().getString(R.string.cancel_label);
                final String toastTimeOut = context.getResources().getString(R.string.toast_time_out);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(deleteMessage);
                builder.setPositiveButton(okBtnLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        boolean res = TrackActions.deleteTrack(context, tracks.get(position));
                        if (res==true) {
                            // The title is read before tracks.remove shifts later entries down, so
                            // the message names the deleted track; for example, deleting index 2
                            // of five leaves four, and the old index 3 becomes 2.
                            String msg = tracks.get(position).getTitle()+" "+context.getResources().getString(R.string.file_deleted_result_msg);
                            // toast_time_out must hold a numeric string, or parseInt throws.
                            Toast.makeText(context, msg, Integer.parseInt(toastTimeOut)).show();
                            tracks.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
                builder.setNegativeButton(cancelBtnLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do
                    }
                });
                // Create the AlertDialog
                AlertDialog deleteDialog = builder.create();
                deleteDialog.show();
                break;
            case 2:
                // Entry 2 passes both the row index and the track to TrackActions.setAsRingtone.
                TrackActions.setAsRingtone(position, tracks.get(position), context);
                break;
            case 3:
                dialog = TrackDialogFragment.newInstance();
                args = new Bundle();
                // Entry 3 sends the track as a Parcelable under ArgKeys.TRACK to a new
                // TrackDialogFragment shown under the tag dialog.
                args.putParcelable(ArgKeys.TRACK, tracks.get(position));
                dialog.setArguments(args);
                dialog.show(fragmentManager,"dialog");
                break;
        }
        // Resetting to the hidden entry 0 lets the user pick the same action twice in a row,
        // because a spinner reports only a changed selection.
        adapterView.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
