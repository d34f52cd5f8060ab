/*
 * Exercises the two picker screens: AppListcActivity, which lists apps and saves the tapped one as
 * the music app, and BtListActivity, which lists bonded Bluetooth devices and saves the tapped one
 * in a numbered slot. Apps and devices are registered on the shadow package manager and Bluetooth
 * adapter before the screen is built. Each screen loads its list in the background and publishes
 * it by setting its adapter field, so tests wait on that field. They then measure and lay out the
 * RecyclerView by hand so that a row exists to click.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.await;
import static com.jalsavio.automusicstart.AppFiles.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.autostart.FoodItem;

import com.jalsavio.automusicstart.Activity.AppListcActivity;
import com.jalsavio.automusicstart.Activity.BtListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Registers an entry for the launcher intent; its nonLocalizedLabel is what the list shows as
     * the app name.
     */
    private void addLauncherApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    private AppListcActivity openAppList(String full) throws Exception {
        // The "full" extra picks the source: "no" lists launcher apps and "yes" lists installed
        // packages, as the two app-list tests show.
        AppListcActivity list = Robolectric.buildActivity(AppListcActivity.class,
                new Intent(context, AppListcActivity.class).putExtra("full", full)).setup().get();
        // adapter stays null until the background load finishes, so it marks the list as ready.
        await(() -> list.adapter != null, 5000);
        return list;
    }

    /**
     * Reduces list items to their appname so whole lists can be compared in order.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) names.add(((FoodItem) item).appname);
        return names;
    }

    @Test
    public void appListShowsLauncherAppsByNameAndSavesTheTappedOne() throws Exception {
        addLauncherApp("com.example.zed", "Zed Radio");
        addLauncherApp("com.example.player", "Player");
        // The app's own package is registered but left out of the list, and the rest are sorted by
        // label, so "Player" comes before "Zed Radio".
        addLauncherApp("com.jalsavio.automusicstart", "Auto Play Music");
        AppListcActivity list = openAppList("no");
        assertEquals(List.of("Player", "Zed Radio"), names(list.adapter.visibleFoods));
        assertEquals(View.GONE, list.binding.progressText.getVisibility());
        // RecyclerView creates view holders only after measure and layout; without these calls
        // findViewHolderForAdapterPosition returns null.
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 1000);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.example.player", read(list, "savedata", "closeappnameM.txt"));
        assertEquals("Player", read(list, "savedata", "closeappnameNoFullM.txt"));
        // Tapping saves the package and label to the same two files HomeTest writes, then finishes
        // the screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void fullListHasEveryInstalledPackageAndSearchFiltersIt() throws Exception {
        for (String name : new String[] {"Music Box", "Maps", "Jukebox"}) {
            PackageInfo info = new PackageInfo();
            // Package names come from the labels, e.g. "Music Box" becomes "com.example.musicbox".
            info.packageName = "com.example." + name.replace(" ", "").toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        AppListcActivity list = openAppList("yes");
        // containsAll is used because the full list may also hold packages the test did not
        // install.
        assertTrue(names(list.adapter.visibleFoods).containsAll(List.of("Jukebox", "Maps", "Music Box")));
        SearchView search = list.findViewById(R.id.menu_search);
        // The filter ignores case and matches substrings: "BOX" keeps "Music Box" and "Jukebox"
        // but drops "Maps", and the result stays sorted.
        search.setQuery("BOX", false);
        await(() -> list.adapter.getItemCount() == 2, 5000);
        assertEquals(List.of("Jukebox", "Music Box"), names(list.adapter.visibleFoods));
        search.setQuery("", false);
        // Clearing the query restores every item returned by getAppItems.
        await(() -> list.adapter.getItemCount() == list.getAppItems().size(), 5000);
    }

    /**
     * Device addresses end in the device's index, so the first is "00:11:22:33:44:00"; a single
     * digit is appended, so the pattern fits at most 10 devices.
     */
    private BluetoothAdapter bluetooth(boolean on, String... devices) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(on);
        Set<BluetoothDevice> bonded = new HashSet<>();
        for (int i = 0; i < devices.length; i++) {
            BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:0" + i);
            shadowOf(device).setName(devices[i]);
            bonded.add(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
        return adapter;
    }

    /**
     * btNO is the slot that ends the saved file names, e.g. "02" gives BtAddrSaveM02.txt.
     */
    private BtListActivity openBluetoothList(String slot) {
        return Robolectric.buildActivity(BtListActivity.class, new Intent(context, BtListActivity.class)
                .putExtra("startNom", "no").putExtra("btNO", slot)).setup().get();
    }

    @Test
    public void bluetoothListSavesTheTappedDeviceInItsSlotAndTurnsItsConditionOn() throws Exception {
        // Permission is granted before opening, so the list loads without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        bluetooth(true, "Car");
        BtListActivity list = openBluetoothList("02");
        await(() -> list.adapter != null, 5000);
        assertEquals(List.of("Car"), names(list.devices));
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 1000);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("00:11:22:33:44:00", read(list, "savedata", "BtAddrSaveM02.txt"));
        assertEquals("Car", read(list, "savedata", "BtNameSaveM02.txt"));
        // Besides the address and name, the tap writes "oo" to the slot's condition file.
        assertEquals("oo", read(list, "savedata", "03시작조건블루투스02.txt"));
        assertTrue(list.isFinishing());

        // Opening slot 03 and tapping the device already saved in slot 02 is refused with a toast,
        // and no file is written for slot 03.
        BtListActivity again = openBluetoothList("03");
        await(() -> again.adapter != null, 5000);
        again.binding.recyclerView.measure(0, 0);
        again.binding.recyclerView.layout(0, 0, 1000, 1000);
        again.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> context.getString(R.string.블투액_03이미선택된블투).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(null, read(again, "savedata", "BtAddrSaveM03.txt"));
    }

    @Test
    public void bluetoothListWithoutPermissionSaysSoAndListsOnceGranted() throws Exception {
        bluetooth(true, "Car");
        BtListActivity list = openBluetoothList("01");
        // Without permission the screen asks to be tapped and sets no adapter; granting it later
        // loads the list with no need to reopen the screen.
        assertEquals(context.getString(R.string.btlist_permission_click_here), list.binding.progressText.getText().toString());
        assertEquals(null, list.adapter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        await(() -> list.adapter != null, 5000);
    }

    @Test
    public void bluetoothListWithBluetoothOffSaysSoAndListsOnceOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = bluetooth(false, "Car");
        BtListActivity list = openBluetoothList("01");
        // With Bluetooth off the screen shows the disabled text and holds no devices; turning the
        // adapter on later fills the list.
        assertEquals(context.getString(R.string.btlist_bluetooth_disabled), list.binding.progressText.getText().toString());
        assertFalse(list.devices.size() > 0);
        shadowOf(adapter).setEnabled(true);
        await(() -> list.adapter != null, 5000);
        assertEquals(List.of("Car"), names(list.devices));
    }
}
