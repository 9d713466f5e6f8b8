/*
 * True if any argument is null; false when none are given.
 */
package com.caldevio.sdk.utils

fun hasNull(vararg list: Any?) = list.contains(null)
