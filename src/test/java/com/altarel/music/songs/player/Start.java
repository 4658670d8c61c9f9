package com.altarel.music.songs.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altarel.music.songs.player.adapters.TitledFragmentStateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's start on its host, Robolectric: fills the MediaStore stand-in from a media file
 * (-Dmedia=FILE, tab-separated title, artist, album, path; stubs/media.tsv by default), opens the
 * launcher activity, lets the splash pass and prints what each tab of the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MediaFixture.register();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("media", "stubs/media.tsv")))) {
            String[] f = line.split("\t");
            MediaFixture.add(f[0], f[1], f[2], f[3]);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ExplorationActivity screen = Robolectric.buildActivity(ExplorationActivity.class, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + ", now showing "
                + next.getComponent().getShortClassName());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        TitledFragmentStateAdapter adapter = (TitledFragmentStateAdapter) pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[" + adapter.getPageTitle(i) + "]");
            ListView list = (ListView) adapter.getItem(i).getView().findViewById(android.R.id.list);
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                System.out.println("  " + texts(list.getAdapter().getView(row, null, list)));
            }
        }
    }

    private static String texts(View view) {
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
}
