/*
 * Handles a tap on a blank. It either clears the blank or fills it with the option currently
 * selected by tapping, then reports whether the question is now answered.
 */
package com.evvero.master.ui.screens.testtime

import android.view.View
import android.widget.LinearLayout
import com.evvero.master.R

internal class BlankClickListener(
    private val fragment: TestQuestionsFragment,
    private val droppableItem: TestQuestionsFragment.DroppableItem,
    private val linearLayout: LinearLayout,
    private val helper: TestQuestionsFragment.FillBlankQuestionLayoutHelper
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.getTestTimeFragment()?.isAnswerNonEditable() != true) {
            val currentSelectedItem = fragment.optionsHelper?.currentSelectedItem
            // A filled blank is always cleared, even when an option is selected. For example,
            // tapping a blank holding A while B is selected empties the blank and leaves B
            // selected, so a second tap places B. With nothing selected, the tap just clears.
            if (droppableItem.droppedItem != null || currentSelectedItem == null) {
                droppableItem.droppedItem?.view?.visibility = View.VISIBLE
                droppableItem.droppedItem?.apply {
                    dropped = false
                }
                droppableItem.droppedItem = null
                droppableItem.text = ""
                linearLayout.setBackgroundResource(R.drawable.fill_blank_stroke)
            } else {
                droppableItem.text = currentSelectedItem.label
                currentSelectedItem.view.visibility = View.INVISIBLE
                droppableItem.droppedItem?.view?.visibility = View.VISIBLE
                droppableItem.droppedItem?.apply {
                    dropped = false
                }
                fragment.optionsHelper?.currentSelectedItem?.apply { dropped = true }
                droppableItem.droppedItem = currentSelectedItem
                // The local currentSelectedItem keeps the view reachable, so its highlight can
                // still be removed after the selection is cleared.
                fragment.optionsHelper?.currentSelectedItem = null
                fragment.optionsHelper?.select(currentSelectedItem.view, false)
                linearLayout.setBackgroundResource(R.drawable.fill_blank)
            }
            // Recomputed from the helper after either branch, since clearing a blank can leave the
            // question unanswered.
            fragment.getTestTimeFragment()?.answered(helper.isAnswered())

        }
    }
}
