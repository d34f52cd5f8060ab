/*
 * Runs one UI step picked by kind, reading target and extra as different types for each step. Kind
 * 3 builds a FoodAdapter from the list screen's items, attaches it to that screen's RecyclerView
 * and hides the progress text. Kind 14 finishes MainActivity, and every other kind shows a short
 * Toast.
 */
package app.app.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.autostart.FoodAdapter;
import app.autostart.FoodItemListener;

import com.jalsavio.automusicstart.Activity.AppListcActivity;
import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * The kind picks the UI step. 3 shows the loaded app list, 4 and 5 show a message, and 14 closes
 * the main screen.
 */
public final class ListUpdateTask implements Runnable {
    /**
     * Kind 3 reads it as a Ref.IntRef count, kind 14 as MainActivity, and every other kind as a
     * Context.
     */
    public final Object target;
    public final int kind;
    /**
     * Kind 3 reads it as the list screen and the Toast kinds as the message; the two-argument
     * constructor leaves it null.
     */
    public final Object extra;

    public ListUpdateTask(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    public ListUpdateTask(Object target, int kind) {
        this(target, kind, null);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // target counts the apps read; extra is the list screen
                AppListcActivity activity = (AppListcActivity) this.extra;
                Log.d(activity.getTAG(), "앱 개수 : " + ((Ref.IntRef) this.target).element);
                activity.adapter = new FoodAdapter(activity.getAppItems());
                activity.adapter.itemListener = new FoodItemListener(activity, 13);
                // The layout manager is set before the adapter, since a RecyclerView with no
                // layout manager lays out no rows.
                activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.binding.recyclerView.setAdapter(activity.adapter);
                activity.binding.progressText.setVisibility(View.GONE);
                return;
            }
            case 14:
                ((MainActivity) this.target).finish();
                return;
            default:
                Toast.makeText((Context) this.target, (String) this.extra, Toast.LENGTH_SHORT).show();
        }
    }
}
