/*
 * Keeps one app-open ad cached in static fields and shows it when the whole process comes back to
 * the foreground. onActivityStarted tracks currentActivity, which loading, the progress dialog and
 * showing all use as their context. On process ON_START outside the splash, a missing ad starts
 * loadAppOpenAd and a cached one is shown behind a full-screen progress dialog. After dismissal or
 * a failed show the state is cleared, currentActivity may be finished and the next load starts;
 * load results go to AppOpenAdLoadCallback.
 */
package com.velledor.Ads.AdsAllFormateClass.AppOpen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsActivity.SplashActivity;
import com.velledor.Ads.AdsOther.MyApplicationClass;

import app.ads7.AdsConfigManager;

import adunit.AdUnitResolver;

import adloader.AppOpenAdLoadCallback;

public class AdsAppOpenClass implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Network key from AdUnitResolver.nextAppOpenNetwork for the latest load attempt; "0" means
     * none.
     */
    public static String adUnitKey = "0";
    /**
     * Non-null means a loaded ad is waiting; it is cleared once showing ends or fails, which lets
     * loadAppOpenAd request the next one.
     */
    public static AppOpenAd appOpenAd;
    public static String requestState = "0";
    public static boolean isLoading;
    /**
     * Set just before show and cleared on dismissal or failure; while true, a foreground event
     * does nothing.
     */
    public static boolean isAdShowing;
    /**
     * While true, later activity starts do not replace currentActivity, and that activity is
     * finished when showing ends or is skipped.
     */
    public static boolean finishActivityOnDismiss;
    public static Activity currentActivity;
    public static Dialog progressDialog;

    /**
     * Creating an instance registers it with both the application and the process lifecycle, so
     * each instance receives every callback.
     */
    public AdsAppOpenClass(MyApplicationClass myApplicationClass){
        myApplicationClass.registerActivityLifecycleCallbacks(this);
        // Observes the whole process lifecycle to react when the app comes to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns "0" when the config is missing or ads are disabled, when adFormat is "0" (without
     * asking the resolver), or when the resolver gives null or "0"; otherwise the unit id.
     */
    public static String resolveAdUnitId(String adFormat) {
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().adEnabled != null && !AdsConfigManager.getConfig().adEnabled.equals("0")) {
            if (adFormat.equals("0")) {
                return "0";
            }
            String unitId = AdUnitResolver.appOpenUnitId(adFormat);
            return (unitId == null || unitId.equals("0")) ? "0" : unitId;
        }
        return "0";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (finishActivityOnDismiss) {
            return;
        }
        currentActivity = activity;
    }


    public static void showProgressDialog() {
        // currentActivity must be non-null. The dialog is only built here, not shown; its window
        // is MATCH_PARENT in both directions.
        Dialog dialog = new Dialog(currentActivity);
        progressDialog = dialog;
        dialog.setContentView(R.layout.appopen_progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public static void loadAppOpenAd() {
        if (isLoading || appOpenAd != null) {
            return;
        }
        // A new network key is drawn on each attempt that passes the first check, even when it
        // resolves to "0" and no request is made.
        adUnitKey = AdUnitResolver.nextAppOpenNetwork();
        String adUnitId = resolveAdUnitId(adUnitKey);
        if (adUnitId.equals("0")) {
            return;
        }
        requestState = "1";
        // Both flags are set before the request, so a call made while it runs stops at the first
        // check; currentActivity is passed as the context.
        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(currentActivity, adUnitId, adRequest, 1, new AppOpenAdLoadCallback());
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The process lifecycle sends ON_START when the app's first activity starts after all had
        // stopped, not on every screen change.
        if (event == Lifecycle.Event.ON_START) {
            // Nothing happens on foreground while the splash still exists, so the splash flow is
            // not interrupted. A process started on another screen has no splash instance.
            if (SplashActivity.instance != null && !SplashActivity.instance.isDestroyed()) {
                return;
            }
            if (isAdShowing) {
                return;
            } else if (appOpenAd == null) {
                loadAppOpenAd();
                return;
            } else {
                // A fresh progress dialog is built on currentActivity and shown before the ad so
                // it covers the screen until the ad callbacks dismiss it.
                showProgressDialog();
                Dialog dialog = progressDialog;
                if (dialog != null && !dialog.isShowing()) {
                    progressDialog.show();
                }
                showAppOpenAd();
            }

        }
    }

    /**
     * Requires a cached ad. It is shown only while the process is at least STARTED; isAdShowing is
     * set before show so a repeated foreground event does nothing.
     */
    public static void showAppOpenAd() {
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) ) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Dialog dialog = progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Clearing appOpenAd before loadAppOpenAd lets the next load pass its first
                    // check, provided isLoading has been reset.
                    appOpenAd = null;
                    isAdShowing = false;
                    if (currentActivity != null && finishActivityOnDismiss) {
                        currentActivity.finish();
                        finishActivityOnDismiss = false;
                    }
                    loadAppOpenAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Dialog dialog = progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    appOpenAd = null;
                    isAdShowing = false;
                    if (currentActivity != null && finishActivityOnDismiss) {
                        currentActivity.finish();
                        finishActivityOnDismiss = false;
                    }
                    loadAppOpenAd();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            isAdShowing = true;
            appOpenAd.show(currentActivity);
            return;
        }
        // Reached when the process is no longer started: the dialog is closed and the pending
        // finish runs, but the cached ad is kept for the next foreground.
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        isAdShowing = false;
        if (currentActivity != null && finishActivityOnDismiss) {
            currentActivity.finish();
            finishActivityOnDismiss = false;
        }
    }
}
