/*
 * Start screen whose Next button opens MainViewActivity after an interstitial ad, with share, rate
 * and privacy links beside it. System back and the ivBack icon both reach the dispatcher callback,
 * which shows an interstitial instead of finishing. When the ad config has showOptionScreen set to
 * 1, Next also stores the OptionScreen preference flag.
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

public class StartActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AdsManager.showNativeAds(this, 120, 1, false);
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(StartActivity.this);
            }
        });
        findViewById(R.id.tvNext).setOnClickListener(v -> {
            AdsManager.showInterstitialThenStart(this, new Intent(this, MainViewActivity.class), false);
            // The flag is written right after the interstitial call returns. A null config or a
            // null showOptionScreen leaves the preference untouched.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().showOptionScreen != null && AdsConfigManager.getConfig().showOptionScreen == 1) {
                editor = preferences.edit();
                editor.putBoolean("OptionScreen", true);
                editor.apply();
            }
        });
        // Shares a Play Store link built from this app's package name through a chooser. Any
        // exception while building or starting it is dropped, so the tap then has no visible
        // effect.
        findViewById(R.id.ivShare).setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Hey, Try this amazing app, Download this app at: \n\nhttps://play.google.com/store/apps/details?id="
                                + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception ignored) {
            }
        });

        findViewById(R.id.ivRate).setOnClickListener(v -> AdsConstantClass.showRedirectDialog(StartActivity.this));
        findViewById(R.id.ivPrivacy).setOnClickListener(v -> startActivity(new Intent(StartActivity.this, PrivacyActivity.class)));
    }
}
