package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_food: n root, o icon, p name, q package or address. */
public final class ItemFoodBinding {
    public final ConstraintLayout n;
    public final ImageView o;
    public final TextView p;
    public final TextView q;

    public ItemFoodBinding(ConstraintLayout n, ImageView o, TextView p, TextView q) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
