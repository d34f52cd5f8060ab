/*
 * A TimeInterpolator whose mode picks one of three curves, each mapping 0 to 0 and 1 to 1.
 * Equality and the hash depend on the mode alone.
 */
package easing;

import android.animation.TimeInterpolator;

/**
 * Accelerate (the default), decelerate or accelerate-decelerate easing.
 */
public final class EasingCurve implements TimeInterpolator {
    public static final int MODE_ACCELERATE = 0;
    public static final int MODE_DECELERATE = 1;
    public static final int MODE_ACCELERATE_DECELERATE = 2;
    private final int mode;

    public EasingCurve() {
        this(MODE_ACCELERATE);
    }

    public EasingCurve(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0.5, accelerate gives 0.25, decelerate gives 0.75, and accelerate-decelerate
        // gives cos(1.5π)/2 + 0.5 = 0.5. Any unknown mode falls through to accelerate.
        switch (mode) {
            case MODE_DECELERATE:
                return 1f - (1f - input) * (1f - input);
            case MODE_ACCELERATE_DECELERATE:
                return (float) (Math.cos((input + 1) * Math.PI) / 2.0 + 0.5);
            default:
                return input * input;
        }
    }

    /** Two curves are equal when they ease the same way. */
    @Override
    public boolean equals(Object o) {
        return o instanceof EasingCurve && ((EasingCurve) o).mode == mode;
    }

    /**
     * Agrees with equals, so curves of the same mode hash alike.
     */
    @Override
    public int hashCode() {
        return mode;
    }
}
