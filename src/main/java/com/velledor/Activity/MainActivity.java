/*
 * Shows the bundled privacy policy in a WebView and keeps the user on this screen until an agree
 * toggle is ticked. The Next button reads the ad configuration from AdsConfigManager and, through
 * AdsManager.showInterstitialThenStart, opens either WelcomeActivity or MainViewActivity. The
 * agreed field is the state shared between the toggle and the Next handler. Back presses go to the
 * exit dialog instead of closing the screen.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import base.BaseActivity;

public class MainActivity extends BaseActivity {
    public WebView webView;

    public ImageView agreeImage;

    /**
     * Starts false for each new instance, so the user must tick again whenever the screen is
     * created.
     */
    public boolean agreed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webPrivacy);
        agreeImage = findViewById(R.id.ivAgree);

        // Each tap flips agreed and swaps the icon to match, so the image reflects the current
        // state.
        agreeImage.setOnClickListener(v -> {
            if (!agreed){
                agreed = true;
                agreeImage.setImageResource(R.drawable.ic_select);
            }
            else {
                agreed = false;
                agreeImage.setImageResource(R.drawable.ic_normal);
            }
        });


        // Loaded from the app's assets folder, so the policy shows without network access.
        final String privacyUrl = "file:///android_asset/privacy_policy.html";
        webView.loadUrl(privacyUrl);

        findViewById(R.id.tvNext).setOnClickListener(v -> {
            if (agreed) {
                // startMode 2 or welcomeScreen 0 goes straight to MainViewActivity. Otherwise
                // startMode 1 shows WelcomeActivity only while the OptionScreen preference is
                // false and welcomeScreen is non-zero, and any other mode shows it whenever
                // welcomeScreen is non-zero. Example: startMode 2 with welcomeScreen 5 skips the
                // welcome screen, because this first test wins.
                if ((AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().startMode != null && AdsConfigManager.getConfig().startMode == 2) ||
                        (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().welcomeScreen != null && AdsConfigManager.getConfig().welcomeScreen == 0)) {
                    AdsManager.showInterstitialThenStart(
                            MainActivity.this,
                            new Intent(MainActivity.this, MainViewActivity.class),
                            true
                    );
                } else if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().startMode != null && AdsConfigManager.getConfig().startMode == 1) {
                    // OptionScreen is read from the sharedPreferences inherited from BaseActivity;
                    // once true, startMode 1 always goes to MainViewActivity.
                    if (!sharedPreferences.getBoolean("OptionScreen", false)) {

                        if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().welcomeScreen != null && AdsConfigManager.getConfig().welcomeScreen != 0) {


                            AdsManager.showInterstitialThenStart(
                                    MainActivity.this,
                                    new Intent(MainActivity.this, WelcomeActivity.class),
                                    true
                            );


                        }else {
                            AdsManager.showInterstitialThenStart(
                                    MainActivity.this,
                                    new Intent(MainActivity.this, MainViewActivity.class),
                                    true
                            );
                        }
                    } else {
                        AdsManager.showInterstitialThenStart(
                                MainActivity.this,
                                new Intent(MainActivity.this, MainViewActivity.class),
                                true
                        );
                    }
                } else {


                    // Reached for a null config or a startMode other than 1 or 2; a null config
                    // fails this test as well and lands on MainViewActivity.
                    if (AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().welcomeScreen != null && AdsConfigManager.getConfig().welcomeScreen != 0) {


                        AdsManager.showInterstitialThenStart(
                                MainActivity.this,
                                new Intent(MainActivity.this, WelcomeActivity.class),
                                true
                        );


                    }else {
                        AdsManager.showInterstitialThenStart(
                                MainActivity.this,
                                new Intent(MainActivity.this, MainViewActivity.class),
                                true
                        );
                    }

                }
            } else {
                Toast.makeText(this, "Please agree the privacy policy!!", Toast.LENGTH_SHORT).show();
            }
        });

        // An enabled callback replaces the default back behaviour, so back shows the exit dialog
        // rather than finishing this screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsConstantClass.showExitDialog(MainActivity.this);
            }
        });


    }
}
