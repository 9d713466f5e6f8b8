/*
 * Renders the user's profile screen: name, grade, targeted exam, a profile-completion percentage,
 * and a menu list that opens courses, billing or help, or signs the user out. The view model is
 * obtained through a factory, and the fragment registers itself as its navigator so the view model
 * can call showLoading and goBack. onViewCreated loads data through initData, wires click
 * handlers, attaches the menu adapter and observes updatedUserData to refresh the header views;
 * updateData repeats that refresh from the view model's current user without waiting for the
 * observer. The adapter pairs titles, navigation keys and icons by position and dispatches clicks
 * on the key.
 */
package com.evvero.master.ui.screens.profile

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.Freshchat
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentProfileBinding
import com.evvero.master.databinding.ItemMenuTextBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.base.BaseViewHolder
import com.evvero.master.ui.activity.splash.SplashActivity
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.User.UserManager
import com.caldevio.sdk.model.ErrorData
import java.util.HashMap
import java.util.Locale

class ProfileFragment : BaseFragment<FragmentProfileBinding?, ProfileViewModel?>(), ProfileNavigator {

    /**
     * Replaced on every getViewModels call, so it holds the factory built most recently.
     */
    var factory: ViewModelProviderFactory? = null
    /**
     * Stays null until getViewModels runs; every later use goes through safe calls, so nothing
     * happens while it is null.
     */
    private var profileViewModel: ProfileViewModel? = null
    /**
     * Last completion percentage computed for the observed user; reset to 0 when the observed data
     * is null.
     */
    var progressedValue: Int? = 0

    override fun getViewModel(): ProfileViewModel? {
        return getViewModels()
    }

    /**
     * A new factory is built on each call, but ViewModelProviders.of(this) hands back the
     * ProfileViewModel already stored for this fragment once it exists, so repeated calls reuse it
     * and only re-set the navigator.
     */
    fun getViewModels(): ProfileViewModel {
        val factory = ViewModelProviderFactory()
        factory.also { this.factory = it }
        profileViewModel = ViewModelProviders.of(this, factory).get(ProfileViewModel::class.java)
        profileViewModel?.setNavigator(this)
        return profileViewModel as ProfileViewModel
    }

    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Maps the navigator's boolean callback onto the base class's parameterless show and hide
     * methods.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when the fragment is not attached to an activity; it runs before progressedValue
        // is computed from user below, so that value sees whatever initData loaded.
        activity?.let { profileViewModel?.initData(it) }

        // Tapping the profile header opens the profile detail screen with an empty bundle.
        val itemProfileView = requireView()?.findViewById<ConstraintLayout>(R.id.itemProfileView)

