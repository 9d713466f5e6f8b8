/*
 * Base class for profile bottom sheets. show() attaches a sheet to a fragment's child manager, so
 * myProfileFragment can later refresh that fragment's data.
 */
package com.evvero.master.ui.screens.myprofile.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.ui.screens.myprofile.MyProfileFragment
import com.evvero.master.utils.log

open class MyProfileBottomSheet : BottomSheetDialogFragment() {

    val className = javaClass.simpleName
    /**
     * For GradeTransitionRejectedBottomSheet this gives
     * "onDismissGradeTransitionRejectedBottomSheetKey".
     */
    val onDismissKey = "onDismiss${className}Key"

    /**
     * Null when the host is not a MyProfileFragment, and then dismissAndUpdateProfile refreshes
     * nothing.
     */
    val myProfileFragment
        get() = parentFragment as? MyProfileFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("myProfile NAME $className $onDismissKey")
        // setStyle takes effect only before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
    }

    override fun onDismiss(dialog: DialogInterface) {
        log("myProfile dismiss ")
        super.onDismiss(dialog)

    }
    open fun dismissAndUpdateProfile(){
        dismiss()
        Log.e("dismissAndUpdateProfile","++++++++++$myProfileFragment")
        myProfileFragment?.updateData()
    }
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager,this.javaClass.simpleName)

    }
}
