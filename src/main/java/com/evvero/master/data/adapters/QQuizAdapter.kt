/*
 * Shows the options of one question as text rows, image rows or percentage result bars, inside a
 * live whiteboard screen or a quiz screen. The constructor picks the mode from the host's class:
 * WhiteBoardLivePlayerActivity keeps a WhiteBoardFragment and leaves isQuiz false, while
 * QuizActivity or QuizQuestionActivity keeps a QuizQuestionFragment and sets isQuiz true. The
 * AdapterViewType fixes one view type for every row and decides whether mList or mResultList holds
 * the given list; only that one is initialised. The host sets the click and submission flags, and
 * each tap stores mSelected, notifies the listener and rebinds every row.
 */
package com.evvero.master.data.adapters

import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evvero.master.R
import com.evvero.master.data.bean.Options
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.activity.quiz.QuizActivity
import com.evvero.master.ui.activity.quizQuestion.QuizQuestionActivity
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardFragment
import com.evvero.master.ui.screens.quiz.question.QuizQuestionFragment
import com.evvero.master.utils.AdapterViewType

private const val ViewTypeTextView = 0
private const val ViewTypeImagView = 1
private const val ViewTypeResult = 2

class QQuizAdapter(
        private val context: FragmentActivity?,
        val list: ArrayList<Any>,
        private val mAdapterViewType: AdapterViewType,
        fragment: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: FragmentActivity? = context
    private lateinit var mList: ArrayList<Options>
    private lateinit var mResultList: ArrayList<Options>
    /**
     * Position of the tapped option, or -1 while none has been tapped. Each bind compares its
     * position against this value to draw the selected radio.
     */
    private var mSelected: Int = -1
    /**
     * Declared lateinit, so setListener must run before the first tap, because every click handler
     * calls this listener directly.
     */
    private lateinit var mAdapterListener: AdapterListener
    /**
     * When true, rows are drawn dimmed unless already coloured, and taps are not passed on to the
     * listener.
     */
    private var clickDisable: Boolean = false
    /**
     * Marks that an answer has been submitted. In quiz mode it switches rows to showing the
     * correct option and the stored chosen option.
     */
    private var mAnswered: Boolean = false
    private var mFragment: WhiteBoardFragment? = null
    private var mFragmentQuiz: QuizQuestionFragment? = null
    private var isQuiz = false


    init {
        if (context is WhiteBoardLivePlayerActivity) {
            // For the whiteboard host, fragment must be a WhiteBoardFragment or null, or this cast
            // fails. For any other host, neither fragment field is set and isQuiz stays false.
            mFragment = fragment as WhiteBoardFragment?
            isQuiz = false
        }else if (context is QuizActivity || context is QuizQuestionActivity) {
            mFragmentQuiz = fragment as QuizQuestionFragment?
            isQuiz = true
        }

        if (mAdapterViewType == AdapterViewType.QUIZ_RESULT)
            // Both branches keep the caller's list object itself, so later adds and clears change
            // the caller's list too. The element type is not checked here.
            mResultList = list as ArrayList<Options>
        else
            mList = list as ArrayList<com.evvero.master.data.bean.Options>
    }


    fun getContext(): FragmentActivity? {
        return context
    }

    /**
     * The viewType codes match getItemViewType: 1 is the image row, 2 the result bar, and any
     * other value the text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mViewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_qquiz_image_view, parent, false)
                mViewHolder = ImageViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_quiz_result_view, parent, false)
                mViewHolder = ResultViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_qquiz_text_view, parent, false)
                mViewHolder = TextViewHolder(view)
            }
        }
        return mViewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, taken from mAdapterViewType; for example,
        // QUIZ_IMAGE_VIEW gives 1 for all rows.
        return when (mAdapterViewType) {
            AdapterViewType.QUIZ_RESULT ->  2
            AdapterViewType.QUIZ_TEXT_VIEW -> 0
            AdapterViewType.QUIZ_IMAGE_VIEW -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        // Any other AdapterViewType reports zero rows, so the list that was never initialised is
        // never read.
        return when (mAdapterViewType) {
            AdapterViewType.QUIZ_TEXT_VIEW ->  {
                mList.size
            }
            AdapterViewType.QUIZ_IMAGE_VIEW ->  {
                mList.size
            }
            AdapterViewType.QUIZ_RESULT ->  {
                mResultList.size
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            val options = mList[position]
            var statusText = "E."
            // Positions 0 to 4 get the labels A. to E., and position 5 onward gets an empty label;
            // for example, position 2 shows C.
            when (position) {
                0 -> statusText = "A."
                1 -> statusText = "B."
                2 -> statusText = "C."
                3 -> statusText = "D."
                4 -> statusText = "E."
                else -> statusText = ""
            }
            val optionName = options.optiontext

            holder.tvNumber.text = "" + statusText
            holder.tvNumber.visibility = View.VISIBLE

            if (isQuiz) {
                // Quiz mode starts each bind from the normal background, so a reused holder does
                // not keep the previous option's colouring.
                holder.mainLayoutImg.background = holder.qpBgNormal
                if (mAnswered) {
                    // After submission, every image row shows its status label. The correct option
                    // turns green with a tick, and a wrong option turns red with a cross only when
                    // it matches the stored ids.
                    holder.quizAnswerStatus.visibility = View.VISIBLE
                    if (options.isAnswer) {
                        holder.quizAnswerStatus.text = holder.correctAnswer
                        if (holder.green1 != null)
                            holder.quizAnswerStatus.setTextColor(holder.green1!!)
                        holder.mainLayoutImg.background = holder.qpBgGreen
                        holder.quizRadioSelected.setImageDrawable(holder.checkedGreenCircle)
                    } else {
                        // questionId and optionAnswerId were read from preferences when the holder
                        // was created. Both must equal this option's ids for it to count as the
                        // chosen answer.
                        if (holder.questionId != null && holder.questionId == options.questionid &&
                                holder.optionAnswerId != null && holder.optionAnswerId == options.questionoptionid
                        ) {
                            holder.quizAnswerStatus.text = holder.yourAnswer
                            holder.mainLayoutImg.background = holder.qpBgRed
                            if (holder.red1 != null)
                                holder.quizAnswerStatus.setTextColor(holder.red1!!)
                            holder.quizAnswerStatus.visibility = View.VISIBLE
                            holder.quizRadioSelected.setImageDrawable(holder.checkedRedCircle)
                        } else {
                            holder.mainLayoutImg.background = holder.qpBgNormal
                        }
                    }
                } else {
                    // Before submission, a correct option is revealed only when its pollResult is
                    // true; every other option hides the status label.
                    if (options.pollResult == true && options.isAnswer) {
                        holder.quizAnswerStatus.text = holder.correctAnswer
                        if (holder.green1 != null)
                            holder.quizAnswerStatus.setTextColor(holder.green1!!)
                        holder.mainLayoutImg.background = holder.qpBgGreen
                        holder.quizRadioSelected.setImageDrawable(holder.checkedGreenCircle)
                        holder.quizAnswerStatus.visibility = View.VISIBLE
                    } else {
                        holder.quizAnswerStatus.visibility = View.GONE
                    }
                }
            }

            if (clickDisable) {
                // Inside this branch the test reduces to !mAnswered. Options already showing a
                // status keep their coloured background, and the rest are dimmed.
                if (!(clickDisable && mAnswered)) {
                    if (holder.quizAnswerStatus.visibility != View.VISIBLE) {
                        holder.mainLayoutImg.background = holder.qusnOptionsBgDim
                    }
                }
            } else {
                // With clicks enabled, only rows without a visible status get the plain option
                // background.
                if (holder.quizAnswerStatus.visibility != View.VISIBLE) {
                    holder.mainLayoutImg.background = holder.qusnOptionsBg
                }
            }

            if (mSelected == position) {
                // Outside quiz mode the selected option shows the plain check. In quiz mode it
                // shows the red cross once submitted when the option is correct, and the check
                // circle otherwise.
                if (!isQuiz) {
                    holder.quizRadioSelected.setImageDrawable(holder.checked)
                } else {
                    if (mAnswered && options.isAnswer) {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedRedCircle)
                    } else {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedCircle)
                    }
                }
            } else {
                if (!(clickDisable && mAnswered)) {
                    if (holder.quizAnswerStatus.visibility != View.VISIBLE) {
                        holder.quizRadioSelected.setImageDrawable(holder.unChecked)
                    }
                }
            }

            // The option is an image when its text or image path is a web address
            if (optionName != null && optionName != "" && (optionName.startsWith("http") || optionName.startsWith("https"))) {
                // Glide loads the address using the holder's options: fit-centre scaling, full
                // disk caching, and content_error as both placeholder and error image.
                Glide.with(holder.ivImage.context)
                        .setDefaultRequestOptions(holder.requestOptions)
                        .load(options.optiontext)
                        .into(holder.ivImage)
                holder.quizOptionText.visibility = View.GONE
                holder.ivImage.visibility = View.VISIBLE
            } else {
                // The image path is trimmed first, so leading spaces do not stop it from being
                // treated as an address.
                val optionPath = options.optionimagepath.trim()
                if (optionPath != "" && (optionPath.startsWith("http") || optionPath.startsWith("https"))) {
                    Glide.with(holder.ivImage.context)
                            .setDefaultRequestOptions(holder.requestOptions)
                            .load(optionPath)
                            .into(holder.ivImage)
                    holder.ivImage.visibility = View.VISIBLE
                    holder.quizOptionText.visibility = View.GONE
                } else {
                    holder.ivImage.visibility = View.GONE
                    holder.quizOptionText.visibility = View.VISIBLE
                    // When neither field holds an address, the row shows the option text, or the
                    // image path as plain text when the option text is null or empty.
                    if (optionName != null && optionName != "") {
                        holder.quizOptionText.text = optionName
                    } else {
                        holder.quizOptionText.text = optionPath
                    }
                }
            }

            // This selection pass runs again after the image or text choice. Here an unsubmitted
            // quiz selection also gets the selected-answer background.
            if (mSelected == position) {
                if (!isQuiz) {
                    holder.quizRadioSelected.setImageDrawable(holder.checked)
                } else {
                    if (mAnswered && options.isAnswer) {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedRedCircle)
                    } else {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedCircle)
                        holder.mainLayoutImg.background = holder.qpBgSelectedAnswer
                    }
                }
            } else {
                if (!(clickDisable && mAnswered)) {
                    if (holder.quizAnswerStatus.visibility == View.VISIBLE &&
                            holder.quizAnswerStatus.visibility != View.VISIBLE) {
                        holder.quizRadioSelected.setImageDrawable(holder.unChecked)
                        holder.mainLayoutImg.background = holder.qusnOptionsBg
                    }
                }
            }
        } else if (holder is ResultViewHolder) {
            // The label uses the value's default string form, while the bar gets the whole-number
            // part through toInt; for example, 42.7 labels as 42.7% and fills the bar to 42.
            val options = mResultList[position]
            holder.resultName.text = "${options.ans_percentage}%"
            // The bar only displays the share, so it is disabled to stop dragging.
            holder.seekProgress.isEnabled = false
            var statusText = "E"
            // Positions 0 to 3 get A to D, and every later position keeps E. This differs from the
            // option rows, which leave positions past 4 blank.
            when (position) {
                0 -> statusText = "A"
                1 -> statusText = "B"
                2 -> statusText = "C"
                3 -> statusText = "D"
            }
            holder.quizRadioSelected.text = statusText

            // The correct option is drawn green. The stored chosen option is drawn red when it is
            // wrong. Every other option is drawn blue.
            if (options.isAnswer) {
                holder.seekProgress.progress = options.ans_percentage.toInt()
                holder.seekProgress.progressDrawable = holder.seekBarStyleGreen
                if (holder.optionGreen != null) {
                    holder.resultName.setTextColor(holder.optionGreen!!)
                }
                if (holder.optionGreen != null) {
                    holder.quizRadioSelected.setTextColor(holder.optionGreen!!)
                }
            } else {
                // Result rows compare against ids read from their own preference keys, which are
                // not the keys the option rows use.
                if (holder.questionId != null && holder.questionId == options.questionid &&
                        holder.optionAnswerId != null && holder.optionAnswerId == options.questionoptionid
                ) {
                    holder.seekProgress.progress = options.ans_percentage.toInt()
                    holder.seekProgress.progressDrawable = holder.seekBarStyleRed
                    if (holder.optionRed != null) {
                        holder.resultName.setTextColor(holder.optionRed!!)
                    }
                    if (holder.optionRed != null) {
                        holder.quizRadioSelected.setTextColor(holder.optionRed!!)
                    }
                } else {
                    holder.seekProgress.progress = options.ans_percentage.toInt()
                    holder.seekProgress.progressDrawable = holder.seekBarStyleBlue
                    if (holder.optionBlue != null) {
                        holder.resultName.setTextColor(holder.optionBlue!!)
                    }
                    if (holder.optionBlue != null) {
                        holder.quizRadioSelected.setTextColor(holder.optionBlue!!)
                    }
                }
            }
        } else {
            val holder: TextViewHolder = holder as TextViewHolder
            val options = mList[position]
            var statusText = "E."
            when (position) {
                0 -> statusText = "A."
                1 -> statusText = "B."
                2 -> statusText = "C."
                3 -> statusText = "D."
                4 -> statusText = "E."
                else -> statusText = ""
            }
            holder.tvNumber.text = "" + statusText
            holder.tvNumber.visibility = View.VISIBLE
            // Both status labels and the radio are reset before binding, because holders are
            // reused across positions.
            holder.quizAnswerStatus1.visibility = View.GONE
            holder.quizAnswerStatus.visibility = View.GONE
            holder.quizRadioSelected.setImageDrawable(holder.unChecked)

            if (isQuiz) {
                holder.mainLayoutText.background = holder.qpBgNormal
                // After submission, the correct option shows the correct-answer text in green in
                // both labels with a tick. A wrong option that matches the stored ids shows the
                // your-answer text in red with a cross.
                if (mAnswered) {
                    if (options.isAnswer) {
                        holder.quizAnswerStatus.text = holder.correctAnswer
                        if (holder.green1 != null)
                            holder.quizAnswerStatus.setTextColor(holder.green1!!)
                        if (holder.green1 != null)
                            holder.quizAnswerStatus1.setTextColor(holder.green1!!)
                        holder.mainLayoutText.background = holder.qpBgGreen
                        holder.quizRadioSelected.setImageDrawable(holder.checkedGreenCircle)
                        holder.quizAnswerStatus1.visibility = View.VISIBLE
                        holder.quizAnswerStatus.visibility = View.VISIBLE
                    } else {
                        if (holder.questionId != null && holder.questionId == options.questionid &&
                                holder.optionAnswerId != null && holder.optionAnswerId == options.questionoptionid
                        ) {
                            holder.quizAnswerStatus.text = holder.yourAnswer
                            holder.quizAnswerStatus1.text = holder.yourAnswer
                            holder.quizAnswerStatus1.visibility = View.VISIBLE
                            holder.mainLayoutText.background = holder.qpBgRed
                            if (holder.red1 != null)
                                holder.quizAnswerStatus1.setTextColor(holder.red1!!)
                            if (holder.red1 != null)
                                holder.quizAnswerStatus.setTextColor(holder.red1!!)
                            holder.quizAnswerStatus.visibility = View.VISIBLE
                            holder.quizRadioSelected.setImageDrawable(holder.checkedRedCircle)
                        } else {
                            holder.mainLayoutText.background = holder.qpBgNormal
                        }
                    }
                } else {
                    // Before submission, a revealed poll answer turns green and makes only the
                    // second label visible; the first stays hidden.
                    if (options.pollResult == true && options.isAnswer) {
                        holder.quizAnswerStatus.text = holder.correctAnswer
                        if (holder.green1 != null)
                            holder.quizAnswerStatus.setTextColor(holder.green1!!)
                        if (holder.green1 != null)
                            holder.quizAnswerStatus1.setTextColor(holder.green1!!)
                        holder.mainLayoutText.background = holder.qpBgGreen
                        holder.quizRadioSelected.setImageDrawable(holder.checkedGreenCircle)
                        holder.quizAnswerStatus1.visibility = View.VISIBLE
                        holder.quizAnswerStatus.visibility = View.GONE
                    } else {
                        holder.quizAnswerStatus.visibility = View.GONE
                    }
                }
            }

            // Here a row counts as already coloured when either status label is visible, and such
            // rows keep their background.
            if (clickDisable) {
                if (!(clickDisable && mAnswered)) {
                    if (holder.quizAnswerStatus.visibility != View.VISIBLE &&
                            holder.quizAnswerStatus1.visibility != View.VISIBLE) {
                        holder.mainLayoutText.background = holder.qusnOptionsBgDim
                    }
                }
            } else {
                if (holder.quizAnswerStatus.visibility != View.VISIBLE &&
                        holder.quizAnswerStatus1.visibility != View.VISIBLE) {
                    holder.mainLayoutText.background = holder.qusnOptionsBg
                }
            }

            val optionName = options.optiontext
            // Option text that starts with http is loaded as an image. Text rows never look at
            // optionimagepath.
            if (optionName != null && optionName != "" && (optionName.startsWith("http") || optionName.startsWith("https"))) {
                Glide.with(holder.quizImageOption.context)
                        .setDefaultRequestOptions(holder.requestOptions)
                        .load(options.optiontext)
                        .into(holder.quizImageOption)
                holder.quizImageOption.visibility = View.VISIBLE
                holder.quizOptionName.visibility = View.GONE
            } else {
                val s1: Spannable = SpannableString(optionName)
                // Long option text takes the whole row width
                if (optionName.length > 30) {
                    // With more than 30 characters, the text container gets weight 5 and the first
                    // label is hidden; with 30 or fewer, the first label shows and the second is
                    // hidden. For example, a 31-character option hides the first label. Both cases
                    // override the status visibility set above.
                    holder.quizAnswerStatus.visibility = View.GONE
                    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    params.weight = 5.0f
                    params.gravity = Gravity.CENTER
                    holder.quizOptionLL.layoutParams = params
                } else {
                    holder.quizAnswerStatus.visibility = View.VISIBLE
                    holder.quizAnswerStatus1.visibility = View.GONE
                }
                holder.quizOptionName.text = optionName
                holder.quizOptionName.visibility = View.VISIBLE
                holder.quizImageOption.visibility = View.GONE
            }

            if (mSelected == position) {
                // The final selection pass works as in the image rows. An unsubmitted quiz
                // selection gets the selected-answer background, and rows with no visible status
                // fall back to the empty radio and plain background.
                if (!isQuiz) {
                    holder.quizRadioSelected.setImageDrawable(holder.checked)
                } else {
                    if (mAnswered && options.isAnswer) {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedRedCircle)
                    } else {
                        holder.quizRadioSelected.setImageDrawable(holder.checkedCircle)
                        holder.mainLayoutText.background = holder.qpBgSelectedAnswer
                    }
                }
            } else {
                if (!(clickDisable && mAnswered)) {
                    if (holder.quizAnswerStatus.visibility != View.VISIBLE &&
                            holder.quizAnswerStatus1.visibility != View.VISIBLE) {
                        holder.quizRadioSelected.setImageDrawable(holder.unChecked)
                        holder.mainLayoutText.background = holder.qusnOptionsBg
                    }
                }
            }
        }
    }


    fun setListener(listener: AdapterListener?) {
        // The !! makes a null listener throw, and the listener is lateinit, so this must be called
        // with a real listener before any tap.
        mAdapterListener = listener!!
    }

    fun addItemsResult(list: List<Options?>?) {
        if (list != null) {
            (mResultList as ArrayList<Options?>).addAll(list)
            notifyDataSetChanged()
        }
    }

    fun addItems(list: List<Options?>?) {
        if (list != null) {
            (mList as ArrayList<Options?>).addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the list for the current mode without notifying, so the host must trigger a rebind
     * itself.
     */
    fun clearItems() {
        if (mAdapterViewType == AdapterViewType.QUIZ_RESULT) {
            mResultList.clear()
        } else {
            mList.clear()
        }
    }

    fun clearItemsNotifyDataSet() {
        // Any exception from clearing or notifying is caught and dropped, so the call never
        // throws.
        try {
            if (mAdapterViewType == AdapterViewType.QUIZ_RESULT) {
                mResultList.clear()
            } else {
                mList.clear()
            }
            notifyDataSetChanged()
        }catch (e:Exception){
        }
    }

    fun disableClickable(state: Boolean) {
        // Setting true dims rows without a visible status and blocks taps; every row rebinds.
        clickDisable = state
        notifyDataSetChanged()
    }

    fun disableAlreadyAnsweredClickable(state: Boolean, answered: Boolean) {
        clickDisable = state
        // Setting both flags true keeps the answer colours without dimming, because the dim step
        // skips rows once mAnswered is set.
        mAnswered = answered
        notifyDataSetChanged()
    }

    fun resetAnsweredClickable(state: Boolean, answered: Boolean) {
        // Sets the same flags as disableAlreadyAnsweredClickable but does not notify, so rows keep
        // their current drawing until the next rebind.
        clickDisable = state
        mAnswered = answered
    }



    inner class ImageViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val ivImage = convertView.findViewById<AppCompatImageView>(R.id.image_option_imageView)
        val quizOptionText = convertView.findViewById<AppCompatTextView>(R.id.quiz_option_name_image)
        val quizRadioSelected = convertView.findViewById<ImageView>(R.id.image_radio_selected)
        val mainLayoutImg = convertView.findViewById<RelativeLayout>(R.id.mainLayoutImg)
        /**
         * Each holder loads its own drawables, strings and colours once. When mContext is null,
         * every one of them is null.
         */
        val qusnOptionsBg = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
        val qusnOptionsBgDim = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_dim) }
        val unChecked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_stream_un_selected_radio) }
        val checked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.stream_selected_radio) }
        val checkedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_right_circle_option) }
        val quizAnswerStatus = convertView.findViewById<AppCompatTextView>(R.id.quiz_answer_status)
        val tvNumber = convertView.findViewById<AppCompatTextView>(R.id.tv_number)
        val requestOptions = RequestOptions()
        val checkedRedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_red_cross) }
        val checkedGreenCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_green_tick_1) }
        val res = mContext?.resources
        val yourAnswer = res?.getString(R.string.your_answer)
        val correctAnswer = res?.getString(R.string.correct_answer)
        val red1 = mContext?.let { ContextCompat.getColor(it, R.color.red_light_1) }
        val green1 = mContext?.let { ContextCompat.getColor(it, R.color.green_light_1) }
        /**
         * qpBgNormal loads the same drawable as qusnOptionsBg. Quiz binding uses it as the
         * starting background.
         */
        val qpBgNormal = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
        val qpBgSelectedAnswer = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_option_selected_bg) }
        val qpBgGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_green) }
        val qpBgRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_red) }
        /**
         * These are read from preferences only in quiz mode, and binding compares them only in
         * quiz mode.
         */
        var questionId: Int? = 0
        var optionAnswerId: Int? = 0


        init {
            if (isQuiz) {
                mContext?.let {
                    val instance = PreferencesUtils.getInstance(it)
                    // The ids are read once, when the holder is created, so a preference written
                    // later reaches only holders created after that.
                    questionId = instance.getIntPreference("quid_s_q_id")
                    optionAnswerId = instance.getIntPreference("quid_s_o_id")
                }
            }

            requestOptions.fitCenter()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.placeholder(R.drawable.content_error)
            requestOptions.error(R.drawable.content_error)
            convertView.setOnClickListener {
                // mSelected is set on every tap, even one that is then refused, so the next rebind
                // from any cause draws this option as selected.
                mSelected = adapterPosition
                if (context is WhiteBoardLivePlayerActivity) {
                    if (!clickDisable) {
                        if (mFragment != null) {
                            // On the whiteboard host, a tap is reported only while clicks are
                            // enabled and the fragment's overview is hidden. The return skips the
                            // submitted toast.
                            if (!mFragment!!.isOverViewVisible) {
                                mAdapterListener.onItemClick(adapterPosition, mList[adapterPosition])
                                notifyDataSetChanged()
                                return@setOnClickListener
                            }
                        }
                    }
                    // A refused tap shows the toast only after submission; before submission it
                    // has no visible effect.
                    if (mAnswered) {
                        Toast.makeText(itemView.context, "Already you have submitted", Toast.LENGTH_SHORT).show()
                    }
                } else if (context is QuizActivity || context is QuizQuestionActivity) {
                    // Quiz hosts ignore the fragment and report any tap while clicks are enabled.
                    if (!clickDisable) {
                        mAdapterListener.onItemClick(adapterPosition, mList[adapterPosition])
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class TextViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val quizOptionName = convertView.findViewById<AppCompatTextView>(R.id.quiz_option_name)
        val quizImageOption = convertView.findViewById<AppCompatImageView>(R.id.image_option_imageView_text)
        val quizRadioSelected = convertView.findViewById<ImageView>(R.id.quiz_radio_selected)
        val mainLayoutText = convertView.findViewById<ConstraintLayout>(R.id.mainLayout_text)
        val tvNumber = convertView.findViewById<AppCompatTextView>(R.id.tv_text_number)
        val qusnOptionsBg = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
        val qusnOptionsBgDim = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_dim) }
        val unChecked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_stream_un_selected_radio) }
        val checked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.stream_selected_radio) }
        val requestOptions = RequestOptions()
        val quizAnswerStatus = convertView.findViewById<AppCompatTextView>(R.id.tv_quiz_answer_status)
        val quizAnswerStatus1 = convertView.findViewById<AppCompatTextView>(R.id.tv_quiz_answer_status1)
        val checkedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_right_circle_option) }
        val checkedGreenCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_green_tick_1) }
        val checkedRedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_red_cross) }
        val res = mContext?.resources
        val yourAnswer = res?.getString(R.string.your_answer)
        val correctAnswer = res?.getString(R.string.correct_answer)
        val red1 = mContext?.let { ContextCompat.getColor(it, R.color.red_light_1) }
        val green1 = mContext?.let { ContextCompat.getColor(it, R.color.green_light_1) }
        val qpBgNormal = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
        val qpBgSelectedAnswer = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_option_selected_bg) }
        val qpBgGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_green) }
        val qpBgRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_red) }
        val quizOptionLL = convertView.findViewById<LinearLayout>(R.id.optionTextLL)
        var questionId: Int? = 0
        var optionAnswerId: Int? = 0


        init {
            if (isQuiz) {
                mContext?.let {
                    val instance = PreferencesUtils.getInstance(it)
                    questionId = instance.getIntPreference("quid_s_q_id")
                    optionAnswerId = instance.getIntPreference("quid_s_o_id")
                }
            }

            requestOptions.fitCenter()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.placeholder(R.drawable.content_error)
            requestOptions.error(R.drawable.content_error)
            convertView.setOnClickListener {
                mSelected = adapterPosition
                if (context is WhiteBoardLivePlayerActivity) {
                    if (!clickDisable) {
                        if (mFragment != null) {
                            if (!mFragment!!.isOverViewVisible) {
                                mAdapterListener.onItemClick(adapterPosition, mList[adapterPosition])
                                notifyDataSetChanged()
                                return@setOnClickListener
                            }
                        }
                    }
                    if (mAnswered) {
                        Toast.makeText(itemView.context, "Already you have submitted", Toast.LENGTH_SHORT).show()
                    }
                } else if (context is QuizActivity || context is QuizQuestionActivity) {
                    if (!clickDisable) {
                        // Text rows also check the position against the list size before
                        // reporting. The rebind still runs when the check fails.
                        if (adapterPosition < mList.size) {
                            mAdapterListener.onItemClick(adapterPosition, mList[adapterPosition])
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class ResultViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val quizRadioSelected = convertView.findViewById<AppCompatTextView>(R.id.result_radio_selected)
        val resultName = convertView.findViewById<AppCompatTextView>(R.id.result_option_name)
        val seekProgress = convertView.findViewById<SeekBar>(R.id.seekProgress)
        val resources = mContext?.resources
        val seekBarStyleGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_green) }
        val seekBarStyleBlue = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_blue) }
        val seekBarStyleRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_red) }
        val optionBlue = mContext?.let { ContextCompat.getColor(it, R.color.option_blue) }
        val optionGreen = mContext?.let { ContextCompat.getColor(it, R.color.option_green) }
        val optionRed = mContext?.let { ContextCompat.getColor(it, R.color.option_red) }

        /**
         * Result rows read their ids in every mode, from keys that differ from the ones the option
         * holders use.
         */
        val questionId: Int? = mContext?.let { PreferencesUtils.getInstance(it).getIntPreference("quid_q_id") }
        val optionAnswerId: Int? = mContext?.let { PreferencesUtils.getInstance(it).getIntPreference("quid_o_id") }
        init {
            convertView.setOnClickListener {
                // Result taps are reported without checking clickDisable, and only when the host
                // is one of the three known activities.
                if (context is WhiteBoardLivePlayerActivity) {
                    if (mFragment != null) {
                        if (!mFragment!!.isOverViewVisible) {
                            mAdapterListener.onItemClick(adapterPosition, mResultList[adapterPosition])
                        }
                    }
                } else if (context is QuizActivity || context is QuizQuestionActivity) {
                    mAdapterListener.onItemClick(adapterPosition, mResultList[adapterPosition])
                }
            }
        }
    }


}
