// Stand-in for the push SDK's entry point: init with an explicit key and secret, or from the
// app's manifest meta-data.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service = new CloudPushService(null, null);

    public static void init(PushInitConfig config) {
        Log.i("PushServiceFactory", "init with appKey " + config.appKey);
        service = new CloudPushService(config.appKey, config.appSecret);
    }

    public static void init(Context context) {
        Log.i("PushServiceFactory", "init from context");
        Bundle meta = null;
        try {
            meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (meta == null) {
            meta = new Bundle();
        }
        service = new CloudPushService(meta.getString("com.alibaba.app.appkey"), meta.getString("com.alibaba.app.appsecret"));
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
