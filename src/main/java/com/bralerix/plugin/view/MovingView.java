/*
 * ImageView whose moveBy() animates its translation to a given offset over 800 ms.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that moves from its own place by a given offset.
 */
public class MovingView extends ImageView {

    public MovingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts again from the laid-out place on every call and ends (dx, dy) away from it.
     */
    public void moveBy(int dx, int dy) {
        setTranslationX(0f);
        setTranslationY(0f);
        // translationX/Y are absolute end values, so moveBy(120, -40) always lands 120 px right of
        // and 40 px above the laid-out place, whatever the translation was before.
        animate().translationX(dx).translationY(dy).setDuration(800).start();
    }
}
