// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.nativead.NativeAd;

/** The filled native ad the stand-in AdLoader answers with: plain texts and a plain colour icon. */
class StandInNativeAd extends NativeAd {
    private final String adUnitId;
    private final VideoController videoController = new VideoController();

    StandInNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getHeadline() {
        return "Stand-in ad";
    }

    @Override
    public String getBody() {
        return "Stand-in ad for unit " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    @Override
    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.LTGRAY);
            }
        };
    }

    @Override
    public MediaContent getMediaContent() {
        return () -> videoController;
    }
}
