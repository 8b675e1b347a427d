/*
 * Second feature screen with two tiles, live location and number tracker, which both lead through
 * openNextScreen to the same destination. Back presses, from the arrow or the system, reach a
 * dispatcher callback that only shows an interstitial.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;

import base.BaseActivity;

public class Feature2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature2);
        AdsManager.showNativeAds(this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        findViewById(R.id.ivLiveLocation).setOnClickListener(view -> {
            openNextScreen();
        });
        findViewById(R.id.ivNumberTracker).setOnClickListener(view -> {
            openNextScreen();
        });

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(Feature2Activity.this);
            }
        });
    }

    /**
     * Picks the next screen from the ads config. A nextScreenFlag that is present and not 3 leads
     * to SelectGenderActivity; a missing config, a missing flag or the value 3 skips to
     * MainViewActivity. For example, flag 1 opens gender selection and flag 3 opens the main view.
     */
    public void openNextScreen() {
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().nextScreenFlag != null && AdsConfigManager.getConfig().nextScreenFlag != 3) {
            AdsManager.showInterstitialThenStart(Feature2Activity.this, new Intent(Feature2Activity.this, SelectGenderActivity.class), false);
        } else {
            AdsManager.showInterstitialThenStart(Feature2Activity.this, new Intent(Feature2Activity.this, MainViewActivity.class), false);
            // Remember that the option screen has been passed
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().optionScreenFlag != null && AdsConfigManager.getConfig().optionScreenFlag == 1) {
                // Reached only on the main-view path, and only when optionScreenFlag equals 1;
                // apply writes the preference asynchronously.
                editor = sharedPreferences.edit();
                editor.putBoolean("OptionScreen", true);
                editor.apply();
            }
        }
    }
}
