/*
 * Holds the main screen's views, set once by the constructor: the root, a Google Mobile Ads
 * banner, the bottom navigation bar, a text view and adLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of the main layout. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final BottomNavigationView bottomNav;
    public final TextView testView;
    /**
     * Typed as a plain View, so callers can change its visibility but need a cast for anything
     * specific to a layout.
     */
    public final View adLayout;

    public MainBinding(ConstraintLayout root, AdView adView, BottomNavigationView bottomNav, TextView testView, View adLayout) {
        this.root = root;
        this.adView = adView;
        this.bottomNav = bottomNav;
        this.testView = testView;
        this.adLayout = adLayout;
    }
}
