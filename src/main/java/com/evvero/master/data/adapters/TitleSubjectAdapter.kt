/*
 * Shows a fixed row of five content-type tabs and tracks which one is selected. Each tab is a
 * ContentType holding a label and either "All" or a comma-separated list of type names. A click
 * stores the clicked position in selectedItem, rebinds every row so only that tab keeps the
 * selected background, and then passes the position and its ContentType to the AdapterListener.
 * setListener must be called before the first click, because the click handlers read the listener
 * field directly.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evvero.master.R
import com.evvero.master.data.bean.ContentType
import com.evvero.master.interfaces.AdapterListener
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManager

class TitleSubjectAdapter// Creating a new RecyclerView Adapter
(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Index into mHeaderList of the highlighted tab; it starts at 0, so the "All" tab is selected
    // before any click.
    var selectedItem: Int = 0
    // Filled once in init and never changed afterwards, so getItemCount returns 5 for the life of
    // the adapter.
    private val mHeaderList: ArrayList<ContentType>? = arrayListOf()
    private lateinit var mAdapterListener: AdapterListener

    init {
        // The second argument holds the content type names for the tab; "All" stands for every
        // type, and the Lectures entry joins two type names with a comma.
        mHeaderList?.add(ContentType("All", "All"))
        mHeaderList?.add(ContentType("Lectures", "ClientLectureContent,ClientInteractiveSessionContent"))
        mHeaderList?.add(ContentType("Tests", "ClientTestContent"))
        mHeaderList?.add(ContentType("Study Materials", "ClientDocumentContent"))
        mHeaderList?.add(ContentType("Videos", "ClientVideoContent"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row is inflated from item_title_tabs_new and wrapped in TitleViewHolderNew, so
        // onBindViewHolder takes its second branch.
        val v = LayoutInflater.from(context).inflate(R.layout.item_title_tabs_new, parent, false)
        return TitleViewHolderNew(v)
    }

    override fun getItemCount(): Int {
        return mHeaderList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            if (selectedItem == position) {
                holder.cardView.visibility = View.VISIBLE
            } else {
                holder.cardView.visibility = View.GONE
            }

            val item = mHeaderList?.get(position)
            item?.let {
                holder.tvTitle.text = it.name
                holder.ivView.visibility = View.VISIBLE
            } ?: run {
                holder.ivView.visibility = View.GONE
            }
        }else if (holder is TitleViewHolderNew){
            if (selectedItem == position) {
                // Holders are recycled, so the unselected branch must clear the background;
                // otherwise a reused view would keep the highlight of an earlier tab.
                holder.tvTitle1.background=holder.tvTitle1.context.resources?.getDrawable(R.drawable.bg_tabs_selected)
            } else {
                holder.tvTitle1.background = null
            }

            val item = mHeaderList?.get(position)
            item?.let {
                holder.tvTitle1.text = it.name
            }

        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val ivView: View = itemView.findViewById(R.id.ivView)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            notifyDataSetChanged()
            mAdapterListener.onItemClick(selectedItem, mHeaderList?.get(selectedItem))
        }
    }

    inner class TitleViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle1: TextView = itemView.findViewById<AppCompatTextView>(R.id.tvTitle1)
        val mediaManager: MediaCatalogManager? =
            CaldeVioSDK.getInstance()?.mediaManager
        val glide: RequestManager = Glide.with(itemView.context)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // The click can arrive after the row has left the adapter, when adapterPosition is
            // NO_POSITION; using -1 as an index would throw.
            if (position == RecyclerView.NO_POSITION) return
            selectedItem = position
            // A full rebind is needed because the old tab must lose its background as well as the
            // new tab gaining it.
            notifyDataSetChanged()
            mAdapterListener.onItemClick(selectedItem, mHeaderList?.get(selectedItem))
        }
    }

    fun setListener(listener: AdapterListener?) {
        // mAdapterListener is lateinit, so a click before this call throws
        // UninitializedPropertyAccessException; passing null throws NullPointerException at the !!
        // operator.
        mAdapterListener = listener!!
    }
}
