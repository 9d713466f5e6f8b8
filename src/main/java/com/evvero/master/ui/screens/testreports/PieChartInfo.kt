/*
 * Holds one pie-chart slice: its numeric value and color int.
 */
package com.evvero.master.ui.screens.testreports

data class PieChartInfo(val value: Float, val color: Int)
