/*
 * Tags a list as vertical or horizontal with a lowercase string key.
 */
package com.evvero.master.utils.enums

enum class ListViewType(val list_type : String) {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal")
}
