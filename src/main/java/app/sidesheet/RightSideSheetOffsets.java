package app.sidesheet;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Offsets for a right-anchored sheet. Fraction, halfway and margin math count down from sheet.o
 * instead of up from a negative minimum.
 */
public final class RightSideSheetOffsets extends SideSheetOffsets {
    public final SideSheetBehavior<? extends View> sheet;

    public RightSideSheetOffsets(final SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int getMaxOffset() {
        final SideSheetBehavior<? extends View> sideSheetBehavior = sheet;
        // Clamped at 0. For example, o 1080, n 300 and q 0 give 780.
        return Math.max(0, sideSheetBehavior.o - sideSheetBehavior.n - sideSheetBehavior.q);
    }

    @Override
    public final int getMinOffset() {
        return sheet.o;
    }

    @Override
    public final int getExpandedOffset() {
        final SideSheetBehavior<? extends View> sideSheetBehavior = sheet;
        return sideSheetBehavior.o;
    }

    @Override
    public final int getHiddenOffset() {
        // Same value as getMaxOffset, so changing that clamp also moves the hidden position.
        return getMaxOffset();
    }

    @Override
    public final <V extends View> int getChildOffset(final V view) {
        return view.getLeft() - sheet.q;
    }

    @Override
    public final int getParentOffset(@NonNull final CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int getMarginStart(final MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getMarginStartLayout(final MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final void setMarginStart(final MarginLayoutParams marginLayoutParams, final int n) {
        marginLayoutParams.rightMargin = n;
    }

    @Override
    public final int getSwipeDirection() {
        return 0;
    }

    @Override
    public final boolean isSwipingOut(final float n) {
        return n < 0.0f;
    }

    @Override
    public final float getFractionForOffset(final int n) {
        final float parentWidth = sheet.o;
        // Gives 1 at getMaxOffset and 0 at sheet.o. With o 1080 and max 780, offset 930 gives 0.5.
        // If max equals o, the float division yields NaN or Infinity.
        return (parentWidth - n)
                / (parentWidth - getMaxOffset());
    }

    @Override
    public final boolean isFlingDismissing(final float n, final float n2) {
        return Math.abs(n2) < Math.abs(n) && Math.abs(n) > 500;
    }

    @Override
    public final boolean isFlungPastThreshold(final View view, final float n) {
        final float right = view.getRight();
        return Math.abs(right + n * this.sheet.m) > 0.5f;
    }

    @Override
    public final void updateMarginForOffset(final MarginLayoutParams marginLayoutParams, final int n,
                                            final int n2) {
        final SideSheetBehavior<? extends View> sideSheetBehavior = sheet;
        if (n <= sideSheetBehavior.o) {
            // For example, o 1080 and offset 800 give a right margin of 280. Offsets beyond o
            // leave the margin unchanged.
            marginLayoutParams.rightMargin = sideSheetBehavior.o - n;
        }
    }

    @Override
    public final boolean isPastHalfway(final View view) {
        final int left = view.getLeft();
        final SideSheetBehavior<? extends View> sideSheetBehavior = sheet;
        // Integer midpoint between sheet.o and the max offset. For example, o 1080 and max 780
        // give 930.
        if (left > (sideSheetBehavior.o + getMaxOffset()) / 2) {
            return true;
        }
        return false;
    }
}
