/*
 * Shows course streams with one row marked selected, or a single retry row when the list is null
 * or empty. addItems appends streams, preselects the one whose code matches the logged-in user's
 * targeted exam and reports it to the AdapterListener. On bind, each row reads selectedPosition to
 * choose between its selected and unselected views, and a tap moves selectedPosition and rebinds
 * every row. mReportedStream is shared by addItems and the view holder, so binding row 0 again
 * does not report the same stream twice. setListener must run before any view holder is created or
 * addItems finds a match.
 */
package com.evvero.master.ui.screens.select.stream

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.databinding.ItemRecyclerViewStreamEmptyStateBinding
import com.evvero.master.databinding.ItemSelectStreamViewBinding
import com.evvero.master.ui.activity.base.BaseViewHolder
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem

private const val VIEW_TYPE_EMPTY = 0
private const val VIEW_TYPE_NORMAL = 1

class SelectStreamAdapter(responseList: List<CourseStreamItem>?) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds the list passed to the constructor itself; addItems and clearItems cast it to
     * ArrayList and change it in place.
     */
    private var mStreamList: List<CourseStreamItem?>? = null
    /**
     * Reading this before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterListener: AdapterListener
    /**
     * Index of the row drawn as selected; it starts at 0, so the first row is selected until
     * addItems or a tap changes it.
     */
    var selectedPosition: Int = 0

    // The stream most recently reported to the listener as picked.
    private var mReportedStream: CourseStreamItem? = null

    init {
        mStreamList = responseList
    }

    override fun getItemCount(): Int {
        // A null or empty list still gives one row for the empty-state view: 0 streams gives a
        // count of 1, and 3 streams give 3.
        return if (mStreamList != null && !mStreamList!!.isEmpty()) mStreamList!!.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list has items, not on position, so all rows share
        // one type.
        return if (mStreamList != null && !mStreamList!!.isEmpty()) VIEW_TYPE_NORMAL else VIEW_TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        when (viewType) {
            // Both holders get the current mAdapterListener, and the stream holder keeps the list
            // reference it had at creation.
            VIEW_TYPE_NORMAL -> viewHolder = SelectStreamViewHolder(
                ItemSelectStreamViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), mStreamList, mAdapterListener
            )

            else -> viewHolder = EmptyViewHolder(
                ItemRecyclerViewStreamEmptyStateBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), mAdapterListener
            )
        }
        return viewHolder
    }

    /**
     * A null argument changes nothing, not even a refresh.
     */
    fun addItems(streamList: List<CourseStreamItem?>?) {
        if (streamList != null) {
            (mStreamList as ArrayList<CourseStreamItem?>?)?.addAll(streamList)
            // A null anywhere in this chain leaves targetedExam null, which skips preselection.
            val targetedExam =
                CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser?.attributes?.targetedExam
            // Preselect the stream matching the user's targeted exam
            if (targetedExam != null && "" != targetedExam) {
                if (mStreamList != null) {
                    val listSize = mStreamList!!.size
                    // Stops at the first stream whose code equals targetedExam; with no match,
                    // selectedPosition keeps its earlier value. Example: codes A, B, C with
                    // targetedExam B set selectedPosition to 1 and report B.
                    for (i in 0 until listSize) {
                        if (targetedExam == mStreamList!![i]!!.code) {
                            this.selectedPosition = i
                            setSelectStreamPosition(i)
                            // Recorded before the listener call, so a later bind of this same item
                            // at row 0 does not report it again.
                            mReportedStream = mStreamList!![i]
                            mAdapterListener.onItemClick(mStreamList!![i]!!)
                            break
                        }
                    }
                }
            }
            // Runs after preselection, so the new rows and the selection appear in one refresh.
            notifyDataSetChanged()
        }
    }

    private fun setSelectStreamPosition(value: Int) {
        this.selectedPosition = value
    }

    fun clearItems() {
        (mStreamList as ArrayList<CourseStreamItem?>).clear()
    }

    fun setListener(listener: AdapterListener?) {
        // A null listener throws NullPointerException here because of !!.
        mAdapterListener = listener!!
    }

    fun updateRecyclerViewData() {
        // Rebinds every row, so both the old and the new selected rows redraw.
        notifyDataSetChanged()
    }

    inner class SelectStreamViewHolder(
        private val mBinding: ItemSelectStreamViewBinding,
        list: List<CourseStreamItem?>?,
        adapterListener: AdapterListener
    ) : BaseViewHolder(
        mBinding.root
    ), ItemSelectStreamViewModel.SelectStreamItemViewListener {
        private var mItemSelectStreamViewModel: ItemSelectStreamViewModel? = null
        private val mAdapterListener: AdapterListener
        private val list: List<CourseStreamItem?>?

        init {
            this.list = list
            this.mAdapterListener = adapterListener
        }

        override fun onBind(position: Int) {
            val item = list!![position]
            // A new view model is made on each bind, with this holder as its click listener.
            mItemSelectStreamViewModel = ItemSelectStreamViewModel(item!!, this)

            // Only the row at selectedPosition shows the selected bar and filled radio; every
            // other row shows the unselected pair.
            if (position == selectedPosition) {
                // The first stream counts as picked as soon as it is shown selected
                if (position == 0 && item !== mReportedStream) {
                    // This fires only when row 0's stream is not already the reported pick.
                    mReportedStream = item
                    // Example: at first selectedPosition is 0 and mReportedStream is null, so
                    // binding row 0 reports its stream once; later rebinds of that item are
                    // skipped.
                    mAdapterListener.onItemClick(item)
                }
                mBinding.viewSelect.visibility = View.VISIBLE
                mBinding.viewUnselcted.visibility = View.INVISIBLE
                mBinding.streamRadioSelected.visibility = View.VISIBLE
                mBinding.streamRadioUnselected.visibility = View.INVISIBLE
            } else {
                mBinding.viewSelect.visibility = View.INVISIBLE
                mBinding.viewUnselcted.visibility = View.VISIBLE
                mBinding.streamRadioSelected.visibility = View.INVISIBLE
                mBinding.streamRadioUnselected.visibility = View.VISIBLE
            }


            // Set after the visibility changes; executePendingBindings applies the new title at
            // once instead of on the next frame.
            mBinding.viewModel = mItemSelectStreamViewModel!!
            mBinding.executePendingBindings()
        }

        /**
         * Reached through the view model when the row is tapped: it records and reports the
         * stream, then moves the selection to this row and redraws all rows.
         */
        override fun onItemClick(item: CourseStreamItem) {
            mReportedStream = item
            mAdapterListener.onItemClick(item)
            selectedPosition = adapterPosition
            updateRecyclerViewData()
        }
    }

    class EmptyViewHolder(
        private val mBinding: ItemRecyclerViewStreamEmptyStateBinding,
        private val adapterListener: AdapterListener
    ) :
        BaseViewHolder(mBinding.root), ItemRecyclerViewEmptyView.ItemRecyclerEmptyItemViewModelListener {
        override fun onBind(position: Int) {
            // A new empty-state view model is made on each bind, and its retry click comes back to
            // this holder.
            val emptyItemViewModel = ItemRecyclerViewEmptyView(this)
            mBinding.viewModel = emptyItemViewModel
        }

        override fun onRetryClick() {
            // Retry goes straight to the adapter listener; the adapter itself does not reload
            // anything.
            adapterListener.onRetryClick()
        }
    }

    /**
     * The host screen gets the picked stream from preselection, from the row-0 bind or from taps,
     * and gets retry requests from the empty row.
     */
    interface AdapterListener {
        fun onItemClick(item: CourseStreamItem)
        fun onRetryClick()
    }
}
