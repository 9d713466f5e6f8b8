/*
 * Turns SDK stream and subject lists into plain lists of display names, skipping any entry whose
 * name or nested subject title is null.
 */
package com.evvero.master.ui.screens.asktutor

import com.caldevio.sdk.model.asktutor.Stream
import com.caldevio.sdk.model.asktutor.Subject

private fun streamListToStringArray(streamList: MutableList<Stream>): ArrayList<String> {
	val array = ArrayList<String>()
	streamList.forEach { x -> array.add(x?.name ?: return@forEach) }
	return array
}

private fun subjectListStringArray(subjects: List<Subject>): ArrayList<String> {
	val array = ArrayList<String>()
	subjects.forEach { x -> array.add(x?.subject?.title ?: return@forEach) }
	return array
}
