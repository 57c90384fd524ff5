// Stand-in for the push SDK's Vivo channel: records the call, no phone maker's service is here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void registerAsync(Context context) {
        Log.i("VivoRegister", "register " + context.getPackageName());
    }
}
