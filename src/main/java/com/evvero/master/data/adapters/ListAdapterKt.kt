/*
 * Declares file-private row type codes for empty, normal and single-item views.
 */
@file:JvmName("ListAdapterKt")

package com.evvero.master.data.adapters

private const val ViewTypeEmpty = 0
private const val ViewTypeNormal = 1
private const val ViewTypeOneItem = 2
