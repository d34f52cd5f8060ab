/*
 * Lists the device's paired Bluetooth devices for the user to pick from, once Bluetooth permission
 * is granted and the adapter is on. onCreate builds the binding, reads the startNom and btNO
 * extras and calls loadBondedDevices. That method calls requestBluetoothPermission,
 * hasBluetoothPermission and watchAdapterState, then reads bonded devices into devices and posts
 * BtListSetup to the UI thread. A missing permission or a disabled adapter starts a one-second
 * Timer poll, kept in refreshTimer or adapterTimer, and onDestroy cancels both. Small helpers read
 * and write single strings under filesDir/savedata.
 */
package com.jalsavio.automusicstart.Activity

import app.autostart.BluetoothDialogListener
import app.autostart.BtEnableChecker
import app.autostart.BtListSetup
import app.autostart.FoodAdapter
import app.autostart.FoodItem
import app.autostart.NoOpDialogListener

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.autostart2.DelayedActionTask

import app.app.list.ListUpdateTask

import views.ViewFinder

import databinding.ActivityBtListBinding

import com.jalsavio.automusicstart.R

import kotlin.jvm.internal.Ref

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Timer

class BtListActivity : AppCompatActivity() {

    companion object {
        const val IDLE = 0

        fun isBluetoothOn(): Boolean {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() as BluetoothAdapter
            return if (bluetoothAdapter.isEnabled) {
                Log.d("tagg", "bluetooth ON 상태이다")
                true
            } else {
                Log.d("tagg", "bluetooth OFF 상태이다")
                false
            }
        }

        @JvmStatic
        fun readSavedFile(mActivity: BtListActivity, filename: String): String {
            val path = File(mActivity.filesDir.path + "/savedata")
            if (!path.exists()) {
                path.mkdirs()
            }
            val readStr: String
            try {
                val fis = FileReader("${path.path}/$filename")
                val buffer = BufferedReader(fis)
                readStr = buffer.use { it.readLine() }
                buffer.close()
                fis.close()
            } catch (e: Exception) {
                Log.d("tagg", "$filename" + "파일입출력에러 파일없다")
                return "파일없다"
            }
            return readStr
        }
    }

    lateinit var binding: ActivityBtListBinding
    lateinit var adapter: FoodAdapter
    /**
     * Started by requestBluetoothPermission while BLUETOOTH_CONNECT is missing. It is cancelled
     * once the permission is found, or in onDestroy.
     */
    var refreshTimer: Timer? = null
    /**
     * Started by watchAdapterState while the adapter is off. It is cancelled when a later call
     * finds the adapter on, or in onDestroy.
     */
    var adapterTimer: Timer? = null

