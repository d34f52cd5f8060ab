package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the Bluetooth list: m root, n list, o status text. */
public final class ActivityBtListBinding {
    public final ConstraintLayout m;
    public final RecyclerView n;
    public final TextView o;

    public ActivityBtListBinding(ConstraintLayout m, RecyclerView n, TextView o) {
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
