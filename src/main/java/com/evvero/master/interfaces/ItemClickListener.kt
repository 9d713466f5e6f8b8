package com.evvero.master.interfaces

/**
 * A tap on a list row: its adapter position and the item shown there.
 */
interface ItemClickListener {
    fun onClick(position: Int, obj: Any?)
    fun onClickAction(action: Int, obj: Any?)
}
