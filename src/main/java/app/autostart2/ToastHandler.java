package app.autostart2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.jalsavio.automusicstart.Service.CheckService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the service's statusMessage for any message, whose content is ignored. Mode 0 uses the long
 * duration (1) and any other mode the short one (0). The text is read when the message is handled,
 * so a later write replaces it.
 */
public final class ToastHandler extends Handler {
    public final int mode;
    public final CheckService service;

    public ToastHandler(CheckService checkService, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.service = checkService;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.mode;
        CheckService checkService = this.service;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "msg");
                Toast.makeText(checkService.getApplicationContext(), checkService.statusMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "msg");
                Toast.makeText(checkService.getApplicationContext(), checkService.statusMessage, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
