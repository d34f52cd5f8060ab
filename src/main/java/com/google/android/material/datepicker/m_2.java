// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.ActionClickListener reads, only so that class compiles.
package com.google.android.material.datepicker;

// A date picker.
public abstract class m_2 {
    public abstract void M();
}
