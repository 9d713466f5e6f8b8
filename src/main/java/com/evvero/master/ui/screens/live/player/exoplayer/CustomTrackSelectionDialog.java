/*
 * Shows a dialog that lets the user pick one track for renderer 0 of a DefaultTrackSelector and
 * applies that choice at once. The constructor takes a snapshot of the selector's mapped track
 * info. onCreateView then places a TrackSelectionViewFragment in the dialog layout and hands it a
 * listener. When the user picks a track, the child fragment's onTrackSelectionChanged calls that
 * listener, which rebuilds the selector parameters for renderer 0 and dismisses the dialog.
 * onDismiss then passes the dismissal on to the caller's listener. Callers can use willHaveContent
 * beforehand to check that some renderer has video, audio or text tracks.
 */
package com.evvero.master.ui.screens.live.player.exoplayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.evvero.master.R;

import java.util.Collections;
import java.util.List;

public class CustomTrackSelectionDialog extends DialogFragment {

    /**
     * Created in onCreateDialog and dismissed by the click listener once the new parameters are
     * set.
     */
    Dialog dialog;
    OnTrackClickListener listener;
    /**
     * Snapshot taken in the constructor; it stays null for an instance made with the no-arg
     * constructor.
     */
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Returns false when there is no selector or no mapped track info yet, and otherwise checks
     * the renderers through the overload.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * Returns at the first qualifying renderer; for example, with renderer 0 holding one video
     * group it returns true without looking further. mappedTrackInfo must not be null.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * trackSelector must not be null, because the constructor reads its mapped track info
     * immediately.
     */
    public static CustomTrackSelectionDialog createForTrackSelector(
            DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        return new CustomTrackSelectionDialog(trackSelector,onDismissListener);
    }

    DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Used when the system restores the dialog after the process was killed: it has no selector
     * then and closes itself in onCreateView.
     */
    public CustomTrackSelectionDialog() {
    }

    /**
     * setRetainInstance keeps this instance, with its selector and listener fields that are not
     * saved to a Bundle, across configuration changes.
     */
    public CustomTrackSelectionDialog(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener)
    {
        mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        this.trackSelector = trackSelector;
        this.onDismissListener = onDismissListener;
        setRetainInstance(true);
    }

    /**
     * Records the dismiss listener and, if renderer 0 qualifies, builds a tab fragment seeded with
     * that renderer's disabled flag and current override from the given parameters.
     */
    private void init(
            int titleId,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
            DefaultTrackSelector.Parameters parameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
            DialogInterface.OnClickListener onClickListener,
            DialogInterface.OnDismissListener onDismissListener) {

        this.onDismissListener = onDismissListener;
        for (int i = 0; i < 1; ++i) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                TrackSelectionViewFragment tabFragment = new TrackSelectionViewFragment(null);
                tabFragment.init(
                        mappedTrackInfo,
                        i,
                        parameters.getRendererDisabled(i),
                        parameters.getSelectionOverride(i, trackGroups), allowAdaptiveSelections, allowMultipleOverrides);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        dialog = new Dialog(getActivity(), R.style.Theme_AppCompat_Light_Dialog);
        // requestWindowFeature must run before the dialog gets content, which is why it is applied
        // here before the dialog is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismissal; a restored dialog has no listener.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (trackSelector == null) {
            dismiss();
            return null;
        }
        View dialogView = inflater.inflate(R.layout.custom_videobitrate_selection_dialog, container, false);
        // Captured once, so every click builds on this snapshot; because setParameters replaces
        // all parameters, changes made elsewhere while the dialog is open are overwritten.
        final DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        for (int i = 0; i < 1; ++i)
        {
            if (CustomTrackSelectionDialog.showTabForRenderer(mappedTrackInfo, i)) {

                mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                listener = new OnTrackClickListener() {
                    @Override
                    public void trackClicked(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
                        // Clearing all overrides for renderer 0 and re-enabling it makes the
                        // result depend only on this click. An empty list leaves the selector's
                        // default choice, and a list [o1, o2] applies only o1.
                        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                        builder.clearSelectionOverrides(0).setRendererDisabled(0, false);
                        if (!overrides.isEmpty() && overrides.size() > 0) {
                            builder.setSelectionOverride(0, mappedTrackInfo.getTrackGroups(0),overrides.get(0));
                        }
                        trackSelector.setParameters(builder);
                        // Dismissing runs onDismiss, which passes the dismissal on to the caller's
                        // listener.
                        dialog.dismiss();
                    }
                };
                TrackSelectionViewFragment fragment = new TrackSelectionViewFragment(listener);
                fragment.init(
                        mappedTrackInfo,
                        i,
                        parameters.getRendererDisabled(i),
                        parameters.getSelectionOverride(i, trackGroups), true, false);
                // commitAllowingStateLoss commits even after state has been saved; a child
                // restored without its data has null mapped info and shows nothing.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frameLayout,fragment,"trackselection")
                        .commitAllowingStateLoss();
            }
        }
        return dialogView;
    }

    /**
     * A renderer with no track groups is rejected before its type is read; for example, 2 audio
     * groups give true and 0 groups give false.
     */
    private static boolean showTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedTrackType(trackType);
    }

    /**
     * Only video, audio and text pass; metadata and any other type return false.
     */
    private static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return true;
            case C.TRACK_TYPE_AUDIO:
                return true;
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Hosts a CustomTrackSelectionView for one renderer, keeps the latest disabled flag and
     * override list, and reports each change to its listener.
     */
    public static final class TrackSelectionViewFragment extends Fragment implements TrackSelectionView.TrackSelectionListener
    {
        OnTrackClickListener listener;
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        private boolean allowAdaptiveSelections;
        private boolean allowMultipleOverrides;
        boolean isDisabled;
        /**
         * Holds an empty or one-element list after init, then whatever list the view last
         * reported.
         */
        List<DefaultTrackSelector.SelectionOverride> overrides;

        /** Used when the system restores the fragment; it then shows nothing (see onCreateView). */
        public TrackSelectionViewFragment() {
        }

        public TrackSelectionViewFragment(OnTrackClickListener listener) {
            // Retain instance across activity re-creation to prevent losing access to init data.
            this.listener = listener;
            setRetainInstance(true);
        }

        /**
         * Must be called before the fragment creates its view. The single override is turned into
         * the list the view expects: null gives an empty list, and any other value gives a
         * one-element list.
         */
        public void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
                int rendererIndex,
                boolean isDisabled,
                DefaultTrackSelector.SelectionOverride override,
                boolean allowAdaptiveSelections,
                boolean allowMultipleOverrides)
        {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.isDisabled = isDisabled;
            this.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        @Nullable
        @Override
        public View onCreateView(
                LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            if (mappedTrackInfo == null) return null;
            View rootView = inflater.inflate(R.layout.track_selection_yupp_dialog, container, false);
            CustomTrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
            // With the disable option hidden and adaptive selection off, the user can only pick
            // specific tracks and cannot turn the renderer off.
            trackSelectionView.setShowDisableOption(false);
            trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(false);
            // Passing this as the listener sends every change the view reports to
            // onTrackSelectionChanged.
            trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, this);
            return rootView;
        }

       /**
        * The listener is set only by the one-argument constructor. Inside the dialog it applies
        * the new parameters and closes the dialog.
        */
       @Override
       public void onTrackSelectionChanged(
                boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
            listener.trackClicked(isDisabled,overrides);
        }
    }


    /**
     * Carries the view's latest disabled flag and override list from the child fragment back to
     * the dialog.
     */
    interface OnTrackClickListener
    {
        void trackClicked(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }
}
