// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import clients.FullScreenCallbackProxy;
import fullscreenads.FullScreenAd;

// The loaded interstitial, whose remote part takes the full-screen callback.
public abstract class F8 extends FullScreenAd {
    public Remote c;

    public interface Remote {
        void setFullScreenCallback(FullScreenCallbackProxy callback);
    }
}
