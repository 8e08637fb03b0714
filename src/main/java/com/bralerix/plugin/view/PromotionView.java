/*
 * Builds the promotion screen from layout_promotion, and each time it is attached posts a
 * PromotionSlideInTask for itself, so the task runs on a later pass of the main looper rather than
 * inside the attach call. bindContent(), when called, creates both demos, makes this view the
 * listener of each and gives them to the pager with a page-change listener. The two callbacks hand
 * control back and forth: the emoji demo's end turns the pager to page 1 and the sticker demo's
 * end turns it back to page 0, so the demos alternate for as long as each keeps reporting its end.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ikeyboard.emoji.funny.mushrooms.R;

/**
 * Promotion screen. Once attached, its content panel slides in over a pager whose page 0 is the
 * emoji demo and page 1 the sticker demo. When one demo ends, the pager turns to the other.
 */
public class PromotionView extends FrameLayout
        implements EmojiAnimView.AnimListener, StickerAnimView.StickerAnimListener {

    View contentPanel;
    EmojiAnimView emojiAnimView;
    StickerAnimView stickerAnimView;

    // The emoji page is shown first.
    String currentTab = "emoji_tab";
    String lastTab = "emoji_tab";

    private ViewPager pager;

    public PromotionView(Context context) {
        super(context);
        inflate(context, R.layout.layout_promotion, this);
        contentPanel = findViewById(R.id.content_panel);
        pager = findViewById(R.id.pager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new task is posted on every attach, which is why bindContent() must tolerate being
        // reached more than once.
        post(new PromotionSlideInTask(this));
    }

    /**
     * Creates the demos and binds them to the pager on the first call only, so a view attached
     * again keeps its pages and one tab listener.
     */
    final void bindContent() {
        // emojiAnimView is assigned only below, together with stickerAnimView, so a non-null value
        // means both demos, the adapter and the tab listener already exist.
        if (emojiAnimView != null) {
            return;
        }
        emojiAnimView = new EmojiAnimView(getContext());
        emojiAnimView.setEmojiAnimListener(this);
        stickerAnimView = new StickerAnimView(getContext());
        stickerAnimView.setStickerAnimListener(this);
        // Argument order fixes the pages: the emoji demo is position 0 and the sticker demo
        // position 1, which is what the setCurrentItem(1) and setCurrentItem(0) calls below rely
        // on; swapping them would send each callback to its own page.
        pager.setAdapter(new DemoPagerAdapter(emojiAnimView, stickerAnimView));
        pager.addOnPageChangeListener(new PromotionTabListener(this));
    }

    @Override
    public void onAnimationFinished() {
        // Changing the page also makes the ViewPager notify the page-change listeners added in
        // bindContent().
        pager.setCurrentItem(1);
    }

    @Override
    public void onStickerAnimEnd() {
        pager.setCurrentItem(0);
    }

    /**
     * Serves a fixed array of prebuilt views: instantiateItem adds the view at that position and
     * returns the view itself as the page key, so isViewFromObject can compare by identity and
     * destroyItem can cast the key back and remove it. The array keeps each view after removal, so
     * a page that leaves the pager and comes back is the same view, with its state.
     */
    private static class DemoPagerAdapter extends PagerAdapter {
        private final View[] pages;

        DemoPagerAdapter(View... pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
