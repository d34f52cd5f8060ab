package app.settings;

import android.view.View;
import android.widget.CheckBox;

import com.jalsavio.automusicstart.Activity.MainActivity;

import databinding.FragmentSettingsBinding;

/**
 * The six start conditions: 0 wired charging, 1 wireless charging, 2 to 4 the Bluetooth slots and
 * 5 the wired earphone. A click saves "oo" or "xx" and shows or hides the options of that condition.
 */
public final class ToggleClickListener implements View.OnClickListener {
    private static final String[] FILES = {"01시작조건유선충전.txt", "02시작조건무선충전.txt", "03시작조건블루투스01.txt",
            "03시작조건블루투스02.txt", "03시작조건블루투스03.txt", "05시작조건이어폰.txt"};
    public final SettingsFragment fragment;
    public final int condition;

    public ToggleClickListener(SettingsFragment fragment, int condition) {
        this.fragment = fragment;
        this.condition = condition;
    }

    @Override
    public final void onClick(View view) {
        FragmentSettingsBinding binding = fragment.getBinding();
        CheckBox toggle;
        View[] options;
        switch (condition) {
            case 0:
                toggle = binding.devModeCheck2;
                options = new View[]{binding.volumeWiredCharging, binding.endOption1};
                break;
            case 1:
                toggle = binding.devModeCheck3;
                options = new View[]{binding.volumeWirelessCharging, binding.endOption2};
                break;
            case 2:
                toggle = binding.startBluetooth1;
                options = new View[]{binding.volumeBluetooth1, binding.endOption3, binding.delay3, binding.noAudio3};
                break;
            case 3:
                toggle = binding.startBluetooth2;
                options = new View[]{binding.volumeBluetooth2, binding.endOption4, binding.delay4, binding.noAudio4};
                break;
            case 4:
                toggle = binding.startBluetooth3;
                options = new View[]{binding.volumeBluetooth3, binding.endOption6, binding.delay6, binding.noAudio6};
                break;
            default:
                toggle = binding.devModeCheck1;
                options = new View[]{binding.volumeWiredEarphone, binding.endOption5};
                break;
        }
        MainActivity mainActivity = fragment.mainActivity;
        if (mainActivity != null) {
            mainActivity.writeSetting(fragment.folderName, FILES[condition], toggle.isChecked() ? "oo" : "xx");
        }
        for (View option : options) {
            option.setVisibility(toggle.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
}
