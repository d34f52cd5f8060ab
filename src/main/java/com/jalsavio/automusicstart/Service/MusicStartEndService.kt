/*
 * An Android started service that, on each start command, reloads the saved target player package
 * into pakageS, posts a foreground notification and starts worker threads running MusicStartTask:
 * mode 0 for MUSIC_START, mode 1 for MUSIC_END, and mode 2 on every start. The rest of the class
 * acts on that shared pakageS. It launches the target app through a fallback chain, broadcasts
 * UP/DOWN/UP media-key intents addressed to that package, sends pause and stop keys through
 * AudioManager to whatever session is active, and runs an escalating stop loop. Settings live in
 * small text files under filesDir/savedata, and only their first line is read. Nearly every action
 * method blocks with Thread.sleep, from 10 ms up to several seconds, so these methods fit the
 * worker threads onStartCommand starts and not the main thread.
 */
package com.jalsavio.automusicstart.Service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.jalsavio.automusicstart.Activity.MainActivity
import com.jalsavio.automusicstart.R
import compat.AudioFocusBuilderHelper
import app.autostart2.AudioFocusListener
import app.autostart2.MediaStartHandler
import app.autostart2.MusicStartTask
import app.autostart2.PlatformHelpers
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat

/**
 * The service is only started, never bound, since onBind returns null. The instance keeps pakageS,
 * statusMessage and isNotiImportant across start commands for as long as it lives.
 */
class MusicStartEndService : Service() {
    companion object {
        const val ZERO = 0
    }

    val TAG = "MusicStartEndService"
    /**
     * Target player package for launches and broadcasts. onStartCommand replaces this default with
     * the first line of savedata/closeappnameM.txt. If that file is missing or empty, the field
     * holds readFromFile's fallback marker string instead, which is not a package name.
     */
    var pakageS = "com.naver.vibe"
    @JvmField var statusMessage = "토스메시지"

    // 메인 스레드로 메시지를 보내는 핸들러 (0: 메시지 알림용, 1: 정지 보조용)
    val mmHHandler: Handler? = MediaStartHandler(this, Looper.getMainLooper(),0)
    /**
     * Both handlers are bound to the main looper, so messages sent from worker threads are handled
     * on the main thread. stopMusic posts message 0 here between its pause attempts, while
     * mmHHandler, built with 0, serves 바이브VIbe.
     */
    val mmHHandlerFinish: Handler? = MediaStartHandler(this, Looper.getMainLooper(),1)
    /**
     * Shared by the channel that onStartCommand creates and by showNotification. On API 26 and up,
     * a notification posted on this ID only shows once that channel exists, so showNotification
     * depends on an earlier start command.
     */
    val Noti_Channel_ID = "FGS516145"
    /**
     * ID of the foreground notification. showNotification posts under tag "1" and ID 1 instead, so
     * its notices never replace this one.
     */
    val Noti_ID = 12565533
    /**
     * For these packages, broadcastPlayKey and broadcastPlayPauseKey skip launching the app first.
     */
    val musicAppPackages = listOf("com.google.android.apps.youtube.music", "com.apple.android.music") // 음악 앱 패키지 목록
    /**
     * Starts true and is only ever set to false in the shown code. Once cleared by the saved
     * setting, it stays false for the life of this service instance.
     */
    var isNotiImportant = true //중요알림유무(사용자가 원할때 설정가능)


