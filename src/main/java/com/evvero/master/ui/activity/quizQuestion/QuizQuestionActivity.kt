/*
 * Hosts a live quiz as three stacked frames (wait, question and leaderboard), each holding one
 * fragment, and shows at most one of them at a time. The view model pushes real-time data through
 * LiveData, and the observers copy it into fields such as the current quiz, quiz id, completed
 * count and leaderboard list. The view model then drives the screens through the navigator
 * callbacks; quizDraw reads the stored quiz's type to pick the screen to show. The isWaitShow,
 * isQuestionShow and isLeaderBoardShow flags mirror frame visibility and gate those switches.
 * Leaving the screen takes two back presses, and after an end-session the second press finishes
 * the activity with a result.
 */
package com.evvero.master.ui.activity.quizQuestion

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Quiz
import com.evvero.master.databinding.ActivityQuizQuestionBinding
import com.evvero.master.ui.activity.base.BaseActivity
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardFragment
import com.evvero.master.ui.screens.quiz.question.QuizQuestionFragment
import com.evvero.master.ui.screens.quiz.wait.QuizWaitFragment
import com.evvero.master.utils.Constants
import com.evvero.master.utils.others.NetworkConnectionLiveData

class QuizQuestionActivity : BaseActivity<ActivityQuizQuestionBinding, QuizQuestionActivityViewModel>(),
        QuizQuestionActivityNavigator {
    /**
     * Set by getViewModels; every use goes through ?., so calls are skipped while it is still
     * null.
     */
    private var mQQViewModel: QuizQuestionActivityViewModel? = null
    private var factory: ViewModelProviderFactory? = null
    /**
     * Latest quiz from quizLiveData; quizDraw does nothing while this is null.
     */
    private var mQuiz: Quiz? = null

    private var mFrameLayoutWait: FrameLayout?=null
    private var mFrameLayoutLeader: FrameLayout?=null
    private var mFrameLayoutQuestion: FrameLayout?=null

    /**
     * Filled from quizIdLiveData or by showLeaderBoardScreen(quizId), and passed on to all three
     * fragments.
     */
    private var mQuizId: Int = 0
    /**
     * Set from completedQuestionsLiveData and raised by one in showQuestionScreen; pushed to the
     * wait fragment whenever it changes.
     */
    private var mCompletedQuestions: Int = 0
    private var mUserId: String = ""
    private var mUserName: String = ""

    /**
     * These three flags are set together by the *ScreenVisible helpers and cleared one by one by
     * the close* methods, so at most one is true.
     */
    private var isWaitShow: Boolean=false
    private var isLeaderBoardShow: Boolean=false
    private var isQuestionShow: Boolean=false
    private var isNeedToGoLeaderBoard: Boolean=false
    /**
     * Set when an end-session arrives; it turns the confirming back press into finishing with a
     * result.
     */
    private var isSessionEnded: Boolean = false


    private var mQuizWaitFragment: QuizWaitFragment? = null
    private var mQuizLeaderBoardFragment: QuizLeaderBoardFragment? = null
    private var mQuizQuestionFragment: QuizQuestionFragment? = null


    /**
     * Replaced by each non-null leaderboard emission and cleared on null; quizDraw hands it to the
     * leaderboard fragment.
     */
    private var mLeaderBoardList: ArrayList<LeaderBoard> = ArrayList()


    override fun getBindingVariable(): Int = getBindingVariables()

    override fun getLayoutId(): Int = getLayoutIds()

    override fun getViewModel(): QuizQuestionActivityViewModel = getViewModels()

    /**
     * A new factory is made on each call, but ViewModelProviders returns the same ViewModel
     * instance for this activity each time.
     */
    fun getViewModels(): QuizQuestionActivityViewModel {
        factory = ViewModelProviderFactory()
        mQQViewModel = ViewModelProviders.of(this, factory!!).get(QuizQuestionActivityViewModel::class.java)
        return mQQViewModel as QuizQuestionActivityViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mQQViewModel?.setNavigator(this)

        //Initialize As per Screen Flow
        mFrameLayoutWait = findViewById(R.id.frame_layout_wait)
        mFrameLayoutLeader = findViewById(R.id.frame_layout_leader)
        mFrameLayoutQuestion = findViewById(R.id.frame_layout_question)
        // Either the intent's extras or an empty bundle; the same Bundle object is given to all
        // three fragments.
        var fragmentArgs = Bundle()
        if (intent != null && intent.getExtras() != null) {
            fragmentArgs = intent.getExtras() ?: Bundle()
        }

        /*Wait Fragment*/
        mQuizWaitFragment = QuizWaitFragment.newInstance()
        mQQViewModel?.userIdLiveData?.observe(this, Observer { userId ->
            this.mUserId = userId
        })
        mQQViewModel?.userNameLiveData?.observe(this, Observer { userName ->
            this.mUserName = userName
        })
        mQuizQuestionFragment = QuizQuestionFragment.newInstance()
        mQuizWaitFragment?.setArguments(fragmentArgs)
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // transaction may be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_wait, mQuizWaitFragment!!, QuizWaitFragment.TAG).commitAllowingStateLoss()

        /*Question Fragment*/
        mQuizQuestionFragment?.setArguments(fragmentArgs)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_question, mQuizQuestionFragment!!, QuizQuestionFragment.TAG).commitAllowingStateLoss()

        /*Leader Board Fragment*/
        mQuizLeaderBoardFragment = QuizLeaderBoardFragment.newInstance()
        mQuizLeaderBoardFragment?.setArguments(fragmentArgs)
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout_leader, mQuizLeaderBoardFragment!!, QuizLeaderBoardFragment.TAG).commitAllowingStateLoss()

        //Listen to Real Time Data
        mQQViewModel?.startSeeding(intent, this)

        // Only keys the intent did not supply are filled, so values passed in the intent win; the
        // fields hold whatever the observers have set by now, else 0 or "".
        if (!fragmentArgs.containsKey("quiz_id")) fragmentArgs.putInt("quiz_id", mQuizId)
        if (!fragmentArgs.containsKey("user_name")) fragmentArgs.putString("user_name", mUserName)
        if (!fragmentArgs.containsKey("user_id")) fragmentArgs.putString("user_id", mUserId)
        initListeners()
    }

    private fun initListeners(){
        //Quiz Data
        mQQViewModel?.quizLiveData?.observe(this, Observer { quiz ->
            mQuiz = quiz
        })
        //LeaderBoard Live Data
        mQQViewModel?.leaderBoardLiveData?.observe(this, Observer { leaderBoards ->
            if (leaderBoards != null) {
                // The cast does not copy, so the field refers to the list the LiveData emitted.
                mLeaderBoardList = leaderBoards as ArrayList<LeaderBoard>
            } else {
                mLeaderBoardList.clear()
            }
        })
        //Quiz ID
        mQQViewModel?.quizIdLiveData?.observe(this, Observer { quizId ->
            try {
                // A null id makes !! throw, which is caught, so the previous mQuizId stays.
                mQuizId = quizId!!
            } catch (e: Exception) {
            }
        })
        //Questions Completed by user
        mQQViewModel?.completedQuestionsLiveData?.observe(this, Observer { completedQuestions ->
            try {
                // As above, a null count keeps the old value and skips the wait fragment update.
                mCompletedQuestions = completedQuestions!!
                mQuizWaitFragment?.updateCompletedQuestions(mCompletedQuestions)
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Only switches visibility; fragment content is not touched.
     */
    override fun showLeaderBoardScreen() {
        leaderScreenVisible()
    }

    /**
     * The delayed runnable reads mQuizId when it runs after 500 ms, so an id stored in between is
     * the one sent to the fragment.
     */
    override fun showLeaderBoardScreen(quizId: Int) {
        try {
            mQuizLeaderBoardFragment?.showBackIcon(true)
            mQuizLeaderBoardFragment?.hideSpinnerPop()
        } catch (e: Exception) {
        }
        showLeaderBoardScreen()
        mQuizId = quizId
        isNeedToGoLeaderBoard = true
        Handler().postDelayed(Runnable {
            mQuizLeaderBoardFragment?.updateData(mQuizId)
        }, 500)
    }

    /**
     * Leaves the wait fragment's completed count alone: quizDraw and showWait call it whether or
     * not the leaderboard was showing, and showQuestionScreen counts each question once.
     */
    override fun closeLeaderBoardScreen() {
        isLeaderBoardShow = false
        mFrameLayoutLeader?.visibility = View.GONE
        try {
            mQuizWaitFragment?.updateChannel()
        } catch (e: Exception) {
        }
    }

    override fun showWaitScreen() {
        // Returns early only when the flag is set and the frame is really visible; otherwise the
        // spinner is hidden and the count refreshed again.
        if (isWaitShow) {
            if (mFrameLayoutWait != null && mFrameLayoutWait!!.visibility == View.VISIBLE) {
                return
            }
        }
        try {
            mQuizLeaderBoardFragment?.hideSpinnerPop()
        } catch (e: Exception) {
        }
        try {
            mQuizWaitFragment?.updateCompletedQuestions(mCompletedQuestions)
        } catch (e: Exception) {
        }
        waitScreenVisible()
    }

    override fun closeWaitScreen() {
        isWaitShow = false
        mFrameLayoutWait?.visibility = View.GONE
    }

    override fun showQuestionScreen() {
        try {
            mQuizLeaderBoardFragment?.hideSpinnerPop()
        } catch (e: Exception) {
        }
        questionScreenVisible()
        // Moving to a question advances the count once, here and in the wait fragment, so that
        // showWaitScreen's refresh keeps it.
        mCompletedQuestions++
        try {
            mQuizWaitFragment?.incrementCompletedQuestions()
        } catch (e: Exception) {
        }
    }

    override fun closeQuestionScreen() {
        isQuestionShow = false
        mFrameLayoutQuestion?.visibility = View.GONE
    }

    /**
     * Switches screens by quiz type. For example, "ask-question" while waiting closes wait and
     * leaderboard, shows the question (count +1) and updates it; if the question screen is already
     * up, only updateData runs, so the count does not rise again. A null quiz or an unknown type
     * does nothing.
     */
    override fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean) {
        var questionId: Int
        mQuiz?.let {
            val type = it.type ?: ""
            when (type){
                "show-poll",
                "ask-question",
                "send-options" -> {
                    // With no screen flagged, question updates are ignored.
                    if (!isWaitShow && !isLeaderBoardShow && !isQuestionShow) {
                        return
                    }
                    if (isLeaderBoardShow || isWaitShow) {
                        closeWaitScreen()
                        closeLeaderBoardScreen()
                        showQuestionScreen()
                        it.let {
                            mQuizQuestionFragment?.updateData(it, mQuizId, needToInvalidate, needToQuestion)
                        }
                    } else if (isQuestionShow) {
                        it.let {
                            mQuizQuestionFragment?.updateData(it, mQuizId, needToInvalidate, needToQuestion)
                        }
                    }
                }
                "show-overallscore",
                "show-leaderboard",
                "end-session" ->{
                    // From wait or question this moves to the leaderboard; if the leaderboard is
                    // already showing it just refreshes; if nothing is flagged it returns.
                    if (isWaitShow || isQuestionShow) {
                        closeWaitScreen()
                        closeQuestionScreen()
                        showLeaderBoardScreen()
                    } else if (!isLeaderBoardShow) {
                        return
                    }
                    // The default question id is the current quiz's question_id.
                    if (mQuiz != null) {
                        questionId = mQuiz!!.question_id
                    } else {
                        questionId = -1
                    }
                    if (type == "end-session") {
                        isSessionEnded = true
                        mQuizLeaderBoardFragment?.showBackIcon(true)
                    } else if (type == "show-leaderboard") {
                        try {
                            // For show-leaderboard the first entry's questionId is used; an empty
                            // list throws, which is caught, leaving the quiz's question_id.
                            questionId = mLeaderBoardList[0]?.questionId ?: -1
                        } catch (e: Exception) {
                        }
                    }
                    // Reached only with the leaderboard visible; the type is passed on so the
                    // fragment can tell end-session from score views.
                    mQuizLeaderBoardFragment?.showLeaderBoard(mQuizId, mLeaderBoardList, questionId, needToInvalidate,
                            needToQuestion, type)
                }
            }
        }
    }

    /**
     * The wait screen is shown before the others are closed. closeLeaderBoardScreen also
     * refreshes the channel.
     */
    override fun showWait(needToInvalidate: Boolean, needToQuestion: Boolean) {
        // The wait fragment gets the current quiz id before it becomes visible.
        mQuizWaitFragment?.updateQuizId(mQuizId)
        showWaitScreen()
        closeQuestionScreen()
        closeLeaderBoardScreen()
    }

    private fun getBindingVariables(): Int {
        return BR.viewModel
    }

    private fun getLayoutIds(): Int {
        return R.layout.activity_quiz_question
    }


    /**
     * Each of these helpers resets backPressCount, so a screen change needs two fresh back
     * presses, and sets all three flags and frames so exactly one frame is visible.
     */
    private fun leaderScreenVisible() {
        this.backPressCount = 0
        isWaitShow = false
        isQuestionShow = false
        isLeaderBoardShow = true
        mFrameLayoutWait?.visibility = View.GONE
        mFrameLayoutLeader?.visibility = View.VISIBLE
        mFrameLayoutQuestion?.visibility = View.GONE
    }

    private fun waitScreenVisible() {
        this.backPressCount = 0
        isWaitShow = true
        isQuestionShow = false
        isLeaderBoardShow = false
        mFrameLayoutWait?.visibility = View.VISIBLE
        mFrameLayoutLeader?.visibility = View.GONE
        mFrameLayoutQuestion?.visibility = View.GONE
    }

    private fun questionScreenVisible() {
        this.backPressCount = 0
        isWaitShow = false
        isQuestionShow = true
        isLeaderBoardShow = false
        mFrameLayoutWait?.visibility = View.GONE
        mFrameLayoutLeader?.visibility = View.GONE
        mFrameLayoutQuestion?.visibility = View.VISIBLE
    }

    /**
     * Real-time listening is stopped, then torn down, after the base activity's own destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mQQViewModel?.stopListeningPubNub()
        mQQViewModel?.destroyPubNub()
    }

    override fun getRegisterNetworkListener() {
        // A new connection observer is registered per call; each time the connection reports true,
        // the view model re-registers the network.
        val connectionLiveData: NetworkConnectionLiveData = NetworkConnectionLiveData(this)
        connectionLiveData.observe(this, Observer { isConnected ->
            if (isConnected) {
                mQQViewModel?.getRegisterNetwork(this)
            }
        })
    }

    private var backPressCount: Int = 0
    /**
     * The first press only shows a toast and counts it. The second either finishes with
     * RESULT_CODE_QUIZ and the "request-code-end-session" extra (after an end-session) or falls
     * back to the default back behaviour.
     */
    override fun onBackPressed() {
        if (backPressCount > 0) {
            if (isSessionEnded) {
                val intent: Intent = Intent()
                intent.putExtra("request-code-end-session", true)
                isSessionEnded = false
                setResult(Constants.RESULT_CODE_QUIZ, intent)
                finish()
                return
            } else {
                super.onBackPressed()
                return
            }
        } else {
            backPressCount++
            Toast.makeText(this, getString(R.string.press_back), Toast.LENGTH_SHORT).show()
        }
    }
}
