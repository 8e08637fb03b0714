/*
 * Shows a four-column grid of twenty emoji images and plays a short highlight sequence over it.
 * One emoji at a time is darkened, and two overlay images, a background and a copy of that emoji,
 * are moved to sit above its cell. start() cancels anything pending and posts an
 * EmojiAnimStartTask after 500 ms. buildTargets picks three grid cells and links them into a chain
 * in target, and playCurrentAnim shows the current link and posts an EmojiAnimStepTask 800 ms
 * later, or calls the listener when no playable target is left. Every step runs through one
 * main-looper Handler, so stop() can cancel all pending steps at once.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.emoji.funny.mushrooms.R;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class EmojiAnimView extends FrameLayout {

    private RecyclerView emojiList;
    private ImageView bouncingEmoji;
    private ImageView bouncingBg;

    private EmojiAdapter adapter;

    private Handler handler;

    /**
     * Head of the chain of cells still to highlight, or null when nothing is queued;
     * package-private, so the task classes in this package can read and replace it.
     */
    EmojiTarget target;
    private AnimListener listener;

    public void setEmojiAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    public EmojiAnimView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_emoji_anim, this);

        emojiList = findViewById(R.id.rv_emoji);
        bouncingBg = findViewById(R.id.iv_bouncing_bg);
        bouncingEmoji = findViewById(R.id.iv_bouncing_emoji);

        emojiList.setHasFixedSize(true);
        emojiList.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new EmojiAdapter();
        emojiList.setAdapter(adapter);

        handler = new Handler(Looper.getMainLooper());
        stop();
    }

    public void start() {
        // Stopping first keeps repeated start() calls from queueing a second sequence next to the
        // first.
        stop();
        handler.postDelayed(new EmojiAnimStartTask(this), 500);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // The overlays are hidden and the cell's tint is cleared only while a target is set; with
        // no target, stop() just cancels pending tasks.
        if (target != null && target.image != null) {
            resetEmoji(target.image);
        }
        target = null;
    }

    private void showEmojiAt(ImageView emoji, int emojiRes) {
        // 0x80000000 is half-opaque black, which darkens the chosen cell while its copy is shown
        // above it.
        emoji.setColorFilter(0x80000000);
        bouncingEmoji.setImageResource(emojiRes);

        // Get absolute position of emoji in the recycler view.
        int[] emojiPos = new int[2];
        emoji.getLocationOnScreen(emojiPos);

        // Get absolute position of bouncing bg.
        int[] bouncingBgParentPos = new int[2];
        bouncingBg.getLocationOnScreen(bouncingBgParentPos);

        // Get absolute position of bouncing emoji.
        int[] bouncingEmojiParentPos = new int[2];
        bouncingEmoji.getLocationOnScreen(bouncingEmojiParentPos);

        // Centres the background horizontally over the emoji. getLocationOnScreen includes any
        // current translation, so this offset is exact only from zero translation, which
        // resetEmoji restores. For example, an emoji at screen x 300 and 60 px wide, with the
        // background at x 100 and 120 px wide, gives 200 − 30 = 170.
        float bgTranslationX = (emojiPos[0] - bouncingBgParentPos[0])
                - (bouncingBg.getWidth() - emoji.getWidth()) * 0.5f;
        // Puts the background's bottom edge 10 dp below the emoji's top edge, so it overlaps the
        // top of the cell.
        float bgTranslationY = (emojiPos[1] - bouncingBgParentPos[1]) - bouncingBg.getHeight()
                + dpToPx(getContext(), 10);
        bouncingBg.setTranslationX(bgTranslationX);
        bouncingBg.setTranslationY(bgTranslationY);
        bouncingBg.setVisibility(VISIBLE);

        float translationX = (emojiPos[0] - bouncingEmojiParentPos[0])
                - (bouncingEmoji.getWidth() - emoji.getWidth()) * 0.5f;
        // The copy sits fully above the cell, with its bottom edge 14 dp above the emoji's top
        // edge.
        float translationY = (emojiPos[1] - bouncingEmojiParentPos[1])
                - bouncingEmoji.getHeight() - dpToPx(getContext(), 14);
        bouncingEmoji.setTranslationX(translationX);
        bouncingEmoji.setTranslationY(translationY);
        bouncingEmoji.setVisibility(VISIBLE);
    }

    /**
     * Hides both overlays and zeroes their translation, which the position maths in showEmojiAt
     * depends on; a null emoji only skips clearing the tint.
     */
    void resetEmoji(ImageView emoji) {
        bouncingEmoji.setVisibility(INVISIBLE);
        bouncingBg.setVisibility(INVISIBLE);
        bouncingBg.setTranslationX(0.0f);
        bouncingBg.setTranslationY(0.0f);
        bouncingEmoji.setTranslationX(0.0f);
        bouncingEmoji.setTranslationY(0.0f);
        if (emoji != null) {
            emoji.setColorFilter(null);
        }
    }

    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28, and at density
        // 1.5 it is 15.5, truncated to 15.
        return (int) (dp * density + 0.5f);
    }

    interface AnimListener {
        void onAnimationFinished();
    }

    /**
     * One link of the highlight chain: the grid cell's ImageView, the drawable shown in the
     * overlay copy, and the next link, which is null at the end.
     */
    static class EmojiTarget {
        ImageView image;
        int resId;
        EmojiTarget next;

        EmojiTarget(ImageView image, int resId) {
            this.image = image;
            this.resId = resId;
        }
    }

    private static class EmojiAdapter extends RecyclerView.Adapter<EmojiViewHolder> {
        private LayoutInflater inflater;
        /**
         * One drawable per grid cell, indexed by adapter position; buildTargets reads this array
         * directly to get each target's drawable.
         */
        private int[] emojiResIds = {
                R.drawable.emoji_1f60a,
                R.drawable.emoji_1f62c,
                R.drawable.emoji_1f62f,
                R.drawable.emoji_1f600,
                R.drawable.emoji_1f601,
                R.drawable.emoji_1f602,
                R.drawable.emoji_1f603,
                R.drawable.emoji_1f604,
                R.drawable.emoji_1f605,
                R.drawable.emoji_1f606,
                R.drawable.emoji_1f607,
                R.drawable.emoji_1f608,
                R.drawable.emoji_1f609,
                R.drawable.emoji_1f610,
                R.drawable.emoji_1f611,
                R.drawable.emoji_1f615,
                R.drawable.emoji_1f620,
                R.drawable.emoji_1f621,
                R.drawable.emoji_1f622,
                R.drawable.emoji_1f634
        };

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is created lazily from the first parent's context and then reused for
            // every later holder.
            if (inflater == null)
                inflater = LayoutInflater.from(parent.getContext());
            return new EmojiViewHolder(inflater.inflate(R.layout.item_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            holder.image.setImageResource(emojiResIds[position]);
        }

        @Override
        public int getItemCount() {
            return emojiResIds.length;
        }
    }

    private static class EmojiViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        EmojiViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_emoji);
        }
    }

    final void playCurrentAnim() {
        // A target is playable only with a view and a non-zero resource id, since 0 is never a
        // valid Android resource id.
        if (target != null && target.image != null && target.resId != 0) {
            showEmojiAt(target.image, target.resId);
            handler.postDelayed(new EmojiAnimStepTask(this), 800);
        } else if (listener != null) {
            listener.onAnimationFinished();
        }
    }

    final void buildTargets() {
        int itemCount = adapter.getItemCount();
        Random rand = new Random();
        Set<Integer> nums = new HashSet<>();
        // Pick three distinct random positions.
        while (nums.size() < 3) {
            // Picks fall in 0..19 for the twenty items; a duplicate leaves the set size unchanged,
            // so another number is drawn.
            nums.add(rand.nextInt(itemCount));
        }
        Integer[] positions = new Integer[3];
        // toArray follows HashSet iteration order, so the chain's order is not the order in which
        // the numbers were drawn.
        nums.toArray(positions);
        EmojiTarget head = null;
        for (int i = 0; i < positions.length; i++) {
            EmojiViewHolder holder =
                    (EmojiViewHolder) emojiList.findViewHolderForAdapterPosition(positions[i]);
            // findViewHolderForAdapterPosition returns null for a position that has no current
            // view holder, for example one scrolled out of view.
            if (holder == null) {
                // A missing holder cancels the whole chain.
                head = null;
                break;
            }
            final EmojiTarget et = new EmojiTarget(holder.image, adapter.emojiResIds[positions[i]]);
            // Appends at the tail; with at most three positions, these three branches cover every
            // link.
            if (head == null) {
                head = et;
            } else if (head.next == null) {
                head.next = et;
            } else if (head.next.next == null) {
                head.next.next = et;
            }
        }
        // A cancelled chain leaves target null, which playCurrentAnim treats as the end of the
        // sequence.
        target = head;
    }
}
