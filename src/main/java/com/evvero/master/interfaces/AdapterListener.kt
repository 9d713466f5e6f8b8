/*
 * Adapter callbacks for item clicks, with or without a position, and retry.
 */
package com.evvero.master.interfaces

interface AdapterListener {
    fun onItemClick(item: Any?)
    fun onItemClick(position: Int, item: Any?)
    fun onRetryClick()
}
