/*
 * Clears the grade-selection adapter of a RecyclerView and refills it from a list; a null list
 * leaves it empty.
 */
package com.evvero.master.utils.others

import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.ui.screens.grade.SelectGradeAdapter
import com.caldevio.sdk.model.ListItem

object BindingUtils {

    fun addBlogItems(recyclerView: RecyclerView, gradeList: List<ListItem>?) {
        // A missing adapter does nothing; an adapter of another type throws here.
        val adapter = recyclerView.adapter as SelectGradeAdapter?
        adapter?.let {
            it.clearItems()
            gradeList?.let { list -> it.addItems(list) }
        }
    }
}
