/*
 * Shows a list of ContentsItem as course rows, or a single empty-state row with a retry button
 * when the list is null or empty. getItemCount and getItemViewType test that same condition, so a
 * count of 1 for an empty list always pairs with the empty view type. Tapping a row records
 * selectedItem and reports the row's item to the AdapterListener, and retry reports onRetryClick.
 * addItems and clearItems change the constructor's list in place and then refresh the whole
 * adapter.
 */
package com.evvero.master.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.model.resumableClasses.ContentsItem

class CourseAdapter(val context: Context?, responseList: List<ContentsItem>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
     /**
      * Set to the adapter position of the last tapped row; starts at 0 before any tap.
      */
     var selectedItem = 0
   /**
    * The caller's own list object; addItems and clearItems cast it to ArrayList, so a list of
    * another type makes them throw.
    */
   private val mList: List<ContentsItem>? = responseList
    private var mAdapterListener: AdapterListener? = null
     private var VIEW_TYPE_EMPTY = 0
    private val VIEW_TYPE_NORMAL = 1

    /**
     * Passing null leaves both row taps and retry taps unreported.
     */
    fun setListener(listener: AdapterListener?) {
        mAdapterListener = listener
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                    TitleViewHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_course, parent, false
                        )
                    )
            }

            else -> {
                EmptyViewHolder(
                    LayoutInflater.from(context).inflate(
                    R.layout.item_recycler_view_empty_state, parent, false)
                )
            }
        }

    }
    /**
     * For example, a null or empty list gives 1 row for the empty state, and a list of 3 items
     * gives 3 rows.
     */
    override fun getItemCount(): Int {
        return if(mList == null || mList.isEmpty()) {
            1
        } else mList.size
    }

    /**
     * The type depends only on the list, so all positions get the same type at any one time.
     */
    override fun getItemViewType(position: Int): Int {
        return if(mList == null || mList.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else VIEW_TYPE_NORMAL
    }


    /**
     * Only title and chapterName are filled in; the subject, teacher, time and image views keep
     * whatever the layout shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val item =  mList?.get(position)
            if(item != null) {
                holder.tvTitle.text = item.name
                holder.tvDesrc.text = item.chapterName

            }
        } else {
            // The empty-state row needs no data; this cast only asserts the holder's type.
            holder as EmptyViewHolder
        }
    }

    /**
     * A null argument does nothing; with a null mList nothing is added but the adapter is still
     * refreshed.
     */
    fun addItems(list: List<ContentsItem>?) {
        if (list != null) {
            mList?.let {
                (mList as ArrayList<ContentsItem>).addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        // With a null mList this does nothing, not even a refresh.
        mList?.let {
            (mList as ArrayList<ContentsItem>).clear()
            notifyDataSetChanged()
        }
    }

    /**
     * It only refreshes; the empty row appears only if the list is already null or empty.
     */
    fun showEmptyState() {
        notifyDataSetChanged()
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvTitle: CustomTextView = itemView.findViewById(R.id.tvTitle)
        val tvDesrc: CustomTextView = itemView.findViewById(R.id.tvDesrc)
        val tvSubj: CustomTextView = itemView.findViewById(R.id.tvSubj)
        val tvTeacher: CustomTextView = itemView.findViewById(R.id.tvTeacher)
        val tvTime: CustomTextView = itemView.findViewById(R.id.tvTime)
        val ivCourseImage: AppCompatImageView = itemView.findViewById(R.id.ivCourseImage)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * selectedItem is updated before the listener is called, and the item reported is the one
         * at that same position.
         */
        override fun onClick(v: View?) {
            selectedItem = adapterPosition
            if (mAdapterListener != null) {
                mAdapterListener!!.onItemClick(adapterPosition, mList?.get(selectedItem))
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tv_message: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_message)
        val btn_retry: AppCompatButton = itemView.findViewById<AppCompatButton>(R.id.btn_retry)

        init {
            btn_retry.setOnClickListener(this)
        }

        /**
         * The retry button is the only click target in the empty row; the rest of that row does
         * not react to taps.
         */
        override fun onClick(v: View?) {
                if (mAdapterListener != null) {
                    mAdapterListener!!.onRetryClick()
                }
        }
    }
}
