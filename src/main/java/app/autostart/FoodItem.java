/*
 * Immutable value holding a fullname, an appname and an optional icon, with equality and hashing
 * over all three fields. Both names must be non-null, which the constructor checks; profile may be
 * null.
 */
package app.autostart;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class FoodItem {
    public final String appname;
    public final String fullname;
    public final Drawable profile;

    public FoodItem(String fullname, String appname, Drawable profile) {
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(appname, "appname");
        this.fullname = fullname;
        this.appname = appname;
        this.profile = profile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoodItem)) {
            return false;
        }
        FoodItem foodItem = (FoodItem) obj;
        if (!Intrinsics.areEqual(this.fullname, foodItem.fullname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appname, foodItem.appname)) {
            return false;
        }
        return Intrinsics.areEqual(this.profile, foodItem.profile);
    }

    public final int hashCode() {
        // Computes ((fullname·31 + appname)·31 + profile hash), with a null profile counting as 0,
        // so items that are equal under equals() always hash the same.
        return (this.profile == null ? 0 : this.profile.hashCode()) + ((this.appname.hashCode() + (this.fullname.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Food(fullname=" + this.fullname + ", appname=" + this.appname + ", profile=" + this.profile + ')';
    }
}
