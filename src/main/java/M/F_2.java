// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.OrderComparator reads, only so that class compiles.
package M;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class F_2 {
    // The view's z: elevation plus translation.
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
