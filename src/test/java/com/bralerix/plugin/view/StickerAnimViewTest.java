/*
 * Checks StickerAnimView's chat run on a plain activity started through Screen. setUp adds the
 * view, records each listener call's uptime in endTimes, waits in real time for five sticker URLs
 * to load, then runs the looper for 100 ms so the view is laid out. The tests cover a full run
 * with the loaded stickers and its carry-over into the next run, a run with an empty list, and
 * reset() cancelling the end call.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.plugin.Screen;
import com.ikeyboard.emoji.funny.mushrooms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerAnimViewTest {

    private static final String ASSETS = "file:///android_asset/1/";

    private Activity activity;
    private StickerAnimView stickerView;
    private final List<Long> endTimes = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        activity = Screen.start(Activity.class, null).get();
        stickerView = new StickerAnimView(activity);
        stickerView.setStickerAnimListener(() -> endTimes.add(SystemClock.uptimeMillis()));
        activity.setContentView(stickerView);
        // Loading happens off the main thread, so this sleeps in real time, up to 100 × 50 ms = 5
        // s, and stops as soon as five URLs are in.
        for (int wait = 0; wait < 100 && loaded().size() < 5; wait++) {
            Thread.sleep(50);
        }
        Screen.run(activity, 100);
    }

    private List<String> loaded() {
        // Copies the list while holding the view's monitor, as the tests do whenever they touch
        // stickerUrls, so the caller reads a snapshot after the lock is released.
        synchronized (stickerView) {
            return new ArrayList<>(stickerView.stickerUrls);
        }
    }

    /** The colour at the centre of what the view shows. */
    private int shownColor(int id) {
        View view = stickerView.findViewById(id);
        // Draws only this view into a bitmap of its own size and reads the centre pixel; a 200 ×
        // 100 view is sampled at (100, 50).
        return Screen.draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void runsTheChatWithTheLoadedStickersAndWrapsOnTheNextStart() throws Exception {
        assertEquals(List.of(ASSETS + "sticker_1.png", ASSETS + "sticker_2.png",
                ASSETS + "sticker_3.png", ASSETS + "sticker_4.png", ASSETS + "sticker_5.png"),
                loaded());
        long started = SystemClock.uptimeMillis();
        stickerView.start();
        Screen.run(activity, 3000);

        int[] stickers = {R.id.iv_sticker1, R.id.iv_sticker2, R.id.iv_sticker3, R.id.iv_sticker4};
        // One expected centre colour per slot, in slot order; comparing hex strings makes a
        // failure print both colours readably.
        int[] colors = {0xFFE63C3C, 0xFF3CAA3C, 0xFF3C5AE6, 0xFFF0C81E};
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) stickerView.findViewById(stickers[i])).getDrawable());
            assertEquals(Integer.toHexString(colors[i]),
                    Integer.toHexString(shownColor(stickers[i])));
        }
        for (int id : new int[] {R.id.tv_time1, R.id.tv_time2, R.id.tv_time3, R.id.tv_time4}) {
            TextView time = stickerView.findViewById(id);
            // One or two digits, a colon, two digits, then anything, so both "9:05 PM" and "21:05"
            // match.
            assertTrue(time.getText().toString().matches("\\d{1,2}:\\d\\d.*"));
            assertEquals(1f, time.getAlpha(), 0f);
        }
        for (int id : new int[] {R.id.iv_sticker3, R.id.iv_sticker4, R.id.tv_response}) {
            View view = stickerView.findViewById(id);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(1f, view.getAlpha(), 0f);
            assertEquals(0f, view.getTranslationX(), 0f);
            assertEquals(0f, view.getTranslationY(), 0f);
        }
        assertEquals(1, endTimes.size());
        long heard = endTimes.get(0) - started;
        // The listener is expected 2.5 s after start(), with up to one 100 ms slice of
        // Screen.run() allowed on top.
        assertTrue("heard after " + heard + " ms", heard >= 2500 && heard < 2600);

        // The next run goes on with the fifth sticker, then wraps to the first.
        stickerView.start();
        Screen.run(activity, 2000);
        assertEquals(Integer.toHexString(0xFFA03CC8),
                Integer.toHexString(shownColor(R.id.iv_sticker1)));
        assertEquals(Integer.toHexString(colors[0]),
                Integer.toHexString(shownColor(R.id.iv_sticker2)));
    }

    @Test
    public void startBeforeTheListIsLoadedRunsTheChatWithoutStickers() throws Exception {
        synchronized (stickerView) {
            // Emptying the list under the lock stands in for a start() that comes before loading
            // has finished.
            stickerView.stickerUrls.clear();
        }
        stickerView.start();
        Screen.run(activity, 3000);
        // With no URLs the first slot gets no image, yet the response is still fully shown and the
        // listener still hears the end exactly once.
        assertNull(((ImageView) stickerView.findViewById(R.id.iv_sticker1)).getDrawable());
        assertEquals(1f, stickerView.findViewById(R.id.tv_response).getAlpha(), 0f);
        assertEquals(1, endTimes.size());
    }

    @Test
    public void resetBeforeTheEndCancelsTheListenerCall() throws Exception {
        stickerView.start();
        Screen.run(activity, 1000);
        assertEquals(0, endTimes.size());
        // Reset comes 1 s in, before the end due at 2.5 s; the next 3 s runs to 4 s, well past
        // that time, so an empty endTimes shows the end call was cancelled.
        stickerView.reset();
        Screen.run(activity, 3000);
        assertEquals(0, endTimes.size());
    }
}
