/*
 * Abstract binding that keeps a RecyclerView and a top TextView as final fields, passing the root
 * view to ViewDataBinding with no component and zero local fields.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDialogEditPhotoBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView topText;

    public FragmentDialogEditPhotoBinding(View view, RecyclerView recyclerView, TextView topText) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.topText = topText;
    }
}
