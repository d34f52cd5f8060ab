/*
 * Checks the subscription tab of MainActivity. Tests set products and purchases through Q0.b_2,
 * which emptyTheStore clears after each test. openTab builds the activity once and switches the
 * bottom navigation to home and back to the subscription tab, so the fragment reads the files
 * again, then returns its binding. Tests click buttons and check texts, toasts, dialogs and the
 * files under sub. Expected days come from inDays in the same yyyyMMdd form that the files hold.
 */
package com.jalsavio.automusicstart;

import static com.jalsavio.automusicstart.AppFiles.await;
import static com.jalsavio.automusicstart.AppFiles.read;
import static com.jalsavio.automusicstart.AppFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.settings.SubscriptionFragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalsavio.automusicstart.Activity.MainActivity;

import databinding.SubscriptionBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Uses the same yyyyMMdd form that the sub files are compared in, so inDays results can be
     * matched to file contents as strings.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd");
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void emptyTheStore() {
        Q0.b_2.clearStore();
    }

    /**
     * Returns today plus the given number of days in that form, so -1 gives yesterday. Adding to
     * DAY_OF_YEAR rolls over into the next month or year.
     */
    private static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return DAY.format(day.getTime());
    }

    private SubscriptionBinding openTab() {
        // The activity is built once per test and reused, so later calls show what the tab reads
        // from files written in between.
        if (activity == null) activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        nav.setSelectedItemId(R.id.nav_home);
        nav.setSelectedItemId(R.id.nav_subscription);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getS4Fragment().getBinding();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void goOffline() {
        // Removing every network leaves the app with no connection for the buttons to find.
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
    }

    @Test
    public void tabShowsTheFreePeriodOrItsEndAndThePriceFromTheProductList() throws Exception {
        Q0.b_2.offerProduct(new SkuDetails("{\"productId\":\"1msub\",\"price\":\"₩1,100\",\"title\":\"Monthly\"}"));
        SubscriptionBinding tab = openTab();
        // With no free_day.txt written, the tab shows a free period ending seven days from today,
        // and the price comes from the offered product.
        assertEquals(app.getString(R.string.sub_free_until) + inDays(7), text(tab.l));
        assertTrue(text(tab.h).contains("₩1,100"));
        // Moving the free day into the past switches the label to the ended text.
        write(app, "sub", "free_day.txt", inDays(-1));
        tab = openTab();
        assertEquals(app.getString(R.string.sub_free_ended), text(tab.l));
    }

    @Test
    public void adButtonWithNoAdServedExtendsTheFreePeriodByEightDays() throws Exception {
        SubscriptionBinding tab = openTab();
        assertTrue(tab.b.isClickable());
        tab.b.performClick();
        // With no ad served, the app still grants the reward. free_day.txt moves from today+7 to
        // today+15, today is stored as the reward day, and a rebuilt tab leaves the button
        // unclickable.
        await(() -> app.getString(R.string.라이센스토_06광고로드불가그냥보상줌).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(inDays(15), read(app, "sub", "free_day.txt"));
        assertEquals(inDays(0), read(app, "sub", "RewardedAd_day.txt"));
        assertFalse(openTab().b.isClickable());
    }

    @Test
    public void freePeriodExtensionStopsSixtyDaysAhead() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Starting from 58 days ahead, the extension stops at 60 instead of 66. Starting from a
        // past day, it counts from today and gives today+8.
        write(app, "sub", "free_day.txt", inDays(58));
        activity.updateFreeTrialDay();
        assertEquals(inDays(60), read(app, "sub", "free_day.txt"));
        write(app, "sub", "free_day.txt", "20200101");
        activity.updateFreeTrialDay();
        assertEquals(inDays(8), read(app, "sub", "free_day.txt"));
    }

    @Test
    public void everyButtonNeedsTheInternet() throws Exception {
        SubscriptionBinding tab = openTab();
        goOffline();
        // Each of the five buttons must show the no-internet dialog. None of them writes
        // RewardedAd_day.txt, whose read stays null.
        View[] buttons = {tab.b, tab.c, tab.d, tab.f, tab.g};
        for (View button : buttons) {
            button.performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(app.getString(R.string.라이센스_02인터넷연결되야광고가능), message.getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(null, read(app, "sub", "RewardedAd_day.txt"));
    }

    @Test
    public void subscribingEndsUnpaidAndTheAppRetries() throws Exception {
        SubscriptionBinding tab = openTab();
        tab.c.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((Button) question.findViewById(R.id.b_no)).performClick();
        assertFalse(question.isShowing());
        assertEquals(app.getString(R.string.sub_product_missing), ShadowToast.getTextOfLatestToast());
        assertEquals("buy retry", read(app, "sub", "sub_retry.txt"));
        await(activity::isFinishing, 8000);
        assertEquals(app.getString(R.string.sub_product_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals("xx", read(app, "sub", "sub.txt"));
    }

    @Test
    public void offeredProductIsBoughtThroughTheStoreWhichLeavesItUnpaid() throws Exception {
        Q0.b_2.offerProduct(new SkuDetails("{\"productId\":\"1msub\",\"price\":\"$1\"}"));
        SubscriptionBinding tab = openTab();
        // With a product offered, the purchase goes through the store and stays unpaid. sub.txt
        // stays xx and the activity keeps running.
        tab.d.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("xx", read(app, "sub", "sub.txt"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void manageLinkAndFeedbackMailOpenOrTellThatNoAppCan() {
        SubscriptionBinding tab = openTab();
        tab.g.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        tab.f.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
        // checkActivities(true) makes a start fail when no activity resolves the intent, so the
        // second mail click must show the no-app toast.
        shadowOf(app).checkActivities(true);
        tab.f.performClick();
        assertEquals(app.getString(R.string.메인액_09인터넷브라우저없다), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordedPurchaseMarksTheSubscriptionAndHidesTheAdArea() throws Exception {
        // An auto-renewing purchase makes the tab write oo to sub.txt and an end day two days
        // ahead, show the active text, and hide adLayout and b.
        Q0.b_2.recordPurchase(new Purchase("{\"productIds\":[\"1msub\"],\"autoRenewing\":true}"));
        SubscriptionBinding tab = openTab();
        assertEquals("oo", read(app, "sub", "sub.txt"));
        assertEquals(inDays(2), read(app, "sub", "sub_end_day.txt"));
        assertEquals(View.GONE, activity.findViewById(R.id.adLayout).getVisibility());
        assertEquals(app.getString(R.string.sub_active), text(tab.l));
        assertEquals(View.GONE, tab.b.getVisibility());
    }
}
