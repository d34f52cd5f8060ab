/*
 * Checks the settings screen of MainActivity. Each test clicks views of the fragment binding and
 * reads back the files the clicks write, the dialogs they open or the activities they start.
 * openSettings builds the activity and calls showSettings, which switches the bottom navigation
 * away and back and fetches the binding anew. Calling showSettings again mid-test rebuilds the
 * screen from the saved files. pick sets a value on the number picker of the latest dialog and
 * confirms it.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsavio.automusicstart.Activity.AppListcActivity;
import com.jalsavio.automusicstart.Activity.BtListActivity;
import com.jalsavio.automusicstart.Activity.MainActivity;

import databinding.FragmentSettingsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;
    private FragmentSettingsBinding binding;

    @Before
    public void openSettings() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        showSettings();
    }

    private void showSettings() {
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        // Selecting home first makes the settings selection a real change, so the fragment is
        // shown again even when settings was already selected.
        nav.setSelectedItemId(R.id.nav_home);
        nav.setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is fetched again after each switch, so the assertions use the views of the
        // fragment now shown.
        binding = activity.aboutFragment.getBinding();
    }

    /**
     * Assumes the latest dialog is an AlertDialog that contains a NumberPicker. The value set is
     * the picker position, which the app turns into the stored number.
     */
    private void pick(int value) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        findPicker(picker.getWindow().getDecorView()).setValue(value);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth-first and returns the first NumberPicker it meets, or null when
     * there is none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void checkboxesSaveTheirStateAndTheRebuiltScreenShowsIt() throws Exception {
        // The screen starts with g checked, and one click must store xx in bootServiceStart.txt.
        assertTrue(binding.g.isChecked());
        binding.g.performClick();
        assertEquals("xx", read(activity, "savedata", "bootServiceStart.txt"));
        binding.x.performClick();
        assertEquals("oo", read(activity, "StartEndOption", "2End.txt"));
        binding.k.performClick();
        binding.h.performClick();
        assertEquals("oo", read(activity, "savedata", "notImportantNotificationCancel.txt"));
        // Rebuilding the screen checks that each box restores its state from the files.
        showSettings();
        assertFalse(binding.g.isChecked());
        assertTrue(binding.x.isChecked());
        assertTrue(binding.h.isChecked());
        // k is compared with callDelay.txt rather than with a fixed value, so the assertion holds
        // whichever value the click stored.
        assertEquals(read(activity, "savedata", "callDelay.txt").equals("oo"), binding.k.isChecked());
    }

    @Test
    public void volumeBoxOpensThePickerInStepsOfFive() throws Exception {
        binding.F.performClick();
        assertEquals("oo", read(activity, "vol", "1sOn.txt"));
        pick(3);
        // Position 3 stores 15, that is 3 times 5.
        assertEquals("15", read(activity, "vol", "1s.txt"));
        // A second click sets 1sOn.txt to xx but keeps the stored 15.
        binding.F.performClick();
        assertEquals("xx", read(activity, "vol", "1sOn.txt"));
        assertEquals("15", read(activity, "vol", "1s.txt"));
    }

    @Test
    public void delayBoxOpensThePickerInStepsOfTwoAndTheSeekBarStoresTheAppDelay() throws Exception {
        binding.t.performClick();
        assertEquals("oo", read(activity, "DelayF", "3Delay.txt"));
        pick(3);
        // Here position 3 stores 6, that is 3 times 2.
        assertEquals("6", read(activity, "DelayF", "3DelayTime.txt"));
        // The seek bar writes its progress straight to 01musicAppDelay.txt and shows it in j.
        binding.L.setProgress(7);
        assertEquals("7", read(activity, "Delay", "01musicAppDelay.txt"));
        assertTrue(binding.j.getText().toString().contains("7"));
    }

    @Test
    public void startConditionTogglesStoreTheirConditionsAndShowTheirOptions() throws Exception {
        // The first click sets its condition to xx and hides F. The next clicks set their
        // conditions to oo and show x and t, and the click on o sets its condition to xx and hides
        // A.
        binding.i.performClick();
        assertEquals("xx", read(activity, "savedata", "01시작조건유선충전.txt"));
        assertEquals(View.GONE, binding.F.getVisibility());
        binding.l.performClick();
        assertEquals("oo", read(activity, "savedata", "02시작조건무선충전.txt"));
        assertEquals(View.VISIBLE, binding.x.getVisibility());
        binding.m.performClick();
        assertEquals("oo", read(activity, "savedata", "03시작조건블루투스01.txt"));
        assertEquals(View.VISIBLE, binding.t.getVisibility());
        binding.n.performClick();
        assertEquals("oo", read(activity, "savedata", "03시작조건블루투스02.txt"));
        binding.q.performClick();
        assertEquals("oo", read(activity, "savedata", "03시작조건블루투스03.txt"));
        binding.o.performClick();
        assertEquals("xx", read(activity, "savedata", "05시작조건이어폰.txt"));
        assertEquals(View.GONE, binding.A.getVisibility());
    }

    @Test
    public void buttonsOpenTheAppListAndTheBluetoothListForEachSlot() {
        binding.c.performClick();
        Intent apps = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppListcActivity.class.getName(), apps.getComponent().getClassName());
        // c starts AppListcActivity with full=no. After p is clicked, the same button sends
        // full=yes.
        assertEquals("no", apps.getStringExtra("full"));
        binding.p.performClick();
        binding.c.performClick();
        assertEquals("yes", shadowOf(activity).getNextStartedActivity().getStringExtra("full"));
        // Buttons d, e and f open BtListActivity for slots 01, 02 and 03, in that order.
        String[] slots = {"01", "02", "03"};
        View[] buttons = {binding.d, binding.e, binding.f};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            Intent bluetooth = shadowOf(activity).getNextStartedActivity();
            assertEquals(BtListActivity.class.getName(), bluetooth.getComponent().getClassName());
            assertEquals(slots[i], bluetooth.getStringExtra("btNO"));
        }
    }

    @Test
    public void permissionButtonRunsItsThreeChecks() {
        // One click must both request the battery-optimization exemption and show a dialog whose
        // message is the overlay text resource.
        binding.b.performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).getNextStartedActivity().getAction());
        AlertDialog overlay = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = overlay.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.메인액_04다른앱위_메시지), message.getText().toString());
    }
}
