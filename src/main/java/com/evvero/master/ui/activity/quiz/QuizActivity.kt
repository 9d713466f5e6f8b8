/*
 * Hosts the quiz flow in the frame_layout container and picks the first screen from the
 * screen_type extra of the launch intent. onCreate makes the activity the view model's navigator
 * and caches the latest quiz and leaderboard LiveData values in fields. quizDraw later uses those
 * cached values to redraw the leaderboard or question fragment, opening the leaderboard first when
 * it is not the one shown. Each fragment it creates is kept in a field so later draws can reach
 * it, and onDestroy shuts down the view model's PubNub listening.
 */
package com.evvero.master.ui.activity.quiz

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Quiz
import com.evvero.master.databinding.ActivityQuizBinding
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardFragment
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import com.evvero.master.ui.screens.quiz.question.QuizQuestionFragment
import com.evvero.master.ui.screens.quiz.wait.QuizWaitFragment
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.caldevio.R

class QuizActivity : BaseActivity<ActivityQuizBinding, QuizViewModel>(),
        QuizActivityNavigator {

    /**
     * Set only by getViewModel; while it is null, every ?. call on it in this class does nothing.
     */
    private var mQuizViewModel: QuizViewModel? = null

    private var mQuizQuestionFragment: QuizQuestionFragment? = null
    private var mQuizLeaderBoardFragment: QuizLeaderBoardFragment? = null
    private var mQuizWaitFragment: QuizWaitFragment? = null

    /**
     * Written only by the LiveData observers in onCreate and read later by quizDraw and the
     * delayed leaderboard draw, which passes question id -1 if no quiz has arrived yet.
     */
    private var mQuiz: Quiz? = null
    private var mLeaderBoardList: ArrayList<LeaderBoard> = arrayListOf()
    /**
     * Flags from the last quizDraw call, kept so the delayed draw in openQLeaderBoardFragment
     * still sees them after quizDraw has returned.
     */
    private var mNeedToInvalidate: Boolean = false
    private var mNeedToQuestion: Boolean = false

    override fun getLayoutId(): Int = com.evvero.master.R.layout.activity_quiz

    private lateinit var factory: ViewModelProviderFactory

    /**
     * Builds a new factory on each call, but ViewModelProviders returns the same activity-scoped
     * QuizViewModel instance every time, which is cached in mQuizViewModel.
     */
    override fun getViewModel(): QuizViewModel {
            factory = ViewModelProviderFactory()
            mQuizViewModel = ViewModelProviders.of(this, factory)[QuizViewModel::class.java]
            return mQuizViewModel as QuizViewModel
        }
    override fun getBindingVariable(): Int = BR.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model call back into this activity through the navigator methods,
        // including quizDraw.
        mQuizViewModel?.navigator = this

        val bundle = intent.extras

        if (bundle != null) {
            // The extras must hold a ScreenType under screen_type, because a missing value or a
            // value of another type makes the cast throw; QUIZ_QUESTION opens no screen here.
            when (intent?.extras?.get("screen_type") as ScreenType) {
                ScreenType.QUIZ_LIST -> openQListFragment(bundle)
                ScreenType.QUIZ_DETAIL -> openQDetailsFragment(bundle)
                ScreenType.QUIZ_QUESTION -> {
                }
                ScreenType.QUIZ_WAIT -> openWaitFragment(bundle)
                ScreenType.QUIZ_LEADER_BOARD -> openQLeaderBoardFragment(bundle, false)
                else -> Log.e("TAG", "nothing found")
            }
        }

        // Only caches each update; nothing is drawn until quizDraw runs.
        mQuizViewModel?.getQuizLiveData()?.observe(this, { quiz: Quiz? ->
            mQuiz = quiz
        })

        mQuizViewModel?.getLeaderBoardLiveData()?.observe(this, { leaderBoardList: List<LeaderBoard>? ->
            mLeaderBoardList = leaderBoardList as ArrayList<LeaderBoard>
        })
    }

    /**
     * Details and list screens go through NavigationUtils rather than a local transaction, so no
     * fragment reference is kept for them.
     */
    override fun openQDetailsFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.QUIZ_DETAIL, bundle)
    }

    override fun openQListFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.QUIZ_LIST, bundle)
    }

    override fun closeQListFragment() {

    }

    /**
     * Replaces whatever frame_layout holds and keeps the new instance so quizDraw can push updates
     * into it.
     */
    override fun openQQuestionFragment(bundle: Bundle) {
        mQuizQuestionFragment = QuizQuestionFragment.newInstance()
        mQuizQuestionFragment?.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, mQuizQuestionFragment as QuizQuestionFragment,
                        QuizQuestionFragment.TAG)
                .commit()
    }

    override fun closeQQuestionFragment() {
    }

    override fun openQLeaderBoardFragment(bundle: Bundle, launch: Boolean) {
        mQuizLeaderBoardFragment = QuizLeaderBoardFragment.newInstance()
        mQuizLeaderBoardFragment?.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, mQuizLeaderBoardFragment as Fragment,
                        QuizLeaderBoardFragment.TAG)
                .commit()

        // commit() only schedules the transaction, so the fragment is not attached when this
        // method returns; the 400 ms post draws afterwards and reads the cached fields when it
        // runs, not when it is posted. Example: quizDraw(true, false) with no leaderboard shown
        // stores both flags, and this draw then receives needToInvalidate=true and
        // needToQuestion=false.
        if (launch)
            Handler().postDelayed(
                    {
                        mQuizLeaderBoardFragment
                                ?.showLeaderBoard(
                                        0,
                                        mLeaderBoardList,
                                        mQuiz?.question_id ?: -1,
                                        mNeedToInvalidate,
                                        mNeedToQuestion,
                                        "show-leaderboard"
                                )
                    }, 400)
    }

    override fun closeLeaderBoard() {

    }

    override fun showLeaderBoard() {

    }

    override fun openWaitFragment(bundle: Bundle) {
        mQuizWaitFragment = QuizWaitFragment.newInstance()
        mQuizWaitFragment?.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, mQuizWaitFragment as QuizWaitFragment,
                        QuizWaitFragment.TAG)
                .commit()
    }

    override fun closeWaitFragment() {

    }

    override fun closeQDetailsFragment() {

    }

    /**
     * Stops the PubNub listening first and then destroys it, both through the view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        mQuizViewModel?.stopListeningPubNub()
        mQuizViewModel?.destroyPubNub()
    }

    /**
     * Back on the list screen closes the activity directly; every other screen uses the default
     * back handling.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) is QuizListFragment)
            finish()
        else
            super.onBackPressed()
    }

    /**
     * The flags are stored before branching so that a leaderboard opened below draws with them
     * after its delay; nothing happens until a quiz has been cached.
     */
    override fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean) {
        mNeedToInvalidate = needToInvalidate
        mNeedToQuestion = needToQuestion

        mQuiz?.let { quiz ->
            val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.frame_layout)

            // Quiz types other than these four are ignored.
            when (quiz.type) {
                "show-leaderboard" -> {
                    // When the leaderboard fragment does not exist or is not the one shown in
                    // frame_layout, opening it with launch=true draws after the delay, and the
                    // return skips drawing into an unattached fragment.
                    if (mQuizLeaderBoardFragment == null || fragment !== mQuizLeaderBoardFragment) {
                        openQLeaderBoardFragment(intent?.extras ?: Bundle(), true)
                        return
                    }

                    // The leaderboard is already visible, so it draws at once with the cached list
                    // and this quiz's question id.
                    mLeaderBoardList
                            .also { mLeaderBoardList ->
                                quiz.question_id
                                        .also { questionId ->
                                            mQuizLeaderBoardFragment
                                                    ?.showLeaderBoard(0, mLeaderBoardList,
                                                            questionId, needToInvalidate,
                                                            needToQuestion, "show-leaderboard")
                                        }
                            }
                }
                // These events only refresh an already shown question screen
                "show-poll", "ask-question", "send-options" -> {
                    // The update is dropped when the question fragment is not the one shown in
                    // frame_layout.
                    if (fragment is QuizQuestionFragment)
                        mQuizQuestionFragment
                                ?.updateData(quiz, 0, needToInvalidate, needToQuestion)
                }
            }
        }


    }
}
