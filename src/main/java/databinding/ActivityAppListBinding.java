/*
 * Holds the app list screen's views, each stored once by the constructor and never reassigned.
 * ListUpdateTask step 3 sets this recyclerView's layout manager and adapter, and hides
 * progressText once the apps are loaded.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the app list. */
public final class ActivityAppListBinding {
    public final ConstraintLayout root;
    public final ImageView appListIcon;
    public final RecyclerView recyclerView;
    public final TextView progressText;
    public final Toolbar toolbar;

    public ActivityAppListBinding(ConstraintLayout root, ImageView appListIcon, RecyclerView recyclerView, TextView progressText, Toolbar toolbar) {
        this.root = root;
        this.appListIcon = appListIcon;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
        this.toolbar = toolbar;
    }
}
