/*
 * Predicate that answers false for every view holder it is given.
 */
package com.evvero.master.ui.screens.dashboard.continuelearning

import androidx.recyclerview.widget.RecyclerView

internal val SwipeDisabledPredicate: (RecyclerView.ViewHolder) -> Boolean = {false}
