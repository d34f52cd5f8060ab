// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package adevents;

public abstract class AdEventListener {
    public void onClosed() {}
    public void onFailedToLoad(AdFailure failure) {}
    public void onImpression() {}
    public void onLoaded() {}
    public void onOpened() {}
    public void onClicked() {}
}
