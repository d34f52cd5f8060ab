package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/** View binding of miui_alarm: n root, o never-show box, p close button, q guide button. */
public final class MiuiAlarmBinding {
    public final LinearLayout n;
    public final CheckBox o;
    public final Button p;
    public final Button q;

    public MiuiAlarmBinding(LinearLayout n, CheckBox o, Button p, Button q) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
