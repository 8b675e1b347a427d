package adconfig;

import java.util.ArrayList;

/**
 * The parsed server config. AdsConfigManager.applyAdsConfig sets each flag under its own name and
 * under the names the screens and ad code read it by (listed on the same line).
 */
public final class AdsConfig {
    // ads_priority
    public Integer adsPriority, interstitialInterval, interstitialFrequency, interstitialCount;
    // show_rate
    public Integer showRate, rateDialogInterval;
    public String adsSequence;
    // show_banner
    public Integer showBanner, bannerFrequency, bannerEnabled;
    public String bannerSequence;
    // show_native_priority
    public Integer showNativePriority, nativeFrequency, nativeEnabled, adsStatus, nativePreload;
    public String showNative;
    // get_started; launchMode 0 opens MainActivity
    public Integer getStarted;
    public int launchMode;
    // app_open
    public String appOpen, adEnabled;
    public String unityGameIdCheck;
    // isShowIntrestitialOnBack
    public Integer showInterstitialOnBack, navigationInterval;
    // is_preload_Interstitial, is_preload_native, is_preload_banner
    public String preloadInterstitial, interstitialMode;
    public String preloadNative, nativeMode, nativeLoadMode;
    public String preloadBanner;
    // isShowAppOpenOnBack, is_show_appOpen_on_start
    public Integer showAppOpenOnBack, appOpenInterval;
    public Integer showAppOpenOnStart, sequenceEnabled;
    // is_show_extra_native
    public Integer showExtraNative, nativeAdEnabled;
    public Integer showExtraInterstitialPriority;
    // list_ads_priority
    public Integer listAdsPriority, interstitialEnabled;
    public int adFrequency;
    public Integer hideNavigation;
    // native_static_text
    public String nativeStaticText, ctaText, buttonText, callToActionText, adButtonText, adsButtonText, nativeButtonText;
    // Ads_BG_Color, Ads_Button_Color
    public String adsBgColor, backgroundColor, adBackgroundColor, adsBackgroundColor, nativeBgColor;
    public String adsButtonColor, buttonColor, adButtonColor, nativeButtonColor;
    // is_native_button_rounded
    public Integer nativeButtonRounded, roundedButtons, roundedButton, buttonRounded, buttonShape, buttonStyle;
    // is_update
    public Integer isUpdate;
    public int updateMode;
    // ads_popup_priority
    public Integer adsPopupPriority, trendingAppInterval;
    // app_version_code
    public String appVersionCode, requiredVersion;
    // is_skip_screen: 1 remembers the finished screens (pref "OptionScreen"), 2 always skips them
    public Integer skipScreen, startMode, showOptionScreen, saveOptionScreen, optionScreenFlag;
    // is_show_extra_screen: how many of the screens Welcome(1) .. SelectCategory(7) are shown
    public Integer showExtraScreen, welcomeScreen, screenType, nextScreenFlag, lastOptionScreen;
    public String interstitialFail, interstitialFailRecheck, nativeFail, appOpenFail, bannerFail, rewardedFail;
    public ArrayList<TrendingApp> trendingApps;
    public ArrayList<PopupAd> popupAds;
}
