/*
 * Intro screen whose next button asks the ads config where to go and starts that screen behind an
 * interstitial. A config whose nextScreenFlag is set and is not 2 leads to Feature2Activity. Every
 * other case, including a missing config or flag, goes straight to MainViewActivity.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;

import base.BaseActivity;

public class Feature1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature1);
        AdsManager.showNativeAds(this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.tvNext).setOnClickListener(view -> {
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().nextScreenFlag != null && AdsConfigManager.getConfig().nextScreenFlag != 2) {
                AdsManager.showInterstitialThenStart(Feature1Activity.this, new Intent(Feature1Activity.this, Feature2Activity.class), false);
            } else {
                AdsManager.showInterstitialThenStart(Feature1Activity.this, new Intent(Feature1Activity.this, MainViewActivity.class), false);
                // Remember that the option screen has been passed
                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().optionScreenFlag != null && AdsConfigManager.getConfig().optionScreenFlag == 1) {
                    // OptionScreen is stored only on the main-view path and only when
                    // optionScreenFlag is 1. For example, nextScreenFlag 2 with optionScreenFlag 1
                    // saves it, while nextScreenFlag 1 never does.
                    editor = sharedPreferences.edit();
                    editor.putBoolean("OptionScreen", true);
                    editor.apply();
                }
            }
        });
    }

    /**
     * Both the system back key and the ivBack button land here, and only the interstitial call
     * runs, with no call to the superclass.
     */
    @Override
    public void onBackPressed() {
        AdsManager.showInterstitialAd(Feature1Activity.this);
    }
}
