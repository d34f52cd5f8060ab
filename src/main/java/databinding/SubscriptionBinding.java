package databinding;

import android.view.View;

/**
 * View binding of the subscription layout, filled field by field: a root, b ad button, c subscribe
 * button, d restore button, e review button, f mail button, g manage button, h title, i warning,
 * j notice, k price, l status.
 */
public final class SubscriptionBinding {
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;
    public View f;
    public View g;
    public View h;
    public View i;
    public View j;
    public View k;
    public View l;
}
