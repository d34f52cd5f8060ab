/*
 * For kind 0, builds a FoodAdapter over the activity's devices list and attaches it to the
 * binding's RecyclerView with a vertical LinearLayoutManager. It then installs a FoodItemListener
 * of kind 14 for row taps and blanks the progress text. Any other kind opens the system Bluetooth
 * settings screen. Kind 0 needs the activity's binding to be set first. Any exception during setup
 * is logged and swallowed, which can leave the list partly set up.
 */
package app.autostart;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityBtListBinding;
import com.jalsavio.automusicstart.Activity.BtListActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BtListSetup implements Runnable {
    public final int kind;
    public final BtListActivity activity;

    public BtListSetup(BtListActivity btListActivity, int kind) {
        this.kind = kind;
        this.activity = btListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int idle = BtListActivity.IDLE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    // The adapter keeps this same list instance as both its full list and its
                    // visible list.
                    ArrayList<FoodItem> arrayList = this.activity.devices;
                    this.activity.adapter = new FoodAdapter(arrayList);
                    ActivityBtListBinding qm = this.activity.binding;
                    // A null binding raises UninitializedPropertyAccessException, which is a
                    // RuntimeException, so the catch below turns it into a log line.
                    if (qm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tells RecyclerView that changes to the items do not change its own size, so
                    // it can skip a full relayout.
                    qm.recyclerView.setHasFixedSize(true);
                    ActivityBtListBinding qm2 = this.activity.binding;
                    if (qm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = qm2.recyclerView;
                    this.activity.getApplicationContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    FoodAdapter foodAdapter = this.activity.adapter;
                    if (foodAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("foodsAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(foodAdapter);
                    FoodAdapter foodAdapter2 = this.activity.adapter;
                    if (foodAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("foodsAdapter");
                        throw null;
                    }
                    // Kind 14 is not 13, so taps reach the default branch of ItemClickListener
                    // kind 0, which stores the tapped device in the activity's current slot.
                    foodAdapter2.itemListener = new FoodItemListener(this.activity, 14);
                    ActivityBtListBinding qm3 = this.activity.binding;
                    if (qm3 != null) {
                        // This is the last step, so the progress text changes only if every
                        // earlier step succeeded.
                        qm3.progressText.setText(" ");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    Log.d("444", "캐치");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
        }
    }
}
