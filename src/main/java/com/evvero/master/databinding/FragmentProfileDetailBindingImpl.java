/*
 * Connects the views of a profile-detail screen to typed fields by walking the inflated hierarchy
 * once and handing each view it finds to the superclass constructor. A static table maps each view
 * id to a slot in a 62-entry array. Slot 0 holds the root scroll view, and slots 1 to 61 are
 * filled from that table. The constructor casts every slot to its widget type, tags the root with
 * this binding and schedules a first rebind. One view-model variable can be stored, but a rebind
 * writes nothing to any view and only clears the dirty mask under the object's lock.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding {

    /**
     * Kept null, so mapBindings creates no nested binding objects for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a resource id to its index in the bindings array. The ids come from two resource
     * classes, the app's R and com.caldevio.R. Each index from 1 to 61 is used exactly once, so
     * the array needs 62 entries once slot 0 for the root is counted.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are looked up by id during mapBindings, so a view whose id is not in this table
        // leaves its slot null, and that null passes through the later cast unchanged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainProfileLayout, 1);
        sViewsWithIds.put(com.caldevio.R.id.profileCustomToolbar, 2);
        sViewsWithIds.put(R.id.view61, 3);
        sViewsWithIds.put(R.id.profile_image1, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.imageView28, 6);
        sViewsWithIds.put(com.caldevio.R.id.nameTextView, 7);
        sViewsWithIds.put(com.caldevio.R.id.userGradeTextView, 8);
        sViewsWithIds.put(R.id.view62, 9);
        sViewsWithIds.put(com.caldevio.R.id.courseTypeTV, 10);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 11);
        sViewsWithIds.put(com.caldevio.R.id.percentageTV, 12);
        sViewsWithIds.put(com.caldevio.R.id.completeProfileTV, 13);
        sViewsWithIds.put(R.id.view63, 14);
        sViewsWithIds.put(R.id.view67, 15);
        sViewsWithIds.put(R.id.view64, 16);
        sViewsWithIds.put(R.id.customTextView125, 17);
        sViewsWithIds.put(com.caldevio.R.id.nameEditText, 18);
        sViewsWithIds.put(com.caldevio.R.id.nameEditTV, 19);
        sViewsWithIds.put(R.id.customTextView127, 20);
        sViewsWithIds.put(com.caldevio.R.id.emailDotView, 21);
        sViewsWithIds.put(com.caldevio.R.id.emailVerifyNowTV, 22);
        sViewsWithIds.put(com.caldevio.R.id.emailIDTextView, 23);
        sViewsWithIds.put(com.caldevio.R.id.emailVerifiedIV, 24);
        sViewsWithIds.put(com.caldevio.R.id.emailEditTV, 25);
        sViewsWithIds.put(R.id.view68, 26);
        sViewsWithIds.put(R.id.customTextView130, 27);
        sViewsWithIds.put(com.caldevio.R.id.mobileDotIV, 28);
        sViewsWithIds.put(com.caldevio.R.id.mobileVerifyNowTV, 29);
        sViewsWithIds.put(R.id.mobileLayout, 30);
        sViewsWithIds.put(com.caldevio.R.id.userCountryCodeTV, 31);
        sViewsWithIds.put(com.caldevio.R.id.view5, 32);
        sViewsWithIds.put(com.caldevio.R.id.mobileTextView, 33);
        sViewsWithIds.put(com.caldevio.R.id.mobileVerifiedIV, 34);
        sViewsWithIds.put(com.caldevio.R.id.mobileEditTV, 35);
        sViewsWithIds.put(R.id.view65, 36);
        sViewsWithIds.put(R.id.customTextView134, 37);
        sViewsWithIds.put(R.id.view69, 38);
        sViewsWithIds.put(R.id.customTextView136, 39);
        sViewsWithIds.put(R.id.customTextView135, 40);
        sViewsWithIds.put(com.caldevio.R.id.changePasswordTV, 41);
        sViewsWithIds.put(R.id.view70, 42);
        sViewsWithIds.put(R.id.customTextView137, 43);
        sViewsWithIds.put(R.id.customTextView138, 44);
        sViewsWithIds.put(R.id.customTextView141, 45);
        sViewsWithIds.put(R.id.view71, 46);
        sViewsWithIds.put(R.id.view72, 47);
        sViewsWithIds.put(R.id.verticalTitleTV, 48);
        sViewsWithIds.put(com.caldevio.R.id.editAcademicsTV, 49);
        sViewsWithIds.put(R.id.customTextView140, 50);
        sViewsWithIds.put(com.caldevio.R.id.classTextView, 51);
        sViewsWithIds.put(com.caldevio.R.id.changeClassTV, 52);
        sViewsWithIds.put(R.id.view73, 53);
        sViewsWithIds.put(R.id.customTextView143, 54);
        sViewsWithIds.put(R.id.imageView31, 55);
        sViewsWithIds.put(R.id.view74, 56);
        sViewsWithIds.put(R.id.customTextView144, 57);
        sViewsWithIds.put(com.caldevio.R.id.streamTextView, 58);
        sViewsWithIds.put(com.caldevio.R.id.changeStreamTV, 59);
        sViewsWithIds.put(R.id.view75, 60);
        sViewsWithIds.put(R.id.customTextView146, 61);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks root once and returns a 62-slot Object array, which the private
     * constructor below unpacks. root must be a hierarchy whose view ids match sViewsWithIds.
     */
    public FragmentProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array filled by mapBindings and unpacks it into typed fields.
     */
    private FragmentProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is slot 52, the changeClassTV view, and the second is slot 41, changePasswordTV. A cast
        // throws ClassCastException if the view in a slot is not of the widget type written here.
        // The 0 local field count means no observable fields are tracked, which matches
        // onFieldChange below returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (com.evvero.master.view.CustomTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[60]
            );
        // Slot 0 is always the root view itself and has no entry in sViewsWithIds, so it is kept
        // here with its concrete NestedScrollView type.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag on the root after mapping. setRootTag then stores this binding on
        // the root, so a later lookup on the same view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 0x2, dropping any earlier bits, then asks for a rebind. The
     * write is done under the same lock that hasPendingBindings and executeBindings take, so none
     * of them sees a half-written long.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true until the next executeBindings. For example, after invalidateAll the mask is
     * 0x2, which is nonzero, so this returns true until the rebind resets the mask to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes variable id 5 to setViewModel and returns true. Any other id returns false and stores
     * nothing. A value of the wrong type for id 5 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.profile.details.ProfileDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only and accepts null. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.profile.details.ProfileDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false for every change, so no observed field ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock and sets no view property, so every view keeps the state it
     * had after inflation.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
