/*
 * The device a client runs on. value is the numeric device id as text: CaldeVioSDK hands it to
 * PreferenceManagerImp and CipherUtils parses it as an int (11 is Constants.ANDROID_DEVICE_ID).
 */
package com.caldevio.sdk.enums

enum class Device(val value: String) {
    MOBILE("11")
}
