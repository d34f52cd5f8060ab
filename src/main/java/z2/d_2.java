// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.ActionClickListener reads.
package z2;

import android.widget.EditText;

// A text field's clear-text end icon.
public abstract class d_2 {
    public EditText i;

    public abstract void q();
}
