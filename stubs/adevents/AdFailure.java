// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package adevents;

public final class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Error code 3 is the SDK's "no fill".
    public static AdFailure noFill() {
        return new AdFailure(3, "No fill.");
    }
}
