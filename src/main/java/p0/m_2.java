// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.OrderComparator reads.
package p0;

import androidx.recyclerview.widget.RecyclerView;

// A list prefetch task.
public final class m_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
