// Stand-in for the push SDK's FCM channel: records what it is given, no push server is here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class GcmRegister {
    public static void register(Context context, String sendId, String applicationId, String projectId, String apiKey) {
        Log.i("GcmRegister", "register " + sendId + " " + applicationId + " " + projectId + " " + apiKey);
    }
}
