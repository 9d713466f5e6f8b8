/*
 * Click callback carrying the view, position, an untyped item and a view type.
 */
package com.evvero.master.interfaces

import android.view.View

interface ItemClickListeners {
    fun onClick(view: View?, position: Int, nav_typeString: Any?, viewType: Int)
}
