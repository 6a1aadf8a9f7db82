/*
 * Robolectric tests for the social page screen, which setUp opens with one network's title. They
 * check that the network's address loads in a JavaScript-enabled web view, that progress shows
 * until 100, that only the screen's own address stays inside, and that a certificate error always
 * cancels. handler appends each proceed or cancel call to answers, so one string records every
 * answer across several dialogs.
 */
package com.taldavel.jeddah;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.taldavel.jeddah.views.activities.ActivitySocial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.binding.WebFragmentBindingImpl;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivitySocial screen;
    private final StringBuilder answers = new StringBuilder();
    private final SslErrorHandler handler = new SslErrorHandler() {
        @Override
        public void proceed() {
            answers.append("proceed ");
        }

        @Override
        public void cancel() {
            answers.append("cancel ");
        }
    };

    @Before
    public void setUp() {
        Device.installApps(app);
        Intent intent = new Intent(app, ActivitySocial.class).putExtra(app.getString(R.string.bundleSocialType), "YouTube");
        screen = Robolectric.buildActivity(ActivitySocial.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheNetworksPageWithTheProgressBarUntil100() {
        // Index 2 must be the address paired with setUp's title, since the view model pairs titles
        // and addresses by index.
        String page = app.getResources().getStringArray(R.array.menu_social_media_urls)[2];
        assertEquals("YouTube", screen.binding.appBarLayout.toolbar.getTitle().toString());
        assertEquals(page, shadowOf(screen.binding.webView).getLastLoadedUrl());
        assertTrue(screen.binding.webView.getSettings().getJavaScriptEnabled());
        // The progress view is reached through the mboundView2 field of the generated Impl class.
        View progress = ((WebFragmentBindingImpl) screen.binding).mboundView2;
        // Progress is fed straight to the chrome client: below 100 the view shows, and at 100 it
        // hides, each change applied after the idle.
        screen.chromeClient.onProgressChanged(screen.binding.webView, 60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        screen.chromeClient.onProgressChanged(screen.binding.webView, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void ownAddressStaysInTheWebViewAndOtherLinksOpenOutside() {
        // false lets the web view load the screen's own primary address itself. Any other address
        // returns true and goes out in a VIEW intent.
        assertFalse(screen.webClient.shouldOverrideUrlLoading(screen.binding.webView, screen.cmsViewModel.primaryUrl));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(screen.webClient.shouldOverrideUrlLoading(screen.binding.webView, "https://elsewhere.example/page"));
        assertEquals("https://elsewhere.example/page", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anSslErrorCancelsTheLoadWhicheverButtonIsTapped() {
        // A null SslError is passed, so building the dialog must not read it.
        screen.webClient.onReceivedSslError(screen.binding.webView, handler, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.message_ssl_error), shadowOf(dialog).getMessage().toString());
        // The positive button cancels too, so answers must read cancel twice and proceed never.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.webClient.onReceivedSslError(screen.binding.webView, handler, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel cancel ", answers.toString());
    }

    @Test
    public void navigationButtonClosesTheScreen() {
        Support.navigateUp(screen.binding.appBarLayout.toolbar);
        assertTrue(screen.isFinishing());
    }
}
