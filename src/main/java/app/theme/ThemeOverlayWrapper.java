/*
 * Returns a context wrapped in the theme overlay named by the materialThemeOverlay attribute,
 * unless there is no overlay or the context already wraps that same overlay. When it wraps, an
 * android:theme or app theme given in the attributes is re-applied on top of the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.madhuvan.mobile.number.locationtracker.R;

public final class ThemeOverlayWrapper {
   public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
   public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

   public static Context wrapWithThemeOverlay(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
      TypedArray typedArray = context.obtainStyledAttributes(attributes, overlayAttrs, defStyleAttr, defStyleRes);
      // A value of 0 means no overlay was found, and the context is then returned unchanged.
      final int themeOverlayId = typedArray.getResourceId(0, 0);
      boolean wrapped = false;
      typedArray.recycle();

      if (context instanceof ContextThemeWrapper) {
         ContextThemeWrapper themeWrapper = (ContextThemeWrapper) context;
         // Stops the same overlay from being wrapped twice when this runs again on an already
         // wrapped context.
         if (themeWrapper.getThemeResId() == themeOverlayId) {
            wrapped = true;
         }
      }

      if (themeOverlayId != 0 && !wrapped) {
         ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);
         // Theme attributes are read from the original context, not the overlay
         TypedArray themeArray = context.obtainStyledAttributes(attributes, themeAttrs);
         // Indexes 0 and 1 follow the order of themeAttrs; if both are set, only android:theme is
         // applied, with force true so it overrides the overlay's values.
         int androidTheme = themeArray.getResourceId(0, 0);
         int appTheme = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         if (androidTheme != 0) {
            themedContext.getTheme().applyStyle(androidTheme, true);
         } else if (appTheme != 0) {
            themedContext.getTheme().applyStyle(appTheme, true);
         }
         return themedContext;
      }
      return context;
   }

}
