/*
 * Blurs a bitmap with BlurUtil on whichever thread runs this task, then posts the result to the
 * push view.
 */
package com.bralerix.plugin.view;

import android.graphics.Bitmap;

import core.common.util.image.BlurUtil;

class PushBlurTask implements Runnable {

    final PushView pushView;
    final Bitmap bitmap;

    PushBlurTask(PushView pushView, Bitmap bitmap) {
        this.pushView = pushView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final Bitmap blurredBitmap = BlurUtil.blur(bitmap, 25);
        // showing is checked here and again in the update task, since it can change before the
        // posted step runs.
        if (pushView.showing) {
            pushView.post(new PushBitmapUpdateTask(this, blurredBitmap));
        }
    }
}
