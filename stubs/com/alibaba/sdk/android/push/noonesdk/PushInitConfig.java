// Stand-in for the push SDK's init settings: the app and its key and secret.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    Application application;
    String appKey;
    String appSecret;

    public static class Builder {
        private final PushInitConfig config = new PushInitConfig();

        public Builder application(Application application) {
            config.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public PushInitConfig build() {
            return config;
        }
    }
}
