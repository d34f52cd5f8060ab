/*
 * Comparator whose ordering is fixed by the kind given at construction. compare() casts both
 * arguments to the type that kind expects, so a sorted list must hold only that type. Case 1 ranks
 * entries first by whether d is set, then by flag a, then by b descending, and finally by c
 * ascending.
 */
package app.autostart;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * The kind picks the ordering. 0 sorts FoodItem by appname and 1 sorts p0.m_2 entries. 2 sorts
 * views top to bottom, 3 sorts ascending by n, and any other kind sorts views by their z, largest
 * first.
 */
public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int result = 0;
        int order = 1;
        switch (this.kind) {
            case 0:
                String leftName = ((FoodItem) left).appname;
                String rightName = ((FoodItem) right).appname;
                // Identical references, including two nulls, compare equal, and a null name sorts
                // before any non-null name. compareTo is case-sensitive, so "Zoo" sorts before
                // "apple".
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
            case 1:
                p0.m_2 leftTask = (p0.m_2) left;
                p0.m_2 rightTask = (p0.m_2) right;
                RecyclerView recyclerView = leftTask.d;
                // An entry with d set sorts before one without it. When only the right entry has
                // d, order stays 1.
                if ((recyclerView == null) != (rightTask.d == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                } else {
                    // Next, a true flag a comes first. Then a larger b comes first: b 5 against b
                    // 3 gives 3 − 5 = −2, so the left entry goes first. Then a smaller c comes
                    // first, and when all are equal the result is 0.
                    boolean leftFlag = leftTask.a;
                    if (leftFlag == rightTask.a) {
                        order = rightTask.b - leftTask.b;
                        if (order == 0) {
                            int difference = leftTask.c - rightTask.c;
                            return difference != 0 ? difference : result;
                        }
                    } else if (leftFlag) {
                        return -1;
                    }
                }
                return order;
            case 2:
                // A smaller top comes first, so views higher in their parent sort earlier.
                return ((View) left).getTop() - ((View) right).getTop();
            case 3:
                // Ascending by n; for example, n 2 against n 7 gives −5.
                return ((s.f) left).n - ((s.f) right).n;
            default:
                View leftView = (View) left;
                View rightView = (View) right;
                float leftValue = ViewCompat.getZ(leftView);
                float rightValue = ViewCompat.getZ(rightView);
                // Comparing the floats directly keeps small z differences such as 0.5 from being
                // cut to 0, which subtracting and casting to int would do.
                if (leftValue > rightValue) {
                    return -1;
                }
                return leftValue < rightValue ? 1 : 0;
        }
    }
}
