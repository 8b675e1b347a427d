package app.ui.bottombar;

import shape.ShapeEdge;

/**
 * Holds the top-edge measurements as mutable public floats, so any holder of a reference can
 * change them.
 */
public final class BottomAppBarTopEdgeState extends ShapeEdge implements Cloneable {
  public float fabMargin;
  public float cradleHorizontalOffset;
  public float cradleVerticalOffset;
  public float cornerRadius;
}
