/*
 * Handler that acts on its service on the looper's thread. The mode fixed at construction decides
 * whether a message toasts the service's current text or asks the service for audio focus.
 * Messages are only null-checked, never read.
 */
package app.autostart2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.jalsavio.automusicstart.Service.MusicStartEndService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 shows the service's statusMessage as a long toast. Any other mode requests audio focus.
 */
public final class MediaStartHandler extends Handler {
    public final int mode;
    public final MusicStartEndService service;

    public MediaStartHandler(MusicStartEndService musicStartEndService, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.service = musicStartEndService;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.mode;
        MusicStartEndService musicStartEndService = this.service;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "msg");
                // statusMessage is read when the message is handled, so the toast shows whatever
                // text was last written before then.
                Toast.makeText(musicStartEndService.getApplicationContext(), musicStartEndService.statusMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "msg");
                try {
                    musicStartEndService.requestAudioFocus();
                    return;
                } catch (Exception unused) {
                    Log.e("핸들러 에러", "미디어 포커스 못가져옴");
                    return;
                }
        }
    }
}
