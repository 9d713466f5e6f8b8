package com.evvero.master.data.adapters

/**
 * View type ids must stay distinct so each row kind maps to one layout.
 */
private const val VIEW_TYPE_SUBJECT_DETAIL = 0
private const val VIEW_TYPE_BOOK_MARK = 1
private const val ViewTypeEmpty = 2
