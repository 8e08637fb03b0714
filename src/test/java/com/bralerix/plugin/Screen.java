/*
 * Helpers shared by the tests and Launcher for driving an activity under Robolectric: start()
 * pauses the Choreographer and builds the activity through setup(), which runs create, start,
 * resume and makes it visible; run() then advances the main looper in slices while other threads
 * get real time; draw() renders a view into a bitmap.
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Runs an activity's screen in the tests and the launcher as a device would.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * Builds the activity as Android would, on a display whose frames come only as the looper's
     * clock goes on, so that animations keep the times the code gives.
     */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs the main looper for the given time in steps of at most 100 ms. Between steps the
     * loader, Glide and blur threads get real time, and after each the window is drawn, as a
     * display would, so that scrolls go on.
     */
    public static void run(Activity activity, long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        // left is recomputed from the clock after each slice; with the looper clock moving only by
        // the time idled, run(activity, 250) idles 100, 100 and then 50 ms.
        for (long left = millis; left > 0; left = end - SystemClock.uptimeMillis()) {
            // This sleep is wall time per slice, so run(activity, 1000) takes at least 200 ms of
            // real time for its ten slices.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(Math.min(left, 100), TimeUnit.MILLISECONDS);
            draw(activity.getWindow().getDecorView());
        }
    }

    /** Draws the view into a new bitmap of its size. */
    public static Bitmap draw(View view) {
        // The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
        // for a width or height of 0.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }
}
