/*
 * Holds a report subject's title, title ending and description as plain values.
 */
package com.evvero.master.data.adapters

data class ReportSubject(val title: String, val titleEnd: String, val description: String)
