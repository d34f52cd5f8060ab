/*
 * Runs a foreground service that keeps the app's checks and schedules alive and gates music start
 * and end requests. On the first start it fills in a free trial and default options. A CHECK_ALL
 * start, or a restart with no intent, schedules the periodic tasks. The companion helpers reject a
 * request when the clock was set back or when the trial, subscription and remaining count are all
 * used up; otherwise they send MUSIC_START or MUSIC_END to MusicStartEndService. State lives in
 * small one-line text files under filesDir, where "9999" or "파일없다" mean the file could not be
 * read. onCreate must run before readSaveData or writeSaveData.
 */
package com.jalsavio.automusicstart.Service

import Q0.b_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.app.bluetooth.BluetoothConnection
import app.autostart.BatteryCheckTask
import billing.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.jalsavio.automusicstart.Activity.MainActivity
import com.jalsavio.automusicstart.Notification.NotiHigh
import com.jalsavio.automusicstart.R
import app.autostart2.DelayedActionTask
import app.autostart2.StartupTask
import app.autostart2.ToastHandler
import app.autostart2.VolumeRestorer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref

class CheckService : Service() {
    /* 결제 **/
    var bluetoothProxiesOpen = false
    /**
     * Assigned only by startBluetoothMonitor. onDestroy reads it inside a try, so the exception
     * from an unassigned lateinit is swallowed there.
     */
    lateinit var bm: BillingManager
    /**
     * Incremented before each construction attempt and never reset; it only feeds the log lines.
     */
    private var bmRetryCount = 0

    /**
     * Builds a new BillingManager on each call, replacing any earlier one in bm. The listener only
     * logs: response codes it does not list are reported, and an exception thrown while
     * constructing is caught and logged with the attempt count.
     */
    public fun startBluetoothMonitor() {
        try {
            Log.e(serviceLogTag, "bm카운트 : " + ++bmRetryCount)
            bm = BillingManager(
                this,
                PurchasesUpdatedListener { billingResult, _ ->
                    Log.e("billing2", "응답코드" + billingResult.responseCode)
                    // OK, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED and SERVICE_DISCONNECTED fall into an
                    // empty branch. Any other code is logged twice.
                    when (billingResult.responseCode) {
                        BillingResponseCode.OK,
                        BillingResponseCode.ITEM_ALREADY_OWNED,
                        BillingResponseCode.ITEM_NOT_OWNED,
                        BillingResponseCode.SERVICE_DISCONNECTED -> {
                        }
                        else -> {
                            Log.e("billing2", "응답코드" + billingResult.responseCode)
                            Log.e("billing2", "핸들링안되는 응답코드")
                        }
                    }
                }
            )
        } catch (error: Exception) {
            Log.e(serviceLogTag, " 아마도 1000회 이상 bm카운트 : " + bmRetryCount)
        }
    }

    @JvmField var purchase: Purchase? = null
    @JvmField var pendingFlag: Boolean = false
    lateinit var bluetoothConnection: BluetoothConnection //블루투스 아답타
    private lateinit var telephonyManager: TelephonyManager

    /**
     * fastTimer and slowTimer are replaced together on every CHECK_ALL and cancelled on
     * BACKGROUND.STOP and in onDestroy.
     */
    private var fastTimer: Timer? = null
    private var slowTimer: Timer? = null
    /**
     * Cancelled in onDestroy; this class never schedules it.
     */
    @JvmField var extraTimer: Timer? = null

    /**
     * logTag is derived from the class name, while serviceLogTag is fixed; the methods below mix
     * both when logging.
     */
    val logTag = CheckService::class.java.simpleName
    @JvmField val serviceLogTag = "AMS_CheckService"
    /**
     * Folder under filesDir that onCreate turns into saveDataPath for the companion file helpers.
     */
    val saveDirName = "savedata"

    /* 상태값 변수 **/
    var statusCodeA = 55


    /**
     * statusCodeA and statusCodeB start at 55 and 51 and are not read or changed in this class.
     */
    var statusCodeB = 51

    /**
     * Exposed as a plain field; this class never reads or changes it.
     */
    @JvmField var bootStartOk = true
    /**
     * Decides whether CHECK_ALL shows its toast. It is set false when the service restarts with a
     * null intent, and then overwritten from the requestCode extra.
     */
    var showToast = true

    /**
     * The three bluetooth states and their prev copies all start at 55 and are left for other code
     * to update.
     */
    @JvmField var bluetooth1State = 55


