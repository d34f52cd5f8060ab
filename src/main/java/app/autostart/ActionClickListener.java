/*
 * Dispatches a view click to one of several actions chosen by kind, and casts target to whatever
 * type that kind expects. Kind 0 dismisses a dialog, kind 2 clears an EditText and then notifies
 * its delegate, kind 3 calls u() on its target, and any other kind toggles a password mask on a
 * TextView. The caller must pair each kind with a matching target, because a mismatched pair fails
 * with a ClassCastException when the view is clicked.
 */
package app.autostart;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch taken in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * Cast inside onClick to the type that kind needs.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultState = MainActivity.DEFAULT_STATE;
                AlertDialog alertDialog = (AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 1:
                ((com.google.android.material.datepicker.m_2) this.target).M();
                throw null;
            case 2:
                // If the delegate has no EditText yet, the click does nothing, and q() is skipped
                // as well.
                z2.d_2 clearDelegate = (z2.d_2) this.target;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // q() runs only after the text has been cleared, so it sees the empty field.
                    clearDelegate.q();
                    return;
                }
                return;
            case 3:
                ((z2.j) this.target).u();
                return;
            default:
                z2.t_2 passwordDelegate = (z2.t_2) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The selection end is taken before the transformation method changes and is
                    // set again afterwards, so the caret keeps its place across the swap. A
                    // negative value means there is no selection, and then nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordDelegate.f;
                    // Masked text is unmasked, and anything else is masked, including a field with
                    // no transformation at all. For example, a plain field becomes a password
                    // field on the first click.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
        }
    }
}
