/*
 * Shared helpers for the CAP screens: fixed label strings for offer details and profile fields,
 * date formatters that pass null through, builders that join a label prefix with a university or
 * course value, and a span helper that draws an open icon into text. The object also holds
 * process-wide state: a cached icon drawable and a switch that decides whether any user counts as
 * a CAP user.
 */
package com.evvero.master.ui.screens.cap

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.evvero.master.R
import com.evvero.master.utils.CenteredImageSpanSubclass
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.cap.CAPManager
import com.caldevio.sdk.model.cap.CAPUserDetails
import com.caldevio.sdk.model.cap.University

import java.text.SimpleDateFormat
import java.util.Locale

object CapUtil {
    /**
     * The get...String builders below join these prefixes with a value; each prefix already ends
     * with a space.
     */
    val TokenAmountPrefix = "Token amount to be paid: "
    val LastDatePrefix = "Last date to accept offer: "
    val ApplicationNoPrefix = "Application No: "
    val CoursePrefix = "Course: "

    /**
     * Question labels for the applicant's personal, family, passport, visa, language and skills
     * fields; none of this object's methods read them.
     */
    val FirstName = "First name"
    val MiddleName = "Middle name"
    val LastName = "Last name"
    val OtherNameQuestion = "Have you ever used any other names?"
    val BirthDate = "Date of birth"
    val EmailId = "Email id"
    val ContactNo = "Contact number"
    val PermanentAddress = "Permanent address"
    val MailingAddress = "Mailing/Communication address"

    val FatherName = "Father name"
    val FatherContactNo = "Father contact number"
    val FatherEmailId = "Father email id"
    val FatherEducation = "Father education qualification"
    val FatherEmployment = "Father employment details"

    val MotherName = "Mother name"
    val MotherContactNo = "Mother contact number"
    val MotherEmailId = "Mother email id"
    val MotherEducation = "Mother education qualification"
    val MotherEmployment = "Mother employment details"

    val PassportNumber = "Student passport number"
    val PassportIssueDate = "Student passport issue date"
    val PassportExpiryDate = "Student passport expiry date"

    val BirthCountry = "Birth country"
    val BirthPlace = "Place of birth"

    val VisaIssueType = "Visa Issue Type"
    val VisaIssueDate = "Visa issue date"
    val VisaExpiryDate = "Visa expiry date"

    val LanguagesCount = "No.of languages you are proficient in"
    val FirstLanguage = "First language"
    val Speak = "Speak"
    val Read = "Read"
    val Write = "Write"
    val Spoken = "Spoken at home"

    val Skills = "Skills"
    val Interest = "Interests"

    /**
     * Builds a new formatter on each call and formats epoch milliseconds in the default locale and
     * time zone as month abbreviation, two-digit day and four-digit year. A null input returns
     * null rather than a string.
     */
    fun dateFormat(date: Long?): String? {
        if (date == null)
            return null
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Handles null the same way as dateFormat but keeps only the month abbreviation and year, so
     * two timestamps in the same month give the same text.
     */
    fun monthDateFormat(date: Long?): String? {
        if (date == null)
            return null
        val formatter = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        return formatter.format(date)
    }

    fun getCapManager(fragment: Fragment): CAPManager = CaldeVioSDK.getNewInstance(fragment.context).getCAPManager()

    /**
     * With a null university or a missing amount the result shows 0 with no currency symbol;
     * otherwise the symbol sits directly before the amount.
     */
    fun getTotalAmountString(
        userUni: University.UserUniversity?
    ) = TokenAmountPrefix + (userUni?.currencySymbol ?: "") +
            (userUni?.totalAmount ?: "0")

    /**
     * A missing deadline is formatted as epoch millisecond 0, so it shows the start of the epoch
     * in the device's time zone rather than an empty value.
     */
    fun getLastDateString(
        userUni: University.UserUniversity?
    ) = LastDatePrefix + "${SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(userUni?.lastDateToAcceptOffer ?: 0L)}"

    fun getCourseString(
        course: University.Course?
    ) = CoursePrefix + (course?.courseName ?: "")

    /**
     * A missing application number shows as 0, the same fallback the amount uses.
     */
    fun getApplicationNoString(userUni: University.UserUniversity?) = ApplicationNoPrefix + (userUni?.applicationNo ?: "0")

    // Places the open icon over the second-to-last character of the text.
    fun withOpenDrawable(context: Context, text: String): SpannableString {
        val spannedString = SpannableString(text)
        // The icon is loaded only on the first call and kept in openDrawable, so later calls reuse
        // that one drawable instance, even when they pass a different context.
        if (openDrawable == null)
            openDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.icon_cap_open, null)
        // Bounds are reset to the intrinsic size on every call before the span uses the drawable.
        // If the resource did not load, the text comes back with no span.
        openDrawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            spannedString.setSpan(
                CenteredImageSpanSubclass(drawable),
                spannedString.length - 2,
                spannedString.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannedString
    }

    var openDrawable: Drawable? = null

    /**
     * Process-wide switch read by checkCapUser; setting it to false makes every user count as a
     * non-CAP user.
     */
    var isCapEnabled = true

    /**
     * isCapUser is compared with true, so a null flag counts as false.
     */
    fun checkCapUser(success: CAPUserDetails) =
        success.isCapUser == true && isCapEnabled
}
