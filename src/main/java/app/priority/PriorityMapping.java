/*
 * Two-way lookup between EventPriority values and small integer codes, built once in the static
 * initializer. The HashMap holds priority to code and the SparseArray the reverse; it is filled
 * from the map, so the two match. toValue and toPriority throw for anything outside the three
 * mapped pairs.
 */
package app.priority;

import android.util.SparseArray;

import events.EventPriority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(EventPriority.DEFAULT, 0);
        hashMap.put(EventPriority.VERY_LOW, 1);
        hashMap.put(EventPriority.HIGHEST, 2);
        // HashMap iteration order is unspecified, so codes may reach the SparseArray out of order;
        // append then falls back to a sorted insert.
        for (EventPriority priority : (Set<EventPriority>) hashMap.keySet()) {
            sparseArray.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(EventPriority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Only a priority left out of the three puts above, or null, reaches this throw.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + String.valueOf(priority));
    }

    public static EventPriority toPriority(int i) {
        EventPriority priority = (EventPriority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }
}
