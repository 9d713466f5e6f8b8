/*
 * Score bands that ChapterViewHolder maps percentages onto to choose report colors.
 */
package com.evvero.master.data.adapters

enum class Color {
    BLUE,
    GREEN,
    ORANGE,
    RED
}
