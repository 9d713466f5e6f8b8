/*
 * Fetches test reports for the course stored in preferences. init must run first to load courseId;
 * otherwise both fetches return null without making a request. Each fetch switches to the IO
 * dispatcher, builds a ReportsAPI client from the fragment's context and runs the call through
 * execute. The result is returned only when it is a Success.
 */
package com.evvero.master.ui.screens.reports

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.caldevio.sdk.model.reports.MockTestsTakenResponse
import com.caldevio.sdk.model.reports.recentAtteptTest.RecentlyAttempTestResponse
import com.caldevio.sdk.rest.api.ReportsAPI
import com.caldevio.sdk.rest.network.RestAdapter
import com.caldevio.sdk.utils.Success
import com.caldevio.sdk.utils.execute
import com.caldevio.sdk.utils.hasNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class MockTestsViewModel : ViewModel() {
    
    private var courseId : Int? = null
    /**
     * pageNo and pageSize are never changed in this class, so every LMS request asks for page 0
     * with 10 items.
     */
    private var pageNo = 0
    private var pageSize = 10
    
    fun init(context: Context){
        // A missing or non-numeric stored value leaves courseId null.
        courseId = PreferencesUtils.getInstance(context).getStringPreference("course_id").toIntOrNull()
    }
    
    suspend fun getLMSMockTests(fragment: MockTestsFragment, testType: TestType): Success<RecentlyAttempTestResponse>? {
        return withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null
            
            val jsonObj = JSONObject()
            try {
                jsonObj.put("courseId", courseId)
                jsonObj.put("testType", testType.value)
                jsonObj.put("page", pageNo)
                jsonObj.put("pageSize", pageSize)
            } catch (e: JSONException) {
            }
            val body: RequestBody = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                jsonObj.toString()
            )
    
            // requireContext throws if the fragment is no longer attached when this runs.
            val reportsAPI = RestAdapter.getInstance(fragment.requireContext()).apiClient.create(
                ReportsAPI::class.java)
            
            // Any result that is not a Success, such as an error, becomes null through the safe
            // cast.
            return@withContext execute(reportsAPI.getRecentlyTakenTestsByType(body), fragment.requireContext()) as? Success<RecentlyAttempTestResponse>
        }
    }
    
    /**
     * Pages by the offset and count the caller supplies instead of the stored page fields;
     * courseId!! relies on the hasNull check above it.
     */
    suspend fun getPelnoviaMockTests(fragment: MockTestsFragment, offset: Int, count: Int): Success<MockTestsTakenResponse>? =
        withContext(Dispatchers.IO) {
            if (hasNull(courseId)) return@withContext null
            val reportsAPI = RestAdapter.getInstance(fragment.requireContext()).apiClient.create(
                ReportsAPI::class.java)
            
            return@withContext execute(reportsAPI.getMockTestsTaken(courseId!!, offset, count), fragment.requireContext()) as? Success<MockTestsTakenResponse>
        }
    
    
}
