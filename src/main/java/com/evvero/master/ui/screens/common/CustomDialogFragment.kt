/*
 * Builds each pop-up the app shows from one DialogFragment, picking layout and behaviour by the
 * DialogType given to newInstance. newInstance puts only the type into the fragment arguments. The
 * data map and the DialogListener go into companion fields shared by every instance, and
 * leaderboard or overall-score lists are copied into CaldeVioApplication caches. onAttach reads
 * the type back, and onCreateDialog hands off to one builder. That builder inflates a layout,
 * fills it from mapData, application caches or SDK preferences, and wires buttons or list clicks
 * to mListener.itemClicked followed by dismiss. The newest instance is tracked so that only it
 * clears the shared listener when torn down.
 */
package com.evvero.master.ui.screens.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.adapters.CommonVerticalAdapter
import com.evvero.master.data.adapters.ListRecyclerViewAdapter
import com.evvero.master.data.bean.Data
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.ItemClickListener
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseFragment
import com.evvero.master.ui.screens.profile.courses.DetailItem
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.ListType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.enums.ListViewType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.Country
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.Packages
import java.text.DecimalFormat

/**
 * A single fragment serves every DialogType, so each return…Dialog builder must leave a fully
 * wired Dialog in dialogs. The builders read their input from the companion fields instead of the
 * arguments Bundle.
 */
class CustomDialogFragment : DialogFragment() {


    /**
     * Holds the last Dialog this instance built. The leaderboard, overall-score and
     * session-expired builders check it first and dismiss it if it is still showing before they
     * replace it.
     */
    private var dialogs: Dialog? = null
    /**
     * Null until onAttach reads it from the arguments. onCreateDialog needs it set, or it throws.
     */
    private var dialogType: DialogType? = null


    /**
     * These fields live on the class, not on an instance. A second newInstance call overwrites the
     * map and listener that any earlier, still-open dialog will read on its next click.
     */
    companion object {
        /**
         * Receives itemClicked(flag, position) from the buttons and list rows. Only the instance
         * stored in mCustomDialogFragment sets it back to null, in onDestroyView.
         */
        var mListener: DialogListener? = null
        /**
         * Untyped map of dialog inputs keyed by strings such as screentitle, title,
         * dialog_packages_list, dialog_key_leader_board and dialog_key_show_over_all_score. Each
         * builder casts the entry it needs.
         */
        var mapData: HashMap<*, *>? = null
        /**
         * Rebuilt on every country dialog. It is the full, unfiltered list that
         * getSelectedCountryTruePosition searches, so reported indexes do not shift while the
         * search filter is active.
         */
        var mArrayCountryList: List<Country> = ArrayList()
        /**
         * Both package builders reset this to an empty list. getSelectedPacakgeTruePosition
         * searches it.
         */
        var mArrayPackagesList: List<Packages> = ArrayList()
        /**
         * The most recent instance built by newInstance. onDestroyView and onDestroy compare
         * against it so that an older fragment leaves the shared state alone.
         */
        private var mCustomDialogFragment: CustomDialogFragment? = null
        /**
         * Call this instead of the constructor. It records the instance as the latest one, caches
         * list data in the application, and stores the map and listener before the arguments are
         * attached.
         */
        fun newInstance(
            dialogtype: DialogType?,
            map: HashMap<*, *>,
            dialogListener: DialogListener?
        ): CustomDialogFragment {
            val fragment = CustomDialogFragment()
            mCustomDialogFragment = fragment
            val args = Bundle()
            // The dialog type is the only value placed in the fragment arguments. onAttach reads
            // it back under the same dialog_type key.
            args.putSerializable("dialog_type", dialogtype)
            // A leaderboard list wins over an overall-score list when the map holds both. A failed
            // cast inside this block is swallowed, so the application cache is then left as it
            // was, and the dialog is still returned.
            try {
                if (map.containsKey("dialog_key_leader_board")) {
                    val leaderBoards: ArrayList<LeaderBoard> =
                        map["dialog_key_leader_board"] as ArrayList<LeaderBoard>
                    // Clearing and refilling the application list keeps a copy that
                    // returnLeaderBoardDialog can fall back on when the map's own list turns out
                    // to be empty.
                    CaldeVioApplication.leaderBoardList.clear()
                    CaldeVioApplication.leaderBoardList.addAll(leaderBoards)
                } else if (map.containsKey("dialog_key_show_over_all_score")) {
                    val overAllList: ArrayList<Data> =
                        map["dialog_key_show_over_all_score"] as ArrayList<Data>
                    CaldeVioApplication.showOverAllList.clear()
                    CaldeVioApplication.showOverAllList.addAll(overAllList)
                }
            } catch (e: Exception) {
            }
            // Set after the try block, so the listener and map are stored even when the cache copy
            // failed.
            mListener = dialogListener
            mapData = map
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * onAttach runs before onCreateDialog, so dialogType is ready by the time the dialog is
     * chosen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogType = arguments?.getSerializable("dialog_type") as DialogType?
    }

    /**
     * Each branch uses !! on the builder's Dialog. A null type, or a type not listed here, reaches
     * the NullPointerException below, so callers must pass one of these thirteen types.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogType?.let {
            when (it) {
                DialogType.COUNTRIES_DIALOG -> return returnCountryDialog()!!
                DialogType.PACKAGE_LIST_DIALOG -> return returnPackageListDialog()!!
                DialogType.PACKAGE_LIST_SECTIONS_DIALOG -> return returnPackageListWithSectionsDialog()!!
                DialogType.SIGNOUT_DIALOG -> return returnSignOutDialog()!!
                DialogType.LEADER_BOARD_DIALOG -> return returnLeaderBoardDialog()!!
                DialogType.OVER_ALL_SCORE_DIALOG -> return returnOverAllScoreDialog()!!
                DialogType.MESSAGE_DIALOG -> return returnMessageDialog()!!
                DialogType.INFO_MESSAGE_DIALOG -> return returnInfoMessageDialog()!!
                DialogType.SESSION_EXPIRED_DIALOG -> return returnSessionExpiredDialog()!!
                DialogType.DEFAULT_COURSE_DIALOG -> return returnDefaultCourseDialog()!!
                DialogType.INVITE_TO_TALK_DIALOG -> return returnInviteToTalkDialog()!!
                DialogType.EXIT_CLASS_DIALOG -> return returnExitClassDialog()!!
                DialogType.INTERNET_MESSAGE_DIALOG -> return returnInternetMessageDialog()!!
                else -> {}
            }
        }

        // Reached only when no branch returned, meaning dialogType is null or unhandled.
        throw NullPointerException()
    }


    /**
     * For DEFAULT_COURSE_DIALOG the fragment inflates the same layout as its own view. This gives
     * the child fragment manager a view containing loadFrameLayout for the DefaultCourseFragment
     * transaction in returnDefaultCourseDialog. Every other type falls through to super.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialogType == DialogType.DEFAULT_COURSE_DIALOG) {
            return inflater.inflate(R.layout.dialog_default_course, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Two-button confirmation. Only the left button notifies the listener; the right button closes
     * without a callback.
     */
    private fun returnSignOutDialog(): Dialog? {
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_message_popup)

        val actionRightButton = dialogs?.findViewById<Button>(R.id.actionRightButton)
        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)

