package com.evvero.master.utils

/**
 * Orders the keys of a map by their values, smallest first. Equal values fall back to key order,
 * so a TreeMap built with it keeps every key of the map.
 */
class ValueComparator(private val base: Map<String, Long>) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val byValue = (base[a] ?: Long.MAX_VALUE).compareTo(base[b] ?: Long.MAX_VALUE)
        return if (byValue != 0) byValue else a.compareTo(b)
    }
}
