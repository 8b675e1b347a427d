package app.anim;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator instance = new ArgbEvaluator();

    /**
     * This function returns the calculated in-between value for a color
     * interpolation between two values. The color channels are interpolated
     * in linear space, using a gamma of 2.2.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     */

    @Override
    public Object evaluate(final float fraction, final Object startValue, final Object endValue) {
        // Both values must be Integer ARGB colors; any other type fails this cast with
        // ClassCastException.
        final int startInt = (Integer) startValue;
        // Alpha stays as it is; only R, G and B are converted with the 2.2 gamma below.
        final float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        final int endInt = (Integer) endValue;
        final float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // The blend below works on these linear values. For example, a channel of 0.5 becomes
        // about 0.218 here.
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        final float a = (endA - startA) * fraction + startA;
        float r = (endR - startR) * fraction + startR;
        float g = (endG - startG) * fraction + startG;
        float b = (endB - startB) * fraction + startB;

        // Converts back to gamma-encoded values, so 0.218 returns to about 0.5.
        r = (float) Math.pow(r, 1 / 2.2);
        g = (float) Math.pow(g, 1 / 2.2);
        b = (float) Math.pow(b, 1 / 2.2);

        int color;
        // Channels stay within 0..255 while fraction is in [0, 1]. Shifting alpha into the top
        // byte can set the sign bit, as packed ARGB ints do.
        color = Math.round(a * 255) << 24;
        color |= Math.round(r * 255) << 16;
        color |= Math.round(g * 255) << 8;
        color |= Math.round(b * 255);

        return color;
    }
}
