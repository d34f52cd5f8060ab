// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adevents.AdEventListener;
import adevents.AdFailure;
import adrequest.RequestSpec;

public class AdView extends View {
    private AdEventListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    // Loads a banner: with no ad network the failure reaches the listener on the main thread.
    public void a(RequestSpec request) {
        post(() -> {
            if (listener != null) listener.onFailedToLoad(AdFailure.noFill());
        });
    }
}
