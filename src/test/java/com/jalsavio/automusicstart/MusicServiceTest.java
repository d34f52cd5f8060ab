/*
 * Runs MusicStartEndService and NotiHigh directly through Robolectric's service controller. setUp
 * writes a chosen music app into the setting files and registers its launcher activity. Playback
 * is faked with the shadow AudioManager's music-active flag, which tests flip to move the service
 * to its next phase. Waits are long because the service works on its own threads, which post to
 * the main looper that await keeps idling.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.await;
import static com.jalsavio.automusicstart.AppFiles.read;
import static com.jalsavio.automusicstart.AppFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;

import com.jalsavio.automusicstart.Notification.NotiHigh;
import com.jalsavio.automusicstart.Service.MusicStartEndService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private Application app;
    private ShadowAudioManager audio;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        audio = shadowOf(app.getSystemService(AudioManager.class));
        write(app, "savedata", "closeappnameM.txt", "com.example.player");
        write(app, "savedata", "closeappnameNoFullM.txt", "Player");
        write(app, "savedata", "musicAppAllStart.txt", "oo");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "com.example.player";
        player.activityInfo.name = "com.example.player.Main";
        // The launcher intent is limited to the player's package, so the service can resolve that
        // app's launch activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.player"), player);
    }

    private MusicStartEndService start(String action) {
        // create followed by startCommand(0, 1) delivers the action the way the system would, as a
        // first start.
        return Robolectric.buildService(MusicStartEndService.class,
                new Intent(app, MusicStartEndService.class).setAction(action)).create().startCommand(0, 1).get();
    }

    private boolean toastShown(int text) {
        return app.getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicStartOpensTheMusicAppAndSendsPlayUntilMusicPlays() throws Exception {
        MusicStartEndService service = start("MUSIC_START");
        // MUSIC_START runs as a foreground service and posts its notification at once.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        await(() -> toastShown(R.string.뮤직스타트서비스_01음악시작), 2000);
        Intent[] opened = new Intent[1];
        // A one-element array holds the intent found inside the lambda, since a lambda cannot
        // assign a local variable.
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        assertEquals("com.example.player", opened[0].getComponent().getPackageName());
        // The service keeps sending media-button broadcasts addressed to the player until music
        // becomes active, which then brings the completion toast.
        await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(sent ->
                Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction()) && "com.example.player".equals(sent.getPackage())), 10000);
        audio.setIsMusicActive(true);
        await(() -> toastShown(R.string.토스_03음악재생완료), 15000);
    }

    @Test
    public void aMusicAppThatIsGoneIsReplacedByMaps() throws Exception {
        // A package with no registered launcher activity makes the service show the reinstall
        // toast and save the maps package in its place.
        write(app, "savedata", "closeappnameM.txt", "com.example.gone");
        start("MUSIC_START");
        await(() -> toastShown(R.string.토스_06오류재설치요망), 5000);
        assertEquals("com.google.android.apps.maps", read(app, "savedata", "closeappnameM.txt"));
    }

    @Test
    public void musicEndTakesAudioFocusUntilTheMusicStops() throws Exception {
        // Music is active before MUSIC_END, so the service asks for AUDIOFOCUS_GAIN; the flag is
        // cleared afterwards to let it stop.
        audio.setIsMusicActive(true);
        start("MUSIC_END");
        assertEquals(app.getString(R.string.뮤직스타트서비스_02음악정지), ShadowToast.getTextOfLatestToast());
        await(() -> audio.getLastAudioFocusRequest() != null, 5000);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio.getLastAudioFocusRequest().durationHint);
        audio.setIsMusicActive(false);
    }

    @Test
    public void eachAlertActionPostsItsNotificationAndToast() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Each action is paired with its expected toast text by index; 0 for RESTART skips the
        // text check and keeps only the title check.
        String[] actions = {"TIDAL", "TIMEERR_OFF", "END_DAY", "AUDIO_FIND_FAIL", "RESTART"};
        int[] texts = {R.string.노티하이_03타이달, R.string.노티하이_날짜돌리지마, R.string.노티하이_사용기간만료, R.string.noti_audio_find_fail, 0};
        for (int i = 0; i < actions.length; i++) {
            Robolectric.buildService(NotiHigh.class, new Intent(app, NotiHigh.class).setAction(actions[i])).create().startCommand(0, 1);
            String shown = ShadowToast.getTextOfLatestToast();
            if (texts[i] != 0) assertEquals(app.getString(texts[i]), shown);
            // Every alert posts with tag "test" and id 42539536, replacing the previous one, so
            // its title must equal the toast just shown.
            assertEquals(shown, shadowOf(notifications).getNotification("test", 42539536).extras.getString("android.title"));
        }
    }
}
