package app.motion;

import android.animation.TimeInterpolator;

/**
 * One property's timing. Two timings are equal when their numbers and their kind of easing are,
 * so MotionSpec can compare specs by their timings.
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
                && repeatMode == that.repeatMode && interpolator.getClass() == that.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        return (int) (31 * (31 * delay + duration) + repeatCount * 7 + repeatMode) + interpolator.getClass().hashCode();
    }
}
