package com.evvero.master.ui.activity.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the full-screen player activities; it binds and loads like BaseActivity.
 */
public abstract class PlayerBaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity<T, V> {
}
