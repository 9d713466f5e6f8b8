package androidx.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules every generated binding rests on: how views reach their slots, and when a change is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewDataBindingTest {
    private static final int NAME_ID = 7;
    private static final SparseIntArray IDS = new SparseIntArray();

    static {
        IDS.put(NAME_ID, 2);
    }

    /** Written as the generated *BindingImpl classes are: slot 1 shows title, registered as local field 0. */
    static final class RowBinding extends ViewDataBinding {
        private final TextView titleView;
        private ObservableField<String> title;
        private boolean dirty;

        RowBinding(View root) {
            this(root, mapBindings(null, root, 3, null, IDS));
        }

        private RowBinding(View root, Object[] bindings) {
            super(null, root, 1);
            titleView = (TextView) bindings[1];
            setRootTag(root);
        }

        void setTitle(ObservableField<String> title) {
            this.title = title;
            invalidateAll();
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        public void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            dirty = true;
            return true;
        }

        @Override
        protected void executeBindings() {
            dirty = false;
            updateRegistration(0, title);
            titleView.setText(title == null ? null : title.get());
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private TextView textView(Object tag, int id) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setId(id);
        return view;
    }

    @Test
    public void mapBindingsFillsSlotsByTagAndIdButNotFromAnotherLayoutsViews() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/row_0");
        LinearLayout included = new LinearLayout(context);
        included.setTag("layout/other_0");
        included.addView(textView("binding_1", View.NO_ID));
        root.addView(included);
        TextView title = textView("binding_1", View.NO_ID);
        TextView name = textView(null, NAME_ID);
        root.addView(title);
        root.addView(name);

        Object[] slots = ViewDataBinding.mapBindings(null, root, 3, null, IDS);

        assertArrayEquals(new Object[] {root, title, name}, slots);
    }

    @Test
    public void aChangedFieldIsShownOnTheMainThreadOnceTheRootIsAttached() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/row_0");
        TextView title = textView("binding_1", View.NO_ID);
        root.addView(title);
        RowBinding binding = new RowBinding(root);
        ObservableField<String> field = new ObservableField<>();
        field.set("first");
        binding.setTitle(field);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", title.getText().toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(root);
        assertEquals("first", title.getText().toString());

        field.set("second");
        assertEquals("first", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", title.getText().toString());
    }
}
