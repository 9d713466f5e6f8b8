/*
 * Runs the app's main screen. It ties a bottom navigation bar to a NavController over the nav host
 * fragment, and adds a side drawer with course, help, quiz and chat entries. It also has a filter
 * button whose bottom sheet depends on the current destination. The view model's course-subjects
 * and user-courses LiveData fill the application-wide subject list and refresh the drawer header
 * through updateSliderPackageData. The preference keys "package_name", "package_id", "course_id"
 * and "course_expiry_date" hold the selected course; title refreshes read them, and the
 * destination listener reads the expiry to refetch courses once it has passed. Results from the
 * profile screen and course picks reload whichever fragment is first in the nav host.
 */
package com.evvero.master.ui.activity.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.CaldeVioApplication
import com.evvero.master.SharedData
import com.evvero.master.bottomsheet.BottomSheetShortFragment
import com.evvero.master.bottomsheet.BottomSheetTestFiltersFragment
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.ActivityHelperBinding
import com.evvero.master.interfaces.DialogDataListener
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.bookmark.BookMarkFragment
import com.evvero.master.ui.screens.dashboard.DashBoardFragment
import com.evvero.master.ui.screens.subject.SubjectFragment
import com.evvero.master.ui.screens.test.TestFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.Constants
import com.evvero.master.utils.DeepLinkNavigator
import com.evvero.master.utils.DesignUtils
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import java.util.Arrays

/**
 * Activity which holds Bottom Navigation Component
 */
