// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

/** A filled native ad carries plain texts that name its placement. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.answerLoad(this, ((NativeAdLoadConfigBuilder) config).listener);
    }

    /**
     * Does nothing in this stub.
     */
    public void unregisterView() {
    }

    /**
     * These values are fixed in this stub, while Audience Network returns the texts served with
     * the ad, and a call to action may be absent.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdBodyText() {
        return "Stand-in ad for placement " + placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public enum MediaCacheFlag {
        ALL
    }

    public interface NativeLoadAdConfig {
    }

    public static class NativeAdLoadConfigBuilder implements NativeLoadAdConfig {
        private NativeAdListener listener;

        /**
         * The flag is ignored in this stub.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
