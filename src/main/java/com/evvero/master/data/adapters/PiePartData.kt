/*
 * Holds one pie slice's angles, index, answer counts and colour as immutable values.
 */
package com.evvero.master.data.adapters

data class PiePartData(
    val name: String,
    val startAngle: Float,
    val angle: Float,
    val index: Int,
    val correct: Int,
    val incorrect: Int,
    val unanswered: Int,
    val total: Int,
    val color: Int,
)
