package com.altarel.music.songs.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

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
        AppFixture.registerMedia();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("media", "stubs/media.tsv")))) {
            String[] f = line.split("\t");
            AppFixture.addMedia(f[0], f[1], f[2], f[3]);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ExplorationActivity screen = Robolectric.buildActivity(ExplorationActivity.class, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + ", now showing "
                + next.getComponent().getShortClassName());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("[" + pager.getAdapter().getPageTitle(i) + "]");
            for (String row : AppFixture.rows(AppFixture.showPage(pager, i))) {
                System.out.println("  " + row);
            }
        }
    }
}
