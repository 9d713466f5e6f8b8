package com.evvero.master.utils.enums

import com.evvero.master.R

/**
 * Maps lowercase subject names to icon drawables. Since the constant names are lowercase, valueOf
 * only matches lowercase input. mathematics and maths share one icon, and logical_reasning keeps
 * the spelling of its drawable.
 */
enum class SubjectType(val drawableId: Int) {
    mathematics(R.drawable.ic_maths),
    maths(R.drawable.ic_maths),
    physics(R.drawable.ic_physics),
    chemistry(R.drawable.ic_chemistry),
    english(R.drawable.ic_english),
    science(R.drawable.ic_science),
    zoology(R.drawable.ic_zoology),
    botany(R.drawable.ic_botany),
    general(R.drawable.ic_general),
    logical_reasning(R.drawable.ic_logical_reasning)
}
