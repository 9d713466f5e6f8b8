package com.evvero.master.ui.screens.live.player.chat.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Calls to the media server's REST interface. Each call is given the full URL, so the base URL of
 * the shared instance is never used.
 */
interface RetrofitService {

    @GET
    suspend fun getRoomInfo(@Url url: String): RoomInfo

    companion object {
        private var retrofitService: RetrofitService? = null

        fun getInstance(): RetrofitService {
            if (retrofitService == null) {
                retrofitService = Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitService::class.java)
            }
            return retrofitService!!
        }
    }
}
