/*
 * These Robolectric tests drive AdsManager.showInterstitialThenStart and showInterstitialAd from a
 * bare Host activity. They check that an interstitial is shown and closed, that the fail lists in
 * AdSequenceHelper pick the next network after a no-fill, and that the next screen starts exactly
 * once while the host finishes. setUp rewrites every static that the ad code shares between calls,
 * so no test sees another test's config, cached ad or loading flag. Time moves only when the
 * paused main looper is idled, and that is when load callbacks, closes and the timeout run.
 */
package app.ads7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import adconfig.AdPair;
import adconfig.AdsConfig;
import app.ads4.InterstitialAdController;
import app.ads5.AdMobFullScreenCallback;
import app.ads5.AdMobLoadCallback;
import app.ads5.InterstitialAdManager;
import app.ads5.InterstitialPreloader;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /**
     * An empty activity, so the ad code has a real activity with a lifecycle to show its dialog on
     * and to start the next screen from.
     */
    public static class Host extends Activity {
    }

    private Host host;
    /**
     * The intent given to every showInterstitialThenStart call. The tests check only its action,
     * so it never has to resolve to a component.
     */
    private Intent next;

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib before AdsConstantClass needs it
        // setup() takes the host through create, start and resume before the config and
        // currentActivity point at it.
        host = Robolectric.buildActivity(Host.class).setup().get();
        // This field is static and would otherwise carry over from an earlier test.
        AdsAppOpenClass.appOpenAd = null;
        // one ProcessLifecycleOwner outlives the tests' applications: put it where the host is
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        next = new Intent("next.screen");
        // A fresh config is built for each test. It is assigned straight to
        // AdsConfigManager.config and does not go through applyAdsConfig, which LaunchConfigTest
        // covers.
        AdsConfig config = new AdsConfig();
        // Mode "0" is kept by the tests that check InterstitialAdManager. Only the preload test
        // switches it to "1".
        config.interstitialMode = "0";
        config.interstitialInterval = 1;
        config.interstitialCount = 1;
        config.navigationInterval = 1;
        // The sequence holds only "g", and "g" is also the first code of every fail-list pair the
        // tests add.
        config.adsSequence = "g";
        AdsConfigManager.config = config;
        AdsConfigManager.currentActivity = host;
        // Google ads are marked initialised up front. The AppLovin and Unity flags are set only in
        // the tests that fall back to those networks.
        AdsConstantClass.googleAdsInitialized = true;
        // All three no-fill switches start off. A test turns one on to make that network's load
        // fail.
        MobileAds.noFill = false;
        AudienceNetworkAds.noFill = false;
        AppLovinSdk.noFill = false;
        // Both fail lists are static. Leaving them empty means no network follows a failure, which
        // is the case tested by noFillEverywhereStillStartsNextScreenOnce.
        AdSequenceHelper.interstitialFailSequence.clear();
        AdSequenceHelper.interstitialFailRecheckSequence.clear();
        // The cached ads and loading flags of both managers are cleared. The timeout test then
        // sets admobLoading itself to mimic a load that has not answered.
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.admobLoading = false;
        InterstitialPreloader.admobInterstitial = null;
        InterstitialPreloader.admobLoading = false;
    }

    /**
     * This runs every main-looper task that falls due within the given number of seconds,
     * advancing the clock as it goes.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * getNextStartedActivity removes the intent it returns. A null after 20 more seconds, which is
     * past the timeout of 14 to 16 seconds seen in timeoutStartsNextScreenOnceAndALateAdIsKept,
     * shows that no later path starts the screen a second time.
     */
    private void assertNextStartedOnce() {
        assertEquals("next.screen", shadowOf(host).getNextStartedActivity().getAction());
        idle(20);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
    }

    @Test
    public void interstitialIsShownThenNextScreenStartsOnce() {
        AdsManager.showInterstitialThenStart(host, next, true);
        // Straight after the call the loading dialog is up and nothing has started, because the ad
        // is awaited asynchronously.
        assertTrue(AdsConstantClass.loadingDialog.isShowing());
        assertNull(shadowOf(host).peekNextStartedActivity());
        // One second lets the load answer, the ad show and its close callback run.
        idle(1);
        // the loaded ad was shown and closed
        assertNull(InterstitialAdManager.admobInterstitial);
        assertFalse(AdsConstantClass.loadingDialog.isShowing());
        assertNextStartedOnce();
    }

    @Test
    public void noFillFallsBackToTheNextNetworkOfTheFailList() {
        MobileAds.noFill = true;
        // The pair sends a failed "g" to "f", so the manager reports adNetworkCode "f".
        AdSequenceHelper.interstitialFailSequence.add(new AdPair("g", "f"));
        AdsManager.showInterstitialThenStart(host, next, true);
        idle(1);
        assertEquals("f", InterstitialAdManager.adNetworkCode);
        assertNull(InterstitialAdManager.facebookInterstitial); // shown and closed
        assertNextStartedOnce();
    }

    @Test
    public void noFillFallsBackToAnAppLovinInterstitialThatIsShown() {
        MobileAds.noFill = true;
        AdsConstantClass.appLovinInitialized = true;
        AdSequenceHelper.interstitialFailSequence.add(new AdPair("g", "a"));
        // Here "g" fails and the fail list gives "a". AppLovin is marked initialised, so that
        // fallback loads and is shown.
        AdsManager.showInterstitialThenStart(host, next, true);
        idle(1);
        assertEquals("a", InterstitialAdManager.adNetworkCode);
        assertNull(InterstitialAdManager.appLovinInterstitial); // loaded, shown and hidden
        assertNextStartedOnce();
    }

    @Test
    public void secondNoFillFallsBackToAUnityInterstitialThatIsShown() {
        MobileAds.noFill = true;
        AppLovinSdk.noFill = true;
        AdsConstantClass.appLovinInitialized = true;
        AdsConstantClass.unityInitialized = true;
        AdSequenceHelper.interstitialFailSequence.add(new AdPair("g", "a"));
        // Both "g" and "a" fail. The first list maps "g" to "a", and the recheck list then maps
        // "a" to "u".
        AdSequenceHelper.interstitialFailRecheckSequence.add(new AdPair("a", "u"));
        AdsManager.showInterstitialThenStart(host, next, true);
        idle(1);
        assertEquals("u", InterstitialAdManager.adNetworkCode);
        assertNotNull(InterstitialAdManager.unityShowListener); // its load was started
        assertFalse(InterstitialAdManager.unityLoaded); // loaded, then shown to completion
        assertNextStartedOnce();
    }

    @Test
    public void noFillEverywhereStillStartsNextScreenOnce() {
        MobileAds.noFill = true;
        // With no fail-list entry there is nothing to fall back to, yet the screen must still
        // start once.
        AdsManager.showInterstitialThenStart(host, next, true);
        idle(1);
        assertNextStartedOnce();
    }

    @Test
    public void timeoutStartsNextScreenOnceAndALateAdIsKept() {
        InterstitialAdManager.admobLoading = true; // an earlier load has not answered yet
        AdsManager.showInterstitialThenStart(host, next, true);
        // Nothing has started at 14 seconds, but by 16 seconds the timeout has started the screen.
        idle(14);
        assertNull(shadowOf(host).peekNextStartedActivity());
        idle(2);
        assertEquals("next.screen", shadowOf(host).getNextStartedActivity().getAction());
        // the late answer of that load is cached, not shown over the next screen
        InterstitialAd.load(host, "unit", new AdRequest.Builder().build(), new AdMobLoadCallback(new AdMobFullScreenCallback(), host));
        // The late load is stored in admobInterstitial, and the screen is not started again.
        idle(1);
        assertNotNull(InterstitialAdManager.admobInterstitial);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void preloadedInterstitialIsShownThenNextScreenStartsAndNextAdPreloads() {
        AdsConfigManager.config.interstitialMode = "1";
        // In mode "1", preload fills InterstitialPreloader.admobInterstitial before the show call.
        InterstitialPreloader.preload(host);
        idle(1);
        assertNotNull(InterstitialPreloader.admobInterstitial);
        AdsManager.showInterstitialThenStart(host, next, true);
        idle(1);
        assertNotNull(InterstitialPreloader.admobInterstitial); // the next one
        assertNextStartedOnce();
    }

    @Test
    public void launchPreloadedInterstitialsAreDroppedWhenClosed() {
        AdsConstantClass.appLovinInitialized = true;
        // Each adSequence value decides which field loadInterstitial fills: "g" fills
        // admobInterstitial, "gs" adManagerInterstitial, "a" applovinInterstitial and "f"
        // facebookInterstitial. After each show and one second of idling, the close callback must
        // set that field back to null.
        app.ads3.InterstitialAds.adSequence = "g";
        app.ads3.InterstitialAds.loadInterstitial(host);
        idle(1);
        app.ads3.InterstitialAds.admobInterstitial.show(host);
        idle(1);
        assertNull(app.ads3.InterstitialAds.admobInterstitial);
        app.ads3.InterstitialAds.adSequence = "gs";
        app.ads3.InterstitialAds.loadInterstitial(host);
        idle(1);
        app.ads3.InterstitialAds.adManagerInterstitial.show(host);
        idle(1);
        assertNull(app.ads3.InterstitialAds.adManagerInterstitial);
        app.ads3.InterstitialAds.adSequence = "a";
        app.ads3.InterstitialAds.loadInterstitial(host);
        idle(1);
        app.ads3.InterstitialAds.applovinInterstitial.showAd();
        idle(1);
        assertNull(app.ads3.InterstitialAds.applovinInterstitial);
        app.ads3.InterstitialAds.adSequence = "f";
        app.ads3.InterstitialAds.loadInterstitial(host);
        idle(1);
        app.ads3.InterstitialAds.facebookInterstitial.show();
        idle(1);
        assertNull(app.ads3.InterstitialAds.facebookInterstitial);
    }

    @Test
    public void backPressShowsInterstitialThenFinishes() {
        // This controller is not reset in setUp, so its static cache and loading flag are cleared
        // here.
        InterstitialAdController.admobInterstitial = null;
        InterstitialAdController.admobLoading = false;
        AdsManager.showInterstitialAd(host);
        // The host does not finish at once. It finishes only after the ad has been shown and
        // closed.
        assertFalse(host.isFinishing());
        idle(1);
        assertNull(InterstitialAdController.admobInterstitial); // shown and closed
        assertTrue(host.isFinishing());
        assertFalse(AdsConstantClass.loadingDialog.isShowing());
    }
}
