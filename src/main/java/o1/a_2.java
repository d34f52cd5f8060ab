// Leftover of the shrunk build: no job of the app creates or reaches it. It is declared, with just the members
// that app.autostart.BtEnableChecker reads, only so that class compiles.
package o1;

// A callback run once the dialog closes.
public abstract class a_2 {
    public abstract void d();
}
