/*
 * Holds the splash screen for three seconds, then starts the menu activity with no transition
 * animation. It finishes the splash activity so that pressing back does not return to it.
 */
package app.location;

import android.content.Intent;

import com.taldavel.jeddah.views.activities.ActivityMenu;
import com.taldavel.jeddah.views.activities.ActivitySplash;

import java.util.Objects;

public final class SplashDelayRunnable implements Runnable {
    public final ActivitySplash activity;

    public SplashDelayRunnable(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    // Waits on the splash screen, then opens the menu.
    @Override
    public void run() {
        try {
            // The sleep blocks whichever thread runs this; an interruption is swallowed and simply
            // ends the wait early.
            Thread.sleep(3000L);
        } catch (Exception ignored) {
            ignored.toString();
        }
        ActivitySplash activitySplash = this.activity;
        int i = ActivitySplash.DEFAULT_ID;
        Objects.requireNonNull(activitySplash);
        Intent intent = new Intent(activitySplash, ActivityMenu.class);
        activitySplash.startActivity(intent);
        activitySplash.overridePendingTransition(0, 0);
        activitySplash.finish();
    }
}
