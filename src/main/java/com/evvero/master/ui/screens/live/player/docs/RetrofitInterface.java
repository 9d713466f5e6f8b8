/*
 * Declares one Retrofit GET call whose URL is supplied per call, with the response body streamed
 * rather than fully buffered.
 */
package com.evvero.master.ui.screens.live.player.docs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface
{
    @GET()
    @Streaming
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);
}
