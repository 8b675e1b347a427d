package app.starticon;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.g0_2;
import androidx.appcompat.widget.i1_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.madhuvan.mobile.number.locationtracker.R;

import resourcesupport.ResourceSupport;
import textsupport.TextSupport;
import tintsupport.TintModeParser;
import viewsupport.MarginSupport;
import viewsupport.ViewSupport;

/**
 * Row holding the start icon and the prefix text. It starts GONE and is shown only while at least
 * one of the two children is visible; updateVisibility decides this.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final CheckableImageButton startIconView;
    public final g0_2 prefixView;
    public CharSequence prefixText;

    public final TextInputLayout textInputLayout;

    public int startIconSize;
    public ImageView.ScaleType scaleType;
    public boolean hidden;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public View.OnLongClickListener startIconLongClickListener;

    public StartIconLayout(TextInputLayout textInputLayout, i1_2 attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        // Stays hidden until updateVisibility runs at the end of the constructor, once both
        // children have their state.
        setVisibility(GONE);

        setOrientation(HORIZONTAL);
        // Wraps its own width and fills the parent's height, pinned to the start edge of a
        // FrameLayout parent.
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        WorkerWrapper.initIcon(startIconView);

        prefixView = new g0_2(getContext(), null);

        // Setup the start icon view using attributes
        if (ResourceSupport.isCompact(getContext())) {
            MarginSupport.setMargin((MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Drops the click listener, then the long-click listener and its field, so the icon always
        // ends construction with neither listener set.
        View.OnLongClickListener listener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        WorkerWrapper.updateClickable(startIconView, listener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        WorkerWrapper.updateClickable(startIconView, null);

        if (attributes.l(69)) {
            iconTintList =
                    ResourceSupport.getColorStateList(getContext(), attributes, 69);
        }
        if (attributes.l(70)) {
            iconTintMode =
                    TintModeParser.parseTintMode(
                            attributes.h(70, -1),
                            null);
        }
        if (attributes.l(66)) {
            setStartIconDrawable(attributes.e(66));
            if (attributes.l(65)) {
                CharSequence contentDescription = attributes.k(65);
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(attributes.a(64, true));
        }
        int startIconSize =
                attributes.d(
                        67,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // Negative sizes are rejected with IllegalArgumentException; zero is accepted.
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Minimum width and height change only when the size differs from the field. The field
        // starts at 0, so a size of 0 leaves the view's minimums as they were.
        if (startIconSize != this.startIconSize) {
            this.startIconSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }

        if (attributes.l(68)) {
            scaleType = WorkerWrapper.toScaleType(attributes.h(68, -1));
            startIconView.setScaleType(scaleType);
        }

        // Setup the prefix view using attributes
        prefixView.setVisibility(GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(
                new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewSupport.ModeSupport.setMode(prefixView, 1);

        TextSupport.setTextAppearance(prefixView, attributes.i(60, 0));
        if (attributes.l(61)) {
            prefixView.setTextColor(attributes.b(61));
        }
        CharSequence prefix = attributes.k(59);
        // A null or empty prefix is stored as null so updateVisibility treats it as absent, while
        // the view still gets the raw value.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixView.setText(prefix);
        // Add all the views
        updateVisibility();
        addView(startIconView);
        addView(prefixView);
    }

    /**
     * Own start padding, plus the icon's measured width and margin (only while the icon is
     * VISIBLE), plus the prefix's start padding. With padding 0, icon 48 and margin 4, and prefix
     * padding 0, the result is 52.
     */
    public final int getIconAreaWidth() {
        int iconAreaWidth = 0;
        final View startIconView = this.startIconView;
        if (startIconView.getVisibility() == View.VISIBLE) {
            iconAreaWidth =
                    startIconView.getMeasuredWidth()
                            + MarginSupport.getMargin(
                            (MarginLayoutParams) startIconView.getLayoutParams());
        }
        return ViewSupport.PaddingSupport.getStartPadding(this) + iconAreaWidth
                + ViewSupport.PaddingSupport.getStartPadding(prefixView);
    }

    /**
     * A non-null drawable gets the tint and makes the icon visible. Null hides the icon and clears
     * both listeners and the content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        CheckableImageButton startIconView = this.startIconView;
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            WorkerWrapper.applyIconTint(
                    textInputLayout,
                    startIconView,
                    iconTintList,
                    iconTintMode);
            setStartIconVisible(true);
            WorkerWrapper.refreshIconTint(
                    textInputLayout,
                    startIconView,
                    iconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener listener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            WorkerWrapper.updateClickable(startIconView, listener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            WorkerWrapper.updateClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Does nothing when the icon is already in the requested state, so padding and the
        // parent's update run only on a real change.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    // checks if the startIcon view is visible, then adds end padding to the prefix
    public final void updatePrefixPadding() {
        TextInputLayout parent = textInputLayout;
        // Returns early while parent.f_4 is null. Otherwise the first padding value is 0 while the
        // icon is visible and f_4's start padding while it is not. Top and bottom follow f_4's
        // compound padding.
        if (parent.f_4 == null) {
            return;
        }
        int endPadding = startIconView.getVisibility() == VISIBLE ? 0 :
                ViewSupport.PaddingSupport.getStartPadding(parent.f_4);
        ViewSupport.PaddingSupport.setPadding(
                prefixView,
                endPadding,
                parent.f_4.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.material_input_text_to_prefix_suffix_padding),
                parent.f_4.getCompoundPaddingBottom());
    }

    // checks the visibility of the  startIconView and the prefix
    public final void updateVisibility() {
        // The prefix shows only when its text is non-null and hidden is false.
        int prefixVisibility = prefixText == null || hidden ? GONE : VISIBLE;

        // True when neither the icon nor the prefix will be visible; the whole row then goes GONE.
        boolean oldVisiblity = !(startIconView.getVisibility() == VISIBLE
                || prefixVisibility == VISIBLE);

        setVisibility(oldVisiblity ? GONE : VISIBLE);
        prefixView.setVisibility(prefixVisibility);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is recomputed after every measure so it tracks later changes to icon visibility
        // or to f_4's padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }

}
