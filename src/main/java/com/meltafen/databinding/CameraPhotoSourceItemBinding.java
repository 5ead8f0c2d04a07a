/*
 * Binds the camera row: it keeps the row's frame and text views plus a click listener, and leaves
 * wiring the listener to the abstract setClickListener. inflate builds the row from
 * camera_photo_source_item through DataBindingUtil.
 */
package com.meltafen.databinding;

import androidx.databinding.DataBindingUtil;

import com.meltafen.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The camera row of the photo source list. */
public abstract class CameraPhotoSourceItemBinding extends MappedBinding {
    public final LinearLayout buttonLayout;
    public final TextView button;
    /**
     * This field is public, but assigning it directly skips setClickListener, so the frame keeps
     * its old listener.
     */
    public View.OnClickListener mClickListener;

    protected CameraPhotoSourceItemBinding(View root, LinearLayout buttonLayout, TextView button) {
        super(null, root, 0);
        this.buttonLayout = buttonLayout;
        this.button = button;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * DataBindingUtil resolves the layout through the app's mapper, and the result is cast to this
     * type.
     */
    public static CameraPhotoSourceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.camera_photo_source_item, root, attachToRoot);
    }
}
