/*
 * Runs the app's single screen: it builds the view binding, seeds file-backed settings with
 * defaults, asks for permissions, and decides whether banner, interstitial and rewarded ads load
 * or are suppressed for paying users. Every setting is a one-line text file under the app's files
 * directory, read through readSetting or readTimeSetting and written through writeSetting, and
 * most flags hold "oo" for on and "xx" for off. Subscription state comes from the billing wrapper
 * into handlePurchase, and free-trial days are kept as yyyyMMdd strings compared as integers.
 * onPause starts a repeating poll timer and onResume or onDestroy cancels it, so those lifecycle
 * calls must stay paired.
 */
package com.jalsavio.automusicstart.Activity

import databinding.MainBinding
import databinding.MiuiAlarmBinding

import views.ViewFinder

import app.autostart.ActivityTask
import app.autostart.InterstitialAdLoadCallback
import app.autostart.MainDialogClickListener
import app.autostart.NoOpDialogListener
import app.autostart.PackageDetailsClickListener
import app.autostart.PickerConfirmListener
import app.autostart.RewardAdListener
import app.autostart.RewardedAdLoadCallback
import app.autostart.XiaomiDialogClickListener
import app.autostart.ItemClickListener
import app.autostart.AdEventForwarder
import app.autostart.MainBackgroundTask
import app.autostart.AdEventHandler
import app.autostart.BatteryCheckTask

import callbacks.SearchQueryListener

import app.settings.HomeFragment
import app.settings.SubscriptionFragment
import app.settings.SettingsFragment

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.coroutineScope

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.Ab
import com.google.android.gms.internal.ads.F8
import com.google.android.gms.internal.ads.I6
import com.google.android.gms.internal.ads.X9
import com.google.android.gms.internal.ads.n6
import com.google.android.gms.internal.ads.n9
import com.google.android.gms.internal.ads.uk
import com.google.android.gms.internal.ads.vc
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalsavio.automusicstart.R

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer

import clients.AdsInitializer
import clients.ClientFlags
import clients.FullScreenCallbackProxy
import clients.InitRunnable
import clients.SettingManager

import fullscreenads.FullScreenAd

import adrequest.RequestSpec

import adinit.InitCompleteListener

import billing.BillingListener
import billing.BillingManager

import miui.AutostartChecker

import kotlin.jvm.internal.Ref

/**
 * Holds ad, billing, fragment and dialog state that listener classes reach through the public
 * fields and methods below, so renaming or hiding members can break those callers.
 */
class MainActivity : AppCompatActivity() {



    //광고
    @JvmField var rewardedAd: Ab? = null
    /**
     * Read right after FullScreenAd.load in onCreate; when it is already non-null there, a
     * full-screen callback gets attached to it.
     */
    @JvmField var interstitialAd: FullScreenAd? = null
    /**
     * Set to true just before the interstitial load starts, and onCreate skips the whole
     * interstitial block while it is true, so a second onCreate pass on the same instance does not
     * request again.
     */
    @JvmField var interstitialRequested = false // 중복 로딩 방지 플래그

    @JvmField var rewardPending = false
    lateinit var binding: MainBinding
    // 구독 관련 변수
    @JvmField var purchase: Purchase? = null

    //Fragment
    lateinit var homeFragment : HomeFragment//홈 화면
    lateinit var aboutFragment: SettingsFragment//설정 화면
    private lateinit var s4Fragment: SubscriptionFragment//구독 화면




    /**
     * onPause sets this to false and onResume sets it to true.
     */
    var inForeground = false


    /**
     * Only the newest timer made by onPause is kept here, and cancelPollTimer cancels whatever
     * this points to.
     */
    var pollTimer: Timer? = null
    lateinit var xiaomiDialog: Dialog
    lateinit var xiaomiBinding: MiuiAlarmBinding
    /**
     * Overwritten by isBatteryUnrestricted with the first line of closeappnameM.txt before
     * requestBatteryExemption uses it as the package to check and open.
     */
    var targetPackage: String = "aa"



    @JvmField val logTag = "AMS_mainActvity"

    // 구글 인앱 결제
    lateinit var billingManager: BillingManager  // BillingClient 래퍼
    /**
     * startSubscriptionPurchase scans this for the product whose productId is "1msub"; while it is
     * empty, every purchase attempt falls into the retry branch.
     */
    @JvmField var skuList: List<SkuDetails> = emptyList()

    @JvmField var price = "$0.20"





    /*****************************************************************************
     *
     *        m 화면
     *
     * *****************************************************************************/

    companion object {
        const val DEFAULT_STATE = 0x0

        // 구독 확인 결과를 저장하고 유료 상태로 전환한다
        @JvmStatic
        fun handlePurchase(activity: MainActivity, purchase: Purchase?) {
            // The purchase is stored on the activity first, so a null argument also clears any
            // earlier purchase before the branch below writes "xx".
            activity.purchase = purchase
            Log.e("구독 확인 시작", "구독 확인 시작")
            val current = activity.purchase
            if (current != null) {
                try {
                    (activity.getS4Fragment().binding.l as TextView).text =
                        activity.getString(R.string.policy_and_des_self_button_purchase)
                } catch (_: Exception) { }
                // Product list and autoRenewing are only logged; the paid state comes from the
                // files written below.
                val products = current.c()
                val autoRenewing = current.c.optBoolean("autoRenewing")
                Log.e(activity.logTag, "구독중: $products | 자동갱신: $autoRenewing")
                // sub.txt set to "oo" is what onCreate and the interstitial check later read as a
                // paying user.
                activity.writeSetting("sub", "sub.txt", "oo")
                val today = SimpleDateFormat("yyyyMMdd").format(Date())
                Integer.parseInt(today)
                // The paid window runs from today to today plus 2, with a count of "3" stored
                // beside it; for example, today on the 30th of a 31-day month gives an end day of
                // the 1st of the next month.
                val endDay = addDays(activity, today, 2).toString()
                activity.writeSetting("sub", "sub_start_day.txt", today)
                activity.writeSetting("sub", "sub_end_day.txt", endDay)
                activity.writeSetting("sub", "sub_count.txt", "3")
                Log.e(activity.logTag, "유료 광고 위치 제거.")
                // ActivityTask mode 0x2 is posted to the UI thread because handlePurchase can be
                // reached from billing callbacks; onCreate posts the same mode for users already
                // marked paid.
                activity.runOnUiThread(ActivityTask(activity, 0x2))
                activity.recordEndTime()
            } else {
                Log.e("구독 확인 시작", "구독안함")
                activity.writeSetting("sub", "sub.txt", "xx")
            }
        }

        // yyyyMMdd 형식 날짜에 일수를 더한다
        @JvmStatic
        fun addDays(activity: MainActivity, date: String, days: Int): String {
            // The format is lenient by default, so a parsed date always comes back as a valid
            // calendar day and month and year roll over as needed.
            val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // A string that cannot be parsed makes parse throw ParseException to the caller; if
            // parse returns null, the calendar keeps the current time and the days are added to
            // today.
            val parsed = format.parse(date)
            if (parsed != null) {
                calendar.time = parsed
            }
            // Adding DAY_OF_YEAR crosses month and year ends, so day 28 of a 28-day February plus
            // 2 comes out as the 2nd of March.
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return format.format(calendar.time)
        }
    }
    /**
     * Directory under filesDir for the general settings; the other groups use their own
     * directories such as "sub", "vol", "time" and "DelayF".
     */
    @JvmField val dataDirectory = "savedata"
    val mainTag ="메인 액티비티"

