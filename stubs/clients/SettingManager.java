// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package clients;

public final class SettingManager {
    public Object initListener;
    public Object adapterFactory;

    public void setInitListener(Object listener) {
        this.initListener = listener;
    }

    public void setAdapterFactory(Object factory) {
        this.adapterFactory = factory;
    }
}
