/*
 * Exposes the views of the fragment_get_more_sessions layout: an app bar layout, a toolbar, a
 * package list and two text views. The static inflate and bind factories defer to ViewDataBinding,
 * which creates the binding class for this layout id and passes the views to the protected
 * constructor. The layout has no variables, so the class holds only view references.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentGetMoreSessionsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView callTV;

    @NonNull
    public final TextView knowMoreBtn;

    /**
     * Nothing here sets an adapter or a layout manager, so the screen must supply both before any
     * package appears.
     */
    @NonNull
    public final RecyclerView packageRV;

    /**
     * This is the androidx Toolbar, so it can be handed to AppCompatActivity.setSupportActionBar.
     */
    @NonNull
    public final Toolbar toolBar;

    /**
     * The component, root and observed-field count come first, followed by the five views in
     * alphabetical field order, which a subclass must match.
     */
    protected FragmentGetMoreSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView callTV, TextView knowMoreBtn,
        RecyclerView packageRV, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.callTV = callTV;
        this.knowMoreBtn = knowMoreBtn;
        this.packageRV = packageRV;
        this.toolBar = toolBar;
    }

    @NonNull
    public static FragmentGetMoreSessionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetMoreSessionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only supplies layout params.
        return ViewDataBinding.<FragmentGetMoreSessionsBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_get_more_sessions, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGetMoreSessionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout params yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetMoreSessionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false is the parent-less form of the four-argument inflate.
        return ViewDataBinding.<FragmentGetMoreSessionsBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_get_more_sessions, null, false, component);
    }

    public static FragmentGetMoreSessionsBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGetMoreSessionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the superclass match the view's layout tag. The cast relies on that
        // id mapping to this type.
        return (FragmentGetMoreSessionsBinding)bind(component, view, com.evvero.master.R.layout.fragment_get_more_sessions);
    }
}
