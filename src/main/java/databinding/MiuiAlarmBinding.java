package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** View binding of miui_alarm: the never-show box, the close button and the guide button. */
public final class MiuiAlarmBinding {
    public final LinearLayout root;
    public final CheckBox xiaomiCk;
    public final Button xiaomiEd;
    public final Button xiaomiOkBt;

    public MiuiAlarmBinding(LinearLayout root, CheckBox xiaomiCk, Button xiaomiEd, Button xiaomiOkBt) {
        this.root = root;
        this.xiaomiCk = xiaomiCk;
        this.xiaomiEd = xiaomiEd;
        this.xiaomiOkBt = xiaomiOkBt;
    }
}
