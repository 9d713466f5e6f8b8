/*
 * Maps each app kind to the lowercase string stored in appType.
 */
package com.caldevio.sdk.enums

enum class AppType(val appType: String) {

    PARENT_APP("parent"),
    TEACHER_APP("teacher"),
    STUDENT_APP("student")

}
