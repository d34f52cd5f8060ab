/*
 * An abstract BroadcastReceiver base that adds no members; subclasses supply onReceive.
 */
package receiver;

import android.content.BroadcastReceiver;

public abstract class AppBroadcastReceiver extends BroadcastReceiver {
}