        // Reports true with position 0, then closes the dialog.
        actionleftbutton?.setOnClickListener {
            mListener?.itemClicked(true, 0)
            dismiss()
        }
        // Dismisses with no listener call, so the caller learns nothing about a cancel.
        actionRightButton?.setOnClickListener { v: View? -> dismiss() }
        return dialogs
    }

    /**
     * Its single button finishes the host activity instead of only closing the dialog, and the
     * listener is never called.
     */
    private fun returnMessageDialog(): Dialog? {
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_warningdisplay_popup)
        var dialog_title = dialogs?.findViewById<TextView>(R.id.dialog_title)
        // The title is replaced only when mapData has a screentitle key and the layout contains
        // dialog_title. Otherwise the layout's own text stays.
        if (mapData?.containsKey("screentitle") == true && dialog_title != null) {
            dialog_title.setText(mapData?.get("screentitle") as CharSequence)
        }

        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener {
            activity?.finish()
        }
        return dialogs
    }

    /**
     * Same layout as returnMessageDialog, but the button only dismisses, so the host activity
     * stays open.
     */
    private fun returnInfoMessageDialog(): Dialog? {
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_warningdisplay_popup)
        val dialog_title = dialogs?.findViewById<TextView>(R.id.dialog_title)
        // The cast to CharSequence does not allow null, so mapData must carry screentitle for this
        // type. A missing key makes the cast throw during onCreateDialog.
        dialog_title?.setText(mapData?.get("screentitle") as CharSequence)

        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener {
            dismiss()
        }
        return dialogs
    }

    /**
     * Uses the warning layout without changing its title, and its button finishes the host
     * activity with no listener call.
     */
    private fun returnInternetMessageDialog(): Dialog? {
        Log.e("INTERNET_MESSAGE_DIALOG", "Dialog")
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_warningdisplay_popup)
        var dialog_title = dialogs?.findViewById<TextView>(R.id.dialog_title)

        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener {
            activity?.finish()
        }
        return dialogs
    }

    /**
     * The button labels are set in code, overriding whatever the layout holds. Both buttons report
     * position 0 and differ only in the boolean.
     */
    private fun returnInviteToTalkDialog(): Dialog? {
        Log.e("*****************", "returnInviteToTalkDialog")
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_invitetalk)
        val actionRightButton = dialogs?.findViewById<Button>(R.id.actionRightButton)
        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        // Left is Accept and reports true; right is Decline and reports false.
        actionleftbutton?.text = "Accept"
        actionRightButton?.text = "Decline"
        actionleftbutton?.setOnClickListener {
            mListener?.itemClicked(true, 0)
            dismiss()
        }

        actionRightButton?.setOnClickListener {
            mListener?.itemClicked(false, 0)
            dismiss()
        }
        return dialogs
    }

    /**
     * Left confirms with itemClicked(true, 0). Right only dismisses, without a callback.
     */
    private fun returnExitClassDialog(): Dialog? {
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_exit_class)
        val actionRightButton = dialogs?.findViewById<Button>(R.id.actionRightButton)
        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener {
            mListener?.itemClicked(true, 0)
            dismiss()
        }

        actionRightButton?.setOnClickListener {
            dismiss()
        }
        return dialogs
    }

    /**
     * A dialog this instance built before is dismissed before being replaced. The button reports
     * true with position 0, then dismisses.
     */
    private fun returnSessionExpiredDialog(): Dialog? {
        Log.e("sessionExpired", "returnSessionExpiredDialog " + dialogs?.isShowing)
        if (dialogs?.isShowing == true) {
            dialogs?.dismiss()
        }
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_warningdisplay_popup)
        var dialog_title = dialogs?.findViewById<TextView>(R.id.dialog_title)
        // The message is fixed in code, and mapData is not read for this type.
        dialog_title?.text = "Your session is Expired. Please login"
        val actionleftbutton = dialogs?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener {
            mListener?.itemClicked(true, 0)
            dismiss()
        }
        return dialogs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    /**
     * Adds the fragment through its own transaction and commits with commitAllowingStateLoss, so
     * showing after the host has saved its state does not throw. An IllegalStateException from the
     * transaction is logged and the dialog is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }
    }

    /**
     * Hosts DefaultCourseFragment as a child inside a dialog sized to 95% by 90% of the screen.
     * For example, on a 1080x2340 screen it becomes 1026x2106 pixels.
     */
    private fun returnDefaultCourseDialog(): Dialog? {
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.90).toInt()

        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.dialog_default_course)
        dialogs?.window?.setLayout(width, height)

        val bundle = Bundle()
        // Every map entry becomes a String extra by calling toString on its key and value. mapData
        // must be non-null here, which holds after newInstance.
        mapData!!.forEach { (key, value) ->
            bundle.putString(key.toString(), value.toString())
        }

        // Each link in the safe-call chain may be null, in which case null is stored under
        // grade_value. The same applies to stream_value below.
        val gradeValue =
            CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.attributes?.grade
        bundle.putString("grade_value", gradeValue)

        val streamValue =
            CaldeVioSDK.getNewInstance(activity).preferenceManager?.loggedUser?.attributes?.targetedExam
        bundle.putString("stream_value", streamValue)

        val newInstance = DefaultCourseFragment.newInstance(bundle)
        // Replaces whatever sits in loadFrameLayout and tags the new fragment with
        // DefaultCourseFragment.TAG. The container comes from the view inflated in onCreateView.
        childFragmentManager.beginTransaction()
            .replace(R.id.loadFrameLayout, newInstance as Fragment, DefaultCourseFragment.TAG)
            .commit()
        return dialogs
    }

    /**
     * Searchable country list at 90% by 80% of the screen. The listener receives the clicked
     * country's index in the full list.
     */
    private fun returnCountryDialog(): Dialog? {
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()

        // A fresh list each time, so countries from an earlier dialog never carry over.
        mArrayCountryList = ArrayList()
        // The application cache is used first. Otherwise the SDK's stored countries are copied,
        // and the cache is refilled from them. If both are empty, the list stays empty.
        if (CaldeVioApplication.countries.size > 0) {
            (mArrayCountryList as ArrayList<Country>).addAll(CaldeVioApplication.countries)
        } else if (CaldeVioSDK.getNewInstance(activity).preferenceManager.countriesList != null && CaldeVioSDK.getNewInstance(
                activity
            ).preferenceManager.countriesList.size > 0
        ) {
            (mArrayCountryList as ArrayList<Country>).addAll(
                CaldeVioSDK.getNewInstance(activity).preferenceManager.countriesList
            )
            // Filling the cache here lets the next country dialog skip the SDK lookup.
            CaldeVioApplication.countries.clear()
            CaldeVioApplication.countries.addAll(mArrayCountryList)
        }

        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.title_recyclerview)
        dialogs?.window?.setLayout(width, height)

        // The RecyclerView id comes from the SDK's R class, not the app's. The cast fails if the
        // layout lacks that view.
        val recyclerView =
            dialogs?.findViewById<RecyclerView>(com.caldevio.R.id.fragment_recycler_view) as RecyclerView
        val title = dialogs?.findViewById<TextView>(R.id.countryTitleTV) as TextView
        // Any non-empty map must hold a CharSequence under title, because the cast does not accept
        // null.
        if (mapData != null && mapData!!.size > 0) {
            title.setText(mapData!!["title"] as CharSequence)
        }
        recyclerView.setVisibility(View.VISIBLE)

        val itemsRecyclerViewAdapter = ListRecyclerViewAdapter(
            activity, ListType.SHOW_COUNTRIES,
            mArrayCountryList
        )
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(itemsRecyclerViewAdapter)

        // The adapter's position is ignored. The clicked object is looked up in mArrayCountryList
        // instead, so a filtered row reports its place in the full list. For example, a country at
        // full-list index 57 that is shown first after filtering reports 57, not 0.
        itemsRecyclerViewAdapter.setItemClickListener(object : ItemClickListener {
            override fun onClick(position: Int, obj: Any?) {
                mListener?.itemClicked(true, getSelectedCountryTruePosition(obj))
                dismiss()
            }

            override fun onClickAction(action: Int, obj: Any?) {}
        })

        // The search field is shown here, and every text change goes straight to the adapter's
        // filter.
        var editTextSearch = dialogs?.findViewById<EditText>(R.id.search)
        editTextSearch?.setVisibility(View.VISIBLE)

        // Filters the country list as the user types
        editTextSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                itemsRecyclerViewAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return dialogs
    }

    /**
     * Lists the CoursesItem entries from mapData under dialog_packages_list. A click saves that
     * course's name, ids and expiry into preferences, pushes the profile to analytics, and then
     * notifies the listener.
     */
    private fun returnPackageListDialog(): Dialog? {
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        mArrayPackagesList = ArrayList()
        val packages: ArrayList<CoursesItem> = ArrayList<CoursesItem>()
        // Without the key the list stays empty, and the dialog opens with no rows.
        if (mapData != null && mapData!!.containsKey("dialog_packages_list")) {
            packages.addAll(mapData!!["dialog_packages_list"] as ArrayList<CoursesItem>)
        }

        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.package_recyclerview_dialog)
        dialogs?.window?.setLayout(width, height)

        val recyclerView =
            dialogs?.findViewById<RecyclerView>(com.caldevio.R.id.fragment_recycler_view) as RecyclerView
        recyclerView.setVisibility(View.VISIBLE)

        val itemsRecyclerViewAdapter = ListRecyclerViewAdapter(
            activity, ListType.SHOW_PACKAGE_LIST,
            packages
        )

        // The search field is hidden in this dialog.
        val searchView = dialogs?.findViewById<EditText>(R.id.search)
        searchView?.setVisibility(View.GONE)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(itemsRecyclerViewAdapter)

        // The preferences are taken from the item at the adapter's position. The listener,
        // however, receives the clicked object's index in packages: 0 when obj is null, and -1
        // when the object is not in the list.
        itemsRecyclerViewAdapter.setItemClickListener(object : ItemClickListener {
            override fun onClick(position: Int, obj: Any?) {
                val truePosition: Int = if (obj == null) 0 else packages.indexOf(obj as CoursesItem)
                val coursesItem: CoursesItem? = packages.get(position)

                // The search view's context is used for PreferencesUtils. If the layout has no
                // search view, this throws.
                val context = searchView?.context ?: throw NullPointerException()

                val preferenceUtils = PreferencesUtils.getInstance(context)
                // The name falls back to an empty string. The id fields below are joined to an
                // empty string without a fallback, so a null id is stored as the text null.
                preferenceUtils.setStringPreference(
                    "package_name",
                    "" + (coursesItem?.courseInfo?.name ?: "")
                );
                preferenceUtils.setStringPreference(
                    "package_id",
                    "" + coursesItem?.jsonMemberPackage?.packageId
                );

                preferenceUtils.setStringPreference(
                    "course_id",
                    "" + coursesItem?.courseInfo?.id
                );

                // The expiry source depends on enrollmentMode. The mode enrollment uses the
                // enrollment's expiry, personalized_package uses the personalized package's
                // expiry, and any other mode uses the package's expiry. A null result is saved as
                // 0L.
                val expiryDate =
                    if (coursesItem?.enrollmentMode == "enrollment") coursesItem?.enrollment?.expiryDate
                    else if (coursesItem?.enrollmentMode == "personalized_package") coursesItem?.personalizedPackage?.expiryDate
                    else coursesItem?.jsonMemberPackage?.expiryDate
                preferenceUtils.setLongPreference(
                    "course_expiry_date",
                    expiryDate ?: 0L
                )
                // Analytics is updated after the preferences are written, so the pushed profile
                // can reflect the new course.
                CTAnalytics.getInstance().pushProfile(activity)

                // The listener is told only after all preferences and analytics are done, then the
                // dialog closes.
                mListener?.itemClicked(true, truePosition)
                dismiss()
            }

            override fun onClickAction(action: Int, obj: Any?) {}
        })

        // Filters the package list as the user types
        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                itemsRecyclerViewAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return dialogs
    }

    /**
     * Same click behaviour as returnPackageListDialog, but the rows come from
     * CaldeVioApplication.userCoursesList grouped into paid and free sections. mapData's packages
     * are used only to compute the reported index.
     */
    private fun returnPackageListWithSectionsDialog(): Dialog? {
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()

        mArrayPackagesList = ArrayList()
        val packages: ArrayList<CoursesItem> = ArrayList<CoursesItem>()
        if (mapData != null && mapData!!.containsKey("dialog_packages_list")) {
            packages.addAll(mapData!!["dialog_packages_list"] as ArrayList<CoursesItem>)
        }

        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.package_recyclerview_dialog)
        dialogs?.window?.setLayout(width, height)

        val recyclerView =
            dialogs?.findViewById<RecyclerView>(com.caldevio.R.id.fragment_recycler_view) as RecyclerView
        recyclerView.setVisibility(View.VISIBLE)

        val detailItemArrayList: ArrayList<DetailItem> = ArrayList<DetailItem>()

        val listPaidCourses: ArrayList<CoursesItem> = ArrayList()
        val listFreeCourses: ArrayList<CoursesItem> = ArrayList()

        // When this list is null, no sections are built and the list shows nothing.
        val coursesItems = CaldeVioApplication.userCoursesList

        coursesItems?.forEach {
            // A course counts as free only when its enrollment tags equal payType:free exactly.
            // Every other course is paid, including one whose enrollment is null.
            if ("payType:free" == it.enrollment?.tags) {
                listFreeCourses.add(it)
            } else {
                listPaidCourses.add(it)
            }
        }


        // A section is added only when it has courses, and paid always comes before free. For
        // example, two free courses and no paid ones produce a single Free Course section.
        if (listPaidCourses.size > 0) {
            val paidSection = DetailItem()
            paidSection.title = "Paid Course"
            paidSection.setmListType(ListViewType.VERTICAL)
            paidSection.setmObject(listPaidCourses)
            paidSection.subListType = ListType.COURSE_DISPLAY_LIST
            detailItemArrayList.add(paidSection)
        }

        if (listFreeCourses.size > 0) {
            val freeSection = DetailItem()
            freeSection.title = "Free Course"
            freeSection.setmListType(ListViewType.VERTICAL)
            freeSection.setmObject(listFreeCourses)
            freeSection.subListType = ListType.COURSE_DISPLAY_LIST
            detailItemArrayList.add(freeSection)
        }

        val searchView = dialogs?.findViewById<EditText>(R.id.search)
        searchView?.setVisibility(View.GONE)

        // Each section renders as a vertical list of COURSE_DISPLAY_LIST rows. The two other
        // AdapterListener callbacks do nothing.
        recyclerView.adapter = CommonVerticalAdapter(activity, detailItemArrayList, object : AdapterListener {
            override fun onItemClick(position: Int, item: Any?) {
                AppLog.e("onItemClick", "++++++++$item")
                // The index comes from packages, not from userCoursesList. A course missing from
                // mapData's list therefore reports -1, and a null item reports 0.
                val truePosition: Int = if (item == null) 0 else packages.indexOf(item as CoursesItem)
                val coursesItem: CoursesItem? = item as CoursesItem?

                val context = searchView?.context ?: throw NullPointerException()


                val pref = PreferencesUtils.getInstance(context)
                // Any stored default course is cleared first, so the course saved below replaces
                // it.
                if (pref.getStringPreference("preferences_default_course").length > 0) {
                    pref.setStringPreference("preferences_default_course", "")
                }

                pref.setStringPreference(
                    "package_name",
                    "" + (coursesItem?.courseInfo?.name ?: "")
                );
                pref.setStringPreference(
                    "package_id",
                    "" + coursesItem?.jsonMemberPackage?.packageId
                );

                pref.setStringPreference(
                    "course_id",
                    "" + coursesItem?.courseInfo?.id
                );

                // The expiry is chosen the same way as in the unsectioned dialog. The preference
                // keys also match, so both dialogs leave the same stored state.
                val expiryDate =
                    if (coursesItem?.enrollmentMode == "enrollment") coursesItem?.enrollment?.expiryDate
                    else if (coursesItem?.enrollmentMode == "personalized_package") coursesItem?.personalizedPackage?.expiryDate
                    else coursesItem?.jsonMemberPackage?.expiryDate


                pref.setLongPreference("course_expiry_date", expiryDate ?: 0L)

                CTAnalytics.getInstance().pushProfile(activity)
                mListener?.itemClicked(true, truePosition)
                dismiss()
            }

            override fun onItemClick(item: Any?) {

            }

            override fun onRetryClick() {

            }

        })

        return dialogs
    }


    /**
     * Shows a podium for the first three entries, in list order, and a scrolling list for the
     * rest. It uses the same layout as the overall-score dialog.
     */
    private fun returnLeaderBoardDialog(): Dialog? {
        if (dialogs?.isShowing == true) {
            dialogs?.dismiss()
        }
        // Drops trailing zeros and keeps at most two decimals. For example, 7.5 formats as 7.5 and
        // 4.0 as 4, and s is then appended.
        val format = DecimalFormat("#.##")
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        var items: ArrayList<LeaderBoard> = ArrayList<LeaderBoard>()
        // The map's list is read first. Because newInstance also copied it into the application
        // cache, the fallback below only matters when the map's list is empty or missing.
        if (mapData != null && mapData!!.containsKey("dialog_key_leader_board")) {
            items.addAll(mapData!!["dialog_key_leader_board"] as ArrayList<LeaderBoard>)
        }
        Log.e("mapData", "++++++++++++$mapData")
        Log.e("mapData", "++++++++++++$items")
        if (items.size == 0 && CaldeVioApplication.leaderBoardList.size > 0) {
            items = CaldeVioApplication.leaderBoardList
        }
        // Unlike the other builders, this one does not call requireActivity. With no activity,
        // dialogs stays null.
        dialogs = activity?.let { Dialog(it) }
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.item_quiz_leader_board_view)
        dialogs?.window?.setLayout(width, height)

        val leaderBoardRecyclerView =
            dialogs?.findViewById<RecyclerView>(com.caldevio.R.id.leader_board_recyclerView) as RecyclerView
        val leaderBoardNotAvailableTV = dialogs?.findViewById<TextView>(R.id.leaderBoardNotAvailableTV) as TextView
        val closeImageView = dialogs?.findViewById<AppCompatImageView>(R.id.close_image) as AppCompatImageView
        val firstImageView = dialogs?.findViewById<AppCompatImageView>(R.id.first_image) as AppCompatImageView
        val secondImageView = dialogs?.findViewById<AppCompatImageView>(R.id.second_image) as AppCompatImageView
        val thirdImageView = dialogs?.findViewById<AppCompatImageView>(R.id.third_image) as AppCompatImageView
        val goldenImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_golde) as AppCompatImageView
        val silverImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_silver) as AppCompatImageView
        val bronzeImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_bronze) as AppCompatImageView
        val firstTextView = dialogs?.findViewById<AppCompatTextView>(R.id.first_name) as AppCompatTextView
        val secondTextView = dialogs?.findViewById<AppCompatTextView>(R.id.second_name) as AppCompatTextView
        val thirdTextView = dialogs?.findViewById<AppCompatTextView>(R.id.third_name) as AppCompatTextView
        val firstPointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.first_points) as AppCompatTextView
        val secondPointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.second_points) as AppCompatTextView
        val thirdPointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.third_points) as AppCompatTextView


        val size = items.size
        if (size > 0) {
            // Entries from index 3 onward go to the RecyclerView. For example, five entries put
            // items[3] and items[4] in the list, and three entries hide it.
            if (size > 3) {
                val leaderBoards: MutableList<LeaderBoard> = ArrayList()
                for (i in 3 until size) {
                    leaderBoards.add(items[i])
                }
                leaderBoardRecyclerView?.setVisibility(View.VISIBLE)
                val leaderBoardAdapter = ListRecyclerViewAdapter(
                    activity,
                    ListType.LEADER_BOARD, leaderBoards
                )
                leaderBoardRecyclerView?.setLayoutManager(LinearLayoutManager(activity))
                leaderBoardRecyclerView?.setAdapter(leaderBoardAdapter)
            } else {
                leaderBoardRecyclerView?.setVisibility(View.GONE)
            }
            // One or two entries show only those podium places. Three or more fill all three.
            when (size) {
                1 -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    goldenImageView?.setVisibility(View.VISIBLE)
                    firstTextView?.setVisibility(View.VISIBLE)
                    firstPointsTextView?.setVisibility(View.VISIBLE)
                    val first_name = items[0].studentname
                    firstTextView?.setText(first_name)
                    // The podium shows a formatted time from answer_in_seconds rather than a
                    // name-linked score. The same pattern repeats for each place.
                    firstPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[0].answer_in_seconds)
                        ) + "s"
                    )
                }
                2 -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    secondImageView?.setVisibility(View.VISIBLE)
                    goldenImageView?.setVisibility(View.VISIBLE)
                    silverImageView?.setVisibility(View.VISIBLE)
                    firstTextView?.setVisibility(View.VISIBLE)
                    secondTextView?.setVisibility(View.VISIBLE)
                    firstPointsTextView?.setVisibility(View.VISIBLE)
                    secondPointsTextView?.setVisibility(View.VISIBLE)
                    var first_name = items[0].studentname
                    firstTextView?.setText(first_name)
                    firstPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[0].answer_in_seconds)
                        ) + "s"
                    )
                    first_name = items[1].studentname
                    secondTextView?.setText(first_name)
                    secondPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[1].answer_in_seconds)
                        ) + "s"
                    )
                }
                else -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    secondImageView?.setVisibility(View.VISIBLE)
                    thirdImageView?.setVisibility(View.VISIBLE)
                    goldenImageView?.setVisibility(View.VISIBLE)
                    silverImageView?.setVisibility(View.VISIBLE)
                    bronzeImageView?.setVisibility(View.VISIBLE)
                    firstTextView?.setVisibility(View.VISIBLE)
                    secondTextView?.setVisibility(View.VISIBLE)
                    thirdTextView?.setVisibility(View.VISIBLE)
                    firstPointsTextView?.setVisibility(View.VISIBLE)
                    secondPointsTextView?.setVisibility(View.VISIBLE)
                    thirdPointsTextView?.setVisibility(View.VISIBLE)
                    var firstName = items[0].studentname
                    firstTextView?.setText(firstName)
                    firstPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[0].answer_in_seconds)
                        ) + "s"
                    )
                    firstName = items[1].studentname
                    secondTextView?.setText(firstName)
                    secondPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[1].answer_in_seconds)
                        ) + "s"
                    )
                    firstName = items[2].studentname
                    thirdTextView?.setText(firstName)
                    thirdPointsTextView?.setText(
                        format.format(
                            CommonUtils.timesSeconds(items[2].answer_in_seconds)
                        ) + "s"
                    )
                }
            }
        } else {
            // With no entries, the first-place views are hidden and the not-available message is
            // shown.
            firstImageView?.setVisibility(View.GONE)
            goldenImageView?.setVisibility(View.GONE)
            firstTextView?.setVisibility(View.GONE)
            firstPointsTextView?.setVisibility(View.GONE)
            leaderBoardNotAvailableTV?.setVisibility(View.VISIBLE)
            leaderBoardRecyclerView?.setVisibility(View.GONE)
        }
        // Close dismisses the Dialog directly through the dialogs field.
        closeImageView?.setOnClickListener{
            dialogs?.dismiss()
        }
        return dialogs
    }

    /**
     * Shows the same podium layout, but for overall scores written as marks_scored/marks_total,
     * for example 8/10. The title is set to Congratulations.
     */
    private fun returnOverAllScoreDialog(): Dialog? {
        if (dialogs?.isShowing == true) {
            dialogs?.dismiss()
        }
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        var items: ArrayList<Data> = ArrayList<Data>()
        if (mapData != null && mapData!!.containsKey("dialog_key_show_over_all_score")) {
            items.addAll(mapData!!["dialog_key_show_over_all_score"] as ArrayList<Data>)
        }
        // As in the leaderboard dialog, the application cache is used only when the map yields no
        // entries.
        if (items.size == 0 && CaldeVioApplication.showOverAllList.size > 0) {
            items = CaldeVioApplication.showOverAllList
        }
        dialogs = Dialog(requireActivity())
        dialogs?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs?.setContentView(R.layout.item_quiz_leader_board_view)
        dialogs?.window?.setLayout(width, height)
        val leaderBoardRecyclerView =
            dialogs?.findViewById<RecyclerView>(com.caldevio.R.id.leader_board_recyclerView) as RecyclerView
        val closeImageView = dialogs?.findViewById<AppCompatImageView>(R.id.close_image) as AppCompatImageView
        val title_name = dialogs?.findViewById<AppCompatTextView>(R.id.title_name) as AppCompatTextView
        title_name?.setText("Congratulations")
        val size = items.size
        // Entries from index 3 onward go into the list. The podium views are looked up only when
        // there is at least one entry.
        if (size > 0) {
            if (size > 3) {
                val leaderBoards: MutableList<Data> = ArrayList()
                for (i in 3 until size) {
                    leaderBoards.add(items[i])
                }
                leaderBoardRecyclerView.setVisibility(View.VISIBLE)
                val leaderBoardAdapter = ListRecyclerViewAdapter(activity, ListType.OVER_ALL_SCORE, leaderBoards)
                leaderBoardRecyclerView.setLayoutManager(LinearLayoutManager(activity))
                leaderBoardRecyclerView.setAdapter(leaderBoardAdapter)
            } else {
                leaderBoardRecyclerView.setVisibility(View.GONE)
            }
            val firstImageView = dialogs?.findViewById<AppCompatImageView>(R.id.first_image) as AppCompatImageView
            val secondImageView = dialogs?.findViewById<AppCompatImageView>(R.id.second_image) as AppCompatImageView
            val thirdImageView = dialogs?.findViewById<AppCompatImageView>(R.id.third_image) as AppCompatImageView
            val golden_ImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_golde) as AppCompatImageView
            val silver_ImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_silver) as AppCompatImageView
            val bronze_ImageView = dialogs?.findViewById<AppCompatImageView>(R.id.imageView_bronze) as AppCompatImageView
            val first_TextView = dialogs?.findViewById<AppCompatTextView>(R.id.first_name) as AppCompatTextView
            val second_TextView = dialogs?.findViewById<AppCompatTextView>(R.id.second_name) as AppCompatTextView
            val third_TextView = dialogs?.findViewById<AppCompatTextView>(R.id.third_name) as AppCompatTextView
            val first_PointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.first_points) as AppCompatTextView
            val second_PointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.second_points) as AppCompatTextView
            val third_PointsTextView = dialogs?.findViewById<AppCompatTextView>(R.id.third_points) as AppCompatTextView
            // All three medals are hidden first, and then the branch below shows only those
            // matching the entry count.
            golden_ImageView?.setVisibility(View.GONE)
            bronze_ImageView?.setVisibility(View.GONE)
            silver_ImageView?.setVisibility(View.GONE)
            // Size 1 shows first place and size 2 shows two places. Any larger size shows three
            // places.
            when (size) {
                1 -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    first_TextView?.setVisibility(View.VISIBLE)
                    golden_ImageView?.setVisibility(View.VISIBLE)
                    first_PointsTextView?.setVisibility(View.VISIBLE)
                    var firstName = items[0].studentname.toString()
                    first_TextView?.setText(firstName)
                    first_PointsTextView?.setText(
                        items[0].marks_scored.toString() + "/" + items[0].marks_total
                    )
                }
                2 -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    secondImageView?.setVisibility(View.VISIBLE)
                    first_TextView?.setVisibility(View.VISIBLE)
                    second_TextView?.setVisibility(View.VISIBLE)
                    first_PointsTextView?.setVisibility(View.VISIBLE)
                    second_PointsTextView?.setVisibility(View.VISIBLE)
                    golden_ImageView?.setVisibility(View.VISIBLE)
                    silver_ImageView?.setVisibility(View.VISIBLE)
                    var firstName = items[0].studentname.toString()
                    first_TextView?.setText(firstName)
                    first_PointsTextView?.setText(
                        items[0].marks_scored.toString() + "/" + items[0].marks_total
                    )
                    firstName = items[1].studentname.toString()
                    second_TextView?.setText(firstName)
                    second_PointsTextView?.setText(
                        items[1].marks_scored.toString() + "/" + items[1].marks_total
                    )
                }
                else -> {
                    firstImageView?.setVisibility(View.VISIBLE)
                    secondImageView?.setVisibility(View.VISIBLE)
                    thirdImageView?.setVisibility(View.VISIBLE)
                    first_TextView?.setVisibility(View.VISIBLE)
                    second_TextView?.setVisibility(View.VISIBLE)
                    third_TextView?.setVisibility(View.VISIBLE)
                    golden_ImageView?.setVisibility(View.VISIBLE)
                    silver_ImageView?.setVisibility(View.VISIBLE)
                    bronze_ImageView?.setVisibility(View.VISIBLE)
                    first_PointsTextView?.setVisibility(View.VISIBLE)
                    second_PointsTextView?.setVisibility(View.VISIBLE)
                    third_PointsTextView?.setVisibility(View.VISIBLE)
                    var userName = items[0].studentname.toString()
                    first_TextView?.setText(userName)
                    first_PointsTextView?.setText(
                        items[0].marks_scored.toString() + "/" + items[0].marks_total
                    )
                    userName = items[1].studentname.toString()
                    second_TextView?.setText(userName)
                    second_PointsTextView?.setText(
                        items[1].marks_scored.toString() + "/" + items[1].marks_total
                    )
                    userName = items[2].studentname.toString()
                    third_TextView?.setText(userName)
                    third_PointsTextView?.setText(
                        items[2].marks_scored.toString() + "/" + items[2].marks_total
                    )
                }
            }
        } else {
            // With no entries only the list is hidden. The title still reads Congratulations.
            leaderBoardRecyclerView.setVisibility(View.GONE)
        }
        // Close dismisses the Dialog held in dialogs.
        closeImageView?.setOnClickListener(View.OnClickListener { dialogs?.dismiss() })
        return dialogs
    }


    /**
     * mListener is shared, so only the latest instance clears it: a dialog dismissed because a
     * later newInstance replaced it leaves that dialog's listener in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mCustomDialogFragment === this) mListener = null
    }

    /**
     * Clears the latest-instance pointer only when it still refers to this fragment, so a newer
     * instance stays tracked.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCustomDialogFragment === this) mCustomDialogFragment = null
    }

    /**
     * Returns 0 for a null selection, otherwise the index in mArrayCountryList, or -1 when the
     * object is not there. A null selection and the first country therefore both give 0.
     */
    private fun getSelectedCountryTruePosition(selectCountry: Any?): Int {
        var truePosition = 0
        if (selectCountry == null) return truePosition
        truePosition = mArrayCountryList.indexOf(selectCountry)
        return truePosition
    }

    /**
     * Same lookup as getSelectedCountryTruePosition, but against mArrayPackagesList. It returns -1
     * for any non-null object not in that list.
     */
    private fun getSelectedPacakgeTruePosition(selectCountry: Any?): Int {
        var truePosition = 0
        if (selectCountry == null) return truePosition
        truePosition = mArrayPackagesList.indexOf(selectCountry)
        return truePosition
    }
}
