package app.playback;

/**
 * Set when the user stops the app, so a music start still running gives up.
 */
public final class PlaybackState {
    public static volatile boolean stopRequested;
}
