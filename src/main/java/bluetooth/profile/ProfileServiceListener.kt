/*
 * Stores or clears the Bluetooth profile proxies on a BluetoothConnection as the system binds and
 * unbinds profile services. A profileType of 0 makes the listener handle only A2DP, and any other
 * value makes it handle only HEADSET. A callback for another profile is only logged or ignored, so
 * one instance is needed per profile.
 */
package bluetooth.profile

import app.app.bluetooth.BluetoothConnection

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.util.Log

class ProfileServiceListener(val owner: BluetoothConnection, val profileType: Int) :
    BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        when (profileType) {
            0 -> {
                Log.d("블투프로필", profile.toString())
                if (profile == BluetoothProfile.A2DP) {
                    owner.a2dp = proxy as BluetoothA2dp
                }
            }
            else -> {
                Log.d("블투프로필", profile.toString())
                if (profile == BluetoothProfile.HEADSET) {
                    owner.headset = proxy as BluetoothHeadset
                }
            }
        }
    }

    /**
     * Clearing the field on disconnect keeps owner from holding a proxy the system has dropped.
     */
    override fun onServiceDisconnected(profile: Int) {
        when (profileType) {
            0 -> {
                if (profile == BluetoothProfile.A2DP) {
                    owner.a2dp = null
                }
            }
            else -> {
                if (profile == BluetoothProfile.HEADSET) {
                    owner.headset = null
                }
            }
        }
    }
}
