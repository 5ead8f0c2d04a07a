/*
 * Holds the dial-code picker's two views, a list and a country search field, as public final
 * fields set once in the constructor. The binding has no listeners or bound values of its own, so
 * callers configure both views directly.
 */
package com.meltafen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDialCodePickerBinding extends MappedBinding {
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchCountryEditText;

    protected FragmentDialCodePickerBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, AppCompatEditText searchCountryEditText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.searchCountryEditText = searchCountryEditText;
    }
}
