/*
 * On each repeat of the animation, moves the moving view by the gap between its layout position
 * and the target view's; for example, target left 200 and moving left 50 give dx 150.
 */
package com.bralerix.plugin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PushRepeatListener extends AnimatorListenerAdapter {

    final PushView pushView;

    PushRepeatListener(PushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        int finalDx = pushView.targetView.getLeft() - pushView.movingView.getLeft();
        int finalDy = pushView.targetView.getTop() - pushView.movingView.getTop();
        pushView.movingView.moveBy(finalDx, finalDy);
    }
}
