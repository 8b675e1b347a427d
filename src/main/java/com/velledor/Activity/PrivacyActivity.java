/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView, with a back icon
 * that goes through the activity's back dispatcher.
 */
package com.velledor.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.madhuvan.mobile.number.locationtracker.R;

import base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Set up WebView for displaying the privacy policy
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
