/*
 * Item click callback with position, item, a zoom flag and nullable scroll type.
 */
package com.evvero.master.interfaces

interface ZoomItemListener {
    fun onItemClick(position: Int, item: Any?, isZoom: Boolean, scrollType: String?)
}
