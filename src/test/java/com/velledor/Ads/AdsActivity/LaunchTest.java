/*
 * Runs the splash screen with a local HTTP config server or with none, and checks which screen it
 * routes to, what config it applies and what it caches in the AdsData preferences. nextScreen
 * advances the main looper clock in 250 ms steps until the splash has started something, with
 * short real sleeps between steps. The tests without a server seed the APIResponce cache before
 * building the splash. Another test turns on the developer-options setting to check the dialog
 * shown in place of routing.
 */
package com.velledor.Ads.AdsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.madhuvan.mobile.number.locationtracker.R;
import com.sun.net.httpserver.HttpServer;
import com.velledor.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads7.AdsConfigManager;
import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * JSON config file under the directory the local server is started from, read here to seed the
     * cache.
     */
    private static final File SHIPPED = new File("stubs/server/config/com.madhuvan.mobile.number.locationtracker.json");

    /** Idles the app (its clock and the real network) until the splash starts the next screen. */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the loop can test it every step and
        // the caller still gets it; 200 steps cap the wait at 50 s of app time.
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        return shadowOf(splash).peekNextStartedActivity();
    }

    @Test
    public void shippedConfigIsFetchedCachedAndOpensTrendingList() throws Exception {
        // The server is stopped in finally, so a failing assertion does not leave it running for
        // later tests.
        HttpServer server = ConfigServer.start(new File("stubs/server"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextScreen(splash);
            // the shipped get_started is 1: the trending-apps list, not MainActivity
            assertEquals(AdsAppListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, AdsConfigManager.getConfig().trendingApps.size());
            // "0" is the default when nothing is cached, and finding the Flags key shows the raw
            // response was stored.
            String cached = splash.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("APIResponce", "0");
            assertTrue(cached.contains("\"Flags\""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerAppliesCachedConfig() throws Exception {
        // The string replace turns get_started from 1 into 0 in the cached copy, so reaching
        // MainActivity shows the cache was applied; it matches only the file's exact spacing.
        String cached = new String(Files.readAllBytes(SHIPPED.toPath())).replace("\"get_started\": {\"value\": 1}", "\"get_started\": {\"value\": 0}");
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putString("APIResponce", cached).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // launchMode holds the edited value 0.
        assertEquals(0, AdsConfigManager.getConfig().launchMode);
    }

    @Test
    public void unreachableServerAndUnreadableCacheStillMoveOn() throws Exception {
        // The cache is not JSON here, and the splash must still start some screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putString("APIResponce", "<html>").commit();
        assertNotNull(nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void developerOptionsOnShowsDialogInstead() throws Exception {
        // the app reads the global key through Settings.Secure (Android redirects it; Robolectric does not)
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // With the setting on, setup() alone shows the dialog, with no looper idling.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.TV_Verify));
        // Disable opens the developer options settings page, identified by its action string.
        dialog.findViewById(R.id.TV_Disable).performClick();
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
    }
}