    @SuppressLint("UseCompatLoadingForColorStateLists", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each required child view is looked up by hand and a missing one throws
        // NullPointerException with its resource name before setContentView, so a layout change
        // that drops a view fails at once in onCreate.
        super.onCreate(savedInstanceState)

        // 뷰 바인딩
        val view = layoutInflater.inflate(2131427358, null, false)
        val adView = ViewFinder.findChildView(view, 2131230810) as AdView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230810))
        val bottomNav = ViewFinder.findChildView(view, 2131230818) as BottomNavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230818))
        ViewFinder.findChildView(view, R.id.flContainer) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flContainer))
        val testView = ViewFinder.findChildView(view, 2131231269) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231269))
        val bottomView = ViewFinder.findChildView(view, 2131231322)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231322))
        // The root must be a ConstraintLayout because MainBinding takes it as its root view.
        val layout = view as ConstraintLayout
        binding = MainBinding(layout, adView, bottomNav, testView, bottomView)
        setContentView(layout)


        // 결제 매니저 초기화
        initBilling()
        // 기본 설정값 생성
        if (readSetting(dataDirectory, "01시작조건유선충전.txt") == "파일없다") {
            // Each default group is keyed on one marker file and written only when that file is
            // missing, so values the user changed are never overwritten, and groups checked
            // separately get defaults on their own.
            writeSetting(dataDirectory, "01시작조건유선충전.txt", "oo")
            writeSetting(dataDirectory, "02시작조건무선충전.txt", "xx")

            writeSetting(dataDirectory, "05시작조건이어폰.txt", "oo")

            //부팅 시작
            writeSetting(dataDirectory, "bootServiceStart.txt", "oo")
            writeSetting(dataDirectory, "bootTime.txt", "100000")

            writeSetting(dataDirectory, "musicAppAllStart.txt", "oo")
        }
        // The three Bluetooth condition slots are checked one by one, so any single missing slot
        // is filled with "xx" without touching the others.
        if (readSetting(dataDirectory, "03시작조건블루투스01.txt") == "파일없다") {
            writeSetting(dataDirectory, "03시작조건블루투스01.txt", "xx")
            
        }
        if (readSetting(dataDirectory, "03시작조건블루투스02.txt") == "파일없다") {
            writeSetting(dataDirectory, "03시작조건블루투스02.txt", "xx")

        }
        if (readSetting(dataDirectory, "03시작조건블루투스03.txt") == "파일없다") {
            writeSetting(dataDirectory, "03시작조건블루투스03.txt", "xx")

        }


        // Runs once, the first time free_day.txt is missing: it records today as the trial start
        // and sets the trial end to today plus 7.
        if (readSetting("sub","free_day.txt") == "파일없다") {//아예 없으면
            //오늘날자
            val today = SimpleDateFormat("yyyyMMdd").format(Date())

            Log.e("오늘날자",today)

            //무료시작
            writeSetting("sub","free_init_day.txt",today)

            // LastEndTime.txt is written before recordEndTime, so that call only writes again if
            // the clock has moved past the value stored here.
            writeSetting("time", "LastEndTime.txt", System.currentTimeMillis().toString())
            writeSetting("sub","free_day.txt",addDays(this, today, 7).toString() )

            recordEndTime()
        }



        // Volume slots default to 50 with the matching on flag set to "xx"; slots 5 and 6 have
        // their own marker files, so they are filled even when slots 1–4 already exist.
        if (readSetting("vol", "1s.txt") == "파일없다") {
            writeSetting("vol", "1s.txt", "50")
            writeSetting("vol", "2s.txt", "50")
            writeSetting("vol", "3s.txt", "50")
            writeSetting("vol", "4s.txt", "50")
            writeSetting("vol", "1sOn.txt", "xx")
            writeSetting("vol", "2sOn.txt", "xx")
            writeSetting("vol", "3sOn.txt", "xx")
            writeSetting("vol", "4sOn.txt", "xx")
        }
        if (readSetting("vol", "5s.txt") == "파일없다") {
            writeSetting("vol", "5s.txt", "50")
            writeSetting("vol", "5sOn.txt", "xx")


        }

        // Only the first end option starts on; slot 6 gets its end flag in the volume 6 block
        // below.
        if (readSetting("StartEndOption", "1End.txt") == "파일없다") {
            writeSetting("StartEndOption", "1End.txt", "oo")
            writeSetting("StartEndOption", "2End.txt", "xx")
            writeSetting("StartEndOption", "3End.txt", "xx")
            writeSetting("StartEndOption", "4End.txt", "xx")
            writeSetting("StartEndOption", "5End.txt","xx")

        }
        if (readSetting("vol", "6s.txt") == "파일없다") {
            writeSetting("vol", "6s.txt", "50")
            writeSetting("vol", "6sOn.txt", "xx")
            writeSetting("StartEndOption","6End.txt",  "xx")

        }

        // Delay slots 3, 4 and 6 default to 10, which showDelayPicker turns into picker index 5.
        if (readSetting("DelayF", "3DelayTime.txt") == "파일없다") {
            writeSetting("DelayF", "3DelayTime.txt", "10")
            writeSetting("DelayF", "4DelayTime.txt", "10")
            writeSetting("DelayF", "6DelayTime.txt", "10")
        }


        // The default follows hasCallPermission, which returns true unless getting the telephony
        // service or reading its call state throws.
        if ( readSetting(dataDirectory, "callDelay.txt") == "파일없다") {//아예 없으면
            if(hasCallPermission()){
                writeSetting(dataDirectory,"callDelay.txt","oo")
            }else{
                writeSetting(dataDirectory,"callDelay.txt","xx")
            }
        }



        // The marker lives in "Delay", but the all-apps delay flag it guards is written to the
        // general settings directory.
        if (readSetting("Delay", "01musicAppDelay.txt") == "파일없다") {
           writeSetting(dataDirectory, "musicAppAllStartDelay.txt", "xx")
            writeSetting("Delay", "01musicAppDelay.txt", "1")

        }


        //프래그먼트 생성
        homeFragment= HomeFragment()
        // All three fragments are created on every onCreate, but only homeFragment is added to the
        // container here; the navigation listener handles the rest.
        aboutFragment = SettingsFragment()
        s4Fragment = SubscriptionFragment()


        /*****************************************************************************
         *
         *
         *       알림권한 / 배터리 권한
         *
         * *****************************************************************************/

        // 알림 권한
       try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems skip
            // this block entirely.
            if (Build.VERSION.SDK_INT >= 33) {
                val auth = NotificationManagerCompat.from(this).areNotificationsEnabled()
                if (auth) {//권한 있다면

                    Log.d(logTag, "notification ok") // 케이스 1
                } else { //권한 없는 경우
                    // After an earlier refusal, the dialog sends the user to this app's package
                    // details instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) { // 케이스 3
                        Log.e(logTag, "notification 거절된적있음 세팅띄우자")
                        val msgTitle: String = getString(R.string.권한_10알림권한_제목)
                        val msgSubTitle: String = getString(R.string.권한_11알림권한_내용)
                        showPermissionDialog(msgTitle, msgSubTitle, packageName)
                    } else {// 케이스 2
                        Log.e(logTag, "notification 거절된적없음 권한요청")
                        // Request code 69 is also used for the Bluetooth and phone-state requests,
                        // so a result handler cannot tell these apart by code alone.
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 69)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // 배터리최적화를 위한 권한 요청
        isBatteryUnrestricted()  // 권한 요청만 함




        //홈 프래그먼트 추가
        supportFragmentManager.beginTransaction().add(R.id.flContainer, homeFragment).commit()


        (binding.bottomNav as BottomNavigationView).setOnItemSelectedListener(RewardAdListener(this))


        // 구독 상태 처리
        if (readSetting("sub", "sub.txt").equals("oo")) {
            // Paid users skip every ad path below: the subscription label is updated and
            // ActivityTask mode 0x2 is posted.
            Log.e(logTag, "유료사용자입니다.")
            try {
                (getS4Fragment().binding.l as TextView).setText(
                    getString(R.string.policy_and_des_self_button_purchase)
                )
            } catch (_: Exception) { }
            try {
                Log.e(logTag, "유료 광고 위치 제거.")
                runOnUiThread(ActivityTask(this, 0x2))
            } catch (_: Exception) { }




        } else {
            // With devMode.txt set to "oo", only the test label is shown and no banner or
            // interstitial is requested.
            if(readSetting("DEV_Mode","devMode.txt").equals("oo")){
                (binding.testView as TextView).text = "devMode"
            }else{
                logDeviceInfo()


                // today is a yyyyMMdd string; nowDay is its integer form.
                val today = SimpleDateFormat("yyyyMMdd")
                    .format(Date())
                val nowDay = Integer.parseInt(today)

                // 하루 광고 로드 횟수 확인 후 배너 광고 로드
                run bannerLoad@{
                    // Daily banner cap: the first load of a day writes count 1, later loads raise
                    // it, and a stored count above 6 ends the block, so at most 7 banner loads
                    // happen per day; for example, a stored 6 becomes 7 and still loads, while a
                    // stored 7 skips.
                    if (  today == readSetting(dataDirectory, "ad_today.txt")) {//오늘날자와 조회한날자가 같으면

                        val count = Integer.parseInt(readSetting(dataDirectory, "ad_today_count.txt"))
                        if (count > 6) {
                            Log.e(mainTag, "광고로드 오늘횟수초과 로드안함")
                            return@bannerLoad
                        }
                        val maincount = (count + 1).toString()
                        writeSetting(dataDirectory, "ad_today_count.txt", maincount)
                        Log.e(mainTag, "광고로드 오늘횟수 : $maincount")
                    } else {
                        // 날짜가 다르면 카운트를 1로 초기화
                        writeSetting(dataDirectory, "ad_today_count.txt", "1")
                        // ad_today.txt is updated to today only after the load call below, so a
                        // skipped load leaves the stored day unchanged.
                        Log.e(mainTag, "광고로드 오늘처음")
                    }

                    // 광고 SDK 초기화
                    val initListener = InitCompleteListener()
                    // The initializer state is shared, so the lock decides one of three paths:
                    // join a running initialization by adding the listener, report status if it is
                    // already done, or claim initialization by setting initializing and noting it
                    // for the code after the lock.
                    val initializer = AdsInitializer.getInstance()
                    var startInitialization = false
                    synchronized(initializer.lock) {
                        if (initializer.initializing) {
                            (initializer.listeners as ArrayList<Any?>).add(initListener)
                        } else if (initializer.initialized) {
                            initializer.initializationStatus()
                        } else {
                            initializer.initializing = true
                            (initializer.listeners as ArrayList<Any?>).add(initListener)
                            startInitialization = true
                        }
                    }
                    // Actual startup runs outside the first lock so other callers are not blocked
                    // on it; only the caller that claimed initialization gets here.
                    if (startInitialization) {
                        // A RemoteException while configuring the setting manager is logged and
                        // startup still goes on.
                        synchronized(initializer.settingLock) {
                            try {
                                initializer.ensureSettingManager(this)
                                (initializer.settingManager as SettingManager).setInitListener(uk(initializer, 1))
                                (initializer.settingManager as SettingManager).setAdapterFactory(n9())
                            } catch (e: RemoteException) {
                                X9.t("MobileAdsSettingManager initialization failed", e)
                            }
                            n6.a(this)
                            // Depending on two flag values and a stored client flag, startup is
                            // handed to one of two execute calls or runs on the calling thread;
                            // the log text on each branch names which.
                            if (I6.a.o() as Boolean && ClientFlags.instance.store.read(n6.w9) as Boolean) {
                                X9.m("Initializing on bg thread")
                                vc.a.execute(InitRunnable(initializer, this, 0))
                            } else if (I6.b.o() as Boolean) {
                                if (ClientFlags.instance.store.read(n6.w9) as Boolean) {
                                    vc.b.execute(InitRunnable(initializer, this, 1))
                                } else {
                                    X9.m("Initializing on calling thread")
                                    initializer.startInitialization(this)
                                }
                            } else {
                                X9.m("Initializing on calling thread")
                                initializer.startInitialization(this)
                            }
                        }
                    }

                    //광고 로드
                    (binding.adView as AdView).a(RequestSpec(SearchQueryListener(27)))
                    // Recording the day after the load request is what makes the equality check
                    // above count loads on later launches.
                    writeSetting(dataDirectory, "ad_today.txt", today)
                    (binding.adView as AdView).setAdListener(AdEventHandler(today, 0x0, this))
                }

                // 전면 광고 초기화
                if (!interstitialRequested) {
                    logDeviceInfo()
                    if (interstitialAd == null) {
                        // 오늘 이미 광고를 게재했다면 중복 요청 방지
                        val adDay = SimpleDateFormat("yyyyMMdd").format(Date())
                        // The interstitial is requested at most once per day across features: it
                        // is skipped if today is already stored as an ad-click day, a
                        // full-screen-ad day or a rewarded-ad day, or if sub.txt says "oo".
                        if (
                            adDay != (readSetting(dataDirectory,"ad_click_day.txt") ) &&
                            adDay != (readSetting(dataDirectory,"ad_fullScreen_day.txt") ) &&
                            adDay != (readSetting("sub","RewardedAd_day.txt") ) &&
                            "oo" != (readSetting("sub","sub.txt") )
                        ) {
                            val request = RequestSpec(SearchQueryListener(27))
                            // The flag is set before load so a re-entry of this block cannot start
                            // a second request while the first is pending.
                            interstitialRequested = true
                            FullScreenAd.load(this, "<INTERSTITIAL_AD_UNIT_ID>", request, InterstitialAdLoadCallback(this))

                            // The callback is attached only if an ad object already exists at this
                            // point; a RemoteException from the remote side is logged and ignored.
                            val ad = interstitialAd
                            if (ad != null) {
                                val callback = AdEventForwarder(this, 0)
                                val adImpl = ad as F8
                                try {
                                    val remote = adImpl.c
                                    if (remote != null) {
                                        remote.setFullScreenCallback(FullScreenCallbackProxy(callback))
                                    }
                                } catch (e: RemoteException) {
                                    X9.u("#007 Could not call remote method.", e)
                                }
                            }

                        }else{
                            Log.e(logTag,"전면광고 로드 안함 오늘 이미광고클릭, 이미전면광고, 이미보상광고, 유료회원")

                        }
                    }
                }
            }



        }



        logDeviceInfo()
        //샤오미 자동실행 확인
        if(Settings.canDrawOverlays(this)){
            // The dialog is only considered when overlay permission is already granted.
            if(isXiaomiAutostartDisabled()){// 샤오미이고 자동실행 비활성화 라면
                showXiaomiDialog(false)
            }
        }

    }

    // 결제 매니저 생성
    fun initBilling() {
        // The manager is tied to this activity's lifecycle coroutine scope; it must be built
        // before onDestroy or startSubscriptionPurchase touch billingManager.
        val scope = lifecycle.coroutineScope
        billingManager = BillingManager(
            this,
            scope,
            SearchQueryListener(this, 21))
    }




    /**
     * Failure to end the billing connection, including billingManager never having been set, is
     * caught and only logged, so teardown always reaches cancelPollTimer and super.onDestroy.
     */
    public override fun onDestroy() {
        val tag = "AMS_mainActvity"
        Log.e(tag, "온디스트로이")
        // 빌링 연결 해제
        try {
            val bm = billingManager
            Log.e("billiing","앤드커넥션 스타트")
            bm.client.endConnection()
        } catch (e: Exception) {
            Log.e(tag, "bm.endConnectionq() 으앙실패")
        }

        inForeground = true
        cancelPollTimer()
        super.onDestroy()
    }

    /**
     * The timer's first run is after 100 ms and it then repeats every 10 s; BatteryCheckTask
     * receives the shared IntRef, which it can use to keep state between runs, and the timer keeps
     * running until onResume or onDestroy cancels it.
     */
    override fun onPause() {

        Log.e(logTag, "온퍼즈")
        inForeground = false

        // 폴링 타이머 생성 및 시작
        val pollState = Ref.IntRef()
        val timer = Timer()
        timer.scheduleAtFixedRate(BatteryCheckTask(pollState, this), 100L, 10000L)
        pollTimer = timer // 생성한 타이머 객체를 멤버 변수에 할당


        super.onPause()
    }

    /**
     * Cancelling before super.onResume stops the background poll as soon as the screen is visible
     * again.
     */
    override fun onResume() {
        Log.e(logTag, "온리쥼")
        inForeground = true

        // 폴링 타이머 취소
        cancelPollTimer()
        super.onResume()
    }

    /**
     * Creates the directory if needed, then replaces the whole file with content2, since
     * FileWriter without append truncates; I/O errors are not caught here and reach the caller.
     */
    fun writeSetting(directory: String,fileName:String, content2: String) {
        val path: String = File(filesDir.path + "/" + directory).getPath()
        val f = File(path)
        if (!f.exists()) { f.mkdirs() }
        val filename = f.getPath() + "/" + fileName
        val fos = FileWriter(filename)
        val bufferedWriter = BufferedWriter(fos)
        bufferedWriter.write(content2)
        bufferedWriter.close()
        fos.close()
        Log.d("tag", "저장했다")
    }

    // 문자열 읽어오기
    fun readSetting(
        directory: String, //디렉토리 이름
        name: String
    ): String {  //읽어올 파일명
        // Calling this creates the directory even when the file is missing.
        val path: String = File(filesDir.path + "/" + directory).getPath()
        val dir = File(path)
        if (!dir.exists()) { dir.mkdirs() }
        try {
            val filename = dir.getPath() + "/" + name
            val fis = FileReader(filename)
            val bufferedReader = BufferedReader(fis)
            // Only the first line is returned; an empty file makes readLine return null, the !!
            // throws, and the catch turns it into the same missing-file sentinel.
            val str: String = bufferedReader.readLine()!!
            bufferedReader.close()
            fis.close()
            return str
        } catch (e: Exception) {
            Log.d("tag", "${name}파일입축력에러 파일없다")
            // Callers compare against this exact sentinel to detect a missing setting, and code
            // that parses numbers must check it first.
            return "파일없다"
        }
    }

    // 파일이 없으면 9999를 반환한다
    fun readTimeSetting(directory: String, name: String): String {
        val dir = File(filesDir.path + "/" + directory)
        if (!dir.exists()) { dir.mkdirs() }
        try {
            val filename = dir.getPath() + "/" + name
            val fis = FileReader(filename)
            val bufferedReader = BufferedReader(fis)
            val str: String = bufferedReader.readLine()!!
            bufferedReader.close()
            fis.close()
            return str
        } catch (e: Exception) {
            Log.d(logTag, "${name}파일입축력에러 파일없다 9999출력")
            // "9999" as a fallback lets recordEndTime parse it with toLong, and any real
            // millisecond time is larger, so a missing file always leads to a write.
            return "9999"
        }
    }









    /**
     * Returns true only when the package named in closeappnameM.txt already ignores battery
     * optimizations; otherwise it starts requestBatteryExemption and returns false, and any
     * exception also gives false.
     */
    @SuppressLint("BatteryLife")
    fun isBatteryUnrestricted():Boolean {
        try {
            // The second read's result is not used; only the first file sets targetPackage.
            targetPackage = readSetting(dataDirectory, "closeappnameM.txt")
            readSetting(dataDirectory, "closeappnameNoFullM.txt")
            //파일이 없을때 처리
            if (targetPackage == "파일없다") {
                // No chosen package means nothing to exempt, so the user gets a toast and no
                // request is made.
                Toast.makeText(applicationContext, getString(R.string.closeAppForce), Toast.LENGTH_SHORT).show()
                return false
            }
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            //배터리 최적화 제외 상태면 true
            if (pm.isIgnoringBatteryOptimizations(targetPackage)) {

                return true
            }
            // A request is triggered on every call while the package is still optimized, including
            // the call from onCreate.
            requestBatteryExemption()
        } catch (e: Exception) { }
        return false
    }

    // 접근성 서비스 목록에서 대상 앱을 찾는다
    fun isAccessibilityEnabled(): Boolean {
        try {
            // Only enabled services that offer spoken feedback are listed, so a matching service
            // with other feedback types is not found here.
            val manager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
            val services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            val size = services.size
            for (index in 0 until size) {
                val info = services[index]
                Log.d(logTag, "접근성  목록 : " + info.resolveInfo.serviceInfo.packageName)
                Log.d(logTag, "현재 앱 확인 : " + "com.jalsavio.autonaviclose")
                // Returns true on the first service whose package equals the fixed package name;
                // errors and no match both give false.
                if (info.resolveInfo.serviceInfo.packageName == "com.jalsavio.autonaviclose") {
                    Log.d(logTag, "접근성 있다" + "com.jalsavio.autonaviclose")
                    return true
                }
            }
        } catch (e: Exception) { }
        return false
    }

    // 기기 정보를 담아 문의 메일 작성
    fun sendSupportEmail() {
        // The language falls back to the language code if the full locale string cannot be built.
        var language = Locale.getDefault().language
        try {
            language = Locale.getDefault().toString()
        } catch (e: Exception) { }
        val intent = Intent(Intent.ACTION_SENDTO)
        val subject = "Auto Play Music " + getString(2131820811)
        // The body carries manufacturer, brand, model, SDK level, a fixed app version string and
        // locale for the support reply.
        val body = "[Auto Play Music]\n Maker / BRAND : ${Build.MANUFACTURER} / ${Build.BRAND}\n Model : ${Build.MODEL}" +
            "\n OS ver : ${Build.VERSION.SDK_INT}\n APP ver : 2.10.01\n Language : $language\n\n"
        // Subject and body are URI-encoded so spaces and line breaks survive inside the mailto
        // query.
        intent.data = Uri.parse("mailto:support@mail.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body))
        startActivity(intent)
    }

    /**
     * Accessor used by listener code and handlePurchase; the fragment's binding may not exist yet,
     * which is why callers wrap label updates in try blocks.
     */
    fun getS4Fragment() : SubscriptionFragment {
        return this.s4Fragment
    }
    /**
     * Reports true only for an active network offering Wi-Fi, cellular, Ethernet or Bluetooth
     * transport; a null active network or null capabilities give false.
     */
    fun isNetworkConnected():Boolean {
        var result = false
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ) {
                    result = true
                }
            }
        }
        return result
    }



    /**
     * The "full" extra is passed through unchanged to AppListcActivity.
     */
    fun openAppList( full:String){
        val msgTitle: String = getString(R.string.메인액_08앱목록확인중)
        Toast.makeText(applicationContext, msgTitle, Toast.LENGTH_SHORT).show()
        val apps = Intent(applicationContext, AppListcActivity::class.java)
        apps.putExtra("full", full)
        startActivity(apps)
    }

    /**
     * The extras use the keys "startNom" and "btNO", which BtListActivity must read under the same
     * names.
     */
    fun openBluetoothList(startNom: String, btNo: String) {
        val intent = Intent(applicationContext, BtListActivity::class.java)
        intent.putExtra("startNom", startNom)
        intent.putExtra("btNO", btNo)
        startActivity(intent)
    }

    fun showMessage(msg:String){
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds labels 0, 2, …, 60 (31 entries) and maps the stored delay to an index by integer
     * division; for example, a stored "10" selects index 5, and a stored odd value such as 11 also
     * lands on 5 and shows "10".
     */
    fun showDelayPicker(title:String, message:String, Delay: String){
        val max = 60 // 최대값
        val step = 2 // 증가 단위
        val percentages = arrayOfNulls<String>(max / step + 1) // 배열 크기 계산

        var percent = 0
        var index = 0
        while (percent <= max) {
            percentages[index] = percent.toString()
            index += 1
            percent += step
        }

        // 저장된 값 가져오기
        val mm6sDelayM: String = readSetting("DelayF", Delay)
        // A non-numeric stored value, including the missing-file sentinel, makes toInt throw here.
        var sliderValue = mm6sDelayM.toInt()
        sliderValue = sliderValue / step // 현재 값을 배열에 맞게 조정

        val numberPicker = NumberPicker(this).apply {
            // maxValue must equal the last index of percentages, 60 / 2 = 30, or NumberPicker
            // rejects the displayed values.
            maxValue = 60 / step // 변경된 최대값 설정
            minValue = 0
            value = sliderValue
            wrapSelectorWheel = false
            displayedValues = percentages // 표시할 값 설정
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(numberPicker)
        builder.setTitle(title)
        builder.setMessage(message)
        // PickerConfirmListener gets the picker, the file name and mode 0x0 for delays; the volume
        // picker passes mode 0x1.
        builder.setPositiveButton("OK", PickerConfirmListener(numberPicker, this, Delay, 0x0))

        builder.create().show()
    }
    /**
     * Same picker scheme for volume: labels 0, 5, …, 100 (21 entries), and a stored "50" maps to
     * index (50 - 0) / 5 = 10.
     */
    fun showVolumePicker(title:String,message:String,Volume: String){
        val minVolume = 0 // 최소값
        val maxVolume = 100 // 최대값

        val step = 5 // 증가 단위
        val percentages = arrayOfNulls<String>(maxVolume / step + 1) // 배열 크기 계산

        var percent = minVolume
        var index = 0
        while (percent <= maxVolume) {
            percentages[index] = percent.toString()
            index += 1
            percent += step
        }

        val mm6sVolumeM = readSetting("vol", Volume)
        val mm6sVolumeMINT = mm6sVolumeM.toInt()

        val numberPickerVolume = NumberPicker(this).apply {
            this.minValue = 0
            // 20 is the last index of the 21 labels, matching maxVolume / step.
            this.maxValue = 20 // 변경된 최대값 추가
            value = ((mm6sVolumeMINT - minVolume) / step)
            wrapSelectorWheel = false
            displayedValues = percentages
        }


        val builder = AlertDialog.Builder(this)
        builder.setView(numberPickerVolume)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK", PickerConfirmListener(numberPickerVolume, this, Volume, 0x1))

        builder.create().show()
    }

    // 제목 없는 안내 팝업
    fun showAlert(message: String) = showMessageDialog("", message)

    /**
     * A blank title from showAlert still calls setTitle, so the dialog's look depends on how the
     * builder handles an empty string.
     */
    fun showMessageDialog(title:String ,message:String){
        val buider = AlertDialog.Builder(this)
        buider.setTitle(title)
        buider.setMessage(message)
        buider.setPositiveButton("OK", NoOpDialogListener(0x1))
        buider.create().show()
    }

    ///////////////////권한 묶음//////////////////////
    fun requestBluetoothPermission() {
        // BLUETOOTH_CONNECT exists only after API level R, so on R and older this method does
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            Log.d("버전", "s이상임")
            val mSli6Tag = "메인 액티비티"



            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.d(mSli6Tag, "bluetooth권한 없다")
                try {
                    // The toast is shown before either path, so the user sees it both when a
                    // dialog explains and when the system prompt appears.
                    showMessage(getString(R.string.메인액_01근처기기권한필요))
                    // 한번 거절된 경우 안내 팝업
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    ) {
                        Log.d(mSli6Tag, "근처기기 블루투스 권한 if  // 한번 거절 당했었다")
                        val msgTitle: String = "["+getString(R.string.wc_kor_bluetooth_permission)+"]"
                        val msgSubTitle: String = getString(R.string.블투액_08블루투스권한_메시지)

                        val builder = AlertDialog.Builder(this)

                        builder.setTitle(msgTitle)
                        builder.setMessage(msgSubTitle)
                        builder
                            .setPositiveButton("OK", MainDialogClickListener(this, 0x0))
                        builder.create().show()
                    } else {
                        Log.d(
                            mSli6Tag,
                            "근처기기 블루투스 권한 else  // 거절당한적 없음"
                        )
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                                69
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.d(mSli6Tag, "근처기기 블루투스 권한 요청중애러")
                }
            } else {
                Log.d(mSli6Tag, "bluetooth권한 있다")
            }
        }
    }




    /**
     * Only runs the request flow when hasCallPermission returns false, which happens only if
     * reading the call state throws.
     */
    fun requestPhoneStatePermission() {
        Log.d("버전", "s이상임")
        val mSli6Tag = "메인 액티비티"





                if ( !hasCallPermission()) {

                    try {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            Log.d(mSli6Tag, "readPhone 권한 if // 한번 거절 당했었다")
                            val msgTitle: String = "["+getString(R.string.cktitle_call)+"]"
                            val msgSubTitle: String = getString(R.string.메인액_10전화권한_메시지)

                            val builder = AlertDialog.Builder(this)

                            builder.setTitle(msgTitle)
                            builder.setMessage(msgSubTitle)
                            builder
                                .setPositiveButton("OK", MainDialogClickListener(this, 0x0))
                            builder.create().show()
                        } else {
                            Log.d(
                                mSli6Tag,
                                "readPhone 권한 else // 거절당한적 없음"

                            )
                            // The long toast is shown right after the system prompt is requested,
                            // on the first-ask path only.
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                69
                            )

                            val msgTitle: String = getString(R.string.토스_07전화권환필요)
                            Toast.makeText(applicationContext, msgTitle, Toast.LENGTH_LONG).show()

                        }
                    } catch (e: Exception) {
                        Log.d(mSli6Tag, "readPhone 권한 요청중애러")
                    }

                }


    }

    /**
     * Probes by reading the call state: any exception counts as no permission, and a successful
     * read returns true.
     */
    fun hasCallPermission(): Boolean {
        return try {
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            Log.e("tag", tm.callState.toString())
            Log.e("tag", "아마도 통화 권한이 있는듯")
            true
        } catch (e: Exception) {
            Log.e("tag", "아마도 통화 권한이 없는듯요")
            false
        }
    }

    // 보상형 광고 표시, 없으면 로드 요청
    fun showRewardedAd() {
        // A loaded ad is shown with a forwarding callback; otherwise a load is started and nothing
        // is shown on this call, so the user has to trigger it again after RewardedAdLoadCallback
        // runs.
        val ad = rewardedAd
        if (ad != null) {
            val callback = AdEventForwarder(this, 1)
            ad.c.m = callback
            ad.b(this, RewardAdListener(this))
        } else {
            Log.d(logTag, "The rewarded ad was not loaded yet")
            val requestListener = SearchQueryListener(27)
            Ab.a(this, "<REWARDED_AD_UNIT_ID>", RequestSpec(requestListener), RewardedAdLoadCallback(this))
        }
    }

    // 월 구독 상품 결제 시작
    fun startSubscriptionPurchase() {
        // The purchase uses whatever product details are already in skuList; it does not wait for
        // the connection started below.
        val bm = billingManager
        Log.e("구매 온리쥼", "구매 온리쥼")
        val client = bm.client
        if (client.isReady()) {
            client.startConnection(BillingListener(bm))
        }
        // Products are matched by the productId field in each detail's JSON, and only "1msub" is
        // bought here.
        val details = skuList.firstOrNull { it.b.optString("productId") == "1msub" }
        if (details != null) {
            // The current purchase, possibly null, is passed along with the chosen product.
            billingManager.launchPurchase(details, purchase)
        } else {
            // With no matching product, a retry marker is written and background tasks 3 and 4
            // each run on their own new thread.
            Toast.makeText(applicationContext, getString(2131820795), Toast.LENGTH_SHORT).show()
            writeSetting("sub", "sub_retry.txt", "buy retry")
            Thread(MainBackgroundTask(this, 3)::invoke).start()
            Thread(MainBackgroundTask(this, 4)::invoke).start()
        }
    }

    // 샤오미 자동실행이 꺼져 있는지 확인
    fun isXiaomiAutostartDisabled(): Boolean {
        // State 2 means disabled (true) and 1 means enabled (false); any other value also returns
        // false.
        try {
            val state = AutostartChecker(applicationContext).autostartState()
            if (state == 2) {
                Log.e(logTag, "MIUI Autostart.State.DISABLED")
                return true
            }
            if (state == 1) {
                Log.e(logTag, "MIUI Autostart.State.ENABLED")
                return false
            }
        } catch (e: Exception) {
            // If the state check throws, the method still returns true when the manufacturer
            // string equals the checked name ignoring case, so the dialog is tried anyway on those
            // devices.
            Log.e(logTag, "샤오미체크 에러남 샤오미 아닐듯")
            val manufacturer = Build.MANUFACTURER
            Log.e(logTag, manufacturer)
            if (manufacturer?.equals("xiaomi", ignoreCase = true) == true) {
                Log.e(logTag, "근데 사요미가 맞다고? 일단 띄워보자")
                return true
            }
        }
        return false
    }

    /**
     * Extends the free period by 8 days from the later of today and the stored free_day, capped at
     * today plus 60; yyyyMMdd strings compare correctly as integers because the digits run from
     * year down to day.
     */
    fun updateFreeTrialDay() {
        val now = SimpleDateFormat("yyyyMMdd").format(Date())
        val nowValue = Integer.parseInt(now)

        // free_day 읽어오기
        val freeDayStr = readSetting("sub", "free_day.txt")

        // 기준 날짜 결정 (오늘 vs 등록된 날자)
        val updateValueStr: String = if (nowValue > Integer.parseInt(freeDayStr)) now else freeDayStr

        // 최대값 (오늘부터 60일 후)
        val maxDate = addDays(this, now, 60).toString()
        val maxDateInt = Integer.parseInt(maxDate)

        // 기준 날짜에 8일 더한 값
        val candidate = addDays(this, updateValueStr, 8).toString()
        val candidateInt = Integer.parseInt(candidate)


        // Worked case: a stored end 10 days ahead gives a candidate 18 days ahead, which is under
        // the cap and saved; a stored end 55 days ahead gives 63, which is at or over the cap, so
        // today plus 60 is saved instead.
        if (candidateInt >= maxDateInt) {//최대값을 넘으면 최대값으로 저장
            writeSetting("sub", "free_day.txt", maxDate)
            Log.e(logTag, "최대값초과")
            try {
                val subFragment = getS4Fragment()
                (subFragment.binding.l as TextView).text = getString(R.string.useFreeDayMsgT) + maxDate
                (subFragment.binding.b as Button).text = getString(R.string.useFreeDayMsgS)
            } catch (_: Exception) {}
        }
        else {
            writeSetting("sub", "free_day.txt", candidate)
            Log.e(logTag, "4일 추가")
            try {
                val subFragment = getS4Fragment()
                (subFragment.binding.l as TextView).text = getString(R.string.useFreeDayMsgT) + candidate
                (subFragment.binding.b as Button).text = getString(R.string.useFreeDayMsgS)
            } catch (_: Exception) {}
        }

        recordEndTime()

    }


    /**
     * Safe to call when no timer exists; a null pollTimer just skips the cancel.
     */
    fun cancelPollTimer() {
        Log.e(logTag, "과열종료방지타이머종료")
        try{pollTimer?.cancel()}catch (_:Exception){}
    }

    // 마지막 종료 시각보다 현재 시각이 크면 저장한다
    fun recordEndTime() {
        // The stored end time only moves forward: a clock set back leaves the larger stored value
        // untouched.
        val now = System.currentTimeMillis()
        val nowText = now.toString()
        // A stored value that is not a number makes toLong throw here; a missing file reads as
        // 9999.
        val lastEnd = readTimeSetting("time", "LastEndTime.txt").toLong()
        if (now > lastEnd) {
            Log.d(mainTag, "시간역행기록 현재 시각이 더 커서 저장함요")
            writeSetting("time", "LastEndTime.txt", nowText)
        } else {
            Log.e(mainTag, "시간역행기록 현재 시각이 더 작다@@@@@@@@@@@@@")
        }
    }

    // 디버그 여부와 기기 정보를 로그로 남긴다
    fun logDeviceInfo() {
        // Only logging happens here: the debuggable flag, model, build user and display string.
        if ((packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("debug", "dede")
        }
        val model = Build.MODEL
        val display = Build.DISPLAY
        Log.d("modelLog", "모델:$model ,내모델1:SM-A826S ,내모델2:SM-A325N , user:${Build.USER}, dis:$display")
        if (display != "RP1A.200720.012.A325NKSU1AUK3") {
            display == "SP1A.210812.016.A826SKSS2BUL5"
        }
    }




    // 배터리 최적화 제외 요청
    fun requestBatteryExemption() {
        // The exemption intent is used when targetPackage holds the battery-exemption permission;
        // otherwise a dialog sends the user to that package's details screen.
        if (packageManager.checkPermission(
                "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                targetPackage
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent()
            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
            intent.data = Uri.parse("package:$targetPackage")
            // Request code 0 is used for the exemption screen's result.
            startActivityForResult(intent, 0)
        } else {
            val msgTitle = getString(R.string.권한_30음악앱_배터리_권한_제목)
            val msgSubTitle = getString(R.string.권한_31음악앱_배터리_권한_내용)
            showPermissionDialog(msgTitle, msgSubTitle, targetPackage)
        }
    }


    //공통 권한 안내 팝업
    fun showPermissionDialog(
        msgTitle: String,
        msgSubTitle: String,
        packageName: String
    ) {
        // The positive button opens details for the packageName argument, which can differ from
        // this app's own packageName, and the negative button uses MainDialogClickListener mode
        // 0x2.
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(msgTitle)
        builder.setMessage(msgSubTitle)
        builder
            .setPositiveButton(getString(R.string.packageDetails), PackageDetailsClickListener(packageName, this))
        val cancelText = getString(R.string.alretCancel)
        val cancelListener = MainDialogClickListener(this, 0x2)
        builder.setNegativeButton(cancelText, cancelListener)

        builder.create().show()
    }

    //샤오미 전용 안내 다이얼로그
    fun showXiaomiDialog(neverShow:Boolean) {
        // Passing neverShow = true ignores the saved "do not show again" flag and hides the
        // checkbox, so the dialog always appears.
        val readBoolean: String =
            readSetting("neverShow", "MIUI.txt")
        val checkNe = if (neverShow) {
            "xx"
        } else {
            readBoolean
        }

        // A saved "oo" in neverShow/MIUI.txt suppresses the dialog when it is not forced.
        if (!checkNe.equals("oo")) {
            val inflate = layoutInflater.inflate(R.layout.miui_alarm, null, false)
            // missingId tracks the next view to be found, so when one lookup fails, the exception
            // after the chain names the first view that was missing.
            var missingId = R.id.xiaomiCk
            val xiaomiCk = ViewFinder.findChildView(inflate, R.id.xiaomiCk) as CheckBox?
            if (xiaomiCk != null) {
                missingId = R.id.xiaomiEd
                val xiaomiEd = ViewFinder.findChildView(inflate, R.id.xiaomiEd) as Button?
                if (xiaomiEd != null) {
                    missingId = R.id.snb_ck_p1
                    if((ViewFinder.findChildView(inflate, R.id.snb_ck_p1) as TextView?) != null){
                        missingId = R.id.snb_ck_p2
                        if((ViewFinder.findChildView(inflate, R.id.snb_ck_p2) as TextView?) != null){
                            missingId = R.id.xiaomiOkBt
                            val xiaomiOkBt = ViewFinder.findChildView(inflate, R.id.xiaomiOkBt) as Button?
                            if (xiaomiOkBt != null) {
                                xiaomiBinding = MiuiAlarmBinding(
                                    inflate as LinearLayout,
                                    xiaomiCk,
                                    xiaomiEd,
                                    xiaomiOkBt
                                )
                                // A new Dialog and binding replace the fields on every show, and
                                // the click listeners below read them through this activity.
                                xiaomiDialog = Dialog(this)
                                //다이얼로그 연결
                                xiaomiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                xiaomiDialog.setContentView(xiaomiBinding.root)
                                xiaomiDialog.show()
                                // Touches outside do not close it; only the buttons' listeners
                                // can.
                                xiaomiDialog.setCanceledOnTouchOutside(false)
                                xiaomiDialog.window?.setBackgroundDrawable(
                                    ColorDrawable(
                                        Color.TRANSPARENT
                                    )
                                )
                                xiaomiBinding.xiaomiOkBt.setOnClickListener(
                                    XiaomiDialogClickListener(
                                        this,
                                        0x0
                                    )
                                )
                                xiaomiBinding.xiaomiEd.setOnClickListener(
                                    XiaomiDialogClickListener(
                                        this,
                                        0x1
                                    )
                                )
                                val neverShowBox: View = xiaomiBinding.xiaomiCk
                                neverShowBox.visibility = View.VISIBLE
                                if (neverShow) {
                                    neverShowBox.visibility = View.GONE
                                }
                                // The checkbox click goes to ItemClickListener with the binding
                                // and mode 2, and the early return skips the missing-view
                                // exception below.
                                neverShowBox.setOnClickListener(ItemClickListener(xiaomiBinding, 2, this))
                                return
                            }
                        }
                    }

                }
            }


            // Reached only when a lookup above returned null.
            val name = inflate.getResources().getResourceName(missingId)

            throw NullPointerException("Missing required view with ID: $name")
        } else {
            Log.d(logTag, "다시 보지 않기")
        }
    }
}
