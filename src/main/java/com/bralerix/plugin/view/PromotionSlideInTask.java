/*
 * Runnable that, if the promotion view is still attached, binds its content and slides the content
 * panel in from the right.
 */
package com.bralerix.plugin.view;

class PromotionSlideInTask implements Runnable {

    final PromotionView promotionView;

    PromotionSlideInTask(PromotionView promotionView) {
        this.promotionView = promotionView;
    }

    @Override
    public void run() {
        if (promotionView.isAttachedToWindow()) {
            promotionView.bindContent();
            // Offsetting the panel by its own width before animating makes it start one full width
            // to the right of its resting place.
            promotionView.contentPanel.setTranslationX(promotionView.contentPanel.getWidth());
            promotionView.contentPanel.animate().translationX(0.0f)
                    .setListener(new PromotionAnimEndListener(this));
        }

    }
}
