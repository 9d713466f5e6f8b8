/*
 * Hosts screens inside the frame_layout container, while HelperViewModel picks the first screen
 * from the launching intent. onCreate makes this activity the view model's navigator and then
 * calls startSeeding. The model then calls back into the open and load methods, which hand a
 * ScreenType and the bundle to NavigationUtils.onBoardNavigation. Session expiry reported by the
 * SDK listeners returns through sessionExpired, which shows a dialog and relaunches this activity
 * in a fresh task. Back presses, quiz results and updateGrade look at the fragment in frame_layout
 * and at the back stack depth. From these they decide whether to pop, refresh, finish or go to
 * SplashActivity.
 */
package com.evvero.master.ui.activity.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.BR
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.ActivityHelperBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.activity.splash.SplashActivity
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseFragment
import com.evvero.master.ui.screens.grade.SelectYourGradeFragment
import com.evvero.master.ui.screens.help.HelpFragment
import com.evvero.master.ui.screens.otp.OtpFragment
import com.evvero.master.ui.screens.personal.details.PersonalDetailsFragment
import com.evvero.master.ui.screens.profile.FragmentCallback
import com.evvero.master.ui.screens.profile.ProfileFragment
import com.evvero.master.ui.screens.profile.courses.CoursesFragment
import com.evvero.master.ui.screens.profile.details.ProfileDetailFragment
import com.evvero.master.ui.screens.quiz.details.QuizDetailsFragment
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import com.evvero.master.ui.screens.select.stream.SelectStreamFragment
import com.evvero.master.ui.screens.test.navigation.TestReportFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Constants
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.caldevio.R

