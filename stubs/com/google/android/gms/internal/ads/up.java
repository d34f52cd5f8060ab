// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import adevents.AdFailure;
import admediation.InterstitialListener;

// The mediation listener: the remote listener, the adapter and the native ad mapper.
public abstract class up implements InterstitialListener {
    public Object n;
    public Object o;
    public Object p;

    public abstract void e(AdFailure failure);
}
