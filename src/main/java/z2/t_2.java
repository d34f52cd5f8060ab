// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.ActionClickListener reads, only so that class compiles.
package z2;

import android.widget.EditText;

// A text field's password-toggle end icon.
public abstract class t_2 {
    public EditText f;

    public abstract void q();
}
