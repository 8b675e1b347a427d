package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Deferred settle of the sheet into targetState.
 */
public final class SideSheetSettleRunnable implements Runnable {
    public final SideSheetBehavior sheet;

    public final int targetState;

    public SideSheetSettleRunnable(final SideSheetBehavior sheet, final int targetState) {
        this.sheet = sheet;
        this.targetState = targetState;
    }

    @Override
    public final void run() {
        final View view = (View)sheet.r.get();
        // Does nothing when sheet.r yields no view by the time this runs.
        if (view != null) {
            sheet.z(this.targetState, view, false);
        }
    }
}
