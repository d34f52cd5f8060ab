/*
 * Builds and fills a settings screen whose option states live in small text files read through the
 * host MainActivity. onAttach stores the host. onCreateView inflates the layout, checks every
 * required child view, builds the binding and applies the flag files. onViewCreated then attaches
 * click and seek-bar listeners, and onResume reloads saved names and three Bluetooth slots each
 * time the screen resumes. Flag files are read with readSetting(folder, file) and compared with
 * "oo" and "xx"; "파일없다", null or any other text leaves the affected view as it stands. The binding
 * field is the shared state: it is assigned in onCreateView, and the later callbacks reach it
 * through getBinding, so they must run after it.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalsavio.automusicstart.Activity.MainActivity;
import databinding.FragmentSettingsBinding;

import views.ViewFinder;

/**
 * This screen reads its checkbox, text and seek bar state from files through MainActivity.
 * onCreateView restores the start, volume, end, delay and no-audio options, and onResume restores
 * the saved names and the three Bluetooth slots.
 */
public final class SettingsFragment extends Fragment {

    /**
     * Log tag passed to every Log.d call in this class.
     */
    public final String TAG = "세팅A프레그";

    /**
     * Host activity, assigned in onAttach. Every settings read goes through its readSetting and
     * its permission requests, and each use checks it for null first, so a missing host only
     * leaves views unchanged instead of crashing.
     */
    public MainActivity mainActivity;
    /**
     * Folder passed to readSetting for the general flags and saved names. The volume, end, delay,
     * no-audio and seek-bar values are read from other folders, named as literals at each call.
     */
    public final String folderName = "savedata";

    /**
     * Assigned in onCreateView only after every required child view has been found. It stays null
     * before that, so onViewCreated and onResume reach it only through getBinding.
     */
    public FragmentSettingsBinding binding;

