/*
 * Shows a passage the user can select and mark, with one boolean flag per character for
 * highlighted text. The custom selection menu offers Highlight or Clear, depending on the flags
 * under the selection. Choosing one adds a background span, updates the flags, rebuilds the list
 * of (start, end) ranges and stores that list as JSON in preferences under a key built from
 * quizCode and questionId. updatePassageHighlightData reads the ranges back and reapplies them, so
 * text, quizCode and questionId must be set first.
 */
package com.evvero.master.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.log
import org.json.JSONArray

class PassageTextView : AppCompatTextView {
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        setTextIsSelectable(true)
        // Returning true from onCreateActionMode starts the mode, and onPrepareActionMode clears
        // the menu, so only the two custom items appear.
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // An unflagged character enables Highlight, a flagged one enables Clear, and the
                // scan stops once both are found. For example, with only index 4 flagged,
                // selecting 3 to 6 shows both items. A null selectionInfo counts every character
                // as unflagged.
                var (start, end) = selectionStart to selectionEnd
                menu?.clear()
                var showHighlight = false
                var showDismiss = false
                while (start < end) {
                    if (selectionInfo?.get(start) == true) showDismiss = true
                    else showHighlight = true
                    start++
                    if (showHighlight && showDismiss) break
                }
                if (showHighlight) menu?.add(HIGHLIGHT)
                if (showDismiss) menu?.add(CLEAR)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                // Items are matched by title, which is why they were added with the HIGHLIGHT and
                // CLEAR strings.
                when (item?.title) {
                    HIGHLIGHT -> {
                        changeSelectTextBackground(true)
                        return true
                    }

                    CLEAR -> {
                        changeSelectTextBackground(false)
                        return true
                    }

                    else -> return false
                }
            }

            override fun onDestroyActionMode(mode: ActionMode?) {

            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(
        context,
        attributeSet,
        android.R.attr.textViewStyle
    )

    constructor(context: Context) : this(context, null, android.R.attr.textViewStyle)

    var selectionInfo: BooleanArray? = null
    val HIGHLIGHT = "Highlight"
    val CLEAR = "Clear"
    val START = "start"
    val END = "end"

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Flags are rebuilt only when the length changes. updateText reassigns text of the same
        // length, so existing flags survive that call, and empty or null text keeps the previous
        // array.
        if (text?.isNotEmpty() == true && text.length != selectionInfo?.size ?: 0) {
            selectionInfo = BooleanArray(text.length) { false }
        }
    }

    fun changeSelectTextBackground(highlight: Boolean) {
        updateText(highlight, selectionStart, selectionEnd)
        savePassageHighlightData()
    }

    private val highlightBackgroundColor = Color.parseColor("#88FFF39B")
    val defaultColor = 0

    fun updateText(highlight: Boolean, selectionStart: Int, selectionEnd: Int) {
        if (text.length < selectionStart || text.length < selectionEnd) return
        // The copy keeps spans already on the text, so earlier highlights stay; clearing adds
        // another span in defaultColor (0) over the range.
        val span = SpannableString(text)
        span.setSpan(
            BackgroundColorSpan(if (highlight) highlightBackgroundColor else defaultColor),
            selectionStart, selectionEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Setting text can move the scroll position, so it is saved here and restored in a posted
        // call after the new text is laid out.
        val offset = scrollY
        text = span
        for (i in selectionStart until selectionEnd) selectionInfo?.set(i, highlight)
        selectedInfoList = getSelectedInfo()
        selectedInfoList.forEach {
            Log.d("TAG", "highlightText: ${it.first} ${it.second}")
        }
        post {
            scrollTo(0, offset)
        }
    }

    // Collapses the per-character highlight flags into (start, end) ranges.
    fun getSelectedInfo(): ArrayList<Pair<Int, Int>> {
        // Ranges are end-exclusive: flags [F, T, T, F, T] give (1, 3) when the run ends at index
        // 3, then (4, 5) from the check after the loop, because the last run reaches the end of
        // the array.
        val selectedList = arrayListOf<Pair<Int, Int>>()
        var currentStartIndex = -1
        var previousStartIndex = -1
        var previousSelection = false
        selectionInfo!!.withIndex().forEach { (index, selection) ->
            if (selection) {
                if (!previousSelection) {
                    previousStartIndex = index
                    currentStartIndex = -1
                }
            } else {
                if (previousSelection) {
                    currentStartIndex = index
                    selectedList.add(previousStartIndex to currentStartIndex)
                    previousStartIndex = -1
                }
            }
            previousSelection = selection
        }
        if (currentStartIndex == -1 && previousStartIndex != -1)
            selectedList.add(previousStartIndex to selectionInfo!!.size)
        return selectedList
    }

    var selectedInfoList = arrayListOf<Pair<Int, Int>>()

    fun updateHighlightInfo() {
        // Each range goes through updateText, which also sets its flags and replaces
        // selectedInfoList with a recomputed list while this loop walks the old one.
        selectedInfoList.forEach { updateText(true, it.first, it.second) }
    }

    var quizCode: String? = null
    var questionId: Int? = null

    fun updatePassageHighlightData() {
        // No key can be built without both values, so nothing is loaded.
        if (quizCode == null || questionId == null) return
        val stringPreference =
            PreferencesUtils.getInstance(context).getStringPreference("$quizCode-$questionId")
        if (stringPreference.isEmpty()) return
        val jsonArray = JsonParser.parseString(stringPreference).asJsonArray
        log(stringPreference)
        selectedInfoList.clear()
        jsonArray.forEach {
            try {
                // Each element is parsed as a string that holds an object, because
                // savePassageHighlightData puts Gson objects into an org.json array, which writes
                // them as strings. An element without START or END is skipped.
                val jsonObject = JsonParser.parseString((it).asString).asJsonObject
                selectedInfoList.add(
                    jsonObject.get(START).asInt to jsonObject.get(
                        END
                    ).asInt
                )
            } catch (e: Exception) {

            }
        }

        updateHighlightInfo()
    }

    fun savePassageHighlightData() {
        if (quizCode == null || questionId == null) return
        // Replaces any earlier value under the same key with the current ranges.
        val stringify = JSONArray()
        selectedInfoList.forEach {
            val element = JsonObject()
            element.addProperty(START, it.first)
            element.addProperty(END, it.second)
            stringify.put(element)
        }
        log(stringify.toString())
        PreferencesUtils.getInstance(context)
            .setStringPreference("$quizCode-$questionId", stringify.toString())
    }

}
