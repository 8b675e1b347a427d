/*
 * Robolectric tests of banner ads. The first runs the real splash with the shipped config file and
 * checks that three separate banner managers each reach the loaded state. The second forces a
 * Google no-fill and checks that BannerAds moves to the network paired with Google in the banner
 * fail list, loading through AppLovin. setUp and tearDown reset the static no-fill switch and load
 * states, which otherwise keep their values across tests.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adconfig.AdPair;
import adconfig.AdsConfig;
import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;

/** The three banner preloads of the launch, and the banner fallback on no fill. */
@RunWith(RobolectricTestRunner.class)
public class BannerPreloadTest {

    /**
     * Resolved against the working directory of the test run. Its Flags object and the whole
     * response both feed the config.
     */
    private static final File SHIPPED = new File("stubs/server/config/com.madhuvan.mobile.number.locationtracker.json");

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib before AdsConstantClass needs it
        MobileAds.noFill = false;
        BannerAds.admobLoadState = 0;
        BannerAds.applovinLoadState = 0;
        app.ads.BannerAdManager.admobState = 0;
        app.ads8.BannerAdManager.admobBannerState = 0;
    }

    @After
    public void tearDown() {
        MobileAds.noFill = false;
    }

    /**
     * Launches offline (no config request), then applies the shipped config as the response handler
     * does and idles until the splash timer has moved on to the preloads.
     */
    private static void launch() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // The network is removed only while the splash is built, so it makes no config request. It
        // is then restored so the later banner loads see a connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(manager).setActiveNetworkInfo(online);
        JSONObject response = new JSONObject(new String(Files.readAllBytes(SHIPPED.toPath())));
        AdsConfigManager.currentActivity = splash;
        AdsConfigManager.flagsJson = response.getJSONObject("Flags");
        AdsConfigManager.applyAdsConfig(response);
        // Six seconds of simulated time let the splash timer fire and the preloads it starts
        // complete without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void bannersPreloadAtLaunch() throws Exception {
        launch();
        assertEquals(AdsConstantClass.stateLoaded, BannerAds.admobLoadState);
        assertEquals(AdsConstantClass.stateLoaded, app.ads.BannerAdManager.admobState);
        assertEquals(AdsConstantClass.stateLoaded, app.ads8.BannerAdManager.admobBannerState);
    }

    @Test
    public void bannerNoFillFallsBackToTheNextNetworkOfTheBannerFailList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdsConfigManager.config = new AdsConfig();
        // bannerFailSequence is static and not cleared in setUp, so this g to a pair is added to
        // whatever earlier tests left there.
        AdSequenceHelper.bannerFailSequence.add(new AdPair("g", "a"));
        AdsConstantClass.googleAdsInitialized = true;
        // AppLovin is initialised because the fallback network a loads through it, as the
        // applovinLoadState assertion checks.
        AppLovinSdk.initializeSdk(host, configuration -> { });
        MobileAds.noFill = true;
        // Starting from g with fallbackPending set to "1", a Google no-fill leads loadBanner to
        // the network paired with g.
        BannerAds.adNetwork = "g";
        BannerAds.fallbackPending = "1";
        BannerAds.loadBanner(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", BannerAds.adNetwork);
        assertEquals(AdsConstantClass.stateLoaded, BannerAds.applovinLoadState);
    }
}
