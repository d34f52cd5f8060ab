/*
 * Runnable posted to the UI thread that reloads the bonded Bluetooth devices of the given
 * BtListActivity.
 */
package app.autostart;

import com.jalsavio.automusicstart.Activity.BtListActivity;

public final class BtListRefresher implements Runnable {
    public final int kind;
    public final BtListActivity activity;

    public BtListRefresher(BtListActivity btListActivity, int kind) {
        this.kind = kind;
        this.activity = btListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both kinds run the same code and call loadBondedDevices() on the activity.
        switch (this.kind) {
            case 0: {
                int idle = BtListActivity.IDLE;
                this.activity.loadBondedDevices();
                return;
            }
            default: {
                int idle = BtListActivity.IDLE;
                this.activity.loadBondedDevices();
                return;
            }
        }
    }
}
