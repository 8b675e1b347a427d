/*
 * Video lifecycle callback whose end event only calls the base class.
 */
package app.ads.loader;

import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
