// Stand-in for androidx.viewbinding (not served): the interface that view-binding classes implement.
// The served Balloon library's generated bindings implement it; ViewDataBinding does too.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the layout this binding was made from. */
    @NonNull
    View getRoot();
}
