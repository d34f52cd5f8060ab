/*
 * Updates the home screen's start and stop buttons and status text from saved settings, picking
 * one of three actions by mode. Mode 0 only shows the choose-a-music-app message, and mode 1 greys
 * out and disables both buttons. Any other mode sets the buttons from the saved running flag, then
 * picks one status line and may ask for Bluetooth permission. Every action goes through owner and
 * owner.activity, and because it changes views it has to run on the UI thread.
 */
package app.settings

import com.jalsavio.automusicstart.R

import android.content.Context
import android.graphics.Color
import android.os.PowerManager
import android.provider.Settings

class StartupStatusTask(val owner: HomeFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val message = owner.getString(R.string.홈프레그_99음악앱선택필요)
                owner.activity?.showMessage(message)
            }
            1 -> {
                owner.binding!!.stopButton.isClickable = false
                owner.binding!!.stopButton.setBackgroundColor(Color.GRAY)
                owner.binding!!.startButton.isClickable = false
                owner.binding!!.startButton.setBackgroundColor(Color.GRAY)
            }
            else -> {
                try {
                    val state = owner.activity?.readSetting(owner.prefsName, "bg_ing.txt")
                    // Exactly one button is clickable and blue at a time. The literal oo makes
                    // only stop active; any other value makes only start active, and that includes
                    // null when activity is gone.
                    if (state == "oo") {
                        owner.binding!!.stopButton.isClickable = true
                        owner.binding!!.stopButton.setBackgroundColor(Color.BLUE)
                        owner.binding!!.startButton.isClickable = false
                        owner.binding!!.startButton.setBackgroundColor(Color.GRAY)
                    } else {
                        owner.binding!!.stopButton.isClickable = false
                        owner.binding!!.stopButton.setBackgroundColor(Color.GRAY)
                        owner.binding!!.startButton.isClickable = true
                        owner.binding!!.startButton.setBackgroundColor(Color.BLUE)
                    }
                } catch (exc: Exception) {
                    // If reading the flag throws, the status text and the Bluetooth check below
                    // are skipped.
                    return
                }

                // Both flags default to true, so if the lookups below throw, neither permission
                // message is shown.
                var powerOptimizationIgnored = true
                var overlayPermissionGranted = true
                try {
                    try {
                        val context = owner.activity ?: throw NullPointerException()
                        val powerManager =
                            context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        powerOptimizationIgnored =
                            powerManager.isIgnoringBatteryOptimizations(context.packageName)
                        overlayPermissionGranted = Settings.canDrawOverlays(context)
                    } catch (ignored: Exception) {
                    }

                    val closeAppFlag = owner.activity?.readSetting(
                        owner.prefsName,
                        "closeappnameNoFullM.txt"
                    )

                    // Only the first matching branch writes. A missing close-app setting wins over
                    // a missing overlay permission, which wins over battery optimization. If none
                    // match, statusText keeps its old text.
                    when {
                        closeAppFlag == "파일없다" -> {
                            owner.binding!!.statusText.text =
                                owner.getString(R.string.홈프레그_99음악앱선택필요)
                        }
                        !overlayPermissionGranted -> {
                            owner.binding!!.statusText.text =
                                owner.getString(R.string.home_check_device_step6)
                        }
                        !powerOptimizationIgnored -> {
                            owner.binding!!.statusText.text =
                                owner.getString(R.string.home_check_device_step7)
                        }
                    }

                    // Any one of the three Bluetooth start conditions set to oo triggers the
                    // permission request, and the || chain stops reading settings at the first
                    // match.
                    if (owner.activity?.readSetting(
                            owner.prefsName,
                            "03시작조건블루투스01.txt"
                        ) == "oo" ||
                        owner.activity?.readSetting(
                            owner.prefsName,
                            "03시작조건블루투스02.txt"
                        ) == "oo" ||
                        owner.activity?.readSetting(
                            owner.prefsName,
                            "03시작조건블루투스03.txt"
                        ) == "oo"
                    ) {
                        owner.activity?.requestBluetoothPermission()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
