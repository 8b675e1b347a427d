/*
 * Launch screen that first settles an optional app update and then starts the ad pipeline.
 * onCreate records the static instance and hands off to
 * AdsConstantClass.checkNetworkAndFetchVersion. continueLaunch reads updateMode from the
 * AdsConfigManager config to request an update, compare version codes or go on directly. Results
 * of request 7001 return through onActivityResult, which shows a retry dialog after a cancel and
 * rechecks the version after success. proceedToNextAds shows or loads an app-open ad or calls
 * openNextScreen, then preloads native, banner, interstitial and app-open ads according to config
 * flags, coordinating through static fields of other ad classes.
 */
package com.velledor.Ads.AdsActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.MainActivity;
import com.velledor.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads8.BannerAdManager;
import app.ads.loader.NativeAdHelper;
import app.ads2.BannerAds;
import app.ads3.InterstitialAds;
import app.ads5.InterstitialPreloader;
import app.ads7.AdsConfigManager;
import app.ads7.AppUpdateHelper;

import ads.AdsLoader;

import ads2.NativeAdLoader;

import adunit.AdUnitResolver;

import base.BaseActivity;

import adloader.AdLoadThread;
import adloader.AdSettings;

public class SplashActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy. AdsAppOpenClass reads it to tell whether the
     * splash still exists.
     */
    public static SplashActivity instance;

    static {
        // Runs once when the class is first initialised, before onCreate; if the library cannot be
        // loaded, the class fails to initialise and the splash cannot start.
        System.loadLibrary("native-lib");
    }

    /**
     * Called when the activity is created
     * Initializes the activity and calls AdsConstantClass.checkNetworkAndFetchVersion
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        instance = this;
        AdsConstantClass.checkNetworkAndFetchVersion(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only when the field still points to this object, so a newer splash that set
        // instance before this one was destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Handles the result of the update request (request code 7001)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 7001) {
            // getConfig() is dereferenced without a null check, so the config must be loaded
            // before an update result arrives.
            String requiredVersionStr = AdsConfigManager.getConfig().requiredVersion;

            // A cancelled update shows a dialog that back presses and outside touches cannot
            // dismiss. Its only button closes it and retries the update request.
            if (resultCode == Activity.RESULT_CANCELED) {
                Dialog dialog = new Dialog(SplashActivity.this);
                // The transparent window background lets only the layout's own drawing show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.app_update_dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                TextView updateButton = dialog.findViewById(R.id.TV_Update);
                updateButton.setOnClickListener(view -> {
                    Context context = SplashActivity.this;
                    // Without a connection the dialog stays open and only a toast is shown, so the
                    // user can tap again later.
                    if (AdsConstantClass.isNetworkConnected(SplashActivity.this)) {
                        dialog.dismiss();
                        AppUpdateHelper.requestAppUpdate();
                    } else {
                        Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();

            } else if (resultCode == Activity.RESULT_OK) {
                if (requiredVersionStr != null && !requiredVersionStr.isEmpty()) {
                    // 2 is the fallback used when this package's info cannot be read.
                    int currentVersionCode = 2;
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        currentVersionCode = pInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Keeps the default version code
                    }
                    // Both sides compare as floats: versionCode 5 with requiredVersion "6" gives
                    // 5.0 < 6.0 and opens the update dialog, "5" or "4.5" proceeds, and a
                    // non-numeric string makes Float.valueOf throw NumberFormatException.
                    if (Float.valueOf(currentVersionCode) < Float.valueOf(requiredVersionStr)) {
                        Toast.makeText(this, "Update Reqired", Toast.LENGTH_LONG).show();
                        AppUpdateHelper.showUpdateDialog();
                    } else {
                        proceedToNextAds();

                    }
                } else {
                    proceedToNextAds();
                }

            } else {
                // Any other result code continues the launch without a version check.
                proceedToNextAds();
            }
        }
    }

    /**
     * Needs a loaded config, since getConfig() is dereferenced directly. The first block ends in
     * one of three outcomes: showing the app-open ad, starting an AdLoadThread, or openNextScreen;
     * the preload blocks after it run in every case, even after openNextScreen has called
     * finish().
     */
    public void proceedToNextAds() {

        // Splash ad, then the next screen
        if (AdsConfigManager.getConfig().adEnabled != null &&
                !AdsConfigManager.getConfig().adEnabled.equals("0")) {
            // sequenceEnabled is unboxed for the comparison; null or any value other than 1 skips
            // the splash ad and opens the next screen.
            if (AdsConfigManager.getConfig().sequenceEnabled != null && AdsConfigManager.getConfig().sequenceEnabled == 1) {

                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().adEnabled != null &&
                        !AdsConfigManager.getConfig().adEnabled.equals("0")) {
                    // The chosen network key is stored in AdSettings.currentAdId; "0" means no
                    // network, and an ad unit of "0" or null likewise means nothing to show.
                    AdSettings.currentAdId = AdUnitResolver.nextAppOpenNetwork();
                    if (AdSettings.currentAdId.equals("0")) {
                        openNextScreen();
                    } else {
                        String adUnitId = AdUnitResolver.appOpenUnitId(AdSettings.currentAdId);
                        if (adUnitId != null && !adUnitId.equals("0")) {
                            // When googleAdsInitialized is set, the ad is shown immediately; otherwise an
                            // AdLoadThread is started for the same unit.
                            if (AdsConstantClass.googleAdsInitialized) {
                                AdSettings.adFlag = "1";
                                AdSettings.showAd(SplashActivity.this, adUnitId);
                            } else {
                                AdLoadThread adLoadThread = new AdLoadThread(SplashActivity.this, adUnitId);
                                adLoadThread.start();
                            }
                        } else {
                            openNextScreen();
                        }
                    }
                } else {
                    openNextScreen();
                }

            } else {
                openNextScreen();
            }
        } else {
            openNextScreen();
        }

        // Native Ads
        if (AdsConfigManager.getConfig().preloadNative != null &&
                AdsConfigManager.getConfig().preloadNative.equals("1")) {

            // startPreload here and startAdChain below run whenever preloadNative is "1",
            // independent of connectivity and nativeFrequency.
            NativeAdLoader.startPreload(this);

            if (AdsConstantClass.isNetworkConnected(this) &&
                    AdsConfigManager.getConfig() != null &&
                    AdsConfigManager.getConfig().nativeFrequency != null &&
                    AdsConfigManager.getConfig().nativeFrequency != 0) {

                // nativeCounter is static and persists across calls. With nativeFrequency 3 and
                // the counter at 0, calls move it to 1, 2, then 3, which resets it to 0 and
                // triggers a load, so a load happens on every third call; a frequency of 1 loads
                // on each call.
                AdUnitResolver.nativeCounter++;
                if (AdUnitResolver.nativeCounter >= AdsConfigManager.getConfig().nativeFrequency) {
                    AdUnitResolver.nativeCounter = 0;
                }

                if (AdUnitResolver.nativeCounter == 0) {
                    AdsLoader.adType = AdUnitResolver.nextNativeNetwork();
                    AdsLoader.fallbackFlag = "1";
                    AdsLoader.loadAdByType(this);
                }
            }

            NativeAdHelper.startAdChain(this);
        }

        // Banner Ads
        if (AdsConfigManager.getConfig().preloadBanner != null &&
                AdsConfigManager.getConfig().preloadBanner.equals("1")) {
            if (AdsConstantClass.isNetworkConnected(this) &&
                    AdsConfigManager.getConfig() != null &&
                    AdsConfigManager.getConfig().bannerFrequency != null &&
                    AdsConfigManager.getConfig().bannerFrequency != 0) {

                // Each of the three banner managers loads only while bannerGate() is 0 and
                // takes its own network from nextBannerNetwork. Unlike native and interstitial,
                // no counter is advanced here.
                if (AdUnitResolver.bannerGate() == 0) {
                    BannerAds.adNetwork = AdUnitResolver.nextBannerNetwork();
                    BannerAds.fallbackPending = "1";
                    BannerAds.loadBanner(this);
                }
            }
            // The same condition is evaluated again before each manager, so connectivity and
            // bannerGate() are read afresh between the three loads.
            if (AdsConstantClass.isNetworkConnected(this) &&
                    AdsConfigManager.getConfig() != null &&
                    AdsConfigManager.getConfig().bannerFrequency != null &&
                    AdsConfigManager.getConfig().bannerFrequency != 0) {

                if (AdUnitResolver.bannerGate() == 0) {
                    app.ads.BannerAdManager.adType = AdUnitResolver.nextBannerNetwork();
                    app.ads.BannerAdManager.fallbackFlag = "1";
                    app.ads.BannerAdManager.loadBanner(this);
                }
            }
            if (AdsConstantClass.isNetworkConnected(this) &&
                    AdsConfigManager.getConfig() != null &&
                    AdsConfigManager.getConfig().bannerFrequency != null &&
                    AdsConfigManager.getConfig().bannerFrequency != 0) {

                if (AdUnitResolver.bannerGate() == 0) {
                    BannerAdManager.adType = AdUnitResolver.nextBannerNetwork();
                    BannerAdManager.rotationFlag = "1";
                    BannerAdManager.loadBanner(this);
                }
            }
        }

        // Interstitial Ads
        if (AdsConfigManager.getConfig().preloadInterstitial != null &&
                AdsConfigManager.getConfig().preloadInterstitial.equals("1")) {

            // These two calls run whenever preloadInterstitial is "1", before and regardless of
            // the connectivity and frequency check.
            InterstitialPreloader.preload(this);

            app.ads4.InterstitialAds.startAdSequence(this);

            if (AdsConstantClass.isNetworkConnected(this) &&
                    AdsConfigManager.getConfig() != null &&
                    AdsConfigManager.getConfig().interstitialFrequency != null &&
                    AdsConfigManager.getConfig().interstitialFrequency != 0) {

                // Same counting scheme as native ads on the shared static interstitialCounter:
                // with interstitialFrequency 2, a load happens on every second call.
                AdUnitResolver.interstitialCounter++;
                if (AdUnitResolver.interstitialCounter >= AdsConfigManager.getConfig().interstitialFrequency) {
                    AdUnitResolver.interstitialCounter = 0;
                }

                if (AdUnitResolver.interstitialCounter == 0) {
                    InterstitialAds.adSequence = AdUnitResolver.nextInterstitialNetwork();
                    InterstitialAds.stage = "1";
                    InterstitialAds.loadInterstitial(this);
                }
            }
        }
        // Open Ads
        if (AdsConfigManager.getConfig().adEnabled != null &&
                !AdsConfigManager.getConfig().adEnabled.equals("0") && AdsAppOpenClass.appOpenAd == null) {
            // Skipped when an app-open ad is already cached; loadAppOpenAd itself also returns
            // early while a load is in progress.
            AdsAppOpenClass.loadAppOpenAd();
        }

    }

    /**
     * Shows the next screen
     */
    public void openNextScreen() {
        // launchMode 0 goes to MainActivity and any other value to AdsAppListActivity; finish()
        // removes the splash so back does not return to it.
        if (AdsConfigManager.getConfig().launchMode == 0) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, AdsAppListActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Needs a loaded config. updateMode 1 requests an update through AppUpdateHelper, 2 compares
     * version codes the same way as onActivityResult, 0 goes straight to proceedToNextAds, and any
     * other value only shows a toast, leaving the splash on screen.
     */
    public void continueLaunch() {
        // Set first because the context, toast and casts below all go through
        // AppUpdateHelper.currentActivity, which holds this activity.
        AppUpdateHelper.currentActivity = this;
        int updateMode = AdsConfigManager.getConfig().updateMode;
        if (updateMode == 1) {
            AppUpdateHelper.requestAppUpdate();
        } else if (updateMode == 2) {
            String requiredVersionStr = AdsConfigManager.getConfig().requiredVersion;

            if (requiredVersionStr != null && !requiredVersionStr.isEmpty()) {
                Context context = AppUpdateHelper.currentActivity;

                int currentVersionCode = 2;
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    currentVersionCode = pInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // Keeps the default version code
                }
                // With versionCode 3 and requiredVersion "3.0", 3.0 < 3.0 is false, so the launch
                // proceeds.
                if (Float.valueOf(currentVersionCode) < Float.valueOf(requiredVersionStr)) {
                    Toast.makeText(AppUpdateHelper.currentActivity, "Update Required", Toast.LENGTH_LONG).show();
                    AppUpdateHelper.showUpdateDialog();
                } else {
                    ((SplashActivity) AppUpdateHelper.currentActivity).proceedToNextAds();
                }

            } else {
                ((SplashActivity) AppUpdateHelper.currentActivity).proceedToNextAds();
            }
        } else {
            if (updateMode == 0)
                ((SplashActivity) AppUpdateHelper.currentActivity).proceedToNextAds();
            else
                Toast.makeText(AppUpdateHelper.currentActivity, "oops,something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

}
