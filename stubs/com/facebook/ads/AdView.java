// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Banner: a plain grey box of the requested height. */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Fetches nothing, unlike Audience Network: AudienceNetworkAds.answerLoad reports loaded, or
     * no fill while noFill is set.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.answerLoad(this, ((AdViewLoadConfigBuilder) config).listener);
    }

    public interface AdViewLoadConfig {
    }

    public static class AdViewLoadConfigBuilder implements AdViewLoadConfig {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
