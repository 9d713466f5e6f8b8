/*
 * Holds final references to the views of the profile-detail layout plus one bindable view model,
 * and supplies static factories that inflate or bind that layout. The protected constructor
 * receives every view in a fixed parameter order and stores each in its matching field, while a
 * concrete subclass resolves the views and implements setViewModel. Callers get an instance
 * through inflate or bind and then set the view model. getViewModel returns whatever was last
 * stored, which is null until then. Overloads without a component argument fall back to the
 * default binding component.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evvero.master.R;
import com.evvero.master.ui.screens.profile.details.ProfileDetailViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * Abstract because setViewModel has no body here, so a subclass decides how storing a model leads
 * to a rebind.
 */
public abstract class FragmentProfileDetailBinding extends ViewDataBinding {

    /**
     * The view fields are public and final, so callers can read and change each view but cannot
     * repoint a field at another view.
     */
    @NonNull
    public final AppCompatTextView changeClassTV;

    @NonNull
    public final AppCompatTextView changePasswordTV;

    @NonNull
    public final AppCompatTextView changeStreamTV;

    @NonNull
    public final AppCompatTextView classTextView;

    @NonNull
    public final AppCompatTextView completeProfileTV;

    @NonNull
    public final AppCompatTextView courseTypeTV;

    @NonNull
    public final AppCompatTextView customTextView125;

    @NonNull
    public final AppCompatTextView customTextView127;

    @NonNull
    public final AppCompatTextView customTextView130;

    @NonNull
    public final AppCompatTextView customTextView134;

    @NonNull
    public final AppCompatTextView customTextView135;

    @NonNull
    public final AppCompatTextView customTextView136;

    @NonNull
    public final AppCompatTextView customTextView137;

    @NonNull
    public final AppCompatTextView customTextView138;

    @NonNull
    public final AppCompatTextView customTextView140;

    @NonNull
    public final AppCompatTextView customTextView141;

    @NonNull
    public final AppCompatTextView customTextView143;

    /**
     * Typed as CustomTextView, unlike the AppCompatTextView fields around it, so that class's own
     * methods are reachable without a cast.
     */
    @NonNull
    public final CustomTextView customTextView144;

    @NonNull
    public final AppCompatTextView customTextView146;

    @NonNull
    public final AppCompatTextView editAcademicsTV;

    /**
     * Typed as plain View, so only View methods are available through this field; mobileDotIV is
     * declared the same way.
     */
    @NonNull
    public final View emailDotView;

    @NonNull
    public final AppCompatTextView emailEditTV;

    @NonNull
    public final AppCompatTextView emailIDTextView;

    /**
     * An ImageView, so its image can be changed directly through this reference.
     */
    @NonNull
    public final ImageView emailVerifiedIV;

    @NonNull
    public final AppCompatTextView emailVerifyNowTV;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ConstraintLayout mainProfileLayout;

    @NonNull
    public final View mobileDotIV;

    @NonNull
    public final AppCompatTextView mobileEditTV;

    /**
     * Typed as a RelativeLayout container rather than a text or image view.
     */
    @NonNull
    public final RelativeLayout mobileLayout;

    @NonNull
    public final AppCompatTextView mobileTextView;

    @NonNull
    public final ImageView mobileVerifiedIV;

    @NonNull
    public final AppCompatTextView mobileVerifyNowTV;

    @NonNull
    public final AppCompatTextView nameEditTV;

    /**
     * The only TextInputEditText here and the one editable text field in this binding, read and
     * written through the usual EditText methods.
     */
    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatTextView percentageTV;

    /**
     * An appcompat Toolbar, distinct from the plain views around it.
     */
    @NonNull
    public final Toolbar profileCustomToolbar;

    @NonNull
    public final ImageView profileImage1;

    /**
     * Exposed as a ProgressBar, so its visibility and progress can be set directly.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView streamTextView;

    @NonNull
    public final AppCompatTextView userCountryCodeTV;

    @NonNull
    public final AppCompatTextView userGradeTextView;

    @NonNull
    public final AppCompatTextView verticalTitleTV;

    /**
     * This field and the numbered view fields after it are typed as plain View, so only View
     * methods apply to them.
     */
    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view61;

    @NonNull
    public final View view62;

    @NonNull
    public final View view63;

    @NonNull
    public final View view64;

    @NonNull
    public final View view65;

    @NonNull
    public final View view67;

    @NonNull
    public final View view68;

    @NonNull
    public final View view69;

    @NonNull
    public final View view70;

    @NonNull
    public final View view71;

    @NonNull
    public final View view72;

    @NonNull
    public final View view73;

    @NonNull
    public final View view74;

    @NonNull
    public final View view75;

    @Bindable
    protected ProfileDetailViewModel mViewModel;

