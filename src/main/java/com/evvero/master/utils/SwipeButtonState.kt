/*
 * Describes one swipe action button: up to two text lines, an icon, colors and an optional click
 * handler that takes an Int.
 */
package com.evvero.master.utils

import android.graphics.Color
import com.evvero.master.R

data class SwipeButtonState(
    var text1 : String = "",
    var text2 : String = "",
    var icon : Int = R.drawable.ic_remove,
    var backgroundColor: Int = Color.WHITE,
    var textColor : Int = Color.BLACK,
    var onClick: ((Int) -> Unit)? = null
)
