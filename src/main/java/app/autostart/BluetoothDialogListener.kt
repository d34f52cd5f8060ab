/*
 * Handles the clicked button of a Bluetooth-screen dialog. Mode 0 opens this app's system details
 * settings. Any other mode asks the adapter to turn on and starts BackgroundTask mode 1 on a new
 * thread to check it again.
 */
package app.autostart

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.jalsavio.automusicstart.Activity.BtListActivity

class BluetoothDialogListener(val activity: BtListActivity, val mode:Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when(mode) {
            0 -> {
                try {//설정창 열기
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:com.jalsavio.automusicstart")
                    // These flags open the settings screen in its own task; if no activity handles
                    // the intent, only a log line results.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("tag", "앱 종료창 안켜짐.")
                }
            }
            else -> {
                try {//블루투스 켜기
                    val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // Any exception here, including one from a device without an adapter, silently
                    // skips the follow-up thread.
                    mBluetoothAdapter.enable()
                    val busyWaitTask = Thread(BackgroundTask(activity, 1)::invoke)
                    busyWaitTask.start()
                } catch (e: Exception) {
                }
            }
        }
    }
}