class BottomNavigation : BaseActivity<ActivityHelperBinding, BottomNavigationViewModel>(),
    BottomNavigator, DialogListener {
    /**
     * Assigned in onCreate. The destination listener, the click handlers and navigateToTab read it
     * afterwards, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * The dashboard in the nav host and the top of the fragment area in pixels, read by the
     * reschedule walkthrough; null while not known.
     */
    var dashBoardFragment: DashBoardFragment? = null
    var fragmentTop: Int? = null
    /**
     * Builds a new factory on each call and stores the model in mBottomNavigationViewModel.
     * ViewModelProviders hands back the same instance for this activity, so repeated calls return
     * one model. The ?. calls in onCreate do nothing unless this has already run.
     */
    override fun getViewModel(): BottomNavigationViewModel {
        factory = ViewModelProviderFactory()
        mBottomNavigationViewModel =
            ViewModelProviders.of(this, factory).get(BottomNavigationViewModel::class.java)
        return mBottomNavigationViewModel as BottomNavigationViewModel
    }

    /**
     * Counts back presses on the home tab. The destination listener and closing the drawer with
     * back both reset it to 0, so only a second press in a row on home leaves the screen.
     */
    private var backPressCount = 0
    var factory: ViewModelProviderFactory? = null
    private var mBottomNavigationViewModel: BottomNavigationViewModel? = null
    /**
     * Label of the current destination, written by the destination listener. It stays null until
     * the first destination change, and onBackPressed treats null like the home tab.
     */
    private var mCurrentTab: CharSequence? = null
     /**
      * These two layouts are read from the drawer header in onCreate and stay null before that, so
      * earlier calls to updateSliderPackageData skip them through ?.
      */
     var coursesRelativeLayout: RelativeLayout? = null
     var noActiveCoursesRelLayout: RelativeLayout? = null
     /**
      * Drawer header title showing the stored "package_name". It is refreshed when the drawer
      * opens, after a course pick, from updatePackageList and in updateSliderPackageData.
      */
     var tvTitle: CustomTextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_bottom_navigation
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Order matters here. The nav controller and its listener come first, then the view model
     * observers and requests, then the drawer header views that updateSliderPackageData and the
     * click handlers use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // Navigation Component
        navController = findNavController(R.id.nav_host_fragment)
        // If a destination is already current, NavController calls the listener at once. At that
        // point the user fields are still "", so that first call pushes no analytics.
        navController.addOnDestinationChangedListener(listener)

        supportActionBar?.hide()
        // The five ids are top-level destinations, so no up arrow appears for them. The fallback
        // returning false means navigating up past them is not handled. No openable layout is
        // given: the drawer is opened by img_drawer instead.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_dashboard, R.id.navigation_subject,
            R.id.navigation_test, R.id.navigation_doubts,
            R.id.navigation_bookmark
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Selecting an item in the bottom bar navigates to the destination whose id matches the
        // menu item id.
        navView.setupWithNavController(navController)
        mBottomNavigationViewModel?.setNavigator(this)
        mBottomNavigationViewModel?.seedStart(this)
        // Each emission first empties the shared subject list and then refills it. A response
        // without subjects leaves the shared list empty but keeps the previous subjectsArrayList,
        // which the test filter sheet reads.
        mBottomNavigationViewModel?.mGetCourseSubjectsLiveData?.observe(
            this,
            Observer<GetCourseSubjects> { subjectsResponse ->
                CaldeVioApplication.courseSubjectsList
                    .clear()
                if (subjectsResponse != null && subjectsResponse.subjects != null) {
                    CaldeVioApplication.courseSubjectsList
                        .addAll(subjectsResponse.subjects as ArrayList<SubjectsItem>)
                    subjectsArrayList = subjectsResponse.subjects as ArrayList<SubjectsItem>
                }
            })
        // Requested after the observer is attached, so the response reaches the observer above.
        mBottomNavigationViewModel?.getCourseSubjects(this)
        // Chooses the sheet by the label of the current destination. Bookmark and doubts get a
        // plain sheet. The destination labelled title_dashboard gets a sheet whose result goes to
        // SubjectFragment. Every other label gets the test filter sheet, whose result goes to
        // TestFragment.
        findViewById<AppCompatImageView>(R.id.ivTest)
            .setOnClickListener(View.OnClickListener {
                Log.e(
                    "Onclick",
                    "Tab " + navController.currentDestination?.label
                )
                if (navController.currentDestination?.label == getString(R.string.title_bookmark)) {
                    val shortBottomSheetFragment = BottomSheetShortFragment()
                    shortBottomSheetFragment.show(supportFragmentManager, "short")
                } else if (navController.currentDestination?.label == getString(R.string.title_doubts)) {
                    val shortBottomSheetFragment = BottomSheetShortFragment()
                    shortBottomSheetFragment.show(supportFragmentManager, "short")
                } else if (navController.currentDestination?.label == getString(R.string.title_dashboard)) {
                    Log.e("fragment", "mapData : $mapData")
                    val shortBottomSheetFragment =
                        BottomSheetShortFragment.newInstance(Bundle(),
                            mapData,
                            object : DialogDataListener {
                                override fun itemClicked(
                                    status: Boolean,
                                    data: HashMap<*, *>?,
                                    mdialog: BottomSheetDialog?
                                ) {
                                    // Takes the first child fragment of the nav host. The chosen
                                    // filter is stored in mapData and applied only when that
                                    // fragment is a SubjectFragment; otherwise the choice is
                                    // dropped.
                                    val navHostFragment =
                                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                                    val currentFrag =
                                        navHostFragment?.childFragmentManager?.fragments?.get(0)
                                    Log.e("fragment", "++++++++++++++$currentFrag")

                                    if (currentFrag is SubjectFragment) {
                                        mapData = data as HashMap<String, Any>
                                        currentFrag.loadFragmentByFilter(data)
                                    }
                                }
                            })
                    shortBottomSheetFragment?.show(supportFragmentManager, "short")
                } else {
                    val bundle = Bundle()
                    // The "subjects" entry is added only once the subjects response has arrived;
                    // before that the sheet gets an empty bundle.
                    subjectsArrayList?.let {
                        CommonUtils.getsubjectsArrayList(
                            it
                        )
                        bundle.putSerializable("subjects", it)
                    }
                    val shortBottomSheetFragment =
                        BottomSheetTestFiltersFragment.newInstance(bundle,
                            mapData,
                            object : DialogDataListener {
                                override fun itemClicked(
                                    status: Boolean,
                                    data: HashMap<*, *>?,
                                    mdialog: BottomSheetDialog?
                                ) {
                                    // Same lookup as the subject sheet. mapData changes only when
                                    // the first child is a TestFragment, and the new map is then
                                    // handed to loadFragmentWithFilters.
                                    val navHostFragment =
                                        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                                    val currentFrag =
                                        navHostFragment?.childFragmentManager?.fragments?.get(0)

                                    if (currentFrag is TestFragment) {
                                        mapData = data as HashMap<String, Any>
                                        currentFrag.loadFragmentWithFilters(data)
                                    }
                                }
                            })
                    shortBottomSheetFragment?.show(supportFragmentManager, "sheet")
                }
            })

        val imgDrawerIcon = findViewById<AppCompatImageView>(R.id.img_drawer)
        // Sets the title from preferences before opening, so the header shows the stored course
        // even if it changed since the last refresh.
        imgDrawerIcon.setOnClickListener(View.OnClickListener {
            tvTitle?.setText(PreferencesUtils.getInstance(this).getStringPreference("package_name"))
            val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
            drawerLayout.openDrawer(GravityCompat.START)
        })

        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // On every open this refreshes the title and requests the user courses again. For
            // country code "IN" it also shows the quiz guide popup while "quiz_guide_status" is
            // false; nothing here sets that flag.
            override fun onDrawerOpened(drawerView: View) {
                AppLog.e("onDrawerOpened", "onDrawerOpened "+PreferencesUtils.getInstance(this@BottomNavigation).getStringPreference("package_name"))
                tvTitle?.setText(PreferencesUtils.getInstance(this@BottomNavigation).getStringPreference("package_name"))
                mBottomNavigationViewModel?.getUserCourses(this@BottomNavigation)
                // If the IP info is missing, countryCode is null and the comparison with "IN" is
                // false, so no popup is shown.
                val countryCode = CaldeVioSDK.getNewInstance(this@BottomNavigation).getPreferenceManager()?.getIpInfo()?.countryCode
                 if(countryCode=="IN" && !PreferencesUtils.getInstance(this@BottomNavigation).getBooleanPreference("quiz_guide_status"))
                 {
                     val designUtils = DesignUtils()
                     val quizLayout = findViewById<RelativeLayout>(R.id.quizLayout)
                     designUtils.showGuidePopup(
                         this@BottomNavigation,
                         1,
                         quizLayout!!,
                         R.drawable.dotted_line,
                         Gravity.BOTTOM,
                         R.layout.layout_quiz_quote_screen
                     )
                 }

            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        val imgProfile = findViewById<AppCompatImageView>(R.id.img_profile)
        // Opened for a result: onActivityResult reloads subjects and the current tab only for
        // REQUEST_CODE_PROFILE together with RESULT_OK.
        imgProfile.setOnClickListener(View.OnClickListener {
            val intent = HelperActivity.newIntent(this@BottomNavigation)
            intent.putExtra("screen_type", ScreenType.PROFILE)
            startActivityForResult(intent,Constants.REQUEST_CODE_PROFILE)
        })


        // getHeaderView(0) is the first header of the drawer's NavigationView. All drawer header
        // widgets below are looked up inside it.
        val headerView = findViewById<NavigationView>(R.id.nav_drawer_view).getHeaderView(0)
        tvTitle = headerView.findViewById(R.id.tvTitle)
        tvTitle!!.isSelected = true
        val ivDownArrow = headerView.findViewById<AppCompatImageView>(R.id.ivDownArrow)

        // Built once and shared by the title and arrow clicks. The dialog gets the course list
        // under "dialog_packages_list" and reports picks to this activity's itemClicked(status,
        // position).
        val dialogData = HashMap<String, Any?>()
        dialogData["dialog_packages_list"] = CaldeVioApplication.userCoursesList


        // With courses already loaded, this opens the picker. With none, it only requests them;
        // the coursesListData observer then refreshes the header, and the user taps again to pick.
        tvTitle?.setOnClickListener(View.OnClickListener {
            if (CaldeVioApplication.userCoursesList.size > 0) {
                NavigationUtils.showDialog(
                    this@BottomNavigation,
                    DialogType.PACKAGE_LIST_SECTIONS_DIALOG,
                    dialogData,
                    this
                )
            } else {
                mBottomNavigationViewModel?.getUserCourses(this@BottomNavigation)
            }
        })
        ivDownArrow.setOnClickListener(View.OnClickListener {
            if (CaldeVioApplication.userCoursesList.size > 0) {
                NavigationUtils.showDialog(
                    this@BottomNavigation,
                    DialogType.PACKAGE_LIST_SECTIONS_DIALOG,
                    dialogData,
                    this
                )
            } else {
                mBottomNavigationViewModel?.getUserCourses(this@BottomNavigation)
            }
        })


        // Only shows an info dialog with the renew message; nothing is bought here.
        headerView.findViewById<Button>(R.id.upgradeCourseButton).setOnClickListener(View.OnClickListener {
            showPurchaseDialog()

        })


        val helpIcon = headerView.findViewById<AppCompatImageView>(R.id.img_drawer_help)
        val helpText = headerView.findViewById<CustomTextView>(R.id.tv_drawer_help)

        val quizLayout = headerView.findViewById<RelativeLayout>(R.id.quizLayout)
        coursesRelativeLayout = headerView.findViewById<View>(R.id.coursesLayout) as RelativeLayout
        noActiveCoursesRelLayout = headerView.findViewById<View>(R.id.noActiveCoursesLayout) as RelativeLayout

        val tutorConnectText = headerView.findViewById<CustomTextView>(R.id.tv_tutor_connect)

        val tutorConnectIcon = headerView.findViewById<ImageView>(R.id.img_tutor_connect)
        // Forwards to the text's click handler so both widgets open the chat.
        tutorConnectIcon?.setOnClickListener { tutorConnectText?.performClick() }

        // Copies the name, email and phone from SDK preferences into the Freshchat user and
        // identifies by email with no restore id. It then reads the restore id back from the user
        // and identifies again with it; the second call needs the id the first one produced.
        // Finally it opens the conversation list filtered by two tags under the title "Need Help".
        tutorConnectText.setOnClickListener(View.OnClickListener {
            val preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            //Freshchat SDK
            val freshUser: FreshchatUser = Freshchat.getInstance(applicationContext).user
            freshUser.firstName = preferenceManager.firstName
            freshUser.lastName =  preferenceManager.lastName
            freshUser.email =  preferenceManager.email
            freshUser.setPhone(preferenceManager.countryIsdCode, preferenceManager.phoneNumber)
            Freshchat.getInstance(applicationContext).user = freshUser
            Freshchat.getInstance(applicationContext).identifyUser( preferenceManager.email,null)
            val freshUserRes: FreshchatUser = Freshchat.getInstance(applicationContext).user
            val restoreId = freshUserRes.getRestoreId()
            Freshchat.getInstance(applicationContext).identifyUser(preferenceManager.email,restoreId)

            // Launch conversations list
            val options = ConversationOptions()
            options.filterByTags(Arrays.asList("after_login_in", "after_login_us"), "Need Help")
            Freshchat.showConversations(applicationContext, options)

        })

        // Each emission refreshes the drawer header. For "IN" it also opens the drawer while
        // "quiz_guide_status" is false. Opening runs onDrawerOpened, which shows the guide popup
        // and requests the courses again.
        mBottomNavigationViewModel?.getUserCourses(this)
        mBottomNavigationViewModel?.coursesListData?.observe(
            this,
            Observer<List<CoursesItem>> {
                updateSliderPackageData()
                val countryCode = CaldeVioSDK.getNewInstance(this).getPreferenceManager()?.getIpInfo()?.countryCode
                if(countryCode=="IN"  )
                {
                    if(!PreferencesUtils.getInstance(this).getBooleanPreference("quiz_guide_status"))
                    {
                        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
                        drawerLayout.openDrawer(Gravity.LEFT)
                    }

                }
            })
        // Run at once so the header reflects whatever course list the application already holds,
        // before the request above answers.
        updateSliderPackageData()

        helpIcon.setOnClickListener {
            val intent = HelperActivity.newIntent(this@BottomNavigation)
            intent.putExtra("screen_type", ScreenType.HELP_SCREEN)
            startActivity(intent)
        }

        // Tapping the no-active-courses area only shows the renew message.
        noActiveCoursesRelLayout?.setOnClickListener(View.OnClickListener { Toast.makeText(this@BottomNavigation, getString(R.string.login_to_web_renew), Toast.LENGTH_SHORT).show() })
        helpText.setOnClickListener {
            val intent = HelperActivity.newIntent(this@BottomNavigation)
            intent.putExtra("screen_type", ScreenType.HELP_SCREEN)
            startActivity(intent)
        }

        // Quiz entry is only shown for India
        val countryCode = CaldeVioSDK.getNewInstance(this).getPreferenceManager()?.getIpInfo()?.countryCode
        // A null IP info also counts as not "IN" and hides the entry.
        if(countryCode=="IN"  ) {
            quizLayout.setVisibility(View.VISIBLE)
        }
        else
            quizLayout.setVisibility(View.GONE)
        quizLayout.setOnClickListener(View.OnClickListener {
            val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
            drawerLayout.closeDrawer(GravityCompat.START)
            val intent = Intent(
                this@BottomNavigation,
                HelperActivity::class.java
            )
            intent.putExtra("screen_type", ScreenType.QUIZ_LIST)
            startActivity(intent)
        })

        // If reading the package info throws, the exception is swallowed and the label keeps its
        // layout text.
        val versionName : CustomTextView = headerView.findViewById<CustomTextView>(R.id.tv_app_version)

        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val version: String = packageInfo.versionName
            versionName.setText("Version " + version)
        } catch (e: java.lang.Exception) {
        }
        // Caches the user fields that every analytics push needs. The destination listener checks
        // the same four values, so it makes no push until these are all non-empty. Exceptions from
        // the SDK are swallowed.
        try {
            val preferenceManager: PreferenceManager? = CaldeVioSDK.getInstance().preferenceManager
            if (preferenceManager != null) {
                mUserId = preferenceManager.userId
                mUserEmail = preferenceManager.email
                mUserPhone = preferenceManager.phoneNumber
                mDeviceType = UiUtils.getClientType()
            if (mUserEmail !="" && mUserId!="" && mUserPhone !="" && mDeviceType!="")
            CTAnalytics.getInstance().pushTabData("Dashboard_View",mUserEmail,mUserId,mUserPhone,mDeviceType)
            }
        } catch (e: java.lang.Exception) {
        }



        // Shows profile completion as a value between 0 and 100 on the progress bar. The logged
        // user may be null when preferences are missing; it is passed on as is.
        val preferenceManager = CaldeVioSDK.getNewInstance(this)
            .getPreferenceManager()
        val user = preferenceManager?.loggedUser
        val completionStatus: Int = CommonUtils.getCompletedProfileStatus(
            user
        )
        val profileBar: ProgressBar? = findViewById(R.id.progressBar)
        profileBar?.setProgress(completionStatus)
        // Reads the "show_toast_msg" extra of the intent that started this activity.
        showCourseAddedToast()
        // A web link the app was opened with (SplashActivity) is routed from the home screen
        SharedData.deeplinkUrl.observe(this, Observer<String> { url ->
            if (!url.isNullOrEmpty()) DeepLinkNavigator.deepLinkUrl(this, url)
        })

    }

    /**
     * Shows the profile completion of the stored user again, after the user's data changed.
     */
    fun updateUserData() {
        // Same computation as at the end of onCreate, rerun on demand with a fresh SDK instance.
        val user = CaldeVioSDK.getNewInstance(this).preferenceManager?.loggedUser
        findViewById<ProgressBar>(R.id.progressBar)?.progress = CommonUtils.getCompletedProfileStatus(user)
    }

    /**
     * Only position 1 opens the subject tab; any other value, such as 0, 2 or -1, opens the test
     * tab. The bundle becomes the destination's arguments.
     */
    fun navigateToTab(position:Int, bundle: Bundle? = null){
        if(position==1){
            navController?.navigate(R.id.navigation_subject, bundle)
        }else{
            navController?.navigate(R.id.navigation_test, bundle)
        }
    }

    /**
     * Called once the diagnostic test is completed: the screen is rebuilt from the current state.
     */
    fun rollbackUI() {
        // recreate() runs onCreate again, so all listeners, observers and requests above are set
        // up anew.
        recreate()
    }

    /**
     * Shows a long custom toast near the top, offset by 100 pixels, only when the launching intent
     * carries "show_toast_msg". The inner check repeats the outer one, so the text always comes
     * from that extra.
     */
    private fun showCourseAddedToast() {
        AppLog.e("showCourseAddedToast","+++++++++" +intent.extras?.containsKey("show_toast_msg"))
        if(intent.extras!=null && intent.extras?.containsKey("show_toast_msg")==true){
            AppLog.e("showCourseAddedToast","+++++++++" +intent.extras?.getString("show_toast_msg"))
            val inflater = layoutInflater
            val layout: View = inflater.inflate(R.layout.toast_msg_item, null,false)
            val msgView = layout.findViewById<TextView>(R.id.msgTV)
            val toast = Toast(applicationContext)
            if (intent.extras != null && intent.extras!!.containsKey("show_toast_msg")) msgView.text =
                intent.extras?.getString("show_toast_msg") else msgView.text = "Course has been Added to your courses"
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP, 0, 100)
            toast.setView(layout)
            toast.show()
        }
    }

    /**
     * Written by the subjects observer in onCreate and bundled into the test filter sheet.
     */
    var subjectsArrayList: ArrayList<SubjectsItem>? = null
    /**
     * Last applied filter, given to both sheets and replaced by their callbacks. The listener
     * clears it on the bookmark, home and dashboard destinations but keeps it on the test
     * destination.
     */
    var mapData: HashMap<String, Any> = HashMap()
    /**
     * Runs on every destination change. It resets the back counter, records the tab label and
     * hides the filter button. If a positive stored expiry has passed, courses are fetched again.
     * For example, with an expiry of 1000 ms since the epoch, any later time triggers the fetch;
     * an expiry of 0, stored when there are no courses, never does.
     */
    private val listener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            backPressCount = 0
            mCurrentTab = destination.label
            findViewById<AppCompatImageView>(R.id.ivTest).visibility = View.GONE
            val prefs = PreferencesUtils.getInstance(this)
            val expiry_date =
                prefs.getLongPreference("course_expiry_date")
            if (expiry_date > 0)
                if (System.currentTimeMillis() > expiry_date) {
                    mBottomNavigationViewModel?.getUserCourses(this)
                }
            try {
                Log.e("TAG", destination.toString() + ".label")
                // Labels not matched below leave the screen name "", and the push is still made
                // with it once the user fields are set. Exceptions are swallowed so that a failed
                // lookup or push does not break navigation.
                var mScreenName =""
                if (destination.label == getString(R.string.title_test)) {
                    findViewById<AppCompatImageView>(R.id.ivTest).visibility = View.GONE
                    mScreenName = "Tests_View"
                } else if (destination.label == getString(R.string.title_bookmark)) {
                    mapData.clear()
                    mScreenName = "Bookmarks_View"
                } else if (destination.label == getString(R.string.title_home)) {
                    mapData.clear()
                    mScreenName = "Dashboard_View"
                } else if (destination.label == getString(R.string.title_dashboard)) {
                    findViewById<AppCompatImageView>(R.id.ivTest).visibility = View.GONE
                    mapData.clear()
                    mScreenName = "Subjects_View"
                }
                if (mUserEmail !="" && mUserId!="" && mUserPhone !="" && mDeviceType!="")
                CTAnalytics.getInstance().pushTabData(mScreenName,mUserEmail,mUserId,mUserPhone,mDeviceType)
            } catch (e: java.lang.Exception) {
            }
        }



    /**
     * Shows the selected course in the drawer header, storing the first course
     * as the selected one when none is stored yet.
     */

    fun updateSliderPackageData() {
        val courseName = PreferencesUtils.getInstance(this).getStringPreference("package_name")
        Log.e("name", "updateSliderPackageData :"+courseName)
        Log.e("size ", "updateSliderPackageData : "+CaldeVioApplication.userCoursesList.size)

        if (CaldeVioApplication.userCoursesList.size == 0) {
            coursesRelativeLayout?.visibility = View.GONE
            val rlNoActiveCoursesLayout =
                findViewById<RelativeLayout>(R.id.noActiveCoursesLayout)
            rlNoActiveCoursesLayout?.visibility = View.VISIBLE
            PreferencesUtils.getInstance(this).setStringPreference("package_name", "")
            PreferencesUtils.getInstance(this).setStringPreference("package_id", "")
            PreferencesUtils.getInstance(this).setStringPreference("course_id", "")
            PreferencesUtils.getInstance(this).setLongPreference("course_expiry_date", 0)
        } else {
            if (courseName != null && courseName.isEmpty() && CaldeVioApplication.userCoursesList.size > 0) {
                for (coursesItem in CaldeVioApplication.userCoursesList) {
                    PreferencesUtils.getInstance(this).setStringPreference(
                        "package_name",
                        "" + coursesItem.courseInfo?.name
                    )
                    PreferencesUtils.getInstance(this).setStringPreference(
                        "package_id",
                        "" + coursesItem.jsonMemberPackage?.packageId
                    )
                    PreferencesUtils.getInstance(this).setStringPreference(
                        "course_id",
                        "" + coursesItem.courseInfo?.id
                    )
                    // The expiry source depends on enrollmentMode: "enrollment" reads the
                    // enrollment, "personalized_package" reads the personalized package, and any
                    // other mode reads the package. A missing date is stored as 0, which the
                    // listener ignores.
                    if (coursesItem.enrollmentMode
                            .equals("enrollment")
                    ) {
                        PreferencesUtils.getInstance(this).setLongPreference("course_expiry_date",
                            coursesItem.enrollment?.expiryDate ?: 0L
                        )
                    } else if (coursesItem.enrollmentMode
                            .equals("personalized_package")
                    ) {
                        PreferencesUtils.getInstance(this).setLongPreference("course_expiry_date",
                            coursesItem.personalizedPackage?.expiryDate ?: 0L
                        )
                    } else {
                        PreferencesUtils.getInstance(this).setLongPreference("course_expiry_date",
                            coursesItem.jsonMemberPackage?.expiryDate ?: 0L
                        )
                    }
                    break
                }
            }
            coursesRelativeLayout?.visibility = View.VISIBLE
            val rlNoActiveCoursesLayout =
                findViewById<RelativeLayout>(R.id.noActiveCoursesLayout)
            rlNoActiveCoursesLayout?.visibility = View.GONE
        }
        // Read again after the possible write so the title shows the course just stored.
        val courseName1 = PreferencesUtils.getInstance(this).getStringPreference("package_name")
        AppLog.e("course name", "++++++++$courseName1")
        tvTitle?.setText(courseName1)
    }

    /**
     * Brings the Popup window with text message
     */
    private fun showPurchaseDialog() {
        // The listener ignores both callbacks, so closing the dialog does nothing further.
        val dialogData = HashMap<String, Any?>()
        dialogData["screentitle"] = getString(R.string.login_to_web_renew)
        NavigationUtils.showDialog(
            this@BottomNavigation,
            DialogType.INFO_MESSAGE_DIALOG,
            dialogData,
            object : DialogListener {
                override fun itemClicked(status: Boolean, position: Int) {}
                override fun itemClicked(status: Boolean, position: Int, action: Int) {}
            })
    }

    /**
     * Only a successful return from the profile screen reloads. The subjects are requested again,
     * and the first nav host child is refreshed by its type. Unmatched fragment types are left as
     * they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.e("onActivityResult", "++++++++++" + requestCode)
        AppLog.e("onActivityResult", "++++++++++" + resultCode)
        if (requestCode == Constants.REQUEST_CODE_PROFILE && resultCode == RESULT_OK) {
            mBottomNavigationViewModel?.getCourseSubjects(this)
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            Log.e(
                "fragment", "OnActiviyResult : " + navHostFragment?.childFragmentManager?.fragments?.get(0)
            )
            val currentFrag = navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (currentFrag is TestFragment) {
                currentFrag.loadFragment()
            } else if (currentFrag is SubjectFragment) {
                currentFrag.loadFragment()
            } else if (currentFrag is BookMarkFragment) {
                currentFrag.onResume()
            } else if (currentFrag is DashBoardFragment) {
                currentFrag.loadFragment()
            }
        }
    }

    /**
     * With the drawer open, back only closes it. On home, or before any destination is known, the
     * first press shows a toast and sets the counter to 1, and the next press calls super. Any
     * destination change resets the counter in between. Other tabs call super directly.
     */
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            backPressCount = 0
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (mCurrentTab == null || mCurrentTab == getString(R.string.title_home)) {
                if (backPressCount > 0) {
                    super.onBackPressed()
                } else {
                    ++backPressCount
                    Toast.makeText(
                        this@BottomNavigation,
                        getString(R.string.press_back),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Refreshes the title, the subjects and the current tab after a course is picked
     */
    override fun itemClicked(status: Boolean, position: Int) {
        tvTitle?.setText(PreferencesUtils.getInstance(this).getStringPreference("package_name"))
        mBottomNavigationViewModel?.getCourseSubjects(this)
        mBottomNavigationViewModel?.mGetCourseSubjectsLiveData?.observe(
            this,
            Observer<GetCourseSubjects> { subjectsResponse ->
                CaldeVioApplication.courseSubjectsList
                    .clear()
                if (subjectsResponse != null && subjectsResponse.subjects != null) CaldeVioApplication.courseSubjectsList
                    .addAll(subjectsResponse.subjects as ArrayList<SubjectsItem>)
            })
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        Log.e(
            "fragment", "itemClicked : " + navHostFragment?.childFragmentManager?.fragments?.get(0)
        )
        val currentFrag = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (currentFrag is TestFragment) {
            currentFrag.loadFragment()
        } else if (currentFrag is SubjectFragment) {
            currentFrag.loadFragment()
        } else if (currentFrag is BookMarkFragment) {
            currentFrag.onResume()
        } else if (currentFrag is DashBoardFragment) {
            currentFrag.onResume()
        }
    }

    /**
     * The three-argument callback is not used by this screen.
     */
    override fun itemClicked(status: Boolean, position: Int, action: Int) {}

    /**
     * Updates only the title; subjects and fragments are left as they are.
     */
    override fun updatePackageList() {
        tvTitle?.setText(PreferencesUtils.getInstance(this).getStringPreference("package_name"))
    }

    /**
     * Stay "" until onCreate reads them from SDK preferences. Every analytics push needs all four
     * to be non-empty.
     */
    private var mUserId =""
    private var mUserEmail =""
    private var mUserPhone=""
    private var mDeviceType=""
    /**
     * Shows the session-expired dialog. Any two-argument click opens the sign-in screen with
     * NEW_TASK and CLEAR_TASK, which removes this activity and the rest of its task. The
     * three-argument callback does nothing.
     */
    override fun sessionExpired() {
        Log.e("showSessionExpired", "BottomNavigation")
        val dialogData = HashMap<String, Any?>()
        NavigationUtils.showDialog(this@BottomNavigation,
            DialogType.SESSION_EXPIRED_DIALOG,
            dialogData,
            object : DialogListener {
                override fun itemClicked(status: Boolean, position: Int) {
                    Log.e("itemClicked", "sessionExpred")
                    val intent = HelperActivity.newIntent(this@BottomNavigation)
                    intent.putExtra("screen_type", ScreenType.SIGN_UP_SIG_IN)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }

                override fun itemClicked(status: Boolean, position: Int, action: Int) {}
            })
    }

    companion object {
        /**
         * Builds an explicit intent for this activity; callers add extras such as "show_toast_msg"
         * themselves.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, BottomNavigation::class.java)
        }
    }
}
