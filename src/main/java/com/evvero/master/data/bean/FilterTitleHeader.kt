package com.evvero.master.data.bean

/**
 * A group of the short filter sheet: its title, the text of its active filter shown under it, and
 * whether one option (radio) or several (check boxes) may be chosen.
 */
class FilterTitleHeader(val title: String?, var activeFilter: String?, val isSingleSelect: Boolean)
