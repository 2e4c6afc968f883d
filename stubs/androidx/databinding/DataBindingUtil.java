/*
 * Stand-in for the data-binding runtime, which is not served here. A bound layout names its
 * binding class in its root's android:tag; inflate and bind create that class for the root view.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        // Here a null tag gives null; the data-binding library instead throws
        // IllegalArgumentException for a view that is not a binding layout.
        if (tag == null) {
            return null;
        }
        try {
            return (T) Class.forName(tag.toString()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding class " + tag, e);
        }
    }
}
