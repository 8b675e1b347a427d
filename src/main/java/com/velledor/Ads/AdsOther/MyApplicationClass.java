/*
 * Creates an AdsAppOpenClass with this application when the process starts.
 */
package com.velledor.Ads.AdsOther;

import android.app.Application;

import com.velledor.Ads.AdsAllFormateClass.AppOpen.AdsAppOpenClass;

public class MyApplicationClass extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        new AdsAppOpenClass(this);
    }
}
