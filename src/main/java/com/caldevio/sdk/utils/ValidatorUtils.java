package com.caldevio.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;

/**
 * Static checks used before requests are built. Mobile numbers arrive as "countryCode-number",
 * for example "91-9876543210", the form the sign-in and sign-up screens build.
 */
public class ValidatorUtils {

    /**
     * True when the active network is connected; a missing ConnectivityManager counts as offline.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True for "countryCode-number", both parts digits, such as "91-9876543210".
     */
    public static boolean isCountryWithNumber(String value) {
        return value != null && value.matches("\\+?\\d+-\\d+");
    }

    /**
     * True when the number, with any country code removed, is digits only.
     */
    public static boolean isNumber(String value) {
        String number = numberWithOutCountryCode(value);
        return number.length() > 0 && number.matches("\\d+");
    }

    /**
     * The part after the country code's "-", or the value itself when it has none; null gives "".
     */
    public static String numberWithOutCountryCode(String value) {
        if (value == null)
            return "";
        int index = value.indexOf('-');
        return index < 0 ? value : value.substring(index + 1);
    }

    /**
     * True when no config request time is stored or it is older than Constants.DAY_TIME_IN_MILLIS.
     */
    public static boolean isConfigRequestCacheExpired(Context context, PreferenceManager preferenceManager) {
        Long time = preferenceManager.getConigRequestTimeinMillis();
        return time == null || System.currentTimeMillis() - time > Constants.DAY_TIME_IN_MILLIS;
    }
}
