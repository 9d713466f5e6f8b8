/*
 * Setters and getters through which fragments share nullable subject and test filter maps with
 * their host.
 */
package com.evvero.master.interfaces

import java.util.HashMap

interface FragmentInteractionListener {
    fun setSubjectsFilterData(subjectsFilterData: HashMap<*, *>?)
    fun setTestsFilterData(testsFilterData: HashMap<*, *>?)
    fun getSubjectsFilterDat(): HashMap<*, *>?
    fun getTestsFilterDat(): HashMap<*, *>?

}
