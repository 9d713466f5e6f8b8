/*
 * Finds the title, subtitle, ask-a-doubt text, divider and image views of a list row, and wires
 * the ask-a-doubt text and the image to the shared ItemClickListeners callback. Both listeners
 * share one flag and one Handler, so they debounce together. After any accepted tap, every tap on
 * either target is ignored until the posted runnable sets the flag back 1000 ms later. Each
 * accepted tap reports the row position, the matching subMenuList entry and the viewType given
 * when the holder was built.
 */
package com.evvero.master.viewHolder

import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.interfaces.ItemClickListeners

class ChapterViewHolder(
    view: View,
    onItemClickListener: ItemClickListeners,
    subMenuList: List<Any>,
    viewType: Int
) :
    RecyclerView.ViewHolder(view) {
    var askADoubtTV  : TextView ?= null
    var title        : TextView ?= null
    var subTitle     : TextView ?= null
    var divider_line : View ?= null
    private var imageView2 : AppCompatImageView ?= null
    /**
     * Stays false for 1000 ms after an accepted tap on either target.
     */
    private var isItemClicked = true
    private val ClickHandler = Handler()
    // Re-enables clicks after the debounce delay
    private val isItemClickedRunnable = object : Runnable {
        override fun run() {
            isItemClicked = true
        }
    }
    init {
        askADoubtTV  = view.findViewById<View>(R.id.askADoubtTV) as TextView
        // Unlike the other lookups, this one resolves its id through com.caldevio.R.
        title        = view.findViewById<View>(com.caldevio.R.id.titleTV) as TextView
        subTitle     = view.findViewById<View>(R.id.subTitleTV) as TextView
        // No cast here, so a missing view leaves imageView2 null, and its listener is then skipped
        // by the safe call.
        imageView2   = view.findViewById(R.id.imageView2)
        divider_line = view.findViewById<View>(R.id.divider_line) as View



        askADoubtTV?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                if (isItemClicked) {
                    // The flag is cleared before the position check, so a tap that reports nothing
                    // still starts the lockout.
                    isItemClicked = false
                    // Example: a tap at 0 ms is reported, a tap at 500 ms is dropped, and a tap at
                    // 1200 ms is reported again.
                    ClickHandler.postDelayed(isItemClickedRunnable, 1000)

                    val position = adapterPosition
                    // Skips the callback while the row has no adapter position, such as during
                    // removal, so subMenuList is never indexed with -1.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onClick(
                            v, position,
                            subMenuList[position], viewType
                        )
                    }
                }

            }
        })
        imageView2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isItemClicked) {
                    isItemClicked = false
                    ClickHandler.postDelayed(isItemClickedRunnable, 1000)

                    // Reports the row's root view rather than the tapped image view v.
                    if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onClick(
                        view, adapterPosition,
                        subMenuList[adapterPosition], viewType
                    )
                }

            }
        })

    }
}
