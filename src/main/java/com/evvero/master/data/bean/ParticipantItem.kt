package com.evvero.master.data.bean

import org.json.JSONObject

/**
 * One occupant of the live-class channel: its presence uuid ("<userId>-<firstName>") and its
 * presence state, null when none was set.
 */
data class ParticipantItem(val uuid: String?, val state: JSONObject?)
