/*
 * Exposes a float animation property on ViewGroups that fades every current child together. It
 * remembers the last value in a view tag so get can read it back.
 */
package app.anim;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.madhuvan.mobile.number.locationtracker.R;

public final class ChildrenAlphaProperty extends Property {

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    // `childrenAlpha` property for ViewGroups
    // alpha will be applied to all children of the view
    public static final ChildrenAlphaProperty instance = new ChildrenAlphaProperty();

    @Override
    public Object get(final Object object) {
        final ViewGroup viewGroup = (ViewGroup) object;
        final Float value = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reports fully opaque, 1.
        return value != null ? value : 1f;
    }

    @Override
    public void set(final Object object, final Object value) {
        final ViewGroup viewGroup = (ViewGroup) object;
        // The unboxing cast requires a Float value. Only children present now receive the alpha;
        // views added later keep their own alpha until set runs again.
        final float alpha = (float) value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);
            child.setAlpha(alpha);
        }
    }
}
