/*
 * Handles clicks on the buttons of MainActivity's xiaomiDialog. Kind 0 opens a help page in a
 * browser, picking a second URL when the locale matches "ko", and then dismisses the dialog. Any
 * other kind only dismisses it. Failures in building or starting the browser intent are swallowed,
 * so the dismiss still happens. The dialog must already be assigned, or the click throws
 * UninitializedPropertyAccessException.
 */
package app.autostart;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalsavio.automusicstart.Activity.MainActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import text.TextMatcher;

public final class XiaomiDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public XiaomiDialogClickListener(MainActivity mainActivity, int i5) {
        this.kind = i5;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i5 = this.kind;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        MainActivity mainActivity = this.activity;
        switch (i5) {
            case 0:
                try {
                    String string = "https://blog.example/2023/07/auto-play-muisc-miui.html";
                    // Starts as the bare language code and is replaced by the full locale string
                    // when toString succeeds; a Korean Korea locale, for example, gives "ko_KR",
                    // which TextMatcher.matches then tests against "ko".
                    String language = Locale.getDefault().getLanguage();
                    try {
                        language = Locale.getDefault().toString();
                    } catch (Exception unused) {
                    }
                    Intrinsics.checkNotNullExpressionValue(language, "language1");
                    if (TextMatcher.matches(language, "ko")) {
                        try {
                            string = "https://blog.example/2023/07/autoplaymuisc-miui-kr.html";
                        } catch (Exception unused2) {
                        }
                    }
                    // An ACTION_VIEW intent for the chosen URL. If nothing can handle it, the
                    // exception is swallowed and the dialog is still dismissed.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                } catch (Exception unused3) {
                }
                Dialog dialog = mainActivity.xiaomiDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogXiaomi");
                    throw null;
                }
            default:
                // Every kind other than 0 only dismisses the dialog.
                Dialog dialog2 = mainActivity.xiaomiDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogXiaomi");
                    throw null;
                }
        }
    }
}
