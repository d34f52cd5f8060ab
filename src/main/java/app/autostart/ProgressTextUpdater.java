/*
 * Runnable that writes a percentage into the AppListcActivity's progress text, such as "42%" for
 * percent 42. Both kinds run the same code. Because it changes a view, it has to run on the UI
 * thread. The activity's binding must be set before it runs, or it throws.
 */
package app.autostart;

import android.widget.TextView;

import com.jalsavio.automusicstart.Activity.AppListcActivity;

import databinding.ActivityAppListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTextUpdater implements Runnable {
    public final int kind;
    public final AppListcActivity activity;
    /**
     * Shown as given, with no clamping to the range 0 to 100.
     */
    public final int percent;

    public ProgressTextUpdater(AppListcActivity appListcActivity, int percent, int kind) {
        this.kind = kind;
        this.activity = appListcActivity;
        this.percent = percent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityAppListBinding pb = this.activity.binding;
                if (pb != null) {
                    pb.progressText.setText(this.percent + "%");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityAppListBinding pb2 = this.activity.binding;
                if (pb2 != null) {
                    pb2.progressText.setText(this.percent + "%");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
