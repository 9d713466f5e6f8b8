/*
 * Maps the integer codes 0 and 1 to icon sizes, and unknown codes to null.
 */
package com.evvero.master.ui.screens.reports

enum class IconType(val type: Int) {
    SMALL(0), BIG(1);
    
    companion object {
        fun fromType(type: Int): IconType? {
            return values().firstOrNull { it.type == type }
        }
    }
}
