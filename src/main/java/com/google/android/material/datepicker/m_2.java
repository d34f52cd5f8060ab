// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.ActionClickListener reads.
package com.google.android.material.datepicker;

// A date picker.
public abstract class m_2 {
    public abstract void M();
}
