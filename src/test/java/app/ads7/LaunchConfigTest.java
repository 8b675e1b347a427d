/*
 * These tests feed remote-config JSON through AdsConfigManager.applyAdsConfig and check which
 * AdsConfig field each flag fills. They also cover the fallbacks used when a flag is absent, when
 * a colour is invalid or when no activity is set. The last test has SplashActivity.continueLaunch
 * act on an update flag.
 */
package app.ads7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velledor.Ads.AdsActivity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adconfig.AdsConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {

    /**
     * flagsJson is set to the Flags object before applyAdsConfig receives the whole response,
     * which also carries Trending_Apps. The config is then read back through getConfig.
     */
    private static AdsConfig apply(String json) throws Exception {
        JSONObject response = new JSONObject(json);
        AdsConfigManager.flagsJson = response.getJSONObject("Flags");
        AdsConfigManager.applyAdsConfig(response);
        return AdsConfigManager.getConfig();
    }

    @Test
    public void eachFlagIsReadUnderTheNamesItsReadersUse() throws Exception {
        // The activity is built but not created, because here it only has to be set as
        // currentActivity.
        AdsConfigManager.currentActivity = Robolectric.buildActivity(SplashActivity.class).get();
        // The values mix JSON types. A number 1 becomes launchMode 1, the string "2" becomes
        // updateMode 2, and the number 7 becomes the string "7".
        AdsConfig c = apply("{\"Flags\":{\"get_started\":{\"value\":1},\"is_update\":{\"value\":\"2\"},"
                + "\"app_version_code\":{\"value\":7},\"show_native_priority\":{\"value\":3},\"is_show_extra_screen\":{\"value\":5},"
                + "\"Ads_BG_Color\":{\"value\":\"#123456\"},\"app_open\":{\"value\":\"g\"}},"
                + "\"Trending_Apps\":[{\"app_id\":\"a.b\",\"app_icon\":\"i.png\",\"app_description\":\"d\"}]}");
        assertEquals(1, c.launchMode);
        assertEquals(2, c.updateMode);
        assertEquals("7", c.requiredVersion);
        assertEquals(Integer.valueOf(3), c.nativePreload);
        assertEquals(Integer.valueOf(5), c.lastOptionScreen);
        assertEquals("#123456", c.backgroundColor);
        assertEquals("g", c.adEnabled);
        // an absent is_skip_screen keeps its fallback 1: finished screens are remembered
        assertEquals(Integer.valueOf(1), c.startMode);
        // an absent string flag reads "0", which every reader takes as off
        assertEquals("0", c.interstitialMode);
        assertEquals("a.b", c.trendingApps.get(0).packageName);
        assertEquals("i.png", c.trendingApps.get(0).iconPath);
    }

    @Test
    public void missingFlagsReadTheirFallbacksBeforeAnyActivityIsSet() throws Exception {
        // No activity is set, yet the fallbacks must still be read.
        AdsConfigManager.currentActivity = null;
        // Both a colour name that Color.parseColor does not know and an empty string are rejected.
        AdsConfig c = apply("{\"Flags\":{\"Ads_BG_Color\":{\"value\":\"light blue\"},\"Ads_Button_Color\":{\"value\":\"\"}}}");
        assertEquals("0", c.interstitialMode);
        // colours Color.parseColor rejects read as "0", the resource colour
        assertEquals("0", c.backgroundColor);
        assertEquals("0", c.buttonColor);
    }

    @Test
    public void updateModeTwoWithNewerConfigVersionShowsUpdateDialog() throws Exception {
        // create() gives the splash a window, so continueLaunch can show its dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        AdsConfigManager.currentActivity = splash;
        // With updateMode 2 and required version "2", continueLaunch shows the "Update Required"
        // toast and a dialog.
        apply("{\"Flags\":{\"is_update\":{\"value\":2},\"app_version_code\":{\"value\":\"2\"}}}");
        splash.continueLaunch();
        assertEquals("Update Required", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
