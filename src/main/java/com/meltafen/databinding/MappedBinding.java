package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings: opens ViewDataBinding's protected view mapping and root tag to
 * com.meltafen.DataBinderMapperImpl, which builds the bindings but is no subclass. Bindings whose
 * variables are set straight onto their views keep no dirty state.
 */
public abstract class MappedBinding extends ViewDataBinding {
    public long mDirtyFlags;

    protected MappedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        // Always with a null binding component. includes and viewsWithIds may be null when the
        // layout has none.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Takes no id. Variables go through typed setters such as setTexts.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings has no work.
        return false;
    }
}
