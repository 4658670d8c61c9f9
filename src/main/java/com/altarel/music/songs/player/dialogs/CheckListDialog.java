/*
 * Base for dialogs that list Checkable items. A subclass builds an adapter, calls createDialog
 * from onCreateDialog, and receives the result through onChecked. The check state lives in the
 * items themselves, not in the ListView, so a row shows it only as far as the adapter draws it
 * from isChecked.
 */
package com.altarel.music.songs.player.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.ListView;

import com.altarel.music.songs.player.R;

import java.util.ArrayList;

/**
 * A dialog that lists items with check boxes: a tap on a row toggles its check, and OK hands the
 * checked items on.
 */
public abstract class CheckListDialog<T extends Checkable> extends DialogFragment {

    protected abstract void onChecked(ArrayList<T> checked);

    protected Dialog createDialog(int title, final ArrayAdapter<T> adapter) {
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changes the item object in place; notifyDataSetChanged then redraws the rows so
                // the new state shows.
                adapter.getItem(position).toggle();
                adapter.notifyDataSetChanged();
            }
        });
        // Cancel has no listener: it closes the dialog without calling onChecked, and the checks
        // set so far stay on the items.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(list)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<T> checked = new ArrayList<T>();
                        // Walks the adapter in order, so the checked items keep their list order.
                        // With nothing checked, onChecked gets an empty list.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getItem(i).isChecked()) {
                                checked.add(adapter.getItem(i));
                            }
                        }
                        onChecked(checked);
                    }
                })
                .setNegativeButton(R.string.cancel_label, null)
                .create();
    }
}
