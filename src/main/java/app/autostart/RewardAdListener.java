/*
 * Two callbacks share one MainActivity. a() reads the reward item's amount and type, logging a
 * RemoteException instead of failing. It then extends the trial and writes today's date as
 * yyyyMMdd to RewardedAd_day.txt under sub. onNavigationItemSelected swaps the fragment in
 * flContainer to match the tapped tab.
 */
package app.autostart;

import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.J3;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.ob;
import com.google.android.material.navigation.NavigationBarView;
import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grants the reward once a rewarded ad finishes. It extends the free trial and records the current
 * day. It also switches the main screen's tabs.
 */
public final class RewardAdListener implements NavigationBarView.OnItemSelectedListener, g1.k_2 {
    public final MainActivity activity;

    public RewardAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // g1.k_2
    public final void a(J3 reward) {
        int defaultState = MainActivity.DEFAULT_STATE;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ob rewardItem = (ob) reward.n;
        if (rewardItem != null) {
            try {
                // keeps the RemoteException catch legal for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                rewardItem.a();
            } catch (RemoteException e) {
                X9.t("Could not forward getAmount to RewardItem", e);
            }
        }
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
        // If the reward item is null or getType failed, type stays null and this check throws, so
        // the trial is not extended and no date is written.
        Intrinsics.checkNotNullExpressionValue(type, "rewardItem.type");
        Log.d(mainActivity.logTag, "보상형광고 재생 완료");
        mainActivity.updateFreeTrialDay();
        // Uses the device's default time zone, so the stored eight-digit day follows local time.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
        mainActivity.writeSetting("sub", "RewardedAd_day.txt", format);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = this.activity;
        Fragment fragment;
        // Any item other than settings or subscription, including the home tab, shows
        // homeFragment.
        if (item.getItemId() == R.id.nav_settings) {
            fragment = mainActivity.aboutFragment;
        } else if (item.getItemId() == R.id.nav_subscription) {
            fragment = mainActivity.getS4Fragment();
        } else {
            fragment = mainActivity.homeFragment;
        }
        // replace removes whatever fragment is in the container, and commit schedules the change
        // instead of running it at once.
        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }
}
