/*
 * Shows the splash layout and starts a background thread that runs SplashDelayRunnable with this
 * activity. STARTUP_DELAY is a public constant set to 0 in the static block.
 */
package com.taldavel.jeddah.views.activities;

import android.os.Bundle;

import com.taldavel.jeddah.R;

import app.location.LocationActivity;
import app.location.SplashDelayRunnable;

public final class ActivitySplash extends LocationActivity {
    public static final int STARTUP_DELAY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The runnable runs on a new thread, off the main thread that called onCreate.
        new Thread(new SplashDelayRunnable(this)).start();
    }

    static {
        STARTUP_DELAY = 0;
    }
}
