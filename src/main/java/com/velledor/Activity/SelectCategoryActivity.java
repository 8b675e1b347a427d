/*
 * Offers eight option icons that all lead to the same next step, which openNextScreen picks from
 * the ad config. If the config's lastOptionScreen is set and is not 7, the flow goes on to
 * StartActivity. Otherwise it jumps to MainViewActivity and may record that the option screens are
 * done. Back presses go to an ad call instead of finishing.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import base.BaseActivity;

public class SelectCategoryActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        AdsManager.showNativeAds(SelectCategoryActivity.this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SelectCategoryActivity.this);
            }
        });


        findViewById(R.id.ivNumber).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivNumInfo).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivPlace).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivBank).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivTraffic).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivSim).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivPersonal).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivSetting).setOnClickListener(v -> openNextScreen());
    }

    public final void openNextScreen() {
        // lastOptionScreen is checked for null before the comparison because it is a boxed value
        // and != 7 unboxes it, so a null would throw. A null config or a null field falls to the
        // else branch, the same as the value 7.
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().lastOptionScreen != null && AdsConfigManager.getConfig().lastOptionScreen != 7) {
            AdsManager.showInterstitialThenStart(SelectCategoryActivity.this, new Intent(this, StartActivity.class), false);
        } else {
            AdsManager.showInterstitialThenStart(SelectCategoryActivity.this, new Intent(this, MainViewActivity.class), false);
            // The "OptionScreen" flag is written only on the MainViewActivity branch and only when
            // saveOptionScreen is exactly 1. preferences and editor are inherited fields, and
            // apply writes to disk asynchronously.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().saveOptionScreen != null && AdsConfigManager.getConfig().saveOptionScreen == 1) {
                editor = preferences.edit();
                editor.putBoolean("OptionScreen", true);
                editor.apply();
            }
        }
    }
}
