/*
 * Builds the promo-code binding from a root view: mapBindings fills a four-slot array through the
 * id table, and slots 1 to 3 are cast to the title, code and button views that the parent stores.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltafen.R;

public final class FragmentDialogPromocodeBindingImpl extends FragmentDialogPromocodeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.promoCodeTextView, 2);
        sViewsWithIds.put(R.id.redeemButton, 3);
    }

    public FragmentDialogPromocodeBindingImpl(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private FragmentDialogPromocodeBindingImpl(View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Slot 0's tag is cleared first, so setting the root tag last keeps it even when slot 0 is
        // the root.
        setRootTag(root);
    }
}
