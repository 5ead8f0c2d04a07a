/*
 * The concrete camera row ignores its fourth constructor argument, maps no view ids, and wires the
 * click listener onto the frame.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bound views only: 1 the button's frame, 2 its text. */
public final class CameraPhotoSourceItemBindingImpl extends CameraPhotoSourceItemBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public CameraPhotoSourceItemBindingImpl(View root, LinearLayout buttonLayout, TextView button, Object unused) {
        super(root, buttonLayout, button);
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
        // Only the frame gets the listener. Passing null clears both the stored field and the
        // frame's listener.
        buttonLayout.setOnClickListener(onClickListener);
    }
}
