/*
 * Turns the server's ad configuration into shared state and starts the ad SDKs. applyAdsConfig
 * reads its settings from flagsJson through getIntegerFlag and getStringFlag, and copies each
 * setting into the several AdsConfig field names other readers use. It also puts ad unit ids into
 * AdsConstantClass, parses the trending and popup app lists from the passed JSON, and appends fail
 * sequences to AdSequenceHelper. It then starts the Google, Audience Network, AppLovin and Unity
 * SDKs, plus a SplashWaitTimer that hands control back to SplashActivity. flagsJson and
 * currentActivity must be set before applyAdsConfig runs, because the flag readers and SDK calls
 * dereference them.
 */
package app.ads7;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.velledor.Ads.AdsOther.AdsConstantClass;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import adconfig.AdPair;
import adconfig.AdsConfig;
import adconfig.PopupAd;
import adconfig.TrendingApp;

public final class AdsConfigManager {

    /**
     * The "Flags" object of the response: each flag is an object whose "value" member holds the
     * setting. AdsConfigResponseHandler sets it before calling applyAdsConfig, and while it is
     * null both flag readers throw.
     */
    public static JSONObject flagsJson;
    /**
     * Context for the SDK initialisers. The response handler and SplashWaitTimer also cast it to
     * SplashActivity.
     */
    public static Activity currentActivity;
    /**
     * Starts as a default AdsConfig and is only ever replaced by another instance, so getConfig
     * does not return null.
     */
    public static AdsConfig config = new AdsConfig();

