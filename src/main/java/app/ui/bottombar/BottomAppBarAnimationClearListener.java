package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationClearListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BottomAppBarAnimationClearListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  /**
   * Clears bar.V when the animation ends. An animator also calls onAnimationEnd after a cancel, so
   * bar.V is cleared either way.
   */
  @Override
  public void onAnimationEnd(Animator animation) {
    bar.V = null;
  }
}
