// Stand-in for androidx.databinding's DataBinderMapper (not served): maps a layout id (or the root tag
// "layout/<name>_0") to the binding class generated for it. Each module's generated mapper extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout with one root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several roots (a merge), or null when not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/fragment_login_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries whose layouts this module also binds. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
