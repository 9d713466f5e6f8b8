// Stand-in for the Sendbird UIKit v3 (not served): the members of a group channel under a header whose left button goes back (or
// does what the app sets).
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.sendbird.android.channel.GroupChannel
import androidx.fragment.app.Fragment

/**
 * Each member appears only as a plain text row with their nickname, unlike UIKit, which draws each
 * member with a profile image.
 */
class MemberListFragment : Fragment() {
    private var leftButtonListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.isClickable = true
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val header = LinearLayout(context)
        header.addView(Button(context).apply {
            text = "Back"
            setOnClickListener { leftButtonListener?.onClick(it) ?: activity?.onBackPressed() }
        })
        header.addView(TextView(context).apply { text = "Members"; textSize = 18f })
        root.addView(header)
        val list = ListView(context)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        GroupChannel.getChannel(arguments?.getString(KEY_CHANNEL_URL) ?: "") { channel, e ->
            if (view == null) return@getChannel
            if (channel == null) {
                Toast.makeText(context, e?.message, Toast.LENGTH_SHORT).show()
            } else {
                list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, channel.members.map { it.nickname })
            }
        }
        return root
    }

    class Builder(private val channelUrl: String) {
        private var leftButtonListener: View.OnClickListener? = null

        /** The stand-in has no invite screen, so there is no right button to show or hide. */
        fun setUseHeaderRightButton(useHeaderRightButton: Boolean): Builder = this

        fun setOnHeaderLeftButtonClickListener(listener: View.OnClickListener): Builder {
            leftButtonListener = listener
            return this
        }

        fun build(): MemberListFragment {
            val fragment = MemberListFragment()
            fragment.arguments = Bundle().apply { putString(KEY_CHANNEL_URL, channelUrl) }
            fragment.leftButtonListener = leftButtonListener
            return fragment
        }
    }

    private companion object {
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
    }
}
