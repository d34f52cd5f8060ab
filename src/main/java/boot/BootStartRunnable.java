/*
 * Builds a CHECK_ALL intent for CheckService and starts it as a foreground service. It logs under
 * the receiver's tag, which is the only use of the receiver.
 */
package boot;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.jalsavio.automusicstart.Receiver.AutoStartReceiver;
import com.jalsavio.automusicstart.Service.CheckService;

/**
 * Starts the monitoring service after boot.
 */
public final class BootStartRunnable implements Runnable {
    public final AutoStartReceiver receiver;
    public final Context context;

    public BootStartRunnable(AutoStartReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        Log.d(receiver.logTag, "부팅 후 서비스 시작");
        Intent intent = new Intent(context, CheckService.class);
        intent.setAction("CHECK_ALL");
        // ContextCompat calls startForegroundService on Android 8.0 and later, and startService
        // before that.
        ContextCompat.startForegroundService(context, intent);
    }
}
