/*
 * Connects the password screen's views to a PasswordFragmentViewModel. The constructor finds the
 * views, builds five click listeners and schedules a first pass, and executeBindings then copies
 * the model's userId into customTextView20 and attaches the listeners. Data flows back through
 * customTextView20androidTextAttrChanged, which writes edited text into userId, and through
 * _internalCallbackOnClick, which turns each click into one view-model call. mDirtyFlags is the
 * shared state: setViewModel, field changes and invalidateAll set bits under a lock, and
 * executeBindings takes and clears them to decide what to redo.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array, 7 to 17; slots 0 to 6 come from tags on the views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 8);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView19, 9);
        sViewsWithIds.put(R.id.down_arrow, 10);
        sViewsWithIds.put(R.id.newpasswordEditText, 11);
        sViewsWithIds.put(R.id.showPwdTV, 12);
        sViewsWithIds.put(R.id.imageView7, 13);
        sViewsWithIds.put(R.id.view21, 14);
        sViewsWithIds.put(R.id.error_not_TextView, 15);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView10, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private androidx.databinding.InverseBindingListener customTextView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when customTextView20's text changes; it reads the text and writes it into
        // viewModel.userId, and does nothing when either the model or its userId field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userId.get()
            //         is viewModel.userId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customTextView20);
            // localize variables for thread safety
            // viewModel
            com.evvero.master.ui.screens.password.PasswordFragmentViewModel viewModel = mViewModel;
            // viewModel.userId
            androidx.databinding.ObservableField<java.lang.String> viewModelUserId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userId != null
            boolean viewModelUserIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserId = viewModel.getUserId();

                viewModelUserIdJavaLangObjectNull = (viewModelUserId) != (null);
                if (viewModelUserIdJavaLangObjectNull) {




                    // Setting userId makes the field notify, which sets dirty bit 0x1 through
                    // onChangeViewModelGetUserId and queues a pass that writes the same text back.
                    viewModelUserId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 18-slot array: slot 0 is the root ConstraintLayout,
        // tagged views fill slots 1 to 6, and the ids in sViewsWithIds fill slots 7 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched, here userId at registration slot 0;
        // array slots are cast in the order the parent constructor expects, for example slot 16
        // becomes customTextView10 and slot 1 imageView2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Removes the binding tags that mapBindings read to locate these views.
        this.customTextView13.setTag(null);
        this.customTextView20.setTag(null);
        this.forgotPasswordTextView.setTag(null);
        this.imageView2.setTag(null);
        this.loginOtpButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.evvero.master.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.evvero.master.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.evvero.master.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are built, because the first pass runs with bit 0x4 and
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, but 0x4 alone already selects every step of
                // executeBindings because the 0x7 mask includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable does
        // not belong here.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.password.PasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.password.PasswordFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read userId from the new model and move the observer,
            // without re-attaching listeners: 0x2 & 0x7 is 2, but 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userId ObservableField registered in executeBindings; it is the
        // only registered field, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetUserId(androidx.databinding.ObservableField<java.lang.String> ViewModelGetUserId, int fieldId) {
        // Only fieldId 0 marks the text dirty; returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.evvero.master.ui.screens.password.PasswordFragmentViewModel viewModel = mViewModel;
        // model.userId.get()
        java.lang.String viewModelUserIdGet = null;
        // model.userId
        androidx.databinding.ObservableField<java.lang.String> viewModelUserId = null;

        // Any of the three bits means the model or its field may differ from what is shown.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read model.userId
                    viewModelUserId = viewModel.getUserId();
                }
                // Called even with a null field so the observer leaves an old model's userId; with
                // a null model, viewModelUserIdGet stays null and the text view gets null text.
                updateRegistration(0, viewModelUserId);


                if (viewModelUserId != null) {
                    // read model.userId.get()
                    viewModelUserIdGet = viewModelUserId.get();
                }
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners and the text watcher are attached
        // on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.customTextView13.setOnClickListener(mCallback35);
            // Only the inverse listener is passed; the three null callbacks mean no other
            // text-change hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customTextView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customTextView20androidTextAttrChanged);
            this.forgotPasswordTextView.setOnClickListener(mCallback32);
            this.imageView2.setOnClickListener(mCallback31);
            this.loginOtpButton.setOnClickListener(mCallback33);
            this.signInButton.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTextView20, viewModelUserIdGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvero.master.ui.screens.password.PasswordFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null model makes every case a no-op, so clicks before setViewModel are dropped;
        // unknown source ids fall to the empty default.
        switch(sourceId) {
            case 5: {
                // viewModel.openSignUpClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSignUpClick();
                }
                break;
            }
            case 3: {
                // viewModel.openOtpInClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openOtpInClick();
                }
                break;
            }
            case 4: {
                // viewModel.openContinueClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openContinueClick();
                }
                break;
            }
            case 2: {
                // viewModel.openForgotPasswordClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openForgotPasswordClick();
                }
                break;
            }
            case 1: {
                // viewModel.onNavBackClick()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNavBackClick();
                }
                break;
            }
            default:
            {
            }
        }
        return;
    }
}
