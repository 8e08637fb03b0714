/*
 * Runnable that, when run, has its EmojiAnimView build its play targets and then play the first
 * one.
 */
package com.bralerix.plugin.view;

class EmojiAnimStartTask implements Runnable {

    final EmojiAnimView emojiView;

    EmojiAnimStartTask(EmojiAnimView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void run() {
        // Posted by start() 500 ms after it was called.
        emojiView.buildTargets();
        emojiView.playCurrentAnim();
    }
}
