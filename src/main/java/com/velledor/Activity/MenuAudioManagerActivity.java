/*
 * Lets the user choose the device's default ringtone, notification and alarm sounds. Each tile
 * opens the system ringtone picker preset with the current default and tagged with a request code.
 * onActivityResult maps that code back to the sound type and writes the picked URI as the new
 * default. Writing system defaults needs the write-settings grant, which MenuDeviceToolsActivity
 * checks before it opens this screen.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsManager;
import base.BaseActivity;

public class MenuAudioManagerActivity extends BaseActivity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any failure, including a null data Intent or a write the system refuses, is caught and
        // only printed, and the old default stays unchanged.
        try {
            Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // 1001 is ringtone, 1002 notification and 1003 alarm; these must match the codes
            // passed to startActivityForResult below. Unknown codes write nothing.
            switch (requestCode){
                case 1001:
                    // Silent is offered only in the ringtone picker; choosing it yields a null
                    // URI, which is written as the default.
                    RingtoneManager.setActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_RINGTONE, pickedUri);
                    break;

                case 1002:
                    RingtoneManager.setActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_NOTIFICATION, pickedUri);
                    break;

                case 1003:
                    RingtoneManager.setActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_ALARM, pickedUri);
                    break;

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_audio_manager);

        AdsConstantClass.showTrendingAppDialog(MenuAudioManagerActivity.this);

        AdsManager.showNativeAds(
                this,
                120,
                1,
                false
        );

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.llRingtone).setOnClickListener(v -> {
            // Passing the current default as EXISTING_URI makes the picker open with it
            // preselected.
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_RINGTONE);
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone");
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
            // Default is hidden here; the alarm and notification pickers leave both extras at the
            // picker's own settings.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
            startActivityForResult(intent, 1001);
        });
        findViewById(R.id.llAlarm).setOnClickListener(v -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Tone");
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_ALARM);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
            startActivityForResult(intent, 1003);
        });
        findViewById(R.id.llNotification).setOnClickListener(v -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Tone");
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(MenuAudioManagerActivity.this, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
            startActivityForResult(intent, 1002);
        });




        // Back shows an interstitial through AdsManager; this callback does not call finish
        // itself.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(MenuAudioManagerActivity.this);
            }
        });
    }
}
