/*
 * Lets the user pick a grade and then a stream from two spinners, shows the default course the
 * view model returns for that pair, and then either enrolls in it or saves the choice and leaves.
 * Arguments supply the starting grade and stream codes and may carry a ready grade list; otherwise
 * the view model is asked to fetch one. Data moves in a chain: picking a grade requests its
 * streams, the stream LiveData rebuilds the stream spinner, picking a stream requests the default
 * course, and the course LiveData switches the screen between a course card and an error state.
 * The confirm button's text, set by that last observer, is what navigateToNext reads to choose its
 * branch.
 */
package com.evvero.master.ui.screens.defaultcourse

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.adapters.ListRecyclerViewAdapter
import com.evvero.master.data.adapters.SpinnerAdapter
import com.evvero.master.databinding.FragmentDefaultCourseBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.common.CustomDialogFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.ListType
import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem
import com.caldevio.sdk.model.defaultcourse.DefaultCoursesItem

import java.util.TreeMap

/**
 * Implements DefaultCourseNavigator and registers itself as the view model's navigator in
 * getViewModels.
 */
class DefaultCourseFragment : BaseFragment<FragmentDefaultCourseBinding, DefaultCourseViewModel>(), DefaultCourseNavigator {

    companion object {
        val TAG: String = DefaultCourseFragment::class.java.simpleName
        /**
         * The arguments set here are read in onViewCreated under the keys grade_value,
         * stream_value, grade_list and input_object, and navigateToNext writes the grade and
         * stream back into them before enrolling.
         */
        fun newInstance(bundle: Bundle) : DefaultCourseFragment {
            val fragment = DefaultCourseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var factory: ViewModelProviderFactory? = null
    /**
     * Set by getViewModels; every later use goes through a safe call, so nothing happens while it
     * is still null.
     */
    private var mdefaultCourseViewModel: DefaultCourseViewModel?=null
    private var gradeList : ArrayList<ListItem> = ArrayList<ListItem>()
    private var streamList: ArrayList<CourseStreamItem> = ArrayList<CourseStreamItem>()
    /**
     * Current grade and stream codes, first taken from the arguments and then overwritten by the
     * spinner listeners.
     */
    private var gradeCode:String = ""
    private var streamCode:String = ""
    /**
     * Keeps the stream code from the arguments so that each new stream list can be matched against
     * it, even after streamCode has changed.
     */
    private var userSelectedStream:String = ""
    /**
     * Filled from the latest course shown and passed to the enrollment call; falls back to 0 there
     * when null.
     */
    private var courseID:Int? =0
    private var courseName:String? =""
    /**
     * Stays empty until enrollment succeeds; launchMainActivity adds it as a toast extra only when
     * it is non-empty.
     */
    private var enrollmentSuccesText:String =""
    /**
     * Holds the input_object argument; the value fromDialog switches the layout to its dialog
     * form.
     */
    private var source = ""
    val hashMap = TreeMap<Int, Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): DefaultCourseViewModel {
        return getViewModels()
    }



     /**
      * ViewModelProviders returns the same view model for this fragment on repeated calls, so
      * creating a new factory here does not create a second view model once one exists.
      */
     fun getViewModels(): DefaultCourseViewModel {
        factory = ViewModelProviderFactory()
         mdefaultCourseViewModel = ViewModelProviders.of(this, factory).get(
             DefaultCourseViewModel::class.java)

         mdefaultCourseViewModel?.navigator = this
        return mdefaultCourseViewModel as DefaultCourseViewModel
    }

    override fun getBindingVariable(): Int {
     return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default_course
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        gradeCode = bundle?.getString("grade_value").toString()
        streamCode = bundle?.getString("stream_value").toString()
        // Read a second time into userSelectedStream because streamCode is replaced when the
        // stream spinner fires.
        userSelectedStream = bundle?.getString("stream_value").toString()


        AppLog.e("bundle","++++++++"+bundle)
        AppLog.e("gradeCode","++++++++"+gradeCode)
        AppLog.e("streamCode","++++++++"+streamCode)

        // A passed grade list fills the spinner at once; otherwise the view model loads it and the
        // mGradeListInfoLiveData observer below fills the spinner when the list arrives.
        if(bundle != null && bundle.containsKey("grade_list")) {
            gradeList = bundle.getParcelableArrayList<ListItem>("grade_list") as ArrayList<ListItem>
            loadGradeSpinner()
        } else {
            mdefaultCourseViewModel?.getGradeList(activity)
        }

        if(bundle != null && bundle.containsKey("input_object")) {
            source = bundle.getString("input_object","") ?: ""
        }
        // In dialog form the close icon is shown, the logo hidden, and the button row is pinned to
        // the bottom of its parent with pixel margins of 50 on each side and 80 at the bottom,
        // padding and the maroon background.
        if(source == "fromDialog") {
            requireView().findViewById<AppCompatImageView>(R.id.closeDialogIV).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.logoIV).visibility = View.GONE
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(50, 10, 50, 80)
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            requireView().findViewById<LinearLayout>(R.id.buttonLayout)
                .setPadding(50, 5, 50, 5)
            requireView().findViewById<LinearLayout>(R.id.buttonLayout).background =
                requireView().findViewById<LinearLayout>(R.id.buttonLayout).context.resources.getDrawable(
                    R.drawable.back_maroon
                )
            requireView().findViewById<LinearLayout>(R.id.buttonLayout).layoutParams = params
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.closeDialogIV).visibility =
                View.INVISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.logoIV).visibility = View.VISIBLE
        }

        mdefaultCourseViewModel?.mGradeListInfoLiveData?.observe(
            viewLifecycleOwner,
            object : Observer<List<ListItem?>?> {
                override fun onChanged(gradList: List<ListItem?>?) {
                    // The cast requires the view model to emit an ArrayList; each emission
                    // replaces the list and rebuilds the grade spinner.
                    gradeList = gradList as ArrayList<ListItem>
                    AppLog.e(" loadGradeSpinner()", "gradList " + gradeList)

                    loadGradeSpinner()
                }

            })

        mdefaultCourseViewModel?.enrollmentSuccess?.observe(
            viewLifecycleOwner,
            object : Observer<String> {
                override fun onChanged(enrollmentSuccess: String) {
                    // The message uses courseName as it stands when the success value arrives,
                    // which is the course last shown by the course observer.
                    if(enrollmentSuccess != null) {
                        var text: String = courseName + " Course has been added to your courses"
                        enrollmentSuccesText = text
                    }
                }
            })

        // Choosing a stream triggers the default-course request, whose answer reaches the
        // defaultCourseItem observer below.
        requireView().findViewById<Spinner>(R.id.streamSpinner)?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                 // The position indexes streamList, so it must be the same list the adapter shows;
                 // for codes sci and com, position 1 gives streamCode com and a request for
                 // gradeCode with com.
                 var selectedStream = streamList.get(position)
                 streamCode = selectedStream.code.toString()

                if(streamCode != null)
                mdefaultCourseViewModel?.getDefaultCourse(gradeCode, streamCode, activity)

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        mdefaultCourseViewModel?.mStreamLiveData?.observe(
            viewLifecycleOwner,
            object : Observer<List<CourseStreamItem?>?> {
                override fun onChanged(streamInfo: List<CourseStreamItem?>?) {
                    // A null list means no streams: the spinner shows a single placeholder item
                    // and is made unclickable.
                    if(streamInfo == null)
                    {
                        var streamItem  =CourseStreamItem("","","","","","No Streams Found")
                        streamList.clear()
                        streamList.add(streamItem)
                        val adapter = activity?.let { SpinnerAdapter(it, streamList) }
                        requireView().findViewById<Spinner>(R.id.streamSpinner).adapter = adapter
                        requireView().findViewById<Spinner>(R.id.streamSpinner).isClickable = false

                    }else{
                        requireView().findViewById<Spinner>(R.id.streamSpinner).isClickable = true
                        // Reassigning streamList to the emitted list keeps the selection listener
                        // and the adapter indexing the same items.
                        streamList = streamInfo as ArrayList<CourseStreamItem>
                        val adapter = activity?.let { SpinnerAdapter(it, streamList) }
                        requireView().findViewById<Spinner>(R.id.streamSpinner).adapter = adapter

                        // Preselects the stream passed in the arguments: with userSelectedStream
                        // com and codes sci and com, indexFirst gives 1 and setSelection(1); a
                        // missing code gives -1 and the spinner keeps its first item.
                        if (userSelectedStream.length > 0) {
                            val streamIndex = streamList.indexOfFirst{it.code == userSelectedStream}
                            AppLog.e("stream selection","++++++++++++"+streamIndex);
                            requireView().findViewById<Spinner>(R.id.streamSpinner).adapter = adapter
                            if (streamIndex >= 0) {
                                requireView().findViewById<Spinner>(R.id.streamSpinner).setSelection(
                                    streamIndex
                                )
                            }
                        }

                    }
                }

            })

            // A non-null course turns the screen into a course card with an arrow on the confirm
            // button; null turns it into an error state with an okay button.
            mdefaultCourseViewModel?.defaultCourseItem?.observe(
                viewLifecycleOwner,
                object : Observer<DefaultCoursesItem?> {
                    override fun onChanged(courseInfo: DefaultCoursesItem?) {
                        if(courseInfo != null)
                        {
                            val defaultCourse = mdefaultCourseViewModel?.defaultCourseItem?.value
                            val courseNameTV = requireView().findViewById<TextView>(R.id.courseNameTV)
                            // Capitalises only the first character, for example physics becomes P
                            // plus hysics, shown as Physics.
                            val firstLetter =defaultCourse?.course?.name?.substring(0, 1)?.toUpperCase();
                            val followString =defaultCourse?.course?.name?.substring(1)
                            courseNameTV.text = firstLetter+ followString
                            courseID = defaultCourse?.course?.id
                            courseName = defaultCourse?.course?.name
                            val featureList : MutableList<String> = mutableListOf();
                            // Features are copied into a fresh list, so a course without features
                            // gives an empty list and an empty RecyclerView.
                            defaultCourse?.masterCourse?.features?.let { featureList.addAll(it) }
                            val adapter = ListRecyclerViewAdapter(activity, ListType.DEFAULT_COURSE_FEATURE_ITEM,featureList);
                            requireView().findViewById<RecyclerView>(R.id.recyclerview_stream)?.adapter = adapter;
                            requireView().findViewById<TextView>(R.id.errorMsgTV).visibility =  View.GONE
                            requireView().findViewById<TextView>(R.id.courseNameTV).visibility =  View.VISIBLE
                            // Subjects are joined with a dot, so Maths and Physics show as
                            // Maths.Physics; with no subjects the line is hidden.
                            if(defaultCourse?.course?.subjects?.size ?: 0 > 0) {
                                val courseSubjectsText =
                                    requireView().findViewById<TextView>(R.id.courseSubjectsText)
                                courseSubjectsText.text =
                                    defaultCourse?.course?.subjects?.joinToString(".")

                                requireView().findViewById<TextView>(R.id.courseSubjectsText).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<TextView>(R.id.courseSubjectsText).visibility =
                                    View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.selectedCourseStream).visibility =  View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.recyclerview_stream).visibility =  View.VISIBLE
                            // Any text other than the okay string makes navigateToNext take the
                            // enrollment branch.
                            requireView().findViewById<AppCompatButton>(R.id.confirm_button).text = "Get started for free"
                            requireView().findViewById<AppCompatButton>(R.id.confirm_button).compoundDrawablePadding = 10
                            requireView().findViewById<AppCompatButton>(R.id.confirm_button).
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,null,
                                    requireView().findViewById<AppCompatButton>(R.id.confirm_button).
                                        context.getDrawable(R.drawable.ic_arrow_right),null
                                );
                            requireView().findViewById<AppCompatImageView>(R.id.cartoon_image).setImageResource(
                                R.drawable.ic_default_course                            )

                        }else{
                            requireView().findViewById<AppCompatImageView>(R.id.cartoon_image).setImageResource(
                                R.drawable.grayed_out_img                            )
                            requireView().findViewById<TextView>(R.id.errorMsgTV).visibility =  View.VISIBLE
                            requireView().findViewById<TextView>(R.id.courseNameTV).visibility =  View.GONE
                            requireView().findViewById<TextView>(R.id.courseSubjectsText).visibility =  View.GONE
                            requireView().findViewById<TextView>(R.id.selectedCourseStream).visibility =  View.GONE
                            requireView().findViewById<RecyclerView>(R.id.recyclerview_stream).visibility =  View.GONE
                            // The okay text is what navigateToNext compares against to save the
                            // grade and stream and leave instead of enrolling.
                            requireView().findViewById<AppCompatButton>(R.id.confirm_button).text = getString(R.string.okay)
                            requireView().findViewById<AppCompatButton>(R.id.confirm_button).
                            setCompoundDrawablesWithIntrinsicBounds(
                                null,null,
                                null,null
                            );

                        }
                    }

                })

        // The close icon only closes anything when this fragment sits inside a
        // CustomDialogFragment; elsewhere a click does nothing.
        requireView().findViewById<AppCompatImageView>(R.id.closeDialogIV).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
              val parentFragment = getParentFragment()
                if(parentFragment is CustomDialogFragment) {
                    parentFragment.dismiss()
                }
            }
        })

    }

    /**
     * Rebuilds the grade spinner from gradeList, selects the entry whose code matches gradeCode
     * when there is one, and attaches a listener that stores the chosen grade and asks for its
     * streams. Each call replaces both the adapter and the listener.
     */
    private  fun loadGradeSpinner() {
        val adapter = activity?.let { SpinnerAdapter(it, gradeList) }
        var gradeIdx = gradeList.indexOfFirst{it.code == gradeCode}
        requireView().findViewById<Spinner>(R.id.gradeSpinner).adapter = adapter

        if(gradeIdx >= 0) {
            requireView().findViewById<Spinner>(R.id.gradeSpinner).setSelection(gradeIdx)
        }

        requireView().findViewById<Spinner>(R.id.gradeSpinner)?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The position indexes gradeList, which is the list the adapter was built from
                // just above.
                var selectedOption = gradeList[position]
                gradeCode = selectedOption.code.toString()
                // The streams requested here arrive through mStreamLiveData and rebuild the stream
                // spinner.
                mdefaultCourseViewModel?.getStreamListFromGrade(gradeCode, activity)

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun showLoading(showProgress: Boolean) {
        // Toggles only when the layout has a progress bar, passing it to the ProgressBar overloads
        // of showLoading and hideLoading.
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
            if (showProgress) {
                showLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            } else {
                hideLoading(requireView().findViewById<ProgressBar>(R.id.progressBar))
            }
        }
    }

    override fun navigateToNext() {
        val  buttonString = requireView().findViewById<AppCompatButton>(R.id.confirm_button).text
        AppLog.e("navigateToNext","++++++++++"+buttonString)

        // The branch depends only on the button text set by the course observer, not on whether a
        // course was loaded.
        val isOkay = requireView().findViewById<AppCompatButton>(R.id.confirm_button).text == getString(R.string.okay)
        if(isOkay) {
            // Grade and stream are saved only when both codes are non-empty; either way the screen
            // then closes its dialog parent or opens the main screen.
            if (streamCode.length> 0 && gradeCode.length> 0) {
                mdefaultCourseViewModel?.updateGradeAndStream(gradeCode, streamCode, activity)
            }
            if (parentFragment is DialogFragment) {
                (parentFragment as DialogFragment).dismiss()
            } else {
                launchMainActivity()
            }

        } else {
            // keep the selected grade and stream in the arguments and enroll in the shown course
            this.arguments?.putString("grade_value", gradeCode)
            this.arguments?.putString("stream_value", streamCode)
            // The updated arguments go with the enrollment request, and a null course id is sent
            // as 0.
            mdefaultCourseViewModel?.makeDefaultCourseEnrollment(courseID ?: 0, gradeCode,courseName, this.arguments, activity)
        }
    }

    /**
     * Opens the bottom navigation screen, adding the enrollment message as show_toast_msg only
     * when one was stored, and then finishes the current activity.
     */
    override fun launchMainActivity() {
        AppLog.e("enrollmentSuccesText","+++++++++"+enrollmentSuccesText)
        val intent = BottomNavigation.newIntent(activity)
        if (enrollmentSuccesText.length > 0)
        intent.putExtra("show_toast_msg",enrollmentSuccesText)
        startActivity(intent)
        activity?.finish()

    }


}
