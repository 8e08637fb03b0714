/*
 * Keeps the running Application in a static field set in onCreate(); getInstance() returns null
 * until that has run.
 */
package com.bralerix.plugin.manager;

import android.app.Application;

/**
 * The app's Application; getInstance() returns the running one.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
