/*
 * Checks with Robolectric that the privacy screen is declared in the manifest and that its HTML
 * asset is packaged. It then checks that the screen's WebView is told to load that asset and that
 * tapping the back icon finishes the activity.
 */
package com.velledor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import com.madhuvan.mobile.number.locationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void showsBundledPolicyAndBackCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
        // the manifest declares the screen, and the asset ships in the app's package
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // Opening and closing the stream throws an IOException if the asset is absent, so a
        // missing file fails the test before the WebView is inspected.
        RuntimeEnvironment.getApplication().getAssets().open("privacy_policy.html").close();

        // setup() runs create, start and resume, so the load has already been requested when the
        // WebView is read.
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class, intent).setup();
        PrivacyActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the URL handed to the last load call without rendering it, so only
        // the requested address is checked.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.ivBack).performClick();
        // isFinishing() becomes true as soon as finish() is called, without the controller
        // destroying the activity.
        assertTrue(activity.isFinishing());
    }
}
