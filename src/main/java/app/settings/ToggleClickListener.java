/*
 * One click listener per start condition. It reads that condition's checkbox from the settings
 * binding, saves its state to the condition's file and makes the condition's option views visible
 * or gone to match.
 */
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
    /**
     * Indexed by condition, so condition must be 0 to 5.
     */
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
        // The checkbox is read from the binding, not from the clicked view. A CheckBox has already
        // flipped its state when its click listener runs, so isChecked gives the new state.
        FragmentSettingsBinding binding = fragment.getBinding();
        CheckBox toggle;
        View[] options;
        // Bluetooth slots 2 to 4 have four option views each; the charging and earphone conditions
        // have two.
        switch (condition) {
            case 0:
                toggle = binding.i;
                options = new View[]{binding.F, binding.w};
                break;
            case 1:
                toggle = binding.l;
                options = new View[]{binding.G, binding.x};
                break;
            case 2:
                toggle = binding.m;
                options = new View[]{binding.H, binding.y, binding.t, binding.C};
                break;
            case 3:
                toggle = binding.n;
                options = new View[]{binding.I, binding.z, binding.u, binding.D};
                break;
            case 4:
                toggle = binding.q;
                options = new View[]{binding.K, binding.B, binding.v, binding.E};
                break;
            default:
                toggle = binding.o;
                options = new View[]{binding.J, binding.A};
                break;
        }
        MainActivity mainActivity = fragment.mainActivity;
        if (mainActivity != null) {
            // Checking the wired charging box saves "oo" to FILES[0] and shows F and w; unchecking
            // it saves "xx" and hides them. With no MainActivity nothing is saved, but visibility
            // still changes.
            mainActivity.writeSetting(fragment.folderName, FILES[condition], toggle.isChecked() ? "oo" : "xx");
        }
        for (View option : options) {
            option.setVisibility(toggle.isChecked() ? View.VISIBLE : View.GONE);
        }
    }
}
