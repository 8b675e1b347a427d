/*
 * Screen that shows six map style tiles, all of which lead to the same next step, so the tapped
 * tile is not recorded. The next screen depends on the remote ad config's screenType, and an
 * interstitial ad is shown on the way. Back, whether from the system or the ivBack icon, goes
 * through the dispatcher to a callback that shows an interstitial ad.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import base.BaseActivity;

public class SelectLocationActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        AdsManager.showNativeAds(this, 120, 1, false);
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Because this callback is enabled, it replaces the default finish on back. The ivBack
        // icon also reaches it, since the icon only forwards to the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SelectLocationActivity.this);
            }
        });
        findViewById(R.id.ivTerrain).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivTraffic).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivTransit).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivStreet).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivDark).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivDashboard).setOnClickListener(v -> openNextScreen());
    }

    public final void openNextScreen() {
        // A null config or null screenType counts as 6. For example, screenType 3 opens
        // SelectCategoryActivity, while 6 or a missing config opens MainViewActivity.
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().screenType != null && AdsConfigManager.getConfig().screenType != 6) {
            AdsManager.showInterstitialThenStart(this, new Intent(this, SelectCategoryActivity.class), false);
        } else {
            AdsManager.showInterstitialThenStart(this, new Intent(this, MainViewActivity.class), false);
            // The OptionScreen flag is written to the inherited preferences only on the
            // MainViewActivity path, and only when showOptionScreen is exactly 1.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().showOptionScreen != null && AdsConfigManager.getConfig().showOptionScreen == 1) {
                editor = preferences.edit();
                editor.putBoolean("OptionScreen", true);
                editor.apply();
            }
        }
    }
}
