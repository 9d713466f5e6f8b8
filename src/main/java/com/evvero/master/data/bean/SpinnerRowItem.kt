/*
 * Pairs a display value with an integer id.
 */
package com.evvero.master.data.bean

data class SpinnerRowItem(val value: String, val id: Int) {
    /**
     * Returns only value, so any text built from toString leaves out the id.
     */
    override fun toString(): String {
        return value
    }
}
