/*
 * Handles clicks on the subscription screen's buttons and picks one of five behaviours from the
 * integer code the fragment passes in. Each branch first asks the fragment's MainActivity whether
 * the network is connected, and when it is offline it shows the same alert instead of acting. When
 * online, the branches open a confirmation dialog, show a rewarded ad and disable the ad button,
 * open a subscriptions web page, start a subscription purchase, or send a support email with a
 * hand-built fallback. The fragment must be attached when a click happens, because its activity,
 * and in one branch its view binding, are read at that moment.
 */
package app.settings;

import app.autostart.ItemClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import databinding.SubscriptionBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the dialog, 1 the rewarded ad, 2 the subscriptions
     * page, 3 the purchase, and any other value the support email.
     */
    public final int action;
    /**
     * Read on every click rather than cached, so each branch sees the activity and binding the
     * fragment holds at that moment.
     */
    public final SubscriptionFragment fragment;

    public ActionClickListener(SubscriptionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SubscriptionFragment fragment = this.fragment;
                MainActivity mainActivity = fragment.activity;
                // With no activity this is null, and checkNotNull then throws a
                // NullPointerException before the unboxing in the if below.
                Boolean isNetworkConnected = mainActivity != null ? mainActivity.isNetworkConnected() : null;
                Intrinsics.checkNotNull(isNetworkConnected);

                if (isNetworkConnected) {
                    // The activity is read again after the connectivity check and null-checked, so
                    // a missing one simply makes the tap do nothing.
                    Activity activity = fragment.activity;
                    if (activity != null) {
                        // Inflated with a null parent; the resulting view becomes the whole
                        // content of the AlertDialog built next.
                        View dialogView = activity.getLayoutInflater().inflate(2131427378, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        Dialog dialog = builder.create();

                        Button btnYes = (Button) dialogView.findViewById(R.id.b_yes);
                        Button btnNo = (Button) dialogView.findViewById(R.id.b_no);

                        // Both listeners receive the created dialog so they can act on it, and
                        // show() comes last, after the listeners are attached.
                        btnYes.setOnClickListener(new app.autostart.ActionClickListener(dialog, 0));
                        btnNo.setOnClickListener(new ItemClickListener(activity, 1, dialog));

                        dialog.show();
                    }
                } else {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        // The offline alert is the same in every branch; the text is read through
                        // the fragment, so it needs a context.
                        String message = fragment.getString(R.string.라이센스_02인터넷연결되야광고가능);
                        currentActivity.showAlert(message);
                    }
                }
                break;
            }
            case 1: {
                SubscriptionFragment fragment = this.fragment;
                MainActivity mainActivity = fragment.activity;
                Boolean isNetworkConnected = mainActivity != null ? mainActivity.isNetworkConnected() : null;
                Intrinsics.checkNotNull(isNetworkConnected);

                if (isNetworkConnected) {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        // The ad is requested only when the activity exists, but the button below
                        // is disabled in either case.
                        currentActivity.showRewardedAd();
                    }

                    // Disable button after ad viewing (turn gray)
                    Button buttonBonus = (Button) fragment.getBinding().b;
                    // The button is disabled right after the request rather than in any ad
                    // callback, so a second tap cannot start another ad; onViewCreated decides its
                    // state again from the stored day.
                    buttonBonus.setClickable(false);
                    buttonBonus.setBackgroundColor(Color.GRAY);

                    // Change button text dynamically
                    SubscriptionBinding binding = fragment.getBinding();
                    // Replaces the button label with a fixed string resource, which takes the
                    // place of the date-based label that onViewCreated may have set.
                    String text = fragment.getString(2131820776);
                    ((Button) binding.b).setText(text);
                } else {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        String message = fragment.getString(R.string.라이센스_02인터넷연결되야광고가능);
                        currentActivity.showAlert(message);
                    }
                }
                break;
            }
            case 2: {
                SubscriptionFragment fragment = this.fragment;
                MainActivity mainActivity = fragment.activity;
                Boolean isNetworkConnected = mainActivity != null ? mainActivity.isNetworkConnected() : null;
                Intrinsics.checkNotNull(isNetworkConnected);

                if (isNetworkConnected) {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        try {
                            String url = "https://play.google.com/store/account/subscriptions";
                            // ACTION_VIEW with an https Uri goes to whatever app handles web
                            // links; if none exists, startActivity throws
                            // ActivityNotFoundException, which is caught below.
                            currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // The message comes from the activity's resources, because this code
                            // only runs inside the activity null check.
                            String message = currentActivity.getString(R.string.메인액_09인터넷브라우저없다);
                            currentActivity.showMessage(message);
                        }
                    }
                } else {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        String message = fragment.getString(R.string.라이센스_02인터넷연결되야광고가능);
                        currentActivity.showAlert(message);
                    }
                }
                break;
            }
            case 3: {
                SubscriptionFragment fragment = this.fragment;
                MainActivity mainActivity = fragment.activity;
                Boolean isNetworkConnected = mainActivity != null ? mainActivity.isNetworkConnected() : null;
                Intrinsics.checkNotNull(isNetworkConnected);

                if (isNetworkConnected) {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        // The purchase flow lives entirely in MainActivity; this branch only
                        // guards it with the connectivity and null checks.
                        currentActivity.startSubscriptionPurchase();
                    }
                } else {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        String message = fragment.getString(R.string.라이센스_02인터넷연결되야광고가능);
                        currentActivity.showAlert(message);
                    }
                }
                break;
            }
            // Any code outside 0 to 3 lands here, so a new action value needs its own case or it
            // will start the email flow.
            default: { // Handles case 4 and any other value
                SubscriptionFragment fragment = this.fragment;
                MainActivity mainActivity = fragment.activity;
                Boolean isNetworkConnected = mainActivity != null ? mainActivity.isNetworkConnected() : null;
                Intrinsics.checkNotNull(isNetworkConnected);

                if (isNetworkConnected) {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        try {
                            // The activity's own mail method is tried first, and the intent below
                            // is built only if that call throws.
                            currentActivity.sendSupportEmail();
                        } catch (Exception e) {
                            Log.e("메일에러", "ㅇㅇㅇ");

                            String subjectPrefix = "Auto Play Music ";
                            String subject = subjectPrefix + currentActivity.getString(R.string.mail_subject);

                            // The language code is only a fallback: the next line normally
                            // replaces it with the full locale, such as "en_US" instead of "en".
                            String language = Locale.getDefault().getLanguage();
                            try {
                                language = Locale.getDefault().toString();
                            } catch (Exception ignored) {}

                            // The recipient, the subject and a device report go into extras; the
                            // type string set next affects which installed apps can receive the
                            // intent.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("plain/text");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject);

                            String manufacturer = Build.MANUFACTURER;
                            String brand = Build.BRAND;
                            String model = Build.MODEL;
                            int i = Build.VERSION.SDK_INT;
                            // The body is a bracketed name line followed by one line each for
                            // maker and brand, model, SDK level, app version and locale, then a
                            // blank line, for example " OS ver : 33" on its own line; SDK_INT is
                            // the integer API level.
                            StringBuilder sb = new StringBuilder("[");
                            sb.append("Auto Play Music");
                            sb.append("]");
                            sb.append('\n');
                            sb.append(" Maker / BRAND : ");
                            sb.append(manufacturer);
                            sb.append(" / ");
                            sb.append(brand);
                            sb.append('\n');
                            sb.append(" Model : ");
                            sb.append(model);
                            sb.append('\n');
                            sb.append(" OS ver : ");
                            sb.append(i);
                            sb.append('\n');
                            sb.append(" APP ver : ");
                            sb.append("2.10.01");
                            sb.append('\n');
                            sb.append(" Language : ");
                            sb.append(language);
                            sb.append("\n\n");
                            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());

                            try {
                                // If no app accepts ACTION_SEND, startActivity throws
                                // ActivityNotFoundException and the same no-app message as the web
                                // branch is shown.
                                currentActivity.startActivity(intent);
                            } catch (ActivityNotFoundException notFound) {
                                String message = currentActivity.getString(R.string.메인액_09인터넷브라우저없다);
                                currentActivity.showMessage(message);
                            }
                        }
                    }
                } else {
                    MainActivity currentActivity = fragment.activity;
                    if (currentActivity != null) {
                        String message = fragment.getString(R.string.라이센스_02인터넷연결되야광고가능);
                        currentActivity.showAlert(message);
                    }
                }
                break;
            }
        }
    }
}
