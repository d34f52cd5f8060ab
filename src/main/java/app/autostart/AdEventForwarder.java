/*
 * Relays the show and dismiss events of a full-screen ad to a target chosen by kind. Kinds 0 and 1
 * log against MainActivity and clear its interstitial or rewarded ad reference. Kind 2, the only
 * kind the adapter constructor produces, forwards to a mediation interstitial listener. Clearing
 * interstitialAd on show is what stops ActivityTask kind 0 from showing the same ad twice.
 */
package app.autostart;

import android.os.RemoteException;
import android.util.Log;

import adevents.FullScreenCallback;
import admediation.InterstitialListener;
import preconditions.ThreadCheck;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.up;
import com.jalsavio.automusicstart.Activity.MainActivity;

public final class AdEventForwarder extends FullScreenCallback {
    /**
     * 0 means the interstitial of MainActivity, 1 its rewarded ad, and any other value a mediation
     * listener.
     */
    public final int kind;
    /**
     * Cast by kind: a MainActivity for kinds 0 and 1, an InterstitialListener handled as up
     * otherwise.
     */
    public final Object target;

    /**
     * The adapter argument is not stored; only the listener is kept as target.
     */
    public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener interstitialListener) {
        this.kind = 2;
        this.target = interstitialListener;
    }

    @Override
    public final void onDismissed() {
        switch (this.kind) {
            case 0:
                Object target = this.target;
                MainActivity mainActivity = (MainActivity) target;
                Log.d(mainActivity.logTag, "Ad was dismissed.");
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                Log.d(mainActivity2.logTag, "Ad was dismissed");
                // The rewarded ad reference is cleared on dismiss as well as on show.
                mainActivity2.rewardedAd = null;
                return;
            default:
                InterstitialListener interstitialListener = (InterstitialListener) this.target;
                up listener = (up) interstitialListener;
                // getClass() on a null listener throws NullPointerException, so a missing target
                // fails here, before the thread check.
                listener.getClass();
                ThreadCheck.checkMainThread("#008 Must be called on the main UI thread.");
                X9.m("Adapter called onAdClosed.");
                try {
                    // lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((u9) listener.n).c();
                    return;
                } catch (RemoteException e) {
                    X9.u("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 0:
                Object target = this.target;
                MainActivity mainActivity = (MainActivity) target;
                Log.d(mainActivity.logTag, "Ad showed fullscreen content.");
                // The interstitial is cleared as soon as it is shown; its dismiss only logs.
                mainActivity.interstitialAd = null;
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                Log.d(mainActivity2.logTag, "Ad showed fullscreen content.");
                mainActivity2.rewardedAd = null;
                return;
            default:
                InterstitialListener interstitialListener = (InterstitialListener) this.target;
                up listener = (up) interstitialListener;
                listener.getClass();
                ThreadCheck.checkMainThread("#008 Must be called on the main UI thread.");
                X9.m("Adapter called onAdOpened.");
                try {
                    // lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((u9) listener.n).o();
                    return;
                } catch (RemoteException e) {
                    X9.u("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    public AdEventForwarder(MainActivity mainActivity, int i5) {
        this.kind = i5;
        this.target = mainActivity;
    }
}
