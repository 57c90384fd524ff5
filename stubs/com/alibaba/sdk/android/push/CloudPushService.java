// Stand-in for the push SDK's service, with no network: register answers later on the main
// thread, with a device id derived from the app key and the app when both key and secret were
// given at init, else with a failure.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class CloudPushService {
    private final String appKey;
    private final String appSecret;

    public CloudPushService(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void register(Context context, CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                callback.onFailed("10001", "appKey or appSecret is empty");
                return;
            }
            byte[] seed = (appKey + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8);
            callback.onSuccess(UUID.nameUUIDFromBytes(seed).toString().replace("-", ""));
        });
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        Log.i("CloudPushService", "intent service " + service.getName());
    }
}
