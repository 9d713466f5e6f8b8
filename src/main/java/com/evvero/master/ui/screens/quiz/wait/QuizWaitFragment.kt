/*
 * Shows a waiting screen between quiz questions: a title naming the channel and, once at least one
 * question has been completed, the student's score. QuizWaitViewModel reads the channel from the
 * arguments and publishes the channel name and score totals as LiveData. This fragment observes
 * both and keeps the name for the title. Host code drives the screen through updateQuizId, which
 * requests a fresh score total and refreshes the title, and through the completed-question
 * setters, whose count picks the title text and gates the score. The score block is hidden when
 * the view is created and is shown only by the score observer.
 */
package com.evvero.master.ui.screens.quiz.wait

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentQuizWaitBinding
import com.evvero.master.ui.activity.base.BaseFragment
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal

class QuizWaitFragment : BaseFragment<FragmentQuizWaitBinding?, QuizWaitViewModel?>(), QuizWaitNavigator {
    /**
     * Stays null until viewModels is read; the safe calls below do nothing before that.
     */
    private var mQuizWaitViewModel: QuizWaitViewModel? = null
    private var factory: ViewModelProviderFactory? = null

    /**
     * Number of questions completed so far; 0 selects the first-wait title and keeps the score
     * hidden.
     */
    private var mCompletedQuestions : Int = 0

    private var pleaseWaitForTheNext = ""
    private var pleaseFirstWaitForTheNext = ""
    private var mChannelName : String? = ""

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quiz_wait
    }

    override fun getViewModel(): QuizWaitViewModel {
        return viewModels
    }

    /**
     * Each read builds a new factory, but ViewModelProviders returns the same view model within
     * this fragment's scope; the navigator is set again on every read.
     */
    val viewModels: QuizWaitViewModel
        get() {
            factory = ViewModelProviderFactory()
            mQuizWaitViewModel = ViewModelProviders.of(this, factory).get(QuizWaitViewModel::class.java)
            mQuizWaitViewModel?.setNavigator(this)
            return mQuizWaitViewModel as QuizWaitViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The score block starts hidden until a usable score total arrives.
        showScoreView(false)

        // The strings load only while attached to an activity; otherwise both stay empty.
        activity?.let{
            pleaseWaitForTheNext = resources.getString(R.string.please_wait_for_the_next)
            pleaseFirstWaitForTheNext = resources.getString(R.string.please_first_wait_for_the_next)
        }

        // The updateChannel call inside startSeeding uses mChannelName as it is at that moment,
        // before the observer below stores the new name. The title shows that name only at the
        // next updateChannel.
        mQuizWaitViewModel?.startSeeding(arguments)

        mQuizWaitViewModel?.let {vm->
            vm.studentScoreTotalLiveData?.let {

                // LiveData delivers the latest value to a new active observer, so a score total
                // that is already loaded is applied here as well.
                it.observe(viewLifecycleOwner, object : Observer<StudentScoreTotal?>{
                    override fun onChanged(result: StudentScoreTotal?) {

                        // Requires at least one completed question. A mark of -1 or null hides the
                        // score; any other value is shown.
                        if(mCompletedQuestions > 0 && result != null){
                            if(result.marks_scored != null && result.marks_scored != -1){
                                // Example: marks_scored 7 with one completed question shows "7";
                                // with zero completed questions the block stays hidden whatever
                                // the score.
                                val tvScore : CustomTextView? = requireView().findViewById(R.id.tvScore)
                                tvScore?.text = result.marks_scored.toString()
                                showScoreView(true)
                            }else{
                                showScoreView(false)
                            }
                        }else{
                            showScoreView(false)
                        }
                    }
                })
            }

            vm.channelNameLiveData?.observe(viewLifecycleOwner, object : Observer<String?>{
                override fun onChanged(result: String?) {
                    try {
                        // Only keeps the name; the title changes at the next updateChannel.
                        mChannelName = result
                    }catch (e : Exception){

                    }
                }
            })
        }
    }

    /**
     * Shows or hides all six header and score views together. Each missing view is skipped, and
     * requireView limits calls to while the fragment's view exists.
     */
    private fun showScoreView(value : Boolean){

        if(value){
            val topBG : AppCompatImageView? = requireView().findViewById(R.id.top_bg)
            topBG?.visibility = View.VISIBLE

            val headerImage : AppCompatImageView? = requireView().findViewById(R.id.headerImage)
            headerImage?.visibility = View.VISIBLE

            val leftView : View? = requireView().findViewById(R.id.leftView)
            leftView?.visibility = View.VISIBLE

            val tvYourScore : CustomTextView? = requireView().findViewById(R.id.tvYourScore)
            tvYourScore?.visibility = View.VISIBLE

            val rightView : View? = requireView().findViewById(R.id.rightView)
            rightView?.visibility = View.VISIBLE

            val tvScore : CustomTextView? = requireView().findViewById(R.id.tvScore)
            tvScore?.visibility = View.VISIBLE
        }else{
            val topBG : AppCompatImageView? = requireView().findViewById(R.id.top_bg)
            topBG?.visibility = View.GONE

            val headerImage : AppCompatImageView? = requireView().findViewById(R.id.headerImage)
            headerImage?.visibility = View.GONE

            val leftView : View? = requireView().findViewById(R.id.leftView)
            leftView?.visibility = View.GONE

            val tvYourScore : CustomTextView? = requireView().findViewById(R.id.tvYourScore)
            tvYourScore?.visibility = View.GONE

            val rightView : View? = requireView().findViewById(R.id.rightView)
            rightView?.visibility = View.GONE

            val tvScore : CustomTextView? = requireView().findViewById(R.id.tvScore)
            tvScore?.visibility = View.GONE
        }
    }

    /**
     * The score total requested here arrives through the observer, while the title refreshes at
     * once.
     */
    fun updateQuizId(quizId: Int){
        mQuizWaitViewModel?.updateQuizId(quizId)
        mQuizWaitViewModel?.update(quizId)
        updateChannel()
    }

    /**
     * Setting the count does not re-check the score display; that happens when the next score
     * total is published.
     */
    fun updateCompletedQuestions(completedQuestions : Int){
        mCompletedQuestions = completedQuestions
        updateChannel()
    }

    /**
     * Unlike updateCompletedQuestions, this does not refresh the title.
     */
    fun incrementCompletedQuestions(){
        mCompletedQuestions++
    }

    /**
     * Example: count 0 and channel "X" give pleaseFirstWaitForTheNext + " X"; a null channel name
     * appends the text "null".
     */
    override fun updateChannel() {

        if(mCompletedQuestions < 1){
            val tvTitle: CustomTextView = requireView().findViewById(R.id.tvTitle)
            tvTitle.let {
                it.text = pleaseFirstWaitForTheNext + " " +mChannelName
            }
        }else{
            val tvTitle: CustomTextView = requireView().findViewById(R.id.tvTitle)
            tvTitle.let {
                it.text = pleaseWaitForTheNext + " " +mChannelName
            }
        }
    }

    /**
     * newInstance sets no arguments, so the "event_channel" argument must be added before the view
     * is created for a channel name to appear.
     */
    companion object {
        val TAG: String = QuizWaitFragment::class.java.simpleName
        fun newInstance(): QuizWaitFragment {
            return QuizWaitFragment()
        }
    }
}
