// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package clients;

import adevents.FullScreenCallback;

public final class FullScreenCallbackProxy {
    public final FullScreenCallback callback;

    public FullScreenCallbackProxy(FullScreenCallback callback) {
        this.callback = callback;
    }
}
