package app.autostart;

/**
 * What a tap on a FoodAdapter row does: kind 13 saves the music app, any other kind the Bluetooth
 * device. host is the list screen.
 */
public final class FoodItemListener {
    public final Object host;
    public final int kind;

    public FoodItemListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
