package com.velledor.Activity;

import android.view.View;

import androidx.activity.b0_2;

/**
 * Each click inverts b0_2.g; the view's checked state is not consulted.
 */
public final class MyLocationToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (b0_2.g) {
            b0_2.g = false;
        } else {
            b0_2.g = true;
        }
    }
}
