package billing

import android.app.Activity
import android.content.ContextWrapper
import app.autostart.PurchaseUpdateHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalsavio.automusicstart.Activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's wrapper over the billing client. It connects at once, then hands the 1msub product
 * list (PurchaseUpdateHandler 0) and the owned purchase (1) to the main screen, or only the
 * purchase (2) to the service. With a scope, both reach the screen on its main thread.
 */
class BillingManager(val context: ContextWrapper, val scope: CoroutineScope?, listener: PurchasesUpdatedListener) {
    constructor(context: ContextWrapper, listener: PurchasesUpdatedListener) : this(context, null, listener)

    @JvmField val client: BillingClient =
        BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()

    init {
        client.startConnection(BillingListener(this))
    }

    fun queryProducts() {
        if (context !is MainActivity) return
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf("1msub"))
            .setType(BillingClient.SkuType.SUBS).build()
        client.querySkuDetailsAsync(params) { _, details ->
            deliver(PurchaseUpdateHandler(context, 0), details ?: emptyList<SkuDetails>())
        }
    }

    fun queryPurchases() {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            deliver(PurchaseUpdateHandler(context, if (context is MainActivity) 1 else 2), purchases.firstOrNull())
        }
    }

    private fun deliver(callback: PurchaseUpdateHandler, value: Any?) {
        if (scope == null) callback.invoke(value) else scope.launch { callback.invoke(value) }
    }

    // The owned purchase is not needed to buy the one subscription there is.
    fun launchPurchase(details: SkuDetails, purchase: Purchase?) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        client.launchBillingFlow(context as Activity, params)
    }
}
