// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

// Flags that pick the thread the SDK starts on; both are off.
public final class I6 {
    public static final I6 a = new I6();
    public static final I6 b = new I6();

    public Object o() {
        return Boolean.FALSE;
    }
}
