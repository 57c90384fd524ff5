// Stand-in for the push SDK's Meizu channel: records what it is given, no phone maker's service is here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {
    public static void registerAsync(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "register " + appId + " " + appKey);
    }
}
