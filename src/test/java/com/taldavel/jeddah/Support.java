/*
 * Helpers shared by the Robolectric tests. They keep one ConsulateServer, started with port
 * argument 0, that serves a temporary news file which tests overwrite. They also wait on the main
 * looper with a time limit, tap a toolbar's navigation button and read the latest toast. writeNews
 * needs startServer to have created the file first.
 */
package com.taldavel.jeddah;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.ConsulateServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the server stand-in on localhost with a news file of the test's own, and
 * waiting for the app's threads.
 */
final class Support {
    /**
     * Static, so one file and one server serve every test class in the JVM. Both stay null until
     * startServer runs.
     */
    static File news;
    static ConsulateServer server;

    private Support() {
    }

    /** Starts the server once and points the app at it; call before the application is created. */
    static void startServer() throws IOException {
        // Later calls reuse the running server and file, but the URL property is set on every
        // call.
        if (server == null) {
            news = File.createTempFile("news", ".json");
            news.deleteOnExit();
            server = ConsulateServer.start(0, news);
        }
        System.setProperty("jeddah.api.url", server.baseUrl());
    }

    static void writeNews(String json) throws IOException {
        Files.write(news.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with sleeps of 20 ms give the five seconds. The condition is checked after
        // each idle, so a condition already true returns without sleeping.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Taps the toolbar's navigation button. */
    static void navigateUp(Toolbar toolbar) {
        // Clicks every ImageButton child, not only the first. A toolbar with no such child is left
        // as it is, and the caller's isFinishing check then fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static String lastMessage() {
        return ShadowToast.getTextOfLatestToast();
    }
}
