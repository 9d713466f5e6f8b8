/*
 * Marker for call outcomes; `out` lets Result<Sub> stand in for Result<Super>.
 */
package com.caldevio.sdk.utils

interface Result<out T>
