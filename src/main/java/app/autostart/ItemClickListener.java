/*
 * Handles clicks for three kinds of owner/target pairs. Kind 0 is a list row tap. It reads the
 * adapter's FoodItemListener; listener kind 13 saves the chosen app on an AppListcActivity, and
 * any other listener kind saves the chosen device into the current slot of a BtListActivity. Kind
 * 1 starts the subscription purchase from a MainActivity dialog when the network is up. Any other
 * kind writes the state of a checkbox to MIUI.txt.
 */
package app.autostart;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalsavio.automusicstart.Activity.AppListcActivity;
import com.jalsavio.automusicstart.Activity.BtListActivity;
import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.Notification.NotiHigh;
import com.jalsavio.automusicstart.R;

import databinding.MiuiAlarmBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * FoodItem for kind 0, AlertDialog for kind 1, and MainActivity for any other kind.
     */
    public final Object target;
    public final int kind;
    /**
     * FoodAdapter for kind 0, MainActivity for kind 1, and MiuiAlarmBinding for any other kind.
     */
    public final Object owner;

    public ItemClickListener(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FoodAdapter foodAdapter = (FoodAdapter) this.owner;
                FoodItem foodItem = (FoodItem) this.target;
                Intrinsics.checkNotNullParameter(foodAdapter, "this$0");
                FoodItemListener listener = foodAdapter.itemListener;
                // With no listener set, the tap is ignored.
                if (listener != null) {
                    int listenerKind = listener.kind;
                    Object host = listener.host;
                    switch (listenerKind) {
                        case 13:
                            AppListcActivity appListcActivity = (AppListcActivity) host;
                            Toast.makeText(appListcActivity.getApplicationContext(), foodItem.appname + " ", 0).show();
                            // fullname is saved as the package name, and appname is saved
                            // separately as the display label.
                            String packageName = foodItem.fullname;
                            Intrinsics.checkNotNullParameter(packageName, "ccurData");
                            // onBackPressed returns to this method, so the second save and the
                            // package check below still run.
                            appListcActivity.saveFile("savedata", "closeappnameM.txt", packageName);
                            appListcActivity.onBackPressed();
                            String appLabel = foodItem.appname;
                            Intrinsics.checkNotNullParameter(appLabel, "ccurData");
                            appListcActivity.saveFile("savedata", "closeappnameNoFullM.txt", appLabel);
                            appListcActivity.onBackPressed();
                            // For one specific package name only, the NotiHigh service is started
                            // with its action set. A failure to start it is logged and ignored.
                            if (packageName.equals("com.aspiro.tidal")) {
                                try {
                                    Intent intent = new Intent(appListcActivity.getApplicationContext(), NotiHigh.class);
                                    intent.setAction("TIDAL");
                                    appListcActivity.startService(intent);
                                    return;
                                } catch (Exception e) {
                                    Log.d(appListcActivity.getTAG(), "오디오 노티피케이션 띄우다가 망함");
                                    return;
                                }
                            } else {
                                return;
                            }
                        default:
                            BtListActivity btListActivity = (BtListActivity) host;
                            String fullname = foodItem.fullname;
                            // The device is stored only if its fullname matches none of the three
                            // slot files 01 to 03. For example, a device already saved in slot 02
                            // gets the already-selected message, and no file is written.
                            if (!BtListActivity.readSavedFile(btListActivity, "BtAddrSaveM01.txt").equals(fullname) && !BtListActivity.readSavedFile(btListActivity, "BtAddrSaveM02.txt").equals(fullname) && !BtListActivity.readSavedFile(btListActivity, "BtAddrSaveM03.txt").equals(fullname)) {
                                String appname = foodItem.appname;
                                btListActivity.showMessage(String.valueOf(appname));
                                // When startNumber is "no", as the settings screen sends it, the
                                // slot's start condition is switched on too.
                                if (Intrinsics.areEqual(btListActivity.startNumber, "no")) {
                                    btListActivity.startNumber.getClass();
                                    btListActivity.saveFile("03\uc2dc\uc791\uc870\uac74\ube14\ub8e8\ud22c\uc2a4" + btListActivity.btNumber + ".txt", "oo");
                                }
                                // btNumber becomes part of each file name, so slot 02 writes
                                // BtAddrSaveM02.txt and BtNameSaveM02.txt.
                                btListActivity.saveFile("BtAddrSaveM" + btListActivity.btNumber + ".txt", fullname);
                                btListActivity.saveFile("BtNameSaveM" + btListActivity.btNumber + ".txt", appname);
                                // Both branches end by leaving the picker screen.
                                btListActivity.onBackPressed();
                                return;
                            }
                            String alreadySelected = btListActivity.getString(R.string.블투액_03이미선택된블투);
                            Intrinsics.checkNotNullExpressionValue(alreadySelected, "getString(R.string.블투액_03이미선택된블투)");
                            btListActivity.showMessage(alreadySelected);
                            btListActivity.onBackPressed();
                            return;
                    }
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.target;
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                Log.d("MyTag", "userName22 ");
                // Without a connection, the dialog stays open and an alert explains why.
                if (mainActivity.isNetworkConnected()) {
                    alertDialog.dismiss();
                    mainActivity.startSubscriptionPurchase();
                    return;
                } else {
                    String message = mainActivity.getString(R.string.라이센스_02인터넷연결되야광고가능);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.라이센스_02인터넷연결되야광고가능)");
                    mainActivity.showAlert(message);
                    return;
                }
            }
            default: {
                MiuiAlarmBinding binding = (MiuiAlarmBinding) this.owner;
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultState = MainActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Saves "oo" when the box is checked and "xx" when it is not, under neverShow,
                // rewriting the file on every click.
                if (binding.xiaomiCk.isChecked()) {
                    mainActivity.writeSetting("neverShow", "MIUI.txt", "oo");
                    return;
                } else {
                    mainActivity.writeSetting("neverShow", "MIUI.txt", "xx");
                    return;
                }
            }
        }
    }
}
