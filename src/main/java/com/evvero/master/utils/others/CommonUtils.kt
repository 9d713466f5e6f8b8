/*
 * Collects helpers shared across screens: formatting of times and durations, first-match lookups
 * in lists of SDK model objects, checks on sign-up and sign-in input, a profile-completion score,
 * a loading dialog, a guide tooltip, conversion of JSON into plain collections, and a
 * runtime-permission check. Functions that need the logged-in user or the system configuration
 * read them through CaldeVioSDK.getNewInstance(context) and its preference manager. Two mutable
 * values are shared by every caller: sdfHhmm, used by timeInHHmm, and multiplyValue, which scales
 * getCompletedProfileStatus. Several checks build on each other: validatePassword calls
 * isPasswordValid, isValidMobileNo first normalises with checkNumber, and toMap and toList call
 * each other for nested JSON.
 */
package com.evvero.master.utils.others

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.data.bean.CustomPackages
import com.caldevio.sdk.CommonProgress
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.Packages
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.chapterContents.ContentsProgressItem
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.listBookmarkContents.ProgressItem
import com.caldevio.sdk.model.subjectChapters.ChaptersProgress
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object CommonUtils {

    /**
     * Uses the default locale and a 12-hour clock with an AM/PM marker; this single instance is
     * shared by every call to timeInHHmm.
     */
    val sdfHhmm = SimpleDateFormat("hh:mm a")
    /**
     * Points awarded per completed profile item in getCompletedProfileStatus; with five items and
     * the value 20, a fully filled profile scores 100.
     */
    var multiplyValue = 20

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // Returns the platform's per-device ANDROID_ID text for the given context.
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Converts seconds to whole minutes
     *
     * @param input seconds
     * @return minutes as text
     */
    fun timeInMinute(input: Int?): String {
        // Truncates rather than rounds, and a null input counts as zero: 125 gives "2", 59 gives
        // "0", null gives "0".
        return "" + TimeUnit.SECONDS.toMinutes(input?.toLong() ?: 0L)
    }

    /**
     * Formats a time in milliseconds as lower-case "hh:mm a"
     *
     * @param input
     * @return timeInHHmm
     */
    fun timeInHHmm(input: Long?): String {
        // The !! makes a null input throw NullPointerException instead of formatting anything.
        val date =
            Date(input!!)
        val formattedDate: String = sdfHhmm.format(date)
        // Lower-cases the AM/PM marker, so 15:45 local time comes out as "03:45 pm".
        return formattedDate.lowercase(Locale.getDefault())
    }

    /**
     * Time digital clock format
     *
     * @param miliSeconds
     * @return formatted clock time
     */
    fun formatToDigitalClock(miliSeconds: Long): String {
        var formatClockTime = ""
        // Hours wrap at 24, so any whole days in the input are dropped: 90,000,000 ms (25 h) shows
        // as "1:00:00".
        val hours = TimeUnit.MILLISECONDS.toHours(miliSeconds).toInt() % 24
        val min = TimeUnit.MILLISECONDS.toMinutes(miliSeconds).toInt() % 60
        val sec = TimeUnit.MILLISECONDS.toSeconds(miliSeconds).toInt() % 60
        // Picks the format by the largest non-zero unit: 3,725,000 ms gives "1:02:05", 90,000 ms
        // gives "01:30", 5,000 ms gives "00:05", and anything under a second, including negative
        // input, gives "00:00".
        if (hours > 0) {
            formatClockTime = (String.format(
                "%d:%02d:%02d",
                hours,
                min, sec
            ))
        } else if (min > 0) {
            formatClockTime = (String.format(
                "%02d:%02d",
                min, sec
            ))
        } else if (sec > 0) {
            formatClockTime = (String.format(
                "00:%02d",
                sec
            ))
        } else {
            formatClockTime = "00:00"
        }
        return formatClockTime
    }

    /**
     * get the codes of the given subjects
     * @return subject codes
     */
    fun getsubjectsArrayList(subjectArrayList: ArrayList<SubjectsItem>?): List<String?>? {
        // A null list gives null; otherwise the codes keep the list's order and may themselves be
        // null.
        return subjectArrayList?.map { it.code }
    }

    /**
     * get the subject with the given id
     * @param subjectArrayList, subjectId
     * @return subject
     */
    fun getsubjectName(subjectArrayList: ArrayList<SubjectsItem>, subjectId: Int): SubjectsItem? {
        // Lookups here and below return the first item whose id matches, so later duplicates are
        // ignored, and return null when nothing matches.
        return subjectArrayList.firstOrNull { it.id == subjectId }
    }


    fun getChapterContentProgress(
        subjectArrayList: ArrayList<ChaptersProgress>,
        chapterId: Int
    ): ChaptersProgress? {
        // Matches on chapterId; a null element in the list is skipped by the safe call rather than
        // throwing.
        return subjectArrayList.firstOrNull { it?.chapterId == chapterId }
    }

    fun getContentProgressData(
        contentProgressList: ArrayList<CommonProgress>,
        contentId: Int
    ): CommonProgress? {
        // Matches on contentId and returns the first hit, or null.
        return contentProgressList.firstOrNull { it?.contentId == contentId }
    }

    fun getHowToPlayList(productList: List<AttributesItem>, code: String): List<AttributesItem> {
        // Unlike the lookups around it, keeps every item with the code, in list order, and returns
        // an empty list when none match.
        return productList.filter { it?.code == code }
    }

    /**
     * getActiveCoursesList
     * @param productList
     * @return getActiveCoursesList
     */
    fun getActiveCoursesList(productList: List<CoursesItem>): List<String?> {
        // A course whose package or expiry date is missing counts as expiry 0 and is dropped; only
        // expiries strictly after now are kept.
        val activeCourses =
            productList.filter { (it?.jsonMemberPackage?.expiryDate ?: 0L) > System.currentTimeMillis() }
        // Extract course names from the filtered list
        return activeCourses.map { it.courseInfo?.name }
    }

    /**
     * getRewardsValueBySeqNo
     * @param productList
     * @return attribute with the given sequence number
     */
    fun getRewardsValueBySeqNo(productList: List<AttributesItem?>, seqno: Int): AttributesItem? {
        // The first attribute with this sequence number wins; null entries are skipped.
        return productList.firstOrNull { it?.seqNo == seqno }
    }

    /**
     * getAttributeByCode
     * @param productList
     * @return attribute with the given code
     */
    fun getAttributeByCode(productList: List<AttributesItem?>, code: String): AttributesItem? {
        // The first attribute with this code wins; null entries are skipped.
        return productList.firstOrNull { it?.code == code }
    }

    fun getContentProgressSubjectData(
        contentProgressList: ArrayList<ContentsProgressItem>,
        contentId: Int
    ): ContentsProgressItem? {
        // Same first-match lookup by contentId over subject content progress.
        return contentProgressList.firstOrNull { it?.contentId == contentId }
    }

    fun getContentProgressBookMarkData(
        contentProgressList: ArrayList<ProgressItem?>,
        contentId: Int
    ): ProgressItem? {
        // Same first-match lookup by contentId over bookmark progress; null items are allowed in
        // the list.
        return contentProgressList.firstOrNull { it?.contentId == contentId }
    }


    fun getCourseItem(coursesList: List<CoursesItem>, courseID: Int): CoursesItem? {
        // Matches on the id inside courseInfo; courses without courseInfo never match.
        return coursesList.firstOrNull { it?.courseInfo?.id == courseID }
    }

    /**
     * get Url Prifix For Banner
     * @param mcontext
     * @return urlPrefix For Banner
     */
    fun getBannerResourceUrl(mcontext: Context): String {
        val caldeVioSDK = CaldeVioSDK.getNewInstance(mcontext)
        val resourceUrlProfiles = caldeVioSDK.preferenceManager?.systemConfigResponse?.resourceProfiles
        // Takes the first resource profile whose code is "banner".
        val bannerProfile = resourceUrlProfiles?.firstOrNull { it?.code == "banner" }
        // When no banner profile or prefix exists, Kotlin's toString on null yields the text
        // "null", which callers receive as the prefix.
        return bannerProfile?.urlPrefix.toString()
    }

    /**
     * Generate a unique string key for file name
     * @return date
     */
    fun getTimestamp(): String {
        // Locale.US keeps the digits in ASCII whatever the device language, e.g. "20240131_154502"
        // for that moment.
        return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    }

    /**
     * Returns the shown dialog; the caller owns it and must dismiss it, since it cannot be
     * cancelled by back press or outside touch.
     */
    fun showLoadingDialog(context: Context): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        // show() comes before setContentView so the custom layout replaces the content the dialog
        // installs when it is first shown.
        progressDialog.show()
        progressDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }

    fun getTitleText(activity: FragmentActivity): String {
        var caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        if (caldeVioSDK == null) {
            caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        }
        if (caldeVioSDK?.preferenceManager == null) {
            caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        }
        val loggedUser = caldeVioSDK?.preferenceManager?.loggedUser
        // Returns the first name followed by a space; when no user or name is stored, string
        // concatenation gives "null ".
        return loggedUser?.firstName + " "
    }

    fun validatePassword(password: String): LiveData<String> {
        val passwordStatusMLD = MutableLiveData<String>()
        // Adds an 8-character minimum on top of the pattern in isPasswordValid; the result is
        // posted at once, so observers see it as soon as they subscribe.
        if (password.length < 8 || !isPasswordValid(password)) {
            passwordStatusMLD.value = ("Invalid Password")
        } else {
            passwordStatusMLD.value = "Successful Login"
        }
        return passwordStatusMLD
    }

    fun isEmailValid(email: String?): Boolean {
        // Accepts letters, digits, underscores, dots and hyphens before the @ and needs a final
        // label of 2 to 4 letters, matched case-insensitively.
        val expression =
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"
        val pattern =
            Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun isValidEmail(email: String): Boolean {
        // Leading and trailing characters up to the space code are trimmed first; the domain must
        // end in a dot and at least two letters, and the part before @ may contain '+'.
        return Pattern.compile(EMAIL_PATTERN).matcher(email.trim { it <= ' ' }).matches()
    }

    /**
     * Validate text with regx
     * @param text text to validate
     * @param regx regx to validate with; a blank regx accepts any text
     * @return boolean
     */
    private fun validateFieldsWithRegx(text: String, regx: String): Boolean {
        // An empty or blank pattern accepts any text, and so does a pattern that fails to compile.
        return try {
            if (regx.trim { it <= ' ' }.isNotEmpty()) Pattern.compile(regx.trim { it <= ' ' })
                .matcher(text).matches()
            else true
        } catch (e: Exception) {
            true
        }
    }

    fun isPasswordValid(password: String): Boolean {
        // Needs a digit, a character from "@#$%^&+=!", a letter matched by [A-Z] and no
        // whitespace, with at least 4 characters; because of CASE_INSENSITIVE any ASCII letter
        // meets the [A-Z] requirement, so "abc1@xyz" matches.
        val expression = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$"
        val pattern =
            Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    fun isNumber(str: String?): Boolean {
        // Only ASCII digits count, and null or empty text is not a number.
        return str != null && Pattern.compile("[0-9]+").matcher(str).matches()
    }

    fun isStringContainDigits(str: String): Boolean {
        // True when any digit appears anywhere in the text, e.g. "abc1" is true and "abc" is
        // false.
        return Pattern.compile("(.)*(\\d)(.)*").matcher(str).matches()
    }

    fun isCountryWithNumber(str: String?): Boolean {
        // For "91-9876543210" only the part after the first dash is checked, so this returns true;
        // text without a dash is checked whole.
        val mobileNumberCountryCode = str?.split("-")
        // "12-" splits into "12" and "", and the empty second part fails isNumber, so the result
        // is false.
        return if (mobileNumberCountryCode?.getOrNull(1) != null) {
            isNumber(mobileNumberCountryCode[1])
        } else {
            isNumber(str)
        }
    }

    fun isValidMobileNo(pass_: String?): Boolean {
        var isValid = false
        if (pass_ != null) {
            // checkNumber drops one leading '+', removes dashes and trims, so "+91-98765-43210"
            // becomes "919876543210" before matching.
            val phoneString = checkNumber(pass_)
            // The pattern needs 8 to 17 characters, and with the 7 to 15 bounds below the accepted
            // length is 8 to 15, so a 7-digit number fails.
            val mobilePattern = "^[0-9\\+][0-9]{7,16}"
            val pattern =
                Pattern.compile(mobilePattern)
            val matcher = pattern.matcher(phoneString)
            if (phoneString.isNotEmpty() && phoneString.length >= MIN_MOBILE_LENGTH &&
                phoneString.length <= MAX_MOBILE_LENGTH && matcher.matches()
            ) {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * Returns an empty string for null input; only one leading '+' is removed, and dashes anywhere
     * are deleted.
     */
    fun checkNumber(mobileNumber: String?): String {
        var isNumber = ""
        if (mobileNumber != null) {
            isNumber = if (mobileNumber.startsWith("+")) {
                mobileNumber.substring(1, mobileNumber.length)
            } else {
                mobileNumber
            }
            if (isNumber.contains("-")) {
                isNumber = isNumber.replace("-", "")
            }
            isNumber = isNumber.trim { it <= ' ' }
        }
        return isNumber
    }

    fun isValidSignUpPassword(pass: String?): Boolean {
        return if (pass != null) {
            // Accepts 6 to 32 characters inclusive, with no check on which characters are used.
            pass.length >= MIN_TEMP_PASSWORD_LENGTH && pass.length <= MAX_PASSWORD_LENGTH
        } else {
            false
        }
    }

    fun isValidSignInPassword(pass: String?): Boolean {
        return if (pass != null) {
            // Sign-in accepts 4 to 32 characters, a looser lower bound than sign-up.
            pass.length >= MIN_SIGN_IN_PASSWORD_LENGTH && pass.length <= MAX_PASSWORD_LENGTH
        } else {
            false
        }
    }

    fun isValidOtp(pass: String?): Boolean {
        return if (pass != null) {
            // Only a minimum of 6 characters is checked; there is no upper bound and no digit
            // check.
            pass.length >= MIN_OTP_LENGTH
        } else {
            false
        }
    }

    /**
     * A first name: not blank and without digits, the rule the sign-up details form applies.
     */
    fun isValidName(name: String): Boolean {
        // Blank text fails, and so does any name holding a digit, e.g. "Anna2".
        return name.isNotBlank() && !isStringContainDigits(name)
    }

    fun isValidLastName(lastName: String): Boolean {
        // Last names follow the same rule as first names.
        return isValidName(lastName)
    }

    /**
     * A user name: letters, digits, dots and underscores only, no spaces.
     */
    fun isValidUserName(userName: String): Boolean {
        // The + quantifier means an empty user name fails.
        return Pattern.compile("[A-Za-z0-9._]+").matcher(userName).matches()
    }

    /**
     * Adds one point each for a first name, a grade, a targeted exam, a verified email and a
     * verified phone; a null user scores 0.
     */
    fun getCompletedProfileStatus(user: User?): Int {
        var completed_score = 0
        if (user?.firstName?.isNotEmpty() == true) {
            completed_score += 1
        }
        if (user?.attributes?.grade?.isNotEmpty() == true) {
            completed_score += 1
        }
        if (user?.attributes?.targetedExam?.isNotEmpty() == true) {
            completed_score += 1
        }
        if (user?.isEmailVerified == true) {
            completed_score += 1
        }

        if (user?.isPhoneNumberVerified == true) {
            completed_score += 1
        }

        // Example: name and verified email only gives 2 × 20 = 40.
        return completed_score * multiplyValue
    }

    fun getDefaultCourseIDByPackage(context: Context, packageID: Int): CustomPackages? {
        val mProductOnboard =
            CaldeVioSDK.getNewInstance(context)
        val preferenceManager: PreferenceManager =
            mProductOnboard.getPreferenceManager()
        val loggedUser = preferenceManager.getLoggedUser()
        // Takes the first of the user's packages with this id; null is returned when the list is
        // missing or no package matches.
        val packages = loggedUser.packages as ArrayList<Packages?>?
        val element: Packages? = packages?.firstOrNull { it?.id == packageID }
        if (element != null) {
            // The !! throws if the matched package has no course id.
            val courseID: Int = element.courseId!!
            return CustomPackages(courseID, element.name)
        } else
            return null
    }

    /**
     * calculate time elapsed since the given time
     * @param millis
     * @return elapsed time
     */
    fun getRemainingTime(millis: Long): String {
        var registeredDate = millis
        // Measures the time elapsed from the given moment to now; a future moment gives a negative
        // value and an empty result.
        registeredDate = System.currentTimeMillis() - registeredDate
        val difference = "different : $registeredDate"
        println(difference)
        val MILLIS_PER_SECOND: Long = 1000
        val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND
        val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE
        val MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR
        // Months are fixed at 30 days and years at 365, so the units are approximate calendar
        // values.
        val MILLIS_PER_MONTH = 30 * MILLIS_PER_DAY
        val MILLIS_PER_YEAR = 365 * MILLIS_PER_DAY
        val elapsedYears = registeredDate / MILLIS_PER_YEAR
        var debugMsg = ""
        // Each unit is taken from what remains after the larger units are removed, so the later
        // values never overflow into the next unit.
        registeredDate = registeredDate % MILLIS_PER_YEAR

        //calculate monts elapsed
        val elapsedMonts = registeredDate / MILLIS_PER_MONTH

        //update above calculations
        registeredDate = registeredDate % MILLIS_PER_MONTH
        val elapsedDays = registeredDate / MILLIS_PER_DAY
        registeredDate = registeredDate % MILLIS_PER_DAY
        val elapsedHours = registeredDate / MILLIS_PER_HOUR
        registeredDate = registeredDate % MILLIS_PER_HOUR
        val elapsedMinutes = registeredDate / MILLIS_PER_MINUTE
        registeredDate = registeredDate % MILLIS_PER_MINUTE
        val elapsedSeconds = registeredDate / 1000
        // Writes the full breakdown to standard output before choosing the text.
        System.out.printf(
            "%d year,%d month,%d days, %d hours, %d minutes, %d seconds%n",
            elapsedYears,
            elapsedMonts,
            elapsedDays,
            elapsedHours,
            elapsedMinutes,
            elapsedSeconds
        )

        // Reports only the largest non-zero unit, singular at 1: 2 days and 3 hours ago gives "2
        // days ago", 61 seconds gives "1 min ago", and under one second gives "".
        if (elapsedYears == 1L) {
            debugMsg = "$elapsedYears yr ago"
        } else if (elapsedYears > 1) {
            debugMsg = "$elapsedYears yrs ago"
        } else if (elapsedMonts == 1L) {
            debugMsg = "$elapsedMonts mth ago"
        } else if (elapsedMonts > 1) {
            debugMsg = "$elapsedMonts mths ago"
        } else if (elapsedDays == 1L) {
            debugMsg = "$elapsedDays day ago"
        } else if (elapsedDays > 1) {
            debugMsg = "$elapsedDays days ago"
        } else if (elapsedHours == 1L) {
            debugMsg = "$elapsedHours hr ago"
        } else if (elapsedHours > 1) {
            debugMsg = "$elapsedHours hrs ago"
        } else if (elapsedMinutes == 1L) {
            debugMsg = "$elapsedMinutes min ago"
        } else if (elapsedMinutes > 1) {
            debugMsg = "$elapsedMinutes mins ago"
        } else if (elapsedSeconds == 1L) {
            debugMsg = "$elapsedSeconds sec ago"
        } else if (elapsedSeconds > 1) {
            debugMsg = "$elapsedSeconds secs ago"
        }
        return debugMsg
    }

    fun showGuidePopup(
        mcontext: Activity,
        screenSource: Int,
        mView: View,
        mDrawable: Int,
        direction: Int,
        layout: Int
    ) {
        // Both outside and inside touches are set not to dismiss, so the tooltip stays until it is
        // dismissed in code; direction is passed straight to gravity.
        val tooltip: SimpleTooltip = SimpleTooltip.Builder(mcontext)
            .anchorView(mView)
            .gravity(direction)
            .arrowDrawable(mDrawable)
            .transparentOverlay(false)
            .animated(false)
            .dismissOnOutsideTouch(false)
            .dismissOnInsideTouch(false)
            .animationDuration(2000)
            .contentView(layout)
            .onDismissListener { tooltip1 -> }.build()

        tooltip.popUpWindow
        // Shows the tooltip anchored to mView with the given layout as its content.
        tooltip.show()

    }

    @Throws(JSONException::class)
    fun toMap(jsonObject: JSONObject): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            // Values that are neither arrays nor objects, including JSONObject.NULL, are stored
            // unchanged.
            var value = jsonObject[key]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            // The HashMap does not keep the key order of the JSON text.
            map[key] = value
        }
        return map
    }

    @Throws(JSONException::class)
    private fun toList(array: JSONArray): List<Any> {
        val list: MutableList<Any> = ArrayList()
        for (i in 0 until array.length()) {
            var value = array[i]
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    fun hasPermissions(context: Context?, permissions: List<String>): Boolean {
        // Before API 23, or with a null context, permissions are not checked and the result is
        // true; an empty list is also true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Stops at the first permission not granted.
                return false
            }
        }
        return true
    }

    fun timesSeconds(inout: Long): Double {
        // Converts milliseconds to fractional seconds, e.g. 1500 gives 1.5.
        return inout.toDouble() / 1000
    }

    // min limit of mobile
    const val MIN_MOBILE_LENGTH = 7

    // max limit of mobile
    const val MAX_MOBILE_LENGTH = 15

    // set temp min password length
    const val MIN_TEMP_PASSWORD_LENGTH = 6

    // set sign in password length
    const val MIN_SIGN_IN_PASSWORD_LENGTH = 4

    // min password length
    const val MIN_PASSWORD_LENGTH = 8

    // max password length
    const val MAX_PASSWORD_LENGTH = 32

    // otp min limit
    const val MIN_OTP_LENGTH = 6

    // email Pattern
    private const val EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"

}
