package app.ads7;

import java.util.ArrayList;

import adconfig.AdPair;

/**
 * Fail sequences filled by AdsConfigManager.applyAdsConfig from "failed:next,failed:next" flags.
 * Each next-code function looks the failed network code up as a key in its list and returns the
 * network to try instead, or "0" (load nothing) when the list has no entry for it.
 */
public final class AdSequenceHelper {

    public static ArrayList<AdPair> interstitialFailSequence = new ArrayList<>();
    public static ArrayList<AdPair> interstitialFailRecheckSequence = new ArrayList<>();
    public static ArrayList<AdPair> nativeFailSequence = new ArrayList<>();
    public static ArrayList<AdPair> appOpenFailSequence = new ArrayList<>();
    public static ArrayList<AdPair> bannerFailSequence = new ArrayList<>();
    public static ArrayList<AdPair> rewardedFailSequence = new ArrayList<>();

    public static String next(ArrayList<AdPair> sequence, String code) {
        for (AdPair pair : sequence) {
            if (pair.key.equals(code)) {
                return pair.value;
            }
        }
        return "0";
    }

    // Native
    public static String nativeFallback(String code) {
        return next(nativeFailSequence, code);
    }

    // Banner
    public static String bannerFallback(String code) {
        return next(bannerFailSequence, code);
    }

    // Interstitial: the first failure uses the fail list, the second the recheck list
    public static String toSecondStage(String code) {
        return next(interstitialFailSequence, code);
    }

    public static String toFinalStage(String code) {
        return next(interstitialFailRecheckSequence, code);
    }
}
