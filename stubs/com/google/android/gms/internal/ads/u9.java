// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

// The remote mediation listener.
public interface u9 {
    void a();
    void c();
    void o();
    void q();
}
