/*
 * Collects app-wide helpers: adapters that turn a pair of success and failure lambdas into the
 * SDK's quiz, course and app callback objects, device-management checks built on
 * DevicePolicyManager, and routines that choose where a URL opens. openUrlOnBrowser calls
 * isDeviceManaged first. Managed devices go to the in-app web view through NavigationUtils, and
 * all others go to launchUrlDefaultBrowser, which picks one installed browser package and launches
 * it directly. Support contact lookups read the country code stored in the SDK preferences and
 * fall back to a default when that code is missing or unlisted. The object holds no fields, so
 * each method fetches the preferences or system service it needs on every call.
 */
package com.evvero.master.utils

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.evvero.master.BuildConfig
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.utils.enums.DialogType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import java.io.File
import java.util.HashMap
import java.util.TreeMap

object Util {

    /**
     * Wraps the two lambdas in a QuizCallback so callers can pass Kotlin functions where the SDK
     * expects the interface; each callback method forwards its argument unchanged and does nothing
     * else.
     */
    fun <T> getCallback(success: (T) -> Unit, failure: (ErrorData) -> Unit): QuizCallback<T> =
        object : QuizCallback<T> {
            override fun onSuccess(data: T) {
                success(data)
            }

            override fun onFailure(error: ErrorData) {
                failure(error)
            }

        }

    /**
     * Same forwarding adapter as getCallback, built for CourseManager requests.
     */
    fun <T> getCourseCallback(
        success: (T) -> Unit,
        failure: (ErrorData) -> Unit
    ): CourseManager.CourseManagerCallback<T> = object :
        CourseManager.CourseManagerCallback<T> {
        override fun onSuccess(data: T) {
            success(data)
        }

        override fun onFailure(error: ErrorData) {
            failure(error)
        }

    }

    /**
     * Same forwarding adapter as getCallback, built for AppManager requests.
     */
    fun <T> getAppCallback(
        success: (T) -> Unit,
        failure: (ErrorData) -> Unit
    ): AppManager.AppManagerCallback<T> = object :
        AppManager.AppManagerCallback<T> {
        override fun onSuccess(data: T) {
            success(data)
        }

        override fun onFailure(error: ErrorData) {
            failure(error)
        }

    }

    /**
     * Returns true when at least one argument is null; with no arguments the array is empty and
     * the result is false, so isNull(a, null) is true and isNull() is false.
     */
    fun isNull(vararg any: Any?): Boolean {
        return any.contains(null)
    }

    /**
     * Opens the session-purchase page inside the in-app web view, logged in through an auto-login
     * path that carries the device id, session id and user id from the SDK preferences, in that
     * order.
     */
    fun openBuySessionAutologin(fragmentActivity: FragmentActivity) {
        val prefManager = CaldeVioSDK.getNewInstance(fragmentActivity).preferenceManager
        val sessionId = prefManager.sessionId
        val deviceId = prefManager.deviceUniqueId
        val studentId = prefManager.userId
        // The host depends on the build's environment field: exactly "qa" selects the test host,
        // and any other value selects the production host.
        val baseurl =
            if (BuildConfig.environment == "qa") "https://test.examplelearn.example" else "https://examplelearn.example"
        // The ids go into the path without URL encoding; the query string asks for a redirect to
        // the tutor page with the packages state preselected and marks the request as coming from
        // the mobile app.
        val autologinurl = "$baseurl/auto-login/$deviceId/$sessionId/$studentId?redirectUrl=/user/ask-a-tutor?preActiveState=packages&isMobApp=true"
        log(this,"openBuySessionAutologin")
        NavigationUtils.onBoardWebViewNavigation(
            fragmentActivity,
            "packageFlow", autologinurl, "Get more sessions")
    }

    /**
     * Opens the fixed home page through openUrlOnBrowser, so it follows the same managed or
     * unmanaged routing.
     */
    fun openPelnoviaWebOnBrowser(context: Context) {
        openUrlOnBrowser(context, "http://www.examplelearn.example")
    }

    /**
     * On a device with an active profile or device owner the URL stays in the app's web view, and
     * context must then be a FragmentActivity or the cast throws ClassCastException; otherwise the
     * URL goes to an external browser.
     */
    fun openUrlOnBrowser(context: Context, url: String) {
        if (isDeviceManaged(context)) {
            NavigationUtils.onBoardWebViewNavigation(
                context as FragmentActivity,
                "nav_take_a_test", url, "ExampleLearn"
            )
        } else {
            launchUrlDefaultBrowser(context, url)
        }
    }

