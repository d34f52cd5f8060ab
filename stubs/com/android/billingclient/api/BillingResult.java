// Stand-in for Google Play Billing, which is not served here: it connects, owns nothing, and a purchase ends unpaid.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
