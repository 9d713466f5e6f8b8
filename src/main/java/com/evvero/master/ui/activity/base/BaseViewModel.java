package com.evvero.master.ui.activity.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of every screen's view model. It holds the navigator, the screen that the model calls back
 * into; the screen sets it in onCreate and the model reads it with getNavigator().
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private N mNavigator;

    public N getNavigator() {
        return mNavigator;
    }

    public void setNavigator(N navigator) {
        this.mNavigator = navigator;
    }
}
