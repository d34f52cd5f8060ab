/*
 * Checks three helpers on their own: MotionSpec built from animators or from an animator resource,
 * the MotionUtils lerp functions, and PriorityMapping between EventPriority and int values. No
 * activity is launched; the views exist only to give ObjectAnimator a target on the Robolectric
 * application.
 */
package com.jalsavio.automusicstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.motion.MotionSpec;
import app.motion.MotionTiming;
import app.motion.MotionUtils;
import app.priority.PriorityMapping;

import events.EventPriority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    @Test
    public void motionSpecKeepsEachPropertysTimingWithTheSharedEasings() {
        ObjectAnimator fade = ObjectAnimator.ofFloat(new View(RuntimeEnvironment.getApplication()), "alpha", 0f, 1f);
        fade.setStartDelay(20);
        fade.setDuration(300);
        fade.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator slide = ObjectAnimator.ofFloat(new View(RuntimeEnvironment.getApplication()), "translationX", 0f, 9f);
        slide.setInterpolator(new LinearInterpolator());
        List<Animator> animators = new ArrayList<>(List.of(fade, slide));
        // fromAnimators keys each timing by the animator's property name, so "alpha" and
        // "translationX" are looked up separately.
        MotionSpec spec = MotionSpec.fromAnimators(new ArrayList<>(animators));
        MotionTiming timing = (MotionTiming) spec.timings.get("alpha");
        assertEquals(20, timing.delay);
        assertEquals(300, timing.duration);
        // An AccelerateInterpolator is swapped for the shared MotionUtils instance, while the
        // LinearInterpolator is kept as the very same object.
        assertSame(MotionUtils.ACCELERATE_INTERPOLATOR, timing.interpolator);
        assertSame(slide.getInterpolator(), ((MotionTiming) spec.timings.get("translationX")).interpolator);
        // Specs built from equal animators are equal and hash alike; after fade's interpolator
        // changes, a new spec no longer equals the old one.
        assertEquals(spec, MotionSpec.fromAnimators(new ArrayList<>(animators)));
        assertEquals(spec.hashCode(), MotionSpec.fromAnimators(new ArrayList<>(animators)).hashCode());
        fade.setInterpolator(new DecelerateInterpolator());
        assertNotEquals(spec, MotionSpec.fromAnimators(new ArrayList<>(animators)));
        ArrayList<Animator> plain = new ArrayList<>(List.of(ValueAnimator.ofFloat(0f, 1f)));
        // A plain ValueAnimator has no property name to key a timing by, and fromAnimators rejects
        // it.
        assertThrows(IllegalArgumentException.class, () -> MotionSpec.fromAnimators(plain));
        // The platform fade_in animator yields one timing, while a string resource id gives null
        // instead of throwing.
        assertEquals(1, MotionSpec.loadFromResource(RuntimeEnvironment.getApplication(), android.R.animator.fade_in).timings.size());
        assertNull(MotionSpec.loadFromResource(RuntimeEnvironment.getApplication(), R.string.app_name));
    }

    @Test
    public void lerpExtrapolatesClampsAndRounds() {
        // The fraction is not clamped: 10 + 1.5 × (20 − 10) = 25.
        assertEquals(25f, MotionUtils.lerp(10f, 20f, 1.5f), 0f);
        // The five-argument form rescales the fraction over 0.2..0.6: 0.4 is halfway, giving 15;
        // 0.1 below the range clamps to 10 and 0.9 above it to 20.
        assertEquals(15f, MotionUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.4f), 0f);
        assertEquals(10f, MotionUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.1f), 0f);
        assertEquals(20f, MotionUtils.lerp(10f, 20f, 0.2f, 0.6f, 0.9f), 0f);
        // The int form rounds: 0 + 0.5 × 3 = 1.5 becomes 2.
        assertEquals(2, MotionUtils.lerp(0, 3, 0.5f));
    }

    @Test
    public void priorityMappingGoesBothWaysAndRefusesUnknownValues() {
        for (EventPriority priority : EventPriority.values()) {
            // Every priority must survive the round trip to an int and back as the same constant.
            assertSame(priority, PriorityMapping.toPriority(PriorityMapping.toValue(priority)));
        }
        // HIGHEST maps to 2 and 3 has no priority; null is refused with IllegalStateException
        // rather than IllegalArgumentException.
        assertEquals(2, PriorityMapping.toValue(EventPriority.HIGHEST));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.toPriority(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
