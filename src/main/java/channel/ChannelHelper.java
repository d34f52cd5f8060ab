package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelHelper {
    // NotiHigh's alerts use a high-importance channel, so they pop up.
    public static NotificationChannel create(String channelId) {
        return new NotificationChannel(channelId, "NotiHigh", NotificationManager.IMPORTANCE_HIGH);
    }
}
