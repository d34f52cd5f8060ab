/*
 * A started service that posts one auto-cancelling notification and always shows a toast, using
 * text chosen by the start intent's action. Tapping the notification opens MainActivity. On API 26
 * and above it registers the channel through ChannelHelper and then posts. Below 26 nothing is
 * posted, and only the toast appears. onBind returns null, so the service cannot be bound, and
 * START_NOT_STICKY keeps the system from recreating it after it is killed.
 */
package com.jalsavio.automusicstart.Notification;

import androidx.core.app.NotificationCompat;

import channel.ChannelHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;


public final class NotiHigh extends Service {
    /**
     * The same id names the channel registered at start and the builder's channel, so the two must
     * match.
     */
    public final String channelId = "F2SD6146";
    /**
     * Together with the tag "test", this id identifies the notification, so each new start
     * replaces the previous one instead of adding another.
     */
    public final int notificationId = 42539536;

    @Override
    public final IBinder onBind(Intent intent) {
        Log.d("tag", "onBind dddd");
        String NGPath = getFilesDir().getPath();
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("tag", "oncreate dddd");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("tag", "onDestroy dddd");
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        String text;
        Log.d("tag", "onStartCommand dddd");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);

        //26버전 이상을 위한 채널 설정
        int versionCode = Build.VERSION.SDK_INT;
        if (26 <= versionCode) {
            // This runs on every start. Registering an existing channel id again does not reset
            // the user's settings for that channel.
            NotificationChannel notificationChannel = ChannelHelper.create(channelId);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent myintent = new Intent(getApplicationContext(), MainActivity.class);
        // An explicit mutability flag is required for PendingIntents on recent Android versions.
        // Immutable means later senders cannot fill in the intent.
        PendingIntent pi = PendingIntent.getActivity(this, 0, myintent, PendingIntent.FLAG_IMMUTABLE);
        // The start intent may be null. A null intent, a missing action or an unknown action all
        // fall back to the default text.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "TIDAL":
                    text = getString(R.string.노티하이_03타이달);
                    break;
                case "TIMEERR_OFF":
                    text = getString(R.string.노티하이_날짜돌리지마);
                    break;
                case "END_DAY":
                    text = getString(R.string.노티하이_사용기간만료);
                    break;
                case "AUDIO_FIND_FAIL":
                    text = getString(2131820829);
                    break;
                case "RESTART":
                    text = "재시작되어부렀다. 왜 재시작이 된걸까?? 알아내자~!!!";
                    break;
                default:
                    text = "노티설명";
                    break;
            }
        } else {
            text = "노티설명";
        }
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(text);   // 내용이 한줄 이상이면 옆에 자그만 화살표 표시가 나옴
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        // The same text is used as both title and expanded body, so long messages stay readable
        // when the notification is expanded.
        builder.setContentTitle(text);   //제목
        builder.setStyle(textStyle);
        builder.setSmallIcon(R.drawable._170_42x42_icon_);   // 아이콘 설정
        builder.setContentIntent(pi);
        // On API 26 and above the channel's sound settings take precedence over this builder
        // sound, and those are the only versions that post here.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
        builder.setSound(soundUri);   // 기본 스트림, 알림 용도의 소리
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        Notification notification = builder.build();
        notification.flags = 16;    // FLAG_AUTO_CANCEL 만 남긴다
        // The channel exists only on these versions, so posting is limited to them as well.
        if (26 <= versionCode) {
            Log.d("노티띠움", "노티띠움123123556");
            notificationManager.notify("test", notificationId, notification);
        }

        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        // The service never stops itself here. It stays started until the system or another caller
        // stops it.
        return START_NOT_STICKY;
    }

}
