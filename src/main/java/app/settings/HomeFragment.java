/*
 * Sets up the home screen across the fragment lifecycle. onAttach keeps the host activity, and
 * onCreateView inflates the layout and builds the binding. onViewCreated fills in text from stored
 * settings and wires five buttons to ButtonClickListener with action codes 0 to 4. These steps
 * depend on that order: getBinding throws until onCreateView has assigned binding, and the
 * settings reads need activity. Each settings read goes through activity and yields null when it
 * is missing, which the later checks either tolerate or catch.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.autostart.BackgroundTask;

import views.ViewFinder;

import databinding.FragmentHomeBinding;

import androidx.fragment.app.Fragment;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFragment extends Fragment {
    /**
     * Set in onAttach. ButtonClickListener reads it directly for settings, messages and services.
     */
    public MainActivity activity;
    /**
     * Assigned only in onCreateView and read through getBinding, which refuses a null value.
     */
    public FragmentHomeBinding binding;
    /**
     * Passed as the first argument of readSetting for this screen's stored values.
     */
    public final String prefsName = "savedata";
    public final String logTag = "홈프레그";

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fixed version string, not read from the package info.
        getBinding().versionText.setText("2.10.01");
        MainActivity mainActivity = this.activity;
        String musicAppName = mainActivity != null ? mainActivity.readSetting(prefsName, "closeappnameNoFullM.txt") : null;
        MainActivity mainActivity2 = this.activity;
        String etStartIf = mainActivity2 != null ? mainActivity2.readSetting(prefsName, "etStartIf.txt") : null;
        MainActivity mainActivity3 = this.activity;
        String btName1 = mainActivity3 != null ? mainActivity3.readSetting(prefsName, "BtNameSaveM01.txt") : null;
        // Only when etStartIf is "56", "57" or "58" and btName1 differs from the sentinel must
        // btName1 be non-null. Otherwise checkNotNull throws NullPointerException.
        if (!Intrinsics.areEqual(btName1, "파일없다") && etStartIf != null) {
            switch (etStartIf) {
                case "56":
                case "57":
                case "58":
                    Intrinsics.checkNotNull(btName1);
                    break;
            }
        }
        // If activity is null, musicAppName is null and the status text begins with "[null] ".
        if (!Intrinsics.areEqual(musicAppName, "파일없다")) {
            if (etStartIf != null) {
                // The results of these comparisons are not used.
                switch (etStartIf.hashCode()) {
                    default:
                        break;
                    case 1697:
                        etStartIf.equals("56");
                        break;
                    case 1698:
                        etStartIf.equals("57");
                        break;
                    case 1699:
                        etStartIf.equals("58");
                        break;
                    case 49:
                        etStartIf.equals("1");
                        break;
                    case 52:
                        etStartIf.equals("4");
                        break;
                }
            }
            // Shows the stored name in brackets ahead of a string resource, e.g. "[abc] " followed
            // by that text.
            String statusText = "[" + musicAppName + "] " + getString(R.string.메인액_할_일);
            getBinding().statusText.setText(statusText);
        }
        try {
            // 8 is View.GONE, so the warning starts hidden. It becomes visible (0, View.VISIBLE)
            // only when isAccessibilityEnabled returns true.
            getBinding().warningText.setVisibility(8);
            MainActivity mainActivity4 = this.activity;
            Boolean valueOf = mainActivity4 != null ? mainActivity4.isAccessibilityEnabled() : null;
            // With no activity the value is null and this throws. The empty catch below swallows
            // that and leaves the warning hidden.
            Intrinsics.checkNotNull(valueOf);
            if (valueOf) {
                getBinding().warningText.setVisibility(0);
            }
        } catch (Exception unused2) {
        }
        // These codes must match ButtonClickListener's switch: 0 start, 1 stop, 2 share, 3 open
        // URL, and 4 falls to the default logging branch.
        getBinding().startButton.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().stopButton.setOnClickListener(new ButtonClickListener(this, 1));
        getBinding().shareButton.setOnClickListener(new ButtonClickListener(this, 2));
        getBinding().rateButton.setOnClickListener(new ButtonClickListener(this, 3));
        getBinding().checkButton.setOnClickListener(new ButtonClickListener(this, 4));
        // Started only after every listener is set, and runs off the main thread.
        new Thread(new BackgroundTask(this, 2)::invoke).start();
        Log.d(this.logTag, "온뷰크리");
    }

    public final FragmentHomeBinding getBinding() {
        FragmentHomeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Throws UninitializedPropertyAccessException naming binding; the throw null after it is
        // unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other host.
        this.activity = (MainActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Log.d(this.logTag, "온크리뷰");
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // i always holds the id of the view about to be looked up. When a lookup returns null,
        // control falls out of the nesting and the exception at the end names that view's
        // resource.
        int i = R.id.r_setting_button;
        Button button = (Button) ViewFinder.findChildView(inflate, R.id.r_setting_button);
        if (button != null) {
            i = R.id.s_settingMusic_button;
            Button button2 = (Button) ViewFinder.findChildView(inflate, R.id.s_settingMusic_button);
            if (button2 != null) {
                i = R.id.t_settingEtc_button;
                Button button3 = (Button) ViewFinder.findChildView(inflate, R.id.t_settingEtc_button);
                if (button3 != null) {
                    i = R.id.u_t_settingAd_button;
                    Button button4 = (Button) ViewFinder.findChildView(inflate, R.id.u_t_settingAd_button);
                    if (button4 != null) {
                        i = R.id.v_backup_button;
                        Button button5 = (Button) ViewFinder.findChildView(inflate, R.id.v_backup_button);
                        if (button5 != null) {
                            i = R.id.w_restore_button;
                            // Some views are only checked for presence and are not kept in the
                            // binding, but a missing one still aborts creation.
                            if (((LinearLayout) ViewFinder.findChildView(inflate, R.id.w_restore_button)) != null) {
                                i = R.id.w_save_button;
                                if (((LinearLayout) ViewFinder.findChildView(inflate, R.id.w_save_button)) != null) {
                                    i = R.id.w_setScreen_button;
                                    if (((LinearLayout) ViewFinder.findChildView(inflate, R.id.w_setScreen_button)) != null) {
                                        i = R.id.x_productName_button;
                                        TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.x_productName_button);
                                        if (textView != null) {
                                            i = R.id.x_settingAd_text;
                                            if (((TextView) ViewFinder.findChildView(inflate, R.id.x_settingAd_text)) != null) {
                                                i = R.id.x_settingAmPm_text;
                                                TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.x_settingAmPm_text);
                                                if (textView2 != null) {
                                                    i = 2131231273;
                                                    if (((TextView) ViewFinder.findChildView(inflate, 2131231273)) != null) {
                                                        i = R.id.x_showMusicError_text;
                                                        TextView textView3 = (TextView) ViewFinder.findChildView(inflate, R.id.x_showMusicError_text);
                                                        if (textView3 != null) {
                                                            i = R.id.x_showMusic_text;
                                                            if (((TextView) ViewFinder.findChildView(inflate, R.id.x_showMusic_text)) != null) {
                                                                i = R.id.x_showVolumeAll_text;
                                                                if (((TextView) ViewFinder.findChildView(inflate, R.id.x_showVolumeAll_text)) != null) {
                                                                    i = R.id.y_versionName_button;
                                                                    if (((TextView) ViewFinder.findChildView(inflate, R.id.y_versionName_button)) != null) {
                                                                        i = R.id.z_moneyIcon_button;
                                                                        TextView textView4 = (TextView) ViewFinder.findChildView(inflate, R.id.z_moneyIcon_button);
                                                                        if (textView4 != null) {
                                                                            // The root is cast to ScrollView, so the layout's
                                                                            // top element must be one. The binding keeps the
                                                                            // root and ten of the views found above.
                                                                            this.binding = new FragmentHomeBinding((ScrollView) inflate, button, button2, button3, button4, button5, textView, textView2, textView3, textView4);
                                                                            return getBinding().root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reports only the first missing id; for example, a layout without the backup button names
        // that button's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
