/*
 * Builds one list row per Album, showing the album name and artist in the shared theme text color
 * beside the album artwork, or a bundled album icon when there is none. A row is inflated from the
 * constructor's layout resource only when the list supplies no recycled view. Because rows are
 * reused, every call must overwrite each field a previous album may have set.
 */
package com.altarel.music.songs.player.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.ThemeColors;
import com.altarel.music.songs.player.models.Album;

import java.util.ArrayList;

public class AlbumAdapter extends ArrayAdapter<Album> {

    private Context context;
    private int layoutResource;
    public AlbumAdapter(Context context, int resource, ArrayList<Album> objects) {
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
        Album al = getItem(position);
        TextView title;
        title = v.findViewById(R.id.title);
        title.setTextColor(ThemeColors.textColor);
        title.setText(al.getName());
        TextView artistName = v.findViewById(R.id.artistName);
        artistName.setText(al.getArtist());
        artistName.setTextColor(ThemeColors.textColor);

        ImageView albumArt = v.findViewById(R.id.albumArt);
        albumArt.setBackgroundColor(ThemeColors.backgroundColor);
        String artworkUri = al.getAlbumArt();
        // The else branch matters because views are recycled: without resetting the image, a row
        // for an album with no artwork would keep the art of whichever album last used that view.
        if(artworkUri != null){
            albumArt.setImageURI(Uri.parse(artworkUri));
        }
        else{
            albumArt.setImageResource(R.drawable.ic_album);
        }
        return  v;
    }
}
