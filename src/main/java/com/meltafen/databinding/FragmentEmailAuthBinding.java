/*
 * Base binding of an email sign-in screen, holding ten views as public final fields plus cancel
 * and next click listeners. Unlike bindings with abstract setters, both setters here are concrete
 * and apply the listener at once. Cancel goes to the back-button image, and next goes to the
 * relativeLayoutNext container rather than to proceedTextView. The getters return the last value
 * set.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltafen.view.custom.TapEmailDomainView;

public abstract class FragmentEmailAuthBinding extends MappedBinding {
    public final TextView alreadySignedInEmailtTextView;
    public final ImageView backButtonImageView;
    public final LinearLayout bottomContainer;
    public final ConstraintLayout constraintRoot;
    public final AppCompatEditText emailEditText;
    public final TextView proceedTextView;
    public final RelativeLayout relativeLayoutNext;
    public final TapEmailDomainView tapDomainView;
    public final TextView timerTextView;
    public final TextView topTextView;
    /**
     * Private, so subclasses can change them only through the setters, which keep field and view
     * in step.
     */
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener nextClickListener;

    protected FragmentEmailAuthBinding(DataBindingComponent bindingComponent, View root,
            TextView alreadySignedInEmailtTextView, ImageView backButtonImageView, LinearLayout bottomContainer,
            ConstraintLayout constraintRoot, AppCompatEditText emailEditText, TextView proceedTextView,
            RelativeLayout relativeLayoutNext, TapEmailDomainView tapDomainView, TextView timerTextView,
            TextView topTextView) {
        super(bindingComponent, root, 0);
        this.alreadySignedInEmailtTextView = alreadySignedInEmailtTextView;
        this.backButtonImageView = backButtonImageView;
        this.bottomContainer = bottomContainer;
        this.constraintRoot = constraintRoot;
        this.emailEditText = emailEditText;
        this.proceedTextView = proceedTextView;
        this.relativeLayoutNext = relativeLayoutNext;
        this.tapDomainView = tapDomainView;
        this.timerTextView = timerTextView;
        this.topTextView = topTextView;
    }

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        // Null detaches the back button's listener, and getCancelClickListener() then returns
        // null.
        backButtonImageView.setOnClickListener(listener);
    }

    public View.OnClickListener getNextClickListener() {
        return nextClickListener;
    }

    public void setNextClickListener(View.OnClickListener listener) {
        nextClickListener = listener;
        // The listener goes on the container, not on proceedTextView. A later setOnClickListener
        // on relativeLayoutNext elsewhere replaces it, while the getter still returns this one.
        relativeLayoutNext.setOnClickListener(listener);
    }
}
