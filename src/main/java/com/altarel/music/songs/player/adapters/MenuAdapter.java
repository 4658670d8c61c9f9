/*
 * Backs the overflow spinner in each row of the list adapters. The closed spinner shows no text,
 * and the first entry is hidden from the dropdown, so it acts as an unselectable resting state
 * that the row adapters return to after each action.
 */
package com.altarel.music.songs.player.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MenuAdapter  extends ArrayAdapter<String> {

    private Context context;

    public MenuAdapter(Context context, int resource, String[] strings) {
        super(context, resource, strings);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView name = v.findViewById(android.R.id.text1);
        name.setText("");
       return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v;
        if (position == 0){
            TextView title = new TextView(getContext());
            v = title;
            title.setHeight(0);
            title.setVisibility(View.GONE);
        }else{
            // Passing null instead of convertView forces a fresh view, so the hidden zero-height
            // view built for entry 0 is never recycled into a visible entry.
            v = super.getDropDownView(position, null, parent);
        }
        parent.setVerticalScrollBarEnabled(false);
        return v;
    }

}
