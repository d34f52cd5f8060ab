package app.autostart;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import com.jalsavio.automusicstart.Activity.BtListActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/**
 * Runs as a Timer task. Kind 0 stores the Bluetooth enabled state in the holder's element and
 * refreshes the device list when Bluetooth is on. Other kinds dismiss the dialog, cancel the timer
 * and call the callback if there is one.
 */
public final class BtEnableChecker extends TimerTask {
    public final int kind;
    public final Object holder;
    public final Object adapter;
    public final Object target;

    public BtEnableChecker(Object holder, Object adapter, Object target, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
        this.target = target;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    Log.e("블투온", "계속적으로확인");
                    boolean isEnabled = ((BluetoothAdapter) this.adapter).isEnabled();
                    Ref.BooleanRef enabledRef = (Ref.BooleanRef) this.holder;
                    enabledRef.element = isEnabled;
                    if (enabledRef.element) {
                        // This sleep runs on the Timer thread. It delays this task and every later
                        // task of the same Timer by half a second.
                        Thread.sleep(500);
                        BtListActivity btListActivity = (BtListActivity) this.target;
                        btListActivity.runOnUiThread(new BtListRefresher(btListActivity, 1));
                        return;
                    }
                    return;
                // In this branch holder, adapter and target are an AlertDialog, a Timer and a
                // callback. The field names only fit kind 0.
                default:
                    ((AlertDialog) this.holder).dismiss();
                    ((Timer) this.adapter).cancel();
                    o1.a_2 callback = (o1.a_2) this.target;
                    if (callback != null) {
                        callback.d();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions such as InterruptedException through run() unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
