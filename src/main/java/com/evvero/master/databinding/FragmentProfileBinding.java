/*
 * Holds direct references to the views of the profile layout and provides static factories that
 * inflate or bind that layout. The fields are final and are filled once by the protected
 * constructor, which a concrete subclass calls with views resolved from the inflated tree. Each
 * inflate or bind overload without a component argument delegates to its deprecated counterpart,
 * passing the default binding component, and that counterpart calls into ViewDataBinding with the
 * layout resource.
 */
package com.evvero.master.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

/**
 * Declares only view references and no bindable variables, so there is no data for a subclass to
 * push into these views.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView completeProfileTV1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView courseTypeTV;

    @NonNull
    public final androidx.appcompat.widget.Toolbar customtoolBar;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemProfileView;

    @NonNull
    public final View lineView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView percentageTV;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView profileImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAccount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userGradeTextView;

    @NonNull
    public final View view;

    @NonNull
    public final View view4;

    @NonNull
    public final View view62;

    /**
     * Parameter order decides which view lands in which field, so callers must pass views in
     * exactly this order. Several adjacent parameters share a type, so a swap would still compile
     * but store the wrong view. _localFieldCount goes to the parent as the number of observed
     * fields.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView completeProfileTV1, androidx.appcompat.widget.AppCompatTextView courseTypeTV, androidx.appcompat.widget.Toolbar customtoolBar, ImageView imageView28, androidx.constraintlayout.widget.ConstraintLayout itemProfileView, View lineView, androidx.appcompat.widget.AppCompatTextView nameTextView, androidx.appcompat.widget.AppCompatTextView percentageTV, androidx.appcompat.widget.AppCompatImageView profileImage, ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvAccount, androidx.appcompat.widget.AppCompatTextView userGradeTextView, View view, View view4, View view62) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeProfileTV1 = completeProfileTV1;
        this.courseTypeTV = courseTypeTV;
        this.customtoolBar = customtoolBar;
        this.imageView28 = imageView28;
        this.itemProfileView = itemProfileView;
        this.lineView = lineView;
        this.nameTextView = nameTextView;
        this.percentageTV = percentageTV;
        this.profileImage = profileImage;
        this.progressBar = progressBar;
        this.rvAccount = rvAccount;
        this.userGradeTextView = userGradeTextView;
        this.view = view;
        this.view4 = view4;
        this.view62 = view62;
    }

    /**
     * Inflates the profile layout using root for layout parameters; when attachToRoot is true, the
     * new view is also added to root.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the library returning the binding class registered for
        // R.layout.fragment_profile.
        return (FragmentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters apply and the view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Wraps a view of this layout that has already been inflated instead of inflating a new one.
     */
    public static FragmentProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
