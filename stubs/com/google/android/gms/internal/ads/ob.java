// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

// A reward item: its amount and type.
public final class ob {
    public final int amount;
    public final String type;

    public ob(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int a() {
        return amount;
    }

    public String c() {
        return type;
    }
}
