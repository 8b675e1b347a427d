// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** Set only by tests: every load of this SDK then fails (no fill). */
    public static boolean noFill;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** Answers a banner or native load on the main looper: loaded, or no fill while noFill is set. */
    static void answerLoad(Ad ad, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onError(ad, new AdError("No fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        public void initialize() {
            initialized = true;
        }
    }
}
