/*
 * Gson model of one course entry, holding its info, enrollment, mode, grade codes, personalization
 * flag, and both a package and a personalized package.
 */
package com.caldevio.sdk.model.mycourses

import com.google.gson.annotations.SerializedName

class Course(
    @SerializedName("courseInfo")
    var courseInfo: CourseInfo?,
    @SerializedName("enrollment")
    var enrollment: Enrollment?,
    @SerializedName("enrollmentMode")
    var enrollmentMode: String?,
    @SerializedName("gradeCodes")
    var gradeCodes: String?,
    @SerializedName("isPersonalized")
    var isPersonalized: Boolean?,
    @SerializedName("package")
    var packageX: PackageX?,
    @SerializedName("personalizedPackage")
    var personalizedPackage: PersonalizedPackage?
){
    /**
     * Has no serialized name and defaults to false; ClusterCourse sets it to true for every course
     * in its list, as Gson reads the list and in its init.
     */
    var isClusterCourse:Boolean = false
}
