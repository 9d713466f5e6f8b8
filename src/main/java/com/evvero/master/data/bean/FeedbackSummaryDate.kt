/*
 * Pairs a start and end date with a month label string.
 */
package com.evvero.master.data.bean

import java.util.Date

data class FeedbackSummaryDate(var startDate: Date, var endDate: Date, var monthString: String)
