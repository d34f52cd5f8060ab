package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * View binding of the settings layout. devModeCheck2, devModeCheck3 and devModeCheck1 are the wired
 * charging, wireless charging and earphone start conditions.
 */
public final class FragmentSettingsBinding {
    public final ScrollView root;
    public final Button permissionButton;
    public final Button musicAppButton;
    public final Button bluetoothButton1;
    public final Button bluetoothButton2;
    public final Button bluetoothButton3;
    public final CheckBox bootServiceStart;
    public final CheckBox notImportantNotificationCancel;
    public final CheckBox devModeCheck2;
    public final CheckBox checkBox10;
    public final CheckBox callDelay;
    public final CheckBox devModeCheck3;
    public final CheckBox startBluetooth1;
    public final CheckBox startBluetooth2;
    public final CheckBox devModeCheck1;
    public final CheckBox listSystemApp;
    public final CheckBox startBluetooth3;
    public final CheckBox wlc100PerNo;
    public final CheckBox musicAppAllStart;
    public final CheckBox delay3;
    public final CheckBox delay4;
    public final CheckBox delay6;
    public final CheckBox endOption1;
    public final CheckBox endOption2;
    public final CheckBox endOption3;
    public final CheckBox endOption4;
    public final CheckBox endOption5;
    public final CheckBox endOption6;
    public final CheckBox noAudio3;
    public final CheckBox noAudio4;
    public final CheckBox noAudio6;
    public final CheckBox volumeWiredCharging;
    public final CheckBox volumeWirelessCharging;
    public final CheckBox volumeBluetooth1;
    public final CheckBox volumeBluetooth2;
    public final CheckBox volumeWiredEarphone;
    public final CheckBox volumeBluetooth3;
    public final SeekBar seekBarDelay01MusicApp;
    public final TextView btName2;
    public final TextView btName3;
    public final TextView musicAppName;
    public final TextView btName1;

    public FragmentSettingsBinding(ScrollView root, Button permissionButton, Button musicAppButton,
            Button bluetoothButton1, Button bluetoothButton2, Button bluetoothButton3, CheckBox bootServiceStart,
            CheckBox notImportantNotificationCancel, CheckBox devModeCheck2, CheckBox checkBox10, CheckBox callDelay,
            CheckBox devModeCheck3, CheckBox startBluetooth1, CheckBox startBluetooth2, CheckBox devModeCheck1,
            CheckBox listSystemApp, CheckBox startBluetooth3, CheckBox wlc100PerNo, CheckBox musicAppAllStart,
            CheckBox delay3, CheckBox delay4, CheckBox delay6, CheckBox endOption1, CheckBox endOption2,
            CheckBox endOption3, CheckBox endOption4, CheckBox endOption5, CheckBox endOption6, CheckBox noAudio3,
            CheckBox noAudio4, CheckBox noAudio6, CheckBox volumeWiredCharging, CheckBox volumeWirelessCharging,
            CheckBox volumeBluetooth1, CheckBox volumeBluetooth2, CheckBox volumeWiredEarphone,
            CheckBox volumeBluetooth3, SeekBar seekBarDelay01MusicApp, TextView btName2, TextView btName3,
            TextView musicAppName, TextView btName1) {
        this.root = root;
        this.permissionButton = permissionButton;
        this.musicAppButton = musicAppButton;
        this.bluetoothButton1 = bluetoothButton1;
        this.bluetoothButton2 = bluetoothButton2;
        this.bluetoothButton3 = bluetoothButton3;
        this.bootServiceStart = bootServiceStart;
        this.notImportantNotificationCancel = notImportantNotificationCancel;
        this.devModeCheck2 = devModeCheck2;
        this.checkBox10 = checkBox10;
        this.callDelay = callDelay;
        this.devModeCheck3 = devModeCheck3;
        this.startBluetooth1 = startBluetooth1;
        this.startBluetooth2 = startBluetooth2;
        this.devModeCheck1 = devModeCheck1;
        this.listSystemApp = listSystemApp;
        this.startBluetooth3 = startBluetooth3;
        this.wlc100PerNo = wlc100PerNo;
        this.musicAppAllStart = musicAppAllStart;
        this.delay3 = delay3;
        this.delay4 = delay4;
        this.delay6 = delay6;
        this.endOption1 = endOption1;
        this.endOption2 = endOption2;
        this.endOption3 = endOption3;
        this.endOption4 = endOption4;
        this.endOption5 = endOption5;
        this.endOption6 = endOption6;
        this.noAudio3 = noAudio3;
        this.noAudio4 = noAudio4;
        this.noAudio6 = noAudio6;
        this.volumeWiredCharging = volumeWiredCharging;
        this.volumeWirelessCharging = volumeWirelessCharging;
        this.volumeBluetooth1 = volumeBluetooth1;
        this.volumeBluetooth2 = volumeBluetooth2;
        this.volumeWiredEarphone = volumeWiredEarphone;
        this.volumeBluetooth3 = volumeBluetooth3;
        this.seekBarDelay01MusicApp = seekBarDelay01MusicApp;
        this.btName2 = btName2;
        this.btName3 = btName3;
        this.musicAppName = musicAppName;
        this.btName1 = btName1;
    }
}
