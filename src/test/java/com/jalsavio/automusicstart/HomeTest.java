/*
 * Drives the home screen of MainActivity under Robolectric and checks its status line and its
 * start, stop, share, rate and check buttons, along with the files and service intents each button
 * leaves behind. Each test gets a fresh activity from launch and reads its HomeFragment. Setting
 * files are written through AppFiles before the action they must affect. The status is filled in
 * off the main thread, so tests that read it first wait until exactly one of start and stop is
 * clickable. Started and stopped services are read back from the shadow application in the order
 * they were issued.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.read;
import static com.jalsavio.automusicstart.AppFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import app.playback.PlaybackState;
import app.settings.HomeFragment;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.Service.CheckService;
import com.jalsavio.automusicstart.Service.MusicStartEndService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;
    private HomeFragment home;
    /**
     * Shadow of the application, queried for started and stopped service intents and told whether
     * activity starts must resolve.
     */
    private ShadowApplication app;

    @Before
    public void launch() throws Exception {
        app = shadowOf(RuntimeEnvironment.getApplication());
        // setupActivity takes the activity through create, start and resume, so homeFragment is
        // attached with its binding ready when each test begins.
        activity = Robolectric.setupActivity(MainActivity.class);
        home = activity.homeFragment;
    }

    /**
     * Writes the two files a chosen music app leaves behind: its package name, and the label the
     * status line later shows in brackets.
     */
    private void chooseMusicApp() throws Exception {
        write(activity, "savedata", "closeappnameM.txt", "com.example.player");
        write(activity, "savedata", "closeappnameNoFullM.txt", "Player");
    }

    private void waitForStatus() throws Exception {
        // Start and stop differ in clickability only once the status has been computed, so this is
        // the signal that the background check finished; it fails with AssertionError after 5000
        // ms.
        AppFiles.await(() -> home.getBinding().startButton.isClickable() != home.getBinding().stopButton.isClickable(), 5000);
    }

    @Test
    public void showsTheStepStillMissingAndTheVersion() throws Exception {
        waitForStatus();
        assertEquals(activity.getString(R.string.홈프레그_99음악앱선택필요), home.getBinding().statusText.getText().toString());
        assertEquals("2.10.01", home.getBinding().versionText.getText().toString());
        chooseMusicApp();
        // Detaching and reattaching recreates the fragment's view, so the status is recomputed
        // from the files just written instead of the state read at launch.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitForStatus();
        assertEquals(activity.getString(R.string.home_check_device_step6), home.getBinding().statusText.getText().toString());
        // With overlay drawing allowed and battery optimisation ignored, no device step is left,
        // so the status becomes the chosen label in brackets followed by the task text.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitForStatus();
        assertEquals("[Player] " + activity.getString(R.string.메인액_할_일), home.getBinding().statusText.getText().toString());
    }

    @Test
    public void startWithoutMusicAppOnlyShowsAMessage() throws Exception {
        waitForStatus();
        home.getBinding().startButton.performClick();
        // The toast is posted through the main looper, so it is only recorded after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.홈프레그_99음악앱선택필요), ShadowToast.getTextOfLatestToast());
        // Without a chosen app, start must neither start a service nor create started.txt.
        assertNull(app.getNextStartedService());
        assertNull(read(activity, "started", "started.txt"));
    }

    @Test
    public void startAfterClockRollbackOnlyShowsAMessage() throws Exception {
        chooseMusicApp();
        // TimeErr.txt holding "oo" blocks start before any service is launched; this test clicks
        // without waiting for the status.
        write(activity, "time", "TimeErr.txt", "oo");
        home.getBinding().startButton.performClick();
        assertEquals(activity.getString(R.string.노티하이_날짜돌리지마), ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void startRunsTheMonitorAndStopEndsIt() throws Exception {
        chooseMusicApp();
        waitForStatus();
        home.getBinding().startButton.performClick();
        // A successful start writes "oo" to started.txt and starts CheckService with action
        // CHECK_ALL, then swaps the buttons so only stop is clickable.
        assertEquals("oo", read(activity, "started", "started.txt"));
        Intent started = app.getNextStartedService();
        assertEquals(CheckService.class.getName(), started.getComponent().getClassName());
        assertEquals("CHECK_ALL", started.getAction());
        assertTrue(home.getBinding().stopButton.isClickable());
        assertFalse(home.getBinding().startButton.isClickable());

        home.getBinding().stopButton.performClick();
        // Stop ends CheckService before MusicStartEndService, and getNextStoppedService returns
        // them in that order, so the two assertions must stay in this sequence.
        assertEquals(CheckService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(MusicStartEndService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertTrue(PlaybackState.stopRequested);
        // Stop also writes "xx" to bg_ing.txt and started.txt and sets the static
        // PlaybackState.stopRequested flag.
        assertEquals("xx", read(activity, "savedata", "bg_ing.txt"));
        assertEquals("xx", read(activity, "started", "started.txt"));
        assertTrue(home.getBinding().startButton.isClickable());
        assertFalse(home.getBinding().stopButton.isClickable());
    }

    @Test
    public void shareAndRateOpenTheirLinks() {
        home.getBinding().shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        home.getBinding().rateButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rateWithNothingToOpenTheLinkSaysSo() {
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, which
        // is how the rate button's fallback toast is reached.
        app.checkActivities(true);
        home.getBinding().rateButton.performClick();
        assertEquals(activity.getString(R.string.메인액_09인터넷브라우저없다), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkLogsTheMinutesSinceBoot() throws Exception {
        // Boot time is set 301,000 ms back, which is 5 whole minutes; the logged count stays "5"
        // unless the click comes a further 59 seconds later.
        write(activity, "savedata", "bootTime.txt", String.valueOf(System.currentTimeMillis() - 5 * 60000 - 1000));
        // Clearing the log first leaves only this click's entries to match against the fragment's
        // tag.
        ShadowLog.clear();
        home.getBinding().checkButton.performClick();
        assertTrue(ShadowLog.getLogsForTag(home.logTag).stream().anyMatch(log -> log.msg.equals("5")));
    }
}
