// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package fullscreenads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adevents.AdFailure;
import adrequest.RequestSpec;

// An interstitial ad. None is ever loaded here.
public abstract class FullScreenAd {
    public abstract void show(Activity activity);

    public static void load(Context context, String unitId, RequestSpec request, LoadCallback callback) {
        failLater(callback);
    }

    // Reports "no fill" on the main thread, as the SDK reports its load results.
    public static void failLater(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailedToLoad(AdFailure.noFill()));
    }
}
