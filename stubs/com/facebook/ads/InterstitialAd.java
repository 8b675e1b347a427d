// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context and placement id are ignored in this stub.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * Requests nothing: after one main-looper turn the ad counts as loaded unless
     * AudienceNetworkAds.noFill is set.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = ((InterstitialAdLoadConfigBuilder) config).listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !AudienceNetworkAds.noFill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports displayed, then dismissed, on the main looper. */
    public boolean show() {
        // No screen appears in this stub: displayed, impression and dismissed arrive back to back,
        // with no user action needed to close it.
        if (!loaded) {
            return false;
        }
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public interface InterstitialLoadAdConfig {
    }

    public static class InterstitialAdLoadConfigBuilder implements InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
