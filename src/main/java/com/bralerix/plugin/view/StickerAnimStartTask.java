/*
 * Delayed step, posted by StickerAnimView.start, that runs the sticker entry animations.
 */
package com.bralerix.plugin.view;

class StickerAnimStartTask implements Runnable {

    final StickerAnimView stickerView;

    StickerAnimStartTask(StickerAnimView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void run() {
        stickerView.startAnimations();
    }
}
