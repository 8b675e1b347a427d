/*
 * Menu of device shortcuts: three tiles open system settings screens directly, and the audio tile
 * leads to MenuAudioManagerActivity. That tile first needs the write-settings grant. Without it,
 * the system grant screen opens with request code 200, and onActivityResult goes on to the audio
 * screen only when that screen returns RESULT_OK.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsManager;
import base.BaseActivity;

public class MenuDeviceToolsActivity extends BaseActivity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both code 200 and RESULT_OK are required; any other result leaves the user on this menu
        // without rechecking canWrite.
        if (requestCode==200 && resultCode==RESULT_OK){
            AdsManager.showInterstitialThenStart(
                    MenuDeviceToolsActivity.this,
                    new Intent(MenuDeviceToolsActivity.this, MenuAudioManagerActivity.class),
                    false
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_device_tools);


        AdsManager.showNativeAds(
                this,
                120,
                1,
                false
        );

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.llDeviceInfo).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
            startActivity(intent);
        });

        findViewById(R.id.llDataUsage).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivity(intent);
        });


        findViewById(R.id.llAudioManager).setOnClickListener(v -> {

            // canWrite is checked on every tap, so once the grant is given the tile goes straight
            // to the audio screen.
            if (!Settings.System.canWrite(MenuDeviceToolsActivity.this)) {
                // The package URI opens the grant page for this app rather than the general list.
                Intent intentAudio = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intentAudio, 200);
            } else {
                AdsManager.showInterstitialThenStart(
                        MenuDeviceToolsActivity.this,
                        new Intent(MenuDeviceToolsActivity.this, MenuAudioManagerActivity.class),
                        false
                );
            }
        });

        findViewById(R.id.llSystemUsage).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            startActivity(intent);
        });



        // Back shows an interstitial through AdsManager instead of finishing directly.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(MenuDeviceToolsActivity.this);
            }
        });
    }
}
