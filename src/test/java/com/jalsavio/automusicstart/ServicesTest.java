/*
 * Exercises CheckService and the tasks it runs, BatteryCheckTask and DelayedActionTask, under
 * Robolectric. Each test writes condition and option files and builds the service through monitor.
 * It then changes the simulated battery, Bluetooth headset or audio outputs, and either lets the
 * running service react or calls a check task's run directly. Results are read from the service
 * starts the shadow application records, MusicStartEndService for music and NotiHigh for notices,
 * and from the files the code writes. Every controller monitor creates is kept in started and
 * destroyed after the test.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.await;
import static com.jalsavio.automusicstart.AppFiles.read;
import static com.jalsavio.automusicstart.AppFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.autostart.BatteryCheckTask;
import app.autostart2.DelayedActionTask;

import com.jalsavio.automusicstart.Notification.NotiHigh;
import com.jalsavio.automusicstart.Service.CheckService;
import com.jalsavio.automusicstart.Service.MusicStartEndService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Application app;
    private ShadowApplication shadowApp;
    /**
     * Holds the controllers built by monitor so that stopServices can destroy every one of them
     * and no service outlives its test.
     */
    private final List<ServiceController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // Every test begins unplugged at level 50.
        plug(0);
    }

    @After
    public void stopServices() {
        for (ServiceController<?> controller : started) controller.destroy();
    }

    private void plug(int plugged) {
        plug(plugged, 50);
    }

    /**
     * Sends the battery state as a sticky broadcast, so later readers of ACTION_BATTERY_CHANGED
     * get this value. A scale of 100 makes the level a percentage, so 99 in a later test means 99
     * %.
     */
    private void plug(int plugged, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * With a null action only onCreate runs. Otherwise onStartCommand gets the intent with startId
     * 1. Tests that drive the check tasks by hand pass BACKGROUND.STOP.
     */
    private CheckService monitor(String action) {
        ServiceController<CheckService> controller = Robolectric.buildService(CheckService.class,
                action == null ? null : new Intent(app, CheckService.class).setAction(action)).create();
        started.add(controller);
        if (action != null) controller.startCommand(0, 1);
        return controller.get();
    }

    // The action of the next MusicStartEndService start, waiting for it up to the timeout.
    private String nextMusicAction(long timeoutMillis) throws Exception {
        String[] action = new String[1];
        await(() -> {
            Intent intent;
            // Drains the queue and skips starts of other services, so a NotiHigh start queued
            // earlier does not hide the music one. Skipped intents are gone for later reads.
            while ((intent = shadowApp.getNextStartedService()) != null) {
                if (intent.getComponent().getClassName().equals(MusicStartEndService.class.getName())) {
                    action[0] = intent.getAction();
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        return action[0];
    }

    /**
     * Unlike nextMusicAction, this reads once without waiting and returns null when no NotiHigh
     * start is queued. It also consumes any other starts it passes over.
     */
    private String nextNotiHighAction() {
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(NotiHigh.class.getName())) return intent.getAction();
        }
        return null;
    }

    @Test
    public void monitorStartsMusicWhenChargingStartsAndStopsItWhenChargingEnds() throws Exception {
        write(app, "savedata", "01시작조건유선충전.txt", "oo");
        write(app, "vol", "1sOn.txt", "oo");
        write(app, "vol", "1s.txt", "40");
        CheckService service = monitor("CHECK_ALL");
        // CHECK_ALL must put the service in the foreground and mark bg_ing.txt as oo.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("oo", read(app, "savedata", "bg_ing.txt"));
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("MUSIC_START", nextMusicAction(8000));
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The stored 40 is a percentage of the stream maximum. If the maximum is 15, the expected
        // volume is 15 * 40 / 100 = 6, with integer division dropping the fraction.
        int expected = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100;
        await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == expected, 5000);
        plug(0);
        assertEquals("MUSIC_END", nextMusicAction(8000));
    }

    @Test
    public void wirelessOnlyConditionIgnoresWiredCharging() throws Exception {
        write(app, "savedata", "02시작조건무선충전.txt", "oo");
        CheckService service = monitor("BACKGROUND.STOP");
        // The task gets the service and a fresh IntRef, and each run call below makes one check
        // pass on the test thread.
        BatteryCheckTask check = new BatteryCheckTask(service, new Ref.IntRef());
        plug(BatteryManager.BATTERY_PLUGGED_USB);
        check.run();
        // With only the second condition file set, USB charging must start no notice and leave
        // status code A at 0.
        assertNull(nextNotiHighAction());
        assertEquals(0, service.getStatusCodeA());
        plug(BatteryManager.BATTERY_PLUGGED_WIRELESS);
        check.run();
        assertEquals("MUSIC_START", nextMusicAction(5000));
    }

    @Test
    public void fullBatteryOnAWirelessChargerStartsNoSecondDrainWhileOneRuns() throws Exception {
        write(app, "savedata", "02시작조건무선충전.txt", "oo");
        CheckService service = monitor("BACKGROUND.STOP");
        plug(BatteryManager.BATTERY_PLUGGED_WIRELESS, 99);
        // bootStartOk is cleared first, so the assertion below shows that the pass did not set it.
        service.bootStartOk = false;
        new BatteryCheckTask(service, new Ref.IntRef()).run();
        // At 99 % on a wireless charger the pass must write a log line under tag "tag" ending in
        // the quoted text, and must leave bootStartOk false.
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.endsWith("아직 안끝났다)")));
        assertFalse(service.bootStartOk);
    }

    @Test
    public void bluetoothSlotStartsMusicWhenItsDeviceConnectsAndStopsItWhenItLeaves() throws Exception {
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice car = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The adapter bonds the car device and serves headset as its HEADSET proxy, so connecting
        // and disconnecting is done through shadowOf(headset).
        shadowOf(adapter).setBondedDevices(Collections.singleton(car));
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        write(app, "savedata", "03시작조건블루투스01.txt", "oo");
        // Ties slot 01 to the car's address, whose condition file is set just above.
        write(app, "savedata", "BtAddrSaveM01.txt", "00:11:22:33:44:55");
        CheckService service = monitor("BACKGROUND.STOP");
        write(app, "StartEndOption", "3NoAudio.txt", "oo");
        write(app, "StartEndOption", "3End.txt", "oo");
        BatteryCheckTask check = new BatteryCheckTask(service, new Ref.IntRef());
        check.run();
        // With no device connected yet, the slot state stays 0.
        assertEquals(0, service.bluetooth1State);
        shadowOf(headset).addConnectedDevice(car);
        check.run();
        assertEquals("MUSIC_START", nextMusicAction(5000));
        // The next pass must turn the removal of the device into MUSIC_END.
        shadowOf(headset).removeDevice(car);
        check.run();
        assertEquals("MUSIC_END", nextMusicAction(5000));
    }

    @Test
    public void wiredEarphonesStartMusicAndUnpluggingStopsIt() throws Exception {
        write(app, "savedata", "05시작조건이어폰.txt", "oo");
        CheckService service = monitor("BACKGROUND.STOP");
        write(app, "StartEndOption", "5End.txt", "oo");
        BatteryCheckTask check = new BatteryCheckTask(service, new Ref.IntRef());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // This first pass sees no wired headset, so the later pass observes a change from absent
        // to present.
        check.run();
        shadowOf(audio).setOutputDevices(Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()));
        check.run();
        assertEquals("MUSIC_START", nextMusicAction(5000));
        shadowOf(audio).setOutputDevices(Collections.emptyList());
        check.run();
        assertEquals("MUSIC_END", nextMusicAction(5000));
    }

    @Test
    public void startIsRefusedAfterAClockRollbackAndOnceBothPeriodsHaveEnded() throws Exception {
        write(app, "savedata", "05시작조건이어폰.txt", "oo");
        CheckService service = monitor("BACKGROUND.STOP");
        AudioManager audio = app.getSystemService(AudioManager.class);
        BatteryCheckTask check = new BatteryCheckTask(service, new Ref.IntRef());
        List<AudioDeviceInfo> headset = Collections.singletonList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build());

        // A last end time one hour ahead of the clock reads as the clock having gone back. The
        // next start must raise TIMEERR_OFF and write oo to TimeErr.txt instead of starting music.
        write(app, "time", "LastEndTime.txt", String.valueOf(System.currentTimeMillis() + 3600000));
        check.run();
        shadowOf(audio).setOutputDevices(headset);
        check.run();
        assertEquals("TIMEERR_OFF", nextNotiHighAction());
        assertEquals("oo", read(app, "time", "TimeErr.txt"));

        // Clears the clock error and sets the free day in the past, so no free period is left.
        write(app, "time", "TimeErr.txt", "xx");
        write(app, "sub", "free_day.txt", "20200101");
        // With no subscription, one last start is allowed, and it is spent.
        shadowOf(audio).setOutputDevices(Collections.emptyList());
        // Unplugging first makes the following pass see a new connection.
        check.run();
        shadowOf(audio).setOutputDevices(headset);
        check.run();
        assertEquals("MUSIC_START", nextMusicAction(5000));
        // After the start, sub_count.txt reads 0.
        assertEquals("0", read(app, "sub", "sub_count.txt"));
        shadowOf(audio).setOutputDevices(Collections.emptyList());
        check.run();
        shadowOf(audio).setOutputDevices(headset);
        check.run();
        // The second start is refused with END_DAY, and no further service is queued.
        assertEquals("END_DAY", nextNotiHighAction());
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void alarmIsSetTenMinutesAheadOnlyWhileBatteryExempt() {
        CheckService service = monitor("BACKGROUND.STOP");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Without the battery-optimization exemption the task schedules no alarm.
        new DelayedActionTask(service, 0).run();
        assertNull(alarms.getNextScheduledAlarm());
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        long before = System.currentTimeMillis();
        new DelayedActionTask(service, 0).run();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger falls on second 5 of its minute and between 9 and 11 minutes after before.
        // The window leaves room for the shift to second 5 and for the time the run takes.
        assertEquals(5, at.get(Calendar.SECOND));
        assertTrue(alarm.getTriggerAtMs() - before > 9 * 60000 && alarm.getTriggerAtMs() - before < 11 * 60000);
    }

    @Test
    public void backgroundStopCancelsTheTimersOfEveryStart() throws Exception {
        CheckService service = monitor("CHECK_ALL");
        // A second CHECK_ALL with startId 2 adds a second start, and BACKGROUND.STOP with startId
        // 3 must cancel the timers of both.
        service.onStartCommand(new Intent(app, CheckService.class).setAction("CHECK_ALL"), 0, 2);
        Intent stop = new Intent(app, CheckService.class).setAction("BACKGROUND.STOP");
        service.onStartCommand(stop, 0, 3);
        // After the stop, bg_ing.txt is set to xx. A timer still running after the stop would be
        // expected to write it back within the next second, which the last assertion rules out.
        Thread.sleep(500);
        write(app, "savedata", "bg_ing.txt", "xx");
        Thread.sleep(1000);
        assertEquals("xx", read(app, "savedata", "bg_ing.txt"));
    }
}
