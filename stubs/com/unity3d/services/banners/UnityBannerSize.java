// Stand-in for the Unity Ads SDK (not the real SDK).
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int height;

    public UnityBannerSize(int width, int height) {
        this.height = height;
    }
}
