/*
 * Reacts to the package-replaced and boot-completed broadcasts using one-line flag files under the
 * app's files folder. Every broadcast first records its action text in savedata/receive_test.txt.
 * After an update, if the first-start and background flags are both "oo", it marks
 * started/started.txt "oo" and starts CheckService with CHECK_ALL. At boot, it stores the
 * wall-clock time, resets bootAfterCommunication.txt to "xx", and runs BootStartRunnable on a new
 * thread if the first-start and boot-start flags are "oo". The file helpers rely on filesDir,
 * which onReceive sets before using them.
 */
package com.jalsavio.automusicstart.Receiver;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalsavio.automusicstart.Service.CheckService;

import boot.BootStartRunnable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class AutoStartReceiver extends BroadcastReceiver {

    public final String logTag = "오토스타트 리시버";

    // onReceive 에서 받은 앱의 files 폴더
    private File filesDir;

    /**
     * Returns only the first line of savedata/fileName. On any failure it returns the marker
     * "파일없다", which never equals "oo", so a missing flag counts as off.
     */
    public final String readSaveFile(String fileName) {
        String mainPath = filesDir.getPath() + "/savedata";
        File myPath = new File(mainPath);
        String ckkk = "";
        if (!myPath.exists()) {
            myPath.mkdirs();
        }
        try {
            String temp = myPath.getPath() + "/" + fileName;
            FileReader fstream = new FileReader(temp);

            BufferedReader buffer = new BufferedReader(fstream);
            ckkk = buffer.readLine();

            buffer.close();
            fstream.close();
        } catch (Exception e) {
            Log.d(logTag, fileName.concat("파일입축력에러 파일없다"));
            ckkk = "파일없다";
        }
        return ckkk;
    }

    // folderName 폴더에 저장한다
    public final void writeSaveFile(String folderName, String fileName, String content2) {
        // Overwrites the whole file. A failure is rethrown unchecked, so a failed write inside
        // onReceive ends the handling there.
        try {
            File myPath = new File(filesDir, folderName);
            if (!myPath.exists()) {
                myPath.mkdirs();
            }
            String temp = myPath.getPath() + "/" + fileName;
            FileWriter fstream = new FileWriter(temp);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(content2);
            out.close();
            fstream.close();

            String vvv = "저장했다" + fileName + " : " + content2;
            Log.d(logTag, vvv);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This must come first, because both helpers build their paths from filesDir.
        filesDir = context.getFilesDir();
        String auu = "xx";
        try {
            // A null action is stored as the text "null". "xx" remains only if getAction itself
            // throws.
            auu = String.valueOf(intent.getAction());
        } catch (Exception e) {
        }
        writeSaveFile("savedata", "receive_test.txt", auu);
        Log.d("리시버", "무엇인가 알아보자");

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // The && means bg_ing.txt is read only when the first-start flag is "oo".
            if (readSaveFile("1st_Start_Complete.txt").equals("oo") && readSaveFile("bg_ing.txt").equals("oo")) {     // 한번 실행해잇는 앱이고 백그라운드로 가동되어잇는앱이면
                writeSaveFile("savedata", "updata_replaced.txt", "oo");
                Log.d("브로드캐스팅리시버", "업데이트 후 자동시작 명령");

                // AlarmReceiver's code 997 reads this file and restarts CheckService only when it
                // holds "oo".
                writeSaveFile("started", "started.txt", "oo");

                Intent checkIntent = new Intent(context, CheckService.class);
                checkIntent.setAction("CHECK_ALL");
                ContextCompat.startForegroundService(context, checkIntent);

            }
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

            // This is wall-clock milliseconds, unlike the uptime clock used for the timing check
            // in MyBroadcastReceiver.
            writeSaveFile("savedata", "bootTime.txt", String.valueOf(System.currentTimeMillis())); // 현재 시간을 msec 으로 구한다.

            // Resetting to "xx" at every boot means only a timing check after this boot can mark
            // it "oo".
            writeSaveFile("savedata", "bootAfterCommunication.txt", "xx");

            if (readSaveFile("1st_Start_Complete.txt").equals("oo") && readSaveFile("bootServiceStart.txt").equals("oo")) {
                // 한번 실행해잇는 앱이고 부팅때 자동시작 설정해놨으면 돌아라
                BootStartRunnable r = new BootStartRunnable(this, context);
                // onReceive returns without waiting for this thread. The runnable receives this
                // receiver, so it can use the helpers with filesDir already set.
                Thread testThread = new Thread(r);
                testThread.start();
            }
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
