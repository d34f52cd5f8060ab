// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