    /**
     * Arguments are stored in the same order as the fields are declared. Many adjacent parameters
     * are AppCompatTextView or View, so passing two of them in swapped order would compile but
     * wire the wrong view.
     */
    protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView changeClassTV, AppCompatTextView changePasswordTV, AppCompatTextView changeStreamTV, AppCompatTextView classTextView, AppCompatTextView completeProfileTV, AppCompatTextView courseTypeTV, AppCompatTextView customTextView125, AppCompatTextView customTextView127, AppCompatTextView customTextView130, AppCompatTextView customTextView134, AppCompatTextView customTextView135, AppCompatTextView customTextView136, AppCompatTextView customTextView137, AppCompatTextView customTextView138, AppCompatTextView customTextView140, AppCompatTextView customTextView141, AppCompatTextView customTextView143, CustomTextView customTextView144, AppCompatTextView customTextView146, AppCompatTextView editAcademicsTV, View emailDotView, AppCompatTextView emailEditTV, AppCompatTextView emailIDTextView, ImageView emailVerifiedIV, AppCompatTextView emailVerifyNowTV, ImageView imageView28, ImageView imageView31, ConstraintLayout mainProfileLayout, View mobileDotIV, AppCompatTextView mobileEditTV, RelativeLayout mobileLayout, AppCompatTextView mobileTextView, ImageView mobileVerifiedIV, AppCompatTextView mobileVerifyNowTV, AppCompatTextView nameEditTV, TextInputEditText nameEditText, AppCompatTextView nameTextView, AppCompatTextView percentageTV, Toolbar profileCustomToolbar, ImageView profileImage1, ProgressBar progressBar, AppCompatTextView streamTextView, AppCompatTextView userCountryCodeTV, AppCompatTextView userGradeTextView, AppCompatTextView verticalTitleTV, View view4, View view5, View view61, View view62, View view63, View view64, View view65, View view67, View view68, View view69, View view70, View view71, View view72, View view73, View view74, View view75) {
        // _localFieldCount tells the parent how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeClassTV = changeClassTV;
        this.changePasswordTV = changePasswordTV;
        this.changeStreamTV = changeStreamTV;
        this.classTextView = classTextView;
        this.completeProfileTV = completeProfileTV;
        this.courseTypeTV = courseTypeTV;
        this.customTextView125 = customTextView125;
        this.customTextView127 = customTextView127;
        this.customTextView130 = customTextView130;
        this.customTextView134 = customTextView134;
        this.customTextView135 = customTextView135;
        this.customTextView136 = customTextView136;
        this.customTextView137 = customTextView137;
        this.customTextView138 = customTextView138;
        this.customTextView140 = customTextView140;
        this.customTextView141 = customTextView141;
        this.customTextView143 = customTextView143;
        this.customTextView144 = customTextView144;
        this.customTextView146 = customTextView146;
        this.editAcademicsTV = editAcademicsTV;
        this.emailDotView = emailDotView;
        this.emailEditTV = emailEditTV;
        this.emailIDTextView = emailIDTextView;
        this.emailVerifiedIV = emailVerifiedIV;
        this.emailVerifyNowTV = emailVerifyNowTV;
        this.imageView28 = imageView28;
        this.imageView31 = imageView31;
        this.mainProfileLayout = mainProfileLayout;
        this.mobileDotIV = mobileDotIV;
        this.mobileEditTV = mobileEditTV;
        this.mobileLayout = mobileLayout;
        this.mobileTextView = mobileTextView;
        this.mobileVerifiedIV = mobileVerifiedIV;
        this.mobileVerifyNowTV = mobileVerifyNowTV;
        this.nameEditTV = nameEditTV;
        this.nameEditText = nameEditText;
        this.nameTextView = nameTextView;
        this.percentageTV = percentageTV;
        this.profileCustomToolbar = profileCustomToolbar;
        this.profileImage1 = profileImage1;
        this.progressBar = progressBar;
        this.streamTextView = streamTextView;
        this.userCountryCodeTV = userCountryCodeTV;
        this.userGradeTextView = userGradeTextView;
        this.verticalTitleTV = verticalTitleTV;
        this.view4 = view4;
        this.view5 = view5;
        this.view61 = view61;
        this.view62 = view62;
        this.view63 = view63;
        this.view64 = view64;
        this.view65 = view65;
        this.view67 = view67;
        this.view68 = view68;
        this.view69 = view69;
        this.view70 = view70;
        this.view71 = view71;
        this.view72 = view72;
        this.view73 = view73;
        this.view74 = view74;
        this.view75 = view75;
    }

    /**
     * Abstract, so storing the model and any rebind it triggers are left to the subclass.
     */
    public abstract void setViewModel(@Nullable ProfileDetailViewModel viewModel);

    /**
     * Returns the stored reference as is, which is null before any view model has been set.
     */
    @Nullable
    public ProfileDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the profile-detail layout using root for layout parameters; when attachToRoot is
     * true, the view is also added to root.
     */
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters apply and the view is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent supplies layout parameters and nothing is
        // attached.
        return ViewDataBinding.<FragmentProfileDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_detail, null, false, component);
    }
    /**
     * Binds a view of this layout that already exists rather than inflating a new one.
     */
    public static FragmentProfileDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentProfileDetailBinding)bind(component, view, R.layout.fragment_profile_detail);
    }
}
