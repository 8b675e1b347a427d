/*
 * Welcome screen whose Next button chooses the following screen from the remote ad config's
 * screenType, showing an interstitial ad on either path. Back, whether from the system or the
 * ivBack icon, opens the exit dialog instead of finishing directly.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        AdsManager.showNativeAds(this, 120, 1, false);
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsConstantClass.showExitDialog(WelcomeActivity.this);
            }
        });
        findViewById(R.id.tvNext).setOnClickListener(v -> {
            // A missing config or screenType counts as 1. For example, null or 1 opens
            // MainViewActivity, while 2 opens Feature1Activity.
            if (AdsConfigManager.getConfig() == null || AdsConfigManager.getConfig().screenType == null || AdsConfigManager.getConfig().screenType == 1) {
                AdsManager.showInterstitialThenStart(this, new Intent(this, MainViewActivity.class), false);
                // OptionScreen is stored only on the MainViewActivity path, and only when
                // showOptionScreen equals 1.
                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().showOptionScreen != null && AdsConfigManager.getConfig().showOptionScreen == 1) {
                    editor = preferences.edit();
                    editor.putBoolean("OptionScreen", true);
                    editor.apply();
                }
            } else {
                AdsManager.showInterstitialThenStart(this, new Intent(this, Feature1Activity.class), false);
            }
        });
    }
}
