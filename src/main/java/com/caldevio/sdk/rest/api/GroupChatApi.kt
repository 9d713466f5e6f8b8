/*
 * Retrofit calls for group chat: one looks up chat user info for a given user type, the other
 * lists channels, and both return raw JsonObject.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupChatApi {
    @GET("/service/api/group/chat/v1/get/chat/user/info")
    fun getChatUserInfo(
        @Query("chat_user_type") chatUserType: String
    ): Call<JsonObject>

    @GET("service/api/group/chat/v1/list/channels")
    fun getGroupChatChannels(): Call<JsonObject>
}