    public static void applyAdsConfig(JSONObject json) {
        // Reset first, so readers see defaults rather than the previous response while parsing
        // runs; the parsed config is published further down.
        config = new AdsConfig();

        AdsConfig parsed = new AdsConfig();
        // An integer flag falls back to the given default only when its flag object is missing or
        // not an object; see getIntegerFlag.
        parsed.adsPriority = getIntegerFlag("ads_priority", 0);
        parsed.showRate = getIntegerFlag("show_rate", 0);
        parsed.adsSequence = getStringFlag("ads_sequence");
        parsed.showBanner = getIntegerFlag("show_banner", 0);
        parsed.bannerSequence = getStringFlag("banner_sequence");
        parsed.showNativePriority = getIntegerFlag("show_native_priority", 0);
        parsed.showNative = getStringFlag("show_native");
        getStringFlag("show_reward");
        parsed.getStarted = getIntegerFlag("get_started", 0);
        parsed.appOpen = getStringFlag("app_open");
        parsed.unityGameIdCheck = getStringFlag("unity_game_id_check");
        parsed.showInterstitialOnBack = getIntegerFlag("isShowIntrestitialOnBack", 0);
        parsed.preloadInterstitial = getStringFlag("is_preload_Interstitial");
        parsed.preloadNative = getStringFlag("is_preload_native");
        parsed.preloadBanner = getStringFlag("is_preload_banner");
        parsed.showAppOpenOnBack = getIntegerFlag("isShowAppOpenOnBack", 0);
        parsed.showAppOpenOnStart = getIntegerFlag("is_show_appOpen_on_start", 0);
        parsed.showExtraNative = getIntegerFlag("is_show_extra_native", 0);
        parsed.showExtraInterstitialPriority = getIntegerFlag("show_extra_interstitial_priority", 0);
        parsed.listAdsPriority = getIntegerFlag("list_ads_priority", 0);
        parsed.hideNavigation = getIntegerFlag("is_hide_navigation", 0);
        parsed.nativeStaticText = getStringFlag("native_static_text");
        parsed.adsBgColor = getStringFlag("Ads_BG_Color");
        parsed.adsButtonColor = getStringFlag("Ads_Button_Color");
        // A colour that Color.parseColor rejects reads as "0", which every reader takes as the
        // resource colour.
        try {
            Color.parseColor(parsed.adsBgColor);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            parsed.adsBgColor = "0";
        }
        try {
            Color.parseColor(parsed.adsButtonColor);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            parsed.adsButtonColor = "0";
        }
        parsed.nativeButtonRounded = getIntegerFlag("is_native_button_rounded", 0);
        parsed.isUpdate = getIntegerFlag("is_update", 0);
        parsed.adsPopupPriority = getIntegerFlag("ads_popup_priority", 0);
        parsed.appVersionCode = getStringFlag("app_version_code");
        // Unlike the other integer flags, this one defaults to 1 when absent.
        parsed.skipScreen = getIntegerFlag("is_skip_screen", 1);
        parsed.showExtraScreen = getIntegerFlag("is_show_extra_screen", 0);
        // Other readers use these names for the same flags.
        parsed.interstitialInterval = parsed.interstitialFrequency = parsed.interstitialCount = parsed.adsPriority;
        parsed.rateDialogInterval = parsed.showRate;
        parsed.bannerFrequency = parsed.bannerEnabled = parsed.showBanner;
        parsed.nativeFrequency = parsed.nativeEnabled = parsed.adsStatus = parsed.nativePreload = parsed.showNativePriority;
        parsed.launchMode = parsed.getStarted;
        parsed.adEnabled = parsed.appOpen;
        parsed.navigationInterval = parsed.showInterstitialOnBack;
        parsed.interstitialMode = parsed.preloadInterstitial;
        parsed.nativeMode = parsed.nativeLoadMode = parsed.preloadNative;
        parsed.appOpenInterval = parsed.showAppOpenOnBack;
        parsed.sequenceEnabled = parsed.showAppOpenOnStart;
        parsed.nativeAdEnabled = parsed.showExtraNative;
        parsed.adFrequency = parsed.interstitialEnabled = parsed.listAdsPriority;
        parsed.ctaText = parsed.buttonText = parsed.callToActionText = parsed.adButtonText = parsed.adsButtonText = parsed.nativeButtonText = parsed.nativeStaticText;
        // These copies are taken after the parseColor checks, so a rejected colour is "0" in every
        // alias too.
        parsed.backgroundColor = parsed.adBackgroundColor = parsed.adsBackgroundColor = parsed.nativeBgColor = parsed.adsBgColor;
        parsed.buttonColor = parsed.adButtonColor = parsed.nativeButtonColor = parsed.adsButtonColor;
        parsed.roundedButtons = parsed.roundedButton = parsed.buttonRounded = parsed.buttonShape = parsed.buttonStyle = parsed.nativeButtonRounded;
        parsed.updateMode = parsed.isUpdate;
        parsed.trendingAppInterval = parsed.adsPopupPriority;
        parsed.requiredVersion = parsed.appVersionCode;
        parsed.startMode = parsed.showOptionScreen = parsed.saveOptionScreen = parsed.optionScreenFlag = parsed.skipScreen;
        parsed.welcomeScreen = parsed.screenType = parsed.nextScreenFlag = parsed.lastOptionScreen = parsed.showExtraScreen;
        parsed.interstitialFail = getStringFlag("is_interstitial_fail");
        parsed.interstitialFailRecheck = getStringFlag("is_interstitial_fail_recheck");
        parsed.nativeFail = getStringFlag("is_native_fail");
        parsed.appOpenFail = getStringFlag("is_app_open_fail");
        parsed.bannerFail = getStringFlag("is_banner_fail");
        parsed.rewardedFail = getStringFlag("is_rewarded_fail");

        // Ad unit ids shared through AdsConstantClass
        AdsConstantClass.interstitialAdUnitId = getStringFlag("google_interstitial");
        AdsConstantClass.nativeAdUnitId = getStringFlag("google_native");
        AdsConstantClass.appOpenAdUnitId = getStringFlag("google_app_open");
        getStringFlag("google_reward");
        AdsConstantClass.facebookInterstitialPlacementId = getStringFlag("facebook_interstitial");
        AdsConstantClass.facebookNativePlacementId = getStringFlag("facebook_native");
        getStringFlag("facebook_native_banner");
        AdsConstantClass.facebookBannerPlacementId = getStringFlag("facebook_banner");
        getStringFlag("facebook_reward");
        AdsConstantClass.bannerAdUnitId = getStringFlag("google_banner");
        // Read unconditionally; whether Unity actually uses it depends on unity_game_id_check
        // further down.
        AdsConstantClass.unityGameId = getStringFlag("unity_game_id");

        // Parse trending apps
        JSONArray trendingArr = json.optJSONArray("Trending_Apps");
        ArrayList<TrendingApp> trendingList = new ArrayList<>();
        // optJSONArray gives null for a missing or non-array "Trending_Apps", and that case stores
        // an empty list, so trendingApps is never null after this.
        if (trendingArr != null) {
            for (int i = 0; i < trendingArr.length(); i++) {
                TrendingApp app = new TrendingApp();
                app.appId = trendingArr.optJSONObject(i).optString("app_id");
                // packageName, iconPath and description mirror appId, appIcon and appDescription.
                // optString yields "" for a missing key.
                app.packageName = app.appId;
                app.appName = trendingArr.optJSONObject(i).optString("app_name");
                app.appIcon = trendingArr.optJSONObject(i).optString("app_icon");
                app.iconPath = app.appIcon;
                app.appDescription = trendingArr.optJSONObject(i).optString("app_description");
                app.description = app.appDescription;
                trendingList.add(app);
            }
            parsed.trendingApps = trendingList;
        } else {
            parsed.trendingApps = new ArrayList<>();
        }

        // Parse popup ads
        JSONArray popupArr = json.optJSONArray("Popup_Ads");
        ArrayList<PopupAd> popupList = new ArrayList<>();
        // Same parsing as the trending list, without the mirrored fields.
        if (popupArr != null) {
            for (int i = 0; i < popupArr.length(); i++) {
                PopupAd popup = new PopupAd();
                popup.appId = popupArr.optJSONObject(i).optString("app_id");
                popup.appName = popupArr.optJSONObject(i).optString("app_name");
                popup.appIcon = popupArr.optJSONObject(i).optString("app_icon");
                popup.appDescription = popupArr.optJSONObject(i).optString("app_description");
                popupArr.optJSONObject(i).optString("is_redirect");
                popupList.add(popup);
            }
            parsed.popupAds = popupList;
        } else {
            parsed.popupAds = new ArrayList<>();
        }

        // The config is published here, before the fail sequences are parsed and the SDKs start,
        // so code reached from the SDK callbacks or SplashWaitTimer already sees it.
        config = parsed;

        // Parse fail sequences
        // "0" is what getStringFlag returns for an absent flag, so it means no sequence.
        if (parsed.interstitialFail != null && !parsed.interstitialFail.equals("0")) {
            // Each comma-separated entry is split at ':' and its first two parts become an AdPair.
            // For example, "a:1,b,c:2:3" adds (a,1) and (c,2), and b is skipped because it has no
            // colon. A present but empty flag adds nothing. Pairs are appended to the
            // AdSequenceHelper lists, which this method does not clear, so each call adds to what
            // earlier calls left.
            String[] entries = parsed.interstitialFail.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.interstitialFailSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }
        // The next five blocks repeat the same parsing, each for its own flag and target list.
        if (parsed.interstitialFailRecheck != null && !parsed.interstitialFailRecheck.equals("0")) {
            String[] entries = parsed.interstitialFailRecheck.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.interstitialFailRecheckSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }
        if (parsed.nativeFail != null && !parsed.nativeFail.equals("0")) {
            String[] entries = parsed.nativeFail.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.nativeFailSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }
        if (parsed.appOpenFail != null && !parsed.appOpenFail.equals("0")) {
            String[] entries = parsed.appOpenFail.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.appOpenFailSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }
        if (parsed.bannerFail != null && !parsed.bannerFail.equals("0")) {
            String[] entries = parsed.bannerFail.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.bannerFailSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }
        if (parsed.rewardedFail != null && !parsed.rewardedFail.equals("0")) {
            String[] entries = parsed.rewardedFail.split(",");
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split(":");
                if (parts != null && parts.length > 1) {
                    AdSequenceHelper.rewardedFailSequence.add(new AdPair(parts[0], parts[1]));
                }
            }
        }

