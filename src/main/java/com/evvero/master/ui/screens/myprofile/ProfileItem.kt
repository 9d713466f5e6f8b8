/*
 * Mutable row model whose fields the adapter's status methods rewrite in place.
 */
package com.evvero.master.ui.screens.myprofile

class ProfileItem(val title: String, var value: CharSequence?, var showIcon: Boolean = false, var addLinkMovement: Boolean = false, var titleSpan: CharSequence? = null)
