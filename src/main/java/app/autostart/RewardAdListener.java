package app.autostart;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.J3;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.ob;
import com.jalsavio.automusicstart.Activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Grants the reward once a rewarded ad finishes. It extends the free trial and records the current
 * day.
 */
public final class RewardAdListener implements r2.j, g1.k_2 {
    public final MainActivity activity;

    public RewardAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // g1.k_2
    public final void a(J3 reward) {
        int defaultState = MainActivity.DEFAULT_STATE;
        MainActivity mainActivity = this.activity;
        s3.e_2.e(mainActivity, "this$0");
        ob rewardItem = (ob) reward.n;
        if (rewardItem != null) {
            try {
                // keeps the RemoteException catch legal for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                // The amount is read and then discarded. A remote failure is only logged.
                rewardItem.a();
            } catch (RemoteException e) {
                X9.t("Could not forward getAmount to RewardItem", e);
            }
        }
        // type stays null when there is no reward item or when getType fails.
        String type = null;
        if (rewardItem != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                type = rewardItem.c();
            } catch (RemoteException e) {
                X9.t("Could not forward getType to RewardItem", e);
            }
        }
        s3.e_2.d(type, "rewardItem.type");
        Log.d(mainActivity.tag, "보상형광고 재생 완료");
        mainActivity.updateFreeTrialDay();
        // Eight digits for year, month and day, using the device's default time zone.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
        s3.e_2.d(format, "sdf.format(Date())");
        mainActivity.writeSetting("sub", "RewardedAd_day.txt", format);
    }
}
