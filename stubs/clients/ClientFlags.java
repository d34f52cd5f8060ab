// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package clients;

// Flags the SDK reads; none is set here, so each reads false.
public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Store store = new Store();

    public static final class Store {
        public Object read(Object key) {
            return Boolean.FALSE;
        }
    }
}
