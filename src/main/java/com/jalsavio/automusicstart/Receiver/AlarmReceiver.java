/*
 * Acts on alarm broadcasts keyed by an int requestCode extra. Only code 997 does any work. It
 * reads the first line of files/started/started.txt, which AutoStartReceiver sets to "oo" after an
 * app update. If the line is "oo", it stops CheckService, waits briefly, and starts it again in
 * the foreground with CHECK_ALL and requestCode 1. A missing extra, any other code, or a value
 * other than "oo" leaves the service alone. Checked exceptions, including an interrupted sleep,
 * leave through rethrow unchecked.
 */
package com.jalsavio.automusicstart.Receiver;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalsavio.automusicstart.Service.CheckService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            Log.d("AlarmReceiver", String.valueOf(intent.getAction()));
            // -1 is the default when the extra is absent, so it marks "no request code".
            int requestCode = intent.getIntExtra("requestCode", -1);
            String requestCodeStr = String.valueOf(requestCode);
            if (requestCode == -1) {
                // requestCode 가 없으면 아무것도 하지 않는다
            } else {
                Log.e("requestCodeStr", requestCodeStr);
                switch (requestCode) {
                    case 997:
                        // 기준점 파일을 읽어서 동작을 실행할지 정한다
                        String mainPath = context.getFilesDir().getPath().concat("/started");
                        File myPath = new File(mainPath);
                        String ckkk = "";
                        // mkdirs creates only the folder and never the file, so a read before any
                        // write fails and takes the catch branch.
                        if (!myPath.exists()) {
                            myPath.mkdirs();
                        }

                        try {
                            String temp = myPath.getPath() + "/" + "started" + ".txt";
                            FileReader fstream = new FileReader(temp);

                            BufferedReader buffer = new BufferedReader(fstream);
                            ckkk = buffer.readLine();

                            buffer.close();
                            fstream.close();
                        } catch (Exception e) {
                            Log.d("tag", "started.txt".concat("파일입축력에러 파일없다"));
                            // This marker never equals "oo", so a missing or unreadable file skips
                            // the restart.
                            ckkk = "파일없다";
                        }

                        if (ckkk.equals("oo")) {
                            Intent stopIntent = new Intent(context, CheckService.class);
                            context.stopService(stopIntent);
                            // stopService does not wait for the service to be destroyed. This
                            // pause gives the old instance time to go away before the new start,
                            // and it blocks the thread running onReceive for 500 ms.
                            Thread.sleep(500);  // 서비스 죽일 시간벌기
                            Intent checkIntent = new Intent(context, CheckService.class);
                            checkIntent.setAction("CHECK_ALL");
                            checkIntent.putExtra("requestCode", 1);
                            ContextCompat.startForegroundService(context, checkIntent);
                        } else {
                            Log.e("started", "xx라 안함");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
