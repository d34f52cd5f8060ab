/*
 * Holds the Bluetooth list screen's root, RecyclerView and progress text, each set once by the
 * constructor; nothing is computed here.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the Bluetooth list. */
public final class ActivityBtListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView progressText;

    public ActivityBtListBinding(ConstraintLayout root, RecyclerView recyclerView, TextView progressText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
    }
}
