/*
 * Glide request listener for the push image: a loaded bitmap is set on pushImage and, while the
 * view is showing, is also blurred into its background.
 */
package com.bralerix.plugin.view;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PushImageLoadListener implements RequestListener<String, Bitmap> {

    final PushView pushView;

    PushImageLoadListener(PushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target,
                               boolean isFirstResource) {
        // Returning false leaves error handling to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        pushView.pushImage.setImageBitmap(resource);
        if (pushView.showing) {
            pushView.blurBackground(resource);
        }
        // Returning false also lets Glide deliver the bitmap to its own target.
        return false;
    }
}
