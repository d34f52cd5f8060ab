// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

// The earned reward, holding its reward item.
public final class J3 {
    public ob n;
}
