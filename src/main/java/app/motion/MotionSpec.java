/*
 * Turns an animator resource into a lookup of animation data for each property. loadFromResource
 * inflates the resource and flattens it into a list of animators. It hands that list to
 * fromAnimators, which records each ObjectAnimator's value holders and a MotionTiming in two maps
 * keyed by the same property name. Any failure while loading or converting is logged and returns
 * null rather than throwing. Equality, hashing and the string form look only at the timings map.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
    /**
     * Keyed by property name, with one MotionTiming per property. When two animators target the
     * same property, the later one's timing wins.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap();
    /**
     * Uses the same keys as timings. Each value is the PropertyValuesHolder array read from the
     * animator.
     */
    public final SimpleArrayMap propertyValues = new SimpleArrayMap();

    public static MotionSpec loadFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // Only the set's direct children are used. A nested AnimatorSet child is not an
            // ObjectAnimator, so fromAnimators throws and the catch below turns that into null.
            if (animator instanceof AnimatorSet) {
                ArrayList<Animator> animatorList = ((AnimatorSet) animator).getChildAnimations();
                return fromAnimators(animatorList);
            } else if (animator != null) {
                ArrayList<Animator> animatorList = new ArrayList<>();
                animatorList.add(animator);
                return fromAnimators(animatorList);
            } else {
                return null;
            }
        } catch (Exception ex) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), ex);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
        // An empty list gives a spec whose two maps are both empty.
        MotionSpec spec = new MotionSpec();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            // The whole list is rejected at the first entry that is not an ObjectAnimator. Entries
            // already recorded are lost with the partly built spec.
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] valuesHolders = objectAnimator.getValues();
            // SimpleArrayMap.put replaces an existing entry, so a repeated property name keeps
            // only the later animator's values and timing.
            spec.propertyValues.put(propertyName, valuesHolders);
            String tag = objectAnimator.getPropertyName();
            long delay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            TimeInterpolator copiedInterpolator;
            // The three platform easing classes and a null interpolator are replaced by the shared
            // MotionUtils instances. Any other interpolator is stored as the same object.
            if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                copiedInterpolator = MotionUtils.ACCELERATE_DECELERATE_INTERPOLATOR;
            } else if (interpolator instanceof AccelerateInterpolator) {
                copiedInterpolator = MotionUtils.ACCELERATE_INTERPOLATOR;
            } else if (interpolator instanceof DecelerateInterpolator) {
                copiedInterpolator = MotionUtils.DECELERATE_INTERPOLATOR;
            } else {
                copiedInterpolator = interpolator;
            }
            MotionTiming timing = new MotionTiming();
            timing.repeatCount = 0;
            timing.repeatMode = ValueAnimator.RESTART;
            timing.delay = delay;
            timing.duration = duration;
            timing.interpolator = copiedInterpolator;
            // Overwrites the defaults set just above with the animator's own repeat settings.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            spec.timings.put(tag, timing);
        }
        return spec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }
        MotionSpec that = (MotionSpec) o;
        // Two specs are equal when their timings maps are equal, whatever their propertyValues
        // hold. hashCode uses the same map, so equal specs hash alike.
        return this.timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    @Override
    public String toString() {
        return "\n"
                + MotionSpec.class.getName()
                + '{'
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + this.timings
                + "}\n";
    }
}
