/*
 * Extension helpers for platform types: a version-aware Parcelable read from a Bundle, a
 * bottom-of-scroll trigger, a Calendar reset to midnight, typed RecyclerView view-holder lookup
 * and a plural suffix. The functions are independent and hold no state.
 */
@file:JvmName("UtilKt")

package com.evvero.master.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Calendar

inline fun <reified T:Parcelable> Bundle.getParcel(key: String) =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        getParcelable<T>(key)
    } else getParcelable(key, T::class.java)


/**
 * Calls block on each downward scroll at or past the bottom. For example, with a last child 2000
 * px tall in an 800 px view, any scrollY of 1200 or more while moving down fires it, so block can
 * run repeatedly.
 */
fun NestedScrollView.onBottomScrolled(recyclerView: RecyclerView?, block: () -> Unit) =
    setOnScrollChangeListener { nestedScrollView: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
        recyclerView ?: return@setOnScrollChangeListener
        if (nestedScrollView.getChildAt(nestedScrollView.childCount - 1) != null) {
            if (scrollY >= nestedScrollView.getChildAt(nestedScrollView.childCount - 1).measuredHeight - nestedScrollView.measuredHeight &&
                scrollY > oldScrollY
            ) {
                block()
            }
        }
    }
fun Calendar.startOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

inline fun <reified VH:RecyclerView.ViewHolder> RecyclerView.getVisbileViewHolders():ArrayList<VH>{
    val list=ArrayList<VH>()

    // Only a LinearLayoutManager is handled; any other layout manager gives an empty list.
    val layoutManager=(layoutManager as? LinearLayoutManager) ?: return list
    for (position in layoutManager.findFirstVisibleItemPosition()..
            layoutManager.findLastVisibleItemPosition()){
        val vh=findViewHolderForAdapterPosition(position) ?: continue
        if (vh !is VH){
            continue
        }
        list.add(vh)
    }
    return list
}

inline fun <reified VH:RecyclerView.ViewHolder> RecyclerView.getAllViewHolders():ArrayList<VH>{
    val list=ArrayList<VH>()

    // Covers every attached child, including partly visible ones, in child order.
    for (indexOfView in 0 until childCount){
        val vh=getChildViewHolder(getChildAt(indexOfView)) ?: continue
        if (vh !is VH){
            continue
        }
        list.add(vh)
    }
    return list
}

/**
 * Returns the suffix only above one, so 0 and negative counts also stay singular.
 */
fun Int.ifPlural()=if (this>1)"s" else ""
fun Long.ifPlural()=if (this>1)"s" else ""