    /**
     * This is the only checked access to the binding. A null field calls throwUninitializedPropertyAccessException and then throw
     * null, which raises NullPointerException if it returns.
     */
    public final FragmentSettingsBinding getBinding() {
        FragmentSettingsBinding b_2 = binding;
        if (b_2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b_2;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    /**
     * Inflates the layout, looks up each required child view in a fixed order and packs them into
     * a new binding. If any lookup returns null, it throws instead. Only after the binding is
     * stored does it read the flag files one at a time, set checked, visible or enabled state on
     * the matching views, and finally return the binding's field a. All file reads happen here on
     * the calling thread, once per view creation, so a changed file shows only after the view is
     * rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String readResult;
        String readResult2;
        String readResult4;
        String readResult5;
        String readResult6;
        String readResult7;
        String readResult8;
        String readResult9;
        String readResult10;
        String readResult11;
        String readResult12;
        String readResult13;
        String readResult14;
        String readResult15;
        String readResult16;
        String readResult17;
        String readResult18;
        String readResult19;
        String readResult20;
        String readResult21;
        String readResult22;
        // Throws at once if the framework passes a null inflater, before any view work is done.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Log.d(TAG,"온크리뷰");

        // attachToRoot is false, so container only supplies layout parameters, and the returned
        // view is not yet added to it; the fragment manager attaches the returned view itself.
        View root = inflater.inflate(2131427384, container, false);
        // Stays null unless the labelled block below runs to its end, which is how the code after
        // the block tells success from a missing view.
        FragmentSettingsBinding binding_ = null;
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // 필수 뷰를 차례로 찾고, 하나라도 없으면 그 ID로 예외
        findViews:
        {
            // Each lookup sets id first, then breaks out of the block on null. Because the checks
            // run in this order, only the first missing view is reported, even if several are
            // absent.
            id = 2131230828;
            Button button1 = (Button) ViewFinder.findChildView(root, id);
            if (button1 == null) break findViews;
            id = 2131230829;
            Button button2 = (Button) ViewFinder.findChildView(root, id);
            if (button2 == null) break findViews;
            id = 2131230834;
            Button button3 = (Button) ViewFinder.findChildView(root, id);
            if (button3 == null) break findViews;
            id = 2131230835;
            Button button4 = (Button) ViewFinder.findChildView(root, id);
            if (button4 == null) break findViews;
            id = 2131230841;
            Button button5 = (Button) ViewFinder.findChildView(root, id);
            if (button5 == null) break findViews;
            id = 2131230859;
            CheckBox checkBoxBootService = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxBootService == null) break findViews;
            id = 2131230860;
            CheckBox checkBoxNotificationCancel = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxNotificationCancel == null) break findViews;
            id = 2131230861;
            CheckBox checkBoxWiredCharging = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxWiredCharging == null) break findViews;
            id = 2131230862;
            CheckBox checkBoxAllStartDelay = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxAllStartDelay == null) break findViews;
            id = 2131230863;
            CheckBox checkBoxCallDelay = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxCallDelay == null) break findViews;
            id = 2131230864;
            CheckBox checkBoxWirelessCharging = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxWirelessCharging == null) break findViews;
            id = 2131230865;
            CheckBox checkBoxBluetooth1 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxBluetooth1 == null) break findViews;
            id = 2131230866;
            CheckBox checkBoxBluetooth2 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxBluetooth2 == null) break findViews;
            id = 2131230867;
            CheckBox checkBoxEarphone = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEarphone == null) break findViews;
            id = 2131230868;
            CheckBox checkBoxSystemApp = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxSystemApp == null) break findViews;
            id = 2131230869;
            CheckBox checkBoxBluetooth3 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxBluetooth3 == null) break findViews;
            id = 2131230870;
            CheckBox checkBoxWlc100 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxWlc100 == null) break findViews;
            id = 2131230871;
            // This view is only checked for presence; the found object is not kept or passed to
            // the binding.
            if ((CheckBox) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230872;
            CheckBox checkBoxAllStart = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxAllStart == null) break findViews;
            id = 2131230873;
            CheckBox checkBoxDelay3 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxDelay3 == null) break findViews;
            id = 2131230874;
            CheckBox checkBoxDelay4 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxDelay4 == null) break findViews;
            id = 2131230875;
            CheckBox checkBoxDelay6 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxDelay6 == null) break findViews;
            id = 2131230876;
            CheckBox checkBoxEnd1 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd1 == null) break findViews;
            id = 2131230877;
            CheckBox checkBoxEnd2 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd2 == null) break findViews;
            id = 2131230878;
            CheckBox checkBoxEnd3 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd3 == null) break findViews;
            id = 2131230879;
            CheckBox checkBoxEnd4 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd4 == null) break findViews;
            id = 2131230880;
            CheckBox checkBoxEnd5 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd5 == null) break findViews;
            id = 2131230881;
            CheckBox checkBoxEnd6 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxEnd6 == null) break findViews;
            id = 2131230883;
            CheckBox checkBoxNoAudio3 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxNoAudio3 == null) break findViews;
            id = 2131230884;
            CheckBox checkBoxNoAudio4 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxNoAudio4 == null) break findViews;
            id = 2131230885;
            CheckBox checkBoxNoAudio6 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxNoAudio6 == null) break findViews;
            id = 2131230886;
            CheckBox checkBoxVol1 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol1 == null) break findViews;
            id = 2131230887;
            CheckBox checkBoxVol2 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol2 == null) break findViews;
            id = 2131230888;
            CheckBox checkBoxVol3 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol3 == null) break findViews;
            id = 2131230889;
            CheckBox checkBoxVol4 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol4 == null) break findViews;
            id = 2131230890;
            CheckBox checkBoxVol5 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol5 == null) break findViews;
            id = 2131230891;
            CheckBox checkBoxVol6 = (CheckBox) ViewFinder.findChildView(root, id);
            if (checkBoxVol6 == null) break findViews;
            id = 2131230948;
            // The nine text views that follow are also only checked for presence and are not
            // passed to the constructor.
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230949;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230950;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230951;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230952;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230953;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230954;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230955;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131230956;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131231039;
            // The layout and radio group below are likewise required to exist but not kept.
            if ((LinearLayout) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131231162;
            if ((RadioGroup) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131231195;
            SeekBar seekBarDelay = (SeekBar) ViewFinder.findChildView(root, id);
            if (seekBarDelay == null) break findViews;
            id = 2131231263;
            TextView textBtName2 = (TextView) ViewFinder.findChildView(root, id);
            if (textBtName2 == null) break findViews;
            id = 2131231264;
            TextView textBtName3 = (TextView) ViewFinder.findChildView(root, id);
            if (textBtName3 == null) break findViews;
            id = 2131231267;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break findViews;
            id = 2131231278;
            TextView textCloseApp = (TextView) ViewFinder.findChildView(root, id);
            if (textCloseApp == null) break findViews;
            id = 2131231279;
            TextView textBtName1 = (TextView) ViewFinder.findChildView(root, id);
            if (textBtName1 == null) break findViews;
            // The root is cast to ScrollView here, so a layout whose root is another view type
            // throws ClassCastException at this line rather than at the null check.
            binding_ = new FragmentSettingsBinding((ScrollView) root, button1, button2, button3, button4, button5,
                    checkBoxBootService, checkBoxNotificationCancel, checkBoxWiredCharging, checkBoxAllStartDelay,
                    checkBoxCallDelay, checkBoxWirelessCharging, checkBoxBluetooth1, checkBoxBluetooth2,
                    checkBoxEarphone, checkBoxSystemApp, checkBoxBluetooth3, checkBoxWlc100, checkBoxAllStart,
                    checkBoxDelay3, checkBoxDelay4, checkBoxDelay6, checkBoxEnd1, checkBoxEnd2, checkBoxEnd3,
                    checkBoxEnd4, checkBoxEnd5, checkBoxEnd6, checkBoxNoAudio3, checkBoxNoAudio4, checkBoxNoAudio6,
                    checkBoxVol1, checkBoxVol2, checkBoxVol3, checkBoxVol4, checkBoxVol5, checkBoxVol6,
                    seekBarDelay, textBtName2, textBtName3, textCloseApp, textBtName1);
        }
        // binding_ can only be null here when a break left the block, and id then holds the
        // failing lookup. getResourceName turns that id into the resource name used in the
        // exception message.
        if (binding_ == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Stored before any setting is applied, so the getBinding call at the end of this method
        // finds it and does not throw.
        binding = binding_;

        //옵션설정 데이터확인(유선충전 시작조건)
        MainActivity mainActivityInstance = mainActivity;
        // The host is copied into a local before each read and null-checked. A null host gives a
        // null result, which matches neither "oo" nor "xx", so that block changes nothing.
        MainActivity mainActivity1 = mainActivityInstance;
        String folderNameVal = folderName;
        if (mainActivity1 != null) {
            readResult = mainActivity1.readSetting(folderNameVal, "01시작조건유선충전.txt");
        } else {
            readResult = null;
        }

        // For this flag, "oo" checks i and makes F and w visible, while "xx" hides F and w but
        // leaves i unchanged. F and w get their checked state later from the vol and end files, so
        // this block decides only whether they are shown.
        if (!Intrinsics.areEqual(readResult, "파일없다")) {
            if (Intrinsics.areEqual(readResult, "oo")) {
                binding_.i.setChecked(true);
                binding_.F.setVisibility(View.VISIBLE);
                binding_.w.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(readResult, "xx")) {
                binding_.F.setVisibility(View.GONE);
                binding_.w.setVisibility(View.GONE);
            }
        }

        //옵션설정 데이터확인(무선충전 시작조건)
        MainActivity readSettingFun = mainActivity;
        // Same pattern as the block above, applied to l, with G and x shown or hidden. Their
        // checked state comes later from 2sOn.txt and 2End.txt.
        if (readSettingFun != null) {
            readResult2 = readSettingFun.readSetting(folderNameVal, "02시작조건무선충전.txt");
        } else {
            readResult2 = null;
        }

        if (!Intrinsics.areEqual(readResult2, "파일없다")) { //02시작조건무선충전.txt 파일이없다 아니면
            if (Intrinsics.areEqual(readResult2, "oo")) {
                binding_.l.setChecked(true);
                binding_.G.setVisibility(View.VISIBLE);
                binding_.x.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(readResult2, "xx")) {
                binding_.G.setVisibility(View.GONE);
                binding_.x.setVisibility(View.GONE);
            }
        }

        //옵션설정 데이터확인 (이어폰연결 시작조건)
        MainActivity readSetting18 = mainActivity;
        // Same pattern for o, with J and A shown or hidden. J and A are checked later from
        // 5sOn.txt and 5End.txt, not from this file.
        if (readSetting18 != null) {
            readResult4 = readSetting18.readSetting(folderNameVal, "05시작조건이어폰.txt");
        } else {
            readResult4 = null;
        }
        if (!Intrinsics.areEqual(readResult4, "파일없다")) {
            if (Intrinsics.areEqual(readResult4, "oo")) {
                binding_.o.setChecked(true);
                binding_.J.setVisibility(View.VISIBLE);
                binding_.A.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(readResult4, "xx")) {
                binding_.J.setVisibility(View.GONE);
                binding_.A.setVisibility(View.GONE);
            }
        }

        //볼륨 조절 설정 파일확인 1번시작
        MainActivity instance = mainActivity;

        // Volume flags come from the "vol" folder. Only "oo" changes anything, by checking the
        // view; "xx" and every other result leave the view's checked state as the layout set it.
        // For example, 1sOn.txt holding "oo" checks F, whatever 01시작조건유선충전.txt said about F's
        // visibility.
        if (instance != null) {
            readResult5 = instance.readSetting("vol", "1sOn.txt");
        } else {
            readResult5 = null;
        }
        if (!Intrinsics.areEqual(readResult5, "파일없다")) {
            if (Intrinsics.areEqual(readResult5, "oo")) {
                binding_.F.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult5, "xx");
            }
        }
        MainActivity instance6 = mainActivity;

        if (instance6 != null) {
            readResult6 = instance6.readSetting("vol", "2sOn.txt");
        } else {
            readResult6 = null;
        }
        if (!Intrinsics.areEqual(readResult6, "파일없다")) {
            if (Intrinsics.areEqual(readResult6, "oo")) {
                binding_.G.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult6, "xx");
            }
        }
        //볼륨 조절 설정 파일확인 3번
        MainActivity instance7 = mainActivity;

        if (instance7 != null) {
            readResult7 = instance7.readSetting("vol", "3sOn.txt");
        } else {
            readResult7 = null;
        }
        if (!Intrinsics.areEqual(readResult7, "파일없다")) {
            if (Intrinsics.areEqual(readResult7, "oo")) {
                binding_.H.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult7, "xx");
            }
        }
        MainActivity instance8 = mainActivity;

        if (instance8 != null) {
            readResult8 = instance8.readSetting("vol", "4sOn.txt");
        } else {
            readResult8 = null;
        }
        if (!Intrinsics.areEqual(readResult8, "파일없다")) {
            if (Intrinsics.areEqual(readResult8, "oo")) {
                binding_.I.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult8, "xx");
            }
        }
        MainActivity instance9 = mainActivity;

        if (instance9 != null) {
            readResult9 = instance9.readSetting("vol", "6sOn.txt");
        } else {
            readResult9 = null;
        }
        if (!Intrinsics.areEqual(readResult9, "파일없다")) {
            if (Intrinsics.areEqual(readResult9, "oo")) {
                binding_.K.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult9, "xx");
            }
        }
        MainActivity instance10 = mainActivity;

        // 5sOn.txt is read after 6sOn.txt, but each writes a different view (J and K), so swapping
        // the two blocks would not change the result.
        if (instance10 != null) {
            readResult10 = instance10.readSetting("vol", "5sOn.txt");
        } else {
            readResult10 = null;
        }
        if (!Intrinsics.areEqual(readResult10, "파일없다")) {
            if (Intrinsics.areEqual(readResult10, "oo")) {
                binding_.J.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult10, "xx");
            }
        }

        //종료옵션 설정 파일확인
        MainActivity instance11 = mainActivity;

        // End flags come from the "StartEndOption" folder and follow the volume pattern: "oo"
        // checks w, x, y, z, B and A in turn, and nothing ever unchecks them here.
        if (instance11 != null) {
            readResult11 = instance11.readSetting("StartEndOption", "1End.txt");
        } else {
            readResult11 = null;
        }
        if (!Intrinsics.areEqual(readResult11, "파일없다")) {
            if (Intrinsics.areEqual(readResult11, "oo")) {
                binding_.w.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult11, "xx");
            }
        }
        MainActivity instance12 = mainActivity;

        if (instance12 != null) {
            readResult12 = instance12.readSetting("StartEndOption", "2End.txt");
        } else {
            readResult12 = null;
        }
        if (!Intrinsics.areEqual(readResult12, "파일없다")) {
            if (Intrinsics.areEqual(readResult12, "oo")) {
                binding_.x.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult12, "xx");
            }
        }
        MainActivity instance13 = mainActivity;

        if (instance13 != null) {
            readResult13 = instance13.readSetting("StartEndOption", "3End.txt");
        } else {
            readResult13 = null;
        }
        if (!Intrinsics.areEqual(readResult13, "파일없다")) {
            if (Intrinsics.areEqual(readResult13, "oo")) {
                binding_.y.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult13, "xx");
            }
        }
        MainActivity instance14 = mainActivity;

        if (instance14 != null) {
            readResult14 = instance14.readSetting("StartEndOption", "4End.txt");
        } else {
            readResult14 = null;
        }
        if (!Intrinsics.areEqual(readResult14, "파일없다")) {
            if (Intrinsics.areEqual(readResult14, "oo")) {
                binding_.z.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult14, "xx");
            }
        }
        MainActivity instance15 = mainActivity;

        if (instance15 != null) {
            readResult15 = instance15.readSetting("StartEndOption", "6End.txt");
        } else {
            readResult15 = null;
        }
        if (!Intrinsics.areEqual(readResult15, "파일없다")) {
            if (Intrinsics.areEqual(readResult15, "oo")) {
                binding_.B.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult15, "xx");
            }
        }
        MainActivity instance16 = mainActivity;

        if (instance16 != null) {
            readResult16 = instance16.readSetting("StartEndOption", "5End.txt");
        } else {
            readResult16 = null;
        }
        if (!Intrinsics.areEqual(readResult16, "파일없다")) {
            if (Intrinsics.areEqual(readResult16, "oo")) {
                binding_.A.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult16, "xx");
            }
        }

        //딜레이 설정 정보 가져오기
        MainActivity instance17 = mainActivity;

        // Delay flags come from the "DelayF" folder. 3Delay, 4Delay and 6Delay set t, u and v the
        // same one-way way, by checking on "oo" only.
        if (instance17 != null) {
            readResult17 = instance17.readSetting("DelayF", "3Delay.txt");
        } else {
            readResult17 = null;
        }
        if (!Intrinsics.areEqual(readResult17, "파일없다")) {
            if (Intrinsics.areEqual(readResult17, "oo")) {
                binding_.t.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult17, "xx");
            }
        }
        MainActivity instance18 = mainActivity;

        if (instance18 != null) {
            readResult18 = instance18.readSetting("DelayF", "4Delay.txt");
        } else {
            readResult18 = null;
        }
        if (!Intrinsics.areEqual(readResult18, "파일없다")) {
            if (Intrinsics.areEqual(readResult18, "oo")) {
                binding_.u.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult18, "xx");
            }
        }
        MainActivity instance19 = mainActivity;

        if (instance19 != null) {
            readResult19 = instance19.readSetting("DelayF", "6Delay.txt");
        } else {
            readResult19 = null;
        }
        if (!Intrinsics.areEqual(readResult19, "파일없다")) {
            if (Intrinsics.areEqual(readResult19, "oo")) {
                binding_.v.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult19, "xx");
            }
        }

        // 오디오없는 기능 설정 정보 가져오기
        MainActivity instance20 = mainActivity;

        // The no-audio flags share the "StartEndOption" folder with the end flags. 3NoAudio,
        // 4NoAudio and 6NoAudio check C, D and E on "oo" only.
        if (instance20 != null) {
            readResult20 = instance20.readSetting("StartEndOption", "3NoAudio.txt");
        } else {
            readResult20 = null;
        }
        if (!Intrinsics.areEqual(readResult20, "파일없다")) {
            if (Intrinsics.areEqual(readResult20, "oo")) {
                binding_.C.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult20, "xx");
            }
        }
        MainActivity instance21 = mainActivity;

        if (instance21 != null) {
            readResult21 = instance21.readSetting("StartEndOption", "4NoAudio.txt");
        } else {
            readResult21 = null;
        }
        if (!Intrinsics.areEqual(readResult21, "파일없다")) {
            if (Intrinsics.areEqual(readResult21, "oo")) {
                binding_.D.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult21, "xx");
            }
        }
        MainActivity instance22 = mainActivity;

        if (instance22 != null) {
            readResult22 = instance22.readSetting("StartEndOption", "6NoAudio.txt");
        } else {
            readResult22 = null;
        }
        if (!Intrinsics.areEqual(readResult22, "파일없다")) {
            if (Intrinsics.areEqual(readResult22, "oo")) {
                binding_.E.setChecked(true);
            } else {
                Intrinsics.areEqual(readResult22, "xx");
            }
        }

        //부팅 서비스 시작 설정 파일 확인
        MainActivity instance23 = mainActivity;
        String readResult23 = null;

        // Unlike the volume, end, delay and no-audio blocks above, the general flags from here on
        // act on both values: "oo" checks the view and "xx" unchecks it.
        if (instance23 != null) {
            readResult23 = instance23.readSetting(folderName, "bootServiceStart.txt");
        }

        if (!(Intrinsics.areEqual(readResult23, "파일없다"))) {
            if (Intrinsics.areEqual(readResult23, "oo")) {
                binding_.g.setChecked(true);
            } else {
                if (Intrinsics.areEqual(readResult23, "xx")) {
                    binding_.g.setChecked(false);
                }
            }
        }

        //목록에 시스템앱 포함 확인
        MainActivity instance24 = mainActivity;
        String readResult24 = null;

        if (instance24 != null) {
            readResult24 = instance24.readSetting(folderName, "ListSystemApp.txt");
        }

        if (!Intrinsics.areEqual(readResult24, "파일없다")) {
            if (Intrinsics.areEqual(readResult24, "oo")) {
                binding_.p.setChecked(true);
            } else {
                if (Intrinsics.areEqual(readResult24, "xx")) {
                    binding_.p.setChecked(false);
                }
            }
        }

        //전체 음악 앱 시작 설정 파일 확인
        MainActivity instance25 = mainActivity;
        String readResult25 = null;

        // This flag controls two dependent views: "oo" checks s and shows j and L, while "xx"
        // unchecks s and hides both. It runs before the delay flag below, so j and L are first
        // shown or hidden and then checked or enabled.
        if (instance25 != null) {
            readResult25 = instance25.readSetting(folderName, "musicAppAllStart.txt");
        }

        if (!Intrinsics.areEqual(readResult25, "파일없다")) {
            if (Intrinsics.areEqual(readResult25, "oo")) {
                binding_.s.setChecked(true);
                binding_.j.setVisibility(View.VISIBLE);
                binding_.L.setVisibility(View.VISIBLE);
            } else {
                if (Intrinsics.areEqual(readResult25, "xx")) {
                    binding_.s.setChecked(false);
                    binding_.j.setVisibility(View.GONE);
                    binding_.L.setVisibility(View.GONE);
                }
            }
        }

        //음악 앱 시작 딜레이 설정 파일확인
        MainActivity instance26 = mainActivity;
        String readResult26 = null;

        // "oo" checks j and enables L, and "xx" unchecks j and disables L. L can therefore be
        // hidden by the previous block and still enabled by this one, because the two files are
        // independent.
        if (instance26 != null) {
            readResult26 = instance26.readSetting(folderName, "musicAppAllStartDelay.txt");
        }

        if (!Intrinsics.areEqual(readResult26, "파일없다")) {
            if (Intrinsics.areEqual(readResult26, "oo")) {
                binding_.j.setChecked(true);
                binding_.L.setEnabled(true);
            } else if (Intrinsics.areEqual(readResult26, "xx")) {
                binding_.j.setChecked(false);
                binding_.L.setEnabled(false);
            }
        }

        //음악 앱 시작 딜레이 설정 파일확인 설정 (초)
        try {
            // Everything up to parseInt is inside the try, so any exception here, including one
            // from getString, skips the remaining steps of this block without stopping
            // onCreateView.
            MainActivity instance27 = mainActivity;
            String data_ = null;
            if (instance27 != null) {
                data_ = instance27.readSetting("Delay", "01musicAppDelay.txt");
            }
            // The label is built as the first string, " (", the stored value, the second string
            // and ")". For example, a stored "5" gives "<first> (5<second>)". A null value is
            // concatenated as the text "null". The label is set before parsing, so it changes even
            // when the value is not a number.
            String fullData = getString(com.jalsavio.automusicstart.R.string.start_After_Delay_After_Connecting_About_speaker) + " (" + data_ + "" + getString(com.jalsavio.automusicstart.R.string.start_After_Delay_After_Connecting_Second_2) + ")";
            binding_.j.setText(fullData);

            // The stored text must be a plain integer. For example, "5" gives progress 5. A null
            // or non-numeric value makes parseInt throw NumberFormatException, which the catch
            // below swallows, so progress keeps its layout value. A stored value above 20 is
            // accepted here and only cut down to 20 later, when onViewCreated calls setMax(20).
            binding_.L.setProgress(Integer.parseInt(data_));
        } catch (Exception e) {
            //숫자값 변환 예외사항
        }

        //볼륨 100% 체크 설정 파일확인
        MainActivity instance7_cc = mainActivity;
        String readResult31 = null;

        // "oo" checks r and "xx" unchecks it. Other values, including a null result when there is
        // no host, leave r as inflated.
        if (instance7_cc != null) {
            readResult31 = instance7_cc.readSetting(folderName, "wlc_100per_no.txt");
        }

        if (!Intrinsics.areEqual(readResult31, "파일없다")) {
            if (Intrinsics.areEqual(readResult31, "oo")) {
                binding_.r.setChecked(true);
            } else if (Intrinsics.areEqual(readResult31, "xx")) {
                binding_.r.setChecked(false);
            }
        }

        //전화 연결 후 딜레이
        MainActivity instance29 = mainActivity;
        String readResult29 = null;
        if (instance29 != null) {
            // When the saved value is "oo", besides checking k, the host's
            // requestPhoneStatePermission is called. This happens every time the view is created
            // with that value, not only when the user first turns the option on.
            readResult29 = instance29.readSetting(folderName, "callDelay.txt");
        }
        if (!Intrinsics.areEqual(readResult29, "파일없다")) {
            if (Intrinsics.areEqual(readResult29, "oo")) {
                binding_.k.setChecked(true);
                MainActivity instance28 = mainActivity;
                if (instance28 != null) {
                    instance28.requestPhoneStatePermission();
                }
            } else if (Intrinsics.areEqual(readResult29, "xx")) {
                binding_.k.setChecked(false);
            }
        }

        //알림에 중요도순 미정렬 알림취소해야할 앱들 설정 정보 가져오기
        MainActivity instance30 = mainActivity;
        String readResult30 = null;

        if (instance30 != null) {
            // Last flag read here; "oo" and "xx" set h checked or unchecked.
            readResult30 = instance30.readSetting(folderName, "notImportantNotificationCancel.txt");
        }

        if (!Intrinsics.areEqual(readResult30, "파일없다")) {
            if (Intrinsics.areEqual(readResult30, "oo")) {
                binding_.h.setChecked(true);
            } else {
                if (Intrinsics.areEqual(readResult30, "xx")) {
                    binding_.h.setChecked(false);
                }
            }
        }

        // getBinding returns the binding assigned above, so this is field a of the binding built
        // in this call.
        return getBinding().a;
    }
    /**
     * Runs after onCreateView returns, so every getBinding call here finds the binding. Listeners
     * are attached only after all saved states were applied. The setChecked, setVisibility,
     * setEnabled and setProgress calls made while restoring therefore reach none of these
     * listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");


        // Each SettingsClickListener in this method gets this fragment and an int code. The codes
        // used, 0 through 29, each appear exactly once across the thirty registrations, so a code
        // passed here is not shared by two views.
        getBinding().c.setOnClickListener(new SettingsClickListener(this, 10)); //버튼
        getBinding().b.setOnClickListener(new SettingsClickListener(this, 2)); //버튼
        getBinding().d.setOnClickListener(new SettingsClickListener(this, 14)); //버튼
        getBinding().e.setOnClickListener(new SettingsClickListener(this, 22)); //버튼
        getBinding().f.setOnClickListener(new SettingsClickListener(this, 23)); //버튼
        getBinding().g.setOnClickListener(new SettingsClickListener(this, 24));
        getBinding().p.setOnClickListener(new SettingsClickListener(this, 25));
        getBinding().s.setOnClickListener(new SettingsClickListener(this, 26));
        getBinding().j.setOnClickListener(new SettingsClickListener(this, 27));
        getBinding().k.setOnClickListener(new SettingsClickListener(this, 28));
        getBinding().h.setOnClickListener(new SettingsClickListener(this, 21));
        getBinding().r.setOnClickListener(new SettingsClickListener(this, 29));

        // Setting the maximum after the restore in onCreateView caps any larger stored progress at
        // 20. It happens before the listener is attached, so that cap does not reach
        // DelaySeekListener.
        getBinding().L.setMax(20);
        getBinding().L.setOnSeekBarChangeListener(new DelaySeekListener(this)); //시크바

        // ToggleClickListener codes 0 through 5 go to i, l, m, n, q and o, one code per view.
        getBinding().i.setOnClickListener(new ToggleClickListener(this, 0));
        getBinding().l.setOnClickListener(new ToggleClickListener(this, 1));
        getBinding().m.setOnClickListener(new ToggleClickListener(this, 2));
        getBinding().n.setOnClickListener(new ToggleClickListener(this, 3));
        getBinding().q.setOnClickListener(new ToggleClickListener(this, 4));
        getBinding().o.setOnClickListener(new ToggleClickListener(this, 5));
        getBinding().F.setOnClickListener(new SettingsClickListener(this, 0));
        getBinding().G.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().H.setOnClickListener(new SettingsClickListener(this, 3));
        getBinding().I.setOnClickListener(new SettingsClickListener(this, 4));
        getBinding().J.setOnClickListener(new SettingsClickListener(this, 5));
        getBinding().K.setOnClickListener(new SettingsClickListener(this, 6));
        getBinding().w.setOnClickListener(new SettingsClickListener(this, 7));
        getBinding().x.setOnClickListener(new SettingsClickListener(this, 8));
        getBinding().y.setOnClickListener(new SettingsClickListener(this, 9));
        getBinding().z.setOnClickListener(new SettingsClickListener(this, 11));
        getBinding().A.setOnClickListener(new SettingsClickListener(this, 12));
        getBinding().B.setOnClickListener(new SettingsClickListener(this, 13));
        getBinding().t.setOnClickListener(new SettingsClickListener(this, 15));
        getBinding().u.setOnClickListener(new SettingsClickListener(this, 16));
        getBinding().v.setOnClickListener(new SettingsClickListener(this, 17));
        getBinding().C.setOnClickListener(new SettingsClickListener(this, 18));
        getBinding().D.setOnClickListener(new SettingsClickListener(this, 19));
        getBinding().E.setOnClickListener(new SettingsClickListener(this, 20));

        Log.d(TAG,"온뷰크리 끝");
    }

    /**
     * mainActivity stays null until this method runs. Every read in onCreateView and onResume checks it for null
     * before use.
     */
    @Override
    public void onAttach(Context context) {
        // Throws at once if context is null, before the superclass is told about the attach.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment is attached to any other host.
        // Later callbacks therefore always see either null or a MainActivity in this field.
        mainActivity = (MainActivity) context;
    }

    @Override
    public final void onPause() {
        Log.d(TAG,"셋프레그A 온퍼즈");
        super.onPause();
    }
    /**
     * Every saved name and Bluetooth option is read again each time this runs, so values saved
     * elsewhere appear the next time it is called. All access goes through getBinding(), so this
     * throws if onCreateView has not built the binding.
     */
    @Override
    public final void onResume() {
        Log.d(TAG,"셋프레그A 온리슈");

        //저장된 목록 확인해서 미리 저장된 닫기 데이터 가져오기 및 표시
        MainActivity instance = mainActivity;
        // Saved text values are used differently from flags: any result other than "파일없다" is shown
        // as it is. With no host the result is null, and setText(null) shows empty text.
        String readResult6 = null;

        if (instance != null) {
            readResult6 = instance.readSetting(folderName, "closeappnameNoFullM.txt");
        }

        if (!Intrinsics.areEqual(readResult6, "파일없다")) {
            getBinding().O.setText(readResult6);
        }

        //저장된 목록 확인해서 미리 저장된 이름가져오기 표시
        MainActivity instance2 = mainActivity;
        String readResult7 = null;

        if (instance2 != null) {
            // Slot 1's saved name goes into P and also into m's label, as a resource string, a
            // newline and the name. For example, a saved "X" gives "<string>\nX". A null result
            // makes that label end in "null", because the string is concatenated before setText.
            readResult7 = instance2.readSetting(folderName, "BtNameSaveM01.txt");
        }

        if (!Intrinsics.areEqual(readResult7, "파일없다")) {
            getBinding().P.setText(readResult7);
            getBinding().m.setText(getString(com.jalsavio.automusicstart.R.string.Put_the_left_speaker) + "\n" + readResult7);
        }

        //저장된 목록 확인해서 미리 저장된 이름가져오기 표시
        MainActivity instance3 = mainActivity;
        String readResult8 = null;

        if (instance3 != null) {
            // Same handling for slot 2: the name goes into M and into n's label after the
            // right-speaker resource string and a newline.
            readResult8 = instance3.readSetting(folderName, "BtNameSaveM02.txt");
        }

        if (!Intrinsics.areEqual(readResult8, "파일없다")) {
            getBinding().M.setText(readResult8);
            getBinding().n.setText(getString(com.jalsavio.automusicstart.R.string.Put_the_right_speaker) + "\n" + readResult8);
        }

        //저장된 목록 확인해서 미리 저장된 이름가져오기 표시
        MainActivity instance4 = mainActivity;
        String readResult9 = null;

        if (instance4 != null) {
            // Same handling for slot 3: the name goes into N and into q's label after the earphone
            // resource string and a newline.
            readResult9 = instance4.readSetting(folderName, "BtNameSaveM03.txt");
        }

        if (!Intrinsics.areEqual(readResult9, "파일없다")) {
            getBinding().N.setText(readResult9);
            getBinding().q.setText(getString(com.jalsavio.automusicstart.R.string.Put_Bluetooth_Earphones) + "\n" + readResult9);
        }

        //블루투스 연결시 스피커 불륨조절기능 가져오기
        MainActivity instance5 = mainActivity;
        String readResult10 = null;

        if (instance5 != null) {
            // Slot 1's flag controls visibility of H, y, t and C, which onCreateView already
            // checked from their own files. "oo" shows all four and checks m, while "xx" hides
            // them but leaves m's checked state unchanged. Because this runs on every resume, it
            // overrides any visibility those views had before.
            readResult10 = instance5.readSetting(folderName, "03시작조건블루투스01.txt");
        }

        if (!Intrinsics.areEqual(readResult10, "파일없다")) {
            if (Intrinsics.areEqual(readResult10, "oo")) {
                View view = getBinding().H;
                Intrinsics.checkNotNullExpressionValue(view, "binding.checkBoxVol3");
                view.setVisibility(View.VISIBLE);

                View view2 = getBinding().y;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.checkBoxEnd3");
                view2.setVisibility(View.VISIBLE);

                View view3 = getBinding().t;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.checkBoxDelay3");
                view3.setVisibility(View.VISIBLE);

                View view4 = getBinding().C;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.checkBoxNoAudio3");
                view4.setVisibility(View.VISIBLE);

                // setChecked does not perform a click, so the ToggleClickListener attached to m in
                // onViewCreated is not invoked here.
                getBinding().m.setChecked(true);
            } else if (Intrinsics.areEqual(readResult10, "xx")) {
                View view5 = getBinding().H;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.checkBoxVol3");
                view5.setVisibility(View.GONE);

                View view6 = getBinding().y;
                Intrinsics.checkNotNullExpressionValue(view6, "binding.checkBoxEnd3");
                view6.setVisibility(View.GONE);

                View view7 = getBinding().t;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.checkBoxDelay3");
                view7.setVisibility(View.GONE);

                View view8 = getBinding().C;
                Intrinsics.checkNotNullExpressionValue(view8, "binding.checkBoxNoAudio3");
                view8.setVisibility(View.GONE);
            }
        }

        MainActivity instance6 = mainActivity;
        String readResult11 = null;

        if (instance6 != null) {
            // Same rule for slot 2, acting on I, z, u and D and checking n on "oo".
            readResult11 = instance6.readSetting(folderName, "03시작조건블루투스02.txt");
        }

        if (!Intrinsics.areEqual(readResult11, "파일없다")) {
            if (Intrinsics.areEqual(readResult11, "oo")) {
                View view9 = getBinding().I;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.checkBoxVol4");
                view9.setVisibility(View.VISIBLE);

                View view10 = getBinding().z;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.checkBoxEnd4");
                view10.setVisibility(View.VISIBLE);

                View view11 = getBinding().u;
                Intrinsics.checkNotNullExpressionValue(view11, "binding.checkBoxDelay4");
                view11.setVisibility(View.VISIBLE);

                View view12 = getBinding().D;
                Intrinsics.checkNotNullExpressionValue(view12, "binding.checkBoxNoAudio4");
                view12.setVisibility(View.VISIBLE);

                getBinding().n.setChecked(true);

            } else if (Intrinsics.areEqual(readResult11, "xx")) {
                View view13 = getBinding().I;
                Intrinsics.checkNotNullExpressionValue(view13, "binding.checkBoxVol4");
                view13.setVisibility(View.GONE);

                View view14 = getBinding().z;
                Intrinsics.checkNotNullExpressionValue(view14, "binding.checkBoxEnd4");
                view14.setVisibility(View.GONE);

                View view15 = getBinding().u;
                Intrinsics.checkNotNullExpressionValue(view15, "binding.checkBoxDelay4");
                view15.setVisibility(View.GONE);

                View view16 = getBinding().D;
                Intrinsics.checkNotNullExpressionValue(view16, "binding.checkBoxNoAudio4");
                view16.setVisibility(View.GONE);
            }
        }

        //블루투스 연결시 스피커 불륨조절기능 가져오기 이어폰
        MainActivity instance7 = mainActivity;
        String readResult12 = null;

        if (instance7 != null) {
            // Same rule for slot 3, acting on K, B, v and E and checking q on "oo".
            readResult12 = instance7.readSetting(folderName, "03시작조건블루투스03.txt");
        }

        if (!Intrinsics.areEqual(readResult12, "파일없다")) {
            if (Intrinsics.areEqual(readResult12, "oo")) {
                View view17 = getBinding().K;
                Intrinsics.checkNotNullExpressionValue(view17, "binding.checkBoxVol6");
                view17.setVisibility(View.VISIBLE);

                View view18 = getBinding().B;
                Intrinsics.checkNotNullExpressionValue(view18, "binding.checkBoxEnd6");
                view18.setVisibility(View.VISIBLE);

                View view19 = getBinding().v;
                Intrinsics.checkNotNullExpressionValue(view19, "binding.checkBoxDelay6");
                view19.setVisibility(View.VISIBLE);

                View view20 = getBinding().E;
                Intrinsics.checkNotNullExpressionValue(view20, "binding.checkBoxNoAudio6");
                view20.setVisibility(View.VISIBLE);

                getBinding().q.setChecked(true);
            } else if (Intrinsics.areEqual(readResult12, "xx")) {
                View view21 = getBinding().K;
                Intrinsics.checkNotNullExpressionValue(view21, "binding.checkBoxVol6");
                view21.setVisibility(View.GONE);

                View view22 = getBinding().B;
                Intrinsics.checkNotNullExpressionValue(view22, "binding.checkBoxEnd6");
                view22.setVisibility(View.GONE);

                View view23 = getBinding().v;
                Intrinsics.checkNotNullExpressionValue(view23, "binding.checkBoxDelay6");
                view23.setVisibility(View.GONE);

                View view24 = getBinding().E;
                Intrinsics.checkNotNullExpressionValue(view24, "binding.checkBoxNoAudio6");
                view24.setVisibility(View.GONE);
            }
        }
        //3개중 1개라도 켜두면 블루투스 권한요청 함수 실행

        if (Intrinsics.areEqual(readResult10, "oo") || Intrinsics.areEqual(readResult11, "oo") || Intrinsics.areEqual(readResult12, "oo")) {
            MainActivity instance51 = mainActivity;
            if (instance51 != null) {
                instance51.requestBluetoothPermission();
            }
        }

        // super.onResume runs only after all reads and view updates. The Fragment base class
        // requires this call, and leaving it out makes the framework throw when the fragment
        // resumes.
        super.onResume();
        return;
    }

}
