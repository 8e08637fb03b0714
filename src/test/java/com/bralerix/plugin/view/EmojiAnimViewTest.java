/*
 * Checks the timing of EmojiAnimView's run. setUp gives each test a plain activity, a fresh view
 * and a listener that counts its calls in finished. The tests advance the main looper by hand with
 * idle(): the first cell is lifted 500 ms after start() and each later step comes 800 ms after the
 * previous one. tintedCells() finds the lifted cell by its colour filter, and bitmapOf() compares
 * bitmaps by identity.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ikeyboard.emoji.funny.mushrooms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EmojiAnimViewTest {

    private Activity activity;
    private EmojiAnimView emojiView;
    private int finished;

    @Before
    public void setUp() {
        // The view is not put in the activity here, so cellsNotLaidOutEndTheRunAtOnce can run it
        // with no layout at all.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        emojiView = new EmojiAnimView(activity);
        emojiView.setEmojiAnimListener(() -> finished++);
    }

    private void showOnScreen() {
        activity.setContentView(emojiView);
        // idleMainLooper() runs what is due now, so the content view is laid out and the grid has
        // its cells before the test calls start().
        ShadowLooper.idleMainLooper();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private List<ImageView> tintedCells() {
        // Only the grid's current children are looked at, that is, the cells that exist after
        // layout.
        ViewGroup grid = emojiView.findViewById(R.id.rv_emoji);
        List<ImageView> tinted = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView cell = grid.getChildAt(i).findViewById(R.id.iv_emoji);
            if (cell.getColorFilter() != null) {
                tinted.add(cell);
            }
        }
        return tinted;
    }

    private static Object bitmapOf(ImageView image) {
        // Assumes a BitmapDrawable; assertSame on the bitmaps checks that the bubble shows the
        // very bitmap of the lifted cell, not an equal copy.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void liftsThreeCellsInTurnWithTheirOwnEmojiThenTellsTheListener() {
        showOnScreen();
        ImageView bubble = emojiView.findViewById(R.id.iv_bouncing_emoji);
        emojiView.start();
        // 500 ms covers the delay before EmojiAnimStartTask, which lifts the first cell; each 800
        // ms in the loop then reaches the next step task, so the run ends at 500 + 3 × 800 = 2900
        // ms.
        idle(500);
        HashSet<ImageView> lifted = new HashSet<>();
        for (int step = 0; step < 3; step++) {
            List<ImageView> tinted = tintedCells();
            assertEquals(1, tinted.size());
            assertSame(bitmapOf(tinted.get(0)), bitmapOf(bubble));
            assertEquals(View.VISIBLE, bubble.getVisibility());
            lifted.add(tinted.get(0));
            assertEquals(0, finished);
            idle(800);
        }
        // Three different cells in the set shows that each step lifted a new cell rather than the
        // same one again.
        assertEquals(3, lifted.size());
        assertEquals(0, tintedCells().size());
        assertEquals(View.INVISIBLE, bubble.getVisibility());
        assertEquals(View.INVISIBLE, emojiView.findViewById(R.id.iv_bouncing_bg).getVisibility());
        assertEquals(1, finished);
    }

    @Test
    public void stopDuringARunCancelsItAndClearsTheTint() {
        showOnScreen();
        emojiView.start();
        // 1300 = 500 + 800, the time of the first step task, so the first cell has just been
        // cleared and the second is lifted.
        idle(1300);
        assertEquals(1, tintedCells().size());
        emojiView.stop();
        // 3000 ms more goes well past the 2900 ms at which the run would have ended, so finished
        // staying 0 shows that stop() also dropped the pending steps.
        idle(3000);
        assertEquals(0, tintedCells().size());
        assertNull(emojiView.target);
        assertEquals(0, finished);
    }

    @Test
    public void cellsNotLaidOutEndTheRunAtOnce() {
        // Without showOnScreen() the view is never laid out, so the run is expected to end at the
        // start task, 500 ms in, with no target and exactly one listener call.
        emojiView.start();
        idle(500);
        assertNull(emojiView.target);
        assertEquals(1, finished);
    }
}
