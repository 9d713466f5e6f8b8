/*
 * Pager adapter that shows one banner image per page, loading each with Glide from a URL built
 * from a resource prefix and the item's image field. Each page object is the inflated view itself,
 * so instantiateItem adds and returns the view, isViewFromObject compares by identity, and
 * destroyItem removes it.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.evvero.master.R
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.model.BannerListItem

class BannerAdapter(
    context: Context,
    private val bannerList: List<BannerListItem>?
) : PagerAdapter() {
    private var bannerUrlPrefix: String? = CommonUtils.getBannerResourceUrl(context)

    /**
     * A null list gives zero pages.
     */
    override fun getCount() = bannerList?.size ?: 0

    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val imageView =
            LayoutInflater.from(collection.context).inflate(R.layout.item_banner, collection, false)

        // The "banner," marker is stripped so the rest appends to the prefix, e.g. "banner,a.png"
        // becomes prefix + "a.png".
        var imageUrl = bannerList?.get(position)?.image?.replace("banner,", "")
        val mainImageView = imageView.findViewById<ImageView>(R.id.banner_iv)
        Log.e("imageUrl", "banner : $bannerUrlPrefix$imageUrl")
        Glide.with(mainImageView)
            .load("$bannerUrlPrefix$imageUrl")
            .into(mainImageView)
        collection.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
