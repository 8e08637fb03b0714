/*
 * Plays a short sticker sequence built from four sticker images with time labels and a response
 * text. start() resets the views, fills the time labels and loads the next four sticker URLs with
 * Glide. It then parks stickers 3 and 4 at the start marker and the response text below, and posts
 * StickerAnimStartTask after 500 ms. That task's startAnimations call slides and fades them in and
 * posts StickerEndTask 2000 ms later to notify the listener. StickerListLoader fills the URL list
 * in the background, and every access to the list is synchronized on this view.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.ikeyboard.emoji.funny.mushrooms.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StickerAnimView extends FrameLayout {

    private ImageView sticker1;
    private ImageView sticker2;
    private ImageView sticker3;
    private ImageView sticker4;
    private ImageView stickerStart;

    private TextView time1;
    private TextView time2;
    private TextView time3;
    private TextView time4;
    private TextView responseText;

    private Handler handler;

    /**
     * Shared with the loader thread, so it is read and written only while holding this view's
     * lock.
     */
    List<String> stickerUrls;

    /**
     * Checked and reset inside the lock, but incremented after the lock is released.
     */
    private int nextIndex;
    private AssetManager assets;
    StickerAnimListener listener;

    public StickerAnimView(Context context) {
        super(context);
        initViews(context);
    }

    public void setStickerAnimListener(StickerAnimListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_sticker_anim, this);
        sticker1 = findViewById(R.id.iv_sticker1);
        sticker2 = findViewById(R.id.iv_sticker2);
        sticker3 = findViewById(R.id.iv_sticker3);
        sticker4 = findViewById(R.id.iv_sticker4);
        stickerStart = findViewById(R.id.iv_sticker_start);

        time1 = findViewById(R.id.tv_time1);
        time2 = findViewById(R.id.tv_time2);
        time3 = findViewById(R.id.tv_time3);
        time4 = findViewById(R.id.tv_time4);
        responseText = findViewById(R.id.tv_response);

        handler = new Handler(Looper.getMainLooper());
        assets = getContext().getAssets();
        synchronized (this){
            stickerUrls = new ArrayList<>();
        }
        loadStickerList();
    }

    private void loadStickerList() {
        // Loads off the main thread, so stickerUrls may still be empty when start() is first
        // called. shutdown() lets the thread end once the list is loaded.
        ExecutorService loader = Executors.newSingleThreadExecutor();
        loader.execute(new StickerListLoader(this));
        loader.shutdown();
    }

    public void reset() {
        // Cancels any pending start and end tasks; stickers 1 and 2 lose their images, while
        // stickers 3 and 4, their time labels and the response text are hidden.
        handler.removeCallbacksAndMessages(null);
        sticker1.setImageDrawable(null);
        sticker2.setImageDrawable(null);
        sticker3.setVisibility(INVISIBLE);
        sticker4.setVisibility(INVISIBLE);
        time3.setVisibility(INVISIBLE);
        time4.setVisibility(INVISIBLE);
        responseText.setVisibility(INVISIBLE);
    }

    public void start() {
        reset();
        startAnim();
        handler.postDelayed(new StickerAnimStartTask(this), 500);
    }

    private void startAnim() {
        setTimeTexts();
        // Each call advances nextIndex, so with six stickers the first run shows 0 to 3 and the
        // next shows 4, 5, 0 and 1.
        loadNextSticker(sticker1);
        loadNextSticker(sticker2);
        loadNextSticker(sticker3);
        loadNextSticker(sticker4);

        // moveToStart and hideBelow use current layout positions, so they give meaningful offsets
        // only once the views have been laid out.
        moveToStart(sticker3);
        moveToStart(sticker4);

        hideBelow(responseText);
    }

    private void setTimeTexts() {
        String time = formatTime(System.currentTimeMillis(), getContext());
        time1.setText(time);
        time2.setText(time);
        time3.setText(time);
        time4.setText(time);

        // time3 and time4 become visible at alpha 0 so that startAnimations can fade them in,
        // while time1 and time2 show at once.
        time3.setAlpha(0f);
        time4.setAlpha(0f);
        time3.setVisibility(View.VISIBLE);
        time4.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps nextIndex back to 0 past the end, so consecutive runs cycle through the stickers.
     * While the list is still empty the view is left without a sticker.
     */
    private void loadNextSticker(ImageView stickerView) {
        String url;
        synchronized (this) {
            if (stickerUrls.isEmpty()) {
                return;
            }
            if (nextIndex < 0 || nextIndex >= stickerUrls.size()) {
                nextIndex = 0;
            }
            url = stickerUrls.get(nextIndex);
        }
        // skipMemoryCache(false) keeps Glide's memory cache in use for these asset URLs.
        DrawableRequestBuilder<Uri> request = Glide.with(getContext()).load(Uri.parse(url));
        request.skipMemoryCache(false);
        request.into(stickerView);
        // With five URLs and nextIndex 4, this call loads index 4 and leaves nextIndex at 5, which
        // the next call wraps to 0.
        nextIndex++;
    }

    /**
     * Timings are measured from this call: the stickers move for 500 ms from 0 ms, time3 starts at
     * 600 ms, time4 at 700 ms, the response text runs for 500 ms from 800 ms, and the end task
     * fires at 2000 ms.
     */
    final void startAnimations() {
        // Animate sticker3 and sticker4
        sticker3.animate().alpha(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(500)
                .start();
        sticker4.animate().alpha(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(500)
                .start();
        time3.animate()
                .alpha(1f)
                .setStartDelay(600)
                .start();
        time4.animate()
                .alpha(1f)
                .setStartDelay(700)
                .start();
        // Rises from where hideBelow parked it below the layout.
        responseText.animate()
                .alpha(1f)
                .translationY(0.0f).setDuration(500) // default Y
                .setStartDelay(800)
                .start();

        handler.postDelayed(new StickerEndTask(this), 2000);
    }

    private void moveToStart(View sticker) {
        sticker.setAlpha(0f);
        sticker.setVisibility(View.VISIBLE);
        // Get absolute position of the sticker.
        int[] stickerPos = new int[2];
        sticker.getLocationOnScreen(stickerPos);

        // Get absolute position of the sticker start view.
        int[] stickerStartPos = new int[2];
        stickerStart.getLocationOnScreen(stickerStartPos);

        // For example, a sticker at (400, 900) and the marker at (100, 1200) give a translation of
        // (−300, 300). getLocationOnScreen includes current translation, so the result is exact
        // only from zero translation, which is where startAnimations leaves the sticker.
        float translationX = stickerStartPos[0] - stickerPos[0];
        float translationY = stickerStartPos[1] - stickerPos[1];

        sticker.setTranslationX(translationX);
        sticker.setTranslationY(translationY);
    }

    private void hideBelow(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Shifts the view down by this layout's bottom, in its parent's coordinates, minus the
        // view's bottom, in this layout's coordinates; for example, 1600 − 1200 moves it 400 px
        // down.
        view.setTranslationY(getBottom() - view.getBottom());
    }

    /**
     * Creates a new SimpleDateFormat on each call, following the device's 24-hour setting: 14:05
     * prints as 14:05, or in 12-hour mode as 2:05 with the AM/PM marker and a trailing character.
     */
    private static String formatTime(long currentTime, Context context) {
        final SimpleDateFormat fmt;
        if (DateFormat.is24HourFormat(context)) {
            fmt = new SimpleDateFormat("H:mm", Locale.getDefault());
        } else {
            // 12-hour format.
            fmt = new SimpleDateFormat("h:mmaa\u2713", Locale.getDefault());
        }
        return fmt.format(currentTime);
    }

    /**
     * Returns the whole asset file with its line breaks dropped, which JSON parsing does not need,
     * or null if the file cannot be opened or read.
     */
    final String readContentsJson() {
        InputStream is;
        BufferedReader reader;
        StringBuilder builder;
        try {
            is = assets.open("contents.json");
        } catch (IOException e) {
            return null;
        }
        try {
            builder = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            is.close();
            return builder.toString();
        } catch (Throwable t) {
            // On a read failure the stream is closed and null is returned below; a failing close
            // is ignored.
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    interface StickerAnimListener {

        void onStickerAnimEnd();
    }

}
