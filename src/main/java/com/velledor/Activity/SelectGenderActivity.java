/*
 * Collects a name and a gender choice, then moves the user on once both are given. The two gender
 * icons act as a pair: tapping one shows it selected and the other unselected, and sets a flag.
 * Next validates the name first and the gender second. Then, as on the other option screens, the
 * config's lastOptionScreen decides between SelectGroupActivity and MainViewActivity, with the
 * "OptionScreen" preference saved on the second path when saveOptionScreen is 1.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import base.BaseActivity;

public class SelectGenderActivity extends BaseActivity {

    /**
     * Set by the icon taps and read only by the Next check; Next passes when either flag is true.
     */
    public boolean femaleSelected = false, maleSelected = false;
    public EditText etName;
    public ImageView ivMale, ivFemale;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);

        AdsManager.showNativeAds(SelectGenderActivity.this, 120, 1, false);

        etName = findViewById(R.id.etName);
        ivMale = findViewById(R.id.ivMale);
        ivFemale = findViewById(R.id.ivFemale);

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SelectGenderActivity.this);
            }
        });

        // A tap sets only its own flag and swaps both icons' images, so the pictures always show
        // the last tap.
        ivMale.setOnClickListener(v -> {
            maleSelected = true;
            ivMale.setImageResource(R.drawable.icc_male_sel);
            ivFemale.setImageResource(R.drawable.icc_ic_femali_un);
        });

        ivFemale.setOnClickListener(v -> {
            femaleSelected = true;
            ivFemale.setImageResource(R.drawable.icc_female_sel);
            ivMale.setImageResource(R.drawable.icc_ic_profile_un);
        });

        // Checks run in order, so with both the name and the gender missing, only the name error
        // is shown.
        findViewById(R.id.tvNext).setOnClickListener(v -> {
            // Trimming means a name of only spaces counts as empty and gets the field error.
            if (etName.getText().toString().trim().equals("")) {
                etName.setError("Please enter valid name");
            } else if (!maleSelected && !femaleSelected) {
                Toast.makeText(SelectGenderActivity.this, "Please select your gender !!", Toast.LENGTH_SHORT).show();
            } else {
                // The same null-safe test as the other option screens, with 4 as the value that
                // ends the flow early.
                if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().lastOptionScreen != null && AdsConfigManager.getConfig().lastOptionScreen != 4) {
                    AdsManager.showInterstitialThenStart(SelectGenderActivity.this, new Intent(this, SelectGroupActivity.class), false);
                } else {
                    AdsManager.showInterstitialThenStart(SelectGenderActivity.this, new Intent(this, MainViewActivity.class), false);
                    if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().saveOptionScreen != null && AdsConfigManager.getConfig().saveOptionScreen == 1) {
                        editor = preferences.edit();
                        editor.putBoolean("OptionScreen", true);
                        editor.apply();
                    }
                }
            }
        });
    }
}
