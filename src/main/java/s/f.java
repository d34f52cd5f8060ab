// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.OrderComparator reads, only so that class compiles.
package s;

// An entry ordered by n.
public final class f {
    public int n;
}
