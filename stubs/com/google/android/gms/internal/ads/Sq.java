// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

// The SDK's offline-notification receiver.
public abstract class Sq extends BroadcastReceiver {
}
