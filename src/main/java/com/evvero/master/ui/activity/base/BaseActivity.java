/*
 * Gives each screen one data-binding step in onCreate and two kinds of loading indicator. The
 * first is a blocking dialog that the activity owns. The second is any progress bar the caller
 * passes in, whose visibility is toggled. Subclasses supply the layout, the binding variable id
 * and the view model. Fragments report attach and detach through the callback methods, which do
 * nothing here.
 */
package com.evvero.master.ui.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's activities: sets the content view from getLayoutId() through data binding,
 * gets the screen's view model from getViewModel() and binds it to the variable
 * getBindingVariable().
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity
        implements BaseFragment.Callback {

    private T mViewDataBinding;
    private V mViewModel;
    private ProgressDialog mProgressDialog;

    public abstract int getBindingVariable();

    public abstract @LayoutRes int getLayoutId();

    public abstract V getViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performDataBinding();
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // getViewModel() is only called while the field is still null, so an existing model is
        // kept.
        mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed and the views do not update.
        mViewDataBinding.setLifecycleOwner(this);
        // Applies the bindings now rather than on the next frame, so views hold the model's values
        // before the first draw.
        mViewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void showLoading() {
        // Dismisses any dialog already showing first, so repeated calls leave exactly one dialog
        // on screen.
        hideLoading();
        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so back presses and outside taps do not close it; only hideLoading()
        // does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading() builds a fresh
        // dialog.
        mProgressDialog = null;
    }

    /**
     * These overloads never touch the dialog and do nothing for a null bar.
     */
    public void showLoading(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }
}
