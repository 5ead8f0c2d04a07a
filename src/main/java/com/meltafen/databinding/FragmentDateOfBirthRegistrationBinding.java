/*
 * Base binding of the date-of-birth screen, holding six views as public final fields and three
 * bound values: a next listener, a back listener and a title and description pair. The
 * back-listener and texts setters only store the value and call invalidateAll() rather than
 * touching a view. The next-listener setter is left abstract. Data is an immutable pair of
 * strings.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentDateOfBirthRegistrationBinding extends MappedBinding {
    public final ImageView backButtonImageView;
    public final ConstraintLayout container;
    public final FrameLayout datePickerContainer;
    public final AppCompatEditText editTextBirthday;
    public final RelativeLayout relativeLayoutNext;
    public final TextView textViewLoginText;
    /**
     * Protected so subclasses can read them when binding; each getter returns the last stored
     * value, or null before the first set.
     */
    protected View.OnClickListener mNextClickListener;
    protected View.OnClickListener mGoBackClickListener;
    protected Data mTexts;

    protected FragmentDateOfBirthRegistrationBinding(View root, FrameLayout datePickerContainer,
            ImageView backButtonImageView, RelativeLayout relativeLayoutNext, TextView textViewLoginText,
            AppCompatEditText editTextBirthday, ConstraintLayout container, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.backButtonImageView = backButtonImageView;
        this.container = container;
        this.datePickerContainer = datePickerContainer;
        this.editTextBirthday = editTextBirthday;
        this.relativeLayoutNext = relativeLayoutNext;
        this.textViewLoginText = textViewLoginText;
    }

    public View.OnClickListener getNextClickListener() {
        return mNextClickListener;
    }

    /**
     * Abstract, unlike the other two setters, so a subclass decides whether it stores
     * mNextClickListener and how the listener reaches a view.
     */
    public abstract void setNextClickListener(View.OnClickListener nextClickListener);

    public View.OnClickListener getGoBackClickListener() {
        return mGoBackClickListener;
    }

    /** The dirty bits live in the Impl, so a change here rebinds every view. */
    public void setGoBackClickListener(View.OnClickListener goBackClickListener) {
        mGoBackClickListener = goBackClickListener;
        invalidateAll();
    }

    public Data getTexts() {
        return mTexts;
    }

    public void setTexts(Data texts) {
        mTexts = texts;
        // Null is stored as is, and getTexts() then returns null.
        invalidateAll();
    }

    /** The screen's title and the description under it. */
    public static class Data {
        /**
         * Both strings are fixed at construction; to change the header, build a new Data and pass
         * it to setTexts.
         */
        private final String title;
        private final String description;

        public Data(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
