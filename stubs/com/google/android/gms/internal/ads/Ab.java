// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adevents.FullScreenCallback;
import adrequest.RequestSpec;
import fullscreenads.FullScreenAd;
import fullscreenads.LoadCallback;

// A rewarded ad. None is ever loaded here.
public abstract class Ab {
    public final Callbacks c = new Callbacks();

    public static final class Callbacks {
        public FullScreenCallback m;
    }

    public abstract void b(Activity activity, g1.k_2 rewardListener);

    public static void a(Context context, String unitId, RequestSpec request, LoadCallback callback) {
        FullScreenAd.failLater(callback);
    }
}
