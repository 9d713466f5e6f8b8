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
}
