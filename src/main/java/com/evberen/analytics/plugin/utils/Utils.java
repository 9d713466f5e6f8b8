/*
 * Collects small device, network and timing facts for analytics reporting, each as a stateless
 * static helper that takes its input or an Android Context. Every method returns a plain value or
 * string label. Several fall back to a sentinel instead of failing: "-1" for an empty SIM operator
 * or a device-id lookup that throws, "others" for an unknown CDN, "Unknown" for an unlisted radio
 * type, and "" for a missing package version. No state is shared between calls, so they can be
 * called in any order.
 */
package com.evberen.analytics.plugin.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Utils {
	/**
	 * The start and end times are taken as nanoseconds, for example from System.nanoTime. A
	 * difference of 1_500_000_000 ns divided by 1e9 is logged as 1.5 seconds, at error level under
	 * the given tag.
	 */
	public static void onExecutionTimeCalculate(String tag, String msg,long starttime,long endtime) {
        float timeTaken = endtime - starttime;
        Log.e(tag,msg + "TAG : Total execution time (s): " + ((double) (timeTaken / 1_000_000_000.0f)));
    }

	/**
	 * Age of a location fix in milliseconds, on the device's monotonic clock where the platform
	 * offers it and on wall-clock time otherwise.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1) 
	public static long age_ms(Location loc) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			return age_ms_api_17(loc);
		else 
			return age_ms_api_pre_17(loc);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) 
	private static long age_ms_api_17(Location loc) {
		// Both readings come from the elapsed-realtime clock, so changes to the wall clock do not
		// affect the result. A gap of 2_500_000_000 ns divided by 1_000_000 gives 2500 ms.
		return (SystemClock.elapsedRealtimeNanos() - loc.getElapsedRealtimeNanos())/1000000;
	}
	
	private static long age_ms_api_pre_17(Location loc) {
		// Compares wall-clock now with the fix's UTC time, so changing the device clock shifts the
		// result.
		return System.currentTimeMillis() - loc.getTime();
	}

	@SuppressWarnings("deprecation")
	public static String getSimOperatorName(Context context) {
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String sim_operator = manager.getSimOperatorName();
		// Only an empty name is replaced with "-1". A null returned by the platform is passed
		// through unchanged.
		if(sim_operator != null && sim_operator.length() ==0){
			sim_operator = "-1";
		}
		return sim_operator;
	}

	public static final String getNetworkClass(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		ConnectivityManager conectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = conectivityManager.getActiveNetworkInfo();
		NetworkInfo networkInfo = conectivityManager.getActiveNetworkInfo();
		boolean isWifi = (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);
		boolean isEthernetConnected = false;
		if (networkInfo != null) {
			// Ethernet is tested before the Wi-Fi flag, so it takes precedence.
			isEthernetConnected = (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET);
		}
		// Consulted only when neither Ethernet nor Wi-Fi is the active connection, so a device on
		// Wi-Fi reports "Wifi" whatever its cellular radio type.
		int networkType = telephonyManager.getNetworkType();
		if (isEthernetConnected) {
			return "Ethernet";
		}

		if (isWifi) {
			return "Wifi";
		}

		// Each radio type is grouped into a generation label; for example HSPAP gives "3G". Any
		// type not listed, including NETWORK_TYPE_UNKNOWN, gives "Unknown".
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "2G";
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "3G";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4G";
		default:
			return "Unknown";
		}
	}
	
	public static String getCDNName(String cdnurl) {
		String cdnName = "others";
		if(cdnurl != null) {
			// Substrings are tested in this order and the first match wins. A URL containing both
			// "akamai" and "lime" gives "akamai". A null URL keeps the default "others".
			if(cdnurl.contains("akamai")) {
				cdnName = "akamai";
			}else if(cdnurl.contains("lime")) {
				cdnName = "limelight";
			}else if(cdnurl.contains("bitgravity")) {
				cdnName = "bitgravity";
			}else {
				cdnName = "others";
			}
		}
		return cdnName;
	}
	
	public static final String deviceUniqueId(Context mcontext, String deviceId) {
		try {
			// Both a null and an empty id are replaced with the platform ANDROID_ID. Any exception
			// during that lookup yields "-1" instead.
			if (deviceId != null) {
				if (deviceId.length() <= 0)
					deviceId = android.provider.Settings.Secure.getString(
							mcontext.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);
			} else {
				deviceId = android.provider.Settings.Secure.getString(
						mcontext.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
		} catch (Exception e) {
			deviceId = "-1";
		}
		return deviceId;
	}
	
	public static String getAppversion(Context context){
    	try {
			// Reads versionName of this app's own package. The string is empty only when the
			// package lookup fails.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
		
	}

}
