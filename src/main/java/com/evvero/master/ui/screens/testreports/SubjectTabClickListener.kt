/*
 * Adapts a subject callback into a function object that forwards each tapped subject to
 * TestReportsFragment.
 */
package com.evvero.master.ui.screens.testreports

import com.caldevio.sdk.model.test.reports.quizsubjects.Subject

class SubjectTabClickListener internal constructor(private val mFragment: TestReportsFragment) :
    (Subject) -> Unit {
    override fun invoke(subject: Subject) {
        mFragment.onSubjectTabClicked(subject)
    }
}
