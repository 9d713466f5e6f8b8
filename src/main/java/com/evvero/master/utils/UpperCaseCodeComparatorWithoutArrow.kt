/*
 * Sorts countries by code, ignoring case and leading or trailing spaces.
 */
package com.evvero.master.utils

import com.caldevio.sdk.model.Country

/**
 * Comparator to sort countries by code
 */
internal object UpperCaseCodeComparatorWithoutArrow : Comparator<Country> {
    override fun compare(u1: Country, u2: Country): Int {
        val first = u1.code!!.toUpperCase().trim()
        val second = u2.code!!.toUpperCase().trim()
        // Plain string order on the normalized codes, so "ca" sorts before "US".
        return first.compareTo(second)
    }
}
