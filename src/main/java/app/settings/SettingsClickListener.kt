/*
 * Handles clicks for the settings screen. One listener class serves many controls, and the integer
 * given at construction picks which branch of a single when-block runs on each click. Most
 * branches read a view's checked state from the owner fragment's binding and pass "oo" or "xx" to
 * the main activity's writeSetting as a folder and file-name pair. Some branches also open
 * pickers, lists or dialogs through that activity. One branch walks the permission checks in a
 * fixed order and shows a success message only when all of them pass. Calls go through
 * owner.mainActivity with safe calls, so with no activity attached most branches do nothing.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.autostart.MainDialogClickListener
import com.jalsavio.automusicstart.R

/**
 * The listener keeps the fragment and the case number for its whole life. It reads owner.binding
 * and owner.mainActivity only when a click arrives, so it sees their state at that moment, not at
 * construction.
 */
class SettingsClickListener(
    val owner: SettingsFragment, val caseId:Int) : View.OnClickListener {
    /**
     * The view argument is never used. The branch depends only on caseId, so attaching this
     * instance to a different view still runs the same branch.
     */
    override fun onClick(view: View?) {
        // Cases 0 to 28 have explicit branches. Every other value, including negatives and
        // anything above 28, falls into the final else branch.
        when(caseId){
            // The volume toggles (cases 0, 1, 3, 4, 5 and 6) share one shape. When the view is
            // checked, the picker is shown with a title, a shared second message and the name of
            // the file it edits, then the matching On file gets "oo". When it is unchecked, only
            // "xx" is written to that On file and no picker appears.
            0-> {
                if(owner.binding.F.isChecked) {
                    val msg = owner.getString(R.string.셋에이프레그_유선충전)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange1s(){
                        // The third argument, "1s.txt", is the same file name that case 7 later
                        // reads and compares with "0".
                        owner.mainActivity?.showVolumePicker(msg, msg2, "1s.txt")
                    }
                    fun keepNow1s() {
                        owner.mainActivity?.writeSetting ("vol", "1sOn.txt", "oo")
                    }
                    soundChange1s()
                    // The "oo" flag is written after showVolumePicker returns and takes no value
                    // from it, so every checked click sets the flag.
                    keepNow1s()
                } else{
                    fun cancelSetting1s() {
                        owner.mainActivity?.writeSetting("vol", "1sOn.txt", "xx")
                    }
                    // This branch writes only the On file and never touches 1s.txt.
                    cancelSetting1s()
                }
            }
            // Same pattern as case 0, but it reads binding.G and uses "2s.txt" and "2sOn.txt".
            // Case 7 also reads both binding.G and 2s.txt.
            1-> {
                if(owner.binding.G.isChecked) {
                    val msg3 = owner.getString(R.string.셋에이프레그_무선충전)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange2s(){
                        owner.mainActivity?.showVolumePicker(msg3, msg2,"2s.txt")
                    }
                    fun keepNow2s() {
                        owner.mainActivity?.writeSetting( "vol","2sOn.txt", "oo")
                    }
                    soundChange2s()
                    keepNow2s()
                } else{
                    fun cancelSetting2s() {
                        owner.mainActivity?.writeSetting("vol","2sOn.txt", "xx")
                    }
                    cancelSetting2s()
                }
            }
            // Runs a permission walk in order: an optional first check through the activity, then
            // battery optimization, then drawing over other apps, then the activity's own
            // unrestricted-battery check. Each step may show its own prompt. A final message
            // appears only if the last three results are all true.
            2-> {
                Log.d(owner.TAG, "버튼 클릭")
                // If mainActivity is null, the !! on the next call throws and the empty catch
                // absorbs it. The walk then continues, and the later checks return null in that
                // case.
                try {
                    fun isXiaomiAtoStartActAndCheckIt() {
                        // The dialog is shown, with argument true, only when the activity reports
                        // this check as disabled. Otherwise nothing is shown.
                        if (owner.mainActivity!!.isXiaomiAutostartDisabled()) {
                            owner.mainActivity?.showXiaomiDialog(true)
                        }
                    }
                    isXiaomiAtoStartActAndCheckIt()
                } catch (e: Exception) {
                }

                // Returns null with no activity and true when the package is already exempt from
                // battery optimizations. It returns false whenever the package is not exempt,
                // whether the system request screen opened or the fallback path ran.
                fun batteryDontOptimize(): Boolean? {
                    val mainActivity = owner.mainActivity ?: return null
                    // Assigned exactly once, in one of the two branches below, so every path that
                    // reaches the return has set it.
                    val isBatteryDontOptimized: Boolean
                    val powerManager =
                        mainActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    // The query uses this app's own package name. Only a false answer leads to any
                    // prompt.
                    if (!powerManager.isIgnoringBatteryOptimizations(mainActivity.packageName)) {
                        try {
                            val intent = Intent()
                            intent.action =
                                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            // The package: URI names this app, so the system request screen asks
                            // about this app alone.
                            intent.data =
                                Uri.parse("package:" + mainActivity.packageName)
                            // Request code 0 is used. The screen opens asynchronously, so this
                            // call returns before the user has answered.
                            mainActivity.startActivityForResult(intent, 0)

                            val manufacturer = Build.MANUFACTURER
                            Log.e("tag", manufacturer)
                            if (manufacturer != null) {
                                // The comparison ignores case, so any capitalization of the
                                // literal matches. On a match, a long toast with a resource string
                                // is shown. The toast runs only if startActivityForResult did not
                                // throw, because it sits after that call in the same try.
                                if (manufacturer.equals("xiaomi", ignoreCase = true)) {
                                    Log.e("tag", "[No restrictions]를 클릭하세요.")
                                    val message1 =
                                        mainActivity.getString(R.string.xiaomi_01배터리_제한없음)
                                    Toast.makeText(
                                        mainActivity.applicationContext,
                                        message1,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when building or starting the request screen throws. The
                            // exemption is queried again. If it is still missing, a dialog is
                            // shown whose positive button goes to MainDialogClickListener with
                            // case 1. Otherwise a short toast is shown.
                            val powerManager2 =
                                mainActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                            if (!powerManager2.isIgnoringBatteryOptimizations(mainActivity.packageName)) {
                                val title = mainActivity.getString(R.string.메인액_05배터리권한_타이틀)
                                val message = mainActivity.getString(R.string.메인액_06배터리권한_메시지)
                                val builder = AlertDialog.Builder(mainActivity)
                                builder.setTitle(title)
                                builder.setMessage(message)
                                val listener = MainDialogClickListener(mainActivity, 1)
                                builder.setPositiveButton(builder.context.getText(2131820644), listener)
                                builder.create().show()
                            } else {
                                val message1 =
                                    mainActivity.getString(R.string.메인액_07배터리권한_OK)
                                Toast.makeText(
                                    mainActivity.applicationContext,
                                    message1,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // 권한 요청을 띄운 경우에는 아직 허용되지 않은 것으로 본다
                        isBatteryDontOptimized = false
                    } else {
                        // The package is already exempt, so no prompt or toast appears and the
                        // function reports true.
                        isBatteryDontOptimized = true
                    }
                    return isBatteryDontOptimized
                }
                // The battery result is captured before the overlay check runs, so both prompts
                // can appear on a single click.
                val resultOfBatteryOptimize: Boolean? = batteryDontOptimize()
                // The click thread pauses for 10 ms between the battery step and the overlay step.
                Thread.sleep(10)
                // Returns null with no activity and true when Settings.canDrawOverlays already
                // allows drawing. It returns false after showing a dialog whose positive button
                // goes to MainDialogClickListener with case 3.
                fun checkOverlayAuth(): Boolean? {
                    val mainActivity = owner.mainActivity ?: return null
                    var resultOfCheckOverlay = true
                    if (!Settings.canDrawOverlays(mainActivity)) {
                        val title = mainActivity.getString(R.string.메인액_03다른앱위_타이틀)
                        val msg = mainActivity.getString(R.string.메인액_04다른앱위_메시지)
                        val builder = AlertDialog.Builder(mainActivity)
                        builder.setTitle(title)
                        builder.setMessage(msg)
                        val listener = MainDialogClickListener(mainActivity, 3)
                        builder.setPositiveButton(builder.context.getText(2131820644), listener)
                        builder.create().show()
                        resultOfCheckOverlay = false
                    }
                    return resultOfCheckOverlay
                }
                val resultOfOverlay: Boolean? = checkOverlayAuth()
                // Passes the activity's answer through unchanged, and gives null when there is no
                // activity.
                fun isBatteryUnrestricted(): Boolean? {
                    return owner.mainActivity?.isBatteryUnrestricted()
                }
                val resultOffBattery:Boolean? = isBatteryUnrestricted()

                // Each result must be exactly true, so a null from a missing activity or a false
                // counts as failure. For example, true, true, null shows nothing. The battery step
                // returns false whenever it has just prompted, so the message appears only on a
                // click where that step did not need to ask.
                if(resultOfBatteryOptimize == true && resultOfOverlay == true && resultOffBattery== true) {
                    fun resultAllFinishMessage() {
                        // The string is looked up only inside let, so no lookup happens when there
                        // is no activity.
                        owner.mainActivity?.let {
                            val msg = owner.getString(R.string.권한_99모든권한허용됨)
                            it.showMessage(msg)
                        }
                    }
                    resultAllFinishMessage()

                }
            }
            // Same volume pattern as case 0, driven by binding.H with "3s.txt" and "3sOn.txt".
            3-> {
                if(owner.binding.H.isChecked) {
                    val msg4 = owner.getString(R.string.셋에이프레그_블루투스1)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange3s(){
                        owner.mainActivity?.showVolumePicker(msg4, msg2,"3s.txt")
                    }
                    fun keepNow3s() {
                        owner.mainActivity?.writeSetting("vol", "3sOn.txt", "oo")
                    }
                    soundChange3s()
                    keepNow3s()
                } else{
                    fun cancelSetting3s() {
                        owner.mainActivity?.writeSetting("vol","3sOn.txt", "xx")
                    }
                    cancelSetting3s()
                }
            }
            // Same volume pattern, driven by binding.I with "4s.txt" and "4sOn.txt".
            4-> {
                if(owner.binding.I.isChecked) {
                    val msg5 = owner.getString(R.string.셋에이프레그_블루투스2)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange4s(){
                        owner.mainActivity?.showVolumePicker(msg5, msg2,"4s.txt")
                    }
                    fun keepNow4s() {
                        owner.mainActivity?.writeSetting("vol","4sOn.txt", "oo")
                    }
                    soundChange4s()
                    keepNow4s()
                } else{
                    fun cancelSetting4s() {
                        owner.mainActivity?.writeSetting("vol","4sOn.txt", "xx")
                    }
                    cancelSetting4s()
                }
            }
            // Same volume pattern, driven by binding.J with "5s.txt" and "5sOn.txt". Case 7 also
            // reads binding.J and 5s.txt.
            5-> {
                if(owner.binding.J.isChecked) {
                    val msg6 = owner.getString(R.string.셋에이프레그_유선_이어폰)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange5s(){
                        owner.mainActivity?.showVolumePicker(msg6, msg2,"5s.txt")
                    }
                    fun keepNow5s() {
                        owner.mainActivity?.writeSetting("vol","5sOn.txt", "oo")
                    }
                    soundChange5s()
                    keepNow5s()
                } else{
                    fun cancelSetting5s() {
                        owner.mainActivity?.writeSetting("vol","5sOn.txt", "xx")
                    }
                    cancelSetting5s()
                }
            }
            // Same volume pattern, driven by binding.K with "6s.txt" and "6sOn.txt".
            6-> {
                if(owner.binding.K.isChecked) {
                    val msg7 = owner.getString(R.string.셋에이프레그_블루투스3)
                    val msg2 = owner.getString(R.string.셋에이프레그_음량자동조절)
                    fun soundChange6s(){
                        owner.mainActivity?.showVolumePicker(msg7, msg2,"6s.txt")
                    }
                    fun keepNow6s() {
                        owner.mainActivity?.writeSetting("vol","6sOn.txt", "oo")
                    }
                    soundChange6s()
                    keepNow6s()
                } else{
                    fun cancelSetting6s() {
                        owner.mainActivity?.writeSetting("vol","6sOn.txt", "xx")
                    }
                    cancelSetting6s()
                }
            }
            // When checked, "1End.txt" gets "oo" first and then the combination check runs. When
            // unchecked, both "1End.txt" and "devMode.txt" get "xx", so clearing this toggle
            // always clears devMode too.
            7-> {
                if (owner.binding.w.isChecked) {
                    fun firstEnd() {
                        owner.mainActivity?.writeSetting("StartEndOption","1End.txt", "oo")
                    }
                    firstEnd()
                    fun activateDevSetting() {
                        // devMode is set only when binding o, J, A, i, F and w are all checked,
                        // and the inner condition also holds. If any part fails, nothing is
                        // written, and devMode.txt keeps its previous value.
                        if (owner.binding.o.isChecked && owner.binding.J.isChecked && owner.binding.A.isChecked && owner.binding.i.isChecked && owner.binding.F.isChecked && owner.binding.w.isChecked) {
                            // The && chain stops at the first false, so 2s.txt and 5s.txt are not
                            // read once 1s.txt is not "0". With no activity, the comparisons are
                            // false because null never equals "0". Each stored value must read
                            // exactly "0", and l, G and x must be checked.
                            if (owner.mainActivity?.readSetting("vol", "1s.txt") == "0" && owner.mainActivity?.readSetting("vol", "2s.txt") == "0" && owner.mainActivity?.readSetting("vol", "5s.txt") == "0" && owner.binding.l.isChecked && owner.binding.G.isChecked && owner.binding.x.isChecked) {
                                owner.mainActivity?.writeSetting( "DEV_Mode","devMode.txt", "oo")
                                owner.mainActivity?.showMessage( "DEV Mode ON")
                            }
                        }
                    }
                    activateDevSetting()
                } else {
                    fun firstEndNot() {
                        owner.mainActivity?.writeSetting( "StartEndOption","1End.txt", "xx")
                        owner.mainActivity?.writeSetting( "DEV_Mode","devMode.txt", "xx")
                    }
                    firstEndNot()
                }
            }
            // A plain flag: 2End.txt under StartEndOption follows binding.x, with no dialog.
            8-> {
                if(owner.binding.x.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","2End.txt", "oo")
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","2End.txt", "xx")
                }
            }
            // Cases 9, 11, 12 and 13 share one shape: checking writes "oo" and shows the same
            // notice dialog, and unchecking only writes "xx". Here binding.y drives 3End.txt.
            9-> {
                if(owner.binding.y.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","3End.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_알림_원래종료됨)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","3End.txt", "xx")
                }
            }
            // Case 25 writes this same ListSystemApp.txt file, so that toggle decides the argument
            // here. Only a stored "oo" opens the list with "yes". "xx" and the other listed text
            // both give "no".
            10-> {
                Log.d(owner.TAG, "버튼3클릭")
                val result: String? = owner.mainActivity?.readSetting(owner.folderName, "ListSystemApp.txt")
                // The when has no else branch, so any other result, including null when there is
                // no activity, opens nothing.
                when(result) {
                    "파일없다"-> {
                        owner.mainActivity?.openAppList("no")
                    }"oo"-> {
                    owner.mainActivity?.openAppList("yes")
                    }
                    "xx"-> {
                        owner.mainActivity?.openAppList("no")
                    }
                }
            }
            // Same notice pattern, driven by binding.z with 4End.txt.
            11-> {
                if(owner.binding.z.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","4End.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_알림_원래종료됨)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","4End.txt", "xx")
                }
            }
            // Same notice pattern, driven by binding.A with 5End.txt. Case 7 also requires
            // binding.A to be checked.
            12-> {
                if(owner.binding.A.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","5End.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_알림_원래종료됨)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","5End.txt", "xx")
                }
            }
            // Same notice pattern, driven by binding.B with 6End.txt.
            13-> {
                if(owner.binding.B.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","6End.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_알림_원래종료됨)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","6End.txt", "xx")
                }
            }
            // Cases 14, 22 and 23 differ only in the second argument: "01", "02" or "03". All of
            // them pass "no" first and read no view state.
            14-> {
                Log.d(owner.TAG, "버튼 클릭")
                fun bluetoothPermis1(){
                    owner.mainActivity?.openBluetoothList("no", "01")
                }
                bluetoothPermis1()
            }
            // The delay toggles (cases 15, 16 and 17) mirror the volume pattern under the DelayF
            // folder. When checked, the delay picker opens for the DelayTime file and then "oo"
            // goes to the matching Delay file. When unchecked, only "xx" is written. The prefixes
            // 3, 4 and 6 match the file names and title strings of volume cases 3, 4 and 6.
            15-> {
                if(owner.binding.t.isChecked) {

                    val msg4 = owner.getString(R.string.셋에이프레그_블루투스1)
                    val msg2 = owner.getString(R.string.셋에이프레그_딜레이타임)
                    fun Delay3(){
                        owner.mainActivity?.showDelayPicker(msg4, msg2,"3DelayTime.txt")
                    }
                    fun NoDelay3() {
                        owner.mainActivity?.writeSetting("DelayF", "3Delay.txt", "oo")
                    }
                    Delay3()
                    NoDelay3()
                } else{
                    fun noSetDelay3s() {
                        owner.mainActivity?.writeSetting("DelayF","3Delay.txt", "xx")
                    }
                    noSetDelay3s()
                }
            }
            // Same delay pattern, driven by binding.u with "4DelayTime.txt" and "4Delay.txt".
            16-> {
                if(owner.binding.u.isChecked) {
                    val msg4 = owner.getString(R.string.셋에이프레그_블루투스2)
                    val msg2 = owner.getString(R.string.셋에이프레그_딜레이타임)
                    fun Delay4(){
                        owner.mainActivity?.showDelayPicker(msg4, msg2,"4DelayTime.txt")
                    }
                    fun NoDelay4() {
                        owner.mainActivity?.writeSetting("DelayF","4Delay.txt", "oo")
                    }
                    Delay4()
                    NoDelay4()
                } else{
                    fun noSetDelay4s() {
                        owner.mainActivity?.writeSetting("DelayF","4Delay.txt", "xx")
                    }
                    noSetDelay4s()
                }
            }
            // Same delay pattern, driven by binding.v with "6DelayTime.txt" and "6Delay.txt".
            17-> {
                if(owner.binding.v.isChecked) {
                    val msg4 = owner.getString(R.string.셋에이프레그_블루투스3)
                    val msg2 = owner.getString(R.string.셋에이프레그_딜레이타임)
                    fun Delay6(){
                        owner.mainActivity?.showDelayPicker(msg4, msg2,"6DelayTime.txt")
                    }
                    fun NoDelay6() {
                        owner.mainActivity?.writeSetting("DelayF","6Delay.txt", "oo")
                    }
                    Delay6()
                    NoDelay6()
                } else{
                    fun noSetDelay6s() {
                        owner.mainActivity?.writeSetting("DelayF","6Delay.txt", "xx")
                    }
                    noSetDelay6s()
                }
            }
            // Cases 18 to 20 write a NoAudio flag under StartEndOption. Only when checked do they
            // show a notice dialog, whose message differs from the one in cases 9 to 13. Here
            // binding.C drives 3NoAudio.txt.
            18-> {
                if(owner.binding.C.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","3NoAudio.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_12음향장치아님_알림)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","3NoAudio.txt", "xx")
                }
            }
            // Same NoAudio pattern, driven by binding.D with 4NoAudio.txt.
            19-> {
                if(owner.binding.D.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","4NoAudio.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_12음향장치아님_알림)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","4NoAudio.txt", "xx")
                }
            }
            // Same NoAudio pattern, driven by binding.E with 6NoAudio.txt.
            20-> {
                if(owner.binding.E.isChecked) {
                    owner.mainActivity?.writeSetting( "StartEndOption","6NoAudio.txt", "oo")
                    owner.mainActivity?.let {
                        val title = owner.getString(R.string.셋에이프레그_알림)
                        val msg = owner.getString(R.string.셋에이프레그_12음향장치아님_알림)
                        it.showMessageDialog(title, msg)
                    }
                } else{
                    owner.mainActivity?.writeSetting( "StartEndOption","6NoAudio.txt", "xx")
                }
            }
            // Cases 21, 24 to 28 and the else branch write under owner.folderName instead of a
            // fixed folder name. Here binding.h drives notImportantNotificationCancel.txt.
            21-> {
                if(owner.binding.h.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "notImportantNotificationCancel.txt", "oo")
                } else{
                    owner.mainActivity?.writeSetting( owner.folderName, "notImportantNotificationCancel.txt", "xx")
                }
            }
            22-> {
                Log.d(owner.TAG, "버튼 클릭")
                fun bluetoothPermis2(){
                    owner.mainActivity?.openBluetoothList("no", "02")
                }
                bluetoothPermis2()
            }
            23-> {
                Log.d(owner.TAG, "버튼 클릭")
                fun bluetoothPermis3(){
                    owner.mainActivity?.openBluetoothList("no", "03")
                }
                bluetoothPermis3()
            }
            // A plain flag: binding.g drives bootServiceStart.txt.
            24-> {
                if (owner.binding.g.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "bootServiceStart.txt", "oo")
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "bootServiceStart.txt", "xx")
                }
            }
            // Writes the ListSystemApp.txt flag that case 10 reads to choose "yes" or "no".
            25-> {
                if (owner.binding.p.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "ListSystemApp.txt", "oo")
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "ListSystemApp.txt", "xx")
                }
            }
            // Besides writing the flag, this branch shows or hides binding.j and binding.L
            // together, and unchecking also shows a notice dialog. The visibility changes run even
            // with no activity attached, because they touch only the binding.
            26-> {
                if (owner.binding.s.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "musicAppAllStart.txt", "oo")
                    owner.binding.j.isVisible = true
                    owner.binding.L.isVisible = true
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "musicAppAllStart.txt", "xx")
                    val title = owner.getString(R.string.셋에이프레그_알림)
                    val msg = owner.getString(R.string.셋에이프레그_99음악앱항상실행체크해제)
                    owner.mainActivity?.showMessageDialog(title, msg)
                    owner.binding.j.isVisible=false
                    owner.binding.L.isVisible = false

                }
            }
            // Enables or disables binding.L to match binding.j. Case 26 controls whether both are
            // visible, so L can be visible yet disabled.
            27-> {
                if (owner.binding.j.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "musicAppAllStartDelay.txt", "oo")
                    owner.binding.L.isEnabled = true
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "musicAppAllStartDelay.txt", "xx")
                    owner.binding.L.isEnabled = false
                }
            }
            // The permission request happens only when checked, after "oo" has been written, so
            // the stored flag does not depend on the permission outcome.
            28-> {
                if (owner.binding.k.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "callDelay.txt", "oo")
                    owner.mainActivity?.requestPhoneStatePermission()
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "callDelay.txt", "xx")
                }
            }
            else-> {
                // Any caseId outside 0 to 28 lands here, where binding.r drives wlc_100per_no.txt.
                if (owner.binding.r.isChecked) {
                    owner.mainActivity?.writeSetting( owner.folderName, "wlc_100per_no.txt", "oo")
                } else {
                    owner.mainActivity?.writeSetting( owner.folderName, "wlc_100per_no.txt", "xx")
                }
            }
        }
    }
}
