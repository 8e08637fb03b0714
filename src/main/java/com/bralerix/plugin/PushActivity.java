/*
 * Hosts a PushView as the whole content and ties it to the activity's lifecycle: every resume
 * calls show() with the intent's data string as the image to load, and every pause calls hide().
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.bralerix.plugin.view.PushView;

/**
 * Shows the push screen for the image whose URI is the intent's data.
 */
public class PushActivity extends Activity {

    private PushView pushView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushView = new PushView(this);
        setContentView(pushView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pushView.show(getIntent().getDataString());
    }

    @Override
    protected void onPause() {
        // hide() runs before super.onPause(), so the repeat animation that the matching onResume()
        // started is cancelled on every pause; the next resume starts a new one.
        pushView.hide();
        super.onPause();
    }
}
