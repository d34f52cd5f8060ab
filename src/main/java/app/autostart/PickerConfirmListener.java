/*
 * Confirms a NumberPicker dialog by scaling the picked value, showing it in a toast and writing it
 * to the settings file named by fileName. Kind 0 stores the value times 2 under DelayF, and any
 * other kind stores it times 5 under vol. which is ignored, so the picker's value at the moment of
 * the click is what gets saved.
 */
package app.autostart;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickerConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String fileName;
    public final int kind;
    public final NumberPicker picker;

    public PickerConfirmListener(NumberPicker numberPicker, MainActivity mainActivity, String fileName, int kind) {
        this.kind = kind;
        this.picker = numberPicker;
        this.activity = mainActivity;
        this.fileName = fileName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // For example, picker value 3 is stored as the text "6".
                int value = this.picker.getValue() * 2;
                Toast.makeText(this.activity.getApplicationContext(), String.valueOf(value), 0).show();
                this.activity.writeSetting("DelayF", this.fileName, String.valueOf(value));
                return;
            }
            default: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // For example, picker value 4 is stored as the text "20".
                int value2 = this.picker.getValue() * 5;
                Toast.makeText(this.activity.getApplicationContext(), String.valueOf(value2), 0).show();
                this.activity.writeSetting("vol", this.fileName, String.valueOf(value2));
                return;
            }
        }
    }
}
