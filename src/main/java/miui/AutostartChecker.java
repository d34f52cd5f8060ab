/*
 * Reports the autostart state in two reflective steps. It first reads ro.miui.ui.version.name
 * through the hidden SystemProperties.get. It then calls AppOpsManager's checkOpNoThrow with the
 * op code, this app's uid and its package.
 */
package miui;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * MIUI's autostart permission for this app: 1 enabled, 2 disabled. Throws where the phone is not MIUI.
 */
public final class AutostartChecker {
    // MIUI's own app-op for autostart
    private static final int OP_AUTO_START = 10008;
    private final Context context;

    public AutostartChecker(Context context) {
        this.context = context;
    }

    public int autostartState() throws Exception {
        Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        String miuiVersion = (String) get.invoke(null, "ro.miui.ui.version.name");
        // A missing or empty version name ends the check with IllegalStateException before any
        // app-op call.
        if (miuiVersion == null || miuiVersion.isEmpty()) {
            throw new IllegalStateException("Not MIUI");
        }
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
        int mode = (Integer) checkOp.invoke(appOps, OP_AUTO_START, Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED gives 1; ignored, errored or default modes all give 2.
        return mode == AppOpsManager.MODE_ALLOWED ? 1 : 2;
    }
}
