/*
 * Builds the concrete subject-instructions binding and wires its two clicks to the view model. The
 * constructor maps the view tree into a 27-slot array and passes the views to the parent. It then
 * creates two `OnClickListener` objects that forward to `_internalCallbackOnClick` with source ids
 * 1 and 2. The first `executeBindings`, triggered by the 0x2 flag from `invalidateAll`, attaches
 * them to the back icon and the continue button. A click reads `mViewModel` at that moment and
 * calls `goBack` or `navigateToFlow` on it; nothing happens while it is null. Setting the view
 * model only raises flag 0x1, which the pass does not need, because listeners look up the model
 * when clicked.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentSubjectInstructionsBindingImpl extends FragmentSubjectInstructionsBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are missing from the table: the root layout, `backIv` and `continueBtn` are
        // filled from their view tags by `mapBindings`. Those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.subject_tv, 3);
        sViewsWithIds.put(R.id.subject_name_tv, 4);
        sViewsWithIds.put(R.id.section_instruction_btn, 5);
        sViewsWithIds.put(R.id.sub_instructions_cv, 6);
        sViewsWithIds.put(R.id.section_tv, 7);
        sViewsWithIds.put(R.id.mc_tv, 8);
        sViewsWithIds.put(com.evvero.master.R.id.first, 9);
        sViewsWithIds.put(com.evvero.master.R.id.q, 10);
        sViewsWithIds.put(com.evvero.master.R.id.q_tv, 11);
        sViewsWithIds.put(R.id.q_no_tv, 12);
        sViewsWithIds.put(com.evvero.master.R.id.mq, 13);
        sViewsWithIds.put(com.evvero.master.R.id.mq_tv, 14);
        sViewsWithIds.put(R.id.mq_no_tv, 15);
        sViewsWithIds.put(com.evvero.master.R.id.second, 16);
        sViewsWithIds.put(com.evvero.master.R.id.sec_mark, 17);
        sViewsWithIds.put(com.evvero.master.R.id.sec_mark_tv, 18);
        sViewsWithIds.put(R.id.sec_mark_no_tv, 19);
        sViewsWithIds.put(com.evvero.master.R.id.negative_mark, 20);
        sViewsWithIds.put(com.evvero.master.R.id.negative_mark_tv, 21);
        sViewsWithIds.put(R.id.negative_mark_no_tv, 22);
        sViewsWithIds.put(com.evvero.master.R.id.border, 23);
        sViewsWithIds.put(com.evvero.master.R.id.instruction_title_tv, 24);
        sViewsWithIds.put(R.id.section_instructionsTV, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
    }
    // click listeners routed through _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are final and created once in the constructor, so the same objects stay
     * attached for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSubjectInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover the three tagged views (0 to 2) plus the 24 id entries (3 to 26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSubjectInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter order; for example `bindings[23]` is
        // `border`, and `bindings[0]`, the root `ConstraintLayout`, becomes `subMainLayout`. The
        // value 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that `mapBindings` used to find these views, now that they are held in
        // fields.
        this.backIv.setTag(null);
        this.continueBtn.setTag(null);
        this.subMainLayout.setTag(null);
        // Stores this binding on the root view so a later `bind` on it can find it.
        setRootTag(root);
        // The second argument is the source id that `_internalCallbackOnClick` switches on; 2 is
        // later attached to `continueBtn`, and 1 to `backIv`.
        mCallback2 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that attaches listeners. Any pending 0x1 is dropped,
                // which is harmless because no step reads it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether view model or listener, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id that `setViewModel` also passes to `notifyPropertyChanged`. Any other id
        // returns false, and a value of the wrong type throws on the cast.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsViewModel ViewModel) {
        // The field is written before the flag and notification so listeners and the next pass see
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 5 know the model changed.
        notifyPropertyChanged(5);
        // Schedules `executeBindings`; with only 0x1 set, that pass changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a request arriving after the copy
        // stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after `invalidateAll`; listeners are set here rather than in the constructor
        // so attaching them follows the normal pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIv.setOnClickListener(mCallback1);
            this.continueBtn.setOnClickListener(mCallback2);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 2 is the continue button; it runs `navigateToFlow` on the model held at the
            // moment of the click.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsViewModel viewModel = mViewModel;

                // The flag is true when a model is present; a click before `setViewModel`, or
                // after it was set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToFlow();
                }
                break;
            }
            // Source 1 is the back icon; it calls `goBack` under the same null check.
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
