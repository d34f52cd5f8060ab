// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import adevents.AdFailure;

// The app-open ad loader.
public abstract class Ik {
    public static String N3(AdFailure failure) {
        return failure.message;
    }

    public abstract void O3(String error, String unitId);
}
