/*
 * Builds a single TextView that shows the no_result_label string centred, in
 * ThemeColors.textColor, and returns it as the whole view.
 */
package com.altarel.music.songs.player.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.ThemeColors;

/**
 * Stands in a search tab whose kind has no match.
 */
public class NoResultFragment extends Fragment {

    public static NoResultFragment newInstance() {
        return new NoResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setText(R.string.no_result_label);
        // The colour is read when the view is built, so a change to textColor shows only in views
        // made after it.
        text.setTextColor(ThemeColors.textColor);
        text.setGravity(Gravity.CENTER);
        return text;
    }
}
