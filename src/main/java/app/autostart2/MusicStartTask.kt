/*
 * Drives music playback for MusicStartEndService as a zero-argument function whose mode picks the
 * job: 0 starts music, 1 stops it, and anything else drops the foreground notification. Starting
 * first applies optional waits from saved settings. It then walks up to eight steps that send play
 * or play-pause broadcasts and poll AudioManager.isMusicActive until playback holds.
 * PlaybackState.stopRequested is shared with other code; it is cleared on entry and checked before
 * each step and each inner retry, so a stop request can end the sequence. Results reach the user
 * through statusMessage, message 0 on mmHHandler and notifications, and invoke blocks its thread
 * with Thread.sleep for seconds at a time.
 */
package app.autostart2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.util.Log
import android.view.KeyEvent

import androidx.core.app.NotificationCompat

import app.playback.PlaybackState

import com.jalsavio.automusicstart.Activity.MainActivity
import com.jalsavio.automusicstart.R
import com.jalsavio.automusicstart.Service.MusicStartEndService

import kotlin.jvm.internal.Lambda

class MusicStartTask(
    val service: MusicStartEndService,
    val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Cleared first so that a stop flag left over from an earlier run does not end
                // this sequence at its first check.
                PlaybackState.stopRequested = false
                Log.d("tag", "뮤직스타뚜")
                service.pakageS = service.readFromFile("savedata", "closeappnameM.txt")
                if (service.readFromFile("savedata", "musicAppAllStart.txt") == "oo") {
                    Log.e("tag : ", service.pakageS)
                    service.바이브VIbe()
                    // The default of 2 is only a marker: the sleep below runs only when the delay
                    // setting is on, and the value 1 is tested after it.
                    var delaytimer = 2L
                    if (service.readFromFile("savedata", "musicAppAllStartDelay.txt") == "oo") {
                        try {
                            // The setting holds seconds, and 1 is added after scaling, so "3"
                            // gives 3001 ms and "0" gives 1, which selects the short path below. A
                            // non-numeric value leaves 2, and the sleep then lasts 2 ms.
                            delaytimer = 1 + service.readFromFile("Delay", "01musicAppDelay.txt").toLong() * 1000
                        } catch (ignored: Exception) {
                        }
                        Log.e(service.TAG, "음악앱 시작후 대기 켜짐 : $delaytimer")
                        Thread.sleep(delaytimer)
                    }
                    // Only a saved delay of 0 reaches this branch and skips the extra waits.
                    // Otherwise 1 s passes, plus another second when pakageS is in
                    // musicAppPackages.
                    if (delaytimer == 1L) {
                        Log.e("tag : ", "test모드 240404 1L")
                    } else {
                        Thread.sleep(1000)
                        if (service.musicAppPackages.contains(service.pakageS)) {
                            Log.e("tag : ", "noAllStartMusicApp 포함")
                            Thread.sleep(1000)
                        }
                    }
                }
                // Read again so that pakageS holds the file's content as of the end of the waits,
                // before stopMusic(true) runs.
                service.pakageS = service.readFromFile("savedata", "closeappnameM.txt")
                service.stopMusic(true)
                val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // 단계별로 재생 키를 보내고 음악이 실제로 재생되는지 확인
                steps@ for (musicStartRetryStep in 1..<9) {
                    if (PlaybackState.stopRequested) {
                        break
                    }
                    Log.e("재생명령시퀀스 시작 i", musicStartRetryStep.toString())
                    if ((musicStartRetryStep == 2 || musicStartRetryStep == 6) && !audioManager.isMusicActive) {
                        service.바이브VIbe()
                        Thread.sleep(4000)
                    }
                    // Checked again because the 4 s wait above leaves time for a stop request to
                    // arrive.
                    if (PlaybackState.stopRequested) {
                        break
                    }
                    if (!audioManager.isMusicActive) {
                        if (musicStartRetryStep == 1 || musicStartRetryStep == 2 || musicStartRetryStep == 4 || musicStartRetryStep == 6 || musicStartRetryStep == 7 || musicStartRetryStep == 8) {
                            service.broadcastPlayKey()
                        }
                        if (musicStartRetryStep == 3 || musicStartRetryStep == 5) {
                            service.broadcastPlayPauseKey()
                        }
                    }
                    // Read once per step, so every status message sent during this step goes to
                    // the same handler reference; a null handler simply skips them.
                    val statusHandler = service.mmHHandler
                    // Up to 20 polls of 100 ms each, or 150 ms on step 1, so about 2 s or 3 s per
                    // step while silent. The loop keeps polling even after a detection unless a
                    // success breaks out to steps.
                    for (playbackPollAttempt in 1..20) {
                        if (musicStartRetryStep == 1) {
                            Thread.sleep(50)
                        }
                        Thread.sleep(100)
                        val isMusicPlaying = audioManager.isMusicActive
                        if (isMusicPlaying) {
                            Log.e("음악 재생중이다", "재생중이다." + service.getCurrentTimeText())
                            // After a first hit it waits 1 s and then samples 20 times. Each
                            // sample costs 2 ms, plus 98 ms when silent, so this takes from 40 ms
                            // if playback holds to about 2 s if it keeps failing. Only the final
                            // isMusicActive read decides the branch.
                            Thread.sleep(1000)
                            for (playbackDoublePollAttempt in 1..20) {
                                Thread.sleep(2)
                                val doubleCheckIsMusicPlaying = (service.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isMusicActive
                                if (!doubleCheckIsMusicPlaying) {
                                    Thread.sleep(98)
                                }
                            }
                            Log.e("음악 j체크", "j체크" + service.getCurrentTimeText())
                            if (!audioManager.isMusicActive) {
                                Log.e("음악 재생중안하는중이다", "다시 재생하라고 해보자.")
                                // Playback started and then dropped, so a second round of up to
                                // seven tries follows: play key on 1, 2, 3, 5 and 7 and play-pause
                                // on 4 and 6. Each try counts only if a reading 800 ms after
                                // detection still shows music. If all seven fail, control returns
                                // to the outer poll loop's next attempt.
                                for (musicStartRetryStepK in 1..7) {
                                    if (PlaybackState.stopRequested) {
                                        break@steps
                                    }
                                    Log.e("재생명령시퀀스 시작 k", musicStartRetryStepK.toString())
                                    if (!audioManager.isMusicActive) {
                                        if (musicStartRetryStepK == 1 || musicStartRetryStepK == 2 || musicStartRetryStepK == 3 || musicStartRetryStepK == 5 || musicStartRetryStepK == 7) {
                                            service.broadcastPlayKey()
                                        }
                                        if (musicStartRetryStepK == 4 || musicStartRetryStepK == 6) {
                                            service.broadcastPlayPauseKey()
                                        }
                                    }
                                    for (playbackKPollAttempt in 1..20) {
                                        if (musicStartRetryStepK == 1) {
                                            Thread.sleep(50)
                                        }
                                        Thread.sleep(100)
                                        val isMusicPlayingForK = audioManager.isMusicActive
                                        if (isMusicPlayingForK) {
                                            Thread.sleep(800)
                                            val doubleCheckIsMusicPlayingForK = audioManager.isMusicActive
                                            if (doubleCheckIsMusicPlayingForK) {
                                                Log.e("음악 재생중이다", "두번째 재생중이다. 재생쓰레드 종료할게요" + service.getCurrentTimeText())
                                                // The "2" prefix sets this message apart from the
                                                // first-round success text, and this path always
                                                // posts a notification.
                                                service.statusMessage = "2" + service.getString(R.string.토스_03음악재생완료)
                                                statusHandler?.sendEmptyMessage(0)
                                                service.showNotification(service.statusMessage)
                                                break@steps
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Playback survived the double check; one more reading 1.8 s later
                                // decides between success and sending a media key directly.
                                Thread.sleep(1800)
                                if (audioManager.isMusicActive) {
                                    Log.e("음악 재생중이다", "재생 쓰레드 종료할께요" + service.getCurrentTimeText())
                                    service.statusMessage = service.getString(R.string.토스_03음악재생완료)
                                    statusHandler?.sendEmptyMessage(0)
                                    // A success on steps 1 and 2 stays silent unless
                                    // isNotiImportant is set; any later step always notifies.
                                    if (musicStartRetryStep > 2 || service.isNotiImportant) {
                                        service.showNotification(service.statusMessage)
                                    }
                                    break@steps
                                } else {
                                    Log.d("미디어", "미디어 플레이만")
                                    // This fallback injects KEYCODE_MEDIA_PLAY down and up through
                                    // AudioManager itself rather than the service's broadcast
                                    // helpers. It then waits about 1.8 s before the poll loop
                                    // continues.
                                    val audioKeyManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                    audioKeyManager.dispatchMediaKeyEvent(
                                        KeyEvent(
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_MEDIA_PLAY
                                        )
                                    )
                                    Thread.sleep(10)
                                    audioKeyManager.dispatchMediaKeyEvent(
                                        KeyEvent(
                                            KeyEvent.ACTION_UP,
                                            KeyEvent.KEYCODE_MEDIA_PLAY
                                        )
                                    )
                                    Thread.sleep(10)
                                    Thread.sleep(1800)
                                }
                            }
                        }
                    }
                    // After step 3's polling, a retry notice goes out only when the all-start
                    // setting, read again here, is on and music is still silent.
                    if (musicStartRetryStep == 3) {
                        val isMusicAppAllStartEnabled =
                            service.readFromFile("savedata", "musicAppAllStart.txt") == "oo"
                        if (isMusicAppAllStartEnabled && !audioManager.isMusicActive) {
                            service.statusMessage = service.getString(R.string.토스_04음악재생재시도)
                            statusHandler?.sendEmptyMessage(0)
                            service.showNotification(service.statusMessage)
                        }
                    }
                    // Each key group runs only if music is still silent after the previous group,
                    // so this step adds at most 6 s of waiting.
                    if (musicStartRetryStep == 7 && !audioManager.isMusicActive) {
                        if (!audioManager.isMusicActive) {
                            service.broadcastNextKey()
                            Thread.sleep(1000)
                            service.broadcastPreviousKey()
                            Thread.sleep(1000)
                        }
                        if (!audioManager.isMusicActive) {
                            service.broadcastStopKey()
                            Thread.sleep(2000)
                        }
                        if (!audioManager.isMusicActive) {
                            service.broadcastNextKey()
                            Thread.sleep(1000)
                            service.broadcastPreviousKey()
                            Thread.sleep(1000)
                        }
                    }
                    // On the last step music never held, so the user gets a failure message naming
                    // the package saved in closeappnameNoFullM.txt. It comes with a notification
                    // that opens MainActivity when tapped.
                    if (musicStartRetryStep == 8 && !audioManager.isMusicActive) {
                        Log.e("음악 재생 불가", "음악 재생 불가")
                        val noFullScreenPackage = service.readFromFile("savedata", "closeappnameNoFullM.txt")
                        service.statusMessage =
                            service.getString(R.string.str_NMnFS) + " [" + noFullScreenPackage + "]" + service.getString(
                                R.string.str_musicHelpMsgNoFullMessage
                            )
                        statusHandler?.sendEmptyMessage(0)
                        val statusMessage = service.statusMessage
                        // Any exception while building or posting the notification is swallowed,
                        // so the stop key and the break below still run.
                        try {
                            val pendingIntent = PendingIntent.getActivity(
                                service,
                                0,
                                Intent(service.applicationContext, MainActivity::class.java),
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            val notificationManager = service.getSystemService(
                                NotificationManager::class.java
                            )
                            val builder = NotificationCompat.Builder(
                                service,
                                service.Noti_Channel_ID
                            )
                            builder.setContentText(statusMessage)
                            builder.setSmallIcon(R.mipmap.ic_launcher_round)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setVibrate(longArrayOf(1000L, 3000L))
                            builder.setContentIntent(pendingIntent)
                            builder.setAutoCancel(true)
                            builder.setOngoing(false)
                            val notification = builder.build()
                            notification.flags = Notification.FLAG_AUTO_CANCEL
                            // Tag "1" with id 1: a later notify with the same pair replaces this
                            // notification rather than adding a second one.
                            notificationManager.notify("1", 1, notification)
                        } catch (ignored: Exception) {
                        }
                        service.broadcastStopKey()
                        // Step 8 is the last iteration anyway; the break ends the loop right after
                        // the stop key.
                        break
                    }
                }
            }
            1 -> {
                Log.d("tag", "뮤직정지")
                service.stopMusic(false)
            }
            else -> {
                // A short pause comes before STOP_FOREGROUND_REMOVE, which takes the service out
                // of the foreground and removes its notification.
                Thread.sleep(50)
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            }
        }
    }
}
