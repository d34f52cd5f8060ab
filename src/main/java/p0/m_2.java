// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.OrderComparator reads, only so that class compiles.
package p0;

import androidx.recyclerview.widget.RecyclerView;

// A list prefetch task.
public final class m_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
