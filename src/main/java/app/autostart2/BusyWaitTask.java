/*
 * Zero-argument task run only for its side effects: a long counting loop keeps writing false to
 * the service's bootStartOk flag. In mode 2, once the loop ends, it logs and sets that flag back
 * to true.
 */
package app.autostart2;

import android.util.Log;

import com.jalsavio.automusicstart.Service.CheckService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BusyWaitTask extends Lambda implements Function0 {
    public final CheckService service;
    public final int mode;

    public BusyWaitTask(CheckService checkService, int i) {
        super(0);
        this.service = checkService;
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        int i = 1;
        CheckService checkService;
        // Keeps the CPU busy for a long stretch
        while (true) {
            checkService = this.service;
            // The outer loop runs 29,999,999 times (i from 1 until it reaches 30,000,000), with 16
            // flag writes in each pass.
            if (i >= 30000000) {
                break;
            }
            for (int i2 = 1; i2 < 5; i2++) {
                for (int i3 = 1; i3 < 5; i3++) {
                    checkService.bootStartOk = false;
                }
            }
            i++;
        }
        if (this.mode == 2) {
            Log.d("tag", "배터리가 거이 완충이다요 배터리 소모!!!!완료)");
            checkService.bootStartOk = true;
        }
        return Unit.INSTANCE;
    }
}
