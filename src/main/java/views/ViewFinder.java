package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's lookup: the view with the id under one of the root's children, or null.
 */
public final class ViewFinder {
    public static View findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
