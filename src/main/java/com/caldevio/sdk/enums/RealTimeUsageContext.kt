/*
 * Gives each case a contextType string. All three CLIENT cases share "client", so the string alone
 * can't tell them apart.
 */
package com.caldevio.sdk.enums

enum class RealTimeUsageContext(val contextType: String) {
    STUDENT_ROLE("student"),
    STUDENT_CLIENT("client"),
    PARENT_ROLE("parent"),
    PARENT_CLIENT("client"),
    TEACHER_ROLE("teacher"),
    TEACHER_CLIENT("client")
}
