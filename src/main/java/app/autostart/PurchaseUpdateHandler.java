/*
 * A one-argument Kotlin function whose kind selects one of three billing reactions. Kind 0 stores
 * the SKU details list on MainActivity and shows a price. Kind 1 passes a purchase to
 * MainActivity.handlePurchase. Any other kind records a CheckService's subscription state in files
 * and then starts a StartupTask on a new thread. The context is cast to the type that kind
 * expects, so a kind paired with the wrong ContextWrapper throws ClassCastException. Every kind
 * returns Unit.
 */
package app.autostart;

import android.content.ContextWrapper;
import android.util.Log;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.jalsavio.automusicstart.Activity.MainActivity;
import com.jalsavio.automusicstart.Service.CheckService;

import app.autostart2.StartupTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateHandler extends Lambda implements Function1 {
    public final int kind;
    public final ContextWrapper context;

    public PurchaseUpdateHandler(ContextWrapper contextWrapper, int i5) {
        super(1);
        this.kind = i5;
        this.context = contextWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i5 = this.kind;
        Unit unitResult = Unit.INSTANCE;
        ContextWrapper contextWrapper = this.context;
        switch (i5) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "skuDetails");

                MainActivity mainActivity = (MainActivity) contextWrapper;
                // Stores the list for ActivityTask's purchase path, which searches it for the
                // subscription product.
                mainActivity.skuList = list;
                Iterator it = list.iterator();
                // price is overwritten on each pass, so it ends as the last item's price; an empty
                // list leaves the old value.
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    skuDetails.b.optString("title");
                    JSONObject jSONObject = skuDetails.b;
                    jSONObject.optString("price");
                    String price = jSONObject.optString("price");
                    Intrinsics.checkNotNullExpressionValue(price, "skuDetail.price");
                    mainActivity.price = price;
                    StringBuilder sb = new StringBuilder();
                    String str = mainActivity.logTag;
                    Log.e(sb.append(str).append("타이틀 : ").toString(), jSONObject.optString("title"));
                    Log.e(str + "가격 : ", mainActivity.price);
                    // Setting the text of the fragment's view is best-effort: any exception is
                    // ignored, and the price stays stored.
                    try {
                        ((TextView) mainActivity.getS4Fragment().getBinding().k).setText(mainActivity.price);
                    } catch (Exception unused) {
                    }
                }
                return unitResult;
            case 1:
                Purchase purchase = (Purchase) obj;

                MainActivity.handlePurchase((MainActivity) contextWrapper, purchase);
                return unitResult;
            default:
                Purchase purchase2 = (Purchase) obj;

                CheckService checkService = (CheckService) contextWrapper;
                checkService.purchase = purchase2;
                String str2 = checkService.serviceLogTag;
                try {
                    Log.e("구독 확인 시작", "구독 확인 시작");
                    Purchase current = checkService.purchase;
                    // A null purchase is recorded as "xx" in sub.txt. Otherwise "oo" is written,
                    // with today's yyyyMMdd date as the start day, the addDaysToDate result for 2
                    // as the end day, and "3" as the count.
                    if (current != null) {
                        ArrayList skusList = current.getSkus();
                        boolean optBoolean = current.c.optBoolean("autoRenewing");

                        Log.e(str2, "구독중: " + skusList + " | 자동갱신: " + optBoolean);
                        checkService.writeFile("sub", "sub.txt", "oo");
                        String format = new SimpleDateFormat("yyyyMMdd").format(new Date());
                        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
                        int parseInt = Integer.parseInt(format);
                        String arg2 = CheckService.addDaysToDate(checkService, format, 2).toString();
                        checkService.writeFile("sub", "sub_start_day.txt", format);
                        checkService.writeFile("sub", "sub_end_day.txt", arg2);

                        checkService.writeFile("sub", "sub_count.txt", "3");
                    } else {
                        Log.e(str2, "구독안함");
                        checkService.writeFile("sub", "sub.txt", "xx");
                    }
                    // Runs after either branch has written its files. An exception earlier in the
                    // try skips the thread start and is only logged.
                    StartupTask startupTask = new StartupTask(checkService, 2);
                    new Thread(startupTask::invoke).start();
                } catch (Exception unused2) {
                    Log.e(str2, " 구독 확인 중에 으앙주금금");
                }
                return unitResult;
        }
    }
}
