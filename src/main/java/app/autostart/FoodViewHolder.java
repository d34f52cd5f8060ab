/*
 * Row holder that keeps the inflated item binding, whose root becomes the item view, and the
 * adapter that created it, which onBindViewHolder passes on to the row's click listener.
 */
package app.autostart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemFoodBinding;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public final FoodAdapter adapter;
    public final ItemFoodBinding binding;

    public FoodViewHolder(FoodAdapter foodAdapter, ItemFoodBinding binding) {
        super(binding.root);
        this.adapter = foodAdapter;
        this.binding = binding;
    }
}
