/*
 * Static setters for an AudioFocusRequest.Builder.
 */
package compat;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

public final class AudioFocusBuilderHelper {
    public static void setAttributes(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        builder.setAudioAttributes(attributes);
    }

    /**
     * Once delayed gain is accepted, the builder needs a focus change listener, or build throws
     * IllegalStateException.
     */
    public static void setFocusOption(AudioFocusRequest.Builder builder) {
        builder.setAcceptsDelayedFocusGain(true);
    }
}
