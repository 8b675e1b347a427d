package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Moves the FAB to the bar's horizontal offset for the given position. */
public final class BottomAppBarFabCallback extends FloatingActionButton.a_2 {

  public final BottomAppBar bar;
  public final int position;

  public BottomAppBarFabCallback(BottomAppBar bar, int position) {
    this.bar = bar;
    this.position = position;
  }

  /**
   * The translation from bar.y(position) is applied before fab.k is called. The callback passed to
   * fab.k has an empty b().
   */
  @Override
  public void a(FloatingActionButton fab) {
    fab.setTranslationX(bar.y(position));
    fab.k(
        new FloatingActionButton.a_2() {
          @Override
          public void b() {
          }
        },
        true);
  }
}
