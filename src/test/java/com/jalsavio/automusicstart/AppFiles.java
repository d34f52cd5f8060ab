package com.jalsavio.automusicstart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Reads and writes the app's setting files, and waits on its background threads. */
final class AppFiles {
    static String read(Context context, String folder, String name) throws Exception {
        File file = new File(context.getFilesDir(), folder + "/" + name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    static void write(Context context, String folder, String name, String content) throws Exception {
        File file = new File(context.getFilesDir(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    // Runs the main looper until the condition holds, as the app's threads post to it.
    static void await(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
