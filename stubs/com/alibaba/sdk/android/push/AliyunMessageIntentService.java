// Stand-in for the push SDK's message intent service base. No push server is rebuilt, so no
// message ever arrives here.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Intent;

public abstract class AliyunMessageIntentService extends IntentService {
    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
