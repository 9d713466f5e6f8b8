/*
 * Holds the icon, label and click action for one report button.
 */
package com.evvero.master.bottomsheet

class CourseReportButton(val iconRes: Int, val text: String, val onClick: () -> Unit)