    /**
     * Same routing as the two-argument form, but the in-app web view shows the given title and
     * uses the "withTitle" navigation tag.
     */
    fun openUrlOnBrowser(context: Context, title: String, url: String) {
        if (isDeviceManaged(context)) {
            NavigationUtils.onBoardWebViewNavigation(
                context as FragmentActivity,
                "withTitle", url, title
            )
        } else {
            launchUrlDefaultBrowser(context, url)
        }
    }

    /**
     * Returns true only when an active admin is a profile or device owner and its package name
     * equals mdmProvider; an admin that is active but not an owner never matches, and a null admin
     * list gives false.
     */
    fun isDeviceVerifiedAdmin(mcontext: Context, mdmProvider: String): Boolean {
        var packageName = ""
        var devicePolicyManager: DevicePolicyManager?
        devicePolicyManager =
            mcontext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val componentNames = devicePolicyManager.getActiveAdmins()
        Log.d("devicePolicyManager", "admin:" + componentNames)
        if (componentNames != null) {
            for (admin in componentNames) {
                packageName = admin.packageName
                Log.d("devicePolicyManager", "admin:" + packageName)
                Log.d("devicePolicyManager", "profile:" + devicePolicyManager.isProfileOwnerApp(packageName))
                Log.d("devicePolicyManager", "device:" + devicePolicyManager.isDeviceOwnerApp(packageName))
                if (devicePolicyManager.isProfileOwnerApp(packageName)|| devicePolicyManager.isDeviceOwnerApp(packageName)){
                    // TextUtils.equals is case-sensitive, so mdmProvider must match the package
                    // name character for character.
                    if (TextUtils.equals(packageName,mdmProvider)){
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Reports whether any active admin owns the device or a work profile, whichever package it is;
     * openUrlOnBrowser uses this test to keep URLs in the app.
     */
    fun isDeviceManaged(mcontext: Context): Boolean {
        var packageName:String = ""
        var devicePolicyManager: DevicePolicyManager?
        devicePolicyManager =
            mcontext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // getActiveAdmins returns null rather than an empty list when no admin is active, hence
        // the null check before looping.
        val componentNames = devicePolicyManager.getActiveAdmins()
        Log.d("devicePolicyManager", "admin:" + componentNames)
        if (componentNames != null) {
            for (admin in componentNames) {
                packageName = admin.packageName
                Log.d("devicePolicyManager", "admin:" + packageName)
                Log.d("devicePolicyManager", "profile:" + devicePolicyManager.isProfileOwnerApp(packageName))
                Log.d("devicePolicyManager", "device:" + devicePolicyManager.isDeviceOwnerApp(packageName))
                if (devicePolicyManager.isProfileOwnerApp(packageName)|| devicePolicyManager.isDeviceOwnerApp(packageName)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Picks a support phone number from the country code of the stored IP lookup. The code is
     * uppercased, so a lowercase code such as "gb" still matches. A missing preference manager,
     * missing IP info, a null code and any unlisted code all give the default number; for example,
     * "IN" falls through to the default.
     */
    fun getSupportPhoneNumber(context: Context): String {
        val prefManager: PreferenceManager? =
            CaldeVioSDK.getNewInstance(context).preferenceManager
        var isoCountryCode: String? = null
        if (prefManager == null) {
            isoCountryCode = null
        } else if (prefManager.ipInfo != null) {
            isoCountryCode = prefManager.ipInfo.countryCode
            if (isoCountryCode != null) {
                isoCountryCode = isoCountryCode.uppercase()
            }
        }
        // Several Gulf-region codes share this one number instead of having their own.
        val supportPhone = "91-5550100001"
        if (isoCountryCode != null) {
            when (isoCountryCode) {
                "SG" -> return "800 5550102"
                "AE" -> return supportPhone
                "US" -> return "1-555-010-0104"
                "BH" -> return supportPhone
                "QA" -> return supportPhone
                "AU" -> return "1800 555 010"
                "OM" -> return supportPhone
                "KW" -> return supportPhone
                "SA" -> return supportPhone
                "GB" -> return "800 555 0103"
            }
        }
        return "1800-555-0100"
    }

    /**
     * Mirrors the lookup in getSupportPhoneNumber: the same country codes choose an email address,
     * the shared address covers the same group of codes, and anything else, including a null code,
     * gets the general support address.
     */
    fun getSupportEmailAddress(context: Context): String {
        val supportEmail = "enquiry@examplelearn.example"
        val prefManager: PreferenceManager? =
            CaldeVioSDK.getNewInstance(context).preferenceManager
        var isoCountryCode: String? = null
        if (prefManager != null) {
            if (prefManager.ipInfo != null) {
                isoCountryCode = prefManager.ipInfo.countryCode
                if (isoCountryCode != null) {
                    isoCountryCode = isoCountryCode.uppercase()
                }
            }
        }
        if (isoCountryCode != null) {
            when (isoCountryCode) {
                "SG" -> return "help-sg@examplelearn.example"
                "AE" -> return supportEmail
                "US" -> return "help-us@examplelearn.example"
                "BH" -> return supportEmail
                "QA" -> return supportEmail
                "AU" -> return "help-aus@examplelearn.example"
                "OM" -> return supportEmail
                "KW" -> return supportEmail
                "SA" -> return supportEmail
                "GB" -> return "help@examplelearn.example"
            }
        }
        return "support@examplelearn.example"
    }


    // Opens the url in the browser that sorts first by install time
    fun launchUrlDefaultBrowser(context: Context, url: String) {
        // Maps each package that can view this URL as browsable to a timestamp. It then copies
        // that map into a TreeMap ordered by a ValueComparator over the same map, and launches the
        // first key's package with the URL attached.
        val browserMap = HashMap<String, Long>()
        val byInstallTime = ValueComparator(browserMap)
        val sorted_map = TreeMap<String, Long>(byInstallTime)
        val pm = context.packageManager
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        // With flag 0 the query returns every matching activity, not only the default one, so all
        // installed browsers become candidates.
        val infos = pm.queryIntentActivities(intent, 0)
        if (infos.size > 0) {
            for (info in infos) {
                val packageName = info.activityInfo.applicationInfo.packageName
                Log.d("info", "package name: $packageName")
                try {
                    val applicationInfo = pm.getApplicationInfo(packageName, 0)
                    val appInstalledOrUpdateTime: Long
                    appInstalledOrUpdateTime = File(applicationInfo.sourceDir).lastModified()
                    // Above Froyo the package's first install time is used; the source file's
                    // modification time, read before this check, is used only on older releases.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                        val packageInfo = pm.getPackageInfo(packageName, 0)
                        browserMap[packageName] = packageInfo.firstInstallTime
                    } else {
                        browserMap[packageName] = appInstalledOrUpdateTime
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that disappears between the query and this lookup gets
                    // Long.MAX_VALUE, so it still takes part in the ordering with the largest
                    // possible time.
                    browserMap[packageName] = Long.MAX_VALUE
                    e.printStackTrace()
                }
            }
        }
        sorted_map.putAll(browserMap)
        Log.e("sortedMap", "+++++++$sorted_map")
        try {
            if (sorted_map.size > 0) {
                // getLaunchIntentForPackage returns the browser's launcher intent, or a plain
                // new-task intent for that package when it has none; the view action, browsable
                // category and URL are then set on that intent so it carries the page to open.
                val browserIntent = pm.getLaunchIntentForPackage(
                    sorted_map.firstKey()
                ) ?: Intent().setPackage(sorted_map.firstKey())
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (browserIntent != null) {
                    browserIntent.action = Intent.ACTION_VIEW
                }
                if (browserIntent != null) {
                    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                }
                if (browserIntent != null) {
                    browserIntent.data = Uri.parse(url)
                }
                context.startActivity(browserIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the country-list dialog and passes the flag from the two-argument itemClicked to
     * onItemClicked. The three-argument variant is left empty, and a null activity makes the call
     * do nothing.
     */
    fun showCountryListDialog(activity: FragmentActivity?, onItemClicked: (Int) -> Unit) {
        activity?:return
        NavigationUtils.showDialog(
            activity,
            DialogType.COUNTRIES_DIALOG,
            HashMap<String, Any>(),
            object : DialogListener {
                override fun itemClicked(status: Boolean, flag: Int) {
                    onItemClicked(flag)
                }

                override fun itemClicked(status: Boolean, flag: Int, repFlag: Int) {

                }

            })
    }

}
