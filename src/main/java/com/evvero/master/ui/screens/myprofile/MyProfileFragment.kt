/*
 * Shows the signed-in user's profile as two lists, one for the student's own fields and one for
 * parent details, and opens bottom sheets to edit or verify them. onViewCreated fills the student
 * list with blank placeholder rows, starts observing the view model and asks it for the user. Each
 * user emitted by viewModel.user goes through updateProfileData, which rebuilds both lists, flags
 * unverified contacts and wires the click handlers. Row clicks are routed by position, so the
 * order of rows built in updateProfileData must match the position cases in onProfileItemClicked.
 * Grade-change responses arrive separately and re-mark the Grade row and its status click.
 */
package com.evvero.master.ui.screens.myprofile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvero.master.R
import com.evvero.master.databinding.FragmentMyProfileBinding
import com.evvero.master.ui.screens.myprofile.bottomsheets.ChangePasswordBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.CompleteProfileBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.EnterMobileOrEmailBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.EnterNameBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.GradeTransitionPendingBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.GradeTransitionRejectedBottomSheet
import com.evvero.master.ui.screens.myprofile.bottomsheets.SelectGradeBottomSheet
import com.evvero.master.utils.CountryFlagGenerator
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.OTPType
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.User
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MyProfileFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and kept across
     * configuration changes.
     */
    val viewModel: MyProfileViewModel by viewModels()

    /**
     * Passes onProfileItemClicked as the row click handler, so taps on the student list are
     * dispatched by row position.
     */
    val profileAdapter = ProfileDetailsAdapter(::onProfileItemClicked)
    /**
     * Fixed at true, so updateProfileData always asks the view model for active personalized
     * courses.
     */
    val gradePromotionEnabled = true
    var countryFlagGenerator: CountryFlagGenerator? = null
    /**
     * Assigned in onCreateView and read only through safe calls, so every view update is skipped
     * while it is null.
     */
    var binding: FragmentMyProfileBinding? = null

    companion object {
        /**
         * Simple class name, read through the public tag property below.
         */
        private val Tag = MyProfileFragment::class.java.simpleName

        val tag: String
            get() = Tag

        fun getInstance(): MyProfileFragment = MyProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, and the root is returned as the fragment's view.
        binding = FragmentMyProfileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than at construction because it takes the fragment itself, and
        // updateProfileData needs it for mobile numbers and country names.
        countryFlagGenerator = CountryFlagGenerator(this@MyProfileFragment)
        binding?.toolBar?.setNavigationOnClickListener {
            // Uses the activity's back handling, so leaving this screen follows whatever the back
            // stack holds.
            activity?.onBackPressed()
        }
        binding?.profileRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.profileRV?.adapter = profileAdapter

        // Seven rows with a single-space value shown until the first user arrives, in the same
        // order that updateProfileData rebuilds and onProfileItemClicked switches on.
        profileAdapter.list = arrayListOf(
            ProfileItem("Name", " ", false),
            ProfileItem("Grade", " ", false),
            ProfileItem("Email", " ", false),
            ProfileItem("Mobile", " ", false),
            ProfileItem("Gender", " ", false),
            ProfileItem("Country", " ", false),
            ProfileItem("Time zone", " ", false)
        )

        binding?.changePasswordTV?.setOnClickListener {
            ChangePasswordBottomSheet.show(this)
        }

        binding?.parentProfileRV?.layoutManager = LinearLayoutManager(requireContext())
        binding?.parentProfileRV?.adapter = parentProfileAdapter

        // Observers are attached before the fetch is requested.
        observe()
        updateData()
    }

    /**
     * Declared below onViewCreated but initialized with the other properties at construction, so
     * it exists before onViewCreated reads it; it is built without a click handler.
     */
    val parentProfileAdapter = ProfileDetailsAdapter()

    fun updateData() {
        // Passes the fragment to the view model; the result reaches the screen through
        // viewModel.user and updateProfileData.
        viewModel.getUserInfo(this)
    }

    fun observe() {
        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and are not
        // added twice when the view is recreated.
        viewModel.user.observe(viewLifecycleOwner, ::updateProfileData)
        viewModel.gradeChangeResponse.observe(viewLifecycleOwner) {
            log(this, "myProfile gradeChangeResponse " + it.status)
            // Only "open" and "rejected" change the Grade row's status; any other status leaves
            // the row as updateProfileData last set it.
            when (it.status) {
                "open" -> {
                    profileAdapter.setGradeStatus(
                        context,
                        viewModel.user.value?.attributes?.grade, false
                    )
                }
                "rejected" -> {
                    profileAdapter.setGradeStatus(
                        context,
                        viewModel.user.value?.attributes?.grade, true
                    )
                }
            }
            // Registered on every response and capturing that response, so the sheet opened by a
            // tap shows the remarks or grades from the latest response.
            profileAdapter.onGradeStatusClicked = { rejected ->
                if (rejected) {
                    GradeTransitionRejectedBottomSheet.show(this, it.remarks)
                } else {
                    GradeTransitionPendingBottomSheet.show(this, it.currentGrade ?: "", it.requestedGrade ?: "")
                }
            }
        }
    }

    fun updateProfileData(user: User) {
        Log.e("updateProfileData", "parentfragment : ${this.parentFragment}")
        val updatedProfile = arrayListOf<ProfileItem>()
        updatedProfile.add(
            ProfileItem(
                "Name",
                "${user.firstName ?: ""} ${user.lastName ?: ""}".trim(),
                true
            )
        )

        updatedProfile.add(
            ProfileItem(
                "Grade",
                user.attributes?.grade,
                true
            )
        )

        updatedProfile.add(
            ProfileItem(
                "Email",
                user.email,
                true
            )
        )
        // The callback, whenever CountryFlagGenerator invokes it, overwrites row 3 of the
        // adapter's current list and redraws it, which relies on Mobile staying the fourth row.
        val mobileText =
            countryFlagGenerator?.getMobileText(
                null, user.phoneNumber, {
                    with(profileAdapter.list[3]) {
                        this.value = it
                    }
                    profileAdapter.notifyItemChanged(3)
                }
            )

        updatedProfile.add(
            ProfileItem(
                "Mobile",
                mobileText,
                true
            )
        )

        val gender =
            when (user.externalInfo?.gender?.lowercase(Locale.ROOT)?.toCharArray()?.firstOrNull()) {
                'm' -> "Male"
                'f' -> "Female"
                'o' -> "I prefer not to say"
                else -> ""
            }
        updatedProfile.add(
            ProfileItem(
                "Gender",
                gender,
                true
            )
        )

        val countryName =
            countryFlagGenerator?.countryList?.firstOrNull { it?.code.equals(user.externalInfo?.countryCode, true) }?.name
                ?: "NA"
        updatedProfile.add(
            ProfileItem(
                "Country",
                countryName
            )
        )

        val time = getTimeZone(user)

        updatedProfile.add(
            ProfileItem(
                "Time zone",
                time
            )
        )

        // Replaces the placeholder rows in one step; the grade status and verify markers below are
        // applied to this new list.
        profileAdapter.list = updatedProfile

        if (gradePromotionEnabled) {
            viewModel.activePersonalizedCourses(this, user.attributes?.grade)
        }

        // Passing null sets the Grade row with no pending or rejected marker; a later grade-change
        // response can set it to false or true.
        profileAdapter.setGradeStatus(context, user.attributes?.grade, null)

        // A marker is added only when the email is non-empty and the verified flag is exactly
        // false, so a null flag adds no marker.
        if ((user.email?.length ?: 0) > 0 && user.isEmailVerified == false) {
            profileAdapter.showVerifyStatusTextView(
                context,
                "Email",
                user.isEmailVerified == false
            )
        }

        if ((user.phoneNumber?.length ?: 0) > 0 && user.isPhoneNumberVerified == false) {
            profileAdapter.showVerifyStatusTextView(
                context,
                "Mobile",
                user.isPhoneNumberVerified == false
            )
        }

        profileAdapter.onVerifyNowClicked = {
            // The row label is compared in lower case with "email" or "mobile", so the labels used
            // in the rows above must keep those words.
            if (it.lowercase(Locale.getDefault()) == "email") {
                // Reads the address from the SDK's stored logged-in user rather than from the User
                // passed in.
                val loggedUser = CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser
                val bundle = Bundle()
                bundle.putSerializable("screen_type", ScreenType.OTP_VERIFY)
                bundle.putString("otp_type", OTPType.VERIFY_STUDENT_EMAIL.otpType)
                bundle.putSerializable("input_object", loggedUser?.email)
                // Marks the OTP sheet as opened from a Verify Now tap, unlike the "to_otp_verify"
                // source used for row taps.
                bundle.putString("screen_source", "otp_verify_only")

                OTPVerificationBottomSheet.show(
                    this,
                    bundle
                )
            } else if (it.lowercase(Locale.getDefault()) == "mobile") {
                val loggedUser = CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser
                val bundle = Bundle()
                bundle.putSerializable("screen_type", ScreenType.OTP_VERIFY)
                bundle.putString("otp_type", OTPType.VERIFY_STUDENT_MOBILE.otpType)
                bundle.putSerializable("input_object", loggedUser?.phoneNumber)
                bundle.putString("screen_source", "otp_verify_only")

                OTPVerificationBottomSheet.show(
                    this,
                    bundle
                )
            }
        }

        // A parent section is shown whenever parentDetails is non-null, even if its name, email
        // and mobile are all null.
        val hasParent = if (user.parentDetails != null) true else false

        binding?.parentProfileTitleTV?.apply {
            if (hasParent) {
                this.text = "Parent details"
                this.setTextColor(android.graphics.Color.parseColor("#1a1a1a"))
                this.typeface =
                    ResourcesCompat.getFont(context, R.font.poppins_semibold)
                // The parent list and the add-parent link are toggled together, so exactly one of
                // them is visible.
                binding?.parentProfileRV?.visibility = View.VISIBLE
                binding?.addParentDetailsTV?.visibility = View.GONE

                val parentName = user.parentDetails?.name
                val parentEmail = user.parentDetails?.email
                val parentMobile = countryFlagGenerator?.getMobileText(
                    null, user.parentDetails?.mobileNumber
                ) {
                    // Same late update as the student mobile row: row 2 of the parent list holds
                    // the mobile number.
                    with(parentProfileAdapter.list[2]) {
                        this.value = it
                    }
                    parentProfileAdapter.notifyItemChanged(2)
                }

                parentProfileAdapter.list = (
                    arrayListOf(
                        ProfileItem("Parent name", parentName, false),
                        ProfileItem("Parent Email", parentEmail, false),
                        ProfileItem("Parent mobile number", parentMobile, false)
                    )
                )

            } else {
                this.text = "Parent details not found"
                this.setTextColor(android.graphics.Color.parseColor("#818181"))
                this.typeface =
                    ResourcesCompat.getFont(context, R.font.poppins_medium)

                binding?.parentProfileRV?.visibility = View.GONE
                binding?.addParentDetailsTV?.visibility = View.VISIBLE
                binding?.addParentDetailsTV?.setOnClickListener {
                    // Opens the profile-completion sheet in its parent mode from the "not found"
                    // state.
                    CompleteProfileBottomSheet.show(this@MyProfileFragment, CompleteProfileBottomSheet.TypeParent)
                }
            }
        }
    }

    /**
     * Formats the zone's current offset from GMT, adding the DST saving only while that zone is in
     * daylight time now.
     */
    private fun displayTimeZone(mTimeZone: TimeZone): String {
        val rawOffset = mTimeZone.rawOffset // in ms
        val dstOffset = if (mTimeZone.inDaylightTime(Date())) {
            mTimeZone.dstSavings
        } else {
            0
        } // in ms

        print(String.format("GMT offset is %s hours", TimeUnit.HOURS.convert((rawOffset + dstOffset).toLong(), TimeUnit.MILLISECONDS)))
        // For +5:30 the offset is 19,800,000 ms, which gives 5 hours and 330 − 300 = 30 minutes,
        // returned as "(GMT+5:30)".
        val hours = TimeUnit.MILLISECONDS.toHours((rawOffset + dstOffset).toLong())
        // The absolute value keeps minutes positive for negative zones: −3:30 gives −3 hours and
        // |−210 + 180| = 30, returned as "(GMT -3:30)".
        val mins = Math.abs(
            TimeUnit.MILLISECONDS.toMinutes((rawOffset + dstOffset).toLong()) -
                    TimeUnit.HOURS.toMinutes(hours)
        )
        if (hours > 0) {
            return String.format("(GMT+%d:%02d)", hours, mins)
        }
        // Zero and negative hours share this form, so a zero offset returns "(GMT 0:00)".
        return String.format("(GMT %d:%02d)", hours, mins)
    }

    /**
     * Returns "NA" when the user has no time zone ID; otherwise returns an abbreviation built from
     * the zone's display name followed by its GMT offset.
     */
    fun getTimeZone(user: User): String {
        var timeZone: String = "NA"
        if (user.externalInfo?.timeZone != null) {
            val gmtCal: Calendar = GregorianCalendar()
            val mTimeZone = gmtCal.timeZone
            val rawOffset = mTimeZone.rawOffset // in ms
            val dstOffset = if (mTimeZone.inDaylightTime(Date())) {
                mTimeZone.dstSavings
            } else {
                0
            } // in ms

            // By java.util.TimeZone rules an ID it does not recognize resolves to GMT rather than
            // failing.
            val anotherTimeZone = TimeZone.getTimeZone(user.externalInfo?.timeZone)

            val timeZoneName = anotherTimeZone.displayName
            this.apply {
                val mDate = Date()
                val cal = Calendar.getInstance(anotherTimeZone)
                //If time zone provides daylight savings time then fetch the daylight savings display name
                timeZone = (if (cal.timeZone.inDaylightTime(mDate)) {
                    cal.timeZone.getDisplayName(true, TimeZone.LONG)
                } else {
                    cal.timeZone.getDisplayName(false, TimeZone.LONG)
                })
                var timeZoneFormatted = ""
                // Takes the first letter of each space-separated word, so "India Standard Time"
                // gives "IST" and the result is "IST(GMT+5:30)".
                timeZone.split(" ").forEach {
                    timeZoneFormatted += it.substring(0, 1)
                }

                if (timeZoneFormatted.isNotEmpty()) {
                    timeZone = timeZoneFormatted
                    timeZone += displayTimeZone(anotherTimeZone)
                } else {
                    // Falls back to the zone's standard display name when no abbreviation was
                    // built.
                    timeZone = timeZoneName
                    timeZone += displayTimeZone(anotherTimeZone)
                }
            }
        }
        return timeZone
    }

    private fun onProfileItemClicked(position: Int, profileItem: ProfileItem) {
        // Positions follow the row order built in updateProfileData; Country (5) and Time zone (6)
        // have no case and do nothing on tap.
        when (position) {
            0 -> {
                EnterNameBottomSheet.show(this@MyProfileFragment)
            }
            1 -> {
                SelectGradeBottomSheet.show(
                    this@MyProfileFragment,
                    viewModel.courseIdList.toTypedArray()
                )
            }
            2 -> {
                val email =
                    CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.email
                // An existing email starts OTP verification; a null or empty email opens the entry
                // sheet in email mode instead.
                if (email != null && email.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("screen_type", ScreenType.OTP_VERIFY)
                    bundle.putString("otp_type", OTPType.VERIFY_STUDENT_EMAIL.otpType)
                    bundle.putSerializable("input_object", email)
                    bundle.putString("screen_source", "to_otp_verify")

                    OTPVerificationBottomSheet.show(
                        this@MyProfileFragment,
                        bundle
                    )
                } else {
                    val phone =
                        CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.phoneNumber
                    val bundle = Bundle().apply {
                        putSerializable("input_object", phone)
                    }
                    EnterMobileOrEmailBottomSheet.show(
                        this@MyProfileFragment,
                        EnterMobileOrEmailBottomSheet.typeEmail
                    )
                }
            }
            3 -> {
                val phone =
                    CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.phoneNumber
                // An existing phone number starts OTP verification; a null or empty number opens
                // the entry sheet in mobile mode.
                if (phone != null && phone.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("screen_type", ScreenType.OTP_VERIFY)
                    bundle.putString("otp_type", OTPType.VERIFY_STUDENT_MOBILE.otpType)
                    bundle.putSerializable("input_object", phone)
                    bundle.putString("screen_source", "to_otp_verify")

                    OTPVerificationBottomSheet.show(
                        this@MyProfileFragment,
                        bundle
                    )
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("input_object", phone)
                    }
                    EnterMobileOrEmailBottomSheet.show(
                        this@MyProfileFragment,
                        EnterMobileOrEmailBottomSheet.typeMobile
                    )
                }
            }
            4 -> {
                CompleteProfileBottomSheet.show(
                    this@MyProfileFragment,
                    CompleteProfileBottomSheet.TypeGender
                )
            }
        }
    }

    fun showProgress(show: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding?.pb?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
