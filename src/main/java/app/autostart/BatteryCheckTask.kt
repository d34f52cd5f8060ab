/*
 * Polls on a Timer in one of two roles. When built from MainActivity, each run counts one tick,
 * and the run that reaches 60 cancels the poll timer. When built from CheckService, each run turns
 * the saved start conditions and the current charger, Bluetooth and headset states into start or
 * stop actions by comparing them with the values kept from the previous run. counter and the prev*
 * fields of CheckService hold that previous state and are rewritten at the end of every service
 * run, so a change is acted on only in the run where it first shows up.
 */
package app.autostart

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import app.app.bluetooth.BluetoothConnection
import app.app.list.ListUpdateTask
import app.autostart2.BusyWaitTask
import app.autostart2.StartupTask
import com.jalsavio.automusicstart.Activity.MainActivity
import com.jalsavio.automusicstart.Service.CheckService
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class BatteryCheckTask: TimerTask {
    val context: ContextWrapper
    /**
     * Shared with the creator through Ref.IntRef: in mode 0 it is the tick count, and in mode 1 it
     * is the previous run's statusCodeA.
     */
    val counter: Ref.IntRef
    val mode: Int
    constructor(counter: Ref.IntRef, activity: MainActivity) : super() {
        this.mode = 0
        this.counter = counter
        this.context = activity
    }
    constructor(service: CheckService, counter: Ref.IntRef) : super() {
        this.mode = 1
        this.context = service
        this.counter = counter
    }
    override fun run() {
        when (mode) {
            0 -> {
                counter.element++
                val b = context as MainActivity
                Log.e(b.logTag, "종료대기 60중 : " + counter.element)
                // This fires only when the count is exactly 60. ListUpdateTask mode 14 is posted
                // only if the activity is not in the foreground, and the timer is cancelled either
                // way.
                if (counter.element == 60) {
                    if (!b.inForeground) b.runOnUiThread(ListUpdateTask(b,14))
                    b.cancelPollTimer()
                }
            }
            else -> {
                val b = context as CheckService

                // statusCodeB encodes which charge conditions are enabled: the first file alone
                // gives 1, the second alone gives 4, and neither gives 51. Both give 14, because
                // the combined check runs after the single checks and overwrites them.
                if (CheckService.readSaveData("01시작조건유선충전.txt") == "oo")
                    b.statusCodeB = 1
                Thread.sleep(10)
                if (CheckService.readSaveData("02시작조건무선충전.txt") == "oo")
                    b.statusCodeB = 4
                Thread.sleep(10)
                if (CheckService.readSaveData("01시작조건유선충전.txt") == "oo" && CheckService.readSaveData("02시작조건무선충전.txt") == "oo")
                    b.statusCodeB = 14
                Thread.sleep(10)
                if (CheckService.readSaveData("01시작조건유선충전.txt") != "oo" && CheckService.readSaveData("02시작조건무선충전.txt") != "oo")
                    b.statusCodeB = 51
                Thread.sleep(10)
                val batteryStatus: Intent? = b.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // A registerReceiver call with a null receiver just returns the sticky battery
                // intent. statusCodeA starts as its raw EXTRA_PLUGGED value, or 5 if the extra is
                // missing.
                b.statusCodeA = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, 5)

                Log.d("충전상태 바로가지고오기1", "" + b.statusCodeA)
                Log.d("시작조건 바로가지고오기", "" + b.statusCodeB)
                // Normalizes statusCodeA so that it equals statusCodeB exactly when the plug
                // source fits the enabled conditions, and is 0 otherwise. For example, with B 14
                // on USB (2), A becomes 14; with B 4 on USB, A becomes 0. With B 51 no branch runs
                // and A keeps its raw value, and none of the platform plug codes (0, 1, 2, 4, 8)
                // equals 51.
                if (b.statusCodeB == 1) {
                    if (b.statusCodeA == 1 || b.statusCodeA == 2) {
                        b.statusCodeA = 1
                    } else b.statusCodeA = 0
                }
                if (b.statusCodeB == 4) {
                    if (b.statusCodeA == 4) {
                        b.statusCodeA = 4
                    } else b.statusCodeA = 0
                }
                if (b.statusCodeB == 14) {
                    if (b.statusCodeA == 1 || b.statusCodeA == 2 || b.statusCodeA == 4) {
                        b.statusCodeA = 14
                    } else b.statusCodeA = 0
                }
                Log.d("최종 충전상태 바로가지고오기1", "" + b.statusCodeA)
                if (b.statusCodeA == b.statusCodeB) {
                    val batteryStatus1: Intent? = b.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    run {
                        val status: Int = batteryStatus1!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, 5)
                        val wirelessCharge = status == BatteryManager.BATTERY_PLUGGED_WIRELESS
                        if (wirelessCharge) {
                            //먼저 배터리 용량을 체크합니다.
                            val level = batteryStatus1.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                            val scale = batteryStatus1.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                            // The percentage is a float; a level of 99 on a scale of 100 gives
                            // 99.0, which passes the > 98 check.
                            val batteryPct = level * 100 / scale.toFloat()
                            Log.d("tag", "무선충전시 배터리 용량" + batteryPct)
                            if (batteryPct > 98) {
                                Thread.sleep(20)
                                // bootStartOk gates a new pair of BusyWaitTask threads with
                                // indexes 1 and 2; when it is false, the full battery is only
                                // logged.
                                if (b.bootStartOk) {
                                    Log.d("tag", "배터리가 거이 완충이다요 배터리 소모!!!! 시작)")
                                    for (i in 1..2) {
                                        val task = Thread(BusyWaitTask(b,i)::invoke)
                                        task.start()
                                    }
                                } else Log.d("tag", "배터리가 거이 완충이다요 배터리 소모!!!! 근데 이전게 아직 안끝났다)")
                            }
                        }
                    }
                    Log.d("tag", "충전중입니다.")
                    // counter holds the previous run's statusCodeA, so 0 means the match has just
                    // begun. After waitForCallEnd, playback starts with "1s" for USB or AC and
                    // "2s" for wireless, based on the first battery intent.
                    if (counter.element == 0) {
                        Log.d("tag", "충전시작이당 음악켜자.")
                        CheckService.waitForCallEnd(b)
                        val plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 5)
                        val usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB
                        val acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC
                        if (usbCharge || acCharge) CheckService.startMusicPlayback(b, 10, "1s")
                        val wirelessCharge = plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
                        if (wirelessCharge) CheckService.startMusicPlayback(b, 10, "2s")
                    }
                } else if (counter.element == b.statusCodeB) {
                    Log.d("tag", "방전중입니다.")
                    //충전완료
                    if (counter.element != b.statusCodeA) {
                        Log.d("tag", "충전끝이다 음악끄자.")
                        batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 5)
                        if (counter.element == 1) {
                            val currentString: String = b.readFile("StartEndOption", "1End.txt")
                            if (currentString == "oo") CheckService.checkSubscriptionStart(b)
                        }
                        if (counter.element == 4) {
                            val currentString: String = b.readFile("StartEndOption", "2End.txt")
                            if (currentString == "oo") CheckService.checkSubscriptionStart(b)
                        }
                    }
                }

                // BluetoothConnection is created once, and only if some device has been bonded. If
                // reading the bonded devices throws SecurityException, the flag stays false and
                // the next run tries again.
                if (!b.bluetoothProxiesOpen) {
                    val bluetoothManager: BluetoothManager = b
                        .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    val bManager = bluetoothManager.adapter
                    try {
                        if (bManager.bondedDevices.isEmpty()) {
                            Log.e(
                                "DeviceActivity ",
                                "블루투스 한번도 킨적 없다"
                            )
                        } else {
                            b.bluetoothProxiesOpen = true
                            Log.e(
                                "DeviceActivity ",
                                "블루투스 초기화"
                            )
                            b.bluetoothConnection = BluetoothConnection(b)
                            Thread.sleep(100)
                        }
                    } catch (e: SecurityException) {
                    }
                }
                /*고객의 블루투스1 체크 및 시작*/
                if (CheckService.readSaveData("03시작조건블루투스01.txt") == "oo") {
                    val address = CheckService.readSaveData("BtAddrSaveM01.txt")
                    // Until a BluetoothConnection exists, bluetooth1State keeps its last value, so
                    // no edge can fire below.
                    if (b.bluetoothProxiesOpen) {
                        //블루투스를 지원함
                        val result = b.bluetoothConnection.isConnected(address)
                        if (result) {
                            Log.i("Connected Devices: ", "블투1 접속완료당");
                            b.bluetooth1State = 1
                        } else {
                            Log.i("Connected Devices: ", "블투1 접속 안되있당");
                            b.bluetooth1State = 0
                        }
                    }
                    // Edge detection against the previous run: a new connection starts StartupTask
                    // mode 3 on its own thread, and a lost connection calls checkSubscriptionStart
                    // if 3End.txt holds "oo". Slots 2 and 3 below repeat this with modes 4 and 5
                    // and the files 4End.txt and 6End.txt.
                    if (b.bluetooth1State == 1 && b.prevBluetooth1State == 0) {//시작조건이 만족하면 오케
                        val busyWaitTask1 = Thread(StartupTask(b, 3)::invoke)
                        busyWaitTask1.start()
                    }
                    if (b.bluetooth1State == 0 && b.prevBluetooth1State == 1) {//종료조건이 만족하면 오케
                        val currentStringS2: String = b.readFile("StartEndOption", "3End.txt")
                        if (currentStringS2 == "oo") CheckService.checkSubscriptionStart(b)
                    }
                }
                /*고객의 블루투스2 체크 및 시작*/
                if (CheckService.readSaveData("03시작조건블루투스02.txt") == "oo") {
                    val address = CheckService.readSaveData("BtAddrSaveM02.txt")
                    if (b.bluetoothProxiesOpen) {
                        //블루투스를 지원함
                        val result = b.bluetoothConnection.isConnected(address)
                        if (result) {
                            Log.i("Connected Devices: ", "블투2 접속완료당");
                            b.bluetooth2State = 1
                        } else {
                            Log.i("Connected Devices: ", "블투2 접속 안되있당");
                            b.bluetooth2State = 0
                        }
                    }
                    if (b.bluetooth2State == 1 && b.prevBluetooth2State == 0) {//시작조건이 만족하면 오케
                        val busyWaitTask2 = Thread(StartupTask(b, 4)::invoke)
                        busyWaitTask2.start()
                    }
                    if (b.bluetooth2State == 0 && b.prevBluetooth2State == 1) {//종료조건이 만족하면 오케
                        val currentStringS3: String = b.readFile("StartEndOption", "4End.txt")
                        if (currentStringS3 == "oo") CheckService.checkSubscriptionStart(b)
                    }
                }
                /*고객의 블루투스3 체크 및 시작*/
                if (CheckService.readSaveData("03시작조건블루투스03.txt") == "oo") {
                    val address = CheckService.readSaveData("BtAddrSaveM03.txt")
                    if (b.bluetoothProxiesOpen) {
                        //블루투스를 지원함
                        val result = b.bluetoothConnection.isConnected(address)
                        if (result) {
                            Log.i("Connected Devices: ", "블투3 접속완료당");
                            b.bluetooth3State = 1
                        } else {
                            Log.i("Connected Devices: ", "블투3 접속 안되있당");
                            b.bluetooth3State = 0
                        }
                    }
                    if (b.bluetooth3State == 1 && b.prevBluetooth3State == 0) {//시작조건이 만족하면 오케
                        val busyWaitTask2 = Thread(StartupTask(b, 5)::invoke)
                        busyWaitTask2.start()
                    }
                    if (b.bluetooth3State == 0 && b.prevBluetooth3State == 1) {//종료조건이 만족하면 오케
                        val currentStringS3: String = b.readFile("StartEndOption", "6End.txt")
                        if (currentStringS3 == "oo") CheckService.checkSubscriptionStart(b)
                    }
                }
                /*이어폰의 시작 및 종료*/
                if (CheckService.readSaveData("05시작조건이어폰.txt") == "oo") {
                    // Refreshes audioDeviceConnected before the edge checks.
                    CheckService.checkAudioOutput(b)
                    if (b.audioDeviceConnected == 1 && b.prevAudioDeviceConnected == 0) {
                        CheckService.waitForCallEnd(b)
                        // After waiting out any call, the output is checked again, and playback
                        // starts only if the headset is still connected. prevAudioDeviceConnected
                        // is overwritten at the end of the run anyway.
                        b.prevAudioDeviceConnected = 0
                        CheckService.checkAudioOutput(b)
                        if (b.audioDeviceConnected == 1) CheckService.startMusicPlayback(b, 2000, "5s")
                    }
                    if (b.audioDeviceConnected == 0 && b.prevAudioDeviceConnected == 1) {//종료조건이 만족하면 오케
                        val currentStringS3: String = b.readFile("StartEndOption", "5End.txt")
                        if (currentStringS3 == "oo") CheckService.checkSubscriptionStart(b)
                    }
                }
                // Saving this run's values has to stay last, because every edge check above
                // compares against them on the next run.
                counter.element = b.statusCodeA
                b.prevBluetooth1State = b.bluetooth1State
                b.prevBluetooth2State = b.bluetooth2State
                b.prevBluetooth3State = b.bluetooth3State
                b.prevAudioDeviceConnected = b.audioDeviceConnected
            }
        }
    }
}
