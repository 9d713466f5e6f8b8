/*
 * Builds styled TextViews and sets up Material TabLayouts. The list-based setUpTabLayout rebuilds
 * the tabs and then hands off to the other overload. That overload evens out spacing and installs
 * the one selection listener. The listener swaps fonts between selected and unselected tabs and
 * passes the selected title to the caller.
 */
package com.evvero.master.utils

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.evvero.master.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

object ViewUtil {

    /**
     * Each non-null argument is applied in order, and later ones override earlier ones. If both
     * sizeInPx and sizeRes are given, sizeRes wins. If both textColorRes and textColor are given,
     * the raw textColor wins.
     */
    fun getTextView(
        context: Context,
        text: String? = null,
        sizeInPx: Float? = null,
        sizeRes: Int? = null,
        textColorRes: Int? = null,
        textColor: Int? = null,
        fontRes: Int? = null
    ): TextView {
        return TextView(context).apply {
            text?.let { this.text = it }
            fontRes?.let {
                typeface = ResourcesCompat.getFont(context, it)
            }
            // COMPLEX_UNIT_PX takes the value as raw pixels, so the user's font scale does not
            // change it.
            sizeInPx?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            sizeRes?.let {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(sizeRes)
                )
            }
            textColorRes?.let { this.setTextColor(ContextCompat.getColor(context, it)) }
            textColor?.let { this.setTextColor(it) }
        }
    }

    fun setUpTabLayout(tabLayout: TabLayout, titleList: List<String>, onTabClicked: (String) -> Unit) {
        tabLayout.removeAllTabs()
        // Only the first title is added with setSelected true, so it becomes the default tab. An
        // empty list leaves the layout with no tabs and no selection.
        var isDefault = true
        titleList.forEach {
            tabLayout.addTab(
                tabLayout.newTab().setText(it), isDefault
            )
            isDefault = false
        }
        setUpTabLayout(tabLayout, onTabClicked)
    }

    fun setUpTabLayout(tabLayout: TabLayout, onTabClicked: (String) -> Unit) {
        // The gap comes from a dimension resource. If that lookup throws, it falls back to 24dp
        // converted to pixels. The result is truncated to an Int, so 24dp at density 2.0 gives 48.
        val padding = try {
            tabLayout.context.resources.getDimension(R.dimen._24swdp)
        } catch (e: Exception) {
            SimpleTooltipUtils.pxFromDp(24f)
        }.toInt()
        log("setUpTabLayout size: ${tabLayout.tabCount}")
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let { tabInstance ->
                val tabElement = tabInstance.view
                tabElement.let {
                    log("setUpTabLayout $i: ${it.layoutParams}")

                    log("setUpTabLayout margin ${(it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd}")
                    log("setUpTabLayout padding ${it.paddingStart}")
                    (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                        lp.setMargins(
                            0, 0,
                            if (i == tabLayout.tabCount - 1) 0 else padding,
                            0
                        )
                    }
                    // Padding is zeroed so that the spacing between tabs comes only from the end
                    // margins.
                    it.setPadding(0, 0, 0, 0)
                }
            }
        }
        // Every existing listener is removed first, including ones added elsewhere. This keeps
        // repeated setup calls from stacking duplicate callbacks.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each TextView child of the tab view is switched to the medium font. onTabClicked
            // then fires only if the tab has text.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.view as? LinearLayout)?.let { group ->
                    for (i in 0 until group.childCount) {
                        (group.getChildAt(i) as? TextView)?.let { textView ->
                            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.poppins_medium)
                        }
                    }
                }
                log("PROGRESS_FRAGMENT onTabClicked ${tab?.text}")
                tab?.text?.let { onTabClicked(it.toString()) }
            }

            // Puts the regular font back on the TextView children of the tab that lost selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.view as? LinearLayout)?.let { group ->
                    for (i in 0 until group.childCount) {
                        (group.getChildAt(i) as? TextView)?.let { textView ->
                            textView.typeface = ResourcesCompat.getFont(textView.context, R.font.poppins)
                        }
                    }
                }
            }

            // Left empty, so tapping the current tab does not call onTabClicked again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }
}
