package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.madhuvan.mobile.number.locationtracker.R;

import app.model.a1_2;

import l0.w_2;

import v4.b_2;

import y4.f_2;
import y4.i_2;
import y4.m_2;

/**
 * Manages the layered background of a MaterialButton depending on its attributes and the Android
 * version.
 */
public final class MaterialButtonHelper {

  public static final boolean USE_INSET_LAYERS = true;
  /**
   * True on API 22 and lower. There a shape change rebuilds the whole background instead of
   * updating the existing layers in place.
   */
  public static final boolean IS_LEGACY_API = Build.VERSION.SDK_INT <= 22;

  public final MaterialButton button;

  public i_2 shapeAppearance;

  public int cornerRadius;
  public int strokeWidth;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;

  public ColorStateList strokeColor;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode tintMode;

  public int textAlpha;

  public ColorStateList rippleColor;
  public Drawable rippleMask;
  public LayerDrawable layerDrawable;
  public boolean isCheckable;

  // True to use surface color for the front Drawable inside the MaterialButton instead of the
  // default transparent color.
  public boolean useSurfaceColor = false;
  public boolean skipLayout = false;

  public boolean isSuppressed = false;
  public boolean isEnabledFlag = true;

  public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * Returns null until a layer drawable with more than one layer exists. With three or more layers
   * the third is returned, otherwise the second.
   */
  public m_2 getFrontLayer() {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      return layerDrawable.getNumberOfLayers() > 2
          ? (m_2) layerDrawable.getDrawable(2)
              : (m_2) layerDrawable.getDrawable(1);
    }
    return null;
  }

  /**
   * Gets the stroked background layer of the {@link MaterialButton}, or the surface layer in front
   * of it when {@code forRippleDrawable} is true.
   */
  public f_2 getBackgroundDrawable(boolean forRippleDrawable) {
    // Layer 0 of the inner LayerDrawable is the front drawable and layer 1 the stroked background,
    // matching the array order built in updateBackground. Reordering that array breaks every
    // caller of this method.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0
        ? USE_INSET_LAYERS
        ? (f_2)
        ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
        .getDrawable(forRippleDrawable ? 0 : 1)
        : (f_2) layerDrawable.getDrawable(forRippleDrawable ? 0 : 1)
        : null;
  }

  public void updateShapeAppearance(i_2 newShapeAppearance) {
    shapeAppearance = newShapeAppearance;

    if ((IS_LEGACY_API && !skipLayout)) {
      // Paddings are captured before the background is rebuilt and passed back afterwards, so the
      // rebuild leaves the button's padding as it was.
      int paddingStart = w_2.e_2.f(button);
      int paddingTop = button.getPaddingTop();
      int paddingEnd = w_2.e_2.e(button);
      int paddingBottom = button.getPaddingBottom();

      updateBackground();

      w_2.e_2.k(
              button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      // Each getter returns null while no background has been built yet.
      if (getBackgroundDrawable(false) != null) {
        getBackgroundDrawable(false).setShapeAppearanceModel(newShapeAppearance);
      }
      if (getBackgroundDrawable(true) != null) {
        getBackgroundDrawable(true).setShapeAppearanceModel(newShapeAppearance);
      }
      if (getFrontLayer() != null) {
        getFrontLayer().setShapeAppearanceModel(newShapeAppearance);
      }
    }
  }

  /**
   * Padding moves by the same amount the inset changes, so the content keeps its place relative to
   * the inset edge.
   */
  public void updateInsets(
      int newInsetTop,
      int newInsetBottom) {
    int paddingStart = w_2.e_2.f(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = w_2.e_2.e(button);
    int paddingBottom = button.getPaddingBottom();

    int top = insetTop;
    int bottom = insetBottom;
    insetTop = newInsetTop;
    insetBottom = newInsetBottom;

    if (!skipLayout) {
      updateBackground();
    }

    // Example: top padding 20, old insetTop 4 and new insetTop 10 give 20 + 10 - 4 = 26.
    w_2.e_2.k(
            button,
            paddingStart,
            paddingTop + newInsetTop - top,
            paddingEnd,
            paddingBottom + newInsetBottom - bottom);
  }

  public void updateBackground() {
    // Builds fresh layers on every call. Nothing from the previous background is reused.
    f_2 backgroundDrawable = new f_2(shapeAppearance);
    backgroundDrawable.i(button.getContext());

    e0.a_2.b_2.h(backgroundDrawable, backgroundTint);

    if (tintMode != null) {
      e0.a_2.b_2.i(backgroundDrawable, tintMode);
    }

    // Stroke width and stroke color of the background layer.
    backgroundDrawable.c.k = strokeWidth;
    backgroundDrawable.invalidateSelf();
    f_2.b_2 backgroundState = backgroundDrawable.c;
    // The stroke color is swapped only when the reference differs, and the state refresh then
    // applies it.
    if (backgroundState.d != strokeColor) {
      backgroundState.d = strokeColor;
      backgroundDrawable.onStateChange(backgroundDrawable.getState());
    }

    f_2 frontDrawable = new f_2(shapeAppearance);
    frontDrawable.setTint(Color.TRANSPARENT);
    // The front layer is filled transparent, so only its stroke shows. Without useSurfaceColor
    // that stroke is transparent too.
    int surfaceColor =
        useSurfaceColor
            ? a1_2.g(R.attr.colorSurface, button)
            : Color.TRANSPARENT;

    // The front layer is stroked with the surface color.
    frontDrawable.c.k = strokeWidth;
    frontDrawable.invalidateSelf();
    ColorStateList surfaceColorStateList = ColorStateList.valueOf(surfaceColor);
    f_2.b_2 frontState = frontDrawable.c;
    if (frontState.d != surfaceColorStateList) {
      frontState.d = surfaceColorStateList;
      frontDrawable.onStateChange(frontDrawable.getState());
    }

    Drawable rippleDrawable;

    if (USE_INSET_LAYERS) {
      rippleMask = new f_2(shapeAppearance);
      // -1 is opaque white. A RippleDrawable mask limits the ripple by its alpha, so only the
      // mask's shape matters.
      e0.a_2.b_2.g(rippleMask,
              -1);
      ColorStateList rippleColorStateList = b_2.a(rippleColor);
      // The ripple wraps an inset copy of both layers, so getBackgroundDrawable must unwrap the
      // InsetDrawable to reach them.
      layerDrawable =
          new RippleDrawable(
              rippleColorStateList,
              new InsetDrawable(
                  new LayerDrawable(new Drawable[] {frontDrawable, backgroundDrawable}),
                  insetLeft,
                  insetTop,
                  insetRight,
                  insetBottom),
              rippleMask);

      rippleDrawable = layerDrawable;
    } else {
      // Without a RippleDrawable, a tinted mask layer is drawn on top of the other layers.
      rippleMask =
          new v4.a_2(new v4.a_2.a_3(new f_2(shapeAppearance)));

      e0.a_2.b_2.h(rippleMask,
              b_2.a(rippleColor));

      layerDrawable =
          new LayerDrawable(new Drawable[] {frontDrawable, backgroundDrawable, rippleMask});

      rippleDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    button.setInternalBackground(rippleDrawable);
    // Read back from the new layer drawable. Applying the button's drawable state makes the fresh
    // layers match its current pressed or enabled state.
    f_2 materialShapeDrawable = getBackgroundDrawable(false);

    if (materialShapeDrawable != null) {
      materialShapeDrawable.j(textAlpha);
      materialShapeDrawable.setState(button.getDrawableState());
    }
  }

  /**
   * Updates the existing layers in place and does nothing before updateBackground has run. The
   * front layer is touched only when the background layer exists.
   */
  public void updateTintColors() {
    f_2 backgroundDrawable = getBackgroundDrawable(false);
    f_2 frontDrawable = getBackgroundDrawable(true);
    if (backgroundDrawable != null) {
      backgroundDrawable.c.k = strokeWidth;
      backgroundDrawable.invalidateSelf();
      f_2.b_2 backgroundState = backgroundDrawable.c;
      if (backgroundState.d != strokeColor) {
        backgroundState.d = strokeColor;
        backgroundDrawable.onStateChange(backgroundDrawable.getState());
      }
      if (frontDrawable != null) {
        int surfaceColor =
            useSurfaceColor
                ? a1_2.g(R.attr.colorSurface, button)
                : Color.TRANSPARENT;
        frontDrawable.c.k = strokeWidth;
        frontDrawable.invalidateSelf();
        ColorStateList surfaceColorStateList = ColorStateList.valueOf(surfaceColor);
        f_2.b_2 frontState = frontDrawable.c;
        if (frontState.d != surfaceColorStateList) {
          frontState.d = surfaceColorStateList;
          frontDrawable.onStateChange(frontDrawable.getState());
        }
      }
    }
  }

}
