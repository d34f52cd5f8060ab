package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * View binding of the settings layout: a root, b to f the buttons (permissions, music app,
 * Bluetooth 1 to 3), g to K the checkboxes (i, l, o the wired charging, wireless charging and
 * earphone start conditions, m, n, q the Bluetooth ones, F to K the volume boxes, w to B the end
 * options), L the delay seek bar, M, N, P the Bluetooth names and O the music app name.
 */
public final class FragmentSettingsBinding {
    public final ScrollView a;
    public final Button b;
    public final Button c;
    public final Button d;
    public final Button e;
    public final Button f;
    public final CheckBox g;
    public final CheckBox h;
    public final CheckBox i;
    public final CheckBox j;
    public final CheckBox k;
    public final CheckBox l;
    public final CheckBox m;
    public final CheckBox n;
    public final CheckBox o;
    public final CheckBox p;
    public final CheckBox q;
    public final CheckBox r;
    public final CheckBox s;
    public final CheckBox t;
    public final CheckBox u;
    public final CheckBox v;
    public final CheckBox w;
    public final CheckBox x;
    public final CheckBox y;
    public final CheckBox z;
    public final CheckBox A;
    public final CheckBox B;
    public final CheckBox C;
    public final CheckBox D;
    public final CheckBox E;
    public final CheckBox F;
    public final CheckBox G;
    public final CheckBox H;
    public final CheckBox I;
    public final CheckBox J;
    public final CheckBox K;
    public final SeekBar L;
    public final TextView M;
    public final TextView N;
    public final TextView O;
    public final TextView P;

    public FragmentSettingsBinding(ScrollView a, Button b, Button c, Button d, Button e, Button f, CheckBox g,
            CheckBox h, CheckBox i, CheckBox j, CheckBox k, CheckBox l, CheckBox m, CheckBox n, CheckBox o,
            CheckBox p, CheckBox q, CheckBox r, CheckBox s, CheckBox t, CheckBox u, CheckBox v, CheckBox w,
            CheckBox x, CheckBox y, CheckBox z, CheckBox A, CheckBox B, CheckBox C, CheckBox D, CheckBox E,
            CheckBox F, CheckBox G, CheckBox H, CheckBox I, CheckBox J, CheckBox K, SeekBar L, TextView M,
            TextView N, TextView O, TextView P) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
    }
}
