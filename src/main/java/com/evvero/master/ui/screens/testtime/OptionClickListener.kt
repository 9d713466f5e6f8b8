/*
 * Handles a tap on a fill-in-the-blank option by making it the one highlighted selection, which a
 * later tap on a blank can place. Nothing changes when the answer is non-editable. When
 * isMandatoryQuestionsAnswered reports true, a toast is shown instead.
 */
package com.evvero.master.ui.screens.testtime

import android.view.View
import android.widget.LinearLayout

class OptionClickListener constructor(
    val fragment: TestQuestionsFragment,
    private val helper: TestQuestionsFragment.FillBlankOptionsLayoutHelper,
    private val linearLayout: LinearLayout,
    private val draggableItem: TestQuestionsFragment.DraggableItem
): View.OnClickListener{
    override fun onClick(v: View?) {
        if(fragment.getTestTimeFragment()?.isMandatoryQuestionsAnswered() != true){
            if(fragment.getTestTimeFragment()?.isAnswerNonEditable() != true){
                // Unhighlights the previous selection first, so at most one option stays
                // highlighted.
                if(helper.currentSelectedItem != null){
                    helper.select(helper.currentSelectedItem!!.view, false)
                }
                helper.select(linearLayout, true)
                helper.currentSelectedItem = draggableItem
            }
        } else {
            fragment.getTestTimeFragment()?.showMandatoryQuestionsAttemptedToast()
        }
    }

}
