/*
 * run() reads the system properties, starts the activity through Screen.start(), then loops in 100
 * ms steps of Screen.run(), printing the visible view tree at each whole second and any StatsAgent
 * log lines that are new since the previous pass. When the time is up it draws the decor view with
 * Screen.draw() and saves it as a PNG. printShown() walks the tree depth first and skips a view,
 * with all its children, when it is hidden or has no visible area.
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command's host (see README), left out of the test run: builds the activity that
 * -Dactivity names as Android would, with -Ddata as its intent's data, runs its main looper for
 * -Dseconds, prints each second what is on screen and the events logged as they come, and writes
 * a PNG of the window to target/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        // ACTION_MAIN with no data is how a launcher starts an activity; Uri.parse keeps the text
        // as given, so PushActivity's getDataString() gets -Ddata back unchanged.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String data = System.getProperty("data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        // asSubclass makes a -Dactivity that names a non-Activity class fail here with
        // ClassCastException, and an unknown name fails with ClassNotFoundException, before
        // anything is built.
        Class<? extends Activity> type = Class.forName(
                System.getProperty("activity", SplashActivity.class.getName()))
                .asSubclass(Activity.class);
        Activity activity = Screen.start(type, intent).get();
        View window = activity.getWindow().getDecorView();
        long start = SystemClock.uptimeMillis();
        // Seconds become milliseconds on the clock that Screen.run() advances; -Dseconds=3, for
        // example, ends the loop at start + 3000.
        long end = start + 1000 * Long.parseLong(System.getProperty("seconds", "10"));
        // Starting at 0 prints the first tree before any time has run; with 100 ms steps the later
        // prints fall at about 1000, 2000 and so on, ten of them for the default 10 s.
        long nextPrint = 0;
        int eventsShown = 0;
        while (SystemClock.uptimeMillis() < end) {
            long now = SystemClock.uptimeMillis() - start;
            if (now >= nextPrint) {
                System.out.println("-- " + now + " ms");
                printShown(window, "  ");
                nextPrint += 1000;
            }
            // getLogsForTag returns every item logged so far under the tag, so eventsShown counts
            // those already printed and only the new ones are printed; each is stamped with the
            // time at the top of this pass, up to 100 ms after it was logged.
            List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("StatsAgent");
            for (; eventsShown < events.size(); eventsShown++) {
                System.out.println("event at " + now + " ms: " + events.get(eventsShown).msg);
            }
            Screen.run(activity, 100);
        }
        // FileOutputStream does not create folders, so target/ must already exist; the name
        // follows the class, for example target/SplashActivity.png.
        String file = "target/" + type.getSimpleName() + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            Screen.draw(window).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window drawn to " + file);
    }

    /** Prints the views that are on screen now, with their ids, texts and images. */
    private static void printShown(View view, String indent) {
        Rect rect = new Rect();
        // isShown() is false when the view or any ancestor is not VISIBLE, and
        // getGlobalVisibleRect() returns false when no part of the view is on screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName gives the bare name, such as pager for R.id.pager, and throws
            // Resources.NotFoundException for an id that has no resource entry.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // toShortString() prints the on-screen bounds as [left,top][right,bottom].
        line.append(" ").append(rect.toShortString());
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append("\"");
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image");
            // A colour filter is how a lifted emoji cell shows, which EmojiAnimViewTest also
            // checks.
            if (((ImageView) view).getColorFilter() != null) {
                line.append(", tinted");
            }
        }
        if (view instanceof ViewPager) {
            line.append(" page ").append(((ViewPager) view).getCurrentItem());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printShown(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
