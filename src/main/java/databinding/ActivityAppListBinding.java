package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the app list: m root, n icon, o list, p progress text, q toolbar. */
public final class ActivityAppListBinding {
    public final ConstraintLayout m;
    public final ImageView n;
    public final RecyclerView o;
    public final TextView p;
    public final Toolbar q;

    public ActivityAppListBinding(ConstraintLayout m, ImageView n, RecyclerView o, TextView p, Toolbar q) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