        itemProfileView?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            NavigationUtils.onBoardNavigation(activity, ScreenType.PROFILE_DETAIL, bundle)
        })

        val rvAccount = requireView()?.findViewById<RecyclerView>(R.id.rvAccount)
        // The adapter exists only when an activity is attached; otherwise the list is given a null
        // adapter and shows nothing.
        val itemAdapter = activity?.let {
            AccountItemAdapter(it, true)
        }
        rvAccount?.adapter = itemAdapter

            // Null when the view model has no user yet; it is not drawn here, only after the
            // observer below fires.
            progressedValue = profileViewModel?.user?.let { CommonUtils.getCompletedProfileStatus(it) }

            // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and the
            // requireView calls inside run only while a view exists.
            profileViewModel?.updatedUserData?.observe(
                viewLifecycleOwner,
                Observer { data ->
                    AppLog.e("UpdateUSerData", "++=====" + data)

                    if (data != null) {
                        requireView()?.findViewById<AppCompatTextView>(R.id.nameTextView)?.setText(data.firstName + " " + data.lastName)
                        // Appending an empty string turns a missing grade or attributes into the
                        // literal text null.
                        requireView()?.findViewById<AppCompatTextView>(R.id.userGradeTextView)?.setText(data.attributes?.grade +"")
                        // Uppercased with the device's default locale; a missing exam sets the
                        // text to null, which leaves the view empty.
                        requireView()?.findViewById<AppCompatTextView>(R.id.courseTypeTV)?.setText(data.attributes?.targetedExam?.uppercase(Locale.getDefault()))
                        // For example, a status of 80 sets the bar to 80 and the label to "80 %".
                        progressedValue = CommonUtils.getCompletedProfileStatus(data)
                    } else {
                        // Because this sets 0 rather than null, the block below still runs,
                        // showing "0 %" with the completion prompt visible.
                        progressedValue = 0
                        requireView()?.findViewById<AppCompatTextView>(R.id.nameTextView)?.setText("")
                        requireView()?.findViewById<AppCompatTextView>(R.id.userGradeTextView)?.setText("")
                        requireView()?.findViewById<AppCompatTextView>(R.id.courseTypeTV)?.setText("")
                    }

                    progressedValue?.let {
                        requireView()?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it)

                        // The "complete your profile" text is hidden only at exactly 100 and
                        // shown again for any other value.
                        if (progressedValue == 100) {
                            requireView()?.findViewById<AppCompatTextView>(R.id.completeProfileTV1)?.visibility = View.GONE
                        } else {
                            requireView()?.findViewById<AppCompatTextView>(R.id.completeProfileTV1)?.visibility = View.VISIBLE
                        }
                        requireView()?.findViewById<AppCompatTextView>(R.id.percentageTV)?.setText("$progressedValue %")
                    }
                    // Max is set after setProgress on each update; the percentage values are read
                    // against a scale of 100.
                    requireView()?.findViewById<ProgressBar>(R.id.progressBar)?.max =  100
                }
            )

        // A tap anywhere on the toolbar goes back, the same as goBack.
        requireView()?.findViewById<Toolbar>(R.id.customtoolBar)?.setOnClickListener { v: View? -> baseActivitys?.onBackPressed() }
    }
    /**
     * Refreshes the header from the view model's current user rather than from the LiveData.
     * Unlike the observer, a null user leaves the progress bar and percentage untouched and does
     * not update progressedValue. Missing names fall back to empty strings, so a null user shows a
     * single space.
     */
    fun updateData(){
        activity?.let { profileViewModel?.initData(it) }
        requireView()?.findViewById<AppCompatTextView>(R.id.nameTextView)?.let {
                    val fName = profileViewModel?.user?.firstName ?: ""
                    val lName = profileViewModel?.user?.lastName ?: ""
                    it.setText("$fName $lName")
                }
        requireView()?.findViewById<AppCompatTextView>(R.id.userGradeTextView)
            ?.setText(profileViewModel?.user?.attributes?.grade + "")
        requireView()?.findViewById<AppCompatTextView>(R.id.courseTypeTV)
            ?.setText(profileViewModel?.user?.attributes?.targetedExam?.uppercase(Locale.getDefault()))
        // Null when there is no user, which skips the whole progress block below.
        val count = profileViewModel?.user?.let { CommonUtils.getCompletedProfileStatus(it) }
        Log.e("Count", "**********$count")
        count?.let {
            requireView()?.findViewById<ProgressBar>(R.id.progressBar)?.setProgress(it)
            // Same rule as the observer: the prompt is hidden only at exactly 100.
            if (count == 100) {
                requireView()?.findViewById<AppCompatTextView>(R.id.completeProfileTV1)
                    ?.setVisibility(View.GONE)
            } else {
                requireView()?.findViewById<AppCompatTextView>(R.id.completeProfileTV1)
                    ?.setVisibility(View.VISIBLE)
            }
            requireView()?.findViewById<AppCompatTextView>(R.id.percentageTV)?.setText("$count %")
        }
        // Max is reapplied here even when count is null and the progress was left unchanged.
        requireView()?.findViewById<ProgressBar>(R.id.progressBar)?.setMax(100)

    }


    /**
     * Menu list for the profile screen. mcontext is the hosting activity; it launches screens and
     * dialogs and is finished after sign-out.
     */
    class AccountItemAdapter(val mcontext: FragmentActivity, val login: Boolean) :
        RecyclerView.Adapter<BaseViewHolder>() {
        val res: Resources = mcontext.getResources()
        /**
         * Navigation keys matched in onClick; they line up by index with the display titles in
         * accountArray.
         */
        var navAcctArray: Array<String> = res.getStringArray(R.array.navProfileList)
        /**
         * Display titles; its size sets the item count, so navAcctArray and drawables must have at
         * least as many entries, in the same order.
         */
        var accountArray: Array<String> = res.getStringArray(R.array.profileList)
        internal var drawables: IntArray

        init {
            // Four icons indexed by position, so a titles array longer than four would throw in
            // onBind.
            drawables = intArrayOf(
                R.drawable.ic_courses,
                R.drawable.ic_billing_icon,
                R.drawable.ic_help,
                R.drawable.ic_logout
            )
        }

        /**
         * Inflated without attaching; the parent is passed only for layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view =
                ItemMenuTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AccountItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return accountArray.size
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.onBind(position)
        }

        inner class AccountItemViewHolder(private val mBinding: ItemMenuTextBinding) :
            BaseViewHolder(mBinding.root), View.OnClickListener {
            /**
             * The holder is its own click listener, so a click reads whatever position the holder
             * holds at that moment.
             */
            override fun onBind(position: Int) {
                mBinding.menuTitleTV.setText(accountArray[position])
                mBinding.navMenuIconImageView.setImageResource(drawables[position])
                mBinding.root.setOnClickListener(this)
            }

            /**
             * Dispatch uses the key at adapterPosition, not the displayed title, so titles can
             * change without affecting behaviour; a key matching none of the four branches does
             * nothing.
             */
            override fun onClick(view: View) {
                if (navAcctArray[adapterPosition] == "nav_mycourses") {
                    val bundle = Bundle()
                    NavigationUtils.onBoardNavigation(mcontext, ScreenType.PROFILE_COURSES, bundle)
                } else if (navAcctArray[adapterPosition] == "nav_billing") {
                    val bundle = Bundle()
                    NavigationUtils.onBoardNavigation(mcontext, ScreenType.BILLING, bundle)
                } else if (navAcctArray[adapterPosition] == "nav_signout") {
                    // Shows the sign-out confirmation with no extra arguments; logout runs from
                    // the two-argument callback whatever its status and position values are.
                    NavigationUtils.showDialog(mcontext, DialogType.SIGNOUT_DIALOG,
                        HashMap<String, String>(), object: DialogListener {

                            override fun itemClicked(status: Boolean, position: Int) {
                                // Logout is asynchronous; all cleanup and navigation happen in the
                                // SDK's callbacks.
                                val caldeVioSDK = CaldeVioSDK.getInstance()
                                caldeVioSDK.userManager.logout(object : UserManager.UserCallback<String> {
                                    override fun onSuccess(t: String?) {
                                        AppLog.e("logout success", "+++++++" + t)
                                        // The chat user is reset first, with the row's context.
                                        Freshchat.resetUser(mBinding.root.context)
                                        PreferencesUtils.getInstance(mBinding.root.context).setBooleanPreference("server_courses_available",false)
                                        // Any exception from clearing the SDK's stored config,
                                        // country and user is swallowed, so the app-level cleanup
                                        // below still runs.
                                        try {
                                            val caldeVioApplication = CaldeVioSDK.getInstance()
                                            if (caldeVioApplication != null) {
                                                val preferenceManager = caldeVioApplication.preferenceManager
                                                preferenceManager?.setSystemConfigClear()
                                                preferenceManager?.setCountryIsdCode(null)
                                                preferenceManager?.setUserClear()
                                                preferenceManager?.setCountryName("")
                                                preferenceManager?.ipInfo?.countryCode = ""
                                            }
                                        } catch (ignored: Exception) {
                                        }
                                        // Clears sign-up progress flags and the selected course
                                        // and package, so the next launch starts sign-up afresh.
                                        val preferencesUtils =
                                            PreferencesUtils.getInstance(mcontext)
                                        preferencesUtils.setBooleanPreference(
                                            "signup_completed",
                                            false
                                        )
                                        preferencesUtils.setBooleanPreference(
                                            "signup_intiated",
                                            false
                                        )
                                        preferencesUtils.setBooleanPreference(
                                            "signup_intiated_withEmail",
                                            false
                                        )
                                        preferencesUtils.setStringPreference(
                                            "package_name",
                                            ""
                                        )
                                        preferencesUtils.setStringPreference("course_id", "")
                                        preferencesUtils.setStringPreference(
                                            "package_name",
                                            ""
                                        )
                                        preferencesUtils.setLongPreference(
                                            "course_expiry_date",
                                            0L
                                        )
                                        // Empties the in-memory lists held on the application
                                        // class so no data from the old user remains.
                                        CaldeVioApplication.countries.clear()
                                        CaldeVioApplication.packageList.clear()
                                        CaldeVioApplication.userCoursesList.clear()
                                        CaldeVioApplication.courseSubjectsList.clear()
                                        CaldeVioApplication.leaderBoardList.clear()
                                        CaldeVioApplication.showOverAllList.clear()

                                        // Marks the analytics profile as logged out before leaving
                                        // the screen.
                                        CTAnalytics.getInstance()
                                            .updateProfileToLogOut(mcontext)

                                        // Shows the message string that the SDK returned on
                                        // success.
                                        Toast.makeText(mcontext, t, Toast.LENGTH_SHORT).show()
                                        // Restarts at the splash screen as a launcher entry;
                                        // CLEAR_TASK together with NEW_TASK drops the back stack
                                        // so Back cannot return to the profile.
                                        val intent = Intent(mcontext, SplashActivity::class.java)
                                        intent.action = Intent.ACTION_MAIN
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                        )
                                        mcontext.startActivity(intent)
                                        mcontext.finish()
                                    }

                                    // Only error code -1000 restarts at the splash screen, and it
                                    // does so without the local cleanup done on success; any other
                                    // error is only logged.
                                    override fun onFailure(error: ErrorData) {
                                        AppLog.e("logout success", "+++++++" + error.toString())
                                        if (error?.code == -1000) {
                                            val intent =
                                                Intent(mcontext, SplashActivity::class.java)
                                            intent.action = Intent.ACTION_MAIN
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            intent.addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                            )
                                            mcontext.startActivity(intent)
                                            mcontext.finish()
                                        }
                                    }
                                })
                            }

                            // The three-argument callback is not used by the sign-out dialog flow.
                            override fun itemClicked(status: Boolean, position: Int, action: Int) {
                                //DO NOTHING
                            }
                        })
                } else if (navAcctArray[adapterPosition] == "nav_help") {
                    // Opens help with an empty bundle, like the courses and billing branches.
                    val bundle = Bundle()
                    NavigationUtils.onBoardNavigation(mcontext, ScreenType.HELP_SCREEN, bundle)
                }
            }
        }
    }

    companion object {
        /**
         * Class simple name, usable as a log or fragment tag.
         */
        val TAG: String = ProfileFragment::class.java.simpleName
        /**
         * Takes no arguments, so no bundle is set on the fragment.
         */
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
