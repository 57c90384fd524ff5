// Stand-in for the push SDK's Xiaomi channel: records what it is given, no phone maker's service is here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey, boolean checkDevice) {
        Log.i("MiPushRegister", "register " + appId + " " + appKey + " " + checkDevice);
    }
}
