// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.ActionClickListener reads.
package z2;

// A text field's end icon.
public abstract class j {
    public abstract void u();
}
