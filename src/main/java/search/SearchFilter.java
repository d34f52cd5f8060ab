/*
 * Android's Filter runs performFiltering off the main thread and publishResults on it. The search
 * therefore scans the adapter's full list in the background and then swaps in the matches.
 */
package search;

import android.widget.Filter;

import app.autostart.FoodAdapter;
import app.autostart.FoodItem;

import java.util.ArrayList;
import java.util.List;

import text.TextMatcher;

/**
 * Keeps the rows whose name contains the search text. An empty text shows every row again.
 */
public final class SearchFilter extends Filter {
    public final FoodAdapter adapter;

    public SearchFilter(FoodAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<FoodItem> found = new ArrayList<>();
        for (Object item : adapter.allFoods) {
            FoodItem food = (FoodItem) item;
            // Matching ignores case, so the text "mus" keeps an app named "Music Player"; a null
            // constraint keeps every row.
            if (constraint == null || TextMatcher.matches(food.appname, constraint)) {
                found.add(food);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // allFoods is left untouched, so a broader later search can bring rows back.
        adapter.visibleFoods = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
