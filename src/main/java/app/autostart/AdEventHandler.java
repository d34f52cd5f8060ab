/*
 * Handles banner-style ad events for three kinds of receiver. Kind 1 forwards close, failure,
 * impression, open and click events to a mediation listener of type up. Kind 0 reacts only to an
 * open event, by comparing and recording a day string in MainActivity's settings files. Kind 2
 * reacts only to load failures, passing them to an Ik together with a stored string. Each callback
 * switches on kind first and returns at once for kinds it ignores. The forwarding paths require
 * the main thread and turn a RemoteException into a log line.
 */
package app.autostart;

import android.os.RemoteException;
import android.util.Log;

import adevents.AdEventListener;
import adevents.AdFailure;
import preconditions.ThreadCheck;

import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.J3;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.up;
import com.jalsavio.automusicstart.Activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventHandler extends AdEventListener {
        public final int kind;
        /**
         * For kind 0 the day string compared with and written to ad_click_day.txt; for kind 2 the
         * string passed along to O3.
         */
        public final Object payload;
        public final Object target;

        public AdEventHandler(Ik ik, String str) {
                this.kind = 2;
                this.target = ik;
                this.payload = str;
        }

        /**
         * Argument order differs from the fields: the first argument becomes payload, the last
         * becomes target.
         */
        public AdEventHandler(Object obj, int i5, Object obj2) {
                this.kind = i5;
                this.payload = obj;
                this.target = obj2;
        }

        @Override
        public void onClosed() {
                // Only kind 1 falls through to forward the close.
                switch (this.kind) {
                        case 0:
                                return;
                        case 1:
                                break;
                        default:
                                return;
                }
                up listener = (up) this.target;
                listener.getClass();
                ThreadCheck.checkMainThread("#008 Must be called on the main UI thread.");
                X9.m("Adapter called onAdClosed.");
                try {
                        // lets the RemoteException handler compile
                        if (false) {
                                throw (RemoteException) null;
                        }
                        ((u9) listener.n).c();
                } catch (RemoteException e) {
                        X9.u("#007 Could not call remote method.", e);
                }
        }

        @Override
        public final void onFailedToLoad(AdFailure adFailure) {
                switch (this.kind) {
                        case 0:
                                return;
                        case 1:
                                break;
                        default:
                                // Kinds other than 0 and 1 convert the failure with Ik.N3 and
                                // report it with the payload string; kind 1 hands the raw failure
                                // to up.e below.
                                String adError = Ik.N3(adFailure);
                                ((Ik) this.target).O3(adError, (String) this.payload);
                                return;
                }
                ((up) this.target).e(adFailure);
        }

        @Override
        public void onImpression() {
                switch (this.kind) {
                        case 1:
                                break;
                        default:
                                return;
                }
                up listener = (up) this.target;
                listener.getClass();
                ThreadCheck.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) listener.o;
                // With p set, the impression is forwarded unconditionally. Without p, forwarding
                // requires a mediation adapter whose flag n is true, and an absent adapter is
                // logged as an error.
                if (((J3) listener.p) == null) {
                        if (mediationAdapter == null) {
                                X9.u("#007 Could not call remote method.", null);
                                return;
                        }
                        if (!mediationAdapter.n) {
                                X9.m("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                                return;
                        }
                }
                X9.m("Adapter called onAdImpression.");
                try {
                        // lets the RemoteException handler compile
                        if (false) {
                                throw (RemoteException) null;
                        }
                        ((u9) listener.n).q();
                } catch (RemoteException e) {
                        X9.u("#007 Could not call remote method.", e);
                }
        }

        /**
         * Load success is ignored for every kind.
         */
        @Override
        public void onLoaded() {
        }

        @Override
        public void onOpened() {
                // Kind 0 breaks out to the click-day logic below the switch; kind 1 forwards the
                // open and returns; other kinds do nothing.
                switch (this.kind) {
                        case 0:
                                break;
                        case 1:
                                up listener = (up) this.target;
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
                        default:
                                return;
                }
                MainActivity mainActivity = (MainActivity) this.target;
                String readSetting = mainActivity.readSetting(mainActivity.dataDirectory, "ad_click_day.txt");
                String today = (String) this.payload;
                // A stored day equal to the payload means this is a repeat open for that day, and
                // the activity is finished. finish() does not return, so the writes below still
                // run.
                if (Intrinsics.areEqual(today, readSetting)) {
                        mainActivity.finish();
                        Log.e(mainActivity.logTag, "광고숨김 또는 종료");
                }
                Log.e(mainActivity.logTag, "광고클릭");
                // Writing after the comparison means the first open for a given payload only
                // records it; a second open with the same payload finishes the activity. The count
                // file is set to "11" on every open.
                mainActivity.writeSetting(mainActivity.dataDirectory, "ad_click_day.txt", today);
                mainActivity.writeSetting(mainActivity.dataDirectory, "ad_today_count.txt", "11");
        }

        @Override
        public void onClicked() {
                switch (this.kind) {
                        case 0:
                                return;
                        case 1:
                                break;
                        default:
                                return;
                }
                up listener = (up) this.target;
                listener.getClass();
                ThreadCheck.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) listener.o;
                if (((J3) listener.p) == null) {
                        if (mediationAdapter == null) {
                                X9.u("#007 Could not call remote method.", null);
                                return;
                        }
                        // Same gate as onImpression, but using the adapter's flag o instead of n.
                        if (!mediationAdapter.o) {
                                X9.m("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                                return;
                        }
                }
                X9.m("Adapter called onAdClicked.");
                try {
                        // lets the RemoteException handler compile
                        if (false) {
                                throw (RemoteException) null;
                        }
                        ((u9) listener.n).a();
                } catch (RemoteException e) {
                        X9.u("#007 Could not call remote method.", e);
                }
        }
}
