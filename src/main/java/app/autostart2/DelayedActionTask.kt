/*
 * Runs one of three delayed jobs on a timer thread, chosen by the action code given at
 * construction, against a context cast to the type that job needs. Code 0 schedules an exact
 * wake-up broadcast about ten minutes ahead, code 1 writes a background marker file through
 * CheckService, and any other code re-checks Bluetooth permission on a BtListActivity and posts a
 * list refresh to its UI thread.
 */
package app.autostart2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.PowerManager
import android.util.Log

import com.jalsavio.automusicstart.Activity.BtListActivity
import com.jalsavio.automusicstart.Receiver.AlarmReceiver
import com.jalsavio.automusicstart.Service.CheckService

import java.util.Calendar
import java.util.TimerTask

import app.autostart.BtListRefresher

/**
 * target must match action: 0 and 1 need a CheckService and every other code needs a
 * BtListActivity, or the cast in run throws ClassCastException.
 */
class DelayedActionTask(
    val target: ContextWrapper,
    val action: Int
) : TimerTask() {
    override fun run() {
        // 0: 알람 예약, 1: 백그라운드 상태 기록, 그 외: 블루투스 권한 확인
        when (action) {
            0 -> {
                val service = target as CheckService
                val powerManager = service.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isIgnoringBatteryOptimizations(service.packageName)) {
                    Log.e("설정", "알람설정")
                    // Seconds are forced to 5 after adding ten minutes, so at 12:03:40 the alarm
                    // lands at 12:13:05, and the real delay ranges from about 9 to 10 minutes
                    // depending on the current second.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.MINUTE, 10)
                    calendar.set(Calendar.SECOND, 5)
                    val alarmManager = service.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val alarmIntent = Intent(service.applicationContext, AlarmReceiver::class.java).apply {
                        putExtra("requestCode", 997)
                    }
                    // The same context, request code and intent give a matching PendingIntent each
                    // time, so a later setExactAndAllowWhileIdle call replaces the earlier alarm
                    // instead of adding another.
                    val pendingIntent = PendingIntent.getBroadcast(
                        service.applicationContext,
                        997,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                }
            }
            1 -> {
                val service = target as CheckService
                // Any exception from reading saveDirName or writing the marker sends control to
                // the catch branch; a failure of the error-file write there propagates out of run.
                try {
                    service.saveDirName
                    CheckService.writeSaveData("bg_ing.txt", "oo")
                } catch (e: Exception) {
                    service.statusMessage = "er"
                    service.mainHandler?.sendEmptyMessage(0)
                    Thread.sleep(10L)
                    CheckService.writeSaveData("bg_ing_err.txt", "oo")
                }
            }
            else -> {
                Log.e("블투권한", "계속적으로확인")
                // run executes on the timer thread, so the refresh is posted with runOnUiThread
                // after a 100 ms pause.
                val btTarget = target as BtListActivity
                if (btTarget.hasBluetoothPermission()) {
                    Thread.sleep(100L)
                    btTarget.runOnUiThread(BtListRefresher(btTarget, 0))
                }
            }
        }
    }
}
