package com.caldevio.sdk.utils;

import android.os.Build;

/**
 * Device values sent with sign-in and sign-up requests; app_version is this SDK's version.
 */
public class DeviceUtils {
    public static final String deviceManufacturer = Build.MANUFACTURER;
    public static final String os_version = Build.VERSION.RELEASE;
    public static final String app_version = "1.0";
}
