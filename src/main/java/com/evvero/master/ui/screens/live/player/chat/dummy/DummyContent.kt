/*
 * Builds a fixed list of 25 sample items once, when the object is first used, and keeps each item
 * both in the ordered list and in the map under its id. Each item's id is its position as text,
 * and its details text grows with the position.
 */
package com.evvero.master.ui.screens.live.player.chat.dummy

/**
 * Helper class for providing sample content for user interfaces.
 */
object DummyContent {

    /**
     * A list of sample (dummy) items.
     */
    val ITEMS: MutableList<DummyItem> = ArrayList()

    /**
     * A map of sample (dummy) items, by ID.
     */
    val ITEM_MAP: MutableMap<String, DummyItem> = HashMap()

    private const val COUNT = 25

    init {
        // Add some sample items.
        for (i in 1..COUNT) {
            // Positions run 1 to 25 inclusive, so ids go from "1" to "25" and no two map keys
            // collide.
            addItem(createDummyItem(i))
        }
    }

    private fun addItem(item: DummyItem) {
        ITEMS.add(item)
        ITEM_MAP[item.id] = item
    }

    private fun createDummyItem(position: Int): DummyItem {
        return DummyItem(position.toString(), "Item $position", makeDetails(position))
    }

    private fun makeDetails(position: Int): String {
        val builder = StringBuilder()
        builder.append("Details about Item: ").append(position)
        // The range 0..position-1 gives one pass per position, so item 3 gets its header line plus
        // three extra detail lines.
        for (i in 0..position - 1) {
            builder.append("\nMore details information here.")
        }
        return builder.toString()
    }

    /**
     * A dummy item representing a piece of content.
     */
    data class DummyItem(val id: String, val content: String, val details: String) {
        /**
         * Only the content text is returned, such as "Item 3", so anything that prints an item
         * shows just that label.
         */
        override fun toString(): String = content
    }
}
