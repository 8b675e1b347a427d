/*
 * Video lifecycle callbacks attached by populateNativeAdView; onVideoEnd only calls the base
 * class.
 */
package app.ads6;

import com.google.android.gms.ads.VideoController;

public final class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
