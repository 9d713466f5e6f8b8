/*
 * Row holder for test-report rows at chapter, topic or sub-topic level, each showing question
 * counts, a percentage and an expandable nested list. Setting percent picks a Color band, and the
 * color setter swaps the fill and stroke drawables and the tint that close, open and the flag icon
 * then use. Each bind method fills the texts, sets percent, collapses the row and tints the flag,
 * in that order, so the collapsed background already reflects the new band.
 */
package com.evvero.master.data.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.utils.log
import com.evvero.master.R
import com.caldevio.sdk.model.test.reports.chapters.Chapter
import com.caldevio.sdk.model.test.reports.chapters.SubTopicReport
import com.caldevio.sdk.model.test.reports.chapters.TopicReport

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class ChapterViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
    val root = view.findViewById<ConstraintLayout>(com.caldevio.R.id.root)
    val flagImageView = view.findViewById<ImageView>(R.id.report_iv)
    val nameTextView = view.findViewById<TextView>(R.id.chapter_name_tv)
    val totalTextView = view.findViewById<TextView>(R.id.total_tv)
    val correctTextView = view.findViewById<TextView>(R.id.correct_tv)
    val incorrectTextView = view.findViewById<TextView>(R.id.incorrect_tv)
    val unansweredTextView = view.findViewById<TextView>(R.id.unanswered_tv)
    val percentageTextView = view.findViewById<TextView>(R.id.percentage_value_tv)
    val borderView = view.findViewById<View>(R.id.border)
    val chaptersRecyclerView = view.findViewById<RecyclerView>(com.caldevio.R.id.chapters_rv)
    val arrowImageView = view.findViewById<ImageView>(R.id.arrow_iv)

    /**
     * Background used while collapsed; open uses backgroundStrokeResource instead. Both start blue
     * to match the default color.
     */
    @get:DrawableRes
    var backgroundFillResource = R.drawable.test_reports_chapter_blue_fill

    @get:DrawableRes
    var backgroundStrokeResource = R.drawable.test_reports_chapter_blue_stroke

    /**
     * Flag tint as a resolved color int, applied by each bind method after percent has been set.
     */
    @get:ColorInt
    var tint = ContextCompat.getColor(view.context, R.color.test_report_blue)

    /**
     * Setting a color updates all three style fields together; the else branch, reached only by
     * BLUE, restores the blue resources.
     */
    var color: Color = Color.BLUE
        set(value) {
            field = value
            when (value) {

                Color.RED -> {
                    backgroundFillResource = R.drawable.test_reports_chapter_red_fill
                    backgroundStrokeResource = R.drawable.test_reports_chapter_red_stroke
                    tint = ContextCompat.getColor(view.context, R.color.test_report_red)
                }

                Color.ORANGE -> {
                    backgroundFillResource = R.drawable.test_reports_chapter_orange_fill
                    backgroundStrokeResource = R.drawable.test_reports_chapter_orange_stroke
                    tint = ContextCompat.getColor(view.context, R.color.test_report_orange)
                }
                Color.GREEN -> {
                    backgroundFillResource = R.drawable.test_reports_chapter_green_fill
                    backgroundStrokeResource = R.drawable.test_reports_chapter_green_stroke
                    tint = ContextCompat.getColor(view.context, R.color.test_report_green)
                }
                else -> {


                    backgroundFillResource = R.drawable.test_reports_chapter_blue_fill
                    backgroundStrokeResource = R.drawable.test_reports_chapter_blue_stroke
                    tint = ContextCompat.getColor(view.context, R.color.test_report_blue)
                }
            }
        }

    /**
     * When false, both open and close clear the row background to transparent instead of using the
     * fill or stroke drawable.
     */
    var showBg = true

    /**
     * Setting null is ignored, keeping the previous percent and color. Otherwise the value is
     * banded: 19 gives RED, 45 ORANGE, 79 BLUE, and 80 or above GREEN; negatives fall to RED.
     */
    var percent: Int? = null
        set(value) {

            if (value == null) {
                return
            }
            field = value
            color = when {
                value < 20 -> {
                    Color.RED
                }
                value < 50 -> {
                    Color.ORANGE
                }
                value < 80 -> {
                    Color.BLUE
                }
                else -> {
                    Color.GREEN
                }
            }
            log(this, "COLOR $percent $color")
        }

    /**
     * A null chapter leaves the holder untouched, so it keeps whatever the previous bind showed.
     */
    fun bindChapter(chapter: Chapter?) {
        if (chapter == null) {
            return
        }
        nameTextView.text = chapter.chapter?.name
        totalTextView.text = chapter.totalQuestions.toString()
        correctTextView.text = chapter.correct.toString()
        incorrectTextView.text = chapter.wrong.toString()
        unansweredTextView.text = chapter.unAnswered.toString()
        percentageTextView.text = "${chapter.percentage}%"
        // Percent must be set before close so the fill drawable and tint match the new band; a
        // null percentage keeps the previous row's colors.
        percent = chapter.percentage
        close()
        flagImageView.imageTintList = ColorStateList.valueOf(tint)
    }

    /**
     * Same sequence as bindChapter, reading the topic's name and counts.
     */
    fun bindTopic(topicReport: TopicReport?) {
        if (topicReport == null) {
            return
        }
        nameTextView.text = topicReport.topic?.name
        totalTextView.text = topicReport.totalQuestions.toString()
        correctTextView.text = topicReport.correct.toString()
        incorrectTextView.text = topicReport.wrong.toString()
        unansweredTextView.text = topicReport.unAnswered.toString()
        percentageTextView.text = "${topicReport.percentage}%"
        percent = topicReport.percentage
        close()
        flagImageView.imageTintList = ColorStateList.valueOf(tint)
    }

    /**
     * Same sequence again for a sub-topic report.
     */
    fun bindSubTopic(subTopicReport: SubTopicReport?) {
        if (subTopicReport == null) {
            return
        }
        nameTextView.text = subTopicReport.subTopic?.name
        totalTextView.text = subTopicReport.totalQuestions.toString()
        correctTextView.text = subTopicReport.correct.toString()
        incorrectTextView.text = subTopicReport.wrong.toString()
        unansweredTextView.text = subTopicReport.unAnswered.toString()
        percentageTextView.text = "${subTopicReport.percentage}%"
        percent = subTopicReport.percentage
        close()
        flagImageView.imageTintList = ColorStateList.valueOf(tint)
    }

    /**
     * Expands when expand is true, otherwise collapses.
     */
    fun open(expand:Boolean) {
        if(expand){
            open()
            return
        }
        close()

    }

    /**
     * Collapses the row: hides the nested list and border, switches to the fill background and
     * turns the arrow back to 0 degrees.
     */
    fun close() {
        chaptersRecyclerView.visibility = View.GONE
        borderView.visibility = View.GONE
        root.setBackgroundResource(if (showBg )backgroundFillResource else android.R.color.transparent)
        arrowImageView.rotation = 0F
    }

    /**
     * Expands the row: shows the nested list and border, switches to the stroke background and
     * turns the arrow 180 degrees.
     */
    fun open() {
        chaptersRecyclerView.visibility = View.VISIBLE
        borderView.visibility = View.VISIBLE
        root.setBackgroundResource(if (showBg )backgroundStrokeResource else android.R.color.transparent)
        arrowImageView.rotation = 180F
    }

    companion object {
        /**
         * Five dp converted to whole pixels once, used for every side margin.
         */
        val _5dp = SimpleTooltipUtils.pxFromDp(5F).toInt()
        fun getInstance(parent: ViewGroup): ChapterViewHolder {

            // Inflated without a parent, so the layout's own root params are not applied; the
            // margin params below supply width MATCH_PARENT, height WRAP_CONTENT and 5dp on each
            // side.
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_reports_chapter, null, false)
            val margins = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            margins.setMargins(_5dp, _5dp, _5dp, _5dp)
            view.layoutParams = margins



            return ChapterViewHolder(view)
        }
    }

}
