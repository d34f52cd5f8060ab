package callbacks;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jalsavio.automusicstart.Activity.AppListcActivity;
import com.jalsavio.automusicstart.Activity.MainActivity;

import java.util.List;

/**
 * The kind picks the role. 20 filters the app list as the search text changes, 21 takes the end of
 * a purchase on the main screen, and 27 is the ad request's listener, which does nothing.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener, PurchasesUpdatedListener {
    public final Object host;
    public final int kind;

    public SearchQueryListener(int kind) {
        this(null, kind);
    }

    public SearchQueryListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        ((AppListcActivity) this.host).adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        MainActivity activity = (MainActivity) this.host;
        Log.e(activity.logTag, "결제 응답코드 : " + result.getResponseCode());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                MainActivity.handlePurchase(activity, purchase);
            }
        }
    }
}
