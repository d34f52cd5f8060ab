package app.app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import bluetooth.profile.ProfileServiceListener

/**
 * The app's Bluetooth helper. It opens the A2DP and HEADSET proxies and tells whether a saved
 * device is connected through either of them.
 */
class BluetoothConnection(context: Context) {
    val adapter: BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    var a2dp: BluetoothA2dp? = null
    var headset: BluetoothHeadset? = null

    init {
        adapter.getProfileProxy(context, ProfileServiceListener(this, 0), BluetoothProfile.A2DP)
        adapter.getProfileProxy(context, ProfileServiceListener(this, 1), BluetoothProfile.HEADSET)
    }

    // An address that is not one, such as the "파일없다" of an empty slot, is never connected.
    fun isConnected(address: String): Boolean {
        val device = try {
            adapter.getRemoteDevice(address)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return a2dp?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED ||
            headset?.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED
    }
}
