/*
 * Starts a drag for a fill-in-the-blank option on long press, after selecting it the same way a
 * tap does. The clip carries the option's label as plain text, which BlankDragListener writes into
 * the blank on drop. The DraggableItem travels as local state, so the blank can hide, mark and
 * store that exact option. The same mandatory-question and editability checks used for a tap gate
 * the whole action.
 */
package com.evvero.master.ui.screens.testtime

import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import com.caldevio.sdk.model.test.questiondetails.DragItem

internal class OptionLongClickListener(
    private val fragment: TestQuestionsFragment,
    private val helper: TestQuestionsFragment.FillBlankOptionsLayoutHelper,
    private val linearLayout: LinearLayout,
    private val draggableItem: TestQuestionsFragment.DraggableItem,
    private val dragItem: DragItem
): View.OnLongClickListener{
    override fun onLongClick(v: View?): Boolean {
        if(fragment.getTestTimeFragment()?.isMandatoryQuestionsAnswered() != true){
            if(fragment.getTestTimeFragment()?.isAnswerNonEditable() != true) {
                if (helper.currentSelectedItem != null) {
                    helper.select(helper.currentSelectedItem!!.view, false)
                }
                helper.select(linearLayout, true)
                helper.currentSelectedItem = draggableItem
                val item = ClipData.Item(dragItem.label)
                // The plain-text MIME type is required, because BlankDragListener accepts a drag
                // only when the clip description has it.
                val dragData = ClipData(
                    v?.tag as? CharSequence,
                    arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                    item
                )

                val myShadow = helper.MyDragShadowBuilder(linearLayout)

                // startDragAndDrop exists from API 24; older releases use the deprecated startDrag
                // with the same data, shadow and local state.
                if (Build.VERSION.SDK_INT >= 24) {
                    v?.startDragAndDrop(
                        dragData,   // the data to be dragged
                        myShadow,  // the drag shadow builder
                        draggableItem,      // local state passed to the drag listeners
                        512        // flags (drag options)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    v?.startDrag(
                        dragData,   // the data to be dragged
                        myShadow,  // the drag shadow builder
                        draggableItem,      // local state passed to the drag listeners
                        0      // flags (not currently used, set to 0)
                    )
                }
            }
        } else {
            fragment.getTestTimeFragment()?.showMandatoryQuestionsAttemptedToast()
        }

        // Always returns true, which consumes the long press so a click is not also dispatched,
        // even when no drag was started.
        return true
    }
}
