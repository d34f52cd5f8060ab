/*
 * Handles clicks for the home screen's buttons, choosing a branch by the action code fixed at
 * construction. Code 0 starts CheckService, 1 stops it along with MusicStartEndService, 2 shares a
 * fixed URL, and 3 opens that URL. Any other code logs the minutes since a stored boot time. Every
 * branch works through the fragment's activity field, checking it for null before most calls, and
 * reads and writes flags through readSetting and writeSetting. The start and stop branches mirror
 * each other: each writes the started flag, changes the services and flips which of the two
 * buttons is clickable.
 */
package app.settings;

import app.autostart.ActivityTask;
import app.autostart.MainBackgroundTask;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.playback.PlaybackState;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;
import com.jalsavio.automusicstart.Service.CheckService;
import com.jalsavio.automusicstart.Service.MusicStartEndService;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. HomeFragment passes 0 to 4, and 4, like any unknown value,
     * reaches the default branch.
     */
    public final int action;
    public final HomeFragment fragment;

    public ButtonClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                MainActivity mainActivity = homeFragment.activity;
                // A stored "oo" in TimeErr.txt blocks starting and only shows a message. With no
                // activity the read is null, so the check fails and the later steps run behind
                // their own null guards.
                if (Intrinsics.areEqual(mainActivity != null ? mainActivity.readSetting("time", "TimeErr.txt") : null, "oo")) {
                    String string = homeFragment.getString(R.string.노티하이_날짜돌리지마);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.노티하이_날짜돌리지마)");
                    MainActivity mainActivity2 = homeFragment.activity;
                    if (mainActivity2 != null) {
                        mainActivity2.showMessage(string);
                    }
                } else {
                    MainActivity mainActivity3 = homeFragment.activity;
                    // A match with the sentinel string hands control to StartupStatusTask on the
                    // UI thread instead of starting anything, so the started flag is not written.
                    if (Intrinsics.areEqual(mainActivity3 != null ? mainActivity3.readSetting(homeFragment.prefsName, "closeappnameNoFullM.txt") : null, "파일없다")) {
                        Activity activity = homeFragment.activity;
                        if (activity != null) {
                            activity.runOnUiThread(new StartupStatusTask(homeFragment, 0));
                        }
                    } else {
                        MainActivity mainActivity4 = homeFragment.activity;
                        if (mainActivity4 != null) {
                            // Marks the started flag "oo"; case 1 writes "xx" to the same file.
                            mainActivity4.writeSetting("started", "started.txt", "oo");
                        }
                        Context lifecycleActivity = homeFragment.activity;
                        if (lifecycleActivity != null) {
                            Log.d("메인엑티비티", "start_서비스_작동");
                            Intent intent = new Intent(lifecycleActivity.getApplicationContext(), CheckService.class);
                            intent.setAction("CHECK_ALL");
                            // Uses the application context, so the service start does not depend
                            // on the activity. On API 26 and later ContextCompat calls
                            // startForegroundService, which obliges CheckService to call
                            // startForeground soon after it starts.
                            ContextCompat.startForegroundService(lifecycleActivity.getApplicationContext(), intent);
                        }
                        // Enables stop and disables start; case 1 does the reverse, so only one of
                        // the pair is clickable at a time. These lines run even when the activity
                        // was null above.
                        homeFragment.getBinding().stopButton.setClickable(true);
                        homeFragment.getBinding().stopButton.setBackgroundColor(-16776961);
                        homeFragment.getBinding().startButton.setClickable(false);
                        homeFragment.getBinding().startButton.setBackgroundColor(-7829368);
                        MainActivity mainActivity5 = homeFragment.activity;
                        // The whole interstitial path is skipped when no ad object is present.
                        if (mainActivity5 != null && mainActivity5.interstitialAd != null) {
                            // Today's date as eight digits, year then month then day, to compare
                            // with the stored day values.
                            String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
                            Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
                            // Any one of four conditions suppresses the ad: the date matches one
                            // of three stored day values, or sub.txt holds "oo".
                            if (format.equals(mainActivity5.readSetting(mainActivity5.dataDirectory, "ad_click_day.txt")) || format.equals(mainActivity5.readSetting(mainActivity5.dataDirectory, "ad_fullScreen_day.txt")) || format.equals(mainActivity5.readSetting("sub", "RewardedAd_day.txt")) || "oo".equals(mainActivity5.readSetting("sub", "sub.txt"))) {
                                Log.e(mainActivity5.logTag, "전면광고 로드 안함 오늘 이미광고클릭, 이미전면광고, 이미보상광고");
                            } else {
                                Log.d("sjf", "광고보여주기");
                                // Today's date is stored before the ad is shown, so a second start
                                // on the same day matches ad_fullScreen_day.txt and skips the ad.
                                mainActivity5.writeSetting(mainActivity5.dataDirectory, "ad_fullScreen_day.txt", format);
                                mainActivity5.runOnUiThread(new ActivityTask(mainActivity5, 0));
                                new Thread(new MainBackgroundTask(mainActivity5, 0)::invoke).start();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                MainActivity mainActivity6 = homeFragment.activity;
                if (mainActivity6 != null) {
                    // Clears the started flag before the TimeErr check, so it reads "xx" even when
                    // the rest of the stop is blocked.
                    mainActivity6.writeSetting("started", "started.txt", "xx");
                }
                MainActivity activity3 = homeFragment.activity;
                if (Intrinsics.areEqual(activity3 != null ? activity3.readSetting("time", "TimeErr.txt") : null, "oo")) {
                    String string2 = homeFragment.getString(R.string.노티하이_날짜돌리지마);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.노티하이_날짜돌리지마)");
                    MainActivity mainActivity7 = homeFragment.activity;
                    if (mainActivity7 != null) {
                        mainActivity7.showMessage(string2);
                    }
                } else {
                    Log.d(homeFragment.logTag, "버튼4클릭");
                    MainActivity closeAppNow = homeFragment.activity;
                    if (closeAppNow != null) {
                        Log.d("메인엑티비티", "end_서비스_작동");
                        closeAppNow.stopService(new Intent(closeAppNow.getApplicationContext(), CheckService.class));
                        closeAppNow.stopService(new Intent(closeAppNow.getApplicationContext(), MusicStartEndService.class));
                        // A static flag that is set after both services have been asked to stop.
                        PlaybackState.stopRequested = true;
                        closeAppNow.writeSetting(closeAppNow.dataDirectory, "bg_ing.txt", "xx");
                        new Thread(new MainBackgroundTask(closeAppNow, 1)::invoke).start();
                    }
                    // Runs whether or not the activity was present, making start the clickable
                    // button again.
                    homeFragment.getBinding().stopButton.setClickable(false);
                    homeFragment.getBinding().stopButton.setBackgroundColor(-7829368);
                    homeFragment.getBinding().startButton.setClickable(true);
                    homeFragment.getBinding().startButton.setBackgroundColor(-16776961);
                }
                return;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Log.d(homeFragment.logTag, "버튼5클릭");
                Context lifecycleActivity2 = homeFragment.activity;
                if (lifecycleActivity2 != null) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND");
                        intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.sampleapp");
                        intent2.setType("text/plain");
                        // The chooser lets the user pick a target. If no app can handle the share,
                        // the exception is only logged.
                        lifecycleActivity2.startActivity(Intent.createChooser(intent2, "Share"));
                    } catch (ActivityNotFoundException e) {
                        Log.d("test", "ignored : " + e);
                    }
                }
                return;
            }
            case 3: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Log.d(homeFragment.logTag, "버튼6클릭");
                MainActivity mainActivity8 = homeFragment.activity;
                if (mainActivity8 != null) {
                    try {
                        // If no app can view the URL, a string resource is shown as a message
                        // instead.
                        mainActivity8.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")));
                    } catch (ActivityNotFoundException unused) {
                        String string3 = mainActivity8.getString(R.string.메인액_09인터넷브라우저없다);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.메인액_09인터넷브라우저없다)");
                        mainActivity8.showMessage(string3);
                    }
                }
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Log.d(homeFragment.logTag, "버튼9999클릭");
                // The stored value is treated as epoch milliseconds and the difference is turned
                // into whole minutes. For example, a difference of 185000 ms gives 3 after integer
                // division.
                long currentTimeMillis = System.currentTimeMillis();
                MainActivity mainActivity9 = homeFragment.activity;
                String readSetting = mainActivity9 != null ? mainActivity9.readSetting(homeFragment.prefsName, "bootTime.txt") : null;
                // A null read, as happens when activity is null, throws NullPointerException here.
                // A non-numeric stored value makes Long.parseLong throw NumberFormatException.
                // Neither exception is caught in this method.
                Intrinsics.checkNotNull(readSetting);
                long parseLong = Long.parseLong(readSetting);
                String valueOf = String.valueOf((currentTimeMillis - parseLong) / 60000);
                Log.d(homeFragment.logTag, String.valueOf(currentTimeMillis));
                Log.d(homeFragment.logTag, String.valueOf(parseLong));
                // The result is only logged; nothing on screen changes.
                Log.d(homeFragment.logTag, valueOf);
                return;
            }
        }
    }
}
