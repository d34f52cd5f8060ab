// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.ActionClickListener reads.
package z2;

import android.widget.EditText;

// A text field's password-toggle end icon.
public abstract class t_2 {
    public EditText f;

    public abstract void q();
}
