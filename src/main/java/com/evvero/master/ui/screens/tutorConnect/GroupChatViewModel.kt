/*
 * Loads chat data for the chat list screen and publishes each result as a Resource on its own
 * LiveData. Two calls go through the SDK's group chat manager, one for the channel list and one
 * for the user's chat info. The third queries Sendbird directly for the channels the user has
 * joined. Each call turns the navigator's loading indicator on at the start and off in its
 * callback, so the navigator must be set first for the indicator to appear.
 */
package com.evvero.master.ui.screens.tutorConnect

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelListQueryParams
import com.evvero.master.cloud.messaging.PushUtils
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.Resource
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.groupchat.GroupChatCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.groupchat.ChatChannelResponse
import com.caldevio.sdk.model.groupchat.ChatUserInfo

class GroupChatViewModel : ViewModel() {

    /**
     * Results are set with postValue, so callbacks may arrive off the main thread; when posts come
     * in quickly, observers see only the latest.
     */
    val channelListLiveDataResponse = MutableLiveData<Resource<ChatChannelResponse>>()
    val chatUserInfoLiveDataResponse = MutableLiveData<Resource<ChatUserInfo>>()
    val sendBirdJoinedChannelListResponse = MutableLiveData<Resource<List<GroupChannel>>>()

    private val TAG = "GroupChatViewModel"
    var navigator: ChatListNavigator? = null


    fun getChannelListData(context: Context) {
        navigator?.showLoading(true)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(context)
        caldeVioSDK.groupChatManager.getChannelList(object : GroupChatCallback<ChatChannelResponse> {
            override fun onFailure(errorData: ErrorData) {
                navigator?.showLoading(false)
                channelListLiveDataResponse.postValue(Resource.Error(errorData?.message))
            }

            override fun onSuccess(success: ChatChannelResponse) {
                navigator?.showLoading(false)
                AppLog.e(TAG, success.toString())

                // A success callback with a null body is reported as an Error carrying the literal
                // message "error".
                if (success == null) {
                    channelListLiveDataResponse.postValue(Resource.Error("error"))
                } else {
                    channelListLiveDataResponse.postValue(Resource.Success(success))
                }
            }
        })
    }


    fun getChatUserInfo(context: Context) {
        navigator?.showLoading(true)
        CaldeVioSDK.getNewInstance(context)?.groupChatManager?.getChatUserInfo(object : GroupChatCallback<ChatUserInfo> {
            override fun onFailure(errorData: ErrorData) {
                navigator?.showLoading(false)
                chatUserInfoLiveDataResponse.postValue(Resource.Error(errorData?.message))
            }

            override fun onSuccess(success: ChatUserInfo) {
                navigator?.showLoading(false)
                AppLog.e(TAG, success.toString())

                if (success == null) {
                    chatUserInfoLiveDataResponse.postValue(Resource.Error("error"))
                } else {
                    // The chat user id is stored on PushUtils before the success is posted, so it
                    // is already set when observers run.
                    PushUtils.sendBirdUserId = success.sendBirdUserId
                    chatUserInfoLiveDataResponse.postValue(Resource.Success(success))
                }
            }
        })
    }

    fun getJoinedChannelListFromSendBird() {
        navigator?.showLoading(true)
        val params = GroupChannelListQueryParams().apply {
            // includeEmpty keeps joined channels that have no messages, and the filter limits the
            // result to channels the user has joined.
            this.includeEmpty = true
            this.myMemberStateFilter = MyMemberStateFilter.JOINED
        }
        val query = GroupChannel.createMyGroupChannelListQuery(params)

        // next is called once, so only the first page is fetched. A null list counts as failure
        // and carries the exception's message, and loading is cleared in both branches.
        query.next { list: List<GroupChannel>?, e: SendbirdException? ->
            if (list == null) {
                log(this, "$e GroupChatListFragment")
                sendBirdJoinedChannelListResponse.postValue(Resource.Error(e?.message))
            } else {
                sendBirdJoinedChannelListResponse.postValue(Resource.Success(list.toList()))
            }
            navigator?.showLoading(false)
        }
    }

}
