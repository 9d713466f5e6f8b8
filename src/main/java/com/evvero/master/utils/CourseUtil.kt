/*
 * Course helpers that check lecture visibility and look up course names in the application's
 * cached course list.
 */
package com.evvero.master.utils

import com.evvero.master.CaldeVioApplication
import com.caldevio.sdk.model.CoursesItem

object CourseUtil {

    fun isLectureVisibilityEnabled(courseItem: CoursesItem?): Boolean {
        // enabled only for personalized courses with a single student
        if (courseItem?.isPersonalized == true) {
            val studentCount = courseItem?.courseInfo?.info?.maxStudents
            if (studentCount != null && studentCount == 1) return true
        }

        return false
    }

    /**
     * Ids are compared as text; with no match the result is the string "null".
     */
    fun getCourseNameFromID(courseId: String): String {
        val item = CaldeVioApplication.userCoursesList.firstOrNull {
            it.courseInfo?.id?.toString() == courseId
        }
        return item?.courseInfo?.name.toString()
    }

}
