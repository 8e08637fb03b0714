/*
 * Reports when a view's visible window area shrinks or grows past 100 px relative to a fixed full
 * height, as happens when a keyboard appears. It registers itself for global layout callbacks on
 * construction and keeps a shown flag, so each change is reported only once.
 */
package com.bralerix.plugin.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Check View position for detecting keyboard show up
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A threshold in pixels, not scaled by density.
     */
    private final int SHOW_KEYBOARD_MIN_POINT = 100;

    private boolean keyboardShown;
    private final View view;
    private final int fullHeight;
    private final List<KeyboardListener> listeners = new LinkedList<>();

    public KeyboardVisibilityListener(View view, int fullHeight) {
        this.view = view;
        this.fullHeight = fullHeight;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // For example, a full height of 1920 and a visible frame of 1100 give 820, reported as
        // shown with 820; a difference of exactly 100 changes neither state.
        int heightDiff = fullHeight - r.height();
        if (!keyboardShown && heightDiff > SHOW_KEYBOARD_MIN_POINT) {
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && heightDiff < SHOW_KEYBOARD_MIN_POINT) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    private void notifyKeyboardShown(int heightDiff) {
        // Listeners must not add or remove listeners inside a callback, because the for-each over
        // the LinkedList would throw ConcurrentModificationException.
        for (KeyboardListener l : listeners) {
            if (l != null)
                l.onKeyboardShown(heightDiff);
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener l : listeners) {
            if (l != null)
                l.onKeyboardHidden();
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
