/*
 * Keeps a content stream open on the server while a screen is shown. It opens the stream once,
 * then sends the same poll request at a fixed interval, and closes the stream once. Creating the
 * object registers it as a lifecycle observer and starts it at once. Resume and pause switch the
 * polling flag that the loop checks, and destroy ends the stream. The interval and stream key come
 * from the open-stream response and are kept in one shared request object.
 */
package com.evvero.master.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.caldevio.sdk.model.poll.PollInitReq
import com.caldevio.sdk.model.poll.PollReq
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.rest.api.CourseAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.Result
import com.caldevio.sdk.utils.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call

class PollApi(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val lifecycle: Lifecycle,
    val contentId: Int,
    val contentType: String,
    val contentName: String

) : DefaultLifecycleObserver {

    /**
     * requireContext throws if the fragment is not attached, so build this only after the fragment
     * has attached.
     */
    constructor(fragment: Fragment, contentId: Int, contentType: String, contentName: String) : this(
        fragment.requireContext(),
        fragment.lifecycleScope,
        fragment.lifecycle,
        contentId,
        contentType,
        contentName
    )

    constructor(activity: AppCompatActivity, contentId: Int, contentType: String, contentName: String) : this(
        activity,
        activity.lifecycleScope,
        activity.lifecycle,
        contentId,
        contentType,
        contentName
    )

    /**
     * Makes end() send the close request at most once, even when end() runs by hand and onDestroy
     * calls it again.
     */
    var isEnded = false
    /**
     * The poll loop reads this on every tick, so a paused screen keeps the loop running but sends
     * nothing.
     */
    var polling =false
    var defaultPollInterval: Long = 60000
    var pollInterval: Long = 60000
    val courseAPI = RestAdapter.getInstance(context).apiClient.create(CourseAPI::class.java)

    private val pollReq = PollReq(contentId = contentId, contentName = contentName, contentType = contentType)


    /**
     * Runs after the property initializers above, so courseAPI and pollReq are assigned before
     * start() uses them. If the lifecycle is already resumed, addObserver replays the missed
     * events, so onResume turns polling on.
     */
    init {
        lifecycle.addObserver(this)
        log( message = "POLL_API init")
        start()
    }

    fun <Res : MasterResponse<RS>, RS : Any> execute(call: Call<Res>): Result<RS> {
        return ApiUtil.execute(context, call)
    }

    fun start(){
        log( message = "POLL_API init()")
        coroutineScope.launch(Dispatchers.IO) {
            val call = courseAPI.initStream(PollInitReq(contentId = contentId, contentType = contentType, contentName = contentName))
            when (val result = execute(call)) {
                is Success -> {
                    log( message = "POLL_API init() success")
                    // A missing interval falls back to defaultPollInterval. For example, 30000 ms
                    // from the server gives pollIntervalInSec 30, and integer division turns 1500
                    // ms into 1.
                    result.data?.pollIntervalInMillis?.let {
                        pollInterval = it.toLong()
                    } ?: kotlin.run {
                        pollInterval = defaultPollInterval
                    }
                    pollReq.streamPollKey = result.data?.streamPollKey.toString()
                    pollReq.pollIntervalInSec = pollInterval / 1000
                    polling = !isEnded && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    // poll() never returns, so this IO coroutine stays busy until the scope is
                    // cancelled.
                    poll()
                }

                is Error -> {
                    log( message = "POLL_API init() error")
                }
            }
        }
    }

    // Polls forever; requests are only sent while polling is enabled.
    suspend fun poll() {
        // The first poll waits one full interval after the open call succeeds.
        delay(pollInterval)
        // The loop stops only when the scope is cancelled, because delay is a cancellation point.
        while (true) {
            if(polling){
                val call = courseAPI.doStreamPoll(pollReq)
                execute(call)
            }
            log( message = "POLL_API poll() delay: $pollInterval, polling: $polling")
            delay(pollInterval)
        }
    }

    fun end(){
        if(isEnded) {
            return
        }
        isEnded = true
        polling =false
        // The close request reuses pollReq, which still holds the stream key set in start().
        CoroutineScope(Dispatchers.IO).launch {
            execute(courseAPI.endStream(pollReq))
            log( message = "POLL_API end()")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        log( message = "POLL_API onResume()")
        polling = !isEnded
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        log( message = "POLL_API onPause()")
        polling =false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        log( message = "POLL_API onDestroy()")
        end()
    }
}
