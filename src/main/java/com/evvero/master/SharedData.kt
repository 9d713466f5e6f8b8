package com.evvero.master

import androidx.lifecycle.MutableLiveData

import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

object SharedData {
    /**
     * Process-wide holders; value stays null until first set, then outlives screens.
     */
    val subjects = MutableLiveData<List<SubjectsItem>>()

    val mGetCourseSubjectsLiveData : MutableLiveData<GetCourseSubjects> = MutableLiveData()

    /**
     * Deep-link hand-over: the URL still to open, the screen a route asks for, and the content id
     * of a test link.
     */
    val deeplinkUrl = MutableLiveData<String>()
    val deeplink_navigation = MutableLiveData<String>()
    val testContentID = MutableLiveData<String>()
}
