/*
 * Inflates layout_push and drives it between show() and hide(). show() sets showing, has Glide
 * load the URL as a bitmap into pushImage with a PushImageLoadListener for this view, and starts a
 * 1.5 s ValueAnimator that repeats without end, with a PushRepeatListener on it. blurBackground()
 * hands a bitmap to a PushBlurTask on a new single-thread executor. hide() relies on show() having
 * run first, since repeatAnimator is set only there; PushActivity keeps that order by calling
 * show() on every resume and hide() on every pause.
 */
package com.bralerix.plugin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.emoji.funny.mushrooms.R;

import java.util.concurrent.Executors;

/**
 * Push screen. show() loads the push image, whose blurred copy becomes the backdrop, and sends the
 * moving view to the target on every repeat of a 1.5 s animation until hide().
 */
public class PushView extends FrameLayout {

    ImageView backgroundImage;
    ImageView pushImage;
    View targetView;
    MovingView movingView;

    // Read again on the blur thread, so a hide() during the blur drops its result.
    volatile boolean showing;

    private ValueAnimator repeatAnimator;

    public PushView(Context context) {
        super(context);
        inflate(context, R.layout.layout_push, this);
        backgroundImage = findViewById(R.id.iv_background);
        pushImage = findViewById(R.id.iv_push);
        targetView = findViewById(R.id.btn_target);
        movingView = findViewById(R.id.iv_moving);
    }

    public void show(String imageUrl) {
        showing = true;
        Glide.with(getContext()).load(imageUrl).asBitmap()
                .listener(new PushImageLoadListener(this))
                .into(pushImage);
        // A new animator is made on every show(), pairing with the cancel() in hide(); with
        // INFINITE repeats the listener hears a repeat every 1500 ms until then.
        repeatAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        repeatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        repeatAnimator.addListener(new PushRepeatListener(this));
        repeatAnimator.start();
    }

    public void hide() {
        showing = false;
        repeatAnimator.cancel();
    }

    final void blurBackground(Bitmap bitmap) {
        // Blurs off the main thread; PushBlurTask posts the result back.
        Executors.newSingleThreadExecutor().execute(new PushBlurTask(this, bitmap));
    }
}
