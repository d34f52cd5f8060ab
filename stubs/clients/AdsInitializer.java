// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package clients;

import android.content.Context;

import java.util.ArrayList;

// The SDK's initializer. Initializing only marks it done: there is no ad network to reach.
public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public final Object listeners = new ArrayList<Object>();
    public boolean initializing;
    public boolean initialized;
    public Object settingManager;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public Object initializationStatus() {
        return initialized;
    }

    public void ensureSettingManager(Context context) {
        if (settingManager == null) settingManager = new SettingManager();
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            ((ArrayList<?>) listeners).clear();
        }
    }
}
