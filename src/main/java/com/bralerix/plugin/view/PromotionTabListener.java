/*
 * Keeps the promotion view's two tab animations in step with the selected ViewPager page and logs
 * each tab change to StatsAgent.
 */
package com.bralerix.plugin.view;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.plugin.manager.App;

import core.common.event.EventData;
import core.stats.agent.StatsAgent;

class PromotionTabListener extends ViewPager.SimpleOnPageChangeListener {

    final PromotionView promotionView;

    PromotionTabListener(PromotionView promotionView) {
        this.promotionView = promotionView;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the emoji tab and page 1 the sticker tab; whichever of the two is not selected
        // is stopped or reset.
        if (position == 0) {
            promotionView.currentTab = "emoji_tab";
            promotionView.emojiAnimView.start();
        } else {
            promotionView.emojiAnimView.stop();
        }
        if (position == 1) {
            promotionView.currentTab = "sticker_tab";
            promotionView.stickerAnimView.start();
        } else {
            promotionView.stickerAnimView.reset();
        }

        EventData.Builder params = new EventData.Builder();
        params.put("tab_before", promotionView.lastTab);
        params.put("tab_final", promotionView.currentTab);
        StatsAgent.logEvent(
                App.getInstance(),
                "splash_install_page",
                "tab_change",
                params);
        // Any other page leaves currentTab unchanged, so the logged event then shows the same tab
        // as both before and after.
        promotionView.lastTab = promotionView.currentTab;
    }
}
