package com.altarel.music.songs.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.providers.media.MediaStoreProvider;
import com.altarel.music.songs.player.adapters.TitledFragmentStateAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the MediaStore stand-in in place of the device's media store, fills it, and reads what
 * the screens show.
 */
public class AppFixture {

    public static void registerMedia() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds an audio file to the store; returns its id there. */
    public static long addMedia(String title, String artist, String album, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        values.put(MediaStore.Audio.Media.DATA, path);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    /** Lets posted work, layout and short delays run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The dialog shown last. */
    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's button, such as DialogInterface.BUTTON_POSITIVE. */
    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Opens the menu of the row of the list and chooses the entry. */
    public static void chooseFromRowMenu(ListView list, int row, int entry) {
        ((Spinner) list.getChildAt(row).findViewById(R.id.menu_spinner)).setSelection(entry);
        idle();
    }

    /** Turns the pager to the page and returns the list it shows. */
    public static ListView showPage(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        idle();
        TitledFragmentStateAdapter adapter = (TitledFragmentStateAdapter) pager.getAdapter();
        return (ListView) adapter.getItem(page).getView().findViewById(android.R.id.list);
    }

    /** The texts of each row of the list, " | " between the texts of one row. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            rows.add(texts(list.getAdapter().getView(row, null, list)));
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            s.append(s.length() > 0 && text.length() > 0 ? " | " : "").append(text);
        }
        return s.toString();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
