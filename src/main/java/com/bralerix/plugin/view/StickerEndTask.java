/*
 * Posted 2000 ms after the sticker entry animations start; notifies the sticker view's listener,
 * if one is set, that the sequence has ended.
 */
package com.bralerix.plugin.view;

class StickerEndTask implements Runnable {

    final StickerAnimView stickerView;

    StickerEndTask(StickerAnimView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void run() {
        if (stickerView.listener != null) {
            stickerView.listener.onStickerAnimEnd();
        }
    }
}