    @JvmField var bluetooth2State = 55

    @JvmField var bluetooth3State = 55

    @JvmField var prevBluetooth1State = 55

    @JvmField var prevBluetooth2State = 55

    @JvmField var prevBluetooth3State = 55

    /**
     * Holds 55 until checkAudioOutput first runs; after that it is 1 when a wired output is
     * present and 0 otherwise.
     */
    var audioDeviceConnected = 55 //오디오 장치 연결 체크

    @JvmField var prevAudioDeviceConnected = 55

    /**
     * checkTimeValid and waitForExternalSpeaker assign this just before posting an empty message
     * to a handler.
     */
    @JvmField var statusMessage = "토스메시지"

    /**
     * The two handlers differ only in the last constructor argument (0 and 1). Both run on the
     * main looper.
     */
    @JvmField val mainHandler = ToastHandler(this, Looper.getMainLooper(), 0)
    private val bmHandler = ToastHandler(this, Looper.getMainLooper(), 1)

    /* 그밖 **/
    private val notificationChannelId = "FGS" + 511145
    /**
     * The same id is passed to every startForeground call, so repeated starts update one
     * notification instead of adding more.
     */
    private val notificationId = 12535533
    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.d("tag", "onBind dddd")
        val internalStoragePath = filesDir.path
        return null
    }

    /**
     * Service가 생성될때 호출되는 onCreate() 메소드입니다.
     */
    override fun onCreate() {
        super.onCreate()
        // Sets the companion's lateinit saveDataPath. Calling readSaveData or writeSaveData before
        // this runs throws UninitializedPropertyAccessException.
        saveDataPath = File(filesDir, saveDirName).path
        Log.d("tag", "oncreate dddd")
    }

    /**
     * Service가 종료될 때 호출되는 onDestroy() 메소드 입니다.
     * 사용했던 자원들(결제 연결, 타이머, 블루투스 프로파일)을 여기서 종료해줍니다.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("tag", "onDestroy dddd")

        // Releases the billing client through a cast. If bm was never assigned or the cast fails,
        // the empty catch hides it.
        try {
            val connection = bm
            Log.e("billiing2", "앤드커넥션 스타트")
            (connection.client as b_2).a()
        } catch (e: Exception) {
        }

        // Overwrites log/service_destroy.txt with a marker. This call is outside any try, so an
        // I/O error here skips the cleanup that follows.
        writeFile("log", "service_destroy.txt", "destroy")
        // Cancelling a Timer discards its scheduled tasks; the null-safe calls cover a service
        // that never received CHECK_ALL.
        try {
            fastTimer?.cancel()
            slowTimer?.cancel()
        } catch (e: java.lang.Exception) {
            Log.d("tag", "onDestroy  타이머 캔슬 하다 망함")
        }


        try {
            extraTimer?.cancel()
        } catch (e: Exception) {
            Log.e("타이머없다", "타이머없다99")
        }

        // Each proxy is closed with the profile constant it belongs to, and a null proxy is
        // skipped.
        try { //아답타 커넥션 종료
            if (bluetoothProxiesOpen) {
                Log.d("블루투스 아답타", "아답타종료")
                val connection = bluetoothConnection
                val headset = connection.headset as BluetoothHeadset?
                val adapter = connection.adapter as BluetoothAdapter
                if (headset != null) {
                    adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset)
                }
                val a2dp = connection.a2dp
                if (a2dp != null) {
                    adapter.closeProfileProxy(BluetoothProfile.A2DP, a2dp)
                }
                Log.d("블루투스 아답타", "아답타종료완료")
            }
        } catch (e: Exception) {
        }


    }

    /**
     * service가 시작될 때 호출되시는 onStartCommand() 메소드입니다.
     * START_STICKY를 반환하여 종료되면 재시작되게 합니다.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.d("tag", "onStartCommand dddd")
        // A missing free_day.txt reads as "9999", which marks a first run; only then is a 7-day
        // trial granted.
        if (readFile(
                "sub",
                "free_day.txt"
            ) == "9999"
        ) { //무료기간 등록. 첫 시작 할때 무료기간 할당
            // The yyyyMMdd form lets later checks compare dates as 8-digit integers whose order
            // matches the calendar.
            val today_p = SimpleDateFormat("yyyyMMdd").format(Date()).toString()
            Log.e("오늘날자", today_p)
            writeFile("sub", "free_init_day.txt", today_p) //1. free_init_day 기록
            writeFile(
                "time",
                "LastEndTime.txt",
                System.currentTimeMillis().toString()
            ) //1-2. 시간역행기록은 무료시작일 할당과 동시에 시작

            val freeDayCounts = 7 //무료기간 일수
            // free_day.txt stores the last free day itself; checkSubscriptionValid accepts any
            // today not past it.
            val freeLastDay = addDaysToDate(this, today_p, freeDayCounts) //오늘날자에 x일 더하기
            writeFile("sub", "free_day.txt", freeLastDay.toString()) //2. free_day 기록

            // 시간역행 체크용
            val timeCur = System.currentTimeMillis()
            val timehistory = timeCur.toString() //역행 체크용
            // Reads back the value written a few lines above. Because timeCur is sampled after
            // that write, timeCur > timeLast normally holds and the value is overwritten with a
            // slightly later time.
            val timeLast = readFile(
                "time",
                "LastEndTime.txt"
            ).toLong()

            val tag = serviceLogTag
            if (timeCur > timeLast) {
                Log.d(
                    tag,
                    "시간역행기록 현재 시각이 더 커서 저장함요"
                )
                writeFile(
                    "time",
                    "LastEndTime.txt",
                    timehistory
                )
            } else {
                Log.e(
                    tag,
                    "시간역행기록 현재 시각이 더 작다@@@@@@@@@@@@@"
                )
            }
        }
        // Only the absence of 1End.txt triggers the defaults, so all five files are rewritten
        // together: option 1 on ("oo") and the rest off ("xx").
        if (readFile(
                "StartEndOption",
                "1End.txt"
            ) == "9999"
        ) { //옵션정보. 기록이 없으면(9999) 기본값 할당
            writeFile("StartEndOption", "1End.txt", "oo")
            writeFile("StartEndOption", "2End.txt", "xx")
            writeFile("StartEndOption", "3End.txt", "xx")
            writeFile("StartEndOption", "4End.txt", "xx")
            writeFile("StartEndOption", "5End.txt", "xx")

        }

        /* Notification 관련 **/
        // foreground service를 위한 notification 설정
        val CHANNEL_ID = notificationChannelId
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // fail, so this runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        val notificationIntent_muzik = Intent(applicationContext, MainActivity::class.java)
        // Opens MainActivity from the notification. FLAG_IMMUTABLE is required for PendingIntents
        // on API 31 and later.
        val pendingIntent_muzik = PendingIntent.getActivity(
            this,
            0,
            notificationIntent_muzik,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Each of the two string resources becomes one line of the expanded notification.
        val inboxStyle = NotificationCompat.InboxStyle()
        val firstLine = getString(R.string.text11)
        if (firstLine != null) {
            inboxStyle.addLine(firstLine)
        }
        val secondLine = getString(R.string.text12)
        if (secondLine != null) {
            inboxStyle.addLine(secondLine)
        }
        try {
            // The TelephonyManager is needed later by waitForCallEnd. If this lookup fails, the
            // lateinit stays unset and that method's catch absorbs the access error.
            telephonyManager =
                getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        } catch (e: Exception) {
        }

        // A var, because a null action is replaced with CHECK_ALL below.
        var intAction = intent?.action


        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setShowWhen(false)
        builder.setStyle(inboxStyle)
        builder.setSmallIcon(R.drawable.icon)
        builder.setContentIntent(pendingIntent_muzik)
        val notification: Notification = builder.build()

        /* 기록 시작 **/
        if (intAction == null) { //즉 앞서 서비스 죽이고  서비스 백그라운드 스타트임
            // With START_STICKY the system restarts a killed service with a null intent. That case
            // is logged to service_restart.txt, runs without the toast, and is treated as
            // CHECK_ALL.
            val startTimeRestart = System.currentTimeMillis().toString()
            writeFile("log", "service_restart.txt", startTimeRestart)
            showToast = false
            Log.e("왜 재시작?", "왜왜왜왜왜")
            intAction = "CHECK_ALL"
        }
        // Overwritten on every start; the file always holds the same fixed text, not a time.
        writeFile("log", "service.txt", "스타트 시간")

        // Stops the timers but does not stop the service; startForeground below still runs for
        // this action.
        if (intAction == "BACKGROUND.STOP") {
            try {
                fastTimer?.cancel()
                slowTimer?.cancel()
            } catch (e: java.lang.Exception) {
                Log.d("tag", "ACTION_STOP  타이머 캔슬 하다 망함")
            }

        } else if (intAction == "CHECK_ALL") {
            // Worked cases: an intent with no requestCode extra yields -1, so showToast becomes
            // true; an extra of 3 makes it false; a null intent leaves the false set above.
            showToast = intent?.getIntExtra("requestCode", -1)
                ?.let { it == -1 } ?: showToast
            // Both markers are written as "oo" in savedata, where other code can read them with
            // readSaveData.
            writeSaveData("bg_ing.txt", "oo") //서비스가 살아있음을 알림
            writeSaveData("1st_Start_Complete.txt", "oo")
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery intent without subscribing. The !! throws if the system returns none.
            val batteryStatus: Intent = registerReceiver(null, ifilter)!!
            // EXTRA_PLUGGED is read with 5 as the fallback when the extra is absent. It is wrapped
            // in a mutable IntRef box and handed to BatteryCheckTask.
            val batteryInfo = Ref.IntRef().apply {
                element = batteryStatus.getIntExtra(
                    BatteryManager.EXTRA_PLUGGED,
                    5
                )
            }


            // When the file is missing, the fallback "파일없다" is what gets placed into the toast
            // text.
            val closeappname = readSaveData("closeappnameNoFullM.txt")
            if (showToast) {
                val message = getString(R.string.text4) + closeappname + getString(R.string.text5)
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            }
            writeSaveData("bootAfterCommunication.txt", "xx")
            // A cancelled Timer cannot be rescheduled, so both timers are cancelled and new ones
            // created. Without this, each repeated CHECK_ALL would add another running schedule.
            fastTimer?.cancel()
            slowTimer?.cancel()
            fastTimer = Timer()
            // DelayedActionTask first runs after 100 ms, then every 400 ms, on the timer's own
            // thread.
            fastTimer!!.scheduleAtFixedRate(
                DelayedActionTask(
                    this,
                    1
                ), 100L, 400L
            )

            // A StartupTask with argument 1 runs once on a separate thread, in parallel with the
            // timers.
            Thread(StartupTask(this, 1)::invoke).start()

            slowTimer = Timer()
            // BatteryCheckTask first runs after 1000 ms, then every 1990 ms.
            slowTimer!!.scheduleAtFixedRate(
                BatteryCheckTask(this, batteryInfo), 1L * 1000, 1990L
            )

        }
        // On API 34 and later a foreground service type must be given; connected-device is
        // declared here. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        } else startForeground(notificationId, notification)


        // Asks the system to recreate the service after it is killed, which leads to the
        // null-intent branch above.
        return START_STICKY
    }

    /**
     * Returns false once a clock rollback has ever been recorded. It also moves the stored
     * baseline to now on every call.
     */
    private fun checkTimeValid(): Boolean {
        val timeCur = System.currentTimeMillis()
        val timehistoryCur = timeCur.toString() //역행 체크용
        val timeLastStr = readFile(
            "time",
            "LastEndTime.txt"
        )
        // When LastEndTime.txt is missing, readFile gives "9999", so timeLast is 9999 ms and the
        // difference is large and positive. Text that is not a number throws NumberFormatException
        // here.
        val timeLast = timeLastStr.toLong()
        val checkTime = timeCur - timeLast

        // Long division truncates toward zero. A clock 7.9 minutes behind the stored time gives -7
        // and passes; 8 minutes behind gives -8 and is flagged.
        val checkTimeMin = checkTime / 60000
        val checkTimehour = checkTimeMin / 60
        Log.e("시간역행탐지 (분)", checkTimeMin.toString())

        // The threshold is -7 minutes, so small backward corrections of the clock are tolerated.
        if (checkTimeMin < -(6 + 1)) {
            writeFile("time", "TimeErr.txt", "oo")
        }

        // Written after the comparison and whether or not a rollback was found, so the next call
        // measures from now.
        writeFile("time", "LastEndTime.txt", timehistoryCur)

//시간역행기록은 ox로 식별할수있게 따로 기록하자
        if (readFile("time", "TimeErr.txt") == "oo") {
            // Nothing in this class clears TimeErr.txt, so once it is "oo" every later call posts
            // this message, starts NotiHigh with TIMEERR_OFF, and returns false.
            statusMessage = getString(R.string.노티하이_날짜돌리지마) //안내문구 변경
            mainHandler?.sendEmptyMessage(0) //1. 토스트 메시지 먼저 알림
            try {
                Intent(applicationContext, NotiHigh::class.java).also { intent ->
                    intent.action = "TIMEERR_OFF"
                    startService(intent)
                }
            } catch (e: Exception) {
                Log.d(serviceLogTag, "노티피케이션 띄우다가 망함")
            }
            return false
        }

        return true

    }

    /**
     * Checks in order: the free period, then the paid end day, then a stored count of extra uses.
     * Each accepted use after both periods have ended consumes one count.
     */
    private fun checkSubscriptionValid(): Boolean {
        val today_p = SimpleDateFormat("yyyyMMdd").format(Date())
        var todayForFree = Integer.parseInt(today_p)
        var freeday_last = readFile(
            "sub",
            "free_day.txt"
        )

        // A missing free_day.txt parses as 9999, which is below any yyyyMMdd value, so it counts
        // as expired.
        var freeday_last_int = Integer.parseInt(freeday_last)
        val tag = serviceLogTag
        // Equality passes, so the last free day itself is still usable.
        if (freeday_last_int >= todayForFree) {
            Log.e(tag, "사용기간확장2_무료 완료" + freeday_last)
            return true

        } else { //무료기간 만료임
            val today_P = SimpleDateFormat("yyyyMMdd").format(Date())
            var todayForSubscribe = Integer.parseInt(today_P)
            val subscribe_last = readFile(
                "sub",
                "sub_end_day.txt"
            )


            // A missing sub_end_day.txt also parses as 9999 and falls into the expired branch.
            val subscribe_last_int_1 = Integer.parseInt(subscribe_last)
            if (subscribe_last_int_1 >= todayForSubscribe) {
                Log.e(tag, "사용기간확장2_유료 완료$subscribe_last")

            } else { //유료마저 만료임
                var subscribeCount = readFile("sub", "sub_count.txt")
                // A missing count file is treated as one remaining use.
                if (subscribeCount == "9999") {
                    subscribeCount = "1" //혹시나 9999 붙을까봐
                }
                var subscribeCountInt = Integer.parseInt(subscribeCount)

                // Worked case: with a count of 1, the call writes 0 and returns true; the next
                // call sees 0, starts NotiHigh with END_DAY, and returns false.
                if (subscribeCountInt <= 0) {
                    try {
                        Intent(applicationContext, NotiHigh::class.java).also { intent ->
                            intent.action = "END_DAY"
                            startService(intent)
                        }
                    } catch (e: Exception) {
                        Log.d(tag, "노티피케이션 띄우다가 망함")
                    }
                    return false
                }

                // The decrement is stored before returning, so this call itself is the one that
                // uses it up.
                subscribeCountInt -= 1
                val subscribeCountStr = subscribeCountInt.toString()
                writeFile("sub", "sub_count.txt", subscribeCountStr)
                Log.e(tag, "사용기간확장2_유료 만료" + subscribe_last)
                Log.e(
                    tag,
                    "사용기간확장2_유료 카운트 줄어듬 완료 남은횟수 :" + subscribeCountStr
                )
            }
        }
        // Reached when the free period or paid period is still valid, or when a count was just
        // consumed.
        return true

    }

    /**
     * 외부 스피커(유선, 블루투스, HDMI 등) 출력 장치가 있는지 확인
     */
    fun isExternalSpeakerConnected(): Boolean {
        // Returns true when any output device matches one of the listed types; an empty device
        // list returns false. Both branches set the same flag, and the loop scans every device
        // only to log their types.
        val aMgr = getSystemService(AUDIO_SERVICE) as AudioManager
        val devices =
            aMgr.getDevices(AudioManager.GET_DEVICES_OUTPUTS) //출력 (스피커) 장치
        var audioOut = ""
        var disOrCon = false
        val tag = logTag
        for (audioDeviceInfo in devices) {
            val type = audioDeviceInfo.type
            Log.e(tag + "오디오 아웃", "오디오 아웃 : " + type)
            audioOut = audioOut + "  " + type
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||  //3
                type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||  //4
                type == AudioDeviceInfo.TYPE_AUX_LINE ||  //19
                type == AudioDeviceInfo.TYPE_USB_HEADSET ||  //22
                type == AudioDeviceInfo.TYPE_BLE_HEADSET ||  //26
                type == AudioDeviceInfo.TYPE_BLE_SPEAKER ||  //27
                type == AudioDeviceInfo.TYPE_HDMI_EARC ||  //29
                type == AudioDeviceInfo.TYPE_BLE_BROADCAST  //30
            ) {
                disOrCon = true
            } else if (
                type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||  //8
                type == AudioDeviceInfo.TYPE_HDMI ||  //9
                type == AudioDeviceInfo.TYPE_HDMI_ARC  //10
            ) {
                disOrCon = true
            }
        }
        Log.e(tag + "오디오 아웃", "오디오 아웃 리스트 : " + audioOut)
        // Both branches only log before returning the flag.
        if (disOrCon) {
            Log.e(tag + "오디오 아웃", "있다있다 외부 스피커")
            return true
        } else {
            Log.e(tag + "오디오 아웃", "없다없다 외부 스피커")
            return false
        }
    }

    /**companion object 선언 **/
    companion object {
        const val ZERO_FLAG = 0

        // savedata 폴더의 경로. 서비스가 만들어질 때 앱의 files 폴더 아래로 정한다
        private lateinit var saveDataPath: String

        /**
         * Starts a BillingManager unless today equals sub_start_day.txt or no network is
         * available. It then waits 300 ms and, if both checks pass, sends MUSIC_END to
         * MusicStartEndService.
         */
        @JvmStatic
        fun checkSubscriptionStart(context: CheckService) {
            val today = SimpleDateFormat("yyyyMMdd").format(Date()).toString()
            val subscribeStartDay = context.readFile("sub", "sub_start_day.txt")
            Log.e(context.serviceLogTag, "today : $today")
            Log.e(context.serviceLogTag, "subStartDay : $subscribeStartDay")
            if (today == subscribeStartDay) {
                Log.e(context.serviceLogTag, "구독시작일자와 체크일자가 같아서 검증 종료")
            } else if (isNetworkConnected(context)) {
                context.startBluetoothMonitor()
            }

            // Runs whether or not billing was started, and blocks the calling thread.
            Thread.sleep(300)

            // && short-circuits: when the time check fails, checkSubscriptionValid does not run
            // and no count is consumed.
            if (context.checkTimeValid() && context.checkSubscriptionValid()) {
                val startIntent = Intent(context.applicationContext, MusicStartEndService::class.java)
                startIntent.action = "MUSIC_END"
                ContextCompat.startForegroundService(context.applicationContext, startIntent)
            }

        }

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            // Only the active network is inspected; it counts as connected when it uses Wi-Fi,
            // cellular, Ethernet or Bluetooth transport.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                return if (capabilities != null) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                } else {
                    false
                }
            }
            return false
        }

        /**
         * yyyyMMdd 날짜 문자열에 x일 더하는 함수
         */
        @JvmStatic
        fun addDaysToDate(
            context: CheckService,
            dateStr: String?,
            daysToAdd: Int
        ): String {
            // Uses the default locale. An unparseable string throws ParseException out of this
            // method.
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val calendar = Calendar.getInstance()

            // When parse returns null, the calendar keeps the current time and the days are added
            // to now.
            dateFormat.parse(dateStr)?.let { calendar.time = it }
            // Calendar.add carries over month and year ends, so the result is always a valid
            // yyyyMMdd date.
            calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)

            return dateFormat.format(calendar.time)
        }

        @JvmStatic
        fun startMusicPlayback(
            context: CheckService,
            minDelay: Long,
            forVolume: String
        ) {

            // A StartupTask with argument 0 runs on its own thread whether or not the checks below
            // pass.
            val viewer = StartupTask(context, 0)

            Thread(viewer::invoke).start()
            if (context.checkTimeValid() && context.checkSubscriptionValid()) {
                val startIntent = Intent(context.applicationContext, MusicStartEndService::class.java)
                startIntent.action = "MUSIC_START"
                ContextCompat.startForegroundService(context.applicationContext, startIntent)

                // Volume restoring runs only when vol/<forVolume>On.txt is "oo"; minDelay is
                // handed to VolumeRestorer.
                if (context.readFile("vol", forVolume + "On.txt") == "oo") {
                    val viewer_Second = VolumeRestorer(context, minDelay, forVolume)
                    Thread(viewer_Second::invoke).start()
                }
            }


        }


        /**
         * 유선 이어폰(3.5mm, USB 헤드셋) 연결 여부 체크
         *
         * @param context
         */
        @JvmStatic
        fun checkAudioOutput(context: CheckService) {
            // Counts only wired headset, wired headphones and USB headset, a narrower set than
            // isExternalSpeakerConnected. It writes 1 or 0 into audioDeviceConnected instead of
            // returning a value.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var audioOut2 = ""
            var bDevices = false
            for (audioDeviceInfo in devices) {
                val type = audioDeviceInfo.type
                audioOut2 = audioOut2 + "  " + type
                if (
                    type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||  //3
                    type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||  //4
                    type == AudioDeviceInfo.TYPE_USB_HEADSET  //22 유선USB
                ) {
                    bDevices = true
                }
            }

            Log.e(
                context.logTag + "오디오 아웃",
                "오디오 아웃 리스트 : $audioOut2"
            )
            if (bDevices) {
                Log.e(context.serviceLogTag + "오디오 아웃", "있다있다 유선이어폰녀석")
                context.audioDeviceConnected = 1
            } else {
                Log.e(
                    context.serviceLogTag + "오디오 아웃",
                    "없어!!! 유선이어폰 없어!!!"
                )
                context.audioDeviceConnected = 0
            }
        }


        /**
         * 외부 스피커가 연결될 때까지 1초 간격으로 최대 60회 대기.
         * 대기 상황은 핸들러로 메시지 처리
         *
         * @param context
         */
        @JvmStatic
        fun waitForExternalSpeaker(context: CheckService) {
            // Blocks the calling thread. It returns at once when a speaker is present; otherwise
            // it waits 100 ms, makes 6 quick checks 300 ms apart, then up to 60 checks 1 s apart,
            // posting progress through bmHandler.
            if (!context.isExternalSpeakerConnected()) {
                Thread.sleep(100)
                val tag = "tag : "
                for (i in 1..6) {
                    if (context.isExternalSpeakerConnected()) {
                        return
                    }
                    Log.e(tag, "외부스피커 없어서 333대기$i")
                    Thread.sleep(300)
                }

                context.statusMessage =
                    context.getString(R.string.text24) + context.getString(R.string.text23) //대기 이유
                context.bmHandler.sendEmptyMessage(0)
                var t = 1
                while (t <= 60) {
                    if (context.isExternalSpeakerConnected()) { //해결됨
                        context.statusMessage =
                            context.getString(R.string.text25)
                        context.bmHandler.sendEmptyMessage(0)
                        return
                    }
                    // Worked values: t % 10 == 1 with t > 5 holds at t = 11, 21, 31, 41 and 51, so
                    // the waiting message with the count is posted five times.
                    if (t % 10 == 1 && t > 5) {
                        context.statusMessage =
                            context.getString(R.string.text24) + t //대기 이유
                        context.bmHandler.sendEmptyMessage(0)
                    }
                    // At t = 60 the failure notice is started before the last 1 s sleep. The loop
                    // then ends without checking again, about a minute after starting.
                    if (t == 60) {
                        try {
                            Intent(
                                context.applicationContext,
                                NotiHigh::class.java
                            ).also { intent ->
                                intent.action = "AUDIO_FIND_FAIL"
                                context.startService(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            Log.d(
                                context.serviceLogTag,
                                "오디오 노티피케이션 띄우다가 망함"
                            )
                        }
                    }
                    Log.e(tag, "외부스피커 없어서 1000대기$t")
                    Thread.sleep(1000)
                    t++
                }
            }
        }

        /**
         * 통화 대기 옵션이 켜져 있으면 통화가 끝날 때까지 대기
         *
         * @param context
         */
        @JvmStatic
        fun waitForCallEnd(context: CheckService) { // 전화중이면 대기하장
            try {
                // Waits only when callDelay.txt is "oo". It polls the call state every 500 ms with
                // no limit, then waits 3 s more once the call has ended.
                val bCallDelay = readSaveData("callDelay.txt")
                if (bCallDelay == "oo") {
                    if (context.telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE
                    ) {

                        while (true) {
                            if (context.telephonyManager.callState == TelephonyManager.CALL_STATE_IDLE
                            ) break
                            Thread.sleep(500)
                            Log.d("tag", "통화중이라대기")
                        }
                        // The extra 3 s runs only when a call was in progress at entry.
                        Thread.sleep(3000)
                    }
                }
            } catch (e: Exception) {
                Log.d("tag", "아마도 통화 권한이 없는듯요")
            }
        }

        /**
         * savedata 폴더에 있는 파일의 첫 줄 읽기.
         * 폴더가 없으면 만들고, 파일을 읽지 못하면 "파일없다" 반환
         *
         * @param str0 파일이름
         */
        @JvmStatic
        fun readSaveData(str0: String): String {
            // Returns the first line of the named savedata file; on any read error it returns the
            // literal "파일없다" instead.
            var str0 = str0

            // 파일을 읽을 디렉토리 가져오기
            val file = File(saveDataPath)

            // 디렉토리가 없으면 생성
            if (!file.exists()) {
                //mkdirs() - 생성하고자하는 디렉토리의 모든 상위 디렉토리중 존재하지 하지않는 디렉토리까지 한꺼번에 생성한다.
                file.mkdirs()
            }

            // 예외 처리를 위한 try~catch
            try {

                // 파일 경로 가져오기
                val path = file.path + "/" + str0
                // device memory에 있는 파일을 읽어오기 위해서는 filereader와 bufferedreader를 사용
                val fr = FileReader(path)
                // An empty file makes readLine return null. Assigning that to the non-null String
                // throws, and the catch turns it into the fallback.
                val br = BufferedReader(fr)

                // 첫 줄 읽기
                val str: String = br.use { it.readLine() }

                // file close - 반드시 할 것!
                br.close()
                fr.close()
                // use has already closed the reader, so the following close calls run on closed
                // streams.
                return str
            } catch (e: Exception) {
                Log.d(
                    "체크 서비스",
                    str0 + "파일입출력에러 파일없다"
                )
                // The parameter copy is reused to carry the fallback text out of the catch.
                str0 = "파일없다"
            }
            return str0
        }

        /**
         * savedata 폴더에 데이터 쓰기
         */
        @JvmStatic
        fun writeSaveData(str0: String, str1: String) {

            // 파일을 쓸 디렉토리 가져오기
            val file = File(saveDataPath)

            // 디렉토리가 없으면 생성
            if (!file.exists()) {
                file.mkdirs()
            }
            // 파일 경로 가져오기
            val path = file.path + "/" + str0
            // FileWriter without append replaces the whole file. No newline is written, so
            // readSaveData returns exactly the text written. Exceptions are not caught here.
            val fw = FileWriter(path)
            val bw = BufferedWriter(fw)


            // 쓰기
            bw.write(str1)

            // file close - 반드시 할 것!
            bw.close()
            fw.close()
        }
    }

    /* 앱 기타 내부 파일 읽기 함수 **/
    fun readFile(str0: String, str1: String): String {

        // 파일을 읽을 디렉토리 가져오기
        val file = File(filesDir.path +"/" + str0)

        // 디렉토리가 없으면 생성
        if (!file.exists()) {
            //mkdirs() - 생성하고자하는 디렉토리의 모든 상위 디렉토리중 존재하지 하지않는 디렉토리까지 한꺼번에 생성한다.
            file.mkdirs()
        }

        // 예외 처리를 위한 try~catch
        return try {
            // 파일 경로 가져오기
            val path = file.path + "/" + str1
            // device memory에 있는 파일을 읽어오기 위해서는 filereader와 bufferedreader를 사용
            val fr = FileReader(path)
            // The subfolder str0 under filesDir is created when missing. The first line of str1 is
            // returned, and any failure, including an empty file, gives "9999", which callers
            // treat as not set.
            val br = BufferedReader(fr)
            val str: String = br.use { it.readLine() }
            // file close - 반드시 할 것!
            br.close()
            fr.close()
            str
        } catch (e: Exception) {
            Log.d("파일입출력 에러", str1 + "파일없다")
            return "9999"
        }
    }

    /* 앱 기타 내부 파일 쓰기 함수 **/
    fun writeFile(str0: String, str1: String, content2: String) { //접근 가능한 하위 폴더 지정

        // 파일을 쓸 디렉토리 가져오기
        val file = File(filesDir.path +"/" + str0)
        // 디렉토리가 없으면 생성
        if (!file.exists()) {
            file.mkdirs()
        }
        // 파일 경로 가져오기
        val path = file.path + "/" + str1
        // Overwrites the file with content2 and no trailing newline, so readFile returns the same
        // text. Errors propagate to the caller.
        val fw = FileWriter(path)
        val bw = BufferedWriter(fw)


        // 쓰기
        bw.write(content2)

        // file close - 반드시 할 것!
        bw.close()
        fw.close()


    }
}
