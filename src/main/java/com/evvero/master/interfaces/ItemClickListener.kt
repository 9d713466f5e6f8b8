package com.evvero.master.interfaces

/**
 * A tap on a list row: its adapter position and the item shown there; onClickAction for an action
 * on a row.
 */
interface ItemClickListener {
    fun onClick(position: Int, obj: Any?)
    fun onClickAction(action: Int, obj: Any?)
}
