/*
 * Launches the app the way a launcher would and reports the result. launch follows starts of the
 * app's own activities and prints the top screen, any dialog still showing and the latest toast.
 * open and settle run after every step so that work posted to the main looper is done before the
 * next tap. A view is looked up in a showing dialog first and then in the activity.
 */
package com.jalsavio.automusicstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity as Android does, taps the views named in
 * -Dtaps (resource id names, comma-separated) and prints the screen on top with its texts, and
 * draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void launch() throws Exception {
        Activity top = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // An unset property splits into one empty name, which the check below skips, so no taps
        // run.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) continue;
            // getIdentifier returns 0 for an unknown name, and the lookup below then finds no
            // view.
            int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog that holds the id gets the tap, so buttons inside dialogs can be
            // reached by name.
            View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    ? dialog.findViewById(id) : top.findViewById(id);
            System.out.println("-- tap " + name);
            view.performClick();
            settle();
            Intent next = shadowOf(top).getNextStartedActivity();
            // Only intents with a component in this package become the new top. Starts of other
            // apps and implicit intents leave top as it was.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(top.getPackageName())) {
                top = open(next);
            }
        }
        System.out.println("== " + top.getClass().getSimpleName() + " ==");
        print(top.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        View screen = top.getWindow().getDecorView();
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // decor view has if it was never laid out.
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    // Gives the app's threads a moment and runs what they post to the screen.
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idling plus a 100 ms sleep give background threads about 1.5 seconds
        // to post their results.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Prints only visible views, indented two spaces per level, with the id name when the view has
     * one and the text of any TextView. Hidden subtrees are skipped whole.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
