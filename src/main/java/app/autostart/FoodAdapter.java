/*
 * RecyclerView adapter that shows FoodItem rows, each with an icon, the appname and the fullname,
 * and supports filtering. allFoods holds the whole list and visibleFoods holds the rows currently
 * shown; both start as the caller's list. getFilter() hands this adapter to a SearchFilter. Each
 * bound row gets an ItemClickListener of kind 0, which forwards the tapped item to itemListener.
 */
package app.autostart;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsavio.automusicstart.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemFoodBinding;

import search.SearchFilter;

import views.ViewFinder;

public final class FoodAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Set once at construction to the caller's list instance.
     */
    public final ArrayList allFoods;
    /**
     * May stay null; row taps then do nothing (see ItemClickListener kind 0).
     */
    public FoodItemListener itemListener;
    /**
     * getItemCount and onBindViewHolder read only this list, so the row count and the positions
     * follow it rather than allFoods.
     */
    public List visibleFoods;

    public FoodAdapter(ArrayList listFood) {
        Intrinsics.checkNotNullParameter(listFood, "listFood");
        this.allFoods = listFood;
        this.visibleFoods = listFood;
    }

    @Override
    public final int getItemCount() {
        return this.visibleFoods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
        // position indexes visibleFoods, not allFoods, so it must stay below the size that
        // getItemCount() reports.
        FoodItem foodItem = (FoodItem) this.visibleFoods.get(position);
        Intrinsics.checkNotNullParameter(foodItem, "food");
        ItemFoodBinding binding = foodViewHolder.binding;
        binding.foodTvName.setText(foodItem.appname);
        binding.foodTvNumber.setText(foodItem.fullname);
        binding.foodProfile.setImageDrawable(foodItem.profile);
        foodViewHolder.itemView.setOnClickListener(new ItemClickListener(foodViewHolder.adapter, 0, foodItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_food, viewGroup, false);
        // missingId always holds the ID about to be checked, so the exception names the first
        // child that is absent. For example, if the name TextView is missing, it reports
        // food_tv_name.
        int missingId = R.id.food_profile;
        ImageView imageView = (ImageView) ViewFinder.findChildView(itemView, R.id.food_profile);
        if (imageView != null) {
            missingId = R.id.food_tv_name;
            TextView nameView = (TextView) ViewFinder.findChildView(itemView, R.id.food_tv_name);
            if (nameView != null) {
                missingId = R.id.food_tv_number;
                TextView numberView = (TextView) ViewFinder.findChildView(itemView, R.id.food_tv_number);
                if (numberView != null) {
                    // The cast requires the root of item_food to be a ConstraintLayout.
                    return new FoodViewHolder(this, new ItemFoodBinding((ConstraintLayout) itemView, imageView, nameView, numberView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new SearchFilter(this);
    }
}
