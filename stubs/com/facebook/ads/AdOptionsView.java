// Stand-in for the Meta Audience Network SDK (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The ad-choices mark: a small plain square. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setMinimumWidth((int) (16 * context.getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (16 * context.getResources().getDisplayMetrics().density));
    }
}
