/*
 * Renders one question's options as text rows, image rows or percentage result bars, in a
 * whiteboard mode or a quiz mode chosen from the host activity's class at construction. The
 * AdapterViewType fixes a single view type for all rows and decides which of mList and mResultList
 * aliases the given list; only that one is initialised. Hosts set the click, submission and timer
 * flags through the disableClickable overloads and disableAlreadyAnsweredClickable, and each of
 * these rebinds every row. A tap stores mSelected unless an answer is already submitted, passes
 * the option to the AdapterListener and rebinds.
 */
package com.evvero.master.data.adapters

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
import java.text.DecimalFormat

private const val ViewTypeTextView = 0
private const val ViewTypeImagView = 1
private const val ViewTypeResult = 2

class QuizAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val mContext: FragmentActivity?
    val list: ArrayList<Any>
    val context: FragmentActivity?
    private var clickDisable = false
    private var mAnswered = false
    /**
     * Set only by the three-argument disableClickable. When true, whiteboard taps show a toast
     * instead of reaching the listener.
     */
    private var timerended = false
    private var mSelected = -1
    /**
     * Formats percentages with at most two decimals and no trailing zeros; for example, 33.3333
     * becomes 33.33 and 50.0 becomes 50.
     */
    var decimalFormat: DecimalFormat = DecimalFormat("#.##")
    /**
     * Declared lateinit, so setListener must run before the first tap, because every row click
     * calls it directly.
     */
    private lateinit var mAdapterListener: AdapterListener
    private var mFragment: WhiteBoardFragment? = null
    private var isQuiz = false
    private val mAdapterViewType: AdapterViewType
    private var mFragmentQuiz: QuizQuestionFragment? = null
    private lateinit var mResultList: ArrayList<Options>
    private lateinit var mList: ArrayList<Options>

    constructor(
        context: FragmentActivity?,
        list: ArrayList<Any>,
        adapterViewType: AdapterViewType,
        fragment: Any?
    ) {
        this.context = context
        mContext = context
        this.list = list

        if (context is WhiteBoardLivePlayerActivity) {
            // For the whiteboard host, fragment must be a WhiteBoardFragment or null, or this cast
            // fails. For any other host, isQuiz stays false and neither fragment is kept.
            mFragment = fragment as WhiteBoardFragment?
            isQuiz = false
        } else if (context is QuizActivity || context is QuizQuestionActivity) {
            mFragmentQuiz = fragment as QuizQuestionFragment?
            isQuiz = true
        }
        mAdapterViewType = adapterViewType
        if (mAdapterViewType == AdapterViewType.QUIZ_RESULT) {
            // Both branches alias the caller's list, so the add and clear methods change the
            // caller's list too.
            mResultList = list as ArrayList<Options>
        } else {
            mList = list as ArrayList<Options>
        }
    }

    /**
     * Any view type other than the three known codes falls back to the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            TYPE_TEXT -> {
                val v = inflater.inflate(R.layout.item_quiz_text_view, parent, false)
                viewHolder = TextViewHolder(v)
            }
            TYPE_IMAGE -> {
                val v = inflater.inflate(R.layout.item_quiz_image_view, parent, false)
                viewHolder = ImageViewHolder(v)
            }
            TYPE_RESULT -> {
                val v = inflater.inflate(R.layout.item_quiz_result_view, parent, false)
                viewHolder = ResultViewHolder(v)
            }
            else -> {
                val v = inflater.inflate(R.layout.item_quiz_text_view, parent, false)
                viewHolder = TextViewHolder(v)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        // QUIZ_TEXT_VIEW and every other type map to 0, the text row.
        when (mAdapterViewType) {
            AdapterViewType.QUIZ_RESULT -> viewType = 2
            AdapterViewType.QUIZ_IMAGE_VIEW -> viewType = 1
            else -> viewType = 0
        }
        return viewType
    }

    override fun getItemCount(): Int {
        // Types other than the three quiz types count zero rows, so the list that was never
        // initialised is not read.
        return if (mAdapterViewType === AdapterViewType.QUIZ_IMAGE_VIEW || mAdapterViewType === AdapterViewType.QUIZ_TEXT_VIEW) mList.size else if (mAdapterViewType === AdapterViewType.QUIZ_RESULT) mResultList.size else 0
    }

    /**
     * The parameter named fragment is the row holder, and each branch binds one holder kind.
     */
    override fun onBindViewHolder(fragment: RecyclerView.ViewHolder, position: Int) {
        if (fragment is ImageViewHolder) {
            val options: Options = mList[position]
            val optiontext = options.optiontext
            // Quiz mode starts from the normal background. After submission the correct option
            // shows its status in green, and a wrong option matching the stored ids shows it in
            // red with a cross.
            if (isQuiz) {
                fragment.mainLayoutImg.background = fragment.qpBgNormal
                if (mAnswered) {
                    fragment.quizAnswerStatus.visibility = View.VISIBLE
                    if (options.isAnswer) {
                        fragment.quizAnswerStatus.text = fragment.correctAnswer
                        if (fragment.green1 != null) {
                            fragment.quizAnswerStatus.setTextColor(fragment.green1!!)
                        }
                        fragment.mainLayoutImg.background = fragment.qpBgGreen
                    } else {
                        // equals on the boxed Int compares values, so the row counts as the chosen
                        // one only when both stored ids equal this option's ids.
                        if (fragment.questionId != null && fragment.questionId!!.equals(options.questionid) && fragment.optionAnswerId != null && fragment.optionAnswerId!!.equals(
                                options.questionoptionid
                            )
                        ) {
                            fragment.quizAnswerStatus.text = fragment.yourAnswer
                            fragment.mainLayoutImg.background =
                                fragment.qpBgRed
                            if (fragment.red1 != null) {
                                fragment.quizAnswerStatus.setTextColor(fragment.red1!!)
                            }
                            fragment.quizAnswerStatus.visibility = View.VISIBLE
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedRedCircle)
                        } else {
                            fragment.mainLayoutImg.background = fragment.qpBgNormal
                        }
                    }
                } else if (options.pollResult == true && options.isAnswer) {
                    fragment.quizAnswerStatus.text = fragment.correctAnswer
                    if (fragment.green1 != null) {
                        fragment.quizAnswerStatus.setTextColor(fragment.green1!!)
                    }
                    fragment.mainLayoutImg.background = fragment.qpBgGreen
                    fragment.quizAnswerStatus.visibility = View.VISIBLE
                } else {
                    fragment.quizAnswerStatus.visibility = View.GONE
                }
            }
            // This step runs after the quiz colouring and replaces its background whenever it
            // assigns one. Enabled clicks give every row the plain background, and disabled clicks
            // before submission dim every row; only disabled-and-submitted keeps the colours. For
            // example, clickDisable false with mAnswered true still ends with the plain
            // background.
            if (clickDisable) {
                if (clickDisable && mAnswered) {
                } else {
                    fragment.mainLayoutImg.background = fragment.qusnOptionsBgDim
                }
            } else {
                fragment.mainLayoutImg.background = fragment.qusnOptionsBg
            }
            // The selected radio is a check outside quiz mode. In quiz mode after submission it is
            // a cross when the option is wrong and the circle when right; before submission it is
            // the circle.
            if (mSelected == position) {
                if (!isQuiz) {
                    fragment.quizRadioSelected.setImageDrawable(fragment.checked)
                } else {
                    if (mAnswered) {
                        if (!options.isAnswer) {
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedRedCircle)
                        } else {
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedCircle)
                        }
                    } else {
                        fragment.quizRadioSelected.setImageDrawable(fragment.checkedCircle)
                    }
                }
            } else {
                // Unselected rows always get the empty radio, which replaces any red cross set
                // above for a stored wrong choice.
                fragment.quizRadioSelected.setImageDrawable(fragment.unChecked)
            }
            if (optiontext != null && optiontext != "" && (optiontext.startsWith("http") || optiontext.startsWith("https"))) {
                // Both Glide loads override the holder's placeholder and error image with
                // ic_image_error_icn, and keep its fit-centre scaling and full disk caching.
                Glide.with(fragment.ivImage.context).setDefaultRequestOptions(
                    fragment.requestOptions
                ).load(optiontext)
                    .placeholder(R.drawable.ic_image_error_icn)
                    .error(R.drawable.ic_image_error_icn)
                    .into(fragment.ivImage)
                fragment.quizOptionText.visibility = View.GONE
                fragment.ivImage.visibility = View.VISIBLE
            } else {
                // no image link in the option text, so fall back to the option image path
                val imagePath = options.optionimagepath.trim()
                if (imagePath != "" && (imagePath.startsWith("http") || imagePath.startsWith("https"))) {
                    Glide.with(fragment.ivImage.context).setDefaultRequestOptions(
                        fragment.requestOptions
                    ).load(imagePath)
                        .placeholder(R.drawable.ic_image_error_icn)
                        .error(R.drawable.ic_image_error_icn)
                        .into(fragment.ivImage)
                    fragment.ivImage.visibility = View.VISIBLE
                    fragment.quizOptionText.visibility = View.GONE
                } else {
                    fragment.ivImage.visibility = View.GONE
                    fragment.quizOptionText.visibility = View.VISIBLE
                    // When the path is not an address either, the row shows the option text, or
                    // the path as plain text when the option text is null or empty.
                    if (optiontext != null && optiontext != "") {
                        fragment.quizOptionText.text = optiontext
                    } else {
                        fragment.quizOptionText.text = imagePath
                    }
                }
            }
        } else if (fragment is ResultViewHolder) {
            val options = mResultList[position]
            // For example, an ans_percentage of 66.666 gives the label 66.67% and a bar filled to
            // 66, because toInt drops the fraction.
            fragment.resultName.text = decimalFormat.format(options.ans_percentage) + "%"
            fragment.seekProgress.isEnabled = false
            // Positions 0 to 3 get A to D, and position 4 and every later one show E.
            when (position) {
                0 -> fragment.quizRadioSelected.text = "A"
                1 -> fragment.quizRadioSelected.text = "B"
                2 -> fragment.quizRadioSelected.text = "C"
                3 -> fragment.quizRadioSelected.text = "D"
                else -> fragment.quizRadioSelected.text = "E"
            }
            // Green marks the correct option, red marks a wrong option matching the stored ids,
            // and blue marks every other option.
            if (options.isAnswer) {
                fragment.seekProgress.progress = options.ans_percentage.toInt()
                fragment.seekProgress.progressDrawable = fragment.seekBarStyleGreen
                if (fragment.optionGreen != null) {
                    fragment.resultName.setTextColor(fragment.optionGreen!!)
                }
                if (fragment.optionGreen != null) {
                    fragment.quizRadioSelected.setTextColor(fragment.optionGreen!!)
                }
            } else {
                // Result rows compare against ids read from their own preference keys, in every
                // mode.
                if (fragment.questionId != null && fragment.questionId!!.equals(options.questionid) && fragment.optionAnswerId != null && fragment.optionAnswerId!!.equals(
                        options.questionoptionid
                    )
                ) {
                    fragment.seekProgress.progress = options.ans_percentage.toInt()
                    fragment.seekProgress.progressDrawable = fragment.seekBarStyleRed
                    if (fragment.optionRed != null) {
                        fragment.resultName.setTextColor(fragment.optionRed!!)
                    }
                    if (fragment.optionRed != null) {
                        fragment.quizRadioSelected.setTextColor(fragment.optionRed!!)
                    }
                } else {
                    fragment.seekProgress.progress = options.ans_percentage.toInt()
                    fragment.seekProgress.progressDrawable = fragment.seekBarStyleBlue
                    if (fragment.optionBlue != null) {
                        fragment.resultName.setTextColor(fragment.optionBlue!!)
                    }
                    if (fragment.optionBlue != null) {
                        fragment.quizRadioSelected.setTextColor(fragment.optionBlue!!)
                    }
                }
            }
        } else if (fragment is TextViewHolder) {
            val data: Options = mList[position]
            // The status label is hidden first, so a reused holder loses the previous option's
            // label.
            fragment.quizAnswerStatus.visibility = View.GONE
            if (isQuiz) {
                fragment.mainLayoutText.background = fragment.qpBgNormal
                if (mAnswered) {
                    // After submission the correct option shows the correct-answer text in green.
                    // A wrong option matching the stored ids shows the your-answer text in red
                    // with a cross.
                    if (data.isAnswer) {
                        fragment.quizAnswerStatus.text = fragment.correctAnswer
                        if (fragment.green1 != null) {
                            fragment.quizAnswerStatus.setTextColor(fragment.green1!!)
                        }
                        fragment.mainLayoutText.background = fragment.qpBgGreen
                        fragment.quizAnswerStatus.visibility = View.VISIBLE
                    } else {
                        if (fragment.questionId != null && fragment.questionId!!.equals(data.questionid) && fragment.optionAnswerId != null && fragment.optionAnswerId!!.equals(
                                data.questionoptionid
                            )
                        ) {
                            fragment.quizAnswerStatus.text = fragment.yourAnswer
                            fragment.mainLayoutText.background = fragment.qpBgRed
                            if (fragment.red1 != null) {
                                fragment.quizAnswerStatus.setTextColor(
                                    fragment.red1!!
                                )
                            }
                            fragment.quizAnswerStatus.visibility = View.VISIBLE
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedRedCircle)
                        } else {
                            fragment.mainLayoutText.background = fragment.qpBgNormal
                        }
                    }
                } else if (data.pollResult == true && data.isAnswer) {
                    fragment.quizAnswerStatus.text = fragment.correctAnswer
                    if (fragment.green1 != null) {
                        fragment.quizAnswerStatus.setTextColor(fragment.green1!!)
                    }
                    fragment.mainLayoutText.background = fragment.qpBgGreen
                    fragment.quizAnswerStatus.visibility = View.VISIBLE
                } else {
                    fragment.quizAnswerStatus.visibility = View.GONE
                }
            }
            // As in the image rows, this step overrides the quiz background unless clicks are
            // disabled after submission.
            if (clickDisable) {
                if (clickDisable && mAnswered) {
                } else {
                    fragment.mainLayoutText.background = fragment.qusnOptionsBgDim
                }
            } else {
                fragment.mainLayoutText.background = fragment.qusnOptionsBg
            }

            val optiontext = data.optiontext
            // Text that starts with http is loaded as an image; everything else, including null or
            // empty text, is shown as is. Text rows never read optionimagepath.
            if (optiontext != null && optiontext != "") {
                if (optiontext.startsWith("http") || optiontext.startsWith("https")) {
                    Glide.with(fragment.quizImageOption.context).setDefaultRequestOptions(
                        fragment.requestOptions
                    ).load(optiontext)
                        .placeholder(R.drawable.ic_image_error_icn)
                        .error(R.drawable.ic_image_error_icn)
                        .into(fragment.quizImageOption)
                    fragment.quizImageOption.visibility = View.VISIBLE
                    fragment.quizOptionName.visibility = View.GONE
                } else {
                    fragment.quizOptionName.text = optiontext
                    fragment.quizOptionName.visibility = View.VISIBLE
                    fragment.quizImageOption.visibility = View.GONE
                }
            } else {
                fragment.quizOptionName.text = data.optiontext
                fragment.quizOptionName.visibility = View.VISIBLE
                fragment.quizImageOption.visibility = View.GONE
            }
            Log.e("mAnswered", "+++++++++++$mSelected")
            // Same selection rules as the image rows: a check outside quiz mode, and in quiz mode
            // a cross for a wrong submitted option and the circle otherwise.
            if (mSelected == position) {
                if (!isQuiz) {
                    fragment.quizRadioSelected.setImageDrawable(fragment.checked)
                } else {
                    if (mAnswered) {
                        if (!data.isAnswer) {
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedRedCircle)
                        } else {
                            fragment.quizRadioSelected.setImageDrawable(fragment.checkedCircle)
                        }
                    } else {
                        fragment.quizRadioSelected.setImageDrawable(fragment.checkedCircle)
                    }
                }
            } else {
                // While clicks are disabled after submission, unselected rows keep the radio set
                // above, including the red cross of a stored wrong choice.
                if (clickDisable) {
                    if (clickDisable && mAnswered) {
                    } else {
                        fragment.quizRadioSelected.setImageDrawable(fragment.unChecked)
                    }
                } else {
                    fragment.quizRadioSelected.setImageDrawable(fragment.unChecked)
                }
            }
        }
    }

    fun setListener(listener: AdapterListener?) {
        // A null listener throws NullPointerException instead of being ignored.
        if (listener == null) {
            throw NullPointerException()
        }
        mAdapterListener = listener
    }

    fun addItemsResult(list: List<Options>?) {
        if (list != null) {
            // Only valid in QUIZ_RESULT mode, where mResultList is initialised; the items join the
            // aliased list and every row rebinds.
            mResultList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun addItems(list: List<Options>?) {
        if (list != null) {
            // Only valid in the text and image modes, where mList is initialised.
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the list for the current mode without notifying, so the host must trigger a rebind
     * itself.
     */
    fun clearItems() {
        if (mAdapterViewType === AdapterViewType.QUIZ_RESULT) {
            mResultList.clear()
        } else {
            mList.clear()
        }
    }

    fun clearItemsNotifyDataSet() {
        // Any exception from clearing or notifying is caught and dropped.
        try {
            if (mAdapterViewType === AdapterViewType.QUIZ_RESULT) {
                mResultList.clear()
            } else {
                mList.clear()
            }
            notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }

    fun disableClickable(state: Boolean) {
        clickDisable = state
        notifyDataSetChanged()
    }

    /**
     * With both flags true, rows keep their answer colours and radios, because the dim and reset
     * steps skip rows once mAnswered is set.
     */
    fun disableAlreadyAnsweredClickable(state: Boolean, answered: Boolean) {
        clickDisable = state
        mAnswered = answered
        notifyDataSetChanged()
    }

    /**
     * Also records whether the timer has ended. When it has, whiteboard taps on enabled rows show
     * a toast instead of being reported.
     */
    fun disableClickable(state: Boolean, answered: Boolean, timerEnded: Boolean) {
        clickDisable = state
        mAnswered = answered
        timerended = timerEnded
        notifyDataSetChanged()
    }

    /**
     * Text option row. Its views, drawables, strings and colours are looked up once per holder,
     * and the resources are null when mContext is null.
     */
    inner class TextViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val quizOptionName: AppCompatTextView
        val quizImageOption: AppCompatImageView
        val quizRadioSelected: ImageView
        val mainLayoutText: RelativeLayout
        val qusnOptionsBg: Drawable?
        val qusnOptionsBgDim: Drawable?
        val unChecked: Drawable?
        val checked: Drawable?
        val requestOptions = RequestOptions()
        val quizAnswerStatus: AppCompatTextView
        val checkedCircle: Drawable?
        val checkedRedCircle: Drawable?
        val res: Resources?
        val yourAnswer: String?
        val correctAnswer: String?
        val red1: Int?
        val green1: Int?
        val qpBgNormal: Drawable?
        val qpBgGreen: Drawable?
        val qpBgRed: Drawable?
        var questionId: Int? = 0
        var optionAnswerId: Int? = 0

        init {

            quizOptionName = itemView.findViewById(R.id.quiz_option_name)
            quizImageOption = itemView.findViewById(R.id.image_option_imageView_text)
            quizRadioSelected = itemView.findViewById(R.id.quiz_radio_selected)
            mainLayoutText = itemView.findViewById(R.id.mainLayout_text)
            qusnOptionsBg = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
            qusnOptionsBgDim = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_dim) }
            unChecked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_stream_un_selected_radio) }
            checked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.stream_selected_radio) }
            quizAnswerStatus = itemView.findViewById(R.id.tv_quiz_answer_status)
            checkedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_right_circle_option) }
            checkedRedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_red_cross) }

            res = mContext?.resources
            yourAnswer = res?.getString(R.string.your_answer)
            correctAnswer = res?.getString(R.string.correct_answer)
            red1 = mContext?.let { ContextCompat.getColor(it, R.color.red_light_1) }
            green1 = mContext?.let { ContextCompat.getColor(it, R.color.green_light_1) }
            qpBgNormal = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
            qpBgGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_green) }
            qpBgRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_red) }
            // The stored ids are read only in quiz mode, once when the holder is created, so later
            // preference writes reach only new holders.
            if (isQuiz) {
                mContext?.let {
                    val preferencesUtils = PreferencesUtils.getInstance(it)
                    questionId = preferencesUtils.getIntPreference("quid_s_q_id")
                    optionAnswerId =
                        preferencesUtils.getIntPreference("quid_s_o_id")
                }
            }
            // These become Glide's defaults for this row: fit-centre scaling, full disk caching,
            // and content_error as placeholder and error.
            requestOptions.fitCenter()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.placeholder(R.drawable.content_error)
            requestOptions.error(R.drawable.content_error)
            itemView.setOnClickListener(object : View.OnClickListener {
                // After submission, taps no longer move mSelected, so the drawn selection stays on
                // the submitted option.
                override fun onClick(v: View) {
                    // since only one option can be selected so using notifyDataSetChanged
                    if (!mAnswered) mSelected = adapterPosition
                    Log.e(
                        "mAnswered $mAnswered",
                        "clickDisable : " + clickDisable + "position :" + adapterPosition
                    )
                    if (context is WhiteBoardLivePlayerActivity) {
                        if (!clickDisable) {
                            // On the whiteboard host, with clicks enabled and the overview hidden,
                            // a tap after the timer ends shows a toast; otherwise it is reported
                            // and every row rebinds. Either way, the return skips the submitted
                            // toast.
                            if (mFragment != null && !mFragment!!.isOverViewVisible) {
                                if (timerended) {
                                    Toast.makeText(
                                        itemView.context,
                                        "You cannot submit answer after timer ends",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    mAdapterListener.onItemClick(
                                        adapterPosition,
                                        mList[adapterPosition]
                                    )
                                    notifyDataSetChanged()
                                }
                                return
                            }
                        }
                        // A refused whiteboard tap shows the submitted toast only when mAnswered
                        // is set.
                        if (mAnswered) Toast.makeText(
                            itemView.context,
                            "Already you have submitted",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if ((context is QuizActivity || context is QuizQuestionActivity) && !clickDisable) {
                        // Quiz hosts report every tap while clicks are enabled, with no check of
                        // the timer or the fragment.
                        mAdapterListener.onItemClick(
                            adapterPosition,
                            mList[adapterPosition]
                        )
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    /**
     * Image option row, with the same set-up and tap rules as TextViewHolder, bound to the image
     * layout's views.
     */
    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivImage: AppCompatImageView
        val quizRadioSelected: AppCompatImageView
        val quizOptionText: AppCompatTextView
        val mainLayoutImg: RelativeLayout
        val qusnOptionsBg: Drawable?
        val qusnOptionsBgDim: Drawable?
        val unChecked: Drawable?
        val checked: Drawable?
        val checkedCircle: Drawable?
        val quizAnswerStatus: AppCompatTextView
        val requestOptions = RequestOptions()
        val checkedRedCircle: Drawable?
        val res: Resources?
        val yourAnswer: String?
        val correctAnswer: String?
        val red1: Int?
        val green1: Int?
        val qpBgNormal: Drawable?
        val qpBgGreen: Drawable?
        val qpBgRed: Drawable?
        var questionId: Int? = 0
        var optionAnswerId: Int? = 0

        init {

            ivImage = itemView.findViewById(R.id.image_option_imageView)
            quizRadioSelected = itemView.findViewById(R.id.image_radio_selected)
            quizOptionText = itemView.findViewById(R.id.quiz_option_name_image)
            mainLayoutImg = itemView.findViewById(R.id.mainLayoutImg)
            qusnOptionsBg = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
            qusnOptionsBgDim = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_dim) }
            unChecked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_stream_un_selected_radio) }
            checked = mContext?.let { ContextCompat.getDrawable(it, R.drawable.stream_selected_radio) }
            checkedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_right_circle_option) }
            quizAnswerStatus = itemView.findViewById(R.id.quiz_answer_status)
            checkedRedCircle = mContext?.let { ContextCompat.getDrawable(it, R.drawable.ic_red_cross) }

            res = mContext?.resources
            yourAnswer = res?.getString(R.string.your_answer)
            correctAnswer = res?.getString(R.string.correct_answer)
            red1 = mContext?.let { ContextCompat.getColor(it, R.color.red_light_1) }
            green1 = mContext?.let { ContextCompat.getColor(it, R.color.green_light_1) }
            qpBgNormal = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg) }
            qpBgGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_green) }
            qpBgRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.qusn_options_bg_red) }
            // Like the text row, it reads the stored ids once, and only in quiz mode.
            if (isQuiz) {
                mContext?.let {
                    val preferencesUtils = PreferencesUtils.getInstance(it)
                    questionId = preferencesUtils.getIntPreference("quid_s_q_id")
                    optionAnswerId =
                        preferencesUtils.getIntPreference("quid_s_o_id")
                }
            }
            requestOptions.fitCenter()
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.placeholder(R.drawable.content_error)
            requestOptions.error(R.drawable.content_error)

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // since only one image can be selected so using notifyDataSetChanged
                    if (!mAnswered) mSelected = adapterPosition
                    Log.e(
                        "mAnswered $mAnswered",
                        "clickDisable : " + clickDisable + "position :" + adapterPosition
                    )
                    if (context is WhiteBoardLivePlayerActivity) {
                        if (!clickDisable) {
                            // Same whiteboard rules as the text row: enabled clicks with the
                            // overview hidden either show the timer toast or report the tap, and
                            // then return.
                            if (mFragment != null && !mFragment!!.isOverViewVisible) {
                                if (timerended) {
                                    Toast.makeText(
                                        itemView.context,
                                        "You cannot submit answer after timer ends",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    mAdapterListener.onItemClick(
                                        adapterPosition,
                                        mList[adapterPosition]
                                    )
                                    notifyDataSetChanged()
                                }
                                return
                            }
                        }
                        if (mAnswered) Toast.makeText(
                            itemView.context,
                            "Already you have submitted",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if ((context is QuizActivity || context is QuizQuestionActivity) && !clickDisable) {
                        // Quiz hosts report the tapped image option whenever clicks are enabled.
                        mAdapterListener.onItemClick(
                            adapterPosition,
                            mList[adapterPosition]
                        )
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    inner class ResultViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val quizRadioSelected: AppCompatTextView
        val resultName: AppCompatTextView
        val seekProgress: SeekBar

        //Resource
        val resources: Resources?
        val seekBarStyleGreen: Drawable?
        val seekBarStyleBlue: Drawable?
        val seekBarStyleRed: Drawable?

        val optionBlue: Int?
        val optionGreen: Int?
        val optionRed: Int?
        val questionId: Int?
        val optionAnswerId: Int?

        init {
            quizRadioSelected = itemView.findViewById(R.id.result_radio_selected)
            resultName = itemView.findViewById(R.id.result_option_name)
            seekProgress = itemView.findViewById(R.id.seekProgress)
            resources = mContext?.resources
            seekBarStyleGreen = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_green) }
            seekBarStyleBlue = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_blue) }
            seekBarStyleRed = mContext?.let { ContextCompat.getDrawable(it, R.drawable.seekbar_style_red) }
            optionBlue = mContext?.let { ContextCompat.getColor(it, R.color.option_blue) }
            optionGreen = mContext?.let { ContextCompat.getColor(it, R.color.option_green) }
            optionRed = mContext?.let { ContextCompat.getColor(it, R.color.option_red) }
            // Result rows read their ids from their own keys whatever the mode, and from these
            // keys rather than the ones the option rows use.
            questionId = mContext?.let {
                PreferencesUtils.getInstance(it).getIntPreference("quid_q_id")
            }
            optionAnswerId = mContext?.let {
                PreferencesUtils.getInstance(it).getIntPreference("quid_o_id")
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Result taps are reported without checking clickDisable or the timer; the
                    // whiteboard host still requires the overview to be hidden.
                    if (context is WhiteBoardLivePlayerActivity) {
                        if (mFragment != null && !mFragment!!.isOverViewVisible) {
                            mAdapterListener.onItemClick(
                                adapterPosition,
                                mResultList[adapterPosition]
                            )
                        }
                    } else if (context is QuizActivity || context is QuizQuestionActivity) {
                        mAdapterListener.onItemClick(
                            adapterPosition,
                            mResultList[adapterPosition]
                        )
                    }
                }
            })
        }
    }

    /**
     * View type codes checked in onCreateViewHolder; getItemViewType returns the same numbers as
     * literals.
     */
    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_RESULT = 2
    }
}
