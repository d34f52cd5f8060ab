// Stand-in for Google Play Billing, which is not served here: it connects, owns nothing, and a purchase ends unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
