package com.jalsavio.automusicstart;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The app reads some settings under Android's own path for its files; this points that path at
 * the files folder Robolectric gives the app, as one folder is on a phone.
 */
public final class DeviceFiles {
    public static final Path DEVICE_PATH = Paths.get("/data/user/0/com.jalsavio.automusicstart/files");

    public static void link(Context context) throws Exception {
        File filesDir = context.getFilesDir();
        filesDir.mkdirs();
        Files.createDirectories(DEVICE_PATH.getParent());
        Files.deleteIfExists(DEVICE_PATH);
        Files.createSymbolicLink(DEVICE_PATH, filesDir.toPath());
    }
}
