/*
 * Opens the system app-details settings screen for a stored package name when a dialog button is
 * pressed, started from MainActivity. The data URI is "package:" plus the name; for example,
 * "com.example.app" gives package:com.example.app. When no activity can handle the intent, the
 * click is only logged.
 */
package app.autostart;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PackageDetailsClickListener implements DialogInterface.OnClickListener {
    public final String packageName;
    public final MainActivity activity;

    public PackageDetailsClickListener(String str, MainActivity mainActivity) {
        this.packageName = str;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i5) {
        String str = this.packageName;
        // A null package name fails this check before any intent is built. The button index i5 is
        // ignored, so every button of the dialog runs the same action.
        Intrinsics.checkNotNullParameter(str, "$infoPkgName");
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + str));
            // Two launch flags are added before the settings screen is started.
            intent.addFlags(268435456);
            intent.addFlags(134217728);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Log.d("tag", "앱 종료창 안켜짐.");
        }
    }
}
