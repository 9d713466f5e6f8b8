/*
 * Holds a month's display name with an optional month number and year.
 */
package com.evvero.master.ui.screens.punctualityreports

class Month(var name: String, var month: Int?, var year: Int?)
