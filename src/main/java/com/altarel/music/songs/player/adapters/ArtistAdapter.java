/*
 * Renders each Artist as a list row with only the name, in the theme text color, beside a generic
 * music icon; no per-artist image is loaded. It reuses a recycled row view when one is supplied
 * and otherwise inflates the constructor's layout resource, which must contain views with the ids
 * artistName and albumArt.
 */
package com.altarel.music.songs.player.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.ThemeColors;
import com.altarel.music.songs.player.models.Artist;

import java.util.ArrayList;

public class ArtistAdapter extends ArrayAdapter<Artist> {

    private Context context;
    private int layoutResource;
    public ArtistAdapter(Context context, int resource, ArrayList<Artist> objects) {
        super(context, resource, objects);
        this.context = context;
        this.layoutResource = resource;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if(v == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layoutResource, null);
        }
        Artist ar = getItem(position);
        TextView artistName = v.findViewById(R.id.artistName);
        artistName.setTextColor(ThemeColors.textColor);
        ImageView artistImage = v.findViewById(R.id.albumArt);
        artistImage.setBackgroundColor(ThemeColors.backgroundColor);
        // The icon is set on every bind, so a recycled view never keeps an image from elsewhere.
        artistImage.setImageResource(R.drawable.ic_music);
        artistName.setText(ar.getName());

        return  v;
    }
}
