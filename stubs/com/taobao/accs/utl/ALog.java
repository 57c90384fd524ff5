// Stand-in for the push SDK's logger: writes to the Android log, key/value pairs after the text.
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public class ALog {
    public static void e(String tag, String msg, Object... keyValues) {
        Log.e(tag, msg + Arrays.toString(keyValues));
    }
}
