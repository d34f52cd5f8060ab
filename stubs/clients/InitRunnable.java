// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package clients;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
