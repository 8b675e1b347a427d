// Stand-in for the AppLovin MAX SDK (not the real SDK).
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/** Banner or MREC: a plain grey box of the format's height. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, 50, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        this(adUnitId, format == MaxAdFormat.MREC ? 250 : 50, context);
    }

    private MaxAdView(String adUnitId, int heightDp, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The key and value are ignored in this stub, while the MAX SDK applies extra parameters to
     * its ad requests.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * Does nothing in this stub, while a MAX banner refreshes itself on a timer until this is
     * called.
     */
    public void stopAutoRefresh() {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Makes no request: one main-looper turn later the listener hears loaded, or no fill while
     * AppLovinSdk.noFill is set.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AppLovinSdk.noFill) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
            } else {
                listener.onAdLoaded(new MaxAd() { });
            }
        });
    }
}
