/*
 * Offers four group icons that all call openNextScreen, which picks the next activity from the ad
 * config. When lastOptionScreen is set and is not 5, the flow continues to SelectLocationActivity.
 * Otherwise it goes to MainViewActivity and, if saveOptionScreen is 1, stores "OptionScreen" as
 * true. Back presses go to an ad call.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import base.BaseActivity;

public class SelectGroupActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
        AdsManager.showNativeAds(SelectGroupActivity.this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SelectGroupActivity.this);
            }
        });

        // Which icon is tapped is not recorded; all four lead to the same step.
        findViewById(R.id.ivSchool).setOnClickListener(v -> {
            openNextScreen();
        });
        findViewById(R.id.ivClg).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivOffice).setOnClickListener(v -> openNextScreen());
        findViewById(R.id.ivFamily).setOnClickListener(v -> openNextScreen());
    }

    public final void openNextScreen() {
        // The null checks guard the unboxing in != 5; a missing config or field takes the
        // MainViewActivity branch.
        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().lastOptionScreen != null && AdsConfigManager.getConfig().lastOptionScreen != 5) {
            AdsManager.showInterstitialThenStart(SelectGroupActivity.this, new Intent(this, SelectLocationActivity.class), false);
        } else {
            AdsManager.showInterstitialThenStart(SelectGroupActivity.this, new Intent(this, MainViewActivity.class), false);
            // The flag is saved only on this branch, through the inherited preferences and editor
            // fields.
            if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().saveOptionScreen != null && AdsConfigManager.getConfig().saveOptionScreen == 1) {
                editor = preferences.edit();
                editor.putBoolean("OptionScreen", true);
                editor.apply();
            }
        }
    }
}
