/*
 * Reacts only to progress changes of the delay seek bar; the touch start and stop callbacks do
 * nothing.
 */
package app.settings;

import android.widget.SeekBar;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

/**
 * Saves the wait after opening the music app, in seconds, and shows it on the delay checkbox.
 */
public final class DelaySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment fragment;

    public DelaySeekListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * fromUser is not checked, so a setProgress from code also rewrites the saved value. The write
     * is skipped when the fragment has no MainActivity, but the label still updates.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity mainActivity = fragment.mainActivity;
        if (mainActivity != null) {
            mainActivity.writeSetting("Delay", "01musicAppDelay.txt", String.valueOf(progress));
        }
        // With progress 5 the label reads the first string, then " (5", the seconds string and
        // ")".
        fragment.getBinding().j.setText(fragment.getString(R.string.start_After_Delay_After_Connecting_About_speaker)
                + " (" + progress + fragment.getString(R.string.start_After_Delay_After_Connecting_Second_2) + ")");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
