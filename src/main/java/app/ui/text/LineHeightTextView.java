/*
 * Applies a line height from Material text attributes to an AppCompat text view, both at inflation
 * and whenever a text appearance is set. The constructor first reads the view's own attributes and
 * falls back to its text appearance resource only when those give no height. Both paths go through
 * resolveLineHeight, which accepts a direct dimension or a theme attribute reference. Nothing is
 * applied when the theme's textAppearanceLineHeightEnabled resolves to false.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeOverlayWrapper;

import com.google.android.material.resources.MaterialAttributes;

import com.madhuvan.mobile.number.locationtracker.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(ThemeOverlayWrapper.wrapWithThemeOverlay(
                context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

        Context ctx = getContext();
        // The flag defaults to true when the theme does not define it.
        if (MaterialAttributes.resolveBoolean(
                ctx, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = ctx.getTheme();
            TypedArray a = theme.obtainStyledAttributes(
                    attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // Index 1 is tried first, then index 2. A result of -1 means neither gave a size.
            int lineHeightFromStyle = resolveLineHeight(ctx, a, 1, 2);
            a.recycle();

            if (lineHeightFromStyle == -1) {
                TypedArray styledLineHeightAttr = theme.obtainStyledAttributes(
                        attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // Index 0 is read as the text appearance resource id. A value of -1 means none was
                // given, so nothing is applied.
                int appearanceId = styledLineHeightAttr.getResourceId(0, -1);
                styledLineHeightAttr.recycle();
                if (appearanceId != -1) {
                    applyLineHeight(appearanceId, theme);
                }
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(
                context,
                R.attr.textAppearanceLineHeightEnabled,
                true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public static int resolveLineHeight(Context context, TypedArray attributes, int... indices) {
        int lineHeight = -1;
        // The loop stops at the first size of 0 or more. For example, if index 1 resolves to 24px,
        // index 2 is never read.
        for (int i = 0; i < indices.length && lineHeight < 0; i++) {
            int index = indices[i];
            TypedValue tv = new TypedValue();
            if (attributes.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                // It's an attribute reference, so go ahead and resolve it.
                TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
                lineHeight = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            } else {
                lineHeight = attributes.getDimensionPixelSize(index, -1);
            }
        }
        return lineHeight;
    }

    public void applyLineHeight(int appearanceResourceId, Resources.Theme theme) {

        // Try and retrieve the line height from the text appearance.
        TypedArray attributes = theme.obtainStyledAttributes(
                appearanceResourceId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveLineHeight(getContext(), attributes, 1, 2);
        attributes.recycle();

        // A height of 0 is still applied. Only a -1 from resolveLineHeight leaves the current line
        // height unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}
