/*
 * Runs PushActivity on an image from the test assets and checks the result once the blur, which
 * runs on a real thread, has produced a backdrop. The backdrop must be a different bitmap of the
 * same width that is not pixel-for-pixel equal to the image, and the moving view's translation
 * must equal the gap between its laid-out corner and the target's. After a pause, a blur result
 * delivered by hand must leave the backdrop as it was.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.bralerix.plugin.PushActivity;
import com.bralerix.plugin.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushViewTest {

    @Test
    public void showsTheImageOverItsBlurredCopyAndSendsTheMovingViewToTheTarget()
            throws Exception {
        Intent intent = new Intent().setData(Uri.parse("file:///android_asset/1/sticker_2.png"));
        ActivityController<PushActivity> controller =
                Screen.start(PushActivity.class, intent);
        PushActivity activity = controller.get();
        PushView push = (PushView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        // The moving view sets off on each repeat, every 1.5 s, and takes 0.8 s to arrive.
        Screen.run(activity, 2500);
        // Waits at most 20 × 1.5 s = 30 s more on the looper clock, and stops as soon as a
        // backdrop is set.
        for (int wait = 0; wait < 20 && push.backgroundImage.getDrawable() == null; wait++) {
            Screen.run(activity, 1500);
        }

        Bitmap image = ((BitmapDrawable) push.pushImage.getDrawable()).getBitmap();
        Bitmap backdrop = ((BitmapDrawable) push.backgroundImage.getDrawable()).getBitmap();
        assertNotSame(image, backdrop);
        assertEquals(image.getWidth(), backdrop.getWidth());
        assertFalse(image.sameAs(backdrop));
        // An exact match, with zero tolerance, means the moving view's top-left corner ended on
        // the target's.
        assertEquals(push.targetView.getLeft() - push.movingView.getLeft(),
                push.movingView.getTranslationX(), 0f);
        assertEquals(push.targetView.getTop() - push.movingView.getTop(),
                push.movingView.getTranslationY(), 0f);

        // A blur that finishes once the screen is paused is dropped.
        controller.pause();
        Drawable shown = push.backgroundImage.getDrawable();
        // Runs, on the test thread, the step that delivers a blur result, as if a blur had
        // finished after the pause; assertSame then checks that the drawable object was not
        // replaced.
        new PushBitmapUpdateTask(new PushBlurTask(push, image), image).run();
        assertSame(shown, push.backgroundImage.getDrawable());
    }
}
