/*
 * Routes the app between screens. It runs fragment transactions on a FragmentActivity, starts the
 * helper, player, web view, list and main activities with extras, keeps one CustomDialogFragment
 * at a time, and puts a country dialling code and flag on a TextView. onBoardNavigation turns a
 * ScreenType into one fragment transaction. gotoDetailItem reads a content item of one of four
 * shapes, builds an analytics map and a Bundle side by side, and passes both to one of the
 * activity launchers. State shared across calls lives in the private dialogFragment slot, which
 * showDialog fills and dismissDiaLog closes, and in CaldeVioApplication.countries, which
 * countryCodeList fills and the getCountryText methods sort and read.
 */
package com.evvero.master.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.bean.ChapterContentsCustom
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.activity.loadScreen.LoadScreenActivity
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.activity.quizQuestion.QuizQuestionActivity
import com.evvero.master.ui.activity.webView.WebViewActivity
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerActivity
import com.evvero.master.ui.screens.account.creation.AccountCreationFragment
import com.evvero.master.ui.screens.asktutor.chat.CustomChannelBaseFragment
import com.evvero.master.ui.screens.calendar.CalendarFragment
import com.evvero.master.ui.screens.changepassword.ChangePasswordFragment
import com.evvero.master.ui.screens.common.CustomDialogFragment
import com.evvero.master.ui.screens.dashboard.DashBoardFragment
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseFragment
import com.evvero.master.ui.screens.faqs.FaqsFragment
import com.evvero.master.ui.screens.forgot.ForgotPasswordFragment
import com.evvero.master.ui.screens.grade.SelectYourGradeFragment
import com.evvero.master.ui.screens.help.HelpFragment
import com.evvero.master.ui.screens.list.ListsFragment
import com.evvero.master.ui.screens.live.player.chat.ChatFragment
import com.evvero.master.ui.screens.live.player.digital.board.DigitalBoardFragment
import com.evvero.master.ui.screens.live.player.docs.DocumentViewFragment
import com.evvero.master.ui.screens.live.player.exoplayer.ExoTestFragment
import com.evvero.master.ui.screens.live.player.sldp.SLDPPlayerFragment
import com.evvero.master.ui.screens.live.player.vimeoplayer.VimeoPlayerFragment
import com.evvero.master.ui.screens.live.player.webrtc.WebRtcPlayerFragment
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardFragment
import com.evvero.master.ui.screens.login.LoginFragment
import com.evvero.master.ui.screens.otp.OtpFragment
import com.evvero.master.ui.screens.password.PasswordFragment
import com.evvero.master.ui.screens.personal.details.PersonalDetailsFragment
import com.evvero.master.ui.screens.profile.ProfileFragment
import com.evvero.master.ui.screens.profile.billing.BillingFragment
import com.evvero.master.ui.screens.profile.courses.CoursesFragment
import com.evvero.master.ui.screens.profile.details.ProfileDetailFragment
import com.evvero.master.ui.screens.quiz.details.QuizDetailsFragment
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardFragment
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import com.evvero.master.ui.screens.quiz.question.QuizQuestionFragment
import com.evvero.master.ui.screens.quiz.wait.QuizWaitFragment
import com.evvero.master.ui.screens.reset.password.ResetPasswordFragment
import com.evvero.master.ui.screens.resumecontent.ResumeFragment
import com.evvero.master.ui.screens.select.stream.SelectStreamFragment
import com.evvero.master.ui.screens.set.password.SetPasswordFragment
import com.evvero.master.ui.screens.signup.SignupFragment
import com.evvero.master.ui.screens.signupsign.SignUpSignFragment
import com.evvero.master.ui.screens.test.navigation.TestDetailFragment
import com.evvero.master.ui.screens.test.navigation.TestReportFragment
import com.evvero.master.utils.enums.DialogType
import com.caldevio.R
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.IpInfo

import java.util.Collections
import java.util.Date
import java.util.HashMap

/**
 * A Kotlin object, so dialogFragment is a single slot for the whole process, shared by every
 * caller of showDialog and dismissDiaLog; every other member keeps no state between calls.
 */
object NavigationUtils {

