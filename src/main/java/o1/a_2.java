// A library internal that no job of the app creates or reaches, declared with just the members that
// app.autostart.BtEnableChecker reads.
package o1;

// A callback run once the dialog closes.
public abstract class a_2 {
    public abstract void d();
}
