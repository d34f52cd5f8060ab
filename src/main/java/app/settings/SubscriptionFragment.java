/*
 * Builds the subscription and settings screen: it inflates a scroll layout, collects its buttons
 * and texts into a SubscriptionBinding, and wires each button to an ActionClickListener code. Its
 * state comes from the host MainActivity, which must be the context it is attached to: the price,
 * the accessibility status, and stored values for the last rewarded-ad day, the free-use end day
 * and a subscription flag. Days are handled as yyyyMMdd integers and compared with today's value
 * to enable the ad button and to choose the free-period text. A stored flag of "oo" then hides the
 * views in fields b, c, d, h, i and j.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.R;

import databinding.SubscriptionBinding;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SubscriptionFragment extends Fragment {

    /**
     * Tag used only by the Log.e calls in onViewCreated.
     */
    public final String logTag = "구독프레그";
    /**
     * Set in onAttach and never cleared here; ActionClickListener also reads it on every click.
     */
    public MainActivity activity;
    /**
     * Null until onCreateView succeeds; access it through getBinding, which throws instead of
     * returning null.
     */
    public SubscriptionBinding binding;

    public final SubscriptionBinding getBinding() {
        SubscriptionBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // Kotlin helper that always throws and names "binding" as the uninitialized property; the
        // throw null after it is never reached and only satisfies Java's rule that the method must
        // return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MainActivity; any other context throws
        // ClassCastException during attach.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because a fragment must return a view that
        // has not been added yet.
        View inflate = inflater.inflate(2131427383, container, false);
        // i holds the id being looked up at each step, so when a lookup returns null the exception
        // below names the first missing view.
        int i = R.id.b_ad;
        Button button = (Button) ViewFinder.findChildView(inflate, R.id.b_ad);
        if (button != null) {
            i = R.id.b_email;
            Button button2 = (Button) ViewFinder.findChildView(inflate, R.id.b_email);
            if (button2 != null) {
                i = R.id.b_recovery;
                Button button3 = (Button) ViewFinder.findChildView(inflate, R.id.b_recovery);
                if (button3 != null) {
                    i = R.id.b_review;
                    Button button4 = (Button) ViewFinder.findChildView(inflate, R.id.b_review);
                    if (button4 != null) {
                        i = R.id.b_setting;
                        Button button5 = (Button) ViewFinder.findChildView(inflate, R.id.b_setting);
                        if (button5 != null) {
                            i = R.id.payment_item;
                            Button button6 = (Button) ViewFinder.findChildView(inflate, R.id.payment_item);
                            if (button6 != null) {
                                i = R.id.tv_settings_01;
                                TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.tv_settings_01);
                                if (textView != null) {
                                    i = R.id.tv_settings_02;
                                    TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_settings_02);
                                    if (textView2 != null) {
                                        i = R.id.tv_settings_04;
                                        TextView textView3 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_settings_04);
                                        if (textView3 != null) {
                                            i = R.id.tv_settings_06;
                                            TextView textView4 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_settings_06);
                                            if (textView4 != null) {
                                                i = R.id.tv_settings_07;
                                                TextView textView5 = (TextView) ViewFinder.findChildView(inflate, R.id.tv_settings_07);
                                                if (textView5 != null) {
                                                    // The layout root must be a ScrollView, or this cast
                                                    // throws.
                                                    ScrollView scrollView = (ScrollView) inflate;
                                                    // Fields a to l hold the root, the six buttons and
                                                    // the five texts in lookup order; both this class
                                                    // and ActionClickListener depend on that order, with
                                                    // b as the ad button and l as the status text.
                                                    SubscriptionBinding binding = new SubscriptionBinding();
                                                    binding.a = scrollView;
                                                    binding.b = button;
                                                    binding.c = button2;
                                                    binding.d = button3;
                                                    binding.e = button4;
                                                    binding.f = button5;
                                                    binding.g = button6;
                                                    binding.h = textView;
                                                    binding.i = textView2;
                                                    binding.j = textView3;
                                                    binding.k = textView4;
                                                    binding.l = textView5;
                                                    this.binding = binding;
                                                    return (ScrollView) getBinding().a;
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
        // Reached only when a lookup failed; the resource name of i turns a bare null into a
        // message that names the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            ((TextView) getBinding().i).setVisibility(View.GONE);
            MainActivity mainActivity = this.activity;
            Boolean isAccessibilityEnabled = mainActivity != null ? mainActivity.isAccessibilityEnabled() : null;
            Intrinsics.checkNotNull(isAccessibilityEnabled);
            if (isAccessibilityEnabled.booleanValue()) {
                ((TextView) getBinding().i).setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }

        // Setup clicks
        SubscriptionBinding emailBinding = getBinding();
        ((Button) emailBinding.c).setOnClickListener(new ActionClickListener(this, 0));

        // The button in field c was wired just above to action 0, which opens the confirmation
        // dialog.
        SubscriptionBinding titleBinding = getBinding();
        String title = getString(2131820784);
        MainActivity titleActivity = this.activity;
        // If the activity is missing, string concatenation writes the literal "null" between the
        // two texts.
        title = title + " " + (titleActivity != null ? titleActivity.price : null) + " " + getString(2131820785);
        ((TextView) titleBinding.h).setText(title);

        // Setup prices
        SubscriptionBinding priceBinding = getBinding();
        MainActivity priceActivity = this.activity;
        // The price text is set and then hidden at once, so the text is stored in the view without
        // being shown.
        String price = priceActivity != null ? priceActivity.price : null;
        ((TextView) priceBinding.k).setText(price);
        ((TextView) getBinding().k).setVisibility(View.GONE);

        ((Button) getBinding().b).setOnClickListener(new ActionClickListener(this, 1));

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(date);

        // yyyyMMdd gives an eight-digit number that fits in an int and grows with the date, so
        // days can be compared with > and >=.
        int currentDay = Integer.parseInt(today);

        MainActivity adDayActivity = this.activity;
        String lastAdDayText = null;
        if (adDayActivity != null) {
            lastAdDayText = adDayActivity.readTimeSetting("sub", "RewardedAd_day.txt");
        }
        // A null stored value makes checkNotNull throw, and a non-numeric one makes parseInt throw
        // NumberFormatException; neither is caught here.
        Intrinsics.checkNotNull(lastAdDayText);
        // Days are compared as plain integers: with a stored value D, the button is enabled only
        // when today's number exceeds D + 1, so D and D + 1 keep it gray and D + 2 enables it.
        int lastAdDay = Integer.parseInt(lastAdDayText);

        // Days are compared as yyyyMMdd numbers
        if (currentDay > lastAdDay + 1) {
            ((Button) getBinding().b).setClickable(true);
            ((Button) getBinding().b).setBackgroundColor(Color.BLUE);
            Log.e(logTag, "광고 버튼 활성화");
        } else {
            ((Button) getBinding().b).setClickable(false);
            ((Button) getBinding().b).setBackgroundColor(Color.GRAY);
            Log.e(logTag, "광고 버튼 비활성화");

            MainActivity nextDayActivity = this.activity;
            int i = 4;
            // The stored day and 4 are passed to MainActivity.addDays, and the result becomes the
            // suffix of the disabled button's label; with no activity, String.valueOf yields
            // "null".
            String nextDay = String.valueOf(nextDayActivity != null ? MainActivity.addDays(nextDayActivity, lastAdDayText, i) : null);

            SubscriptionBinding adBinding = getBinding();
            String adText = getString(2131820778) + nextDay;
            ((Button) adBinding.b).setText(adText);
        }

        ((Button) getBinding().g).setOnClickListener(new ActionClickListener(this, 2));

        ((Button) getBinding().d).setOnClickListener(new ActionClickListener(this, 3));

        ((Button) getBinding().e).setOnClickListener(new NoOpClickListener());

        // Send feedback email
        ((Button) getBinding().f).setOnClickListener(new ActionClickListener(this, 4));

        MainActivity freeDayActivity = this.activity;
        String freeDay = null;
        if (freeDayActivity != null) {
            freeDay = freeDayActivity.readSetting("sub", "free_day.txt");
        }
        // As with the ad day, a null value throws here and a non-numeric one throws in parseInt
        // below.
        Intrinsics.checkNotNull(freeDay);

        // The free period includes its last day: a stored day equal to today still shows the free
        // text with that day appended.
        if (Integer.parseInt(freeDay) >= currentDay) {
            Log.e(logTag, "사용기간확인2_무료 완료" + freeDay);
            try {
                SubscriptionBinding freeBinding = getBinding();
                String freeText = getString(2131820779) + freeDay;
                ((TextView) freeBinding.l).setText(freeText);
            } catch (Exception ignored) {
            }
        } else {
            Log.e(logTag, "사용기간확인2_기간만료 : " + freeDay);
            // Both text updates swallow exceptions, so a failure leaves l as the layout set it.
            try {
                SubscriptionBinding expiredBinding = getBinding();
                ((TextView) expiredBinding.l).setText(getString(2131820780));
            } catch (Exception ignored) {
            }
        }

        MainActivity subActivity = this.activity;
        String subscription = null;
        if (subActivity != null) {
            subscription = subActivity.readSetting("sub", "sub.txt");
        }
        // areEqual handles null, so a missing activity or missing flag counts as not subscribed.
        // This check runs last, so its text in l and the hidden ad button override the date-based
        // states set above. The else branch does not touch i, which keeps the visibility set by
        // the accessibility check.
        if (Intrinsics.areEqual(subscription, "oo")) {
            SubscriptionBinding subBinding = getBinding();
            String subText = getString(2131820781);
            ((TextView) subBinding.l).setText(subText);
            ((Button) getBinding().b).setClickable(false);
            ((Button) getBinding().b).setBackgroundColor(Color.GRAY);
            Log.e(logTag, "광고 버튼 비활성화");
            ((Button) getBinding().b).setVisibility(View.GONE);
            ((TextView) getBinding().j).setVisibility(View.GONE);
            ((Button) getBinding().d).setVisibility(View.GONE);
            ((Button) getBinding().c).setVisibility(View.GONE);
            ((TextView) getBinding().h).setVisibility(View.GONE);
            ((TextView) getBinding().i).setVisibility(View.GONE);
        } else {
            ((Button) getBinding().b).setVisibility(View.VISIBLE);
            ((TextView) getBinding().j).setVisibility(View.VISIBLE);
            ((Button) getBinding().d).setVisibility(View.VISIBLE);
            ((Button) getBinding().c).setVisibility(View.VISIBLE);
            ((TextView) getBinding().h).setVisibility(View.VISIBLE);
        }
    }
}
