package app.autostart;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Qm;
import com.jalsavio.automusicstart.Activity.BtListActivity;

import java.util.ArrayList;

/**
 * Kind 0 connects the bonded-device list to the RecyclerView. Any other kind opens the system
 * Bluetooth settings screen.
 */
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
                s3.e_2.e(this.activity, "this$0");
                try {
                    // The adapter stores this same list, not a copy. Later changes to devices
                    // appear once the adapter is notified.
                    ArrayList<FoodItem> arrayList = this.activity.devices;
                    this.activity.adapter = new FoodAdapter(arrayList);
                    Qm qm = this.activity.binding;
                    if (qm == null) {
                        s3.e_2.g("binding");
                        throw null;
                    }
                    ((RecyclerView) qm.n).setHasFixedSize(true);
                    Qm qm2 = this.activity.binding;
                    if (qm2 == null) {
                        s3.e_2.g("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) qm2.n;
                    this.activity.getApplicationContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    FoodAdapter foodAdapter = this.activity.adapter;
                    if (foodAdapter == null) {
                        s3.e_2.g("foodsAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(foodAdapter);
                    FoodAdapter foodAdapter2 = this.activity.adapter;
                    if (foodAdapter2 == null) {
                        s3.e_2.g("foodsAdapter");
                        throw null;
                    }
                    // Kind 14 sends row taps to the Bluetooth branch of ItemClickListener. That
                    // branch handles every listener kind except 13.
                    foodAdapter2.itemListener = new M0.g_2(this.activity, 14);
                    Qm qm3 = this.activity.binding;
                    if (qm3 != null) {
                        ((TextView) qm3.o).setText(" ");
                        return;
                    } else {
                        s3.e_2.g("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    Log.d("444", "캐치");
                    return;
                }
            default:
                s3.e_2.e(this.activity, "this$0");
                this.activity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
        }
    }
}
