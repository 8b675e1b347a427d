package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.anim.AnimUtils;

/**
 * Animates the sheet's start margin back to 0 over one ValueAnimator run.
 */
public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sheet;

    public final MarginLayoutParams params;

    public final int startValue;

    public final View view;

    public SideSheetAnimationListener(final SideSheetBehavior sheet,
                                      final MarginLayoutParams params, final int startValue, final View view) {
        this.sheet = sheet;
        this.params = params;
        this.startValue = startValue;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(@NonNull final ValueAnimator valueAnimator) {
        // Read on every frame, so the offsets helper current at that frame decides whether the
        // left or the right margin changes.
        final SideSheetOffsets sideSheetOffsets = sheet.c;
        final MarginLayoutParams params = this.params;
        final float animatedFraction = valueAnimator.getAnimatedFraction();
        final int startValue = this.startValue;
        // Moves the margin from startValue towards 0 as the animation runs.
        final int interpolateInt = AnimUtils.interpolateInt(animatedFraction, startValue, 0);

        sideSheetOffsets.setMarginStart(params, interpolateInt);
        // Changing the margin fields alone does not move the view. Each frame needs a layout pass
        // to show.
        this.view.requestLayout();
    }
}
