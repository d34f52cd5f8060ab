/*
 * A no-argument Kotlin lambda whose kind picks a delayed step on MainActivity. After a short sleep
 * it either clears the interstitial ad, writes "xx" to bg_ing.txt or clears rewardPending.
 * Otherwise it hands ActivityTask steps to the UI thread. Each sleep blocks whichever thread calls
 * invoke.
 */
package app.autostart;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.jalsavio.automusicstart.Activity.MainActivity;

public final class MainBackgroundTask extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainBackgroundTask(MainActivity mainActivity, int i5) {
        super(0);
        this.kind = i5;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i5 = this.kind;
        MainActivity mainActivity = this.activity;
        try {
            switch (i5) {
                case 0:
                    Thread.sleep(100L);
                    mainActivity.interstitialAd = null;
                    return Unit.INSTANCE;
                case 1:
                    Thread.sleep(500L);
                    mainActivity.writeSetting(mainActivity.dataDirectory, "bg_ing.txt", "xx");
                    return Unit.INSTANCE;
                case 2:
                    Thread.sleep(200L);
                    mainActivity.rewardPending = false;
                    return Unit.INSTANCE;
                case 3:
                    // Step 3 goes to the UI thread first and step 4 about 200 ms later.
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 3));
                    Log.d(mainActivity.logTag, "bm앤드커넥션");
                    Thread.sleep(200L);
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 4));
                    Log.d(mainActivity.logTag, "bm초기화시작");
                    return Unit.INSTANCE;
                default:
                    // i6 runs from 1 to 20, so twenty sleeps of 100 ms wait about 2 seconds before
                    // step 5.
                    for (int i6 = 1; i6 < 21; i6++) {
                        Thread.sleep(100L);
                    }
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 5));
                    return Unit.INSTANCE;
            }
        } catch (InterruptedException e) {
            // invoke cannot declare InterruptedException, so it leaves unchecked through
            // sneakyThrow; the throw keyword only tells the compiler this branch ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
