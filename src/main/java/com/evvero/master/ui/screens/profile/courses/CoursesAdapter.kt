package com.evvero.master.ui.screens.profile.courses

// List orientations
private const val VERTICAL = 1
private const val HORIZONTAL = 2

// Item view types
private const val VIEW_TYPE_EMPTY = 0

/**
 * Values 1 and 2 also appear as orientations above, but the two sets are separate.
 */
private const val VIEW_TYPE_NORMAL = 1
private const val VIEW_TYPE_FOOTER = 2
