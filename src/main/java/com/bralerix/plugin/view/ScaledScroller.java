/*
 * Scroller whose five-argument startScroll multiplies the scroll duration by a settable factor,
 * which defaults to 1.0.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    private double scaleFactor = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        // The compound assignment truncates back to int: 333 ms at factor 1.5 is 499.5, giving
        // 499.
        duration *= scaleFactor;
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
