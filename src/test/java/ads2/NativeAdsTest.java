/*
 * Robolectric tests of the native ad path of the start screen. Each test sets a static ad config
 * with Google first and Audience Network paired as its fail-over, opens StartActivity and inspects
 * the adsLayout1 card. The cases are an on-demand load, default texts when config values are null,
 * a preloaded ad being used up and replaced, fallback to the paired network on no fill, and a
 * hidden card when both networks fail.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.StartActivity;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdPair;
import adconfig.AdsConfig;
import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;

/** A native ad in a screen's adsLayout1 card (AdsManager.showNativeAds), in both load modes. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib before AdsConstantClass needs it
        // Both networks fill by default; single tests switch noFill on to force a failure.
        MobileAds.noFill = false;
        AudienceNetworkAds.noFill = false;
        // The fail list is static and config adds to it, so clearing it here keeps pairs from
        // piling up across tests.
        AdSequenceHelper.nativeFailSequence.clear();
        // Every static load state goes back to 0, so no load or preload state from an earlier test
        // carries over.
        AdsManager.primaryNativeState = 0;
        AdsManager.facebookLoadState = 0;
        NativeAdLoader.googleLoadState = 0;
    }

    /** The config the launch applies, under the names the native code reads (is_preload_native = preload). */
    private static void config(String preload) {
        // Each setting is written under both of its field names, so whichever name the native code
        // reads sees the same value.
        AdsConfig c = new AdsConfig();
        c.nativeMode = preload;
        c.showNative = "g";
        c.nativeEnabled = c.nativePreload = 1;
        c.buttonText = c.adButtonText = "Install";
        c.backgroundColor = c.buttonColor = "0";
        c.buttonStyle = c.roundedButton = 0;
        AdsConfigManager.config = c;
        // Pairs g with f: when Google gives no fill, f is the next network tried.
        AdSequenceHelper.nativeFailSequence.add(new AdPair("g", "f"));
        // Marks Google ads as initialised and initialises Audience Network on a plain host
        // activity, replacing the setup the launch would do.
        AdsConstantClass.googleAdsInitialized = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudienceNetworkAds.buildInitSettings(host).initialize();
        AdsConfigManager.currentActivity = host;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted ad callbacks have finished before
        // the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CardView startScreenCard() {
        // setup takes the activity through create, start and resume, which starts the screen's
        // native ad load. idle then lets the queued callbacks fill the card.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return start.findViewById(R.id.adsLayout1);
    }

    @Test
    public void nativeAdIsLoadedIntoTheScreenCard() {
        // Mode "0" means nothing is preloaded, so the ad is requested when the screen opens.
        config("0");
        CardView card = startScreenCard();
        assertEquals(View.VISIBLE, card.getVisibility());
        NativeAdView ad = (NativeAdView) card.getChildAt(0);
        // The headline comes from the loaded ad, and the button text comes from the config's
        // "Install".
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((Button) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @Test
    public void unsetConfigColoursAndTextKeepTheDefaults() {
        config("0");
        // With colours and button text null, the layout's own values must stay in place, so the
        // button reads "Open".
        AdsConfigManager.config.backgroundColor = AdsConfigManager.config.buttonText = AdsConfigManager.config.buttonColor = null;
        NativeAdView ad = (NativeAdView) startScreenCard().getChildAt(0);
        assertEquals("Open", ((Button) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @Test
    public void preloadedNativeAdIsShownAndTheNextOnePreloads() {
        config("1");
        NativeAdLoader.startPreload(AdsConfigManager.currentActivity); // as the splash does
        idle();
        // The preload keeps its ad in googleNativeAd, which the screen then takes.
        NativeAd preloaded = NativeAdLoader.googleNativeAd;
        assertNotNull(preloaded);
        CardView card = startScreenCard();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        // the shown ad is used up and the next one preloaded
        assertNotSame(preloaded, NativeAdLoader.googleNativeAd);
        // stateLoaded here means the replacement preload has also finished, not just started.
        assertEquals(AdsConstantClass.stateLoaded, NativeAdLoader.googleLoadState);
    }

    @Test
    public void noFillFallsBackToTheNextNetworkOfTheFailList() {
        config("0");
        // Only Google fails, so the g to f pair makes f the network used, and the card holds an
        // Audience Network NativeAdLayout instead of a NativeAdView.
        MobileAds.noFill = true;
        CardView card = startScreenCard();
        assertEquals("f", AdsManager.adType);
        NativeAdLayout ad = (NativeAdLayout) card.getChildAt(0);
        assertEquals("Stand-in ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void noFillEverywhereHidesTheCard() {
        config("0");
        MobileAds.noFill = true;
        // With both networks empty and f paired with nothing further, the card is set to GONE
        // rather than left blank.
        AudienceNetworkAds.noFill = true;
        assertEquals(View.GONE, startScreenCard().getVisibility());
    }
}
