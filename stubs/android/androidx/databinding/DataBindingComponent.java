// Stand-in for androidx.databinding's DataBindingComponent (not served). The real build generates this
// interface per app with a getter for each binding-adapter instance; the app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
