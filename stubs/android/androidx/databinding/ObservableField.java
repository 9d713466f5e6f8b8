// Stand-in for androidx.databinding's ObservableField (databinding-runtime is not served): holds one value
// and notifies its observers (the bindings that registered it) when a different value is set.
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (!Objects.equals(value, mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
