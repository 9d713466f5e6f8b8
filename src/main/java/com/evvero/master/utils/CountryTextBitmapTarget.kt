/*
 * Glide target that, once a bitmap has loaded at the override size, sets it as the start drawable
 * of a TextView and puts an arrow drawable at the end. The showArrow flag picks one of two arrow
 * images. A dimension resource sets the padding between the drawables and the text.
 */
package com.evvero.master.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evvero.master.R

/**
 * To set CompoundDrawables to the TextView
 */

class CountryTextBitmapTarget(
    private val activity: FragmentActivity?, private val showArrow: Boolean,
    private val countryText: TextView,
    private val width: Int?, private val height: Int?, overrideWidth: Int, overrideHeight: Int
) : SimpleTarget<Bitmap>(overrideWidth, overrideHeight) {

    /**
     * Called when Glide delivers the bitmap; the activity must be non-null, since its resources
     * wrap the bitmap and supply the arrow and the padding.
     */
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val imgBitmap = BitmapDrawable(activity!!.resources, bitmap)
        // When showArrow is true the arrow is drop_down_arrow, otherwise ic_arrow_down; either way
        // it sits in the end slot.
        if (showArrow) {
            val arrowDrawable = activity?.resources?.getDrawable(R.drawable.drop_down_arrow)
            // API 17 and later use relative drawables, so start and end follow layout direction;
            // older devices fall back to left and right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    imgBitmap,
                    null,
                    arrowDrawable,
                    null
                )
            } else {
                countryText.setCompoundDrawablesWithIntrinsicBounds(imgBitmap, null, arrowDrawable, null)
            }
        } else {
            val arrowDrawable = activity?.resources?.getDrawable(R.drawable.ic_arrow_down)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                countryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    imgBitmap, null, arrowDrawable, null
                )
            } else {
                countryText.setCompoundDrawablesWithIntrinsicBounds(imgBitmap, null, arrowDrawable, null)
            }
        }

        // The padding is applied after the drawables are set, and the dimension is truncated to
        // whole pixels.
        val padding = activity?.resources?.getDimension(R.dimen._3swdp)?.toInt()!!
        countryText.compoundDrawablePadding = padding
    }
}
