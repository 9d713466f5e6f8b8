/*
 * Typed view holder for the bottom_sheet_admission_details layout. It exposes each view that has
 * an id as a final field: the university image, name and two info lines, then the started, review,
 * requirements and status sections, each with a container, icon, text and in most cases a remarks
 * line. The static inflate and bind methods all pass this layout's id to ViewDataBinding, which
 * creates the concrete subclass and fills these fields through the protected constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public abstract class BottomSheetAdmissionDetailsBinding extends ViewDataBinding {
    /**
     * All fields are set once in the constructor. They are marked non-null because every view is
     * present in the layout.
     */
    @NonNull
    public final TextView info1TV;

    @NonNull
    public final TextView info2TV;

    @NonNull
    public final TextView nameTV;

    @NonNull
    public final ImageView requirementsIV;

    @NonNull
    public final LinearLayout requirementsLL;

    @NonNull
    public final TextView requirementsRemarksTV;

    @NonNull
    public final TextView requirementsTV;

    @NonNull
    public final ImageView reviewIV;

    @NonNull
    public final LinearLayout reviewLL;

    @NonNull
    public final TextView reviewRemarksTV;

    @NonNull
    public final TextView reviewTV;

    @NonNull
    public final ImageView startedIV;

    @NonNull
    public final LinearLayout startedLL;

    @NonNull
    public final TextView startedTV;

    @NonNull
    public final ImageView statusIV;

    @NonNull
    public final TextView statusInfo1TV;

    @NonNull
    public final TextView statusInfo2TV;

    @NonNull
    public final LinearLayout statusLL;

    @NonNull
    public final TextView statusRemarksTV;

    @NonNull
    public final TextView statusTV;

    @NonNull
    public final ImageView universityIV;

    /**
     * Views arrive in the alphabetical field order, not layout order. The subclass must pass them
     * in exactly this order, since several neighbouring parameters share a type and a swap would
     * not fail to compile.
     */
    protected BottomSheetAdmissionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView info1TV, TextView info2TV, TextView nameTV, ImageView requirementsIV, LinearLayout requirementsLL,
            TextView requirementsRemarksTV, TextView requirementsTV, ImageView reviewIV, LinearLayout reviewLL,
            TextView reviewRemarksTV, TextView reviewTV, ImageView startedIV, LinearLayout startedLL, TextView startedTV,
            ImageView statusIV, TextView statusInfo1TV, TextView statusInfo2TV, LinearLayout statusLL,
            TextView statusRemarksTV, TextView statusTV, ImageView universityIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.info1TV = info1TV;
        this.info2TV = info2TV;
        this.nameTV = nameTV;
        this.requirementsIV = requirementsIV;
        this.requirementsLL = requirementsLL;
        this.requirementsRemarksTV = requirementsRemarksTV;
        this.requirementsTV = requirementsTV;
        this.reviewIV = reviewIV;
        this.reviewLL = reviewLL;
        this.reviewRemarksTV = reviewRemarksTV;
        this.reviewTV = reviewTV;
        this.startedIV = startedIV;
        this.startedLL = startedLL;
        this.startedTV = startedTV;
        this.statusIV = statusIV;
        this.statusInfo1TV = statusInfo1TV;
        this.statusInfo2TV = statusInfo2TV;
        this.statusLL = statusLL;
        this.statusRemarksTV = statusRemarksTV;
        this.statusTV = statusTV;
        this.universityIV = universityIV;
    }

    /**
     * Uses the default binding component and lets the caller choose the parent and whether to
     * attach to it.
     */
    @NonNull
    public static BottomSheetAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends in inflateInternal with the same layout id. This variant takes
     * an explicit component.
     */
    @Deprecated
    @NonNull
    public static BottomSheetAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetAdmissionDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_admission_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static BottomSheetAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetAdmissionDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_admission_details, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static BottomSheetAdmissionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetAdmissionDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view really is the root of bottom_sheet_admission_details.
        return (BottomSheetAdmissionDetailsBinding)bind(component, view, R.layout.bottom_sheet_admission_details);
    }
}
