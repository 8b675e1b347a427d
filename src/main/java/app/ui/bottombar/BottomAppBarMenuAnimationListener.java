package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {

  public final boolean animate;
  /**
   * An animator calls onAnimationEnd after onAnimationCancel too. This flag keeps a cancelled run
   * from touching the menu.
   */
  public boolean cancelled;
  public final ActionMenuView menuView;
  public final BottomAppBar bar;
  public final int menuIndex;

  public BottomAppBarMenuAnimationListener(
      BottomAppBar bar, ActionMenuView menuView, int menuIndex, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.menuIndex = menuIndex;
    this.animate = animate;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      // A nonzero bar.g0 is used once. It is reset to 0 before the menu is cleared and bar.k runs,
      // so a later end event cannot reapply it.
      int pendingMenuResId = bar.g0;
      boolean animateShowing = pendingMenuResId != 0;
      if (pendingMenuResId != 0) {
        bar.g0 = 0;
        bar.getMenu().clear();
        bar.k(pendingMenuResId);
      }

      // animateShowing is true only when a pending id was just applied.
      bar.B(menuView, menuIndex, animate, animateShowing);
    }
  }
}
