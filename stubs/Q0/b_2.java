// Stand-in for Google Play Billing, which is not served here: it connects, owns nothing, and a purchase ends unpaid.
package Q0;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

// The billing client. Its store sells and owns nothing unless a test puts a product or a purchase there.
public final class b_2 extends BillingClient {
    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public b_2(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // For tests only: what the store offers and what the user already owns.
    public static void offerProduct(SkuDetails product) {
        products.add(product);
    }

    public static void recordPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    public static void clearStore() {
        products.clear();
        purchases.clear();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    public void a() {
        endConnection();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (params.skus.contains(product.b.optString("productId"))) found.add(product);
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    // No payment can be made here: the flow ends as if the user left it, unpaid.
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED);
        listener.onPurchasesUpdated(result, null);
        return result;
    }
}
