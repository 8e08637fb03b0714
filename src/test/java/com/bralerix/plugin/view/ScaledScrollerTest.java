/*
 * Checks that ScaledScroller multiplies the duration given to startScroll by its scale factor: 250
 * ms × 2.5 gives the 625 ms that getDuration() reports.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;

import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaledScrollerTest {

    @Test
    public void startScrollMultipliesTheDurationByTheFactor() {
        ScaledScroller scroller =
                new ScaledScroller(RuntimeEnvironment.getApplication(), new LinearInterpolator());
        scroller.setScaleFactor(2.5);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(625, scroller.getDuration());
    }
}
