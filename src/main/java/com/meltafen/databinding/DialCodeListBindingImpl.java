/*
 * The concrete dial code row forwards its views to the parent and declares an id table for the two
 * text views.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltafen.R;

public class DialCodeListBindingImpl extends DialCodeListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The country view takes slot 1 and the code view slot 2, the reverse of the constructor's
        // code-then-country order.
        sViewsWithIds.put(R.id.countryTextView, 1);
        sViewsWithIds.put(R.id.codeTextView, 2);
    }

    public DialCodeListBindingImpl(DataBindingComponent bindingComponent, View root, TextView codeTextView,
            TextView countryTextView, RelativeLayout rootLayout) {
        super(bindingComponent, root, codeTextView, countryTextView, rootLayout);
    }
}
