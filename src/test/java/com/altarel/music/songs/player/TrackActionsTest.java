/*
 * Checks the track menu's delete and set-as-ringtone actions on the tracks page, against real
 * files and the media provider. @Before creates two real files in a temporary folder and stores
 * their entries, so a delete can be seen on disk, in the store and on screen. The first row is
 * Blue Morning because titles sort it first. deleteFirstRow chooses entry 1 of that row's menu and
 * answers the confirmation with the given button.
 */
package com.altarel.music.songs.player;

import static com.altarel.music.songs.player.AppFixture.chooseFromRowMenu;
import static com.altarel.music.songs.player.AppFixture.click;
import static com.altarel.music.songs.player.AppFixture.dialog;
import static com.altarel.music.songs.player.AppFixture.rows;
import static com.altarel.music.songs.player.AppFixture.showPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.altarel.music.songs.player.adapters.RingtoneTrackAdapter;
import com.altarel.music.songs.player.models.Track;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrackActionsTest {

    /**
     * JUnit creates this folder before each test and removes it afterwards, so files deleted or
     * kept in one test do not carry into the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private File blueMorningFile;
    private Uri blueMorning;
    private ExplorationActivity activity;
    private ListView tracks;

    @Before
    public void start() throws Exception {
        AppFixture.registerMedia();
        blueMorningFile = folder.newFile("blue_morning.mp3");
        // Blue Morning's content URI, built from the id addMedia returns. It is used both to query
        // the store and to compare with the default ringtone setting.
        blueMorning = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                AppFixture.addMedia("Blue Morning", "Anna Vale", "First Light", blueMorningFile.getPath()));
        AppFixture.addMedia("Open Road", "Milo Grant", "Highways", folder.newFile("open_road.mp3").getPath());
        activity = Robolectric.setupActivity(ExplorationActivity.class);
        tracks = showPage((ViewPager) activity.findViewById(R.id.pager), 0);
    }

    private boolean inStore(Uri uri) {
        Cursor c = resolver.query(uri, null, null, null, null);
        // moveToFirst returns false on an empty cursor, so a deleted entry reads as not in the
        // store.
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    private void deleteFirstRow(int button) {
        chooseFromRowMenu(tracks, 0, 1);
        click(dialog(), button);
    }

    @Test
    public void deleteConfirmedRemovesTheFileTheEntryAndTheRow() {
        deleteFirstRow(DialogInterface.BUTTON_POSITIVE);
        assertFalse(blueMorningFile.exists());
        assertFalse(inStore(blueMorning));
        assertEquals(Arrays.asList("Open Road | Milo Grant"), rows(tracks));
        assertEquals("Blue Morning " + activity.getString(R.string.file_deleted_result_msg),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneRowsReportADeletionAsADeletion() {
        ArrayList<Track> shown = new ArrayList<Track>();
        for (int i = 0; i < tracks.getAdapter().getCount(); i++) {
            shown.add((Track) tracks.getAdapter().getItem(i));
        }
        // Swaps in the ringtone adapter over the same tracks, so the same menu path runs through
        // that adapter's code and must report the same deleted message.
        tracks.setAdapter(new RingtoneTrackAdapter(activity, R.layout.track_item_layout, shown,
                activity.getSupportFragmentManager()));
        // Lets the list lay out the new adapter's rows, because chooseFromRowMenu looks up the
        // row's spinner among the list's children.
        AppFixture.idle();
        deleteFirstRow(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Blue Morning " + activity.getString(R.string.file_deleted_result_msg),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteCancelledOrFailedKeepsTheTrack() {
        deleteFirstRow(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(blueMorningFile.exists());
        assertTrue(inStore(blueMorning));
        assertEquals(2, rows(tracks).size());

        // The entry is gone from the store already: nothing of the track is removed.
        resolver.delete(blueMorning, null, null);
        // With the entry gone, a confirmed delete must leave the file and both rows in place. The
        // toast count covers the cancelled try too, and neither may show a toast.
        deleteFirstRow(DialogInterface.BUTTON_POSITIVE);
        assertTrue(blueMorningFile.exists());
        assertEquals(2, rows(tracks).size());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void setAsRingtoneMakesTheTrackTheDefaultRingtone() {
        // Without the WRITE_SETTINGS grant, the screen that gives it opens instead.
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // The mode is set for this app's uid and package. The null default ringtone below shows
        // that nothing was written while the grant is missing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        chooseFromRowMenu(tracks, 0, 2);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));

        // Once the op is allowed, the same menu entry must point the default ringtone at the
        // entry's URI, mark the entry IS_RINGTONE = 1 in the store, and show a toast with the
        // title and the ringtone message.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        chooseFromRowMenu(tracks, 0, 2);
        assertEquals(blueMorning, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        Cursor c = resolver.query(blueMorning, new String[]{MediaStore.Audio.Media.IS_RINGTONE}, null, null, null);
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
        assertEquals("Blue Morning " + activity.getString(R.string.track_has_been_set_as_ringtone_msg),
                ShadowToast.getTextOfLatestToast());
    }
}
