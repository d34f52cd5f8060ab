// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.ads.mediation;

// A mediation adapter with its impression and click overrides.
public abstract class a_2 {
    public boolean n;
    public boolean o;
}
