/*
 * Runs one of three background jobs, chosen by mode, for the screen object given as target.
 * invoke() runs on a worker thread, and every UI change is posted back with runOnUiThread. Mode 0
 * fills the app list of AppListcActivity, reports progress through ProgressTextUpdater and
 * finishes with ListUpdateTask. Mode 1 checks the Bluetooth adapter again for BtListActivity after
 * a short delay. Mode 2 writes a marker setting for HomeFragment and posts two StartupStatusTask
 * steps 850 ms apart.
 */
package app.autostart

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Log
import androidx.lifecycle.ViewModelStoreOwner
import app.app.list.ListUpdateTask
import app.settings.HomeFragment
import app.settings.StartupStatusTask
import com.jalsavio.automusicstart.Activity.AppListcActivity
import com.jalsavio.automusicstart.Activity.BtListActivity
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * target must be the screen type that the mode expects, or the cast throws ClassCastException; any
 * mode other than 0, 1 or 2 returns Unit and does nothing.
 */
class BackgroundTask(val target: ViewModelStoreOwner, val mode: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> (target as AppListcActivity).run {
                val items: ArrayList<FoodItem> = appItems
                val intent = intent

                // The "full" extra picks the source: "no" lists only launcher activities and "yes"
                // lists every installed package. Any other value, including a missing extra, adds
                // nothing but still posts the final update with a count of 0.
                val dataString = intent.getStringExtra("full")
                Log.d("tag", "" + dataString)

                // counter counts every entry examined, including the skipped entry for this app's
                // own package, and is passed as a mutable box to ListUpdateTask at the end.
                val counter = Ref.IntRef()
                if (dataString == "no") {
                    val rlist: List<ResolveInfo>
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    rlist = packageManager.queryIntentActivities(intent, 0)

                    Log.d("nommax","계산시작")
                    // max ends equal to the list size and is the divisor of the progress
                    // percentage; the division only happens inside the loop, so an empty list
                    // never divides by zero.
                    var max = 0
                    for (i in rlist){
                        max += 1
                    }
                    Log.d("nommax",""+max)
                    for (i in rlist.indices) {
                        val info = rlist[i]
                        val appName = info.loadLabel(packageManager).toString()
                        val appIcon = info.loadIcon(packageManager)
                        val appPackage = info.activityInfo.packageName.toString()
                        //항목추가
                        counter.element++
                        if (appPackage != "com.jalsavio.automusicstart") {
                            items.add(0, FoodItem(appPackage, appName, appIcon))
                        }
                        // Progress is posted on entries 1, 4, 7 and so on; with max 10, the fourth
                        // entry gives 4 * 100 / 10 = 40 percent. The last ProgressTextUpdater
                        // argument is 0 here and 1 in the installed-packages branch.
                        val nom = (counter.element)%3
                        if (nom == 1) {
                            Log.d("nom",""+counter.element)
                            val nommax = counter.element
                            val nom1 = nommax.toDouble()
                            val nom2 = max.toDouble()
                            val persent = (nom1*100.0/nom2).toInt()
                            Log.d("nom", ""+persent)
                            runOnUiThread(ProgressTextUpdater(
                                this,
                                persent,
                                0
                            ))
                        }
                    }
                }
                if (dataString == "yes") {
                    val packages =
                        packageManager.getInstalledPackages(0)
                    Log.d("nommax","계산시작")
                    var max = 0
                    for (i in packages){
                        max += 1
                    }
                    Log.d("nommax",""+max)
                    for (i in packages.indices) {
                        val packageInfo = packages[i]
                        val appName = packageInfo.applicationInfo.loadLabel(
                            packageManager
                        ).toString()
                        val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
                        val appPackage = packageInfo.applicationInfo.packageName.toString()
                        //항목추가
                        counter.element++
                        if (appPackage != "com.jalsavio.automusicstart") {
                            items.add(0, FoodItem(appPackage, appName, appIcon))
                        }
                        val nom = (counter.element)%3
                        if (nom == 1) {
                            Log.d("nom",""+counter.element)
                            val nommax = counter.element
                            val nom1 = nommax.toDouble()
                            val nom2 = max.toDouble()
                            val persent = (nom1*100.0/nom2).toInt()
                            Log.d("nom",""+persent)
                            runOnUiThread(
                                ProgressTextUpdater(
                                    this,
                                    persent,
                                    1
                                )
                            )
                        }
                    }
                }
                Log.d("소팅이름","소팅 이름 시작")
                // Sorting runs on this worker thread before the list is handed to the UI, and a
                // list of 0 or 1 entries is left unsorted.
                if (items.size > 1) {
                    val startOD = 0
                    Collections.sort(items, OrderComparator(startOD))
                }
                Log.d("소팅이름끝","소팅 이름 끝")

                runOnUiThread(
                    ListUpdateTask(counter,  3, this))
            }
            1 -> {
                // BluetoothDialogListener starts this mode right after asking the adapter to
                // enable. If the adapter still reports disabled after 200 ms, BtListSetup mode 1
                // is posted.
                Thread.sleep(200)
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // On a device with no adapter this is null == false, which is false, so nothing is
                // posted.
                if (mBluetoothAdapter?.isEnabled == false) {
                    (target as BtListActivity).runOnUiThread(
                        BtListSetup(
                            target as BtListActivity, 1
                        )
                    )
                }
                Unit
            }
            2 -> {
                // The 850 ms sleep separates status 1 from status 2. "xx" is written only while
                // activity is non-null.
                val fragment = this.target as HomeFragment
                val activity = fragment.activity

                if (activity != null) {
                    val file_name = "bg_ing.txt"

                    val msg = "xx"

                    activity.writeSetting(fragment.prefsName,file_name, msg)
                }
                // If the fragment is detached, activity is null and both status posts are skipped
                // without error.
                fragment.activity?.runOnUiThread(StartupStatusTask(fragment, 1))
                Thread.sleep(850)
                Log.d(fragment.logTag, "설정")

                fragment.activity?.runOnUiThread(StartupStatusTask(fragment, 2))
                Unit
            }
            else -> Unit
        }
    }
}
