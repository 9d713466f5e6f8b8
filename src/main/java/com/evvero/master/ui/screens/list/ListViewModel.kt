/*
 * Seeds a list screen from its argument bundle: when the list_type entry is DOUBTS_SUBJECTS, it
 * stores the course_content_list and screentitle values and passes the list to the navigator. The
 * navigator must be set before startSeeding runs, or the list is dropped silently.
 */
package com.evvero.master.ui.screens.list

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.ListType
import com.caldevio.sdk.model.lms.content.GetCourseContent

import java.util.ArrayList

class ListViewModel : BaseViewModel<ListNavigator>() {
    private var listType: ListType? = null
    lateinit var mBundle: Bundle
    lateinit var mCourseList: ArrayList<GetCourseContent>
    lateinit var mTitle: String
    lateinit var activity: FragmentActivity
    fun startSeeding(bundle: Bundle?, activity: FragmentActivity?) {
        // Throws if either argument is null.
        mBundle = bundle!!
        this.activity = activity!!
        if (mBundle.containsKey("list_type")){
            listType = mBundle.getSerializable("list_type") as ListType?

            when(listType){
                // Other types leave mCourseList and mTitle uninitialised, so reading them later
                // would throw.
                ListType.DOUBTS_SUBJECTS -> {
                    val courseList = bundle.getParcelableArrayList<GetCourseContent>(
                        "course_content_list") as ArrayList<GetCourseContent>
                    bundle.getSerializable("screen_type")
                    mCourseList = courseList
                    mTitle = bundle.getString("screentitle","")
                    navigator?.loadCourseContent(mCourseList,listType!!,"")
                }
                else -> {}
            }


        }
    }
}
