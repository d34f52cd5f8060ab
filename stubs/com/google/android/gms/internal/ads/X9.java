// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.util.Log;

// The SDK's logger.
public final class X9 {
    public static void m(String message) {
        Log.i("Ads", message);
    }

    public static void t(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void u(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
