/*
 * Feeds KeyboardVisibilityListener a series of visible-frame heights through a view whose
 * getWindowVisibleDisplayFrame() returns a height the test sets, and checks the listener calls
 * that follow: one shown call with its height and one hidden call.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityListenerTest {

    /** A view whose visible frame has the height that the test sets. */
    static class FrameView extends View {
        int frameHeight;

        FrameView(Context context) {
            super(context);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect outRect) {
            // Only frameHeight changes between steps; left, top and width stay fixed.
            outRect.set(0, 0, 500, frameHeight);
        }
    }

    @Test
    public void listenersHearOnceWhenTheFrameShrinksByMoreThan100AndOnceWhenItGrowsBack() {
        FrameView view = new FrameView(RuntimeEnvironment.getApplication());
        // 1000 matches the first frame's height, and the expected "shown 400" is 1000 minus the
        // 600 frame, so the height is measured from this value and not from the previous frame of
        // 900.
        KeyboardVisibilityListener keyboard = new KeyboardVisibilityListener(view, 1000);
        final List<String> heard = new ArrayList<>();
        keyboard.addListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                heard.add("shown " + keyboardHeight);
            }

            @Override
            public void onKeyboardHidden() {
                heard.add("hidden");
            }
        });

        // Trace: 1000 to 900 loses 100 and is not reported; 600 gives the one "shown 400"; 650 is
        // still 350 short and adds nothing; by the final 1000 "hidden" has been heard exactly
        // once.
        for (int height : new int[] {1000, 900, 600, 650, 900, 1000}) {
            view.frameHeight = height;
            // Calling the global-layout listeners directly stands in for a layout pass, so each
            // height reaches the listener once without drawing anything.
            view.getViewTreeObserver().dispatchOnGlobalLayout();
        }

        // A loss of exactly 100 changes nothing either way.
        assertEquals(List.of("shown 400", "hidden"), heard);
    }
}
