package com.evvero.master.data.adapters

/**
 * Distinct view type ids for the text, image and result rows.
 */
private const val ViewTypeTextView = 0
private const val ViewTypeImagView = 1
private const val ViewTypeResult = 2
