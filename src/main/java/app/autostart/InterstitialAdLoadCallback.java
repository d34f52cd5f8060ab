/*
 * Stores the result of an interstitial ad load on MainActivity. A loaded ad goes into
 * interstitialAd, where ActivityTask kind 0 can show it; a failure clears that field. Both
 * outcomes reset interstitialRequested to false.
 */
package app.autostart;

import android.util.Log;

import adevents.AdFailure;
import fullscreenads.FullScreenAd;
import fullscreenads.LoadCallback;

import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoadCallback extends LoadCallback {
    public final MainActivity activity;

    public InterstitialAdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailedToLoad(AdFailure adFailure) {
        // message is cast to String; the failure object's message is logged before the state is
        // reset.
        Log.d("전면광고 로드 에러", (String) adFailure.message);
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        Log.d("전면광고 로드 에러", "전면광고 로드 실패");
        mainActivity.interstitialRequested = false;
    }

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        // A null ad throws here, before any activity state changes.
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.logTag, "전면광고 로드끝");
        mainActivity.interstitialAd = ad;
        mainActivity.interstitialRequested = false;
    }
}
