// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.OrderComparator reads.
package s;

// An entry ordered by n.
public final class f {
    public int n;
}
