// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

// Flag keys.
public final class n6 {
    public static final Object w9 = "init_on_bg_thread";

    public static void a(Context context) {
    }
}
