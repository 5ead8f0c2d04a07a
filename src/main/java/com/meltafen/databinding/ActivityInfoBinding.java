/*
 * Keeps the back ImageView and the express RelativeLayout as final fields, and leaves how the
 * list's Texts reach the views to an abstract setTexts that each implementation writes.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.meltafen.view.activity.settings.Texts;

/** Binding of the help topics' list (activity_info). */
public abstract class ActivityInfoBinding extends MappedBinding {
    public final ImageView backButtonImageView;
    public final RelativeLayout relativeLayoutExpress;
    protected Texts mTexts;

    protected ActivityInfoBinding(DataBindingComponent bindingComponent, View root,
            ImageView backButtonImageView, RelativeLayout relativeLayoutExpress) {
        super(bindingComponent, root, 0);
        this.backButtonImageView = backButtonImageView;
        this.relativeLayoutExpress = relativeLayoutExpress;
    }

    public abstract void setTexts(Texts texts);

    /**
     * Returns only what an implementation stored in mTexts, which is null until setTexts stores
     * something there.
     */
    public Texts getTexts() {
        return mTexts;
    }
}
