/*
 * Dialog button listener that does nothing for either kind; it serves where a button needs a
 * listener but no action.
 */
package app.autostart;

import android.content.DialogInterface;

import com.jalsavio.automusicstart.Activity.BtListActivity;
import com.jalsavio.automusicstart.Activity.MainActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches only read a constant and return.
        switch (this.kind) {
            case 0:
                int idle = BtListActivity.IDLE;
                return;
            default:
                int defaultState = MainActivity.DEFAULT_STATE;
                return;
        }
    }
}
