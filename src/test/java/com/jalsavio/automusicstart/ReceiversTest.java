/*
 * Drives the app's broadcast receivers under Robolectric. Each test writes flag files through
 * AppFiles, where "oo" and "xx" are the two values the tests set and read. It then sends a
 * broadcast with send and checks the service intents the shadow application recorded and the files
 * the receiver wrote. Service starts are picked up by nextStartedService, which polls for up to
 * five seconds instead of reading the queue once.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.await;
import static com.jalsavio.automusicstart.AppFiles.read;
import static com.jalsavio.automusicstart.AppFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.jalsavio.automusicstart.Receiver.AlarmReceiver;
import com.jalsavio.automusicstart.Service.CheckService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    /**
     * Polls the shadow's queue of started services until one appears and fails after 5000 ms
     * through await. The one-slot array lets the lambda hand the intent back, since a lambda
     * cannot assign a local variable.
     */
    private Intent nextStartedService() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowApp.getNextStartedService()) != null, 5000);
        return started[0];
    }

    /**
     * Idling the main looper delivers the broadcast and runs whatever the receiver posted, so the
     * assertions that follow send see its effects.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheMonitorWhenTheUserAskedForIt() throws Exception {
        write(app, "savedata", "1st_Start_Complete.txt", "oo");
        write(app, "savedata", "bootServiceStart.txt", "xx");
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("xx", read(app, "savedata", "bootAfterCommunication.txt"));
        // The pause leaves time for a late start to show up before the test asserts that no
        // service was started while bootServiceStart.txt was xx.
        Thread.sleep(200);
        assertNull(shadowApp.getNextStartedService());
        // Switching only this flag to oo is what makes the second boot start CheckService with
        // CHECK_ALL.
        write(app, "savedata", "bootServiceStart.txt", "oo");
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = nextStartedService();
        assertEquals(CheckService.class.getName(), started.getComponent().getClassName());
        assertEquals("CHECK_ALL", started.getAction());
    }

    @Test
    public void updateRestartsAMonitorThatWasRunning() throws Exception {
        write(app, "savedata", "1st_Start_Complete.txt", "oo");
        // With bg_ing.txt at oo the update broadcast must restart the monitor and write oo to both
        // updata_replaced.txt and started.txt.
        write(app, "savedata", "bg_ing.txt", "oo");
        send(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals("CHECK_ALL", nextStartedService().getAction());
        assertEquals("oo", read(app, "savedata", "updata_replaced.txt"));
        assertEquals("oo", read(app, "started", "started.txt"));
    }

    @Test
    public void alarmRestartsTheMonitorOnlyWhileStarted() throws Exception {
        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("requestCode", 997);
        // While started.txt is absent the alarm must start nothing.
        send(alarm);
        assertNull(shadowApp.getNextStartedService());
        write(app, "started", "started.txt", "oo");
        send(alarm);
        // Once started.txt is oo the alarm stops CheckService and starts it again. The restart
        // carries requestCode 1, not the 997 the alarm intent carried.
        assertEquals(CheckService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        Intent restarted = nextStartedService();
        assertEquals("CHECK_ALL", restarted.getAction());
        assertEquals(1, restarted.getIntExtra("requestCode", -1));
    }

    @Test
    public void otherAppsCanStartAndStopTheMusicAndCheckTheLink() throws Exception {
        send(new Intent("com.jalsavio.automusicstart.Music_Start870810"));
        assertEquals("MUSIC_START", nextStartedService().getAction());
        send(new Intent("com.jalsavio.automusicstart.Music_End870810"));
        assertEquals("MUSIC_END", nextStartedService().getAction());
        // The AA broadcast carries an uptime stamp as a string extra. A fresh stamp makes the
        // receiver write oo, while a stamp 5000 ms old makes it write xx, so the receiver judges
        // the message by its age.
        send(new Intent("com.jalsavio.automusicstart.AA").putExtra("시간", String.valueOf(SystemClock.uptimeMillis())));
        assertEquals("oo", read(app, "savedata", "bootAfterCommunication.txt"));
        send(new Intent("com.jalsavio.automusicstart.AA").putExtra("시간", String.valueOf(SystemClock.uptimeMillis() - 5000)));
        assertEquals("xx", read(app, "savedata", "bootAfterCommunication.txt"));
    }
}
