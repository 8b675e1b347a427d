/*
 * Checks the selection rules of the ad unit resolver in one test. Interstitial picks cycle through
 * the comma-separated adsSequence, and a banner sequence of "0" closes the banner gate. Only
 * Google codes keep their unit id, and native fail-over maps a network to its paired network, or
 * to "0" when it has no pair.
 */
package adunit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdPair;
import adconfig.AdsConfig;
import app.ads7.AdSequenceHelper;
import app.ads7.AdsConfigManager;

@RunWith(RobolectricTestRunner.class)
public class AdUnitResolverTest {

    @Test
    public void sequencesTurnGatesFollowThemAndFailListsGiveTheNextNetwork() {
        AdsConfig config = new AdsConfig();
        config.adsSequence = "g,fs";
        config.bannerSequence = "0";
        AdsConfigManager.config = config;
        // The index is static, so it is reset to begin at the first entry. After "fs" the rotation
        // wraps back to "g".
        AdUnitResolver.interstitialIndex = 0;
        assertEquals("g", AdUnitResolver.nextInterstitialNetwork());
        assertEquals("fs", AdUnitResolver.nextInterstitialNetwork());
        assertEquals("g", AdUnitResolver.nextInterstitialNetwork());
        // no banner network configured: the banner gate blocks and the pick is "0"
        assertEquals(1, AdUnitResolver.bannerGate());
        assertEquals("0", AdUnitResolver.nextBannerNetwork());
        // only Google codes have an Ad Manager unit
        assertEquals("0", AdUnitResolver.unitFor("fs", "unit"));
        assertEquals("unit", AdUnitResolver.unitFor("gs", "unit"));

        AdSequenceHelper.nativeFailSequence.clear();
        AdSequenceHelper.nativeFailSequence.add(new AdPair("g", "a"));
        assertEquals("a", AdSequenceHelper.nativeFallback("g"));
        assertEquals("0", AdSequenceHelper.nativeFallback("a"));
    }
}
