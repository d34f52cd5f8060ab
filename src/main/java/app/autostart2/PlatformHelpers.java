/*
 * Static pass-throughs to Android framework calls for notification channels, audio focus requests,
 * receiver registration and a few canvas or configuration setters. No state is kept. Each method
 * forwards its arguments unchanged, adding only fixed constants such as channel ids, importance
 * levels or flags.
 */
package app.autostart2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import com.google.android.gms.internal.ads.Sq;
import receiver.AppBroadcastReceiver;

public abstract class PlatformHelpers {
    public static NotificationChannel createOfflineChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, and the fixed id lets
        // getOfflineChannel find this channel again.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createMusicStartEndChannel(String str) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the channel id comes from the
        // caller, so several channels can share this name.
        return new NotificationChannel(str, "MusicStartEnd", 4);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Focus gain type 1 is AudioManager.AUDIOFOCUS_GAIN, which asks for focus for an unknown
        // length of time.
        return new AudioFocusRequest.Builder(1);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerAppReceiver(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts sent by other apps do not reach
        // this receiver.
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerAdReceiver(Context context, Sq sq, IntentFilter intentFilter) {
        // Same not-exported flag as the other registration helpers; only the receiver type
        // differs.
        context.registerReceiver(sq, intentFilter, 4);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setFocusListener(AudioFocusRequest.Builder builder, AudioFocusListener audioFocusListener, Handler handler) {
        // Focus change callbacks are delivered on the given handler's thread.
        builder.setOnAudioFocusChangeListener(audioFocusListener, handler);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The grant or failure code returned by the framework is discarded, so callers learn
        // nothing about the outcome.
        int unused = audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static void registerPrimaryReceiver(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerSecondaryReceiver(Context context, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }
}
