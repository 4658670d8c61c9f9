/*
 * Shows tracks as rows with title and artist, highlighting tracks whose isSelected is true with
 * dedicated colors, and gives each row an overflow spinner built from the track_menu array. The
 * spinner's tag carries its row index. onItemSelected uses that index to find the track, then
 * confirms and deletes it through TrackActions, sets it as ringtone, or opens a
 * TrackDialogFragment with it. The layout must contain a menu_spinner view, because it is used
 * without a null check.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.actions.TrackActions;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.dialogs.TrackDialogFragment;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;

public class RingtoneTrackAdapter  extends ArrayAdapter<Track> implements AdapterView.OnItemSelectedListener {

    private Context context;
    FragmentManager fragmentManager;
    private int layoutResource;
    private ArrayList<Track> tracks;
    String[] menuItems;
    Spinner menuSpinner;

    public RingtoneTrackAdapter(Context context, int resource, ArrayList<Track> objects, FragmentManager fragmentManager) {
        super(context, resource, objects);
        this.layoutResource = resource;
        this.context = context;
        this.tracks = objects;
        this.fragmentManager = fragmentManager;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutResource, null);
        }

        Track track = getItem(position);

        TextView title = v.findViewById(R.id.title);
        title.setText(track.getTitle());
        TextView artist = v.findViewById(R.id.artist);
        artist.setText(track.getArtist());
        // Both branches set the text and background colors, so a recycled row that was highlighted
        // is repainted with the normal colors when it shows an unselected track.
        if (track.isSelected()){
            title.setTextColor(v.getResources().getColor(R.color.selected_item_title));
            artist.setTextColor(v.getResources().getColor(R.color.selected_item_title));
            v.setBackgroundColor(v.getResources().getColor(R.color.selected_item));
        }else{
            title.setTextColor(v.getResources().getColor(R.color.title_item));
            artist.setTextColor(v.getResources().getColor(R.color.artist_title_item));
            v.setBackgroundColor(v.getResources().getColor(R.color.bg_app));
        }

        menuSpinner = v.findViewById(R.id.menu_spinner);
        menuSpinner.setTag(position);

        menuItems = context.getResources().getStringArray(R.array.track_menu);
        MenuAdapter adp = new MenuAdapter(context, android.R.layout.simple_list_item_1, menuItems);

        adp.setDropDownViewResource(R.layout.dropdown_menu_item_layout);
        menuSpinner.setAdapter(adp);
        menuSpinner.setOnItemSelectedListener(this);

        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int posn, long l) {
       // The Integer tag goes through toString and parseInt to give the row index, which is final
       // so the delete callback can capture it.
       final int position = Integer.parseInt(adapterView.getTag().toString());
       TrackDialogFragment dialog;
       Bundle args;
       switch (posn){
           // Entry 0 is the placeholder MenuAdapter hides, so it does nothing.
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
                           // The title is read before tracks.remove shifts later tracks down by
                           // one, so the message names the deleted track.
                           String msg = tracks.get(position).getTitle()+" "+context.getResources().getString(R.string.file_deleted_result_msg);
                           // Parsing toast_time_out throws NumberFormatException if that resource
                           // is not numeric.
                           Toast.makeText(context, msg, Integer.parseInt(toastTimeOut)).show();
                           tracks.remove(position);
                           // tracks is the list given to the ArrayAdapter superclass, so this
                           // redraws rows from the shortened list and re-tags every spinner.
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
               // Entry 3 hands the track to the dialog as a Parcelable under ArgKeys.TRACK.
               args.putParcelable(ArgKeys.TRACK, tracks.get(position));
               dialog.setArguments(args);
               dialog.show(fragmentManager,"dialog");
               break;
       }
       // Returning to the hidden entry 0 lets the same action be chosen again, since a spinner
       // reports only changes of selection.
       adapterView.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