        // Initialize ad SDKs
        // Google, Audience Network and AppLovin are started before the splash timer. The Google
        // and AppLovin listeners set the flags the timer waits for.
        MobileAds.initialize(currentActivity, new GoogleAdsInitListener());
        // Audience Network gets no listener, so SplashWaitTimer does not wait on it.
        AudienceNetworkAds.buildInitSettings(currentActivity).initialize();
        // The mediation provider is set on the instance before initializeSdk is called.
        AppLovinSdk.getInstance(currentActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(currentActivity, new AppLovinInitListener());

        // Start splash wait timer
        SplashWaitTimer timer = new SplashWaitTimer();
        // Started after the SDK calls so that its ticks can observe the Google and AppLovin flags.
        // It checks only those two flags and does not wait for Unity.
        timer.start();

        String unityId;
        // The server's Unity id is used only when unity_game_id_check is "1" and the id is
        // non-null; otherwise the fixed placeholder string is passed. Because getStringFlag
        // returns "0" for a missing flag, an absent check flag selects the placeholder.
        if (getConfig() != null
                && getConfig().unityGameIdCheck != null
                && AdsConstantClass.unityGameId != null
                && getConfig().unityGameIdCheck.equals("1")) {
            unityId = AdsConstantClass.unityGameId;
        } else {
            unityId = "YOUR_UNITY_GAME_ID";
        }
        // With the check on and a unity_game_id whose value is an empty string, unityId is "" and
        // Unity initialisation is skipped.
        if (unityId != null && !unityId.equals("")) {
            UnityAds.initialize(currentActivity, unityId, false, new UnityInitListener());
        }
    }

    public static AdsConfig getConfig() {
        return config;
    }

    public static Activity getActivity() {
        return currentActivity;
    }

    /**
     * Reads the flag's "value" with optInt. optInt yields 0 when the value is missing or not
     * numeric and converts numeric strings, so the fallback applies only when the flag itself is
     * absent or not an object. For example, {"show_rate":{"value":"2"}} gives 2, {"show_rate":{}}
     * gives 0, and {"show_rate":2} or no show_rate key gives the fallback.
     */
    public static Integer getIntegerFlag(String key, Integer fallback) {
        if (getFlags().optJSONObject(key) == null) {
            return fallback;
        } else {
            Integer val = getFlags().optJSONObject(key).optInt("value");
            return val != null ? val : fallback;
        }
    }

    public static JSONObject getFlags() {
        return flagsJson;
    }

    /**
     * Returns the flag's "value" as text: a number comes back in string form and a missing "value"
     * gives "". Only a missing or non-object flag gives "0", which several callers treat as off or
     * absent.
     */
    public static String getStringFlag(String key) {
        if (getFlags().optJSONObject(key) == null) {
            return "0";
        } else {
            String val = getFlags().optJSONObject(key).optString("value");
            return val != null ? val : "0";
        }
    }
}
