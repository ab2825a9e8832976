/*
 * Maps an animation fraction to a value by linear interpolation across a table of evenly spaced
 * curve samples; subclasses supply the table through the constructor.
 */
package app.maps.animation;

import android.view.animation.Interpolator;

import math.MathUtils;

/* Interpolates linearly between evenly spaced samples of a curve. */
public abstract class LookupInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // A table of n samples covers 0 to 1 in n-1 equal gaps, so the table needs at least two
        // entries.
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float t) {
        if (t >= 1.0f) {
            return 1.0f;
        }
        if (t <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // This is the sample at or below t, clamped so uIndex+1 stays in range; with 5 samples and
        // t=0.6, 0.6*4=2.4 gives index 2.
        int uIndex = Math.min((int) (t * (values.length - 1)), values.length - 2);
        float step = this.step;
        float start = values[uIndex];
        // This is the fraction past sample uIndex, here (0.6-0.5)/0.25 = 0.4.
        return MathUtils.interpolate(values[uIndex + 1], start, (t - (uIndex * step)) / step, start);
    }
}