    /**
     * Runs one fragment transaction on the activity's support FragmentManager for screenType. Most
     * cases use R.id.frame_layout. Chat screens use R.id.chat_frame_layout, and the SLDP and
     * WebRTC players use R.id.player_frame_layout, so the activity's layout must contain the
     * container a case targets. A null context skips the whole safe-call chain and nothing
     * happens; a null or unlisted screenType only logs. replace removes what the container held,
     * add stacks the new fragment over it, and only cases with addToBackStack can be undone by
     * Back.
     */
    fun onBoardNavigation(context: FragmentActivity?, screenType: ScreenType?, bundle: Bundle?) {
        when (screenType) {
            ScreenType.SIGNIN -> {
                // need_to_disable_stack is false when the bundle is null or lacks the key; the
                // containsKey test and getBoolean's default give the same false either way.
                var needToDisableStack: Boolean =
                    if (bundle != null && bundle.containsKey("need_to_disable_stack")) bundle.getBoolean(
                        "need_to_disable_stack", false
                    ) else false
                // With the flag, LoginFragment is added over the current content with no
                // back-stack entry, so Back cannot remove it. commitAllowingStateLoss runs even
                // after the activity has saved its state, where commit would throw
                // IllegalStateException, but the change can be lost if the activity is then
                // recreated.
                if (needToDisableStack) {
                    context?.supportFragmentManager?.beginTransaction()?.disallowAddToBackStack()
                        ?.add(R.id.frame_layout, LoginFragment.newInstance() as Fragment, LoginFragment.TAG)
                        ?.commitAllowingStateLoss()
                    return
                }
                // Without the flag, the login screen replaces the container and is recorded under
                // "sign_in", so Back brings the previous screen back.
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, LoginFragment.newInstance() as Fragment, LoginFragment.TAG)
                    ?.addToBackStack("sign_in")?.commitAllowingStateLoss()
            }

            // No back-stack entry here, so Back skips this change: it pops an earlier entry or
            // leaves the activity.
            ScreenType.RESUME_CONTENT -> {
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, ResumeFragment.newInstance() as Fragment, ResumeFragment.TAG)
                    ?.commit()
            }
            // Recorded under DashBoardFragment.TAG, so Back from the dashboard restores what the
            // container held before it.
            ScreenType.DASHBOARD -> {
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, DashBoardFragment.newInstance() as Fragment, DashBoardFragment.TAG)
                    ?.addToBackStack(DashBoardFragment.TAG)
                    ?.commit()
            }
            // Same flag as SIGNIN, but here the flag only chooses between add and replace; neither
            // path records a back-stack entry, and both allow state loss.
            ScreenType.CALENDAR -> {
                var needToDisableStack: Boolean =
                    if (bundle != null && bundle.containsKey("need_to_disable_stack")) bundle.getBoolean(
                        "need_to_disable_stack", false
                    ) else false
                if (needToDisableStack) {
                    context?.supportFragmentManager?.beginTransaction()?.add(
                        R.id.frame_layout, CalendarFragment.newInstance() as Fragment, CalendarFragment.getTAG()
                    )?.commitAllowingStateLoss()
                    return
                }
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, CalendarFragment.newInstance() as Fragment, CalendarFragment.getTAG()
                )?.commitAllowingStateLoss()
            }


            // Signup is added on top, so the fragment below stays in the container with its state
            // until Back pops the SignupFragment.TAG entry.
            ScreenType.SIGNUP -> {
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, SignupFragment.newInstance() as Fragment, SignupFragment.TAG)
                    ?.addToBackStack(SignupFragment.TAG)
                    ?.commit()
            }

            // The caller's bundle becomes the fragment's arguments unchanged, so a null bundle
            // leaves it with none. The as Fragment cast throws if newInstance returns null; the
            // cases below follow the same pattern.
            ScreenType.FORGOT_PASSWORD -> {
                var fragment = ForgotPasswordFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment, ForgotPasswordFragment.TAG
                )?.addToBackStack(ForgotPasswordFragment.TAG)?.commit()
            }

            ScreenType.RESET_PASSWORD -> {
                var fragment = ResetPasswordFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, ResetPasswordFragment.TAG)
                    ?.addToBackStack(ResetPasswordFragment.TAG)
                    ?.commit()
            }

            ScreenType.ENTER_PASSWORD -> {
                var fragment = PasswordFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, PasswordFragment.TAG)
                    ?.addToBackStack(PasswordFragment.TAG)
                    ?.commit()
            }

            ScreenType.OTP_VERIFY -> {
                var fragment = OtpFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, OtpFragment.TAG)
                    ?.addToBackStack(OtpFragment.TAG)
                    ?.commit()
            }

            // Set-password replaces the container without a back-stack entry, so Back does not
            // return to the screen it replaced.
            ScreenType.SET_PASSWORD -> {
                var fragment = SetPasswordFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, SetPasswordFragment.TAG)?.commit()
            }

            // newInstance runs only for a non-null bundle; with a null bundle fragment stays null
            // and the as Fragment cast throws, so this case needs a bundle.
            ScreenType.DEFAULT_COURSE_FRAGMENT -> {
                var fragment: DefaultCourseFragment? = null
                fragment = bundle?.let { DefaultCourseFragment.newInstance(it) }
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, fragment as Fragment, DefaultCourseFragment.TAG)
                    ?.addToBackStack(DefaultCourseFragment.TAG)
                    ?.commit()
            }

            // Added, not replaced: the screen below stays alive under the personal details until
            // Back pops PersonalDetailsFragment.TAG.
            ScreenType.PERSONAL_DETAILS -> {
                var fragment: PersonalDetailsFragment? = PersonalDetailsFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.add(
                    R.id.frame_layout, fragment as Fragment, PersonalDetailsFragment.TAG
                )?.addToBackStack(PersonalDetailsFragment.TAG)?.commit()
            }

            ScreenType.SELECT_GRADE -> {
                var fragment = SelectYourGradeFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment, SelectYourGradeFragment.TAG
                )?.addToBackStack(SelectYourGradeFragment.TAG)?.commit()
            }

            ScreenType.SELECT_STREAM -> {
                var fragment = SelectStreamFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment, SelectStreamFragment.TAG
                )?.addToBackStack(SelectStreamFragment.TAG)?.commit()
            }

            // Added with no back-stack entry and committed allowing state loss, the same way as
            // the flagged SIGNIN path, so Back cannot take it off.
            ScreenType.SIGN_UP_SIG_IN -> {
                var fragment: SignUpSignFragment? = SignUpSignFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.disallowAddToBackStack()?.add(
                    R.id.frame_layout, fragment as Fragment, SignUpSignFragment.TAG
                )?.commitAllowingStateLoss()
            }

            // Account creation replaces the container and records a back-stack entry, so Back
            // restores the screen it replaced.
            ScreenType.ACCOUNT_CREATION -> {
                var fragment: AccountCreationFragment? = AccountCreationFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment,
                    AccountCreationFragment.TAG
                )?.addToBackStack(AccountCreationFragment.TAG)?.commit()
            }
            ScreenType.PROFILE_DETAIL -> {
                var fragment: ProfileDetailFragment? = ProfileDetailFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, fragment as Fragment, ProfileDetailFragment.TAG)
                    ?.addToBackStack(ProfileDetailFragment.TAG)?.commit()
            }
            ScreenType.PROFILE -> {
                var fragment: ProfileFragment? = ProfileFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, fragment as Fragment, ProfileFragment.TAG)
                    ?.addToBackStack(ProfileDetailFragment.TAG)?.commit()
            }

            ScreenType.CHANGE_PASSWORD -> {
                var fragment: ChangePasswordFragment? = ChangePasswordFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment,
                    ChangePasswordFragment.TAG
                )?.addToBackStack(ChangePasswordFragment.TAG)?.commit()
            }

            // Courses and billing are added over the current screen with their own back-stack
            // entries, so each is removed by one Back press.
            ScreenType.PROFILE_COURSES -> {
                var fragment: CoursesFragment? = CoursesFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, fragment as Fragment, CoursesFragment.TAG)
                    ?.addToBackStack(CoursesFragment.TAG)?.commit()
            }

            ScreenType.BILLING -> {
                var fragment: BillingFragment? = BillingFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.frame_layout, fragment as Fragment, BillingFragment.TAG)
                    ?.addToBackStack(BillingFragment.TAG)?.commit()
            }

            // disallowAddToBackStack only forbids back-stack entries on this transaction; together
            // with replace, Back has no entry for this list to undo.
            ScreenType.LIST_FRAGMENT -> {
                var fragment = ListsFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.disallowAddToBackStack()?.replace(
                    R.id.frame_layout, fragment as Fragment, ListsFragment.TAG
                )?.commit()
            }

            // The document view replaces the container with plain commit and no back-stack entry;
            // commit throws if the activity has already saved its state.
            ScreenType.DOCUMENT_VIEW_SCREEN -> {
                var fragment = DocumentViewFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.frame_layout, fragment as Fragment, DocumentViewFragment.TAG
                )?.commit()
            }
            // Quiz details is recorded under its TAG, so Back returns to the list or screen it
            // replaced.
            ScreenType.QUIZ_DETAIL -> {
                var fragment = QuizDetailsFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, QuizDetailsFragment.TAG)
                    ?.addToBackStack(QuizDetailsFragment.TAG)
                    ?.commit()
            }
            // Added without a back-stack entry, so the quiz list stays until another transaction
            // replaces the container.
            ScreenType.QUIZ_LIST -> {
                var fragment = QuizListFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()?.add(
                    R.id.frame_layout, fragment as Fragment, QuizListFragment.TAG
                )?.commit()
            }

            // Quiz wait, leader board, question, test report, digital board and test detail all
            // replace frame_layout with plain commit and no back-stack entry, so each stands in
            // for the one before it and Back does not step between them.
            ScreenType.QUIZ_WAIT -> {
                var fragment = QuizWaitFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, QuizWaitFragment.TAG)
                    ?.commit()
            }

            ScreenType.QUIZ_LEADER_BOARD -> {
                var fragment = QuizLeaderBoardFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, QuizLeaderBoardFragment.TAG)
                    ?.commit()
            }

            ScreenType.QUIZ_QUESTION -> {
                var fragment = QuizQuestionFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, QuizQuestionFragment.TAG)
                    ?.commit()
            }
            // Help is recorded under HelpFragment.TAG, so Back returns to the screen it replaced.
            ScreenType.HELP_SCREEN -> {
                var fragment = HelpFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, HelpFragment.TAG)
                    ?.addToBackStack(HelpFragment.TAG)
                    ?.commit()
            }
            ScreenType.TEST_REPORT_SCREEN -> {
                var fragment = TestReportFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, TestReportFragment.TAG)
                    ?.commit()
            }
            ScreenType.DIGITAL_BOARD_FRAGMENT -> {
                var fragment = DigitalBoardFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, DigitalBoardFragment.TAG)
                    ?.commit()
            }
            ScreenType.TEST_DETAIL_FRAGMENT -> {
                var fragment = TestDetailFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, TestDetailFragment.TAG)
                    ?.commit()
            }

            // Chat goes into R.id.chat_frame_layout, a container of its own, so replacing it
            // leaves frame_layout untouched; state loss is allowed so it can be swapped in late.
            ScreenType.CHAT_FRAGMENT -> {
                var fragment = ChatFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.chat_frame_layout, fragment as Fragment, ChatFragment.TAG)
                    ?.commitAllowingStateLoss()
            }
            ScreenType.INTERACTIVE_FRAGMENT -> {
                var fragment = ChatFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.chat_frame_layout, fragment as Fragment, ChatFragment.TAG)
                    ?.commitAllowingStateLoss()

            }
            // The white board replaces frame_layout with state loss allowed and no back-stack
            // entry.
            ScreenType.WHITE_BOARD_FRAGMENT -> {
                var fragment = WhiteBoardFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.frame_layout,
                        fragment as Fragment,
                        WhiteBoardFragment.TAG
                    )
                    ?.commitAllowingStateLoss()
            }
            // Player fragments use R.id.player_frame_layout, so swapping the player leaves
            // frame_layout and the chat container as they are.
            ScreenType.SLDP_PLAYER -> {
                var fragment = SLDPPlayerFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.player_frame_layout,
                        fragment as Fragment,
                        SLDPPlayerFragment.TAG
                    )
                    ?.commitAllowingStateLoss()
            }
            ScreenType.WEBRTC_PLAYER -> {
                var fragment = WebRtcPlayerFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.player_frame_layout,
                        fragment as Fragment,
                        WebRtcPlayerFragment.TAG
                    )
                    ?.commitAllowingStateLoss()
            }

            // The Exo and Vimeo players, unlike the SLDP and WebRTC players, take the main
            // frame_layout.
            ScreenType.EXO_PLAYER -> {
                var fragment = ExoTestFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, ExoTestFragment.TAG)
                    ?.commitAllowingStateLoss()
            }
            ScreenType.VIMEO_PLAYER -> {
                var fragment = VimeoPlayerFragment.newInstance()
                fragment?.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment as Fragment, VimeoPlayerFragment.TAG)
                    ?.commitAllowingStateLoss()
            }

            // This newInstance gives a non-null fragment, so no cast is needed, and the tag comes
            // from a tag member rather than TAG.
            ScreenType.EXPERT_CHANNEL -> {
                val fragment = CustomChannelBaseFragment.newInstance()
                fragment.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment, CustomChannelBaseFragment.tag)
                    ?.commitAllowingStateLoss()
            }
            ScreenType.FAQS -> {
                val fragment = FaqsFragment.newInstance()
                fragment.arguments = bundle
                context?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.frame_layout, fragment, FaqsFragment.tag)
                    ?.commitAllowingStateLoss()
            }

            else -> Log.e("TAG", "NavigationUtils#else")
        }
    }

    /**
     * Opens HelperActivity on the given screen; extras adds to the intent before it starts, and its
     * extras reach the screen as arguments. Nothing opens without a context.
     */
    fun openScreenInHelperActivity(context: Context?, screenType: ScreenType, extras: Intent.() -> Unit = {}) {
        context ?: return
        val intent = HelperActivity.newIntent(context)
        intent.putExtra("screen_type", screenType)
        // The extras lambda runs after "screen_type" is put, so it can add extras or overwrite
        // that one before the activity starts.
        intent.extras()
        context.startActivity(intent)
    }


    /**
     * Starts HelperActivity for a result with only the bundle as extras; no screen_type is set
     * here, so any comes from the bundle. The result reaches activity's onActivityResult under
     * request code 121.
     */
    fun launchLeaderBoardActivity(bundle: Bundle, activity: FragmentActivity) {
        activity.startActivityForResult(Intent(activity, HelperActivity::class.java).apply {
            this.putExtras(bundle)
        }, 121)
    }

    /**
     * Uses the same request code 121 as launchLeaderBoardActivity, so onActivityResult sees that
     * code for results from either launcher.
     */
    fun launchQQActivity(bundle: Bundle, activity: FragmentActivity) {
        activity.startActivityForResult(Intent(activity, QuizQuestionActivity::class.java).apply {
            this.putExtras(bundle)
        }, 121)
    }

    /**
     * Opens a content item and records an analytics event for the click. The item may be one of
     * three SDK ContentsItem types or a ChapterContentsCustom. Its fields are read into strings,
     * the type string picks the target, and a Bundle for the target and a HashMap for the event
     * are filled side by side. Video and lecture go to the digital board player, interactive
     * sessions to the white board player, documents and tests to HelperActivity. An item of
     * another class leaves content_type empty, and an unknown type matches no branch; then nothing
     * opens and nothing is tracked.
     */
    fun gotoDetailItem(
        item: Any?,
        mContext: Context?,
        sourceSection: String,
        sourceSubsection: String
    ) {
        // Keys are added only for non-empty values, so the event carries no empty entries;
        // sourceSubsection is stored twice, as Source_Subsection and as Subject_Name.
        val map = HashMap<String, Any>()
        if ("" != sourceSection) map["Source_Section"] = sourceSection
        if ("" != sourceSubsection) {
            map.put("Source_Subsection", sourceSubsection)
            map.put("Subject_Name", sourceSubsection)
        }
        // Any exception while reading user or course fields is swallowed; the map then lacks the
        // keys not yet written, and the click still goes on.
        try {
            val preferenceManager =
                CaldeVioSDK.getInstance().getPreferenceManager()
            var email: String = ""
            var userID: String = ""
            var phoneNumber: String = ""
            var deviceType: String = ""
            // With no preference manager, none of the user keys are added.
            if (preferenceManager != null) {
                userID = preferenceManager.getUserId()
                email = preferenceManager.getEmail()
                phoneNumber = preferenceManager.getPhoneNumber()
                deviceType = UiUtils.getClientType()
                if ("" != userID) {
                    map["User_ID"] = userID
                }
                if ("" != email) {
                    map["User_Email"] = email
                }
                if ("" != phoneNumber) {
                    map["User_Phone"] = phoneNumber
                }
                if ("" != deviceType) {
                    map["Device_Type"] = deviceType
                }

            }
            // Course id and name come from the app's own preferences under "package_id" and
            // "package_name"; the package name fills both Course_Name and Stream_Name.
            var packageId: String? = null
            var packageName: String? = null
            if (null != mContext) {
                packageId =
                    PreferencesUtils.getInstance(mContext).getStringPreference("package_id")
            }
            if (null != mContext) {
                packageName =
                    PreferencesUtils.getInstance(mContext).getStringPreference("package_name")
            }
            if ("" != packageId) {
                map["Course_ID"] = "$packageId"
            }
            if ("" != packageName) {
                map["Course_Name"] = "$packageName"
                map["Stream_Name"] = "$packageName"
            }

        } catch (e: Exception) {
        }
        // Click_Time is the Date.toString text of the current time in the device's default time
        // zone, not a millisecond count.
        map.put("Click_Time", "" + Date(System.currentTimeMillis()))
        // Defaults that remain when the item lacks a field: empty strings, and 0 for times and
        // duration. Later checks treat "" and 0 as absent.
        var content_id: String = ""
        var content_type: String = ""
        var content_name: String = ""
        var chapter_name: String = ""
        var teacher_name: String = ""
        var chapter_id: String = ""
        var subject_id: String = ""
        var teacher_id: String = ""
        var numberOfQuestion: String = ""
        var lecture_status: String = ""
        var scheduled_st_time: Long = 0
        var scheduled_en_time: Long = 0
        var durationInSec: Int = 0
        // Each branch turns fields into strings with "" +, so a null field becomes the text
        // "null". For example, a missing teacher gives teacher_name "null", which later checks
        // filter out along with "". Material items have no teacher, event or question count, so
        // those stay at their defaults.
        if (item is com.caldevio.sdk.model.resumableMaterials.ContentsItem) {
            content_type =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).type
            content_id =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).contentId
            content_name =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).name
            chapter_name =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).chapterName
            chapter_id =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).chapterId
            subject_id =
                "" + (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).subjectId
            try {
                // A null durationInSec becomes 0 through the elvis; if reading it throws, the try
                // leaves the earlier 0.
                durationInSec = (item as com.caldevio.sdk.model.resumableMaterials.ContentsItem).durationInSec?.toInt() ?:0
            } catch (e: Exception) {
            }
        } else if (item is com.caldevio.sdk.model.resumableClasses.ContentsItem) {
            content_type =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).type
            content_id =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).contentId
            content_name =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).name
            chapter_name =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).chapterName
            teacher_name =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).teacher?.name
            chapter_id =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).chapterId
            subject_id =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).subjectId
            teacher_id =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).teacher?.id
            lecture_status =
                "" + (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).event?.status
            // Times are read only when an event exists. The !! throws on a null time inside the
            // try, which leaves that time at 0, so its Scheduled_* key is skipped later.
            if (null != (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).event) {

                try {
                    scheduled_st_time =
                        (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).event?.scheduledStartTime!!
                } catch (e: Exception) {
                }

                try {
                    scheduled_en_time =
                        (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).event?.scheduledEndTime!!
                } catch (e: Exception) {
                }

            }
            try {
                durationInSec = (item as com.caldevio.sdk.model.resumableClasses.ContentsItem).durationInSec?.toInt() ?:0
            } catch (e: Exception) {
            }
        } else if (item is com.caldevio.sdk.model.listBookmarkContents.ContentsItem) {
            content_type =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).type
            content_id =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).contentId
            content_name =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).name
            chapter_name =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).chapterName
            teacher_name =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).teacher?.name
            chapter_id =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).chapterId
            subject_id =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).subjectId
            teacher_id =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).teacher?.id
            lecture_status =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).event?.status
            // Only bookmark and chapter items carry totalQuestions; for the other two shapes
            // numberOfQuestion stays empty.
            numberOfQuestion =
                "" + (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).totalQuestions
            try {
                // No toInt here: this type's durationInSec already has the Int type the variable
                // needs.
                durationInSec = (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).durationInSec ?: 0
            } catch (e: Exception) {
            }
            if (null != (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).event) {

                try {
                    scheduled_st_time =
                        (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).event?.scheduledStartTime!!
                } catch (e: Exception) {
                }

                try {
                    scheduled_en_time =
                        (item as com.caldevio.sdk.model.listBookmarkContents.ContentsItem).event?.scheduledEndTime!!
                } catch (e: Exception) {
                }

            }
        } else if (item is ChapterContentsCustom) {
            // ChapterContentsCustom wraps a contentsItem, and every field, event and time is read
            // from that inner item the same way as for bookmarks.
            content_type = "" + (item as ChapterContentsCustom).contentsItem.type
            content_id = "" + (item as ChapterContentsCustom).contentsItem.contentId
            content_name = "" + (item as ChapterContentsCustom).contentsItem.name
            chapter_name = "" + (item as ChapterContentsCustom).contentsItem.chapterName
            teacher_name = "" + (item as ChapterContentsCustom).contentsItem.teacher?.name
            chapter_id = "" + (item as ChapterContentsCustom).contentsItem.chapterId
            subject_id = "" + (item as ChapterContentsCustom).contentsItem.subjectId
            teacher_id = "" + (item as ChapterContentsCustom).contentsItem.teacher?.id
            lecture_status = "" + (item as ChapterContentsCustom).contentsItem.event?.status
            numberOfQuestion = "" + (item as ChapterContentsCustom).contentsItem.totalQuestions
            if (null != (item as ChapterContentsCustom).contentsItem.event) {

                try {
                    scheduled_st_time =
                        (item as ChapterContentsCustom).contentsItem.event?.scheduledStartTime!!
                } catch (e: Exception) {
                }

                try {
                    scheduled_en_time =
                        (item as ChapterContentsCustom).contentsItem.event?.scheduledEndTime!!
                } catch (e: Exception) {
                }

            }
            try {
                durationInSec = (item as ChapterContentsCustom).contentsItem.durationInSec?.toInt() ?:0
            } catch (e: Exception) {
            }
        }
        // Video and lecture content share the else path below. Every other type goes through this
        // chain, where a type matching none of its three tests opens nothing and tracks nothing.
        if (content_type != "ClientVideoContent" && content_type != "ClientLectureContent") {
            if (content_type == "ClientInteractiveSessionContent") {
                // Bundle for the white board player; here content_st_time carries durationInSec,
                // while the document and test paths put 0.
                val b = Bundle()
                b.putString("content_id", content_id)
                b.putString("content_type", content_type)
                b.putString("content_name", chapter_name)
                b.putString("content_title", content_name)
                b.putString("content_teacher_name", teacher_name)
                b.putInt("content_st_time", durationInSec)
                b.putString("event_name", "Interactive")
                // Every interactive click is tagged as a recorded white board session.
                val interactive_type = "white board"
                map.put("Interactive_Type", interactive_type)
                map.put("Is_Recorded", true)
                // Values built from null fields read "null", so each key needs both tests; with
                // teacher_name "null", no Teacher_Name key is written.
                if ("" != content_id && "null" != content_id) {
                    map["Session_ID"] = content_id
                }
                if ("" != content_name && "null" != content_name) {
                    map["Session_Name"] = content_name
                }
                if ("" != teacher_name && "null" != teacher_name) {
                    map["Teacher_Name"] = teacher_name
                }
                if ("" != chapter_id && "null" != chapter_id) {
                    map["Chapter_ID"] = chapter_id
                }
                if ("" != chapter_name && "null" != chapter_name) {
                    map["Chapter_Name"] = chapter_name
                }
                if ("" != subject_id && "null" != subject_id) {
                    map["Subjects_ID"] = subject_id
                }
                if ("" != teacher_id && "null" != teacher_id) {
                    map["Teacher_ID"] = teacher_id
                }
                if ("" != lecture_status && "null" != lecture_status) {
                    map["Lecture_Status"] = lecture_status
                }
                // Times stay 0 when the item had no event or a null time, and then no Scheduled_*
                // key is written; present times go in as Long.
                if (0L != scheduled_en_time) {
                    map["Scheduled_End_Time"] = scheduled_en_time
                }
                if (0L != scheduled_st_time) {
                    map["Scheduled_Start_Time"] = scheduled_st_time
                }
                // mContext is passed on as is; openWhiteBoardPlayerActivity dereferences it with
                // !!, so a null context throws there before Interactive_Click is tracked.
                openWhiteBoardPlayerActivity(b, mContext, map)
                CTAnalytics.getInstance().trackEvents("Interactive_Click", map)
            } else if (content_type == "ClientDocumentContent") {
                // The document screen is shown inside HelperActivity via "screen_type" and gets
                // the item itself as "input_object"; item as Parcelable throws ClassCastException
                // if the item is not Parcelable.
                val b = Bundle()
                b.putString("content_id", content_id)
                b.putString("content_type", content_type)
                b.putString("content_name", content_name)
                b.putString("content_title", chapter_name)
                b.putInt("content_st_time", 0)
                b.putSerializable("screen_type", ScreenType.DOCUMENT_VIEW_SCREEN)
                b.putParcelable("input_object", item as Parcelable)
                b.putString("content_teacher_name", teacher_name)
                b.putString("event_name", "Material")
                if ("" != numberOfQuestion && "null" != numberOfQuestion) {
                    map["No_Of_Questions"] = numberOfQuestion
                }
                if ("" != content_name && "null" != content_name) {
                    map["Study_Material_Name"] = content_name
                }
                if ("" != lecture_status && "null" != lecture_status) {
                    map["Status"] = lecture_status
                }
                // Without a context nothing opens, but the Material_Click event below is still
                // tracked.
                if (mContext != null)
                    launchHelperActvity(b, mContext, map)
                CTAnalytics.getInstance().trackEvents("Material_Click", map)
            } else if (content_type == "ClientTestContent") {
                // A short toast appears before the test screen opens, and only when there is a
                // context to show it on.
                if (mContext != null)
                    Toast.makeText(mContext, "Redirect to test page", Toast.LENGTH_SHORT).show()
                val b = Bundle()
                b.putString("content_id", content_id)
                b.putString("content_type", content_type)
                b.putString("content_name", content_name)
                b.putString("content_title", chapter_name)
                b.putInt("content_st_time", 0)
                b.putString("event_name", "Test")
                b.putString("content_teacher_name", teacher_name)
                // Start_Time and Duration go in as strings here, unlike the Long values used for
                // Scheduled_Start_Time on the other paths.
                if (0L != scheduled_st_time) {
                    map["Start_Time"] = scheduled_st_time.toString()
                }
                if ("" != numberOfQuestion) {
                    map["No_Questions"] = numberOfQuestion
                }
                if (0 != durationInSec) {
                    map["Duration"] = durationInSec.toString()
                }
                if ("" != content_type) {
                    map["Test_Type"] = content_type
                }
                if ("" != content_id) {
                    map["Test_ID"] = content_id
                }
                if ("" != content_name) {
                    map["Test_Name"] = content_name
                }
                if ("" != lecture_status) {
                    map["Test_Status"] = lecture_status
                }
                // A test whose status text is exactly "completed" opens the report screen; any
                // other status, including "null" or "", opens the detail screen. Both paths track
                // the same Test_Click event.
                if (lecture_status.equals("completed")) {
                    b.putSerializable(
                        "screen_type",
                        ScreenType.TEST_REPORT_SCREEN
                    )
                    CTAnalytics.getInstance().trackEvents("Test_Click", map)
                } else {
                    b.putSerializable(
                        "screen_type",
                        ScreenType.TEST_DETAIL_FRAGMENT
                    )
                    CTAnalytics.getInstance().trackEvents("Test_Click", map)
                }
                // Unlike the interactive path, a null context here only skips the launch.
                if (mContext != null)
                    launchHelperActvity(b, mContext, map)
            }
        } else {
            // Bundle shared by video and lecture; content_sch_time passes the scheduled start
            // time, 0 when unknown, and chat_window_status starts false. item as Parcelable throws
            // if the item is not Parcelable.
            val bundle = Bundle()
            bundle.putString("content_id", content_id)
            bundle.putString("content_type", content_type)
            bundle.putString("content_name", content_name)
            bundle.putString("content_title", chapter_name)
            bundle.putInt("content_st_time", 0)
            bundle.putLong("content_sch_time", scheduled_st_time)
            bundle.putBoolean("chat_window_status", false)
            bundle.putParcelable("input_object", item as Parcelable)
            bundle.putString("content_teacher_name", teacher_name)
            if ("" != teacher_name && "null" != teacher_name) {
                map["Teacher_Name"] = teacher_name
            }
            if ("" != chapter_id && "null" != chapter_id) {
                map["Chapter_ID"] = chapter_id
            }
            if ("" != chapter_name && "null" != chapter_name) {
                map["Chapter_Name"] = chapter_name
            }
            if ("" != subject_id && "null" != subject_id) {
                map["Subjects_ID"] = subject_id
            }
            if ("" != teacher_id && "null" != teacher_id) {
                map["Teacher_ID"] = teacher_id
            }
            if ("" != lecture_status && "null" != lecture_status) {
                map["Lecture_Status"] = lecture_status
            }
            if (0L != scheduled_en_time) {
                map["Scheduled_End_Time"] = scheduled_en_time
            }
            if (0L != scheduled_st_time) {
                map["Scheduled_Start_Time"] = scheduled_st_time
            }
            // Video and lecture differ only in the id and name keys, the event name and the
            // bundle's event_name; anything reaching the else below has type ClientLectureContent.
            if (content_type == "ClientVideoContent") {
                if ("" != content_id && "null" != content_id) {
                    map["Video_ID"] = content_id
                }
                if ("" != content_name && "null" != content_name) {
                    map["Video_Name"] = content_name
                }
                // The event is tracked before the player opens, so it is recorded even when a null
                // context makes the launch throw.
                CTAnalytics.getInstance().trackEvents("Video_Click", map)
                bundle.putString("event_name", "Video")
            } else {
                if ("" != content_id && "null" != content_id) {
                    map["Lecture_ID"] = content_id
                }
                if ("" != content_name && "null" != content_name) {
                    map["Lecture_Name"] = content_name
                }
                bundle.putString("event_name", "Lecture")

                CTAnalytics.getInstance().trackEvents("Lecture_Click", map)
            }

            openDigitalBoardPlayerActivity(bundle, mContext, map)
        }
    }


    /**
     * Starts WebViewActivity with navigationType under "load_fragment", even when it is null.
     * "weburl" is put only for a non-empty url, so the activity sees no such extra for null or "".
     * A null title becomes "".
     */
    fun onBoardWebViewNavigation(
        mContext: FragmentActivity,
        navigationType: String?,
        url: String?, title: String?
    ) {
        var intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("load_fragment", navigationType)
        if (url != null && url != "")
            intent.putExtra("weburl", url)
        intent.putExtra("screentitle", title ?: "")
        mContext.startActivity(intent)
    }

    /**
     * Opens the main screen and finishes the caller, so Back does not return to it; with a null
     * activity, the safe calls skip both the start and the finish.
     */
    fun openMainActivity(bundle: Bundle?, activity: FragmentActivity?) {
        val intent = BottomNavigation.newIntent(activity)
        activity?.startActivity(intent)
        activity?.finish()

    }

    /**
     * The map travels as a Serializable extra under "clever_tap_map". HashMap is Serializable, and
     * the values put in by gotoDetailItem are Strings, Longs and Booleans. Extras are attached
     * only when bundle is non-null. newIntent needs a context, so activity must not be null.
     */
    fun openWhiteBoardPlayerActivity(
        bundle: Bundle?,
        activity: Context?,
        map: HashMap<String, out Any?>
    ) {
        val intent = WhiteBoardLivePlayerActivity.newIntent(activity!!)
        bundle?.let {
            intent.putExtras(it)
            intent.putExtra("clever_tap_map", map)
            it.putString("event_name", "Test")
        }
        activity?.startActivity(intent)

    }

    /**
     * Same contract as openWhiteBoardPlayerActivity: the bundle extras plus the map under
     * "clever_tap_map", and activity must not be null.
     */
    fun openDigitalBoardPlayerActivity(
        bundle: Bundle?,
        activity: Context?,
        map: HashMap<String, out Any?>
    ) {
        val intent = DigitalBoardLivePlayerActivity.newIntent(activity!!)
        bundle?.let {
            intent.putExtras(it)
            intent.putExtra("clever_tap_map", map)
            it.putString("event_name", "")
        }
        activity?.startActivity(intent)

    }

    /**
     * Opens HelperActivity with all bundle extras and the analytics map under "clever_tap_map",
     * the same key the player launchers use. The parameters are non-null, so callers check the
     * context first, as gotoDetailItem does.
     */
    fun launchHelperActvity(
        bundle: Bundle,
        activity: Context,
        map: java.util.HashMap<String, out Any?>
    ) {

        val intent = HelperActivity.newIntent(activity)
        intent.putExtras(bundle)
        intent.putExtra("clever_tap_map", map)
        activity.startActivity(intent)
    }

    /**
     * Starts LoadScreenActivity with "listType" set to true. The bundle's extras are added
     * afterwards, so a "listType" key in the bundle wins. This is a plain startActivity, so no
     * result comes back.
     */
    fun loadScreenActivityForResultForList(mContext: FragmentActivity, bundle: Bundle) {
        val intent = Intent(mContext, LoadScreenActivity::class.java)
        intent.putExtra("listType", true)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    /**
     * Shows one CustomDialogFragment of the given type and keeps it in dialogFragment. Any dialog
     * kept from before is dismissed first, with errors ignored, so the new dialog replaces the old
     * one. A null map puts null in the slot and shows nothing; a null dialogType does nothing
     * after the dismissal. The leader board, overall score, default course and internet message
     * dialogs are made non-cancelable, so Back or an outside tap won't close them.
     */
    fun showDialog(mContext: FragmentActivity, dialogType: DialogType?, map: HashMap<*, *>?, listener: DialogListener?) {
        val fm = mContext.supportFragmentManager
        try {
            dismissDiaLog("DialogIntial ")
        } catch (e: Exception) {
        }
        Log.e("dialogType", "++++++++++++$dialogType")
        if (dialogType != null) {
            try {

                when (dialogType) {

                    // Every case follows the same steps: build the dialog only for a non-null map,
                    // commit a transaction, then show it under a tag of its own.
                    DialogType.COUNTRIES_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.COUNTRIES_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "countriesDialog")

                    }

                    DialogType.PACKAGE_LIST_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.PACKAGE_LIST_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "packageLisDialog")

                    }

                    DialogType.PACKAGE_LIST_SECTIONS_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.PACKAGE_LIST_SECTIONS_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "packageListSectionsDialog")

                    }
                    DialogType.SIGNOUT_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.SIGNOUT_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "signoutDialog")

                    }
                    DialogType.MESSAGE_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.MESSAGE_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "warning_msgDialog")

                    }

                    // The two logs record isVisible and isAdded before show; for a freshly built
                    // fragment both read false.
                    DialogType.LEADER_BOARD_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.LEADER_BOARD_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        Log.e("showLeaderBoard", "**** ${dialogFragment?.isVisible}")
                        Log.e("showLeaderBoard", "**** ${dialogFragment?.isAdded}")
                        dialogFragment?.isCancelable = false
                        dialogFragment?.show(fm, "leaderBoardDialog")
                    }
                    DialogType.OVER_ALL_SCORE_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.OVER_ALL_SCORE_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.isCancelable = false
                        dialogFragment?.show(fm, "overAllScoreDialog")
                    }
                    DialogType.INFO_MESSAGE_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.INFO_MESSAGE_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "INFO_MESSAGE_DIALOG")
                    }
                    DialogType.SESSION_EXPIRED_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.SESSION_EXPIRED_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "SESSION_EXPIRED_DIALOG")
                    }
                    DialogType.DEFAULT_COURSE_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.DEFAULT_COURSE_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.isCancelable = false
                        dialogFragment?.show(fm, "DEFAULT_COURSE_DIALOG")
                    }
                    DialogType.INVITE_TO_TALK_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.INVITE_TO_TALK_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "INVITE_TO_TALK_DIALOG")
                    }
                    DialogType.EXIT_CLASS_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.EXIT_CLASS_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.show(fm, "EXIT_CLASS_DIALOG")

                    }
                    DialogType.INTERNET_MESSAGE_DIALOG -> {
                        dialogFragment = if (map != null) CustomDialogFragment.newInstance(
                            DialogType.INTERNET_MESSAGE_DIALOG,
                            map,
                            listener
                        ) else null
                        fm.beginTransaction().commitAllowingStateLoss()
                        dialogFragment?.isCancelable = false
                        dialogFragment?.show(fm, "INTERNET_MESSAGE_DIALOG")

                    }
                    else -> {}
                }
            } catch (e: IllegalStateException) {
                // DialogFragment.show commits with commit, which throws IllegalStateException once
                // the activity has saved its state; that case is logged here, and other exception
                // types propagate to the caller.
                Log.e("ex", "Dialog Exception : " + e.toString())
            }
        }
    }

    /**
     * The single dialog slot, written by showDialog and read by dismissDiaLog. It holds only the
     * latest dialog, so a dialog shown another way is not dismissed through here.
     */
    private var dialogFragment: CustomDialogFragment? = null

    /**
     * source is used only in the log line. The isAdded check keeps dismiss from running on a
     * dialog that was never shown or is already gone; the slot itself is not cleared.
     */
    fun dismissDiaLog(source: String) {
        AppLog.e("dismissDiaLog", "+++++++++++++$source")
        if (dialogFragment != null && dialogFragment!!.isAdded) {
            dialogFragment?.dismiss()
        }

    }

    /**
     * Adds a ListsFragment to R.id.layout_frame from the app's own R class, not the SDK's. The
     * list type's list_type is both tag and back-stack name, or "genric" when listtype or its
     * list_type is null. Because it adds, each call stacks a new list on top, and Back pops them
     * one at a time.
     */
    fun onBoardListNavigation(
        mContext: FragmentActivity, listtype: ListType?,
        bundle: Bundle?
    ) {
        var fragment: ListsFragment? = ListsFragment.newInstance()
        fragment?.arguments = bundle
        mContext.supportFragmentManager.beginTransaction()
            .add(com.evvero.master.R.id.layout_frame, fragment as Fragment, listtype?.list_type ?: "genric")
            .addToBackStack(listtype?.list_type ?: "genric").commitAllowingStateLoss()
    }


    /**
     * Fetches the country list into the shared CaldeVioApplication.countries. The list is
     * replaced only by a non-empty response, so a null, empty or failed response keeps the
     * previous contents. The listener is called exactly once in every case, so the caller can
     * always continue.
     */
    fun countryCodeList(listener: CountryCodeListener) {
        CaldeVioSDK.getInstance().applicationManager.getCountriesList(object :
            AppManager.AppManagerCallback<List<Country>> {

            override fun onSuccess(response: List<Country>?) {
                if (response != null && response.isNotEmpty()) {
                    // clear then addAll keeps the same list object, so code holding a reference to
                    // CaldeVioApplication.countries sees the new contents.
                    CaldeVioApplication.countries.clear()
                    CaldeVioApplication.countries.addAll(response)
                }
                listener.onCountryCodeResponseReceived()
            }

            override fun onFailure(error: ErrorData) {
                listener.onCountryCodeResponseReceived()
            }
        })
    }

    /**
     * Carries no data; after the callback, the receiver reads CaldeVioApplication.countries
     * itself.
     */
    interface CountryCodeListener {
        fun onCountryCodeResponseReceived()
    }

    /**
     * Writes "+" and an ISD code into countryText and loads the flag, with a drop-down arrow, as
     * its compound drawables, returning the same view. With no stored ISD code, the country comes
     * from the stored IP info and is saved. Otherwise position chooses: -1 reuses the stored code
     * and icon, and any other value indexes CaldeVioApplication.countries, which must hold that
     * index. The flag appears later, when Glide finishes.
     */
    fun getCountryText(activity: FragmentActivity?, countryText: TextView, position: Int): TextView {
        var countryText = countryText
        // comparator and countryComparatorByCode order the same way, by code with null read as "";
        // binarySearch is only valid on a list sorted by the comparator it searches with.
        val comparator = Comparator<Country> { first, second ->
            first.code.orEmpty().compareTo(second.code.orEmpty())
        }
        val countryComparatorByCode = Comparator<Country> { first, second ->
            first.code.orEmpty().compareTo(second.code.orEmpty())
        }
        // Name order, used after the search so the list is left sorted by name.
        val countryComparatorByName = Comparator<Country> { first, second ->
            first.name.orEmpty().compareTo(second.name.orEmpty())
        }
        var imageurl = ""
        val sdk = CaldeVioSDK.getNewInstance(activity)
        if (sdk != null) {
            val preferenceManager: PreferenceManager = sdk.getPreferenceManager()
            val countryIsdCode: String? = preferenceManager.getCountryIsdCode()
            // Without a stored ISD code, pick the country from the IP lookup
            if (countryIsdCode == null || countryIsdCode.isEmpty()) {
                val ipInfo: IpInfo? = preferenceManager.getIpInfo()
                // IP info without a code gives "", which sorts before every non-empty code.
                val countryCode: String =
                    if (ipInfo != null && ipInfo.countryCode != null && !ipInfo.countryCode!!.isEmpty()) ipInfo.countryCode!! else ""
                var country = Country()
                country.code = countryCode
                // The sort reorders the shared list in place, so positions taken from it before
                // this call may point at other countries afterwards.
                Collections.sort(CaldeVioApplication.countries, countryComparatorByCode)
                // binarySearch returns the index on a match, or -(insertion point) - 1 when the
                // code is absent. With codes [AE, IN, US], "IN" gives 1, "FR" gives -2 and ""
                // gives -1.
                var index = Collections.binarySearch(
                    CaldeVioApplication.countries,
                    country,
                    comparator
                )

                // not found: fall back to the first country
                if (index < 0) index = 0
                // This check matters only for an empty list. There, index 0 is out of range: the
                // text stays as it was, nothing is saved, the list is not resorted, and the flag
                // loader still runs with an empty url.
                if (index < CaldeVioApplication.countries.size) {
                    countryText.text =
                        "+" + CaldeVioApplication.countries[index].isdCode
                    // iconUrl!! throws if the chosen country has no icon url.
                    imageurl = CaldeVioApplication.countries[index].iconUrl!!
                    // Once an ISD code is saved, later calls skip the IP lookup and take the
                    // position branch.
                    preferenceManager
                        .setCountryIsdCode("" + CaldeVioApplication.countries[index].isdCode)
                    preferenceManager
                        .setCountryIcon(CaldeVioApplication.countries[index].iconUrl)
                    Collections.sort(CaldeVioApplication.countries, countryComparatorByName)
                }
                // Returns here, so position is ignored on the IP path.
                return createBitmapImage(activity, imageurl, countryText, true)
            }
        }
        // Reached when an ISD code is already stored or no SDK instance was returned.
        if (-1 == position) {
            countryText.text = "+" + CaldeVioSDK.getNewInstance(activity)
                .getPreferenceManager().getCountryIsdCode()
            imageurl =
                CaldeVioSDK.getNewInstance(activity).getPreferenceManager()
                    .getCountryIcon()

        } else {
            // position indexes the list in its current order, which is name order once an IP
            // lookup above has sorted it.
            countryText.text = "+" + CaldeVioApplication.countries[position].isdCode
            imageurl = CaldeVioApplication.countries[position].iconUrl!!
        }
        countryText = createBitmapImage(activity, imageurl, countryText, true)
        return countryText
    }

    /**
     * Same steps as getCountryText, except that the IP path also saves the country name and the
     * flag is drawn without an arrow.
     */
    fun getCountryTextWithoutArrow(
        activity: FragmentActivity?,
        countryText: TextView,
        position: Int
    ): TextView {
        var countryText = countryText
        val comparator = Comparator<Country> { first, second ->
            first.code.orEmpty().compareTo(second.code.orEmpty())
        }
        val countryComparatorByCode = Comparator<Country> { first, second ->
            first.code.orEmpty().compareTo(second.code.orEmpty())
        }
        val countryComparatorByName = Comparator<Country> { first, second ->
            first.name.orEmpty().compareTo(second.name.orEmpty())
        }
        var imageurl = ""
        val sdk = CaldeVioSDK.getNewInstance(activity)
        if (sdk != null) {
            val preferenceManager: PreferenceManager = sdk.getPreferenceManager()
            val countryIsdCode: String? = preferenceManager.getCountryIsdCode()
            // Without a stored ISD code, pick the country from the IP lookup
            if (countryIsdCode == null || countryIsdCode.isEmpty()) {
                val ipInfo: IpInfo? = preferenceManager.getIpInfo()
                val countryCode: String =
                    if (ipInfo != null && ipInfo.countryCode != null && !ipInfo.countryCode!!.isEmpty()) ipInfo.countryCode!! else ""
                var country = Country()
                country.code = countryCode
                Collections.sort(CaldeVioApplication.countries, countryComparatorByCode)
                var index = Collections.binarySearch(
                    CaldeVioApplication.countries,
                    country,
                    comparator
                )

                // not found: fall back to the first country
                if (index < 0) index = 0
                if (index < CaldeVioApplication.countries.size) {
                    countryText.text =
                        "+" + CaldeVioApplication.countries[index].isdCode
                    imageurl = CaldeVioApplication.countries[index].iconUrl!!
                    preferenceManager
                        .setCountryIsdCode("" + CaldeVioApplication.countries[index].isdCode)
                    preferenceManager
                        .setCountryIcon(CaldeVioApplication.countries[index].iconUrl)
                    // Only this variant stores the country name with the ISD code and icon.
                    preferenceManager
                        .setCountryName(
                            CaldeVioApplication.countries[index].name
                        )
                    Collections.sort(CaldeVioApplication.countries, countryComparatorByName)
                }
                return createBitmapImage(activity, imageurl, countryText, false)
            }
        }
        if (-1 == position) {
            countryText.text = "+" + CaldeVioSDK.getNewInstance(activity)
                .getPreferenceManager().getCountryIsdCode()
            imageurl =
                CaldeVioSDK.getNewInstance(activity).getPreferenceManager()
                    .getCountryIcon()

        } else {
            countryText.text = "+" + CaldeVioApplication.countries[position].isdCode
            imageurl = CaldeVioApplication.countries[position].iconUrl!!
        }
        countryText = createBitmapImage(activity, imageurl, countryText, false)
        return countryText
    }

    /**
     * Starts an asynchronous Glide bitmap load of imageurl and returns countryText at once; the
     * drawables are set later on the main thread when the bitmap is ready. If the load fails,
     * onResourceReady is not called and the view keeps its old drawables. A null activity loads
     * nothing. Both sides come from the same _22swdp dimension, so the flag is square.
     */
    private fun createBitmapImage(
        activity: FragmentActivity?,
        imageurl: String,
        countryText: TextView,
        showArrow: Boolean
    ): TextView {
        val height =
            activity?.resources?.getDimension(com.evvero.master.R.dimen._22swdp)?.toInt()
        val width =
            activity?.resources?.getDimension(com.evvero.master.R.dimen._22swdp)?.toInt()
        if (activity != null) {
            // centerCrop fills the requested size, and DiskCacheStrategy.AUTOMATIC lets Glide
            // choose what to keep in its disk cache for this url.
            Glide.with(activity).asBitmap().load(imageurl)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(object : SimpleTarget<Bitmap>(height!!, width!!) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Flag on the left, optional drop-down arrow on the right
                        val flag = BitmapDrawable(activity.resources, resource)
                        // setCompoundDrawables uses the bounds already set on each drawable and
                        // does not set them, so the flag gets the requested size before it is
                        // attached.
                        flag.setBounds(0, 0, width!!, height!!)
                        val arrow = if (showArrow) ContextCompat.getDrawable(
                            activity,
                            android.R.drawable.arrow_down_float
                        ) else null
                        // The arrow keeps its own intrinsic size, independent of the flag's size.
                        arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
                        countryText.setCompoundDrawables(flag, null, arrow, null)
                    }
                })
        }
        return countryText
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it finds a FragmentActivity, so
     * an activity wrapped in a ContextThemeWrapper is still found. A context that is not a
     * wrapper, such as an Application's base, ends with null. tailrec turns the recursion into a
     * loop, so a long chain does not grow the stack.
     */
    tailrec fun scanForActivity(cont: Context?): FragmentActivity? {
        if (cont == null) {
            return null
        }
        if (cont is FragmentActivity) {
            return cont
        }
        return if (cont is ContextWrapper) {
            scanForActivity(cont.baseContext)
        } else null
    }

    /**
     * Opens the Tencent classroom for a meeting with the user's Tencent id and token. The Tencent
     * classroom SDK is not part of this build, so the user is told the classroom can't open here.
     */
    fun launchSDK(context: Context, classId: Long, userId: String, token: String) {
        // Logs the class and user ids and only whether a token was given, never the token itself.
        Log.i("NavigationUtils", "launchSDK classId=$classId userId=$userId token present=${token.isNotEmpty()}")
        Toast.makeText(context, "Tencent classroom is not available", Toast.LENGTH_SHORT).show()
    }

}
