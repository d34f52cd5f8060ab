package app.autostart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalsavio.automusicstart.R;

import java.util.ArrayList;
import java.util.List;

import p0.W_2;

import search.SearchFilter;

/**
 * RecyclerView adapter for FoodItem rows. allFoods keeps the full list. visibleFoods is what gets
 * counted and bound, and it starts as the same list.
 */
public final class FoodAdapter extends p0.z_2 implements Filterable {
    public final ArrayList allFoods;
    public M0.g_2 itemListener;
    public List visibleFoods;

    public FoodAdapter(ArrayList listFood) {
        s3.e_2.e(listFood, "listFood");
        this.allFoods = listFood;
        this.visibleFoods = listFood;
    }

    @Override // p0.z_2
    public final int a() {
        return this.visibleFoods.size();
    }

    @Override // p0.z_2
    public final void c(W_2 holder, int position) {
        FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
        // position indexes visibleFoods, not allFoods, so it must stay below the size that a()
        // reports.
        FoodItem foodItem = (FoodItem) this.visibleFoods.get(position);
        s3.e_2.e(foodItem, "food");
        J0.i binding = foodViewHolder.binding;
        ((TextView) binding.p).setText(foodItem.appname);
        ((TextView) binding.q).setText(foodItem.fullname);
        ((ImageView) binding.o).setImageDrawable(foodItem.profile);
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        foodViewHolder.a.setOnClickListener(new ItemClickListener(foodViewHolder.adapter, 0, foodItem));
    }

    @Override // p0.z_2
    public final W_2 d(ViewGroup viewGroup) {
        s3.e_2.e(viewGroup, "viewGroup");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_food, viewGroup, false);
        // missingId follows each lookup in turn, so the exception names the first view that was
        // not found.
        int missingId = R.id.food_profile;
        ImageView imageView = (ImageView) D2.a_2.h(itemView, R.id.food_profile);
        if (imageView != null) {
            missingId = R.id.food_tv_name;
            TextView nameView = (TextView) D2.a_2.h(itemView, R.id.food_tv_name);
            if (nameView != null) {
                missingId = R.id.food_tv_number;
                TextView numberView = (TextView) D2.a_2.h(itemView, R.id.food_tv_number);
                if (numberView != null) {
                    return new FoodViewHolder(this, new J0.i((ConstraintLayout) itemView, imageView, nameView, numberView, 22));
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
