/*
 * Handles app broadcasts by action. A timing check compares a timestamp extra with the current
 * uptime and records "oo" or "xx" in savedata/bootAfterCommunication.txt. Two music actions start
 * MusicStartEndService in the foreground with MUSIC_START or MUSIC_END. The WIFI_OFF action and
 * unknown actions do nothing but log. Every call ends with abortBroadcast, so an ordered broadcast
 * stops here.
 */
package com.jalsavio.automusicstart;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.jalsavio.automusicstart.Service.MusicStartEndService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class MyBroadcastReceiver extends BroadcastReceiver {
    /**
     * Creates files/savedata if needed and overwrites bootAfterCommunication.txt with input, since
     * FileWriter truncates. Any I/O failure escapes through rethrow as an unchecked throw.
     */
    public static void saveBootAfterCommunication(Context context, String input) {
        try {
            File myPath = new File(context.getFilesDir(), "savedata");
            if (!myPath.exists()) {
                myPath.mkdirs();
            }
            String temp = myPath.getPath() + "/bootAfterCommunication.txt";
            FileWriter fstream = new FileWriter(temp);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(input);
            out.close();
            fstream.close();

            Log.d("tag", "저장했다bootAfterCommunication.txt : ".concat(input));
        } catch (Exception e) {
            // rethrow is declared to return RuntimeException only so that "throw rethrow(e)" ends
            // the branch for the compiler; the checked exception itself is what propagates.
            throw rethrow(e);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("리시버 MyBroadcastReceiver", "무엇인가 알아보자");
        if (String.valueOf(intent.getAction()).equals("com.jalsavio.automusicstart.AA")) {
            String ff = intent.getStringExtra("시간");    // 시간 받기
            // Uptime since boot minus one millisecond. The extra is compared against this uptime
            // clock, and the wall-clock value in now is never used in the comparison.
            long nowFiveMinutesAgo = SystemClock.uptimeMillis() - 1;
            long now = System.currentTimeMillis(); // 현재 시간을 msec 으로 구한다.
            Long ffnow = parseTime(ff);

            if (ffnow != null) {
                // Example: an extra of 10000 with uptime 10300 gives 10299 - 10000 = 299. That is
                // under 500, so "oo" is saved. Uptime 10600 gives 599, so "xx" is saved and a
                // toast is shown. A negative result, from a timestamp ahead of uptime, also counts
                // as "oo".
                long ckk = nowFiveMinutesAgo - ffnow;
                Log.e("지연시간", String.valueOf(ckk));
                if (ckk < 500) {
                    saveBootAfterCommunication(context, "oo");
                } else {
                    saveBootAfterCommunication(context, "xx");
                    Toast.makeText(context, "통신체크 지연시간" + ckk, Toast.LENGTH_SHORT).show();
                }
            } else {
                // A missing or non-numeric extra writes nothing, so the file keeps its previous
                // value.
                Log.e("지연시간", "시간 값이 없거나 숫자가 아니다");
            }
        } else if (String.valueOf(intent.getAction()).equals("com.jalsavio.wificontrol.WIFI_OFF870810")) {
            // 이 액션은 아무것도 하지 않는다
        } else if (String.valueOf(intent.getAction()).equals("com.jalsavio.automusicstart.Music_Start870810")) {
            Intent myintent = new Intent(context, MusicStartEndService.class);
            myintent.setAction("MUSIC_START");
            // The platform expects a service started this way to call startForeground shortly
            // after it starts.
            ContextCompat.startForegroundService(context, myintent);
        } else if (String.valueOf(intent.getAction()).equals("com.jalsavio.automusicstart.Music_End870810")) {
            Intent myintent = new Intent(context, MusicStartEndService.class);
            myintent.setAction("MUSIC_END");
            ContextCompat.startForegroundService(context, myintent);
        }
        Log.d("aaa", String.valueOf(intent.getAction()));
        abortBroadcast();
    }

    // 시간 문자열을 숫자로 바꾼다. 없거나 형식이 맞지 않으면 null
    private static Long parseTime(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
