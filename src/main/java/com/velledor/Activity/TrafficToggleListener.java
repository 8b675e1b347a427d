package com.velledor.Activity;

import android.view.View;

import androidx.activity.b0_2;

/**
 * Each click inverts b0_2.f; the view's checked state is not consulted.
 */
public final class TrafficToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (b0_2.f) {
            b0_2.f = false;
        } else {
            b0_2.f = true;
        }
    }
}
