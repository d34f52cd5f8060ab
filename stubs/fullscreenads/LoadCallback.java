// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package fullscreenads;

import adevents.AdFailure;

public abstract class LoadCallback {
    public void onFailedToLoad(AdFailure failure) {}
    public void onLoaded(Object ad) {}
}
