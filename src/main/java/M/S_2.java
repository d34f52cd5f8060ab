// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.OrderComparator reads, only so that class compiles.
package M;

import java.util.WeakHashMap;

public final class S_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
