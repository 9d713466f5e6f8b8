package com.caldevio.sdk.utils;

import android.util.Log;

/**
 * The SDK's logger. error writes at error level and debug at debug level, whatever
 * CaldeVioSDK.debugEnabled says; only CaldeVioSDK.log is gated by that flag.
 */
public class OttLog {

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
