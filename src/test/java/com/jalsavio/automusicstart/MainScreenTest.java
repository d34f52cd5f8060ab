/*
 * Covers MainActivity itself: the defaults written on first launch, bottom navigation between
 * three fragments, the poll timer that closes the screen after it has stayed in the background,
 * and a guide dialog shown for one manufacturer. Each test builds its own activity, so files
 * written with AppFiles beforehand stand for data left by an earlier launch. Fragment changes and
 * dialogs are observed after idling the main looper or through Robolectric's shadows.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.autostart.BatteryCheckTask;
import app.settings.HomeFragment;
import app.settings.SettingsFragment;
import app.settings.SubscriptionFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsavio.automusicstart.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Navigation commits its fragment transaction through the main looper, so it is idled before
     * the fragment in flContainer is read.
     */
    private Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void firstLaunchWritesDefaultsAndStartsTheFreePeriod() throws Exception {
        // Notifications are turned off so the launch requests POST_NOTIFICATIONS, which is checked
        // at the end.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each missing setting file is created with its default value.
        assertEquals("oo", read(activity, "savedata", "01시작조건유선충전.txt"));
        assertEquals("xx", read(activity, "savedata", "03시작조건블루투스02.txt"));
        assertEquals("50", read(activity, "vol", "6s.txt"));
        assertEquals("oo", read(activity, "StartEndOption", "1End.txt"));
        assertEquals("10", read(activity, "DelayF", "4DelayTime.txt"));
        assertEquals("1", read(activity, "Delay", "01musicAppDelay.txt"));
        assertNotNull(read(activity, "savedata", "callDelay.txt"));
        // Both dates use yyyyMMdd, and free_day is seven calendar days after free_init_day, which
        // is today.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(day.format(new Date()), read(activity, "sub", "free_init_day.txt"));
        assertEquals(day.format(week.getTime()), read(activity, "sub", "free_day.txt"));
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adLayout).getVisibility());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The last toast of the launch is the closeAppForce text.
        assertEquals(activity.getString(R.string.closeAppForce), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchKeepsSettingsAlreadySaved() throws Exception {
        // Files that already exist are kept as they are, not overwritten with defaults.
        AppFiles.write(RuntimeEnvironment.getApplication(), "savedata", "01시작조건유선충전.txt", "xx");
        AppFiles.write(RuntimeEnvironment.getApplication(), "sub", "free_day.txt", "20990101");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("xx", read(activity, "savedata", "01시작조건유선충전.txt"));
        assertEquals("20990101", read(activity, "sub", "free_day.txt"));
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.nav_settings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        nav.setSelectedItemId(R.id.nav_subscription);
        assertTrue(shown(activity) instanceof SubscriptionFragment);
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void pollTimerClosesTheScreenOnlyInTheBackground() {
        // setup then pause leaves the activity in the background with its poll timer running.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        controller.pause();
        assertNotNull(activity.getPollTimer());
        // The real timer is cancelled so that only the manual run calls below advance the count.
        activity.getPollTimer().cancel();
        // The task counts its runs in a fresh IntRef: 59 runs leave the paused screen open and the
        // 60th finishes it.
        BatteryCheckTask task = new BatteryCheckTask(new Ref.IntRef(), activity);
        for (int run = 1; run < 60; run++) task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pollTimerLeavesTheScreenOpenInTheForeground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // After pause and resume the activity is in the foreground again, so even 60 runs leave it
        // open.
        controller.pause().resume();
        BatteryCheckTask task = new BatteryCheckTask(new Ref.IntRef(), activity);
        for (int run = 1; run <= 60; run++) task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void miuiGuideShowsOnXiaomiAndRemembersNeverShow() throws Exception {
        // Overlay drawing is allowed in both guide tests; under that setting a launch on another
        // manufacturer shows no dialog at all.
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ((CheckBox) guide.findViewById(R.id.xiaomiCk)).performClick();
        // Ticking the checkbox writes "oo" to MIUI.txt right away, before the dialog is closed.
        assertEquals("oo", read(activity, "neverShow", "MIUI.txt"));
        ((Button) guide.findViewById(R.id.xiaomiOkBt)).performClick();
        // The OK button opens a VIEW link and dismisses the guide.
        Intent guideLink = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guideLink.getAction());
        assertFalse(guide.isShowing());
    }

    @Test
    public void miuiGuideStaysHiddenElsewhereAndOnceNeverShowIsSet() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        ShadowBuild.setManufacturer("Xiaomi");
        // With the neverShow file present, even the matching manufacturer gets no dialog.
        AppFiles.write(RuntimeEnvironment.getApplication(), "neverShow", "MIUI.txt", "oo");
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
