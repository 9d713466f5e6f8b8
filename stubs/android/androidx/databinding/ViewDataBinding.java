// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): the base of every
// generated *Binding. It maps the inflated views into the slots the generated constructors cast (by the
// tags "layout/<name>_0" and "binding_<n>", by id through the SparseIntArray, included layouts through
// IncludedLayouts), keeps the binding on its root view, watches the observables a binding registers and
// reruns executeBindings on the main thread once the root is shown.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Root view to its binding. The root holds the binding strongly through its attach listener. */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS =
            Collections.synchronizedMap(new WeakHashMap<View, WeakReference<ViewDataBinding>>());

    private final View mRoot;
    private final FieldObserver[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mLifecycleObserver;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            rebindIfShown();
        }
    };

    /** The app declares no binding adapters, so the component is not kept. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldObserver[localFieldCount];
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                rebindIfShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Whether the change of registered field localFieldId needs a rebind. Bindings that register no field
     * (FragmentChangePasswordBindingImpl, FragmentChatMessagingBackupBindingImpl) leave this out.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected abstract void executeBindings();

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Bindings then wait while the owner is below STARTED and run when it starts. Null means no owner:
     * bindings run whenever the root is attached.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mLifecycleObserver == null) {
                mLifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        rebindIfShown();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
        }
    }

    /** With setLifecycleOwner, lets Kotlin write binding.lifecycleOwner = owner. */
    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Schedules executePendingBindings on the main thread; several requests before it runs make one. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** A detached root waits for its attach listener, a stopped owner for ON_START. */
    private void rebindIfShown() {
        if (!mRoot.isAttachedToWindow()) {
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        executePendingBindings();
    }

    /**
     * Observes observable as local field localFieldId, dropping the observable registered there before.
     * A change calls onFieldChange and, when that returns true, requestRebind. Returns whether a new
     * observable was registered.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldObserver current = mLocalFieldObservers[localFieldId];
        if (current != null) {
            if (current.mTarget == observable) {
                return false;
            }
            current.mTarget.removeOnPropertyChangedCallback(current);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return false;
        }
        FieldObserver observer = new FieldObserver(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = observer;
        observable.addOnPropertyChangedCallback(observer);
        return true;
    }

    /** Keeps this binding with its root, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View view) {
        BINDINGS.put(view, new WeakReference<>(this));
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref = BINDINGS.get(view);
        return ref == null ? null : ref.get();
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, toComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent toComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("bindingComponent must be a DataBindingComponent: " + bindingComponent);
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Fills an array of numBindings slots from the view tree under root: the root by its tag
     * "layout/<name>_<n>", any view by its tag "binding_<n>", any view whose id viewsWithIds maps to a slot.
     * A child whose tag starts with "layout/" is the root of another binding's layout: if includes names
     * it under its parent's slot, its binding fills the slot includes gives; its own views are not mapped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = stringTag(view);
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG)) {
            put(bindings, Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1)), view);
        } else if (tag != null && tag.startsWith(BINDING_TAG)) {
            put(bindings, Integer.parseInt(tag.substring(BINDING_TAG.length())), view);
        }
        mapById(view, bindings, viewsWithIds);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int groupIndex = indexOf(bindings, group);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = stringTag(child);
            if (childTag != null && childTag.startsWith(LAYOUT_TAG)) {
                if (includes == null || !includes.bind(component, groupIndex, childTag, child, bindings)) {
                    mapById(child, bindings, viewsWithIds);
                }
            } else {
                mapView(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static void mapById(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0) {
                put(bindings, index, view);
            }
        }
    }

    private static String stringTag(View view) {
        Object tag = view.getTag();
        return tag instanceof String ? (String) tag : null;
    }

    private static void put(Object[] bindings, int index, Object value) {
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = value;
        }
    }

    private static int indexOf(Object[] bindings, Object value) {
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** The layouts included (with their own bindings) under each slot of the including layout. */
    public static class IncludedLayouts {
        private final String[][] mLayouts;
        private final int[][] mIndexes;
        private final int[][] mLayoutIds;

        public IncludedLayouts(int bindingCount) {
            mLayouts = new String[bindingCount][];
            mIndexes = new int[bindingCount][];
            mLayoutIds = new int[bindingCount][];
        }

        /**
         * Under the view group in slot index, the included layout layouts[i] (its name, e.g.
         * "overview_document_viewer") is bound as layoutIds[i] into slot indexes[i].
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            mLayouts[index] = layouts;
            mIndexes[index] = indexes;
            mLayoutIds[index] = layoutIds;
        }

        boolean bind(DataBindingComponent component, int parentIndex, String tag, View child, Object[] bindings) {
            if (parentIndex < 0 || parentIndex >= mLayouts.length || mLayouts[parentIndex] == null) {
                return false;
            }
            String name = tag.substring(LAYOUT_TAG.length(), tag.lastIndexOf('_'));
            String[] layouts = mLayouts[parentIndex];
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i].equals(name)) {
                    put(bindings, mIndexes[parentIndex][i], DataBindingUtil.bind(component, child, mLayoutIds[parentIndex][i]));
                    return true;
                }
            }
            return false;
        }
    }

    /** Watches one registered observable; holds its binding weakly so a long-lived model does not keep it. */
    private static final class FieldObserver extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Observable mTarget;

        FieldObserver(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                mTarget.removeOnPropertyChangedCallback(this);
                return;
            }
            if (binding.mLocalFieldObservers[mLocalFieldId] == this
                    && binding.onFieldChange(mLocalFieldId, sender, propertyId)) {
                binding.requestRebind();
            }
        }
    }
}
