/*
 * A client state listener that, once billing setup succeeds, asks BillingManager for the
 * subscription list and then for the owned purchases.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Once connected, asks for the product list and the purchases owned. */
class BillingListener(val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        Log.e("billing", "연결 응답코드 : " + result.responseCode)
        // Any other response code is only logged; nothing retries.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.queryProducts()
            manager.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // A dropped connection is only logged and is not reopened here.
        Log.e("billing", "결제 연결 끊김")
    }
}
