package app.autostart;

import android.util.Log;

import callables.TaskBody;
import results.UnitResult;
import runtime.SuspendTask;

import com.jalsavio.automusicstart.Activity.MainActivity;

public final class BackgroundTask2 extends SuspendTask implements TaskBody {
    public final int kind;
    public final MainActivity activity;

    public BackgroundTask2(MainActivity mainActivity, int i5) {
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
                    return UnitResult.INSTANCE;
                case 1:
                    Thread.sleep(500L);
                    mainActivity.writeSetting(mainActivity.dataDirectory, "bg_ing.txt", "xx");
                    return UnitResult.INSTANCE;
                case 2:
                    Thread.sleep(200L);
                    mainActivity.rewardPending = false;
                    return UnitResult.INSTANCE;
                case 3:
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 3));
                    Log.d(mainActivity.logTag, "bm앤드커넥션");
                    Thread.sleep(200L);
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 4));
                    Log.d(mainActivity.logTag, "bm초기화시작");
                    return UnitResult.INSTANCE;
                default:
                    for (int i6 = 1; i6 < 21; i6++) {
                        Thread.sleep(100L);
                    }
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 5));
                    return UnitResult.INSTANCE;
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
