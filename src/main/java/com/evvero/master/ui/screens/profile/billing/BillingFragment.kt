/*
 * Shows a billing screen that lists the user's transaction history, reusing the courses layout,
 * CourseViewModel and CoursesAdapter. onViewCreated sets the toolbar title and asks the view model
 * for courses and active packages. It then observes mtransactionHistoryList: each non-empty list
 * is wrapped in a DetailItem of type TRANSACTIONS and shown through a new CoursesAdapter, while a
 * null or empty list shows a no-history message instead. As a CoursesNavigator it lets the view
 * model toggle the progress bar, show errors and open session links. User details and the stored
 * package id and name are copied into fields from the SDK preferences and PreferencesUtils.
 */
package com.evvero.master.ui.screens.profile.billing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.databinding.FragmentCoursesBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.screens.profile.courses.CourseViewModel
import com.evvero.master.ui.screens.profile.courses.CoursesAdapter
import com.evvero.master.ui.screens.profile.courses.CoursesNavigator
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ListType
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.enums.ListViewType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Preferences.PreferenceManager

class BillingFragment : BaseFragment<FragmentCoursesBinding, CourseViewModel>(), CoursesNavigator {
    private var courseViewModel: CourseViewModel? = null
    private var factory: ViewModelProviderFactory? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private val map = HashMap<String, Any>()
    private var userId = ""
    private var userEmail = ""
    private var userPhone = ""
    private var deviceType = ""
    private var courseId = ""
    private var courseName = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_courses
    }

    /**
     * Each call builds a new factory, but ViewModelProviders returns the instance already stored
     * for this fragment when there is one. So courseViewModel stays the same object, and only the
     * factory field changes.
     */
    fun getViewModels(): CourseViewModel {
        courseViewModel = ViewModelProviders.of(this, ViewModelProviderFactory().also {
            factory = it
        }).get(CourseViewModel::class.java)
        return courseViewModel as CourseViewModel

    }

    override fun getViewModel(): CourseViewModel {
        return getViewModels()
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myToolbar = requireView().findViewById<Toolbar>(R.id.customtoolBar)

        //using this toolbar onclick to perform back press without hardware back button

        myToolbar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
        })

        //using this code to change the text dynamically from front end

        val myToolbarCall = requireView().findViewById<Toolbar>(R.id.customtoolBar)
        myToolbarCall?.title = "Billing"

        // These requests use safe calls, so nothing is fetched if courseViewModel has not been set
        // through getViewModel yet.
        courseViewModel?.getUserCourses(activity)

        val myToolbarForLeft = requireView().findViewById<Toolbar>(R.id.customtoolBar)

        //using this toolbar onclick to perform back press without hardware back button

        myToolbarForLeft?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                baseActivitys?.onBackPressed()
            }
        })

        courseViewModel?.getActivePackages()


        mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager!!.orientation = RecyclerView.VERTICAL

        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
            mLayoutManager

        // objects is created once per onViewCreated and is shared by every emission of the
        // observer below. Each non-empty emission appends a DetailItem to it and sets a new
        // adapter over the whole list.
        val objects = ArrayList<DetailItem>()
        courseViewModel?.mtransactionHistoryList?.observe(viewLifecycleOwner, Observer {
            AppLog.e("listItem", "+++++++++" + it)
            // Null and empty lists both take the message branch. That branch leaves the
            // RecyclerView and any adapter already set in place.
            if (it != null && it.size > 0) {
                requireView().findViewById<TextView>(R.id.errorMsgTV).visibility = View.INVISIBLE
                val item = DetailItem()
                item.setTitle(getString(R.string.transaction_history))
                item.setmListType(ListViewType.VERTICAL)
                item.setmObject(it)
                item.setSubListType(ListType.TRANSACTIONS)
                objects.add(item)
                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                    CoursesAdapter(
                        activity,
                        objects,
                        null
                    )
            } else {
                requireView().findViewById<TextView>(R.id.errorMsgTV).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.errorMsgTV)
                    .setText(getString(R.string.no_transactions_history))

            }


        })

        // Any exception from the SDK lookup or the preference reads is swallowed, and the fields
        // stay as empty strings.
        try {
            var sdk = CaldeVioSDK.getInstance()
            val prefs: PreferenceManager? = sdk.preferenceManager
            if (prefs != null) {
                userId = prefs.userId
                userEmail = prefs.email
                userPhone = prefs.phoneNumber
                deviceType = UiUtils.getClientType()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Passes the progress bar to the one-argument showLoading or hideLoading, and does nothing if
     * the layout has no progressBar. requireView throws when the fragment has no view, so this
     * must only run while the view exists.
     */
    override fun showLoading(loading: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null)
            if (loading)
                requireView().findViewById<ProgressBar>(R.id.progressBar).let { showLoading(it) }
            else
                requireView().findViewById<ProgressBar>(R.id.progressBar).let { hideLoading(it) }
    }

    override fun goBack() {
        baseActivitys?.onBackPressed()
    }

    /**
     * Hides the list entirely and shows the given text in the same TextView used for the
     * empty-history message.
     */
    override fun showError(errorMessage: String) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.errorMsgTV).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.errorMsgTV).setText(errorMessage)
    }

    override fun openZoom(url: String) {
        // Retries the same view intent once. If both attempts throw, for example because no app
        // can open the URL, a toast says so.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                context?.let { Toast.makeText(it, "Unable to open the session link", Toast.LENGTH_SHORT).show() }
            }
        }

    }

    companion object {
        /**
         * Uses the simple name of FragmentCoursesBinding, not the name of this fragment.
         */
        val TAG = FragmentCoursesBinding::class.java.simpleName
        fun newInstance(): BillingFragment {
            return BillingFragment()
        }
    }

    /**
     * Rereads package_id and package_name on every resume, so values saved while the screen was
     * paused are picked up. This step is skipped when the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            val preference = PreferencesUtils.getInstance(it)
            courseId = preference.getStringPreference("package_id")
            courseName = preference.getStringPreference("package_name")
        }
    }
}
