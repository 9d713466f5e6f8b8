/*
 * Shows a list of subject items as selectable tabs in a RecyclerView, each tab with a name and an
 * icon loaded by Glide. At construction a URL prefix is read from the SDK's stored system config.
 * Icon URLs are built from that prefix during binding. getItemViewType chooses between an
 * empty-state layout and the tab layout, and onBindViewHolder fills the text and icon and
 * highlights the row at selectedItem. A tab click stores its position in selectedItem, redraws
 * every row and reports the position and item to the AdapterListener, so setListener must be
 * called before any click. addItems and clearItems change the list passed to the constructor in
 * place.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.MediaCatalog.MediaCatalogManager
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

// Convenience codes for the 2 types of views
private const val VIEW_TYPE_EMPTY = 0
private const val VIEW_TYPE_NORMAL = 1

@Suppress("NAME_SHADOWING")
class TitleSubAdapter(val context: Context, private val mList: List<SubjectsItem>?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mAdapterListener: AdapterListener
    var selectedItem: Int? = null
    private var resourcePrefixUrl:String?=null
    init {
        selectedItem = 123
        val caldeVioSdk: CaldeVioSDK = CaldeVioSDK.getNewInstance(context)
        val systemConfigResponse = caldeVioSdk.preferenceManager?.systemConfigResponse
        val resourcePrefixUrl = systemConfigResponse?.resourceProfiles?.firstOrNull {
            it?.code=="poster"
        }
        // The prefix comes from the first resource profile whose code is "poster". If none exists,
        // the prefix stays empty.
        this.resourcePrefixUrl = resourcePrefixUrl?.urlPrefix?.toString() ?: ""

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        // Every view type other than VIEW_TYPE_NORMAL gets the empty-state layout with a retry
        // button.
        if (viewType != VIEW_TYPE_NORMAL) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_view_empty_state, parent, false)
            viewHolder = EmptyViewHolder(view)
        } else {
            // Inflates the cell layout from xml when viewType = VIEW_TYPE_NORMAL
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_title_tabs_new, parent, false)

            viewHolder = TitleViewHolderNew(view)
        }
        return viewHolder
    }

    // Returns the total count of items in the list
    override fun getItemCount(): Int {
        // A null list and an empty list both count as zero rows.
        return if (mList != null && mList.isNotEmpty()) {
            mList.size
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the right int defined constant based on the condition
        return if (mList == null || mList.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    // Binds each title in the ArrayList to a view

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // The card is visible only on the row whose position equals selectedItem, and hidden
            // on all other rows.
            if (selectedItem == null || selectedItem != position) {
                holder.cardView.visibility = View.GONE
            } else {
                holder.cardView.visibility = View.VISIBLE
            }
            val item = mList?.get(position)
            if (item != null) {
                holder.tvTitle.text = item.name
                holder.ivView.visibility = View.VISIBLE
                // The icon path is resolved by the SDK media manager and not built from the poster
                // prefix.
                holder.glide.load(holder.mediaManager?.getImageAbsolutePath(item.iconUrl))
                    .into(holder.ivIcon)
            } else {
                holder.ivView.visibility = View.GONE
            }
        } else if (holder is TitleViewHolderNew) {
            val item = mList?.get(position)
            // Strips the first "common," marker and prepends the poster prefix. For example,
            // prefix "img/" with iconUrl "common,math.png" gives "img/math.png".
            val url = "${resourcePrefixUrl}${item?.iconUrl?.replace("common,","")}"
            // Despite its name this is the tvTitle1 text view, and it is used only for the context
            // that scopes the Glide request.
            val imageView: AppCompatTextView = holder.itemView.findViewById(R.id.tvTitle1)
            Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions().fitCenter())
                .into(object : CustomTarget<Drawable>(50, 50) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        holder.tvTitle1.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                    }

                    // When Glide clears the request, for example on recycling, the placeholder
                    // replaces the old icon so a reused row does not keep another subject's image.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.tvTitle1.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
                    }
                })
            // With selectedItem 2, only row 2 gets the selected background, and every other row
            // has its background removed.
            if (selectedItem == null || selectedItem != position) {
                holder.tvTitle1.background = null
            } else {
                holder.tvTitle1.background = holder.tvTitle1.context.resources.getDrawable(R.drawable.bg_tabs_selected)
            }
            if (item != null) {
                holder.tvTitle1.text = item.name
            }
        } else {
            (holder as EmptyViewHolder).tvMessage.text = ""
        }
    }

    fun setListener(listener: AdapterListener?) {
        // A null listener throws here. If this is never called, the first click fails on the
        // uninitialised lateinit field.
        mAdapterListener = listener!!
    }

    fun addItems(list: List<SubjectsItem>?) {
        if (mList != null && list != null) {
            // This requires the constructor's list to be an ArrayList; any other list type makes
            // the cast throw ClassCastException.
            val items = mList as ArrayList<SubjectsItem>?
            items?.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        // No notify call follows, so cleared rows stay on screen until showEmptyState or another
        // refresh runs.
        if (mList != null) {
            val items = mList as ArrayList<SubjectsItem>
            items.clear()
        }
    }

    fun showEmptyState() {
        notifyDataSetChanged()
    }

    // Inner view holder for empty state e.g. error / no data in the list
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val tvMessage: AppCompatTextView = itemView.findViewById(R.id.tv_message)
        private val btnRetry: AppCompatButton = itemView.findViewById(R.id.btn_retry)

        /**
         * The retry button forwards straight to the listener, so the listener decides how to
         * reload.
         */
        override fun onClick(v: View?) {
            mAdapterListener.onRetryClick()
        }

        init {
            btnRetry.setOnClickListener(this)
        }
    }

    // Stores and recycles views as they are scrolled off screen
    inner class TitleViewHolder(itemView: View) : ViewHolder(itemView),
        View.OnClickListener {
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvTitle: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val ivView: View = itemView.findViewById(R.id.ivView)
        val ivIcon: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
        val mediaManager: MediaCatalogManager? = CaldeVioSDK.getInstance()?.mediaManager
        val glide: RequestManager = Glide.with(itemView.context)
        override fun onClick(v: View?) {
            // notifyDataSetChanged rebinds every row so that the old selection loses its highlight
            // and the new one gains it.
            selectedItem = adapterPosition
            this@TitleSubAdapter.notifyDataSetChanged()
            mAdapterListener.onItemClick(selectedItem?:0,mList?.get(selectedItem?:0))
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    inner class TitleViewHolderNew(itemView: View) : ViewHolder(itemView),
        View.OnClickListener {
        val tvTitle1: TextView = itemView.findViewById<AppCompatTextView>(R.id.tvTitle1)
        val mediaManager: MediaCatalogManager? = CaldeVioSDK.getInstance()?.mediaManager
        val glide: RequestManager = Glide.with(itemView.context)
        override fun onClick(v: View?) {
            // The click is ignored when the holder no longer maps to an adapter position, such as
            // after its item was removed, so no invalid index reaches the list.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            selectedItem = adapterPosition
            this@TitleSubAdapter.notifyDataSetChanged()
            // The listener receives the clicked position and the matching list item, which is null
            // only when the list itself is null.
            mAdapterListener.onItemClick(selectedItem?:0,mList?.get(selectedItem?:0))
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
