/*
 * Concrete binding that maps the root view into a five-slot array and hands slots 3 and 2 to the
 * superclass as the RecyclerView and the top TextView. It then clears the root ConstraintLayout's
 * tag, registers itself on the root and requests a rebind. With no variables bound, the dirty flag
 * is the only state the three overrides touch.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentDialogEditPhotoBindingImpl extends FragmentDialogEditPhotoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297157, 1);
        sViewsWithIds.put(2131297560, 2);
        sViewsWithIds.put(2131297160, 3);
        sViewsWithIds.put(2131296444, 4);
    }

    public FragmentDialogEditPhotoBindingImpl(View view) {
        // The views are needed as super arguments, and Java allows a call before super only inside
        // the this(...) arguments, so the mapping happens here.
        this(view, ViewDataBinding.mapBindings(view, 5, sViewsWithIds));
    }

    // Views are mapped once and the same array feeds the super constructor.
    private FragmentDialogEditPhotoBindingImpl(View view, Object[] mapBindings) {
        // Slot 3 is cast to RecyclerView and slot 2 to TextView; a type mismatch throws before any
        // field is set.
        super(view, (RecyclerView) mapBindings[3], (TextView) mapBindings[2]);
        // Marked dirty first; invalidateAll resets it to 1 at the end of the constructor.
        this.mDirtyFlags = -1L;
        View view1 = (View) mapBindings[4];
        ImageView imageView = (ImageView) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Runs last, after the root tag is set, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set.
        requestRebind();
    }
}
