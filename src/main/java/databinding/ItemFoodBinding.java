package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_food: the icon, the name and the package or address. */
public final class ItemFoodBinding {
    public final ConstraintLayout root;
    public final ImageView foodProfile;
    public final TextView foodTvName;
    public final TextView foodTvNumber;

    public ItemFoodBinding(ConstraintLayout root, ImageView foodProfile, TextView foodTvName, TextView foodTvNumber) {
        this.root = root;
        this.foodProfile = foodProfile;
        this.foodTvName = foodTvName;
        this.foodTvNumber = foodTvNumber;
    }
}
