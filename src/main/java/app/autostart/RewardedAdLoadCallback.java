/*
 * Handles the outcome of loading a rewarded ad for MainActivity. A successful load stores the ad
 * and calls showRewardedAd at once, so the load itself triggers display. A failure clears the
 * stored ad, and the network state then decides what follows. With a connection,
 * updateFreeTrialDay is called and today's date is recorded. Without one, only a toast is shown.
 */
package app.autostart;

import android.util.Log;
import android.widget.Toast;

import adevents.AdFailure;
import fullscreenads.LoadCallback;

import com.google.android.gms.internal.ads.Ab;
import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailedToLoad(AdFailure adFailure) {
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.logTag + "보상형 광고 로드 불가 : ", (String) adFailure.message);
        mainActivity.rewardedAd = null;
        Log.d("왔따", "로드안됨");

        // Connected failure: shows the toast, calls updateFreeTrialDay and writes today's yyyyMMdd
        // date to RewardedAd_day.txt, then returns.
        if (mainActivity.isNetworkConnected()) {
            String string = mainActivity.getString(R.string.라이센스토_06광고로드불가그냥보상줌);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.라이센스토_06광고로드불가그냥보상줌)");
            Toast.makeText(mainActivity.getApplicationContext(), string, 1).show();
            mainActivity.updateFreeTrialDay();
            String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
            Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
            mainActivity.writeSetting("sub", "RewardedAd_day.txt", format);
            return;
        }
        // Offline failure: only a toast; no setting changes.
        String string2 = mainActivity.getString(R.string.라이센스토_05광고로드불가인터넷필요);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.라이센스토_05광고로드불가인터넷필요)");
        Toast.makeText(mainActivity.getApplicationContext(), string2, 1).show();
    }

    @Override
    public final void onLoaded(Object obj) {
        final Ab rewardedAd = (Ab) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "p0");

        MainActivity mainActivity = this.activity;
        // Set before showRewardedAd runs; AdEventForwarder kind 1 clears it again when the ad is
        // shown or dismissed.
        mainActivity.rewardedAd = rewardedAd;
        String str = mainActivity.logTag;
        Log.d(str, "로드끝");
        Log.d(str, "광고 재생 시작");

        mainActivity.showRewardedAd();
    }
}
