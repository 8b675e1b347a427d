package com.velledor.Activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.activity.SharedState;

/**
 * Each click sets SharedState.trafficEnabled to the clicked checkbox's checked state.
 */
public final class TrafficToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SharedState.trafficEnabled = ((CheckBox) view).isChecked();
    }
}
