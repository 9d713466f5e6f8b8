/*
 * Finds a subject row's title, subtitle, image and card views, and routes taps on the image, the
 * card and the whole row to the shared ItemClickListeners callback. All three listeners share one
 * flag and one Handler. Once any tap is accepted, taps on all three are ignored until the posted
 * runnable re-enables them 1000 ms later. Each accepted tap reports the root view, the adapter
 * position, the subMenuList entry at that position and the viewType fixed at construction.
 */
package com.evvero.master.viewHolder

import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.interfaces.ItemClickListeners
import com.caldevio.R

class SubjectViewHolder(
    view: View,
    onItemClickListener: ItemClickListeners,
    subMenuList: List<Any>,
    viewType: Int
) :
    RecyclerView.ViewHolder(view) {
    var title     : TextView ?= null
    var subTitle  : TextView ?= null
    var card_layout : CardView ?= null
    private var imageView2 : AppCompatImageView ?= null
    /**
     * Shared by the image, card and row listeners. It goes false on any accepted tap and back to
     * true only through isItemClickedRunnable.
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
        // R is imported from com.caldevio, while the other ids are qualified with
        // com.evvero.master.R.
        title        = view.findViewById<View>(R.id.titleTV) as TextView
        subTitle     = view.findViewById<View>(com.evvero.master.R.id.subTitleTV) as TextView
        imageView2   = view.findViewById(com.evvero.master.R.id.imageView2)
        card_layout  = view.findViewById<View>(com.evvero.master.R.id.card_layout) as CardView


        imageView2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isItemClicked) {
                    // The lockout starts even if the position check below then skips the callback.
                    isItemClicked = false
                    // Example: a card tap at 0 ms is reported, an image tap at 300 ms is dropped,
                    // and a row tap at 1100 ms is reported.
                    ClickHandler.postDelayed(isItemClickedRunnable, 1000)

                    // Guards against RecyclerView.NO_POSITION (-1), which would make subMenuList
                    // throw on a row being removed.
                    if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onClick(
                        view, adapterPosition,
                        subMenuList[adapterPosition], viewType
                    )
                }

            }
        })
        // Uses the same flag as the image listener, so tapping the card right after the image
        // reports nothing.
        card_layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isItemClicked) {
                    isItemClicked = false
                    ClickHandler.postDelayed(isItemClickedRunnable, 1000)

                    if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onClick(
                        view, adapterPosition,
                        subMenuList[adapterPosition], viewType
                    )
                }

            }
        })

        // Here v is itemView, which is the same view passed in as view, so all three listeners
        // report the same root view.
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (isItemClicked) {
                    isItemClicked = false
                    ClickHandler.postDelayed(isItemClickedRunnable, 1000)

                    if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener.onClick(
                        v, adapterPosition,
                        subMenuList[adapterPosition], viewType
                    )
                }


            }
        })

    }
}
