// Stand-in for the push SDK's vendor parser registry: records which parsers it is given.
package com.alibaba.sdk.android.push.register;

import android.util.Log;

public class ThirdPushManager {
    public static void registerImpl(Object msgParseImpl) {
        Log.i("ThirdPushManager", "parser " + msgParseImpl.getClass().getSimpleName());
    }
}
