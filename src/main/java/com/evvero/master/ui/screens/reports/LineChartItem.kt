/*
 * One chart point, pairing a value with a date, both stored as Long.
 */
package com.evvero.master.ui.screens.reports

class LineChartItem(val value: Long, val date: Long)
