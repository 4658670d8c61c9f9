package com.altarel.music.songs.player.actions;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.altarel.music.songs.player.R;
import com.altarel.music.songs.player.models.Track;

import java.io.File;

/**
 * What the track row menu does to a track of the device.
 */
public class TrackActions {

    private static Uri getUri(Track track) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.getId());
    }

    /**
     * Deletes the track's MediaStore entry, then its file. Returns true only when both are gone;
     * a track with no entry keeps its file.
     */
    public static boolean deleteTrack(Context context, Track track) {
        if (context.getContentResolver().delete(getUri(track), null, null) == 0) {
            return false;
        }
        File file = new File(track.getPath());
        return file.delete() || !file.exists();
    }

    /**
     * Makes the track the default ringtone. From Android 6 on, changing it needs the
     * WRITE_SETTINGS grant: without it the user is sent to the screen that gives it.
     */
    public static void setAsRingtone(int position, Track track, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Uri uri = getUri(track);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        context.getContentResolver().update(uri, values, null, null);
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        String msg = track.getTitle() + " " + context.getResources().getString(R.string.track_has_been_set_as_ringtone_msg);
        Toast.makeText(context, msg, Integer.parseInt(context.getResources().getString(R.string.toast_time_out))).show();
    }
}
