/*
 * Shows content items as title-and-description rows, or a single empty-state row with a retry
 * button when the list is null or empty. getItemCount and getItemViewType run the same emptiness
 * test, so a count of one always comes with the empty view type. Row taps and retry taps go to the
 * listener given to setListener. addItems and clearItems change the constructor's list in place
 * and then rebind every row.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.resumableMaterials.ContentsItem

class MaterialAdapter(val context: Context?, responseList: List<ContentsItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the last tapped row; it stays 0 until the first tap.
     */
    var selectedItem: Int = 0
    private val VIEW_TYPE_NORMAL = 1
    private var VIEW_TYPE_EMPTY = 0
    private var mAdapterListener: AdapterListener? = null
    /**
     * Holds the same list object the caller passed in, so the add and clear methods below also
     * change the caller's list.
     */
    private val mList: List<ContentsItem>? = responseList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                view =
                    LayoutInflater.from(context).inflate(R.layout.item_material, parent, false)
                TitleViewHolder(view)
            }
            else -> {
                view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_recycler_view_empty_state, parent, false)
                EmptyViewHolder(view)
            }

        }
    }

    fun setListener(listener: AdapterListener?) {
        // The !! makes a null listener throw here, so callers must pass a real one.
        this.mAdapterListener = listener!!
    }

    override fun getItemCount(): Int {
        // A null or empty list reports one slot, which holds the empty-state row; for example, an
        // empty list gives a count of 1 and the type VIEW_TYPE_EMPTY.
        return if (mList != null && mList.isNotEmpty()) {
            mList.size
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList != null && mList.isNotEmpty()) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {

                val itemData: ContentsItem? = if (mList != null) {
                    mList[position]
                } else null

                // The item is null only when the list itself is null, and then the row keeps
                // whatever text it had.
                itemData?.let {

                    holder.apply {
                        tvTitle.setText(itemData.name)
                        tvDesrc.setText(itemData.description)
                    }
                }
            }
            else -> {
                // The empty row needs no binding, because its message and retry button come from
                // the layout.
                holder as EmptyViewHolder
            }
        }

    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val ivImage: AppCompatImageView = itemView.findViewById(R.id.ivImage)
        val tvTitle: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvTitle)
        val tvDesrc: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvDesrc)
        val tvSubj: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvSubj)
        val tvMaterial: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvMaterial)
        val tvTime: CustomTextView = itemView.findViewById<CustomTextView>(R.id.tvTime)
        val seekProgress: SeekBar = itemView.findViewById<SeekBar>(R.id.seekProgress)

        init {
             itemView.setOnClickListener(this)
        }


        override fun onClick(view: View?) {
            selectedItem = adapterPosition
            // Sends the tapped position and the item at that position; the item is null when the
            // adapter was built with a null list.
            mAdapterListener?.onItemClick(adapterPosition, mList?.get(selectedItem))
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val tv_message: AppCompatTextView = itemView.findViewById(R.id.tv_message)
        val btn_retry: AppCompatButton = itemView.findViewById(R.id.btn_retry)

        init {
            btn_retry.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            mAdapterListener?.onRetryClick()
        }


    }

    fun addItems(list: List<ContentsItem>?) {
        if (mList != null) {
            // The cast treats the stored list as an ArrayList and appends to it in place. A null
            // list argument fails at the !!, and an adapter built with null ignores the call.
            val newList = mList as ArrayList<ContentsItem>?
            newList?.addAll(list!!)
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        if (mList != null) {
            // Empties the shared list in place, so the next rebind reports one slot and shows the
            // empty-state row.
            val newList = mList as ArrayList<ContentsItem>
            newList.clear()
            notifyDataSetChanged()
        }
    }

    fun showEmptyState() {
        // Only triggers a rebind; the empty row appears when the list is already empty, because
        // getItemCount then reports 1.
        notifyDataSetChanged()
    }


}
