package com.velledor.Activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.activity.b0_2;

/**
 * Each click sets b0_2.f to the clicked checkbox's checked state.
 */
public final class TrafficToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        b0_2.f = ((CheckBox) view).isChecked();
    }
}
