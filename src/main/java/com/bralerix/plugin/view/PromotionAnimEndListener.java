/*
 * Listens to the promotion content panel's slide-in and, when it ends, starts the emoji animation,
 * but only if the promotion view is still attached and has an emoji view.
 */
package com.bralerix.plugin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PromotionAnimEndListener extends AnimatorListenerAdapter {

    final PromotionSlideInTask task;

    PromotionAnimEndListener(PromotionSlideInTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (task.promotionView.isAttachedToWindow() && task.promotionView.emojiAnimView != null) {
            task.promotionView.emojiAnimView.start();
        }
    }
}
