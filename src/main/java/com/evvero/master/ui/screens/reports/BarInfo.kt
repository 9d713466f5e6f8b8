/*
 * Holds one labeled bar and the numeric value it shows on a chart.
 */
package com.evvero.master.ui.screens.reports

class BarInfo(val label: String, val value: Long)
