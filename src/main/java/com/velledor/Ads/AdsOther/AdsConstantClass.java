/*
 * Holds the app's shared ad state and its helper dialogs. checkNetworkAndFetchVersion is the entry
 * gate: it shows a blocking dialog when there is no network, when an up interface name suggests a
 * tunnel, or when developer options are on. Otherwise it requests the remote ad configuration with
 * the package, device id and version name, and AdsConfigResponseHandler receives the reply. The
 * other methods read that configuration through AdsConfigManager.getConfig() to pick an exit flow,
 * show a trending-app prompt every N calls, and size adaptive banners. All state is static, so
 * every caller shares one loading dialog, one timer and the counters.
 */
package com.velledor.Ads.AdsOther;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.ExitActivity;

import adunit.AdUnitResolver;

import androidx.core.graphics.drawable.DrawableCompat;

import app.ads.loader.NativeAdHelper;
import app.ads.loader.NativeAdManager;

import app.ads7.AdsConfigManager;
import app.ads7.AdsConfigResponseHandler;
import app.ads7.DevSettingsClickListener;
import app.ads7.DialogCloseAdsListener;
import app.ads7.DialogDismissAdsListener;
import app.ads7.DialogDismissListener;
import app.ads7.DialogExitAdsListener;
import adsconfig.RedirectClickListener;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AdsConstantClass {

    /**
     * Public and non-final, so any code can replace these ad unit and placement identifiers before
     * loads read them.
     */
    public static String unityGameId = "5254102";
    public static String interstitialAdUnitId = "/6499/example/interstitial";
    public static String nativeAdUnitId = "/6499/example/native";
    public static String appOpenAdUnitId = "/6499/example/app-open";
    public static String bannerAdUnitId = "/6499/example/banner";
    public static String facebookInterstitialPlacementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
    public static String facebookNativePlacementId = "IMG_16_9_LINK#YOUR_PLACEMENT_ID";
    public static String facebookBannerPlacementId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * The static initializer below calls this. The native method must therefore resolve on the
     * first use of the class, or class initialization fails with UnsatisfiedLinkError.
     */
    public static native String BaseUrl();
    /**
     * Computed once at class load. checkNetworkAndFetchVersion uses it as the prefix of the config
     * request, with the package name appended right after it.
     */
    public static final String baseUrl = decodeBase64Url(BaseUrl());

    public static native String AdsIconBaseUrl();
    /**
     * Prefix that showTrendingAppDialog joins with each app's iconPath to build the icon URL
     * loaded by Glide.
     */
    public static final String iconBaseUrl = decodeBase64Url(AdsIconBaseUrl());

    public static Boolean googleAdsInitialized = false;
    public static Boolean appLovinInitialized = false;
    public static Boolean unityInitialized = false;
    /**
     * Compared with the NativeAdHelper state fields. A state equal to stateLoaded (2) lets
     * showExitDialog display that cached ad, after which the state is set to 0.
     */
    public static final int stateLoading = 1;
    public static final int stateLoaded = 2;
    public static final int stateShown = 3;
    /**
     * Holds the dialog from the latest showLoadingDialog call; dismissLoadingDialog closes only
     * this one.
     */
    public static Dialog loadingDialog = null;
    public static CountDownTimer adCountdownTimer = null;
    /**
     * Set to true by cancelCountdownTimer, and only when a timer was actually held.
     */
    public static boolean timerCancelled = false;
    public static int interstitialCounter = 0;

    /**
     * Counts showTrendingAppDialog calls and wraps to 0 at trendingAppInterval; the dialog appears
     * on each wrap.
     */
    public static int trendingAppCounter = 0;

    /**
     * Last measured screen width in pixels. Either banner size method overwrites it.
     */
    public static float screenWidthPixels = 0;

    /**
     * Runs its checks in a fixed order: no network, then a tunnel interface, then developer
     * options. Each failed check shows its own non-cancelable dialog and returns. The config
     * request is sent only when all three checks pass.
     */
    public static void checkNetworkAndFetchVersion(final Activity activity) {
        if (!isNetworkConnected(activity)) {
            final Dialog d = new Dialog(activity);
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            d.setContentView(R.layout.no_network_warning_dialog);
            d.setCancelable(false);
            d.setCanceledOnTouchOutside(false);

            TextView gotItView = d.findViewById(R.id.TV_GotIt);
            // The dialog cannot be cancelled or closed by an outside touch, so this button is the
            // only way out of it.
            gotItView.setOnClickListener(new DialogDismissAdsListener(d, activity));

            d.show();

        } else {
            // Collects the names of every interface that is up, including loopback and Wi-Fi. The
            // check below only searches these names for substrings.
            List<String> vpnList = new ArrayList<>();
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (intf.isUp()) {
                        vpnList.add(intf.getName());
                    }
                }
            } catch (Exception e) {
                // On failure the list stays empty, so the tunnel check below passes and startup
                // continues.
                Toast.makeText(activity, "isVpnUsing Network List didn't received", Toast.LENGTH_SHORT).show();
            }
            // Interface names typical for VPN tunnels
            boolean vpnInUse = vpnList.toString().trim().contains("tun") || vpnList.toString().trim().contains("ppp") || vpnList.toString().trim().contains("pptp");
            // The test runs on the list's toString. For example, "[lo, wlan0, tun0]" contains
            // "tun", and so does any name that merely includes those letters.
            if (vpnInUse) {
                final Dialog vpnDialog = new Dialog(activity);
                vpnDialog.setContentView(R.layout.vpn_dialog);
                vpnDialog.setCancelable(false);
                vpnDialog.setCanceledOnTouchOutside(false);
                vpnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                vpnDialog.show();

                TextView disconnectView = vpnDialog.findViewById(R.id.TV_Disconnect);
                disconnectView.setOnClickListener(new DialogExitAdsListener(vpnDialog, activity));
                return;
            }

            // Reads the developer-settings flag with a default of 0, so a missing setting counts
            // as off.
            boolean isDevOptionOn = Settings.Secure.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
            if (isDevOptionOn) {
                final Dialog developerDialog = new Dialog(activity);
                developerDialog.setContentView(R.layout.developer_option_dialog);
                developerDialog.setCancelable(false);
                developerDialog.setCanceledOnTouchOutside(false);
                developerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                developerDialog.show();

                TextView verifyView = developerDialog.findViewById(R.id.TV_Verify);
                TextView disableView = developerDialog.findViewById(R.id.TV_Disable);
                verifyView.setOnClickListener(new DialogCloseAdsListener(developerDialog, activity));
                disableView.setOnClickListener(new DevSettingsClickListener(activity));
                return;
            }

            // Stored before the request so the response handler can reach the activity that
            // started it.
            AdsConfigManager.currentActivity = activity;
            AsyncHttpClient client = new AsyncHttpClient();

            // Timeout in milliseconds, so 30 seconds.
            client.setTimeout(30000);
            String appPackage = activity.getPackageName();
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Example: package a.b, id abc and version 1.2 give baseUrl +
            // "a.b&device_id=abc&app_version=1.2". A null ANDROID_ID is sent as the placeholder
            // text instead.
            String url = baseUrl + appPackage + "&device_id=" + (deviceId != null ? deviceId : "Device Issue") + "&app_version=";
            try {
                String version = activity.getPackageManager().getPackageInfo((activity.getPackageName()), 0).versionName;
                url += version;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                // If the package info cannot be read, the version is sent as 0.
                url += "0";
            }
            // The request is asynchronous, so this method returns before any config exists.
            // getConfig() may still be null for code that runs right after it.
            client.get(url, null, new AdsConfigResponseHandler());
        }
    }

    // Keeps every second character, then Base64-decodes the result
    public static String decodeBase64Url(String encodedUrl) {
        StringBuilder base64 = new StringBuilder();
        for (int i = 0; i < encodedUrl.length(); i++) {
            // Keeps only odd indices: for input "xAyB" the builder gets "AB", and characters at
            // even indices are dropped.
            if (i % 2 != 0) {
                base64.append(encodedUrl.charAt(i));
            }
        }
        // Malformed Base64 throws IllegalArgumentException. Since both static fields call this
        // method, that exception would fail class initialization.
        byte[] data = Base64.decode(base64.toString(), Base64.NO_WRAP);
        // Bytes are decoded with the platform default charset.
        return new String(data);
    }

    /**
     * Full-width, cancelable prompt: Yes goes to RedirectClickListener, Cancel only dismisses.
     */
    public static void showRedirectDialog(Activity activity) {
        final Dialog d = new Dialog(activity);
        d.setContentView(R.layout.sample_redirect_dialog);
        d.setCancelable(true);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        d.findViewById(R.id.tvYes).setOnClickListener(new RedirectClickListener(activity, d));
        d.findViewById(R.id.tvCancel).setOnClickListener(new DialogDismissListener(d));
        d.show();
    }

    /**
     * Each call creates a new dialog and overwrites loadingDialog. Pair every call with
     * dismissLoadingDialog before calling it again.
     */
    public static void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * A non-empty trendingApps list sends the user to ExitActivity. Without one, a bottom sheet
     * asks to confirm the exit and may host a native ad.
     */
    public static void showExitDialog(Activity activity) {
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().trendingApps != null &&
                AdsConfigManager.getConfig().trendingApps.size() > 0) {
            activity.startActivity(new Intent(activity, ExitActivity.class));
        } else {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity);
            View sheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(sheetView);
            dialog.show();

            // Slot for whichever native ad gets shown; later branches check it for null before
            // use.
            CardView adsLayoutFragment = sheetView.findViewById(R.id.adsLayoutFragment);

            // A null or zero nativeAdEnabled hides the slot.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().nativeAdEnabled != null &&
                    AdsConfigManager.getConfig().nativeAdEnabled != 0) {
                // Load mode "1" shows an ad that NativeAdHelper already cached and then starts
                // loading the next one. Any other mode hands the slot to NativeAdManager.
                if (AdsConfigManager.getConfig().nativeLoadMode != null && AdsConfigManager.getConfig().nativeLoadMode.equals("1")) {
                    if (adsLayoutFragment != null) {
                        adsLayoutFragment.setVisibility(View.VISIBLE);
                        // Runs once with index 0, so every index + 1 >= 1 test holds. The state of
                        // a shown ad is reset to 0, so the same cached ad is not shown twice.
                        for (int index = 0; index < 1; index++) {
                            // Networks are tried in order: g, gs, f or fs, then a. adType
                            // decides which cached ad may be shown; "gs" is matched with contains,
                            // the others with equals.
                            if (NativeAdHelper.admobAd != null && NativeAdHelper.admobLoadState == stateLoaded && NativeAdHelper.adType.equals("g")) {
                                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                                NativeAdHelper.populateNativeAdView(activity, NativeAdHelper.admobAd, adView);
                                adsLayoutFragment.removeAllViews();
                                adsLayoutFragment.addView(adView);
                                if (index + 1 >= 1) {
                                    NativeAdHelper.admobLoadState = 0;
                                }
                            } else if (NativeAdHelper.adManagerAd != null && NativeAdHelper.adManagerLoadState == stateLoaded && NativeAdHelper.adType.contains("gs")) {
                                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                                NativeAdHelper.populateNativeAdView(activity, NativeAdHelper.adManagerAd, adView);
                                adsLayoutFragment.removeAllViews();
                                adsLayoutFragment.addView(adView);
                                if (index + 1 >= 1) {
                                    NativeAdHelper.adManagerLoadState = 0;
                                }
                            } else if (NativeAdHelper.facebookAd instanceof Ad && NativeAdHelper.facebookLoadState == stateLoaded && (NativeAdHelper.adType.equals("fs") || NativeAdHelper.adType.equals("f"))) {
                                NativeAdLayout adView = (NativeAdLayout) activity.getLayoutInflater().inflate(R.layout.facebook_native_ad, null);
                                com.facebook.ads.NativeAd facebookNativeAd = (com.facebook.ads.NativeAd) NativeAdHelper.facebookAd;
                                // Removes any earlier registration before the ad is bound to this
                                // freshly inflated layout.
                                facebookNativeAd.unregisterView();

                                // The text "0" selects the app's resource colour. Any other value
                                // goes through Color.parseColor, which throws on malformed text.
                                if (AdsConfigManager.getConfig().nativeBgColor != null && !AdsConfigManager.getConfig().nativeBgColor.equals("0")) {
                                    int color = Color.parseColor(AdsConfigManager.getConfig().nativeBgColor);
                                    adView.setBackgroundColor(color);
                                } else {
                                    adView.setBackgroundColor(activity.getResources().getColor(R.color.adsbgColor));
                                }

                                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_container);
                                // The ad's options view goes first in its container, at index 0.
                                AdOptionsView adOptionsView = new AdOptionsView(activity, facebookNativeAd, adView);
                                adChoicesContainer.removeAllViews();
                                adChoicesContainer.addView(adOptionsView, 0);

                                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                                nativeAdMedia.requestFocus();
                                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                                AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                                // INVISIBLE rather than GONE, so the button keeps its space in the
                                // layout.
                                nativeAdCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                                if (AdsConfigManager.getConfig().nativeButtonText != null && !AdsConfigManager.getConfig().nativeButtonText.equals("0")) {
                                    nativeAdCallToAction.setText(AdsConfigManager.getConfig().nativeButtonText);
                                } else {
                                    nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
                                }
                                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().nativeButtonRounded != 0) {
                                    nativeAdCallToAction.setBackgroundResource(R.drawable.btn_rounded_20);
                                } else {
                                    nativeAdCallToAction.setBackgroundResource(R.drawable.rounded_5);
                                }
                                // The chosen background is wrapped so the tint below applies to
                                // it; the wrapped drawable is set back on the button afterwards.
                                Drawable drawable = DrawableCompat.wrap(nativeAdCallToAction.getBackground());
                                if (AdsConfigManager.getConfig().nativeButtonColor != null && !AdsConfigManager.getConfig().nativeButtonColor.equals("0")) {
                                    DrawableCompat.setTint(
                                            drawable,
                                            Color.parseColor(AdsConfigManager.getConfig().nativeButtonColor));
                                } else {
                                    DrawableCompat.setTint(
                                            drawable,
                                            activity.getResources().getColor(R.color.adsbuttonColor));
                                }
                                nativeAdCallToAction.setBackground(drawable);
                                nativeAdTitle.setText(facebookNativeAd.getAdvertiserName());
                                nativeAdBody.setText(facebookNativeAd.getAdBodyText());
                                sponsoredLabel.setText(facebookNativeAd.getSponsoredTranslation());

                                // Only the title, the button and the media respond to clicks; the
                                // icon is passed separately.
                                List<View> clickableViews = new ArrayList<>();
                                clickableViews.add(nativeAdTitle);
                                clickableViews.add(nativeAdCallToAction);
                                clickableViews.add(nativeAdMedia);

                                facebookNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                                adsLayoutFragment.removeAllViews();
                                adsLayoutFragment.addView(adView);

                                if (index + 1 >= 1) {
                                    NativeAdHelper.facebookLoadState = 0;
                                }
                            } else if (NativeAdHelper.bannerView != null && NativeAdHelper.bannerLoadState == stateLoaded && NativeAdHelper.adType.equals("a")) {
                                try {
                                    // 260 dp converted to pixels becomes the slot height for the
                                    // AppLovin banner.
                                    int maxAdHeight = AppLovinSdkUtils.dpToPx(activity, 260);
                                    adsLayoutFragment.getLayoutParams().height = maxAdHeight;
                                    adsLayoutFragment.removeAllViews();
                                    // A view can have only one parent, so the banner leaves and
                                    // hides its previous container first. Without this, addView
                                    // would throw IllegalStateException.
                                    if (NativeAdHelper.bannerView.getParent() != null) {
                                        ((ViewGroup) NativeAdHelper.bannerView.getParent()).setVisibility(View.GONE);
                                        ((ViewGroup) NativeAdHelper.bannerView.getParent()).removeView(NativeAdHelper.bannerView);
                                    }
                                    adsLayoutFragment.addView(NativeAdHelper.bannerView);
                                } catch (Exception e) {
                                    // Any failure is rethrown unchecked and is not handled here.
                                    throw new RuntimeException(e);
                                }
                                NativeAdHelper.bannerLoadState = 0;
                            } else {
                                // No network with a loaded ad matched adType, so the slot is
                                // hidden; loadNativeAd still runs below.
                                adsLayoutFragment.setVisibility(View.GONE);
                            }
                        }
                        // Starts loading the next ad once the cached one has been used.
                        NativeAdHelper.loadNativeAd(activity);
                    }
                } else {
                    // These static fields configure NativeAdManager before either call below: one
                    // ad, non-compact layout.
                    NativeAdManager.activity = activity;
                    NativeAdManager.adCount = 1;
                    NativeAdManager.compactMode = false;
                    // A live request is made only when there is network, adsStatus is nonzero and
                    // nativeGate() returns 0. Otherwise displayAd is used.
                    if (isNetworkConnected(activity) && AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().adsStatus != null &&
                            AdsConfigManager.getConfig().adsStatus != 0 && AdUnitResolver.nativeGate() == 0) {
                        NativeAdManager.adKey = AdUnitResolver.nextNativeNetwork();
                        NativeAdManager.fallbackFlag = "1";
                        NativeAdManager.showAd(activity, adsLayoutFragment);
                    } else {
                        NativeAdManager.displayAd(activity, adsLayoutFragment);
                    }
                }
            } else {
                if (adsLayoutFragment != null) adsLayoutFragment.setVisibility(View.GONE);
            }

            TextView tvYes = sheetView.findViewById(R.id.tvYes);
            TextView tvCancel = sheetView.findViewById(R.id.tvCancel);

            // Cancel only closes the sheet and the app keeps running.
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            tvYes.setOnClickListener(v -> {
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task.
                activity.finishAffinity();
            });
        }
    }

    /**
     * Does nothing when no dialog was shown or it is already closed.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static boolean isNetworkConnected(Activity activity) {
        final ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A link that is still connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Acts only when a timer is held, so timerCancelled stays false if none was running.
     */
    public static void cancelCountdownTimer() {
        if (adCountdownTimer != null) {
            adCountdownTimer.cancel();
            adCountdownTimer = null;
            timerCancelled = true;
        }
    }

    /**
     * Shows a prompt on every trendingAppInterval-th call. With interval 3 the counter goes 1,
     * then 2, then 3, which resets it to 0 and shows the dialog. Interval 1 shows it on every
     * call. A null or non-positive interval leaves the counter untouched.
     */
    public static void showTrendingAppDialog(Activity activity) {
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().trendingAppInterval != null && AdsConfigManager.getConfig().trendingAppInterval > 0) {
            trendingAppCounter++;
            if (trendingAppCounter >= AdsConfigManager.getConfig().trendingAppInterval) {
                trendingAppCounter = 0;
            }

            if (trendingAppCounter == 0) {
                if (AdsConfigManager.getConfig().trendingApps != null && AdsConfigManager.getConfig().trendingApps.size() > 0) {
                    final Dialog trendingAppDialog = new Dialog(activity);
                    trendingAppDialog.setContentView(R.layout.trending_app_dialog);
                    trendingAppDialog.setCancelable(false);
                    trendingAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    Random rand = new Random();
                    // One app is picked at random per dialog, and the click handler reuses the
                    // same index.
                    int randomIndex = rand.nextInt(AdsConfigManager.getConfig().trendingApps.size());

                    LinearLayout mainLayout = trendingAppDialog.findViewById(R.id.LL_Main);
                    ImageView appIcon = trendingAppDialog.findViewById(R.id.app_icon);
                    TextView appName = trendingAppDialog.findViewById(R.id.app_name);
                    TextView appDescription = trendingAppDialog.findViewById(R.id.app_description);
                    Glide.with(activity.getApplicationContext()).load(iconBaseUrl + AdsConfigManager.getConfig().trendingApps.get(randomIndex).iconPath).into(appIcon);
                    appName.setText(AdsConfigManager.getConfig().trendingApps.get(randomIndex).appName);
                    appDescription.setText(AdsConfigManager.getConfig().trendingApps.get(randomIndex).description);

                    trendingAppDialog.findViewById(R.id.close_dialog).setOnClickListener(v -> trendingAppDialog.dismiss());
                    // The dialog is closed before navigating. The https store link is tried first,
                    // and the market scheme is used if no activity can handle it.
                    mainLayout.setOnClickListener(v -> {
                        trendingAppDialog.dismiss();
                        try {
                            // The config is read again at click time, but the app index is the one
                            // chosen when the dialog was built.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" +
                                            AdsConfigManager.getConfig().trendingApps.get(randomIndex).packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" +
                                            AdsConfigManager.getConfig().trendingApps.get(randomIndex).packageName)));
                            anfe.printStackTrace();
                        }
                    });

                    trendingAppDialog.show();
                }
            }
        }
    }

    /**
     * Width in dp is pixels divided by density, truncated. For example, 1080 px at density 2.75
     * gives 392 dp, which is passed in to get the inline adaptive size for the current
     * orientation.
     */
    public static AdSize getInlineBannerAdSize(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidthPixels = displayMetrics.widthPixels;

        float density = activity.getResources().getDisplayMetrics().density;
        int adWidth = (int) (screenWidthPixels / density);

        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Same width calculation as getInlineBannerAdSize, but returns the anchored adaptive size.
     */
    public static AdSize getAnchoredBannerAdSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidthPixels = dm.widthPixels;

        float density = activity.getResources().getDisplayMetrics().density;
        int adWidth = (int) (screenWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, adWidth);
    }
}
