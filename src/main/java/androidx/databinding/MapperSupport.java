/*
 * Forwards both calls straight to ViewDataBinding. Sitting in the androidx.databinding package
 * lets it reach those members for callers in other packages. It keeps no state.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Opens to the app's layout mapper (com.jallenia.walke.DataBinderMapperImpl), which builds each
 * binding itself, the two ViewDataBinding steps it needs: collecting a layout's bound views and
 * marking the root view as bound.
 */
public final class MapperSupport {

    /**
     * No instances are made; only the static forwarders are used.
     */
    private MapperSupport() {
    }

    /** The views of root in their binding slots: tagged views and those in viewsWithIds. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The returned array has numBindings slots; a slot no view fills stays null.
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    /** Marks root as the root of binding, so DataBindingUtil.getBinding finds it. */
    public static void setRootTag(ViewDataBinding binding, View root) {
        // Must run on the binding's root for DataBindingUtil to map that view back to this binding
        // later.
        binding.setRootTag(root);
    }
}
