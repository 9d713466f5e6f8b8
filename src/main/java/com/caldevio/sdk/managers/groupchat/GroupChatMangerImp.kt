/*
 * Runs the group chat lookups by building a GroupChatApi from the shared RestAdapter, enqueuing
 * the Retrofit call and sending every HTTP reply through respond. The channel list and the three
 * user lookups follow the same path. getChatUser supplies only the type string, and respond either
 * reports an error or has DataHelper parse the JSON body into the requested model together with
 * the callback. Every transport failure is reported as code 100000 with the timeout message,
 * whatever the throwable was.
 */
package com.caldevio.sdk.managers.groupchat

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import com.caldevio.sdk.R
import com.caldevio.sdk.constants.Constants
import com.caldevio.sdk.enums.ResponseType
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.groupchat.ChatChannelResponse
import com.caldevio.sdk.model.groupchat.ChatUserInfo
import com.caldevio.sdk.rest.DataHelper
import com.caldevio.sdk.rest.api.GroupChatApi
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.OttLog
import com.caldevio.sdk.utils.ValidatorUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupChatMangerImp(val context: Context) : GroupChatManager {
    private val TAG: String = "GroupChatMangerImp"
    override fun getChannelList(callback: GroupChatCallback<ChatChannelResponse>) {
        Log.i(TAG, "callbackcheck: " + callback)
        // A new GroupChatApi proxy is created on every call. If the API returns a null Call, the
        // safe call skips enqueue and the callback is never invoked.
        val response = RestAdapter.getInstance(context).apiClient.create(GroupChatApi::class.java)
            .getGroupChatChannels()
        response?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                respond(response, ResponseType.ChatListResponse, callback)
            }

            // This handles any transport or conversion failure, not only a timeout, and the
            // throwable itself is dropped.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(
                    ErrorData(
                        Constants.API_REQUEST_FAILED,
                        context.resources.getString(R.string.error_timeout)
                    )
                )
            }
        })
    }

    override fun getChatUserInfo(callback: GroupChatCallback<ChatUserInfo>) {
        getChatUser("user", callback)
    }

    override fun getTMSChatUserInfo(callback: GroupChatCallback<ChatUserInfo>) {
        getChatUser("tms_user", callback)
    }

    /**
     * The three user lookups share this method and differ only in the type string sent ("user",
     * "tms_user" or "parent"); all replies are parsed as ChatUserInfo.
     */
    private fun getChatUser(type: String, callback: GroupChatCallback<ChatUserInfo>) {
        val response =
            RestAdapter.getInstance(context).apiClient.create(GroupChatApi::class.java)
                .getChatUserInfo(type)

        response?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                respond(response, ResponseType.ChatUserInfo, callback)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                callback.onFailure(
                    ErrorData(
                        Constants.API_REQUEST_FAILED,
                        context.resources.getString(R.string.error_timeout)
                    )
                )
            }
        })
    }
    override fun getParentChatUserInfo(callback: GroupChatCallback<ChatUserInfo>) {
        getChatUser("parent", callback)
    }

    /**
     * A non-200 status fails with the HTTP code and message without reading the body. For example,
     * a 404 yields ErrorData(404, message). A 200 body is first probed by getResponseObject: an
     * ErrorData result is passed on as a server-level failure, and anything else makes the body
     * get parsed again into the model chosen by type.
     */
    fun <U> respond(
        response: Response<JsonObject>,
        type: ResponseType,
        callback: GroupChatCallback<U>
    ) {
        if (response.code() == 200) {
            var responseObject: Any? = null
            // Parsing exceptions are swallowed, which leaves responseObject null so the reply
            // falls through to the typed parse below.
            try {
                responseObject = DataHelper.getInstance(context).getResponseObject(
                    response.body().toString()
                )
                OttLog.error("responseObject", "++++++++++$responseObject")
            } catch (e: Exception) {

            }
            if (responseObject is ErrorData) {
                var errorData = responseObject
                // The when has only an else branch, so every error code goes straight to
                // onFailure. code is force-unwrapped, so it must be non-null here.
                when (errorData.code!!.toInt()) {
                    else -> {
                        callback.onFailure(
                            errorData
                        )
                    }
                }
            } else {
                OttLog.error(TAG, "" + "not null")
                // Only ChatListResponse and ChatUserInfo are handled; any other ResponseType
                // returns without calling the callback.
                when (type) {
                    ResponseType.ChatListResponse -> {
                        // The callback is passed along with the target class, so how this path
                        // completes is up to getChatResponseData.
                        DataHelper.getInstance(context)
                            .getChatResponseData<ChatChannelResponse, U>(
                                response.body().toString(), callback,
                                ChatChannelResponse::class.java
                            )
                    }
                    ResponseType.ChatUserInfo -> {
                        DataHelper.getInstance(context)
                            .getChatResponseData<ChatUserInfo, U>(
                                response.body().toString(), callback,
                                ChatUserInfo::class.java
                            )
                    }
                    else -> {
                    }
                }

            }

        } else {
            // The HTTP status code and reason phrase come from the response itself rather than
            // from a string resource.
            callback.onFailure(
                ErrorData(
                    response.code(),
                    response.message()
                )
            )
        }
    }

    /**
     * When there is no connection it reports code 1 with the check-internet message and returns
     * false, so a caller can stop before enqueuing anything.
     */
    private fun <T> validateInternetConnection(
        callback: GroupChatCallback<T>
    ): Boolean {
        if (!ValidatorUtils.hasInternet(context)) {
            val error = ErrorData()
            error.code = 1
            error.message = context.resources.getString(R.string.error_checkinternet)
            callback.onFailure(error)
            return false
        }
        return true
    }

}
