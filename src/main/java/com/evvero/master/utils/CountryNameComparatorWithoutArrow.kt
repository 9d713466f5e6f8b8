package com.evvero.master.utils

import com.caldevio.sdk.model.Country

/**
 * Comparator to sort countries by name without arrow
 */
internal object CountryNameComparatorWithoutArrow : Comparator<Country> {
    /**
     * Raw, case-sensitive name order. A null name on either side throws.
     */
    override fun compare(o1: Country, o2: Country): Int {
        return o1.name!!.compareTo(o2.name!!)
    }
}
