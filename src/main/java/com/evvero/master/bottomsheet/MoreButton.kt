/*
 * Holds one More-menu row: icon drawable, label and tap action.
 */
package com.evvero.master.bottomsheet

import androidx.annotation.DrawableRes

class MoreButton(@DrawableRes val iconRes: Int, val text: String, val onClick: () -> Unit)
