package android.databinding;

import android.arch.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ViewDataBinding of the data-binding runtime 3.1+ (served by no registry; 1.3.1,
 * which is, has no LiveData fields and no DataBinderMapper to extend). It finds the bound views of
 * a layout by their "binding_N" tags and the views given by id, runs the bindings on the next frame
 * after a change, and keeps the LiveData each field reads. As in the library, LiveData is observed
 * only under a lifecycle owner, and the app sets none: a LiveData change reaches the views through
 * the binding adapters that observe it.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Object[] mLocalFieldObservables;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** Layouts included in a binding layout; the app's layouts include none. */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservables = new Object[localFieldCount];
    }

    /** Ties the binding to its root view (the library keeps it under an id of its own). */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Runs once the root is attached, on the main thread.
        mRoot.post(mRebindRunnable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (mLocalFieldObservables[localFieldId] == observable) {
            return false;
        }
        mLocalFieldObservables[localFieldId] = observable;
        return true;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : null;
        if (tagName != null && tagName.startsWith("layout")) {
            // The root: "layout/<name>_<index>".
            int index = Integer.parseInt(tagName.substring(tagName.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (tagName != null && tagName.startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(tagName.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
