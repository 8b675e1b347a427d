/*
 * Holds shared interpolator instances and two numeric interpolation helpers for animations.
 */
package app.anim;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator argbCurve = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator cubicCurve = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator springCurve = new LinearOutSlowInInterpolator();

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    @SuppressWarnings("SameParameterValue")
    public static int interpolateInt(final float fraction, final int startValue, final int endValue) {
        // Only the scaled difference is rounded, not the sum: fraction 0.5 from 10 to 21 gives 10
        // + round(5.5) = 16. Fractions outside 0 to 1 extrapolate past the ends.
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    // Maps fraction from [x1, x2] onto [min, max], clamped at both ends.
    public static float interpolateClamped(float min, float max, float x1, float x2, float fraction) {
        // These early returns also cover x1 == x2, so the division below never divides by zero.
        // For example, min 0, max 10, x1 0.2, x2 0.6 and fraction 0.4 give normalized 0.5 and a
        // result of 5.
        if (fraction <= x1) return min;
        if (fraction >= x2) return max;

        float normalizedFraction = (fraction - x1) / (x2 - x1);
        return (max - min) * normalizedFraction + min;
    }
}
