/*
 * Supplies images for Html.fromHtml-style rendering inside a fragment by turning each img source
 * into a Drawable. An inline base64 data URI is decoded directly, and any other source is
 * downloaded as a URL. The target width and height come from dimension resources, falling back to
 * fixed dp values converted to pixels. Downloads run on the IO dispatcher in the fragment's view
 * lifecycle scope, and getDrawable waits for that job, so the returned drawable is already final.
 */
package com.evvero.master.utils

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evvero.master.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CountryFlagImageGetter constructor(val fragment: Fragment) : Html.ImageGetter {
    val height: Int
    val width: Int

    /**
     * Height uses the 14 dimension and width the 20 one; if a lookup throws, the same number is
     * taken as dp. Float pixels are truncated, so 14.7 becomes 14.
     */
    init {
        val h: Float
        h = try {
            fragment.resources.getDimension(R.dimen._14swsp)
        } catch (e: Exception) {
            SimpleTooltipUtils.pxFromDp(14f)
        }
        height = h.toInt()
        val w: Float
        w = try {
            fragment.resources.getDimension(R.dimen._20swsp)
        } catch (e: Exception) {
            SimpleTooltipUtils.pxFromDp(20f)
        }
        width = w.toInt()
    }

    override fun getDrawable(src: String?): Drawable? {
        // A null source returns the launcher icon without setting its bounds.
        if (src == null)
            return fragment.requireContext().getDrawable(R.drawable.ic_launcher)!!

        log("IMAGE " + src!!.startsWith("data:image") + " " + src!!.length)
        log("fetchDrawable1 " + Thread.currentThread().name)

        // The regex is greedy, so it strips everything up to the last "base64" in the string.
        if (src.startsWith("data:image")) {
            // Base 64 image
            val imageDataBytes = src.replaceFirst("data:image.*base64".toRegex(), "")
            log("IMAGE " + imageDataBytes.length + " " + src.length)
            val imageRaw =
                Base64.decode(imageDataBytes, Base64.DEFAULT)
            val bitmap =
                BitmapFactory.decodeByteArray(imageRaw, 0, imageRaw.size)
            val drawable: Drawable = BitmapDrawable(
                fragment.requireContext().resources,
                bitmap
            )
            // Inline images keep their intrinsic size, unlike downloaded ones.
            drawable.setBounds(
                0,
                0,
                0 + drawable.intrinsicWidth,
                0 + drawable.intrinsicHeight
            )
            return drawable
        }

        // This placeholder stays in place if the download returns null.
        var urlDrawable =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_launcher)
        // runBlocking plus join holds the calling thread until the IO job ends, so urlDrawable is
        // assigned before it is returned. This requires the fragment's view lifecycle owner to
        // exist.
        runBlocking{
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                log("fetchDrawable1 " + Thread.currentThread().name + " ")
                log("fetchDrawable " + urlDrawable.toString() + " " + urlDrawable!!.intrinsicWidth + " " + urlDrawable!!.intrinsicHeight)
                val drawable = fetchDrawable(src)
                // Downloaded images are resized to the fixed width and height, replacing the
                // intrinsic bounds that fetchDrawable set.
                urlDrawable = drawable ?: ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.ic_launcher
                )

                // set the correct bound according to the result from HTTP call
                urlDrawable?.setBounds(
                    0, 0, width, height
                )
            }.join()

            log("fetchDrawable2 " + Thread.currentThread().name + " ")
        }
        log("fetchDrawable3 " + Thread.currentThread().name+" ")
        return urlDrawable
    }


    /**
     * Any exception, including a failed cast of the URL content to InputStream, yields null.
     */
    fun fetchDrawable(urlString: String): Drawable? {
        return try {
            val inputStream = URL(urlString).content as InputStream
            val drawable = inputStream.use { Drawable.createFromStream(it, "src") }
            drawable?.setBounds(
                0,
                0,
                0 + drawable.intrinsicWidth,
                0 + drawable.intrinsicHeight
            )
            drawable
        } catch (e: Exception) {
            log("ERROR fetchDrawable $e")
            null
        }
    }
}
