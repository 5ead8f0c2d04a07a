/*
 * Binds a dial code row: the code and country TextViews and their RelativeLayout are kept as final
 * fields, set once in the constructor. The row has no texts or listeners of its own.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialCodeListBinding extends MappedBinding {
    public final TextView codeTextView;
    public final TextView countryTextView;
    public final RelativeLayout rootLayout;

    protected DialCodeListBinding(DataBindingComponent bindingComponent, View root, TextView codeTextView,
            TextView countryTextView, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.codeTextView = codeTextView;
        this.countryTextView = countryTextView;
        this.rootLayout = rootLayout;
    }
}
