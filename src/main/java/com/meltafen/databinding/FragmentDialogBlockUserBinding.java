/*
 * Holds a block-user dialog's four views as public final fields, each stored once in the
 * constructor: a top-cropped photo, a description, a top text and a list. No listeners or bound
 * values live here, so callers set the texts, the image and the list's adapter on the views
 * directly.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.view.TopCropImageView;

public abstract class FragmentDialogBlockUserBinding extends MappedBinding {
    public final TopCropImageView blockUserPhoto;
    public final TextView descrTextBlock;
    public final RecyclerView recyclerView;
    public final TextView topText;

    protected FragmentDialogBlockUserBinding(DataBindingComponent bindingComponent, View root,
            TopCropImageView blockUserPhoto, TextView descrTextBlock, RecyclerView recyclerView,
            TextView topText) {
        super(bindingComponent, root, 0);
        this.blockUserPhoto = blockUserPhoto;
        this.descrTextBlock = descrTextBlock;
        this.recyclerView = recyclerView;
        this.topText = topText;
    }
}
