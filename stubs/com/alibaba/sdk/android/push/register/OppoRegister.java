// Stand-in for the push SDK's Oppo channel: records what it is given, no phone maker's service is here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void registerAsync(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "register " + appKey + " " + appSecret);
    }
}
