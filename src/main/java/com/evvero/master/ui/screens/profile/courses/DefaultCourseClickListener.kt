/*
 * Saves the course on one VerticalAdapter package card as the user's default when its make-default
 * control is tapped. It writes the course id, package id and course name as strings and the expiry
 * as a long into PreferencesUtils. The expiry is chosen by enrollmentMode: the enrollment record
 * for enrollment, the personalized package for personalized_package, and otherwise the member
 * package, with 0 when the date is missing. Afterwards it rebinds the whole adapter so every card
 * redraws.
 */
package com.evvero.master.ui.screens.profile.courses

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.caldevio.sdk.model.CoursesItem
import kotlin.text.equals

internal class DefaultCourseClickListener(
    private val verticalAdapter: CoursesAdapter.VerticalAdapter,
    private val responseItem: CoursesItem,
    private val preferencesUtils: PreferencesUtils, private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When courseInfo or its id is null, nothing happens: no toast and no rebind. An id of 0
        // shows only the retry toast before the rebind.
        responseItem.courseInfo?.let { it ->
            if (it.id!=null
            ) {
                if (it.id != 0) {
                    preferencesUtils.setStringPreference(
                            "course_id",
                            "" + responseItem.courseInfo?.id
                    )
                    preferencesUtils.setStringPreference(
                            "package_id",
                            "" + responseItem.jsonMemberPackage?.packageId
                    )
                    preferencesUtils.setStringPreference(
                            "package_name",
                            "" + responseItem.courseInfo?.name
                    )
                    // Modes are matched exactly, case included.
                    if (responseItem?.enrollmentMode.equals("enrollment", ignoreCase = false)) {
                        preferencesUtils.setLongPreference(
                                "course_expiry_date",
                                responseItem?.enrollment?.expiryDate ?: 0
                        )
                    } else {
                        if (responseItem?.enrollmentMode.equals("personalized_package", ignoreCase = false)) {
                            preferencesUtils.setLongPreference(
                                    "course_expiry_date",
                                    responseItem?.personalizedPackage?.expiryDate ?: 0
                            )

                        } else {
                            preferencesUtils.setLongPreference(
                                    "course_expiry_date",
                                    responseItem.jsonMemberPackage?.expiryDate ?: 0
                            )
                        }
                    }


                    Toast.makeText(holder.itemView.context, "Changed Default Course to " + responseItem.courseInfo?.name, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(holder.itemView.context, "Try again later ", Toast.LENGTH_SHORT).show();
                }

                verticalAdapter.notifyDataSetChanged()
            }
        }
    }
}
