package adunit;

import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsConfigManager;

/**
 * Picks the next network code ("g", "gs", "f", "fs", "a", "u", or "0" for none) from the config's
 * comma-separated sequences, turning through each sequence one entry per call, and gives the Ad
 * Manager unit id for a code. All members are static.
 *
 * Sequences: app_open for the splash and app-open ad, show_native for native ads, banner_sequence
 * for banners and ads_sequence for interstitials. Each gate returns 0 when the sequence it guards
 * names a network, so the pick that follows it may load; otherwise 1.
 */
public final class AdUnitResolver {

    public static int nativeCounter = 0;
    public static int interstitialCounter = 0;
    public static int navigationCounter = 0;
    public static int appOpenCounter = 0;

    public static int appOpenIndex = 0;
    public static int nativeIndex = 0;
    public static int bannerIndex = 0;
    public static int interstitialIndex = 0;

    /**
     * Returns the entry at index % count of the sequence, or "0" when the sequence is missing,
     * blank or "0".
     */
    public static String pick(String sequence, int index) {
        if (sequence == null || sequence.trim().isEmpty() || sequence.equals("0")) {
            return "0";
        }
        String[] codes = sequence.split(",");
        return codes[index % codes.length].trim();
    }

    public static int gate(String sequence) {
        return pick(sequence, 0).equals("0") ? 1 : 0;
    }

    // App-open and splash ad
    public static String nextAppOpenNetwork() {
        if (AdsConfigManager.getConfig() == null) {
            return "0";
        }
        return pick(AdsConfigManager.getConfig().appOpen, appOpenIndex++);
    }

    // Native
    public static String nextNativeNetwork() {
        if (AdsConfigManager.getConfig() == null) {
            return "0";
        }
        return pick(AdsConfigManager.getConfig().showNative, nativeIndex++);
    }

    public static int nativeGate() {
        return AdsConfigManager.getConfig() == null ? 1 : gate(AdsConfigManager.getConfig().showNative);
    }

    // Banner
    public static String nextBannerNetwork() {
        if (AdsConfigManager.getConfig() == null) {
            return "0";
        }
        return pick(AdsConfigManager.getConfig().bannerSequence, bannerIndex++);
    }

    public static int bannerGate() {
        return AdsConfigManager.getConfig() == null ? 1 : gate(AdsConfigManager.getConfig().bannerSequence);
    }

    // Interstitial
    public static String nextInterstitialNetwork() {
        if (AdsConfigManager.getConfig() == null) {
            return "0";
        }
        return pick(AdsConfigManager.getConfig().adsSequence, interstitialIndex++);
    }

    /**
     * Google codes ("g", "gs...") get the unit id of their format; the other networks use their
     * own ids, so they get "0".
     */
    public static String unitFor(String code, String unitId) {
        return code != null && code.startsWith("g") ? unitId : "0";
    }

    // App-open unit
    public static String appOpenUnitId(String code) {
        return unitFor(code, AdsConstantClass.appOpenAdUnitId);
    }

    // Native units
    public static String nativeUnitId(String code) {
        return unitFor(code, AdsConstantClass.nativeAdUnitId);
    }

    // Banner unit
    public static String bannerUnitId(String code) {
        return unitFor(code, AdsConstantClass.bannerAdUnitId);
    }

    // Interstitial unit
    public static String interstitialUnitId(String code) {
        return unitFor(code, AdsConstantClass.interstitialAdUnitId);
    }
}
