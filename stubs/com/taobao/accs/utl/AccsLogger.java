// Stand-in for the push SDK's logger settings: keeps the level it is given.
package com.taobao.accs.utl;

import com.alibaba.sdk.android.logger.LogLevel;

public class AccsLogger {
    static LogLevel level;

    public static void setLevel(LogLevel logLevel) {
        level = logLevel;
    }
}
