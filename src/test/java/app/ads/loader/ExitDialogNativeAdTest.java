/*
 * Robolectric tests that open the exit dialog on a plain host activity and check that its
 * adsLayoutFragment card shows a Google native ad. setUp builds a config with native ads enabled
 * and resets the static load states of both loaders. Each test then picks the load mode before
 * calling showExitDialog, since the mode decides which loader supplies the ad.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import adconfig.AdsConfig;
import app.ads7.AdsConfigManager;

/** The native card of the exit dialog: loaded on the spot (NativeAdManager) or preloaded at launch (NativeAdHelper). */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogNativeAdTest {

    private Activity host;

    @Before
    public void setUp() {
        SplashActivity.instance = null; // loads native-lib before AdsConstantClass needs it
        // Google fills in every test of this class; no test here switches noFill on.
        MobileAds.noFill = false;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AdsConfig c = new AdsConfig();
        c.trendingApps = new ArrayList<>();
        c.showNative = "g";
        c.nativeAdEnabled = c.adsStatus = c.nativePreload = 1;
        c.backgroundColor = c.callToActionText = c.buttonColor = "0";
        c.buttonShape = c.buttonRounded = 0;
        AdsConfigManager.config = c;
        AdsConfigManager.currentActivity = host;
        AdsConstantClass.googleAdsInitialized = true;
        // Both static states go back to 0, so a preload left by the other test cannot supply this
        // test's ad.
        NativeAdHelper.admobLoadState = 0;
        NativeAdManager.primaryAdStatus = 0;
    }

    private CardView exitDialogCard() {
        AdsConstantClass.showExitDialog(host);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the dialog that showExitDialog just opened, and the card is
        // looked up inside that dialog, not in the host.
        return ShadowDialog.getLatestDialog().findViewById(R.id.adsLayoutFragment);
    }

    @Test
    public void exitDialogLoadsANativeAdIntoItsCard() {
        // With mode "0" nothing was preloaded, so the card only fills if the on-the-spot load
        // finishes during the idle.
        AdsConfigManager.config.nativeLoadMode = "0";
        CardView card = exitDialogCard();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void exitDialogShowsTheNativeAdPreloadedAtLaunch() {
        AdsConfigManager.config.nativeLoadMode = "1";
        NativeAdHelper.startAdChain(host); // as the splash does
        shadowOf(Looper.getMainLooper()).idle();
        // Checking that the preload finished before the dialog opens ties the card's ad to the
        // preloaded one, not to a fresh load.
        assertEquals(AdsConstantClass.stateLoaded, NativeAdHelper.admobLoadState);
        CardView card = exitDialogCard();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
    }
}
