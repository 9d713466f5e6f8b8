/*
 * Shows a selectable list of grades in a RecyclerView, or a single retry row when the list is null
 * or empty. The holder type is chosen from the list state. Grade rows read and write the adapter's
 * selectedPosition, and each click redraws the whole list so only one row keeps the highlight.
 * setListener must run before rows are created or addItems is called, because both pass the
 * listener on. addItems appends data and preselects the row whose code matches the logged-in
 * user's grade.
 */
package com.evvero.master.ui.screens.grade

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.databinding.ItemSelectGradeEmptyViewNewBinding
import com.evvero.master.databinding.ItemSelectGradeViewBinding
import com.evvero.master.ui.activity.base.BaseViewHolder
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.ListItem

class SelectGradeAdapter(responseList: List<ListItem>?) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private val mGradeListList: List<ListItem>? = responseList
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a click
     * or a matching grade moves it.
     */
    private var selectedPosition: Int = 0
    override fun getItemCount(): Int {
        // Reports one row when there is no data, so the empty/retry view can take the list's
        // place.
        return if (mGradeListList == null || mGradeListList.isEmpty()) {
            1
        } else mGradeListList.size
    }

    /**
     * The type depends only on whether data exists, never on position, so all rows share one kind
     * at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mGradeListList != null && mGradeListList.isNotEmpty()) {
            VIEW_TYPE_NORMAL
        } else VIEW_TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun updateRecyclerViewData() {
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                SelectGradeViewHolder(
                    ItemSelectGradeViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), mGradeListList, mAdapterListener
                )
            }
            else -> {
                EmptyViewHolder(
                    ItemSelectGradeEmptyViewNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), mAdapterListener
                )
            }
        }
    }
    /**
     * Scans in order and stops at the first item whose code equals the user's grade. For example,
     * with the match at index 2, selectedPosition becomes 2 and the listener receives that item.
     * With no grade or no match, the selection stays as it was.
     */
    fun addItems(gradeList: List<ListItem>?) {
        (mGradeListList as ArrayList<ListItem>?)?.addAll(gradeList!!)
        val grade = CaldeVioSDK.getInstance()?.preferenceManager?.loggedUser?.attributes?.grade
        if (grade != null && grade!= "") {
            mGradeListList?.let { gradeListList ->
                val size: Int = gradeListList.size
                for (index in 0 until size) {
                    val item = gradeListList[index]
                    if (grade == item.code) {
                        selectedPosition = index
                        mAdapterListener.onItemClick(gradeListList[index])
                        break
                    }

                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView, so call updateRecyclerViewData afterwards to redraw.
     */
    fun clearItems() {
        (mGradeListList as ArrayList<ListItem>).clear()
    }


    /**
     * Inner so it can change the adapter's selectedPosition and trigger a full refresh.
     */
    inner class SelectGradeViewHolder(
        binding: ItemSelectGradeViewBinding,
        private val gradeListList: List<ListItem>?,
        private val adapterListener: AdapterListener
    ) :
        BaseViewHolder(binding.root), SelectGradeItemViewModel.SelectGradeItemViewListener {
        private val mBinding: ItemSelectGradeViewBinding = binding
        private var mSelectGradeItemViewModel: SelectGradeItemViewModel? = null
        override fun onBind(position: Int) {
            val item = gradeListList!![position]
            if(selectedPosition==position){
                // When row 0 is the selection, the listener is told on every bind of that row, so
                // the default choice reaches it without a click.
                if (position==0){
                    adapterListener.onItemClick(item)
                }
                mBinding.mainLayout.background = mBinding.root.context.getDrawable(R.drawable.blue_stroke_bg)
            }else {
                mBinding.mainLayout.background =mBinding.root.context.getDrawable(R.drawable.qusn_options_bg)
            }
            mSelectGradeItemViewModel = SelectGradeItemViewModel(item, this)
            mBinding.viewModel = mSelectGradeItemViewModel
            mBinding.mainLayout.setOnClickListener {
                adapterListener.onItemClick(item)
                // The whole list is redrawn after this so the previously selected row loses its
                // highlight.
                selectedPosition=position
                updateRecyclerViewData()
            }
            mBinding.executePendingBindings()
        }

        /**
         * Forwards the item and refreshes, but unlike the row click it leaves selectedPosition
         * unchanged.
         */
        override fun onItemClick(item: ListItem) {
            adapterListener.onItemClick(item)
            updateRecyclerViewData()
        }

    }

    class EmptyViewHolder(binding: ItemSelectGradeEmptyViewNewBinding, private val adapterListener: AdapterListener) :
        BaseViewHolder(binding.root), SelectGradeEmptyItemViewModel.SelectGradeEmptyItemViewModelListener {
        private val mBinding: ItemSelectGradeEmptyViewNewBinding = binding
        override fun onBind(position: Int) {
            val mSelectGradeEmptyItemViewModel = SelectGradeEmptyItemViewModel(this)
            mBinding.viewModel = mSelectGradeEmptyItemViewModel
        }

        override fun onRetryClick() {
            adapterListener.onRetryClick()
        }

    }
    /**
     * Reading this before setListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterListener: AdapterListener

    fun setListener(listener: AdapterListener?) {
        this.mAdapterListener = listener!!
    }



    interface AdapterListener {
        fun onRetryClick()
        fun onItemClick(item: ListItem)
    }
}

private const val VIEW_TYPE_EMPTY = 0
private const val VIEW_TYPE_NORMAL = 1
