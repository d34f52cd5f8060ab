package app.motion;

import android.animation.TimeInterpolator;

import easing.EasingCurve;

/**
 * One property's timing. Two timings are equal when their numbers and their kind of easing are
 * (an EasingCurve's mode, else the interpolator's class), so MotionSpec can compare specs by their timings.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MotionTiming)) {
            return false;
        }
        MotionTiming that = (MotionTiming) o;
        return delay == that.delay && duration == that.duration && repeatCount == that.repeatCount
                && repeatMode == that.repeatMode && (interpolator instanceof EasingCurve ? interpolator.equals(that.interpolator)
                : interpolator.getClass() == that.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        return (int) (31 * (31 * delay + duration) + repeatCount * 7 + repeatMode) + (interpolator instanceof EasingCurve
                ? interpolator.hashCode() : interpolator.getClass().hashCode());
    }
}
