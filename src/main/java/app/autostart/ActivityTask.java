/*
 * Runs one action on a MainActivity, chosen by the integer given to the constructor, so one
 * Runnable type can show an ad, close the screen, hide the ad slots, control the billing
 * connection or start a subscription purchase. Fields of the activity are read when run()
 * executes, not when the task is built, so the task acts on whatever ad, binding or billing
 * manager the activity holds at that moment. Any kind other than 0 to 4 takes the purchase path.
 * When the subscription product is missing, that path posts a kind 1 task to the UI thread.
 */
package app.autostart;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import billing.BillingManager;
import billing.BillingListener;
import databinding.MainBinding;
import fullscreenads.FullScreenAd;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;
import com.jalsavio.automusicstart.Activity.MainActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    /**
     * Selects the action: 0 shows the interstitial, 1 toasts and finishes, 2 hides the ad slots, 3
     * ends the billing connection, 4 initialises billing, anything else starts the purchase.
     */
    public final int kind;

    public ActivityTask(MainActivity mainActivity, int i5) {
        this.kind = i5;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i5 = this.kind;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        MainActivity activity = this.activity;
        switch (i5) {
            case 0:
                // The ad is non-null only after InterstitialAdLoadCallback stored it and before
                // AdEventForwarder kind 0 cleared it on show, so an unloaded or already shown ad
                // makes this a no-op.
                FullScreenAd ad = activity.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                }
                return;
            case 1:
                Context applicationContext = activity.getApplicationContext();
                String string = activity.getString(2131820796);
                Toast.makeText(applicationContext, string, 1).show();
                // Blocks the running thread for 100 ms before finishing. An interrupt is rethrown
                // unchecked through sneakyThrow, and in that case finish() is never reached.
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                activity.finish();
                return;
            case 2:
                // First tries to hide both ad views. Any exception falls to the catch, which
                // shrinks the views to zero height instead. If binding is uninitialised, the catch
                // meets the same check and that exception escapes run().
                try {
                    MainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.adLayout).setVisibility(8);
                    MainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AdView) binding2.adView).setVisibility(8);
                    return;
                } catch (Exception unused) {
                    Log.e(activity.logTag, "유료 광고 위치 제거 오류 방법2실행");
                    MainBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View linearLayout = (View) binding3.adLayout;
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    // Layout params can be null for a view without a parent; then its height is
                    // left as it was.
                    if (layoutParams != null) {
                        layoutParams.height = 0;
                        linearLayout.setLayoutParams(layoutParams);
                    }
                    MainBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AdView adView = (AdView) binding4.adView;
                    ViewGroup.LayoutParams layoutParams2 = adView.getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.height = 0;
                        adView.setLayoutParams(layoutParams2);
                        return;
                    }
                    return;
                }
            case 3:
                // Needs billingManager to be set; otherwise an
                // UninitializedPropertyAccessException is thrown.
                BillingManager manager = activity.billingManager;
                if (manager != null) {
                    Log.e("billiing", "앤드커넥션 스타트");
                    manager.client.endConnection();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bm");
                    throw null;
                }
            case 4:
                // Exceptions from initBilling are swallowed, so a failed setup ends the task
                // silently.
                try {
                    activity.initBilling();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                BillingManager manager2 = activity.billingManager;
                if (manager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bm");
                    throw null;
                }
                Log.e("구매 온리슘", "구매 온리슘");
                BillingClient connection = manager2.client;
                // startConnection with a new BillingListener runs only when the client reports
                // itself ready.
                if (connection.isReady()) {
                    connection.startConnection(new BillingListener(manager2));
                }
                // skuList is filled by PurchaseUpdateHandler kind 0; an empty list leaves obj
                // null.
                Iterable skuList = (Iterable) activity.skuList;
                Iterator it = skuList.iterator();
                Object obj;
                // Linear search for the first SkuDetails whose JSON productId equals "1msub"; obj
                // stays null when none matches.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((SkuDetails) obj).b.optString("productId"), "1msub")) {
                        break;
                    }
                }
                SkuDetails skuDetails = (SkuDetails) obj;
                if (skuDetails != null) {
                    BillingManager manager3 = activity.billingManager;
                    if (manager3 != null) {
                        // Starts the purchase flow for the found product, together with the
                        // activity's purchase value.
                        manager3.launchPurchase(skuDetails, activity.purchase);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bm");
                        throw null;
                    }
                }
                // No matching product was found: a kind 1 task is posted to the UI thread, which
                // toasts and closes the activity.
                activity.runOnUiThread(new ActivityTask(activity, 1));
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the original Throwable is thrown
        // as is; the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
