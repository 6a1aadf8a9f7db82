/*
 * Checks start-up end to end: the manifest's launch intent must name the splash, and the splash
 * must start the menu and finish. A menu built from the intent the splash sent must then list nine
 * entries.
 */
package com.taldavel.jeddah;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.views.activities.ActivityMenu;
import com.taldavel.jeddah.views.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityHandsOverToTheMenuWithItsNineEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launcher.getComponent().getClassName());
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class, launcher).setup();
        // Lets 3.5 s of real time pass before the main looper is drained, so the splash's
        // hand-over must happen within that time to be seen.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The menu is built from the very intent the splash sent, so anything that intent carries
        // reaches the menu as it would in the app.
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class, next).setup().get();
        RecyclerView list = menu.binding.recyclerMenu;
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
