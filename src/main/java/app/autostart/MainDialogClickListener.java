/*
 * Dialog button handler for MainActivity in which kind picks the action. Kind 0 opens this app's
 * system details page, and kind 1 opens the battery optimization list. Kind 2 posts a
 * permission-cancelled message to the UI thread through ListUpdateTask, and any other kind asks
 * for the overlay permission. which is ignored, so the same action runs for whichever button the
 * listener is attached to.
 */
package app.autostart;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import app.app.list.ListUpdateTask;

import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainDialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package name is written out here rather than read from getPackageName(),
                    // so it must equal the app's package for its own page to open.
                    intent.setData(Uri.parse("package:com.jalsavio.automusicstart"));
                    intent.addFlags(268435456);
                    intent.addFlags(134217728);
                    this.activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.d(this.activity.logTag, "앱 종료창 안켜짐.");
                    return;
                }
            }
            case 1: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                this.activity.startActivity(intent2);
                return;
            }
            case 2: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    MainActivity mainActivity = this.activity;
                    String string = mainActivity.getString(R.string.권한_02권한_취소함);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.권한_02권한_취소함)");
                    // The message is resolved here and passed to ListUpdateTask with kind 5, which
                    // runs on the UI thread.
                    mainActivity.runOnUiThread(new ListUpdateTask(mainActivity, 5, string));
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.d("tag", "토스트 메시지 에러.");
                    return;
                }
            }
            default: {
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Request code 110 identifies this request when its result comes back to the
                // activity's onActivityResult.
                this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.activity.getPackageName())), 110);
                return;
            }
        }
    }
}
