/*
 * Main-thread step, posted through the push view by PushBlurTask, that shows the blurred bitmap as
 * the view's background unless it has stopped showing.
 */
package com.bralerix.plugin.view;

import android.graphics.Bitmap;

class PushBitmapUpdateTask implements Runnable {

    final PushBlurTask task;
    final Bitmap bitmap;

    PushBitmapUpdateTask(PushBlurTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (task.pushView.showing) {
            task.pushView.backgroundImage.setImageBitmap(bitmap);
        }
    }
}
