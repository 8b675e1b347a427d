// Stand-in for the Google Mobile Ads SDK (not the real SDK).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    public AdError getCause() {
        return null;
    }
}
