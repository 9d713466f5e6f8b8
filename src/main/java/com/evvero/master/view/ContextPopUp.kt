/*
 * A plain PopupWindow that also keeps the Context it was built with.
 */
package com.evvero.master.view

import android.content.Context
import android.widget.PopupWindow

class ContextPopUp(val context: Context) : PopupWindow()
