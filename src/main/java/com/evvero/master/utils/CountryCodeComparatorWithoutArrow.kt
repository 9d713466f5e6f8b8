package com.evvero.master.utils

import com.caldevio.sdk.model.Country

/**
 * Comparator to sort countries by code without arrow
 */
internal object CountryCodeComparatorWithoutArrow : Comparator<Country> {
    /**
     * Raw, case-sensitive code order. A null code on either side throws.
     */
    override fun compare(o1: Country, o2: Country): Int {
        return o1.code!!.compareTo(o2.code!!)
    }
}
