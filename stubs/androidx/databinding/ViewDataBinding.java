/*
 * Stand-in for the data-binding runtime, which is not served here: a binding holds its layout's
 * root view; the project's binding classes find their views by id, as generated ones do.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * This stub takes only the root; the library's constructor also takes a binding component and
     * a local field count.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
