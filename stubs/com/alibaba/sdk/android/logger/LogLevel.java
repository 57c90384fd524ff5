// Stand-in for the push SDK's log levels (the SDK is not served by any registry).
package com.alibaba.sdk.android.logger;

public enum LogLevel {
    DEBUG
}
