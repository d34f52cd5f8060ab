package app.autostart;

import android.view.View;

import java.util.Comparator;

/**
 * The kind picks the ordering. 0 sorts FoodItem by appname, and any other kind sorts views top to
 * bottom.
 */
public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int result = 0;
        switch (this.kind) {
            case 0:
                String leftName = ((FoodItem) left).appname;
                String rightName = ((FoodItem) right).appname;
                // The same reference compares equal, and that includes both being null. Otherwise
                // a null name sorts before any name.
                if (leftName != rightName) {
                    if (leftName == null) {
                        result = -1;
                    } else if (rightName == null) {
                        result = 1;
                    } else {
                        result = leftName.compareTo(rightName);
                    }
                }
                return result;
            default:
                return ((View) left).getTop() - ((View) right).getTop();
        }
    }
}
