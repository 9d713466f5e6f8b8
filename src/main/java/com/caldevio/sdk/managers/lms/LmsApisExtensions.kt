/*
 * Builds the query maps for Moodle web-service report calls on LmsAPI. Each map names the server
 * function in wsfunction, asks for a JSON response, sets include_user_id and course_id, and adds
 * filter only when filterId is non-null. The map is then handed to the matching LmsAPI method,
 * whose Call is returned unexecuted for the caller to run.
 */
package com.caldevio.sdk.managers.lms

import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials
import com.caldevio.sdk.rest.api.LmsAPI
import retrofit2.Call

public fun LmsAPI.getMockTestGraphDetails(filterId: Int?, courseId: String):Call<MockTestGraphPerformanceDetails?>?{
    val map:HashMap<String,Any> = HashMap<String,Any>()
    map.put("wsfunction","local_parentapp_mock_test_percentile_graph")
    map.put("moodlewsrestformat","json")
    // include_user_id is sent as the string "true", not as a Boolean.
    map.put("include_user_id", "true")
    // A null filterId leaves out the filter key entirely, because the map's values are non-null
    // Any.
    filterId?.let {
        map.put("filter",filterId)
    }
    map.put("course_id",courseId)
    return getMockTestGraphPerformanceDetails(map)
}

public fun LmsAPI.getPracticeTestGraphDetails(filterId: Int?, courseId: String, subjectId:Int): Call<PracticeTestGraphDetails?>?{
    val map:HashMap<String,Any> = HashMap<String,Any>()
    map.put("wsfunction","local_parentapp_practice_test_percentile_graph")
    map.put("moodlewsrestformat","json")
    map.put("include_user_id", "true")
    filterId?.let {
        map.put("filter",filterId)
    }
    map.put("course_id",courseId)
    // Only the practice graph request adds a subject, under the key subjectid, which has no
    // underscore, unlike course_id.
    map.put("subjectid",subjectId)
    return getPracticeTestGraphDetails(map)
}

/**
 * The Kotlin spelling Detials in the response type and API method is kept as declared.
 */
public fun LmsAPI.getPracticeTestPerformanceSummary(filterId: Int?, courseId: String): Call<PracticeTestPerformanceDetials?>?{
    val map:HashMap<String,Any> = HashMap<String,Any>()
    map.put("wsfunction","local_parentapp_practice_test_performance_summary")
    map.put("moodlewsrestformat","json")
    map.put("include_user_id", "true")
    filterId?.let {
        map.put("filter",filterId)
    }
    map.put("course_id",courseId)
    return getPracticeTestPerformanceDetials(map)
}

public fun LmsAPI.getMockTestPerformanceSummary(filterId: Int?, courseId: String):Call<MockTestPerformanceDetails?>?{
    val map:HashMap<String,Any> = HashMap<String,Any>()
    map.put("wsfunction","local_parentapp_mock_test_performance_summary")
    map.put("moodlewsrestformat","json")
    map.put("include_user_id", "true")
    filterId?.let {
        map.put("filter",filterId)
    }
    map.put("course_id",courseId)
    return getMockTestPerformanceDetails(map)
}

/**
 * This uses the same wsfunction and API method as getMockTestPerformanceSummary, so the same
 * arguments produce identical requests.
 */
public fun LmsAPI.getLMSMockTests(filterId: Int?, courseId: String):Call<MockTestPerformanceDetails?>?{
    val map:HashMap<String,Any> = HashMap<String,Any>()
    map.put("wsfunction","local_parentapp_mock_test_performance_summary")
    map.put("moodlewsrestformat","json")
    map.put("include_user_id", "true")
    filterId?.let {
        map.put("filter",filterId)
    }
    map.put("course_id",courseId)
    return getMockTestPerformanceDetails(map)
}
