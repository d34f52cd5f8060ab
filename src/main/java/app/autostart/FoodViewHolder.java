package app.autostart;

import androidx.constraintlayout.widget.ConstraintLayout;

import p0.W_2;

/**
 * Holds the row binding and the owning adapter. The row click listener needs the adapter.
 */
public final class FoodViewHolder extends W_2 {
    public final FoodAdapter adapter;
    public final J0.i binding;

    public FoodViewHolder(FoodAdapter foodAdapter, J0.i binding) {
        super((ConstraintLayout) binding.n);
        this.adapter = foodAdapter;
        this.binding = binding;
    }
}
