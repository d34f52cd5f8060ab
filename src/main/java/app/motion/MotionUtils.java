/*
 * Shared easing instances and linear-interpolation helpers; MotionSpec uses these interpolator
 * instances in place of the matching platform ones.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.EasingCurve;

public abstract class MotionUtils {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final EasingCurve ACCELERATE_DECELERATE_INTERPOLATOR = new EasingCurve(EasingCurve.MODE_ACCELERATE_DECELERATE);
    public static final EasingCurve ACCELERATE_INTERPOLATOR = new EasingCurve();
    public static final EasingCurve DECELERATE_INTERPOLATOR = new EasingCurve(EasingCurve.MODE_DECELERATE);

    static {
        // Created but not kept.
        new DecelerateInterpolator();
    }

    /**
     * Does not clamp the fraction. From 10 to 20, a fraction of 0.5 gives 15 and a fraction of 2
     * gives 30.
     */
    public static float lerp(
            float start,
            float end,
            float fraction) {
        return start + (fraction * (end - start));
    }

    public static float lerp(
            float start,
            float end,
            float startFraction,
            float endFraction,
            float fraction) {
        // Pins the result outside the window. With start 0, end 100 and a window of 0.2 to 0.6,
        // fraction 0.4 maps to 0.5 and gives 50. Equal window bounds never reach the division,
        // because every fraction passes one of the first two tests.
        if (fraction <= startFraction) {
            return start;
        } else if (fraction >= endFraction) {
            return end;
        } else {
            return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
        }
    }

    public static int lerp(int start, int end, float fraction) {
        // Rounds only the offset: from 0 to 5 at 0.5 gives round(2.5) = 3.
        return start + Math.round(fraction * (end - start));
    }
}
