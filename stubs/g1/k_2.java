// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so every load fails with no fill.
package g1;

import com.google.android.gms.internal.ads.J3;

// Reward listener of a rewarded ad.
public interface k_2 {
    void a(J3 reward);
}
