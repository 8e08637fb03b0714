/*
 * Fills the screen with a new PromotionView, which starts its own slide-in once attached, so no
 * other lifecycle work is needed here.
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.bralerix.plugin.view.PromotionView;

/**
 * The launcher screen: the promotion view.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PromotionView(this));
    }
}
