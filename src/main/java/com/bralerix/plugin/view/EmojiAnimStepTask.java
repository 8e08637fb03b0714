/*
 * Runnable that moves an EmojiAnimView one step along its linked list of targets: it resets the
 * cell just played, advances target to target.next and plays that.
 */
package com.bralerix.plugin.view;

class EmojiAnimStepTask implements Runnable {

    final EmojiAnimView emojiView;

    EmojiAnimStepTask(EmojiAnimView emojiView) {
        this.emojiView = emojiView;
    }

    @Override
    public void run() {
        // Posted 800 ms after each play: clears the played cell, then plays the next target. After
        // the last one, playCurrentAnim() tells the listener.
        emojiView.resetEmoji(emojiView.target.image);
        emojiView.target = emojiView.target.next;
        emojiView.playCurrentAnim();
    }
}
