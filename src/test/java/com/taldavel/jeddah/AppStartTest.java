package com.taldavel.jeddah;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.views.activities.ActivityMenu;
import com.taldavel.jeddah.views.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityHandsOverToTheMenuWithItsNineEntries() throws Exception {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        Thread.sleep(3500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class, next).setup().get();
        RecyclerView list = menu.binding.recyclerMenu;
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