    @JvmField val devices = ArrayList<FoodItem>() // 블루투스 목록들
    /**
     * The default aa stays whenever the matching intent extra is not read.
     */
    @JvmField var startNumber: String = "aa"
    @JvmField var btNumber: String = "aa"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131427357, null, false)
        // the id looked up last names the view that is missing
        var missingId = 2131230840
        if ((ViewFinder.findChildView(view, 2131230840) as Button?) != null) {
            missingId = 2131231173
            val recyclerView = ViewFinder.findChildView(view, 2131231173) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131231268
                val textView = ViewFinder.findChildView(view, 2131231268) as TextView?
                if (textView != null) {
                    missingId = 2131231298
                    if ((ViewFinder.findChildView(view, 2131231298) as Toolbar?) != null) {
                        missingId = 2131231315
                        if ((ViewFinder.findChildView(view, 2131231315) as TextView?) != null) {
                            val layout = view as ConstraintLayout
                            binding = ActivityBtListBinding(layout, recyclerView, textView)
                            setContentView(layout)

                            try {
                                // The !! makes both extras required. If startNom is missing, the
                                // exception also skips btNO and both keep aa. If only btNO is
                                // missing, startNumber is set and btNumber stays aa.
                                startNumber = intent.getStringExtra("startNom")!!
                                btNumber = intent.getStringExtra("btNO")!!
                            } catch (e: Exception) {
                            }

                            // loadBondedDevices runs synchronously in onCreate, so permission
                            // prompts and dialogs appear as the screen opens.
                            loadBondedDevices()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        Log.d("BtlistA tag", "온디스트로이")
        // Each timer is cancelled in its own try, so a failure on one does not stop the other from
        // being cancelled.
        try {
            if (refreshTimer != null) {
                refreshTimer!!.cancel()
            }
        } catch (e: Exception) {
        }
        try {
            if (adapterTimer != null) {
                adapterTimer!!.cancel()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    fun requestBluetoothPermission() {
        val sdkVersion = Build.VERSION.SDK_INT
        // BLUETOOTH_CONNECT is a runtime permission only above Android 11 (API 30), so on older
        // versions this method does nothing.
        if (sdkVersion > Build.VERSION_CODES.R) {
            Log.d("버전", "s이상임")
            if (hasBluetoothPermission()) {
                try {
                    // The permission is already granted, so a polling timer left from an earlier
                    // call is stopped.
                    if (refreshTimer != null) refreshTimer!!.cancel()
                } catch (e: Exception) {
                }
            } else {
                try {
                    showMessage(getString(R.string.메인액_01근처기기권한필요))
                    // This is true after the user has denied once without choosing never ask
                    // again. In that case a dialog explains the need instead of prompting
                    // directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    ) {
                        Log.d(
                            "tagg",
                            "근처기기 블루투스 권한 if  // 한번 거절 당했었다"
                        )

                        val titleString = "[" + getString(R.string.home_help_title) + "]"
                        val messageString = getString(R.string.블투액_08블루투스권한_메시지)
                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setTitle(titleString)
                        dialogBuilder.setMessage(messageString)
                        dialogBuilder.setPositiveButton("OK", BluetoothDialogListener(this, 0))
                        dialogBuilder.create().show()
                    } else {
                        Log.d(
                            "tagg",
                            "근처기기 블루투스 권한 else  // 거절당한적 없음"
                        )
                        // 한번도물어본적없는것임
                        if (sdkVersion > Build.VERSION_CODES.R) {
                            // The system reports the user's answer under request code 69.
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                                69
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.d(
                        "tagg",
                        "근처기기 블루투스 권한 요청중애러"
                    )
                }

                binding.progressText.text = getString(R.string.btlist_permission_click_here)

                // The poll first runs after 100 ms and then every 1000 ms, with DelayedActionTask
                // given this activity and mode 2.
                val timer = Timer()
                timer.scheduleAtFixedRate(DelayedActionTask(this, 2), 100, 1000)

                refreshTimer = timer
            }
        }
    }

    fun hasBluetoothPermission(): Boolean {
        // On Android 11 and below the SDK check alone returns true. Above it, the grant state of
        // BLUETOOTH_CONNECT decides.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("tagg", "bluetooth권한 있다")
            true
        } else {
            Log.d("tagg", "bluetooth권한 없다")
            false
        }
    }

    fun watchAdapterState() {
        val bluetoothManager: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() as BluetoothAdapter
        // The enabled state is boxed in a Ref.BooleanRef and passed to BtEnableChecker, so the
        // Timer task and this method share one mutable element.
        val ref = Ref.BooleanRef()
        ref.element = bluetoothManager.isEnabled
        // While the adapter is off, the user gets the progress text and a dialog, whose OK goes to
        // BluetoothDialogListener with mode 1, and polling starts.
        if (!ref.element) {
            Log.e("DeviceActivity ", "블루투스 꺼저있다용")
            binding.progressText.text = getString(R.string.btlist_bluetooth_disabled)
            val titleString: String = "[" + getString(R.string.home_help_title) + "]"
            val messageString = getString(R.string.btlist_bluetooth_disabled) +
                    "\n\n" +
                    getString(R.string.btlist_please_enable_bluetooth)
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setTitle(titleString)
            dialogBuilder.setMessage(messageString)
            dialogBuilder.setPositiveButton("OK", BluetoothDialogListener(this, 1))
            val cancelListener = NoOpDialogListener(0)
            dialogBuilder.setNeutralButton("Cancel", cancelListener)
            dialogBuilder.create().show()
            val timer = Timer()
            timer.scheduleAtFixedRate(BtEnableChecker(ref, bluetoothManager, this, 0), 100, 1000)
            adapterTimer = timer
        } else {
            // The adapter is already on, so any polling started by an earlier call is stopped.
            try {
                if (adapterTimer != null) adapterTimer!!.cancel()
            } catch (e: Exception) {
            }
        }
    }

    fun loadBondedDevices() {
        try {
            // Asking first means a missing permission starts its prompt and poll before the checks
            // below return early.
            requestBluetoothPermission()
            if (hasBluetoothPermission()) {
                // watchAdapterState only reacts to an off adapter. isBluetoothOn then decides
                // whether devices are read now or the method returns.
                watchAdapterState()
                if (isBluetoothOn()) {
                    val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
                    val bondedDevices: Set<BluetoothDevice> =
                        bluetoothManager.adapter.bondedDevices
                    // With no paired devices, the message goes to both the progress text and
                    // showMessage, and the method returns before BtListSetup is posted.
                    if (bondedDevices.isEmpty()) {
                        Log.e("DeviceActivity ", "블루투스 리스트가 없다")
                        binding.progressText.text = getString(R.string.블투액_07블루투스장치가없다)
                        showMessage(getString(R.string.블투액_07블루투스장치가없다))
                        return
                    } else {
                        val deviceTypeIcon: Drawable = this.getDrawable(R.drawable.ic_devices)!!
                        for (d: BluetoothDevice in bondedDevices) {
                            // Devices with no address or name are skipped. Each kept device is
                            // inserted at index 0, so paired A, B and C iterated in that order end
                            // up as C, B, A.
                            if (d.address != null && d.name != null) {
                                // 새로운 리스트 하나하나 append
                                devices.add(
                                    0,
                                    FoodItem(d.address, d.name, deviceTypeIcon)
                                )
                            }
                        }
                    }
                } else {
                    return
                }
            } else {
                return
            }
        } catch (e22: SecurityException) {
            Log.d("111", "캐치")

            Log.d("111", "권한이없으시네용")
            showMessage(getString(R.string.btlist_device_lock_no_permission) + e22)
            return
        } catch (e: Exception) {
            Log.d("222", "캐치")
            Log.d("njs", "뭔지모르지만문제있따 " + e)
            showMessage("error : $e")
            return
        }

        // This is reached only after the bonded set was non-empty. BtListSetup is then run on the
        // UI thread with mode 0.
        runOnUiThread(BtListSetup(this, 0))
        try {
            showMessage(getString(R.string.블투액_04블투목록중선택해라))
        } catch (e: Exception) {
            Log.d("333", "캐치")
        }
    }

    fun showMessage(message: String?) {
        // runOnUiThread runs the task at once on the UI thread and posts it from any other thread,
        // so this can be called from Timer threads. ListUpdateTask gets mode 4 and the text.
        try {
            runOnUiThread(ListUpdateTask(this, 4, message))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Replaces filesDir/savedata/filename with content, because FileWriter truncates. Closing the
     * BufferedWriter flushes the text into the file.
     */
    fun saveFile(filename: String?, content: String?) {
        val path = File("" + this.filesDir.path + "/savedata")
        if (!path.exists()) {
            path.mkdirs()
        }

        val file = File("${path.path}/$filename")

        val fos = FileWriter(file) // 파일을 쓸 수 있는 스트림을 준비하기...
        val bw = BufferedWriter(fos)

        // 파일안에 문자열 쓰기
        bw.write(content)
        bw.close()
        fos.close()
        Log.d("tag", "저장했다")
    }
}
