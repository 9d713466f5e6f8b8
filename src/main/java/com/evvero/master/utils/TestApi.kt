/*
 * Bundles the inputs for one test request: a parameter map, identifiers, progress, and optional
 * loading and completion callbacks.
 */
package com.evvero.master.utils

data class TestApi(
    var map: HashMap<String, out Any?>,
    var courseId: String?,
    var provider: String?,
    var quizCode: String?,
    var contentId: Int?,
    var progress: String?,
    var showLoading: ((Boolean) -> Unit)?,
    var onCompleted: (() -> Unit)? = null
)
