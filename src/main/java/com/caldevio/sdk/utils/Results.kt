/*
 * Extensions that route Retrofit calls through HttpCallUtil and build API clients from the
 * RestAdapter singleton; JvmName exposes them to Java as ResultKt.
 */
@file:JvmName("ResultKt")

package com.caldevio.sdk.utils

import android.content.Context
import com.caldevio.sdk.model.test.MasterResponse
import com.caldevio.sdk.rest.api.LmsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import retrofit2.Call

/**
 * Execute and enqueue both delegate to HttpCallUtil.call and differ only in the listener, which is
 * null here.
 */
fun <Res, MR: MasterResponse<Res>> Call<MR>.execute(context: Context) = HttpCallUtil.call(context, this, null)
@JvmName("executeCall")
fun <Res, MR: MasterResponse<Res>> execute(call: Call<MR>, context: Context) = call.execute(context)
fun <Res, MR: MasterResponse<Res>> Call<MR>.enqueue(context: Context, onResultListener: OnResultListener<Res>) {
    HttpCallUtil.call(context, this, onResultListener)
}

/**
 * The simple variants accept any body type, such as the raw JsonObject endpoints that are not
 * wrapped in MasterResponse.
 */
fun <Res> Call<Res>.simpleExecute(context: Context) = HttpCallUtil.simpleCall(context, this, null)
fun <Res> Call<Res>.simpleEnqueue(context: Context, onResultListener: OnResultListener<Res>) {
    HttpCallUtil.simpleCall(context, this, onResultListener)
}

/**
 * reified T lets the inline body take T's class; getLMSApi uses the separate lmsApiClient.
 */
inline fun <reified T : Any> getApi(context: Context): T = RestAdapter.getInstance(context).apiClient.create(T::class.java)
fun getLMSApi(context: Context): LmsAPI = RestAdapter.getInstance(context).lmsApiClient.create(LmsAPI::class.java)
