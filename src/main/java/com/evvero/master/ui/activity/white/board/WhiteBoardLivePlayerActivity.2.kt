package com.evvero.master.ui.activity.white.board

/**
 * Same value as the platform's ViewGroup.LayoutParams.MATCH_PARENT.
 */
private const val MATCH_PARENT = -1

private const val NORMAL_CLOSURE_STATUS = 500
