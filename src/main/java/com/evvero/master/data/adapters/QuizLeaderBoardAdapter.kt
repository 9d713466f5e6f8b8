package com.evvero.master.data.adapters

/**
 * Empty-state rows use 0 and data rows use 1; the two values must differ.
 */
private const val ViewTypeEmpty = 0
private const val ViewTypeNormal = 1
