/*
 * Runs one piece of CheckService startup work when invoked as a zero-argument Kotlin function,
 * with the constructor's mode choosing the branch. Every branch reads or writes fields on the
 * single shared CheckService, so its flags, timer and handler are shared with whatever else uses
 * that service. Several branches block the calling thread in Thread.sleep, from 40 ms up to an
 * unbounded network wait. Any throwable, checked or not, leaves invoke unchanged through
 * rethrowUnchecked.
 */
package app.autostart2;

import android.os.Handler;
import android.util.Log;

import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.jalsavio.automusicstart.Service.CheckService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * One task body whose work is picked by mode: 0 waits for the network and then starts the
 * billing check, 1 starts a repeating timer, 2 ends the billing connection, and 3, 4 or any
 * other value runs the delayed music start with its own files and state field.
 */
public final class StartupTask extends Lambda implements Function0 {
    public final int mode;
    public final CheckService service;

    public StartupTask(CheckService checkService, int i) {
        super(0);
        this.mode = i;
        this.service = checkService;
    }

    @Override
    public final Object invoke() {
        try {
            // All branches work through this one service reference; the task holds no state beyond
            // mode and service.
            CheckService checkService = this.service;
            // mode never changes after construction, so a given task object always runs the same
            // branch.
            switch (this.mode) {
                case 0:
                    // Today as an eight-digit year, month, day string in the default time zone; it
                    // is compared as plain text with the stored start day.
                    String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
                    Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
                    String readFile = checkService.readFile("sub", "sub_start_day.txt");
                    StringBuilder sb = new StringBuilder("today : ");
                    sb.append(format);
                    Log.e(checkService.serviceLogTag, sb.toString());
                    Log.e(checkService.serviceLogTag, "subStartDay : ".concat(readFile));
                    // If the stored day equals today, the branch ends here and never touches the
                    // network.
                    if (format.equals(readFile)) {
                        Log.e(checkService.serviceLogTag, "구독시작일자와 체크일자가 같아서 검증 종료");
                        break;
                    } else {
                        // pendingFlag keeps a second run from starting its own wait while one is
                        // already looping; such a run falls through and does nothing.
                        boolean pending = checkService.pendingFlag;
                        if (!pending) {
                            Log.e(checkService.serviceLogTag, "대기");
                            boolean waiting = true;
                            checkService.pendingFlag = true;
                            // A first fixed 3 s pause comes before any connectivity check.
                            Thread.sleep(3000);
                            Log.e(checkService.serviceLogTag, "대기 끝");
                            // Retry until the network check passes twice in a row
                            do {
                                Log.e(checkService.serviceLogTag, "와일내부");
                                if (CheckService.isNetworkConnected(checkService)) {
                                    Log.e(checkService.serviceLogTag, "확인시작");
                                    // The second check, 3 s after the first, must also pass before
                                    // startBluetoothMonitor runs. With no connection, each pass
                                    // sleeps 3 s and the loop repeats for as long as the network
                                    // stays down.
                                    Thread.sleep(3000);
                                    if (CheckService.isNetworkConnected(checkService)) {
                                        checkService.startBluetoothMonitor();
                                        waiting = false;
                                    }
                                } else {
                                    Thread.sleep(3000);
                                    Log.e(checkService.serviceLogTag, "인터넷 없음");
                                }
                            } while (waiting);
                            // The flag is cleared only after the loop exits, so a later run can
                            // wait again.
                            checkService.pendingFlag = false;
                            break;
                        }
                    }
                    break;
                case 1:
                    // Each mode 1 run creates another Timer and replaces the reference held in
                    // extraTimer.
                    Timer timer = new Timer();
                    // DelayedActionTask mode 0 runs at once and then every 2300 ms on the Timer's
                    // own background thread.
                    timer.scheduleAtFixedRate(new DelayedActionTask(checkService, 0), 0, 2300);
                    checkService.extraTimer = timer;
                    break;
                case 2:
                    Thread.sleep(300);
                    BillingManager billingManager = checkService.bm;
                    // If bm was never set, this throws the uninitialized-property exception for
                    // "bm"; the throw null after it is never reached.
                    if (billingManager != null) {
                        Log.e("billiing2", "앤드커넥션 스타트");
                        BillingClient client = billingManager.client;
                        client.endConnection();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bm");
                        throw null;
                    }
                case 3:
                    int i = CheckService.ZERO_FLAG;
                    // A NoAudio file reading anything other than exactly "oo" makes the task block
                    // in waitForExternalSpeaker before any delay.
                    if (!checkService.readFile("StartEndOption", "3NoAudio.txt").equals("oo")) {
                        CheckService.waitForExternalSpeaker(checkService);
                    }
                    if (checkService.readFile("DelayF", "3Delay.txt").equals("oo")) {
                        String readFile2 = checkService.readFile("DelayF", "3DelayTime.txt");
                        // The file holds seconds, so "5" becomes 5000 ms. Text that is not a whole
                        // number throws NumberFormatException, and a negative value makes
                        // Thread.sleep throw IllegalArgumentException; either error leaves invoke.
                        long parseLong = Long.parseLong(readFile2) * 1000;
                        // A zero setting still sleeps 40 ms but posts no toast.
                        if (parseLong == 0) {
                            parseLong = 40;
                        } else {
                            // The toast text puts the seconds value between two string resources;
                            // it is shown only when mainHandler exists.
                            String message = checkService.getString(2131820868) + readFile2 + checkService.getString(2131820869);
                            checkService.statusMessage = message;
                            Handler handler = checkService.mainHandler;
                            if (handler != null) {
                                // The message itself is empty; the toast text travels only through
                                // statusMessage, set just above.
                                handler.sendEmptyMessage(0);
                            }
                        }
                        Thread.sleep(parseLong);
                    }
                    // bluetooth1State is checked again after waitForCallEnd, so playback starts only if it
                    // is still 1 after the call ends.
                    if (checkService.bluetooth1State == 1) {
                        CheckService.waitForCallEnd(checkService);
                        if (checkService.bluetooth1State == 1) {
                            // The "3s" label passed along matches the 3-prefixed setting files
                            // read above, and 2000 is passed unchanged.
                            CheckService.startMusicPlayback(checkService, 2000, "3s");
                            break;
                        }
                    }
                    break;
                // Same steps as case 3, using the 4-prefixed files and bluetooth2State.
                case 4:
                    int i2 = CheckService.ZERO_FLAG;
                    if (!checkService.readFile("StartEndOption", "4NoAudio.txt").equals("oo")) {
                        CheckService.waitForExternalSpeaker(checkService);
                    }
                    if (checkService.readFile("DelayF", "4Delay.txt").equals("oo")) {
                        String readFile3 = checkService.readFile("DelayF", "4DelayTime.txt");
                        long parseLong2 = Long.parseLong(readFile3) * 1000;
                        if (parseLong2 == 0) {
                            parseLong2 = 40;
                        } else {
                            String message = checkService.getString(2131820868) + readFile3 + checkService.getString(2131820869);
                            checkService.statusMessage = message;
                            Handler handler = checkService.mainHandler;
                            if (handler != null) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                        Thread.sleep(parseLong2);
                    }
                    if (checkService.bluetooth2State == 1) {
                        CheckService.waitForCallEnd(checkService);
                        if (checkService.bluetooth2State == 1) {
                            CheckService.startMusicPlayback(checkService, 2000, "4s");
                            break;
                        }
                    }
                    break;
                // Any mode other than 0 to 4 lands here and uses the 6-prefixed files and bluetooth3State.
                default:
                    int i3 = CheckService.ZERO_FLAG;
                    if (!checkService.readFile("StartEndOption", "6NoAudio.txt").equals("oo")) {
                        CheckService.waitForExternalSpeaker(checkService);
                    }
                    if (checkService.readFile("DelayF", "6Delay.txt").equals("oo")) {
                        String readFile4 = checkService.readFile("DelayF", "6DelayTime.txt");
                        long parseLong3 = Long.parseLong(readFile4) * 1000;
                        if (parseLong3 == 0) {
                            parseLong3 = 40;
                        } else {
                            String message = checkService.getString(2131820868) + readFile4 + checkService.getString(2131820869);
                            checkService.statusMessage = message;
                            Handler handler = checkService.mainHandler;
                            if (handler != null) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                        Thread.sleep(parseLong3);
                    }
                    if (checkService.bluetooth3State == 1) {
                        CheckService.waitForCallEnd(checkService);
                        if (checkService.bluetooth3State == 1) {
                            CheckService.startMusicPlayback(checkService, 2000, "6s");
                            break;
                        }
                    }
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The original throwable is rethrown as is, for example an InterruptedException from
            // one of the sleeps. The throw keyword is never reached because the call itself
            // throws.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked at run time and a
        // checked exception escapes invoke, which declares none.
        throw (T) thrown;
    }
}
