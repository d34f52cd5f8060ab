// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package adevents;

public abstract class FullScreenCallback {
    public void onDismissed() {}
    public void onShown() {}
}
