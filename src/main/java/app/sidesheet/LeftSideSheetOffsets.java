package app.sidesheet;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Offsets for a sheet anchored on the left edge. RightSideSheetOffsets mirrors each method.
 */
public final class LeftSideSheetOffsets extends SideSheetOffsets {
    public final SideSheetBehavior<? extends View> sheet;

    public LeftSideSheetOffsets(final SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    @Override
    public final int getMaxOffset() {
        // Clamped so the maximum offset is never negative.
        return Math.max(0, sheet.p + sheet.q);
    }

    @Override
    public final int getMinOffset() {
        final SideSheetBehavior<? extends View> sideSheetBehavior = sheet;
        return -sideSheetBehavior.n - sideSheetBehavior.q;
    }

    @Override
    public final int getExpandedOffset() {
        return sheet.q;
    }

    @Override
    public final int getHiddenOffset() {
        return -sheet.n;
    }

    @Override
    public final <V extends View> int getChildOffset(final V view) {
        return view.getRight() + sheet.q;
    }

    @Override
    public final int getParentOffset(@NonNull final CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final int getMarginStart(final MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getMarginStartLayout(final MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final void setMarginStart(final MarginLayoutParams marginLayoutParams, final int n) {
        marginLayoutParams.leftMargin = n;
    }

    @Override
    public final int getSwipeDirection() {
        return 1;
    }

    @Override
    public final boolean isSwipingOut(final float n) {
        return n > 0.0f;
    }

    @Override
    public final float getFractionForOffset(final int n) {
        final float minOffset = getMinOffset();
        // Float division maps the minimum to 0 and the maximum to 1. For example, min -300, max 0
        // and offset -150 give 0.5. Equal bounds give NaN or Infinity, not an exception.
        return (n - minOffset) / (getMaxOffset() - minOffset);
    }

    @Override
    public final boolean isFlingDismissing(final float n, final float n2) {
        // True only when the first value's magnitude exceeds both the second's and 500.
        return Math.abs(n2) < Math.abs(n) && Math.abs(n) > 500;
    }

    @Override
    public final boolean isFlungPastThreshold(final View view, final float n) {
        final float left = view.getLeft();
        // Projects the left edge by n scaled with sheet.m. For example, left -10, n 100 and m 0.1
        // give 0, which is not past 0.5.
        return Math.abs(left + n * this.sheet.m) > 0.5f;
    }

    @Override
    public final void updateMarginForOffset(final MarginLayoutParams marginLayoutParams, final int n,
                                            final int n2) {
        if (n <= this.sheet.o) {
            marginLayoutParams.leftMargin = n2;
        }
    }

    @Override
    public final boolean isPastHalfway(final View view) {
        // Integer division: max 0 and min -300 give a threshold of 150.
        return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
    }
}
