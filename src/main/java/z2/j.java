// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.ActionClickListener reads, only so that class compiles.
package z2;

// A text field's end icon.
public abstract class j {
    public abstract void u();
}