    // 저장된 음악앱을 실행하고, 실패하면 구글지도로 바꿔서 실행하는 함수
    fun 바이브VIbe() {
        // Tries up to three launches in order: pakageS as it stands, then the package reloaded
        // from closeappnameM.txt, then Google Maps after both saved files are rewritten to it.
        // Each fallback step also overwrites pakageS, so later broadcasts are addressed to the
        // package chosen here.
        Log.e("앱 시작 명령 ", "앱 시작 명령.qqqq")
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null is the only failure signal used. NEW_TASK is needed
        // because a Service is not an Activity context.
        var intent : Intent? = getPackageManager().getLaunchIntentForPackage(pakageS)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent != null) {
            startActivity(intent);
        }
        else {
            Thread.sleep(50) //0.05초쉬기
            // If the file is missing, this yields the fallback marker. The marker gets no launch
            // intent, so control falls through to the Google Maps step.
            pakageS = readFromFile("savedata","closeappnameM.txt")
            // appnameM is read before the files are overwritten. The failure message therefore
            // names the app that could not be started, not Google Maps.
            var appnameM : String  = readFromFile("savedata","closeappnameNoFullM.txt")

            intent = getPackageManager().getLaunchIntentForPackage(pakageS)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent != null) {
                startActivity(intent);
            }
            else {
                // 실패해서 구글지도로 저장한다
                saveToFile("closeappnameM.txt","com.google.android.apps.maps")
                saveToFile("closeappnameNoFullM.txt","Google Map")
                Thread.sleep(50) //0.05초쉬기
                // Reloading from the file keeps pakageS equal to what was just written.
                pakageS = readFromFile("savedata","closeappnameM.txt")
                Thread.sleep(50) //0.05초쉬기
                intent = getPackageManager().getLaunchIntentForPackage(pakageS)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent != null) {
                    startActivity(intent);
                    Log.d("tag", "앱 시작 안된다 인텐트 널이다 구글지도로변경.")
                    // statusMessage is assigned before the empty message is posted, so it already
                    // holds this text when message 0 is handled.
                    statusMessage = appnameM+getString(R.string.intent_Fail_Message)
                    mmHHandler?.sendEmptyMessage(0)
                }else{  //그래도 실패하면 오류메시지
                    // Reached only when even Google Maps has no launch intent. pakageS still ends
                    // up as the Maps package.
                    statusMessage =getString(R.string.토스_06오류재설치요망)
                    mmHHandler?.sendEmptyMessage(0)
                }
            }
        }
    }
    // 오디오매니저로 일시정지 키 이벤트를 보낸다
    fun 음악미디어컨트롤G() {
        // dispatchMediaKeyEvent goes to whichever media session the system currently routes keys
        // to, not to pakageS, so this can pause any player. The 10 ms sleeps space the DOWN and UP
        // events and add a short delay after them.
        Log.d("미디어", "미디어 그낭포즈 일시정지")
        // 키 이벤트 전송
        SystemClock.uptimeMillis()
        val keyEventCode = KeyEvent.KEYCODE_MEDIA_PAUSE // 일시 정지

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode))
        Thread.sleep(10) //0.01초쉬기
        SystemClock.uptimeMillis()
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyEventCode))
        Thread.sleep(10) //0.01초쉬기
        Log.e("음악 일시정지 명령날림", "일시정지 명령이다");
    }


    fun broadcastPlayKey() {
        // The app is launched first only when savedata/musicAppAllStart.txt holds exactly "oo" and
        // pakageS is not in musicAppPackages. A missing file reads as the marker, so no launch
        // happens. The 100 ms wait gives the launched app time before the keys arrive.
        if( readFromFile("savedata","musicAppAllStart.txt") == "oo" ) {
            if( !musicAppPackages.contains(pakageS) ) {
                바이브VIbe()
                Thread.sleep(100)
            }
        }
        // 키 이벤트 전송 (UP, DOWN, UP 순서)
        SystemClock.uptimeMillis()
        // Each intent gets its own timestamps. KeyEvent takes the down time first and the event
        // time second. For example, an uptime of 5000 gives downTime 4999, an event down time of
        // 4989 and an event time of 4999.
        val downTime = SystemClock.uptimeMillis() - 1
        val keyCode = KeyEvent.KEYCODE_MEDIA_PLAY // 재생
        val actionKey = Intent(Intent.ACTION_MEDIA_BUTTON)
        var sdk22 = android.os.Build.VERSION.SDK_INT

        // setPackage makes the broadcast explicit, so only receivers inside pakageS get it.
        actionKey.setPackage(pakageS)
        actionKey.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime - 10, downTime, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // On SDK 28 and up, the broadcast is unordered and reaches only receivers holding
        // FOREGROUND_SERVICE. Below 28, it is ordered and needs no permission. While
        // foregroundPermissionSDK is 28, the inner >= 28 test adds nothing.
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendBroadcast(actionKey,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey, null);
        }
        // The 50 ms gaps separate the three key intents. The whole call blocks at least 150 ms, or
        // 250 ms plus launch time when the app is started first.
        Thread.sleep(50) //0.05초쉬기

        val downTime2 = SystemClock.uptimeMillis() - 1
        val actionKey2 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey2.setPackage(pakageS)
        actionKey2.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime2 - 10, downTime2, KeyEvent.ACTION_DOWN, keyCode, 0))
        actionKey2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendBroadcast(actionKey2,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey2, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime3 = SystemClock.uptimeMillis() - 1
        val actionKey3 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey3.setPackage(pakageS)
        actionKey3.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime3 - 10, downTime3, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendBroadcast(actionKey3,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey3, null);
        }
        Thread.sleep(50) //0.05초쉬기
        Log.e("음악 재생 명령날림", "재생 명령이다")
    }
    /**
     * This uses the same three-broadcast sequence as broadcastPlayKey but always sends ordered broadcasts
     * on SDK 28 and above, and never launches the app first.
     */
    fun broadcastNextKey() {
        // 키 이벤트 전송 (UP, DOWN, UP 순서)
        SystemClock.uptimeMillis()
        val downTime = SystemClock.uptimeMillis() - 1
        val keyCode = KeyEvent.KEYCODE_MEDIA_NEXT // 다음곡
        val actionKey = Intent(Intent.ACTION_MEDIA_BUTTON)
        var sdk22 = android.os.Build.VERSION.SDK_INT

        actionKey.setPackage(pakageS)
        actionKey.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime - 10, downTime, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Here the permission string is the receiverPermission argument of sendOrderedBroadcast,
        // so on SDK 28 and up only receivers holding FOREGROUND_SERVICE get these intents.
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime2 = SystemClock.uptimeMillis() - 1
        val actionKey2 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey2.setPackage(pakageS)
        actionKey2.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime2 - 10, downTime2, KeyEvent.ACTION_DOWN, keyCode, 0))
        actionKey2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey2,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey2, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime3 = SystemClock.uptimeMillis() - 1
        val actionKey3 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey3.setPackage(pakageS)
        actionKey3.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime3 - 10, downTime3, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey3,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey3, null);
        }
        Thread.sleep(50) //0.05초쉬기

        Log.e("음악 다음곡 명령", "아마 애플뮤직때문 다음곡 명령이다")
    }
    /**
     * Uses the same three-intent sequence, delivery rules and roughly 150 ms of blocking as
     * broadcastNextKey, with KEYCODE_MEDIA_PREVIOUS. Like broadcastNextKey, it never launches the
     * app first.
     */
    fun broadcastPreviousKey() {
        // 키 이벤트 전송 (UP, DOWN, UP 순서)
        SystemClock.uptimeMillis()
        val downTime = SystemClock.uptimeMillis() - 1
        val keyCode = KeyEvent.KEYCODE_MEDIA_PREVIOUS // 이전곡
        val actionKey = Intent(Intent.ACTION_MEDIA_BUTTON)
        var sdk22 = android.os.Build.VERSION.SDK_INT

        actionKey.setPackage(pakageS)
        actionKey.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime - 10, downTime, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime2 = SystemClock.uptimeMillis() - 1
        val actionKey2 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey2.setPackage(pakageS)
        actionKey2.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime2 - 10, downTime2, KeyEvent.ACTION_DOWN, keyCode, 0))
        actionKey2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey2,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey2, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime3 = SystemClock.uptimeMillis() - 1
        val actionKey3 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey3.setPackage(pakageS)
        actionKey3.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime3 - 10, downTime3, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey3,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey3, null);
        }
        Thread.sleep(50) //0.05초쉬기

        Log.e("음악 이전곡 명령", "아마 애플뮤직때문 이전곡 명령이다")
    }
    /**
     * Follows the same launch-first rule as broadcastPlayKey, but on SDK 28 and up it sends
     * ordered broadcasts, as broadcastNextKey does. PLAY_PAUSE toggles, so sending it while the
     * player is playing pauses it.
     */
    fun broadcastPlayPauseKey() {
        if( readFromFile("savedata","musicAppAllStart.txt") == "oo" ) {
            if( !musicAppPackages.contains(pakageS) ) {
                바이브VIbe()
                Thread.sleep(100)
            }
        }
        // 키 이벤트 전송 (UP, DOWN, UP 순서)
        SystemClock.uptimeMillis()
        val downTime = SystemClock.uptimeMillis() - 1
        val keyCode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE // 재생/포즈
        val actionKey = Intent(Intent.ACTION_MEDIA_BUTTON)
        var sdk22 = android.os.Build.VERSION.SDK_INT

        actionKey.setPackage(pakageS)
        actionKey.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime - 10, downTime, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime2 = SystemClock.uptimeMillis() - 1
        val actionKey2 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey2.setPackage(pakageS)
        actionKey2.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime2 - 10, downTime2, KeyEvent.ACTION_DOWN, keyCode, 0))
        actionKey2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey2,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey2, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime3 = SystemClock.uptimeMillis() - 1
        val actionKey3 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey3.setPackage(pakageS)
        actionKey3.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime3 - 10, downTime3, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey3,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey3, null);
        }
        Thread.sleep(50) //0.05초쉬기

        Log.e("음악 재생/포즈", "재생/포즈 함 해보자")
    }
    /**
     * Sends KEYCODE_MEDIA_STOP only to pakageS. CommandStop, by contrast, goes through
     * AudioManager to the active session.
     */
    fun broadcastStopKey() {
        // 키 이벤트 전송 (UP, DOWN, UP 순서)
        SystemClock.uptimeMillis()
        val downTime = SystemClock.uptimeMillis() - 1
        val keyCode = KeyEvent.KEYCODE_MEDIA_STOP // 중지
        val actionKey = Intent(Intent.ACTION_MEDIA_BUTTON)
        var sdk22 = android.os.Build.VERSION.SDK_INT

        actionKey.setPackage(pakageS)
        actionKey.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime - 10, downTime, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime2 = SystemClock.uptimeMillis() - 1
        val actionKey2 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey2.setPackage(pakageS)
        actionKey2.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime2 - 10, downTime2, KeyEvent.ACTION_DOWN, keyCode, 0))
        actionKey2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey2,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey2, null);
        }
        Thread.sleep(50) //0.05초쉬기

        val downTime3 = SystemClock.uptimeMillis() - 1
        val actionKey3 = Intent(Intent.ACTION_MEDIA_BUTTON)
        actionKey3.setPackage(pakageS)
        actionKey3.putExtra(Intent.EXTRA_KEY_EVENT,KeyEvent(downTime3 - 10, downTime3, KeyEvent.ACTION_UP, keyCode, 0))
        actionKey3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(sdk22 >= foregroundPermissionSDK ){
            if(sdk22 >= 28 ){
                sendOrderedBroadcast(actionKey3,"android.permission.FOREGROUND_SERVICE");
            }
        }else{ //else는 안드로이드가 28미만일때
            sendOrderedBroadcast(actionKey3, null);
        }
        Thread.sleep(50) //0.05초쉬기

        Log.e("음악 정지 명령날림", "아마 애플뮤직때문 정지!!! 명령이다")
    }
    // 음악이 멈출 때까지 단계별로 정지 명령을 반복한다
    fun stopMusic(boo:Boolean) {
        // Escalates only while AudioManager.isMusicActive is true, and that is true for music from
        // any app, not just pakageS. First come a pause key, a message to mmHHandlerFinish and a
        // poll of up to ten 100 ms checks. Then a second pause, three handler messages, a
        // PLAY_PAUSE key and a STOP key follow, each with a 1 s check, and the chain ends once
        // music stops. A last pause, handler and stop round closes it out. With boo true the worst
        // case blocks about 7.3 s; boo false adds two 1 s waits, for about 9.3 s.
        Log.e("media_정지_확실하게", "0차 media_정지_확실하게 확인후 명령들어간다")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.isMusicActive) {
            Log.e("음악 일시정지 명령날림", "1차 일시정지 명령이다")
            // 키 이벤트 전송
            음악미디어컨트롤G()
            mmHHandlerFinish?.sendEmptyMessage(0)

            var audioManager2 = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The loop breaks on the first silent check, so it waits between 100 ms and 1 s. The
            // isMusicActive test after it decides whether to escalate.
            for (i in 1..10) {
                Thread.sleep(100) //0.1초쉬기
                if(!audioManager2.isMusicActive){
                    Log.e("media_정지_확실하게", "240301 정지완료"+i)
                    break
                }
            }
            if (audioManager.isMusicActive) {
                Log.e("음악 일시정지 명령날림", "2차 일시정지 명령이다")
                // 키 이벤트 전송
                음악미디어컨트롤G()
                Thread.sleep(1000) //1초쉬기
                if (audioManager.isMusicActive) {
                    Log.e("음악 일시정지 명령날림", "3차 포커스가저오기1 명령이다")
                    mmHHandlerFinish?.sendEmptyMessage(0)
                    Thread.sleep(1000) //1초쉬기
                    if (audioManager.isMusicActive) {
                        Log.e("음악 일시정지 명령날림", "4차 포커스가저오기2 명령이다")
                        mmHHandlerFinish?.sendEmptyMessage(0)
                        Thread.sleep(1000) //1초쉬기
                        if (audioManager.isMusicActive) {
                            Log.e("음악 일시정지 명령날림", "5차 포커스가저오기3 명령이다")
                            mmHHandlerFinish?.sendEmptyMessage(0)
                            Thread.sleep(1000) //1초쉬기
                            if (audioManager.isMusicActive) {
                                Log.e("음악 일시정지 명령날림", "6차 미디어플포 다시한번 명령이다")
                                // 오디오매니저로 재생/포즈 키 이벤트를 직접 보낸다
                                Log.d("미디어", "미디어 중지")
                                // PLAY_PAUSE toggles, so it is tried only after five pause-type
                                // attempts have left music active. If that toggle resumed
                                // something, the STOP step below still runs while music stays
                                // active.
                                val audioManager3 = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                audioManager3.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                                Thread.sleep(10) //0.01초쉬기
                                audioManager3.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
                                Thread.sleep(10) //0.01초쉬기
                                Thread.sleep(1000) //1초쉬기
                                if (audioManager.isMusicActive) {
                                    Log.e("음악 일시정지 명령날림", "7차 중지 명령이다")
                                    CommandStop()
                                    Thread.sleep(1000) //1초쉬기
                                }
                            }
                        }
                    }
                }
            }
            if(!boo){  //boo가 false면 1초 더 기다린다
                Thread.sleep(1000) //1초쉬기
            }
            // This round runs whenever music is still active at this point, even after the STOP
            // step. The check after it only logs.
            if (audioManager.isMusicActive) {
                // 그래도 재생 중이면 한번 더 정지
                음악미디어컨트롤G()
                Thread.sleep(100)
                mmHHandlerFinish?.sendEmptyMessage(0)
                Thread.sleep(100)
                CommandStop()
                Log.e("음악 일시정지 마지막", "음악 재생되고 있어서 마지막으로 정지 함 더 한다. 이젠 몰루")
            }
            if(!boo){  //boo가 false면 1초 더 기다린다
                Thread.sleep(1000) //1초쉬기
            }
            if (!audioManager.isMusicActive) {
                Log.e("음악 일시정지 완료", "음악 안나오고있다 정지쓰레드 종료")
            }
        } else {
            Log.e("음악 일시정지 완료", "음악 처음부터 안나오고 있었다  정지쓰레드 종료")
        }
    }
    // 오디오매니저로 중지 키 이벤트를 보낸다
    fun CommandStop() {
        // Works like 음악미디어컨트롤G but with KEYCODE_MEDIA_STOP, and blocks about 20 ms.
        Log.d("미디어", "미디어 중지")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP))
        Thread.sleep(10) //0.01초쉬기
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP))
        Thread.sleep(10) //0.01초쉬기
    }
    fun showNotification(title: String) {
        // Any exception while building or posting is swallowed, so failures here never reach the
        // caller.
        try{
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(title)
            val mainActivityIntent = Intent(applicationContext, MainActivity::class.java)
            val pendingMainActivityIntent =
                PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
            val notificationManager =
                this.getSystemService(NotificationManager::class.java)

            val builder = NotificationCompat.Builder(this, Noti_Channel_ID)
            builder.setContentTitle(title)
            builder.setStyle(bigText)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setSilent(true)
            builder.setContentIntent(pendingMainActivityIntent)
            builder.setAutoCancel(true)
            builder.setOngoing(false)
            var notification = builder.build()
            // The assignment replaces the whole flags field instead of adding to it. It keeps
            // auto-cancel but clears any other bits the builder had set.
            notification.flags = Notification.FLAG_AUTO_CANCEL
            // Tag "1" with ID 1 means each call replaces the previous notice instead of stacking,
            // and the notice stays separate from the foreground notification Noti_ID.
            notificationManager.notify("1", 1, notification)
        }
        catch (E : Exception){}
    }

    //파라미터 (파일경로명,파일명)
    fun readFromFile(filePath: String, fileName: String): String {
        // The folder is created on demand so a first run does not fail for lack of a directory. A
        // missing file still returns the marker.
        val myFolder = File(filesDir.path + "/" + filePath)
        if (!myFolder.exists()) {
            myFolder.mkdirs()
        }
        try {
            val fr = FileReader(myFolder.getPath() + "/" + fileName)
            val buffer = BufferedReader(fr)
            // Only the first line is returned. An empty file makes readLine return null, and
            // assigning that to a non-null String throws, so it too ends in the catch and returns
            // the marker. Callers compare against "oo", so any failure reads as off.
            val line: String = buffer.use { it.readLine() }
            buffer.close()
            fr.close()
            return line
        } catch (e: Exception) {
            Log.d("tag", fileName + "파일입출력에러 파일없다")
            return "파일없다"
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d("tag", "onBind dddd")
        return null
    }
    fun getCurrentTimeText(): String {
        val now = System.currentTimeMillis()
        // Formats wall-clock time as hours, minutes, seconds and milliseconds separated by spaces,
        // e.g. 14 05 09 123, using the device's default locale.
        val otherDateString = SimpleDateFormat("HH mm ss SSS").format(now)
        return otherDateString
    }
    //파라미터 (파일명,저장내용)
    @Throws(IOException::class)
    fun saveToFile(fileName: String, contents: String) {
        // Always writes under savedata, unlike readFromFile, which takes a folder argument.
        // FileWriter without append truncates, so the file holds exactly contents. No newline is
        // added, so readFromFile reads single-line contents back whole.
        val myFolder = File(filesDir.path + "/savedata")
        if (!myFolder.exists()) {
            myFolder.mkdirs()
        }
        val fw = FileWriter( myFolder.getPath() + "/"  +fileName)
        val bufferedWriter = BufferedWriter(fw)
        bufferedWriter.write(contents)
        bufferedWriter.close()
        fw.close()
        Log.d("tag", "저장했다"+ fileName +" : "+contents)
    }
    override fun onCreate() {
        super.onCreate()

        Log.d("tag", "oncreate dddd")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("tag", "onDestroy dddd")
    }
    /**
     * Kotlin initializes properties in declaration order during construction, so this is set
     * before any broadcast method can run, even though it is declared late. Lowering it alone
     * makes the levels below 28 send nothing: with 26 and SDK 27, the outer check passes, the
     * inner >= 28 check fails, and no broadcast goes out.
     */
    val foregroundPermissionSDK = 28 // 이 버전 이상이면 권한을 붙여 브로드캐스트한다
    // 오디오 포커스 요청
    fun requestAudioFocus() {
        // The no-argument Handler() binds to the calling thread's Looper and throws if that thread
        // has none. On API 26 and up, this path therefore needs a thread with a looper, and focus
        // changes are delivered on that thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val handler = Handler()
            val afChangeListener =
                AudioFocusListener()
            val audioManager =
                (getSystemService(Context.AUDIO_SERVICE)) as AudioManager
            val focusBuilder = PlatformHelpers.createAudioFocusRequestBuilder()
            AudioFocusBuilderHelper.setAttributes(
                focusBuilder,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            AudioFocusBuilderHelper.setFocusOption(focusBuilder)
            PlatformHelpers.setFocusListener(focusBuilder, afChangeListener, handler)
            val focusRequest = focusBuilder.build()
            val lock = Any()
            PlatformHelpers.requestAudioFocus(audioManager, focusRequest)
            synchronized(lock) { }
        } else {
            val am =
                (getSystemService(Context.AUDIO_SERVICE)) as AudioManager
            val afChangeListener = AudioFocusListener()
            // Before API 26, each call creates a new AudioFocusListener and requests full gain on
            // STREAM_MUSIC through the older AudioManager call.
            am.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on the main thread for each start. With START_STICKY, after the process is killed
        // the system may recreate the service and call this again with a null intent, which takes
        // the action == null branches below.
        Log.d("tag", "onStartCommand dddd")
        val notificationManager : NotificationManager =
            getSystemService(NotificationManager::class.java) as NotificationManager


        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            val notificationChannel: NotificationChannel =
                PlatformHelpers.createMusicStartEndChannel(Noti_Channel_ID)

            // Creating a channel with an existing ID does not duplicate it, so repeating this on
            // every start is harmless. On API 26 and up it must come before startForeground.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val mainActivityIntent = Intent(applicationContext, MainActivity::class.java)
        val pendingMainActivityIntent =
            PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
        var mNotification_Text = "음악 시작 또는 종료했다."
        val notification :Notification
        // pakageS is reloaded before any worker thread starts, so the tasks see the saved package.
        pakageS = readFromFile("savedata", "closeappnameM.txt")
        val action = intent?.action
        // Defaults to the start text, so any action other than MUSIC_END, including null, shows
        // the start message.
        mNotification_Text = getString(R.string.뮤직스타트서비스_01음악시작)
        if (action == "MUSIC_START") {
            mNotification_Text = getString(R.string.뮤직스타트서비스_01음악시작)
            // Each start command starts fresh threads, so quick repeated starts can run tasks at
            // the same time against the shared pakageS.
            Thread(MusicStartTask(this, 0)::invoke).start()
        } else if (action == "MUSIC_END") {
            mNotification_Text = getString(R.string.뮤직스타트서비스_02음악정지)
            Thread(MusicStartTask(this, 1)::invoke).start()
        }
        val builder = NotificationCompat.Builder(this, Noti_Channel_ID)
        builder.setContentTitle(mNotification_Text)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setSilent(true)
        builder.setContentIntent(pendingMainActivityIntent)
        builder.setAutoCancel(true)
        builder.setOngoing(false)
        notification = builder.build()
        notification.flags = Notification.FLAG_AUTO_CANCEL

        // API 34 and up take the foreground service type explicitly, here media playback, and it
        // has to match a type the manifest declares for this service.
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(Noti_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }else{
            startForeground(
                Noti_ID,
                notification
            )
        }
        // The setting is read after startForeground, so the foreground notification is always
        // posted. Only the extra notice and the toast depend on it.
        val checkLowerPowerN = readFromFile("savedata", "notImportantNotificationCancel.txt")
        if(checkLowerPowerN == "oo"){  //중요하지 않은 알림은 띄우지 않는다
            isNotiImportant = false
        }
        // A null action, as on a sticky restart, gets no extra notice. Otherwise both
        // showNotification and a toast appear, unless the setting has cleared isNotiImportant.
        if (action == null) {
            Log.d("MusicStartEndService", "Intent Null")
        } else if (isNotiImportant) {
            showNotification(mNotification_Text)
            Toast.makeText(applicationContext, mNotification_Text, Toast.LENGTH_SHORT).show()
        }
        // Mode 2 runs on every start command, including null-intent restarts, alongside any mode 0
        // or mode 1 task.
        Thread(MusicStartTask(this, 2)::invoke).start()
        return START_STICKY
    }
}
