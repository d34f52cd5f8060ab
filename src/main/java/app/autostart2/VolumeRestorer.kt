/*
 * Holds STREAM_MUSIC at volume 1 or 2 for up to delayMillis, stopping early once an external
 * speaker is reported. It then sets the volume to the percentage saved for the given profile.
 */
package app.autostart2

import android.content.Context
import android.media.AudioManager
import android.util.Log

import com.jalsavio.automusicstart.Service.CheckService

import kotlin.jvm.internal.Lambda

class VolumeRestorer(
    val service: CheckService,
    val delayMillis: Long,
    val profile: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // 대기 시간 동안 볼륨을 1과 2로 번갈아 설정하고, 서비스가 준비되면 중단
        if (delayMillis > 20L) {
            // One attempt per 200 ms: delayMillis 1000 gives 5 attempts at levels 1, 2, 1, 2, 1
            // over about 1 s. Values from 21 to 199 give an empty range, so no attempt runs.
            for (attempt in 1..(delayMillis / 200L)) {
                if (delayMillis > 20L) {
                    if (attempt % 2 > 0L) {
                        try {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                        } catch (ignored: Exception) {
                            // If the set call with FLAG_REMOVE_SOUND_AND_VIBRATE throws, the same
                            // level is set again with FLAG_SHOW_UI.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_SHOW_UI)
                        }
                    } else {
                        try {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                        } catch (ignored: Exception) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, AudioManager.FLAG_SHOW_UI)
                        }
                    }
                }
                Thread.sleep(200L)
                // Polled after each 200 ms wait, so a connected speaker ends the low-volume phase
                // within one attempt.
                if (service.isExternalSpeakerConnected() || attempt == delayMillis / 200L) {
                    break
                }
            }
        }

        // toInt throws NumberFormatException when the file is not numeric. The integer math rounds
        // down, so a maximum of 15 at 50 percent gives 7.
        val savedPercent = service.readFile("vol", "$profile.txt").toInt()
        val newVolume = maxVolume * savedPercent / 100
        Log.e("max", maxVolume.toString())
        Log.e("per", savedPercent.toString())
        Log.e("vol", newVolume.toString())
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI)
    }
}
