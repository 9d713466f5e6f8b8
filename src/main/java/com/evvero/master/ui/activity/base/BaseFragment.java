/*
 * Splits binding across the fragment lifecycle. The view model is fetched in onCreate and the
 * layout is inflated in onCreateView. onViewCreated then sets the variable and lifecycle owner,
 * which needs both earlier steps. The host is kept only while attached and only if it is a
 * BaseActivity. Loading calls without a view go to the host's dialog, while a view passed in is
 * tracked so that hideLoading() and isShowingLoading() can act on it.
 */
package com.evvero.master.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates getLayoutId() through data binding, gets the view model
 * from getViewModel() and binds it to the variable getBindingVariable() once the view exists.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    /**
     * Null before attach, after detach, or when the host is not a BaseActivity; each use here
     * checks for null first.
     */
    private BaseActivity mActivity;
    private T mViewDataBinding;
    private V mViewModel;
    /**
     * The last view passed to showLoading(View), reset to null by hideLoading(View).
     */
    private View mProgressBar;

    public abstract int getBindingVariable();

    public abstract @LayoutRes int getLayoutId();

    public abstract V getViewModel();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Uses the view's lifecycle rather than the fragment's, so LiveData observers stop when
        // the view is destroyed while the fragment lives on.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mViewDataBinding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivitys() {
        return mActivity;
    }

    public T getDataBinding() {
        return mViewDataBinding;
    }

    public void showLoading(View progressBar) {
        mProgressBar = progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading(View progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The tracked view is forgotten even when a different view was passed in.
        mProgressBar = null;
    }

    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    public void hideLoading() {
        // Hides the tracked view and the host dialog together. With no tracked view, the first
        // call only resets the field to null.
        hideLoading(mProgressBar);
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    public boolean isShowingLoading() {
        // False when no view is tracked, even while the host dialog is showing.
        return mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
