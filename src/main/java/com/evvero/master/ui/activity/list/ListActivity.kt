/*
 * Declares ListActivity as a plain class with no members.
 */
package com.evvero.master.ui.activity.list

class ListActivity {

}
