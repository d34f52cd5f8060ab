// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import clients.AdsInitializer;

// The listener the setting manager calls once initialized.
public final class uk {
    public final AdsInitializer initializer;
    public final int kind;

    public uk(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }
}
