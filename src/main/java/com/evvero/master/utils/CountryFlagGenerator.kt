/*
 * Builds a phone number label whose first character shows a country flag image. Flag URLs come
 * from the SDK's stored country list, matched by ISD code. getMobileText first returns a span with
 * a transparent placeholder the size of the flag. It then uses withCountryFlag to load the real
 * flag with Glide in the fragment's lifecycle scope, and passes the finished span to the callback.
 * Flag size comes from dimension resources, with dp fallbacks when the fragment has no context.
 */
package com.evvero.master.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableString
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvero.master.R
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.Country
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CountryFlagGenerator(val fragment: Fragment) {

    /**
     * When the fragment has no context, the throw jumps to the catch, which uses 20dp converted to
     * pixels.
     */
    var flagWidth:Int = try {
        (fragment.context?.resources ?: throw Exception())
            .getDimension(R.dimen._20swsp).toInt()
    } catch (e:Exception){
        SimpleTooltipUtils.pxFromDp(20f).toInt()
    }

    var flagHeight:Int = try {
        (fragment.context?.resources ?: throw Exception())
            .getDimension(R.dimen._14swsp).toInt()
    } catch (e:Exception){
        SimpleTooltipUtils.pxFromDp(14f).toInt()
    }

    /**
     * Read once, when the class is constructed.
     */
    val countryList: List<Country?> = CaldeVioSDK.getNewInstance(fragment.context).preferenceManager.countriesList

    fun getCountryCodeIconUrl(code:String?):String?{
        // Compares the string form of isdCode, so an isdCode of 91 matches "91", and a null
        // isdCode becomes "null"; returns null when nothing matches.
        return countryList.firstOrNull{ "${it?.isdCode}" == code}?.iconUrl
    }

    fun getCountryCodeAndMobile(countryCode:String?,mobile:String?): Pair<String, String> ?{
        mobile ?: return null
        var code:String? = countryCode
        // A given countryCode wins and the mobile is kept whole; otherwise "91-98765" splits at
        // the first dash into ("91", "98765").
        if (countryCode!=null) return countryCode to mobile
        // Mobile may be stored as "<code>-<number>"
        val splitter = '-'
        val splitIndex = mobile.indexOf(splitter)
        if (splitIndex>-1){
            code = mobile.substring(0, splitIndex)
            val mobileNumber = mobile.substring(splitIndex + 1)
            return code to mobileNumber
        }
        return null
    }

    fun withCountryFlag(url:String, text:String, onLoad:(SpannableString)->Unit): Job {
        return fragment.lifecycleScope.launch(Dispatchers.Main) {
            // The first space carries the image span and the second separates the flag from the
            // text.
            val span = SpannableString("  $text")
            try {
                Glide.with(fragment.requireContext()).asDrawable()
                    .centerInside()
                    .transform(RoundedCorners(4))
                    .load(url)
                    .into(object :
                        CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            log("Glide flag drawable ${resource.intrinsicWidth} ${resource.intrinsicHeight}")
                            // Forced to the placeholder's size, whatever the drawable's intrinsic
                            // size, so the text does not shift when the flag replaces the
                            // placeholder.
                            resource.setBounds(0, 0, flagWidth, flagHeight)
                            val flagSpan = CenteredImageSpanSubclass(resource)
                            span.setSpan(flagSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            onLoad(span)
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            log("Glide flag load failed")
                            onLoad(span)
                        }
                    })
            }catch(e:Exception){
                log("Glide flag error $e")
                // On failure the callback still gets the text, without a flag.
                onLoad(span)
            }
        }
    }

    fun getMobileText(countryCode: String?, mobile: String?, onLoad:(SpannableString)->Unit): CharSequence?{
        // With no code found, the raw mobile is returned and onLoad is never called.
        val (code,number) = getCountryCodeAndMobile(countryCode, mobile)?:return mobile
        val url = getCountryCodeIconUrl(code)
        // For example, code "91" and number "98765" give "+91    98765".
        val text = "+$code    $number"
        val span = SpannableString("  $text")
        // Transparent placeholder reserving room for the flag until it loads
        val placeholderDrawable = ShapeDrawable()
        placeholderDrawable.alpha = 0
        placeholderDrawable.setBounds(0, 0, flagWidth, flagHeight)
        val placeholderSpan = CenteredImageSpanSubclass(placeholderDrawable)
        span.setSpan(placeholderSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without an icon URL, only the placeholder span is shown and onLoad never fires.
        url?.let{
            withCountryFlag(it,text){
                log("glide onLoad")
                // Relaunching on the main thread in lifecycleScope means onLoad is dropped once
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    onLoad(it)
                }
            }
        }
        return span
    }

}
