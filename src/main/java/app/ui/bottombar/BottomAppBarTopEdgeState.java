/*
 * Holds four public float measurements on an EdgeTreatment and adds no drawing behaviour of its
 * own.
 */
package app.ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarTopEdgeState extends EdgeTreatment implements Cloneable {
  public float fabMargin;
  public float cradleHorizontalOffset;
  public float cradleVerticalOffset;
  public float cornerRadius;
}
