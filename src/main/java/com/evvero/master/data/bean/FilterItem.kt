package com.evvero.master.data.bean

/**
 * One option of a filter sheet: the text shown (name) and the value sent in the chosen filters
 * (code); the sheets build it as FilterItem(filterBy = label, value = code).
 */
class FilterItem(val filterBy: String?, val value: String?) {
    val name: String? get() = filterBy
    val code: String? get() = value
}
