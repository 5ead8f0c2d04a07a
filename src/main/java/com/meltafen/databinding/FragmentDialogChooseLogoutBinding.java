/*
 * Holds a logout-choice dialog's two views, a list and a top text, as public final fields set in
 * the constructor. Nothing is bound here, so callers fill both through these fields.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDialogChooseLogoutBinding extends MappedBinding {
    public final RecyclerView recyclerView;
    public final TextView topText;

    protected FragmentDialogChooseLogoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, TextView topText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.topText = topText;
    }
}