class HelperActivity :
    BaseActivity<ActivityHelperBinding, HelperViewModel>(), HelperNavigator, FragmentCallback {

    /**
     * Only getViewModel assigns this, so the safe calls in onCreate do nothing if getViewModel has
     * not run by then.
     */
    private var mHelperViewModel: HelperViewModel? = null
    /**
     * A new factory replaces this one on every getViewModel call.
     */
    var factory: ViewModelProviderFactory? = null
    private var mActivityHelperBinding: ActivityHelperBinding? = null

    /**
     * The layout id comes from com.evvero.master.R, while R.id.frame_layout elsewhere resolves
     * through the imported com.caldevio.R.
     */
    override fun getLayoutId(): Int = com.evvero.master.R.layout.activity_helper

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): HelperViewModel {
        factory = ViewModelProviderFactory()
        // ViewModelProviders.of scopes the model to this activity, so repeated calls and
        // recreation after a configuration change return the same HelperViewModel.
        mHelperViewModel = ViewModelProviders.of(this, factory).get(HelperViewModel::class.java)
        return mHelperViewModel as HelperViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityHelperBinding = viewDataBinding
        // The navigator must be set before startSeeding, because seeding at once calls navigator
        // methods through a safe call and would otherwise open no screen.
        mHelperViewModel?.navigator = this
        mHelperViewModel?.startSeeding(this, intent)

        supportFragmentManager.addOnBackStackChangedListener {

        }
    }

    override fun handleError(throwable: Throwable) {

    }

    override fun openLoginFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.SIGNIN, bundle)
    }

    override fun openSignUpSignInFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.SIGN_UP_SIG_IN, bundle)
    }

    override fun openOtpFragment(bundle: Bundle) {
    }

    override fun openProfileDetailFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.PROFILE_DETAIL, bundle)
    }

    override fun openProfileFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.PROFILE, bundle)
    }

    override fun openResetPasswordFragment(bundle: Bundle) {
    }

    override fun openForgotPasswordFragment(bundle: Bundle) {

    }

    override fun loadFragment(bundle: Bundle) {
        // as? turns a missing or non-ScreenType "screen_type" extra into null, and that null is
        // passed on to onBoardNavigation unchanged.
        val type = bundle.get("screen_type") as? ScreenType
        NavigationUtils.onBoardNavigation(this, type, bundle)
    }

    override fun sessionExpired() {
        // The session-expired dialog gets an empty data map.
        val dialogData = HashMap<String, Any>()
        NavigationUtils.showDialog(
            this,
            DialogType.SESSION_EXPIRED_DIALOG,
            dialogData,
            object : DialogListener {
                // Only this two-argument callback reacts, and status and position are ignored, so
                // any click relaunches.
                override fun itemClicked(status: Boolean, position: Int) {
                    Log.e("itemClicked", "sessionExpred")
                    val intent = newIntent(this@HelperActivity)
                    // With this extra, the new instance's startSeeding calls
                    // openSignUpSignInFragment.
                    intent.putExtra("screen_type", ScreenType.SIGN_UP_SIG_IN)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK together with CLEAR_TASK clears the existing task before starting,
                    // so no earlier screen stays beneath the sign-up/sign-in screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }

                override fun itemClicked(status: Boolean, position: Int, action: Int) {
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only when both quiz codes match, an Intent came back and its
        // request-code-end-session extra is true; any other result leaves the screen unchanged.
        if (requestCode == Constants.REQUEST_CODE_QUIZ && resultCode == Constants.RESULT_CODE_QUIZ && data != null) {
            //Update UI accordingly
            if (data.getBooleanExtra("request-code-end-session", false)) {
                val fragment: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.frame_layout)
                // A quiz details page on top is popped synchronously so that the page below shows;
                // a quiz list on top has its onResume run directly so it refreshes in place.
                if (fragment is QuizDetailsFragment) {
                    supportFragmentManager.popBackStackImmediate()
                } else if (fragment is QuizListFragment) {
                    fragment.onResume()
                }
            }
        }
    }

    override fun onBackPressed() {
        Log.e("onBackPressed", "+++++++++" + supportFragmentManager.backStackEntryCount)
        // Every branch below depends on which fragment currently sits in frame_layout and on the
        // back stack depth.
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        AppLog.e("Fragment : ", "+++++++++$fragment")
        if (fragment is PersonalDetailsFragment) {
            val nav_from = fragment.nav_from
            AppLog.e("navFrom", "+++++++++$nav_from")
            // Only these two nav_from values let the fragment handle back itself; any other value
            // closes the activity.
            if (nav_from.equals("profile_page_name_edit") || nav_from.equals("profile_page")) {
                fragment.goBack()
            } else {
                finish()
            }
        } else if (fragment is CoursesFragment) {
            // With an empty back stack nothing happens, so back is consumed while a
            // CoursesFragment is shown.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            }
        } else if (fragment is ProfileFragment) {
            // The caller receives RESULT_OK with a "list" extra of true before this activity
            // closes.
            val intent = Intent()
            intent.putExtra("list", true)
            setResult(RESULT_OK, intent)
            finish()
        } else if (fragment is TestReportFragment) {
            finish()
        } else if (fragment is QuizListFragment) {
            finish()
        } else if (fragment is DefaultCourseFragment) {
            AppLog.e("backpress", "+++++++++" + supportFragmentManager.backStackEntryCount)
            // A depth of 1 or 3 goes to SplashActivity; any other depth, for example 2, uses the
            // default handling, which pops one entry.
            if (supportFragmentManager.backStackEntryCount == 1) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            } else if (supportFragmentManager.backStackEntryCount == 3) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            } else {
                AppLog.e("backpress", "pop the fragments")
                super.onBackPressed()
            }
        } else {
            // At depth 1, a grade or OTP screen leads to SplashActivity and a help screen just
            // closes the activity; every other case uses the default back handling.
            if (fragment is SelectYourGradeFragment && supportFragmentManager.backStackEntryCount == 1) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
                return
            }
            if (fragment is OtpFragment && supportFragmentManager.backStackEntryCount == 1) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
                return
            }
            if (supportFragmentManager.backStackEntryCount == 1 && fragment is HelpFragment) {
                finish()
            } else super.onBackPressed()
        }
    }

    override fun openNavigation(bundle: Bundle) {

    }

    /**
     * Removes the stream and grade selection entries from the back stack, then pushes the bundle
     * into the profile fragments that remain.
     */
    override fun updateGrade(bundle: Bundle) {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)

        val size = supportFragmentManager.backStackEntryCount
        Log.e("backStackCount  :$fragment", "+++++++$size")

        // Walks from the top entry down to index 0, and popBackStackImmediate always removes the
        // topmost entry. Because each pop lowers the count by one as i drops by one, index i - 1
        // stays in range. Example: with [ProfileDetail, SelectStream, SelectYourGrade], i=3 pops
        // the grade entry, i=2 pops the stream entry and i=1 keeps ProfileDetail.
        var i = supportFragmentManager.backStackEntryCount
        while (i >= 1) {
            // This local shadows the outer fragment, so re-reading it below only feeds the log.
            var fragment =
                supportFragmentManager.findFragmentById(R.id.frame_layout)
            Log.e(
                "if fragment=",
                "" + supportFragmentManager.getBackStackEntryAt(i - 1).name
            )
            var backStackEntry = supportFragmentManager.getBackStackEntryAt(i - 1)
            var name = backStackEntry!!.name
            if (name.equals(SelectStreamFragment.TAG)) {
                supportFragmentManager.popBackStackImmediate()
            }
            if (name.equals(SelectYourGradeFragment.TAG)) {
                supportFragmentManager.popBackStackImmediate()
            }
            if (name.equals(ProfileDetailFragment.TAG)) {
                fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
                AppLog.e("*****", "++++++++++$fragment")
            }
            i--
        }

        AppLog.e("fragment :$fragment", "+++++++$bundle")
        val fragmentCount = supportFragmentManager.fragments.size
        Log.e("fragment Size :$fragment", "+++++++$fragmentCount")
        // Visits every attached fragment: ProfileDetailFragment gets the bundle, ProfileFragment
        // refreshes without it and PersonalDetailsFragment is left as is.
        for (j in 0 until fragmentCount) {
            val attachedFragment = supportFragmentManager.fragments[j]
            AppLog.e("fragment $j", "+++++++$attachedFragment")
            if (attachedFragment is PersonalDetailsFragment) {

            } else if (attachedFragment is ProfileDetailFragment) {
                attachedFragment.updateData(bundle)
            } else if (attachedFragment is ProfileFragment) {
               attachedFragment.updateData()
            }
        }

        // fragment here is the value read before the loop, not the loop's attachedFragment.
        if (fragment is ProfileDetailFragment) {
            // A ProfileDetailFragment that was on top before trimming and is still attached
            // receives updateData(bundle) from both this call and the loop above.
            fragment.updateData(bundle)
        }
    }

    companion object {
        fun newIntent(context: Context?): Intent {
            // sessionExpired adds "screen_type" to this intent, and startSeeding reads that extra
            // on launch.
            return Intent(context, HelperActivity::class.java)
        }
    }


}
